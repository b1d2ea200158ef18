/*
 * Draws the body of a ten-day condition card from a TenDayConditionVM and is called like a
 * function inside the card's column. The view model drives every branch. conditionType selects the
 * ad or the normal padding, and a non-null trailingContent replaces the default layout. Otherwise
 * the optional value icon and value text form one row, and the description with any leading
 * content forms a second row. Each piece is drawn only when its field is non-null.
 */
package com.cylara.news.ui.weather.tenday

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.theme.heading1
import com.cylara.news.ui.compose.theme.heading3

/**
 * Content (on the card) that conveys the core information of a weather condition:
 * - The value or description of the weather condition
 * - The weather condition label
 */
internal class ConditionsCardBody(
    private val viewModel: TenDayConditionVM,
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        // Ad cards take a separate path: no padding, and trailing content fills the whole box.
        val isAdCard = viewModel.conditionType == Condition.CONDTYPE_AD

        // The ad card gets no padding
        val padding = if (isAdCard) 0.dp else 16.dp

        // fillMaxSize makes the Box cover the card's whole area, so the TopStart alignments below
        // anchor to its top-start corner inside the padding.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
        ) {
            // Trailing content replaces the default value and description column entirely; the
            // column is drawn only when it is null.
            val trailingContent = viewModel.trailingContent
            // The let block returns Unit, never null, so the run branch executes only when
            // trailingContent itself is null.
            trailingContent?.let {
                // Non-ad trailing content is pinned to the top start and spans the width, inside
                // the 16dp padding.
                it(
                    if (isAdCard) Modifier.fillMaxSize() else Modifier
                        .align(Alignment.TopStart)
                        .fillMaxWidth(),
                )
            } ?: run {
                // Aligned top-start with no width modifier, so the column wraps its content.
                Column(
                    modifier = Modifier.align(Alignment.TopStart),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // Example: with valueRes set and valueText null, only the 16dp icon shows;
                    // with both set, they sit 4dp apart and are centered vertically.
                    Row(
                        Modifier.padding(end = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        // The value image and the value text are each optional; with both null the
                        // row is empty but keeps its end padding.
                        viewModel.valueRes?.let {
                            // The label doubles as the icon's content description, so a null label
                            // leaves the icon unannounced.
                            Image(
                                painter = painterResource(it),
                                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.secondary),
                                contentDescription = viewModel.label,
                                modifier = Modifier.size(16.dp),
                            )
                        }
                        // Value text uses the primary color while the image and header use
                        // secondary, so the number stands out.
                        viewModel.valueText?.let {
                            Text(
                                text = it,
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.heading1,
                            )
                        }
                    }

                    // The description row, with any leading content, appears only when a
                    // description is present; leading content alone is never shown.
                    viewModel.contentDescription?.let {
                        // Arrangement.Start with no width keeps the text and the leading content
                        // packed together, 16dp below the value row.
                        Row(
                            Modifier.padding(top = 16.dp),
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // highlighted only switches the weight between bold and normal. No
                            // color is set, so the text falls back to the style's color or the
                            // ambient content color.
                            Text(
                                text = it,
                                style = MaterialTheme.typography.heading3,
                                fontWeight = if (viewModel.highlighted) FontWeight.Bold else FontWeight.Normal,
                            )

                            viewModel.leadingContent?.let {
                                // Leading content is placed after the description text and
                                // centered vertically against it.
                                it(Modifier.align(Alignment.CenterVertically))
                            }
                        }
                    }
                }
            }
        }
    }
}
