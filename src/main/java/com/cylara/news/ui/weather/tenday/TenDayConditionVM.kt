package com.cylara.news.ui.weather.tenday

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

/**
 * Immutable description of one cell in the ten-day conditions grid. Every field is optional except
 * conditionType, so renderers must cope with any of icon, text or resource being absent.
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
     * Prints only conditionType, because the composable lambdas and AnnotatedString would give an
     * unreadable or unstable string.
     */
    override fun toString(): String = "TenDayConditionVM($conditionType)"

    companion object {

        @Composable
        fun LabelValueRow(label: String, value: String, modifier: Modifier = Modifier) {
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
