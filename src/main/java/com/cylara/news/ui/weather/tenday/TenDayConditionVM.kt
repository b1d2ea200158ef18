/*
 * Describes and builds the cells for the selected day's conditions in the ten-day forecast. The
 * mapper takes a TenDayVM and a Condition and returns a TenDayConditionVM. Plain cells carry a
 * label, an icon and value text. The other cells carry composable lambdas that draw from the same
 * TenDayVM when the cell is composed. The two row composables lay out a label with its value, and
 * a titled sun entry with a tinted icon.
 */
package com.cylara.news.ui.weather.tenday

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.theme.heading3
import com.cylara.news.ui.compose.theme.subheading
import com.nbcuni.telemundostation.tlmd48.R

/**
 * Equality also compares the composable lambda fields. A capturing lambda is a new object on each
 * mapping call, so cells with leading or trailing content are equal only when they share those
 * lambda instances.
 */
@Stable
data class TenDayConditionVM(
    val label: String?,
    val iconRes: Int? = null,
    val valueText: AnnotatedString? = null,
    val valueRes: Int? = null,
    val contentDescription: String? = null,
    val highlighted: Boolean = false,
    val leadingContent: @Composable ((modifier: Modifier) -> Unit)? = null,
    val conditionType: Condition,
    val trailingContent: @Composable ((modifier: Modifier) -> Unit)? = null
) {

    /**
     * Prints only the condition type, so labels, values and lambdas stay out of logs and debug
     * output.
     */
    override fun toString(): String = "TenDayConditionVM($conditionType)"

    companion object {

        /**
         * The cell of one condition of the selected day: plain value cells carry their label, icon
         * and value; the temperature, sun, moon and ad cells draw their own content.
         */
        fun mapTenDayVMToConditionVM(tenDayVM: TenDayVM, condition: Condition, context: Context): TenDayConditionVM =
            when (condition) {
                // The precipitation icon for the day goes in valueRes, beside the chance text,
                // while iconRes keeps the fixed label icon.
                Condition.CONDTYPE_PRECIP -> TenDayConditionVM(
                    label = context.getString(R.string.precipitation),
                    iconRes = R.drawable.ic_precipitation,
                    valueText = AnnotatedString(tenDayVM.precipChance),
                    valueRes = tenDayVM.precipIcon,
                    conditionType = condition
                )
                // This cell has a label but no valueText, because FeelsLikeContent draws the value
                // as trailing content.
                Condition.CONDTYPE_FEELSLIKE -> TenDayConditionVM(
                    label = context.getString(R.string.feels_like_pill),
                    iconRes = R.drawable.ic_feels_like,
                    conditionType = condition,
                    trailingContent = { modifier -> FeelsLikeContent(tenDayVM, modifier) }
                )
                // A null label marks cells whose trailing content draws the whole cell, as the
                // sun, ad and moon cells do.
                Condition.CONDTYPE_SUNSET -> TenDayConditionVM(
                    label = null,
                    conditionType = condition,
                    trailingContent = { modifier -> SunriseSunsetContent(tenDayVM, modifier) }
                )
                Condition.CONDTYPE_AD -> TenDayConditionVM(
                    label = null,
                    conditionType = condition,
                    trailingContent = { modifier -> ConditionAdContent(tenDayVM, modifier) }
                )
                Condition.CONDTYPE_HUMIDITY -> TenDayConditionVM(
                    label = context.getString(R.string.humidity),
                    iconRes = R.drawable.ic_humidity,
                    valueText = AnnotatedString(tenDayVM.humidity),
                    contentDescription = "${context.getString(R.string.dew)} ${tenDayVM.dewPoint}",
                    conditionType = condition
                )
                // The direction text is only the content description. The arrow drawn as leading
                // content shows it visually.
                Condition.CONDTYPE_WIND -> TenDayConditionVM(
                    label = context.getString(R.string.wind),
                    iconRes = R.drawable.ic_wind,
                    valueText = AnnotatedString(tenDayVM.windSpeed),
                    contentDescription = tenDayVM.windDirection,
                    leadingContent = { modifier -> WindDirectionArrow(tenDayVM, modifier) },
                    conditionType = condition
                )
                Condition.CONDTYPE_UV -> TenDayConditionVM(
                    label = context.getString(R.string.uv_index),
                    iconRes = R.drawable.ic_uv_index,
                    valueText = AnnotatedString(tenDayVM.uv ?: "-"),
                    contentDescription = tenDayVM.uvDescription,
                    conditionType = condition
                )
                Condition.CONDTYPE_MOON -> TenDayConditionVM(
                    label = null,
                    conditionType = condition,
                    trailingContent = { modifier -> MoonContent(tenDayVM, modifier) }
                )
            }

        @Composable
        fun LabelValueRow(label: String, value: String, modifier: Modifier = Modifier) {
            // The label takes all width left after the value, through its weight, and wraps to at
            // most two lines. The value keeps its natural width, 8dp from the label and aligned to
            // the end.
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = label,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.secondary,
                    maxLines = 2,
                    style = MaterialTheme.typography.subheading
                )
                Text(
                    text = value,
                    modifier = Modifier.padding(start = 8.dp),
                    color = MaterialTheme.colorScheme.primary,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.subheading
                )
            }
        }

        @Composable
        fun SunActionRow(@StringRes titleRes: Int, @DrawableRes iconRes: Int, text: String, modifier: Modifier = Modifier) {
            // SpaceBetween puts the title at the start and pushes the icon and text group to the
            // end.
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = stringResource(titleRes),
                    style = MaterialTheme.typography.heading3
                )

                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // The 16dp icon is tinted with the primary color, centred in the inner row,
                    // and reuses the title string as its content description.
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = stringResource(titleRes),
                        modifier = Modifier
                            .size(16.dp)
                            .align(alignment = Alignment.CenterVertically),
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
                    )

                    Text(
                        text = text,
                        style = MaterialTheme.typography.heading3
                    )
                }
            }
        }
    }
}
