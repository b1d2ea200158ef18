/*
 * Renders the weather current-conditions card with Jetpack Compose. CurrentConditionsView reads
 * the tablet flag and hands it to CurrentConditions. CurrentConditions draws a gradient card that
 * runs the forecast callback on a tap anywhere in its box, and chooses the tablet or mobile
 * layout. Both layouts are built from the same pieces: CurrentConditionInfo for temperature and
 * icon, FullForecast for the link row, FeelsLikeComponent for feels-like, high and low, and
 * WindAndSunInfo for the optional wind and sun entries. Apart from the remembered interaction
 * source, nothing is stored, and every value is read from CurrentConditionsUIModel on each
 * recomposition.
 */
package com.cylara.news.ui.weather.currentcondition

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.cylara.news.ui.compose.BasicCard
import com.cylara.news.ui.compose.text.heading1
import com.cylara.news.ui.compose.text.heading2
import com.cylara.news.ui.compose.text.heading3
import com.cylara.news.ui.compose.theme.CurrentConditionTemp
import com.cylara.news.utils.MarketUtils
import com.nbcuni.telemundostation.tlmd48.R

@Composable
fun CurrentConditionImage(iconUrl: String) {
    // Remote images can't load in inspection mode, so a local icon is shown instead
    if (LocalInspectionMode.current) {
        Image(
            painter = painterResource(R.drawable.ic_sunny),
            contentDescription = "",
            modifier = Modifier.size(80.dp),
        )
    } else {
        // Both branches use the same 80.dp size, so the preview and the live card lay out
        // identically.
        AsyncImage(
            model = iconUrl, contentDescription = "",
            modifier = Modifier.size(80.dp)
        )
    }
}

/**
 * Emits a text, a spacer and an image with no container of its own, so the caller's layout places
 * them; both callers put them inside a Row, so they sit side by side.
 */
@Composable
fun CurrentConditionInfo(model: CurrentConditionsUIModel?, padding: Dp = 8.dp) {
    // A null model and a null temp both show "-".
    val temp = model?.temp ?: "-"
    Text(
        text = temp,
        color = colorResource(id = R.color.white),
        style = MaterialTheme.typography.CurrentConditionTemp
    )
    Spacer(modifier = Modifier.width(padding))
    // With no model or no icon, an empty string is passed as the image model.
    CurrentConditionImage(model?.icon ?: "")
}

@Composable
fun CurrentConditions(model: CurrentConditionsUIModel, isTablet:Boolean, onClickForecast: () -> Unit) {
    // The colours returned by toGradientColors() run from top to bottom of the card.
    val brush = Brush.verticalGradient(model.toGradientColors())
    BasicCard {
        // Setting indication to null removes the pressed ripple, and the interaction source is
        // remembered so it survives recomposition.
        Box(modifier = Modifier
            .background(brush)
            .clickable(
                interactionSource = remember { MutableInteractionSource()},
                indication = null,
                onClick = { onClickForecast() },
            )) {
            if (isTablet) {
                CurrentConditionsTablet(model)
            } else {
                CurrentConditionsMobile(model)
            }
        }
    }
}

@Composable
fun CurrentConditionsView(uiModel: CurrentConditionsUIModel, onClick: () -> Unit) {
    // Tablet layout is chosen from MarketUtils.isTabletDevice(), not from screen size, so the
    // layout follows that flag alone.
    val isTablet = MarketUtils.isTabletDevice()
    CurrentConditions(uiModel, isTablet) { onClick() }

}

@Composable
fun FeelsLikeComponent(
    modifier: Modifier,
    model: CurrentConditionsUIModel,
    arrangement: Arrangement.Horizontal = Arrangement.Start,
    space: Dp = 12.dp
) {
    // In the mobile layout this Row gets SpaceBetween and has two children: the feels-like text
    // and the nested high/low Row. Feels-like therefore sits at the left edge and high/low at the
    // right.
    Row(
        modifier = modifier,
        horizontalArrangement = arrangement,
        verticalAlignment = Alignment.Top
    ) {
        TwoText(stringResource(R.string.feels_like_pill), model.feelsLike, Modifier)
        // Grouping high and low in their own Row keeps them together as one block when the outer
        // arrangement spreads children apart.
        Row {
            TwoText(
                stringResource(R.string.highTemp),
                model.highTemp,
                modifier = Modifier.padding(start = 24.dp)
            )
            // The gap between high and low defaults to 12.dp, and the tablet layout passes 6.dp.
            Spacer(modifier = Modifier.size(space))
            TwoText(stringResource(R.string.lowTemp), model.lowTemp)
        }
    }
}

@Composable
fun FullForecast(modifier: Modifier = Modifier) {
    // fillMaxWidth together with Arrangement.End pushes the label and arrow to the right of
    // whatever width the parent leaves. In the mobile header, that is the space after the
    // temperature and icon.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        heading3(
            text = stringResource(id = R.string.full_forecast),
            color = Color.White,
            modifier = Modifier.padding(start = 4.dp, end = 6.dp)
        )
        Image(painter = painterResource(R.drawable.ic_forecast_right), contentDescription = "")
    }
}

@Composable
fun ImageText(
    image: Int,
    value: String,
    modifier: Modifier = Modifier,
    arrangement: Arrangement.Horizontal = Arrangement.Start,
    rotation: String? = null
) {
    // Draws a 16.dp tinted icon, then the value text, and optionally a rotated arrow after it.
    Row(modifier = modifier, horizontalArrangement = arrangement, verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(id = image),
            contentDescription = "",
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(color = colorResource(R.color.secondaryDark))
        )
        heading3(value, color = Color.White, modifier = Modifier.padding(start = 4.dp))
        // The arrow appears only for a non-empty rotation string, which is parsed as a float and
        // used as degrees for Modifier.rotate.
        if (!rotation.isNullOrEmpty()) {
            Spacer(modifier = Modifier.width(4.dp))
            Image(painter = painterResource(R.drawable.ic_arrow_vertical), contentDescription = "",
                modifier = Modifier.rotate(rotation.toFloat()))
        }
    }
}

@Composable
fun TwoText(title: String, value: String, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        heading3(
            title,
            color = Color.White,
            modifier = Modifier.padding(end = 4.dp)
        )
        heading3(value, color = Color.White)
    }
}

@Composable
fun WindAndSunInfo(modifier: Modifier, model: CurrentConditionsUIModel?, arrangement: Arrangement.Horizontal) {
    Row(
        modifier = modifier,
        horizontalArrangement = arrangement,
        verticalAlignment = Alignment.Top
    ) {
        // Wind and sun entries are shown or hidden separately when their text is null. A null
        // model leaves the Row empty. The wind arrow is turned by windAngle.
        if (model?.windSpeed != null) {
            ImageText(R.drawable.ic_wind, model.windSpeed, rotation = model.windAngle)
        }
        if (model?.sunTime != null) {
            ImageText(model.sunImage, model.sunTime)
        }
    }
}

@Composable
fun CurrentConditionsMobile(model: CurrentConditionsUIModel) {
    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // The header row holds the temperature and icon with a 4.dp gap, followed by the
        // full-forecast link.
        Row(modifier = Modifier.padding(horizontal = 16.dp)) {
            CurrentConditionInfo(model, 4.dp)
            FullForecast()
        }
        // When the sky description is null, this heading is left out and no space is kept for it.
        if (model.sky != null) {
            heading2(model.sky, Color.White, modifier = Modifier.fillMaxWidth().padding(start = 16.dp))
        }
        FeelsLikeComponent(
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 14.dp),
            model = model,
            arrangement = Arrangement.SpaceBetween
        )
        // The divider separates the temperature details above from the wind and sun row below.
        HorizontalDivider(color = colorResource(id = R.color.primary_dark_divider))
        WindAndSunInfo(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical =  7.dp), model = model, arrangement = Arrangement.SpaceBetween)
    }
}

@Composable
fun CurrentConditionsTablet(model: CurrentConditionsUIModel) {
    Column(
        modifier = Modifier
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 30.dp, vertical = 26.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The tablet layout uses the default 8.dp gap between temperature and icon, while the
            // mobile layout uses 4.dp.
            CurrentConditionInfo(model)
            if (model.sky != null) {
                heading1(
                    model.sky, color = Color.White, modifier = Modifier.padding(start = 40.dp, end = 16.dp)
                )
            }
            FullForecast()
        }
        HorizontalDivider(color = colorResource(id = R.color.primary_dark_divider))
        // The tablet layout puts feels-like and wind/sun side by side in one row. Because both
        // children wrap their content, SpaceBetween pushes them to opposite ends.
        Row(modifier = Modifier
            .padding(horizontal = 30.dp, vertical = 7.dp)
            .fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // This keeps the default Start arrangement, so feels-like and the high/low block sit
            // next to each other. The 24.dp start padding on the high entry keeps them apart.
            FeelsLikeComponent(Modifier.wrapContentWidth(), model = model, space = 6.dp)
            WindAndSunInfo(
                Modifier.wrapContentWidth(),
                model,
                arrangement = Arrangement.spacedBy(10.dp)
            )
        }
    }
}
