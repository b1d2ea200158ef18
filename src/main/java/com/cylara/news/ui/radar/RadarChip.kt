/*
 * Draws one radar chip as a grey pill-shaped row holding an icon, a label with an optional second
 * line, and an optional down arrow. Taps pass the same chip back to onClick. A single tint, chosen
 * from chip.highlight, colors both text lines and the arrow. It colors the icon only when
 * chip.highlightIcon is set.
 */
package com.cylara.news.ui.radar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.text.heading5
import com.nbcuni.telemundostation.tlmd48.R

@Composable
fun RadarChip(
    chip: RadarChipInfo,
    onClick: (RadarChipInfo) -> Unit,
) {
    val tint = colorResource(
        id = if (chip.highlight) R.color.linkLight else R.color.labelColorPrimary
    )
    // A 100dp corner radius on a 36dp-tall row is clamped to 18dp, which gives fully round ends.
    // Because clickable comes after padding, its touch area lies inside the 10dp horizontal
    // padding. indication = null draws no press ripple, and remember keeps one interaction source
    // across recompositions.
    Row(
        modifier = Modifier
            .background(
                color = colorResource(id = R.color.greyscale001),
                shape = RoundedCornerShape(100.dp),
            )
            .padding(horizontal = 10.dp)
            .height(36.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    onClick(chip)
                }
            ),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null contentDescription, accessibility services skip this icon; its size comes
        // from chip.iconSize rather than a fixed value.
        Image(
            painter = painterResource(chip.icon),
            contentDescription = null,
            modifier = Modifier.size(chip.iconSize),
            colorFilter = if (chip.highlightIcon) ColorFilter.tint(tint) else null,
        )
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            heading5(text = stringResource(id = chip.labelResId), color = tint)
            // Null and empty strings both become null, so no second line is drawn; for example
            // "live" becomes "LIVE". Kotlin's uppercase() ignores the device locale.
            val subLabelText = chip.subLabelText?.ifEmpty { null }?.uppercase()
            if (subLabelText != null) {
                heading5(text = subLabelText, color = tint)
            }
        }
        // The arrow is always tinted, even when highlightIcon leaves the main icon untinted.
        if (chip.showDownArrow) {
            Image(
                painter = painterResource(R.drawable.ic_down_arrow),
                contentDescription = null,
                colorFilter = ColorFilter.tint(tint),
            )
        }
    }
}
