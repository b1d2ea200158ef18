/*
 * Renders a horizontally scrolling strip of program guide cards, one per FastGuideItemModel, keyed
 * by each model's id. Only the first card is treated as live: it gets a gradient background, a
 * blinking red dot, an uppercased "on now" label and a red time marker. Every other card shows its
 * formatted start time on a solid grey background. The marker starts at the program's progress
 * across the card and slides linearly to the right edge over the program's remaining milliseconds.
 */
package com.cylara.news.ui.compose

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import com.cylara.news.model.room.DefaultFastGuideItemModel
import com.cylara.news.model.room.FastGuideItemModel
import com.cylara.news.ui.compose.theme.arthouseFontFamily
import com.cylara.news.ui.compose.theme.buttonText
import com.nbcuni.telemundostation.tlmd48.R
import java.util.Locale

/**
 * Shared by the card box and the time marker. The marker's start is progress times this width, so
 * a progress of 0.5 starts it at 78.5dp.
 */
val CARD_WIDTH = 157.dp;
val CARD_HEIGHT = 90.dp;

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FastGuideView(programs: List<FastGuideItemModel>){
        HorizontalScrollScaffold(
            title =  "",
        ) {
            // Keys come from each program's id, so a card keeps its identity and placement
            // animation when the list changes.
            items(
                count =  programs.size,
                key = {
                    programs[it].id
                }
            ){
                // Only index 0 is treated as live. An empty list draws no cards.
                GuideItemView(
                    modifier = Modifier.animateItemPlacement(),
                    model = programs[it],
                    isLive = (it == 0)
                )

                Row (horizontalArrangement = Arrangement.Start){
                    Spacer(modifier = Modifier.padding(2.dp))
                }
            }
        }
}

@Composable
fun GuideItemView(modifier: Modifier,
                   model: FastGuideItemModel,
                   isLive : Boolean = false){

    // The colour of non-live cards is read from the grey8 resource with no theme.
    val backgroundBrush = if (isLive) Brush.verticalGradient( colors= listOf(Color(0xFF19305E),Color(0x7A19305E)), )
            else SolidColor(
                Color(LocalContext.current.resources.getColor(R.color.grey8,null))
            )

    // The blinker alpha runs from 1 to 0 over 500ms, then reverses, so one full blink takes
    // 1000ms.
    val infiniteTransition = rememberInfiniteTransition(label = "blinker")

    val blinker by infiniteTransition.animateValue(
        initialValue = 1F, targetValue = 0F,
        typeConverter = Float.VectorConverter,
        animationSpec = infiniteRepeatable(
            animation = tween( durationMillis = 500, ),
            repeatMode = RepeatMode.Reverse
        ), label ="blinker_dot"
    )

    Box(
        modifier = modifier.background(backgroundBrush)
            .width(CARD_WIDTH)
            .height(CARD_HEIGHT)
    ){


        // Drawn before the Column, so the label and title paint over the marker.
        if (isLive) {
            //Milliseconds remaining for program
            ScheduleTimeTracker(
               totalWidth = CARD_WIDTH,
               initialOffset = (model.progress * CARD_WIDTH),
               duration = model.remainingMillis)
        }

        Column(
            modifier = Modifier.padding(10.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(5.dp)) {

                if (isLive)
                    Image(
                        painter = painterResource(id = R.drawable.red_dot),
                        contentDescription = stringResource(R.string.on_now),
                        modifier = Modifier.size(6.dp).alpha(blinker)
                            .align(Alignment.CenterVertically)
                    )

                // Live cards read the on_now string, uppercased with the default locale. Other
                // cards use the model's preformatted start time.
                val text =
                    if (isLive) stringResource(R.string.on_now).uppercase(Locale.getDefault())
                    else model.formattedTimeStart

                val color =
                    if (isLive) MaterialTheme.colorScheme.primary
                    else MaterialTheme.colorScheme.secondary

                val weight =
                    if (isLive) FontWeight.Bold
                    else  FontWeight.Medium

                // The explicit fontWeight takes precedence over the Medium weight in style, so
                // live labels render bold.
                Text(
                    text = text,
                    modifier = Modifier.padding(bottom = 2.dp).align(Alignment.CenterVertically),
                    color = color,
                    fontWeight = weight,
                    style = TextStyle(
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = arthouseFontFamily,
                        lineHeight = 11.sp
                    )
                )
            }

            // Fills the height left under the label row, so the title is vertically centred in
            // that space.
            Box(modifier = Modifier.fillMaxHeight(),
                contentAlignment = Alignment.CenterStart
            ){
                ShowTitle(modifier = Modifier, model)
            }
        }
    }
}

/**
 * Animates a marker across a card. The first frame shows it at initialOffset. The launched effect
 * then moves the target to totalWidth minus the marker's 8dp, and animateDpAsState moves it
 * linearly over duration milliseconds. With a width of 157dp, the target is 149dp, so the marker's
 * right edge meets the card edge.
 */
@Composable
fun ScheduleTimeTracker(totalWidth : Dp, initialOffset : Dp, duration : Int) {

    // Remembered once, so later changes to initialOffset are ignored for as long as the tracker
    // stays in composition.
    val x = remember {  mutableStateOf(initialOffset)  }

    // A negative remaining time draws no marker and starts no animation.
    if (duration < 0)
        return

    val offset by  animateDpAsState(
        targetValue = x.value,
        animationSpec = tween(durationMillis = duration, easing = LinearEasing),
        label = "time tracker"
    )

   Box(
       modifier= Modifier.width(8.dp).offset(x=offset),
       contentAlignment= Alignment.TopCenter) {

        Spacer(modifier = Modifier.width(1.dp).fillMaxHeight().background(Color.Red))

        Triangle(
            color = Color.Red,
            modifier = Modifier.size(8.dp, 6.dp))

    }

    // The key never changes, so this runs once when the tracker enters composition. The target
    // changes after the initial offset is already shown, which starts the slide.
    LaunchedEffect(true)  {
        x.value = (totalWidth  - 8.dp)
    }
}

@Composable
fun ShowTitle(modifier: Modifier, data: FastGuideItemModel){
    // Text gets up to three lines and is ellipsized beyond that. The explicit size and line height
    // override the values in buttonText.
    Text(
        text = data.title,
        modifier = modifier,
        color = Color.White,
        fontSize = 13.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        lineHeight = 17.sp,
        style = MaterialTheme.typography.buttonText
    )
}

@Composable
fun Triangle(color: Color, modifier: Modifier) {

    // The path runs from the top-left corner to the top-right corner, then to a point at half
    // height, one pixel right of centre. Closing the path forms a downward-pointing triangle in
    // the top half. For an 8×6dp box, the tip sits 3dp down.
    val trianglePath = GenericShape { size, _ ->
        lineTo(0f, 0f)
        lineTo(size.width, 0f)
        lineTo(size.width / 2 + 1, size.height / 2)
    }

    Box(
        modifier = modifier
            .size(72.dp)
            .clip(trianglePath)
            .background(color = color)
    )

}

@Preview(showBackground = false)
@Composable
fun PreviewFastGuideItemView() {
    // Builds a sample model inline, so the non-live card layout renders in the preview without
    // loaded data.
    val programFast: FastGuideItemModel =  DefaultFastGuideItemModel("","Some Show",
        1696264900000L,
        System.currentTimeMillis() + (1000 * 60 * 30),
        (1000 * 60 * 30), 25263615L,
        10
    )

    GuideItemView(
        modifier = Modifier,
        model = programFast,
        isLive = false)
}
