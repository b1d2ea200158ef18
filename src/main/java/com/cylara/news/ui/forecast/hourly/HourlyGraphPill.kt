/*
 * Draws one tappable pill for an hourly graph type, showing the type's icon and label on a rounded
 * background. The caller owns the selection state: the pill only reads `selected` to pick its
 * colours and reports its own type through `onGraphSelected` when tapped, without changing any
 * state itself.
 */
package com.cylara.news.ui.forecast.hourly

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.text.heading4
import com.nbcuni.telemundostation.tlmd48.R

@Composable
fun HourlyGraphPill(
    graphType: HourlyGraphType,
    selected: Boolean,
    onGraphSelected: (graphType: HourlyGraphType) -> Unit
) {
    // Remembering the interaction source keeps one instance across recompositions, and passing
    // `indication = null` below means taps show no ripple or highlight.
    val interactionSource = remember { MutableInteractionSource() }
    // One tint resource drives both the icon filter and the label colour, so the two always switch
    // colours together.
    val tintRes = if (selected) R.color.primaryDark else R.color.labelColorSecondary

    // `clickable` wraps the whole box, so the row's padding is part of the tap area as well as the
    // icon and text.
    Box(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) { onGraphSelected.invoke(graphType) }
            .background(
                shape = RoundedCornerShape(100.dp),
                color = colorResource(if (selected) R.color.linkLight else R.color.greyscale003)
            )
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 7.dp),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = graphType.icon),
                contentDescription = "",
                colorFilter = ColorFilter.tint(color = colorResource(id = tintRes))
            )

            heading4(
                color = colorResource(id = tintRes),
                text = stringResource(id = graphType.labelResId),
            )
        }
    }
}

/**
 * Renders the selected state, with the feels-like type, in the design preview.
 */
@Preview
@Composable
fun HourlyGraphPillPreview() {
    HourlyGraphPill(
        graphType = HourlyGraphType.TEMP_FEELS_LIKE,
        selected = true,
        onGraphSelected = {}
    )
}
