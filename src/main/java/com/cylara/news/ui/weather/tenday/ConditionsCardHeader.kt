/*
 * Draws the small icon-and-label heading of a ten-day conditions card from a TenDayConditionVM.
 * The owner calls an instance like a composable function. Each call reads label and iconRes from
 * the view model at that moment, so the header reflects whatever the view model holds when it is
 * composed. The label decides whether anything appears at all, and the optional icon and the
 * uppercased text share the secondary theme color.
 */
package com.cylara.news.ui.weather.tenday

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.theme.labelBold
import java.util.Locale

/**
 * Header of the conditions card, showing two pieces of information:
 * - The card Icon
 * - The card Label
 */
internal class ConditionsCardHeader(
    private val viewModel: TenDayConditionVM,
) {
    /**
     * The invoke operator lets callers write header() inside their own composable content.
     */
    @Composable
    operator fun invoke() {
        // The header is drawn only when a label exists; with a null label nothing is emitted, not
        // even the icon.
        val label = viewModel.label
        // The label is read once into a local, so the icon's description and the text always use
        // the same value.
        label?.let {
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // The icon is optional, and its content description reuses the label so screen
                // readers hear the same text.
                viewModel.iconRes?.let {
                    // The tint uses the default source-in blend, which replaces the drawable's own
                    // colors but keeps its alpha, so the icon matches the label text.
                    Image(
                        painter = painterResource(it),
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.secondary),
                        contentDescription = label,
                        modifier = Modifier.size(16.dp),
                    )
                }
                // Uppercasing uses the device's default locale, so the result follows the user's
                // language rules.
                Text(
                    text = label.uppercase(Locale.getDefault()),
                    color = MaterialTheme.colorScheme.secondary,
                    style = MaterialTheme.typography.labelBold,
                )
            }
        }
    }
}
