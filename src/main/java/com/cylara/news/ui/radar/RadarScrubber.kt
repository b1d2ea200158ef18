/*
 * Draws the radar playback panel: a formatted play time, a play/pause icon, a timeline slider with
 * a "now" marker and end labels, and a row of time-frame toggles. RadarScrubber reads the current
 * step, total steps and loop times from RasterLayerInfo and passes them down; it does not keep any
 * state of its own. Slider drags and playback both report progress through the same
 * onProgressChange callback as (max, index, nowIndex), so the caller can treat both the same way.
 * DrawLabels draws over the slider track, placing the "now" line by scaling nowIndex across the
 * slider range.
 */
package com.cylara.news.ui.radar

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.MockMarketUtils
import com.cylara.news.ui.compose.theme.heading3
import com.cylara.news.ui.compose.theme.subheading
import com.cylara.news.ui.compose.theme.subtitle
import com.cylara.news.utils.MarketUtils
import com.cylara.news.viewmodel.RasterLayerInfo
import com.nbcuni.telemundostation.tlmd48.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.ranges.ClosedFloatingPointRange
import timber.log.Timber

@Composable
fun RadarScrubber(
    info: RasterLayerInfo,
    labels: List<String>,
    modes: List<TimeFrame>,
    selectedMode: TimeFrame,
    playing: Boolean,
    onProgressChange: (max: Float, index: Float, nowIndex: Float) -> Unit,
    onTimeDisplayModeChanged: (mode: TimeFrame) -> Unit,
    onPlaying: (playing: Boolean) -> Unit,
) {
    // The pattern shows the abbreviated weekday, the 12-hour time and the AM/PM marker in the
    // device locale. The formatter is built again on each recomposition.
    val format = SimpleDateFormat("EEE h:mm a", Locale.getDefault())

    // Counts whole steps from the loop start to "now". For example, a start of 0, a now-start of
    // 3,600,000 ms and a step of 600,000 ms give index 6. Long division truncates, so a partial
    // step rounds down.
    val nowIndex = info.loopTimes?.let { loopTimes ->
        if (loopTimes.stepMilli != 0L) {
            ((loopTimes.nowStartMilli - loopTimes.startMilli) / loopTimes.stepMilli).toInt()
        } else {
            // A zero step would divide by zero, so it falls back to index 0, the same as when
            // loopTimes is null.
            0
        }
    } ?: 0

    val horizontalPadding = dimensionResource(R.dimen.radar_scrubber_horizontal_padding)
    Box(
        modifier = Modifier
            .padding(
                start = horizontalPadding,
                top = dimensionResource(R.dimen.radar_scrubber_top_padding),
                end = horizontalPadding
            ),
        contentAlignment = Alignment.Center
    ) {

        Column(
            modifier = Modifier
                .height(dimensionResource(R.dimen.radar_scrubber_height))
                .clip(RoundedCornerShape(20.dp))
                .background(colorResource(R.color.greyscale001))
                .shadow(
                    elevation = 40.dp,
                    ambientColor = Color(0x1A000000),
                    spotColor = Color(0x1A000000)
                )
                .padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Shows the frame's own play time, not the "now" time, so the heading follows the
            // slider as it moves.
            val time = format.format(Date(info.playTimeMilli))

            Text(
                text = time,
                color = colorResource(R.color.labelColorPrimary),
                style = if (MarketUtils.isTabletDevice()) {
                    MaterialTheme.typography.heading3
                } else {
                    MaterialTheme.typography.subheading
                }
            )

            Row(
                modifier = Modifier.padding(top = 3.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The interaction source is remembered so it survives recomposition. Passing a
                // null indication means the icon shows no ripple when pressed.
                val interactionSource = remember { MutableInteractionSource() }

                Image(painter = painterResource(id = (if (playing) R.drawable.ic_radar_pause else R.drawable.ic_radar_play)),
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(interactionSource, null) {
                            // Only the toggled value is reported. The icon changes only after the
                            // caller recomposes this function with the new playing flag.
                            onPlaying(!playing)
                        },
                    contentDescription = null)

                // The last valid step index. For example, 12 total steps give a slider range of
                // 0..11.
                val max = (info.totalSteps - 1).toFloat()
                TimelineSlider(
                    value = info.currentIdx.toFloat(),
                    labels = labels,
                    range = 0f..max,
                    onValueChange = onProgressChange,
                    nowIndex = nowIndex,
                )

                // While playing, every recomposition of this row reports the current position.
                // This lets the caller see max, index and nowIndex as playback advances, even when
                // no one drags the slider.
                if (playing) {
                    onProgressChange(max, info.currentIdx.toFloat(), nowIndex.toFloat())
                }
            }

            // The full mode list goes down to the toggles. Modes that are missing from it still
            // appear, but they are disabled.
            TimeDisplayModeToggles(modes, selectedMode) { onTimeDisplayModeChanged(it) }
        }
    }
}

@Composable
fun TimeDisplayModeToggles(
    modes: List<TimeFrame>,
    selectedMode: TimeFrame,
    onTimeDisplayModeChanged: (mode: TimeFrame) -> Unit,
) {
    Box(
        modifier = Modifier
            .height(dimensionResource(R.dimen.radar_scrubber_time_toggles_height))
            .clip(RoundedCornerShape(100.dp))
            .background(colorResource(R.color.greyscale002))
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Iterates every TimeFrame, not just the ones passed in. So the row always has the
            // same buttons, and the modes list only decides which buttons are enabled.
            for (mode in TimeFrame.entries) {
                TimeDisplayModeButton(
                    modifier = Modifier
                        .width(dimensionResource(mode.widthResId)),
                    frame = mode,
                    modes.contains(mode),
                    highlighted = selectedMode == mode,
                    onClick = { mode -> onTimeDisplayModeChanged(mode) },
                )
            }
        }
    }
}

@Composable
fun TimeDisplayModeButton(
    modifier: Modifier,
    frame: TimeFrame,
    enabled: Boolean,
    highlighted: Boolean,
    onClick: (TimeFrame) -> Unit
) {
    // The caller's modifier, which carries the width, is applied to the inner Row rather than to
    // this Box. That makes the Row's area the click target.
    Box(
        modifier = Modifier
            .height(32.dp)
            .clip(RoundedCornerShape(100.dp))
            .background(colorResource(if (highlighted) R.color.e2_color else R.color.transparent))
            .shadow(
                elevation = 4.dp,
                ambientColor = Color(0x1A000000),
                spotColor = Color(0x1A000000),
            )
            .shadow(
                elevation = 10.dp,
                ambientColor = Color(0x0F000000),
                spotColor = Color(0x0F000000),
            ),
        contentAlignment = Alignment.Center
    ) {
        val interactionSource = remember { MutableInteractionSource() }

        // When the button is disabled, clickable ignores taps, so onClick never fires for modes
        // the caller did not offer.
        Row(
            modifier = modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled
            ) {
                onClick(frame)
            },
            horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same tint is used for both the icon and the label, so a disabled mode greys out
            // as one unit.
            val iconTint = colorResource(if (enabled) R.color.labelColorPrimary else R.color.labelColorFour)
            Image(
                modifier = Modifier.size(12.dp),
                painter = painterResource(id = frame.iconResId),
                contentDescription = null,
                colorFilter = ColorFilter.tint(iconTint),
            )

            Text(
                text = stringResource(id = frame.labelResId),
                color = iconTint,
                style = MaterialTheme.typography.subtitle,
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimelineSlider(
    range: ClosedFloatingPointRange<Float>,
    value: Float,
    labels: List<String>,
    onValueChange: (max: Float, index: Float, nowIndex: Float) -> Unit,
    nowIndex: Int
) {
    // Logs the range and value on every recomposition of the slider.
    Timber.d("RadarScrubber====>:$range, $value")
    Box(
        modifier = Modifier.height(36.dp),
        contentAlignment = Alignment.Center
    ) {
        val thumbColor = colorResource(id = com.taboola.android.R.color.white)
        val activeColor = colorResource(id = R.color.linkColor)
        val inactiveColor = colorResource(id = R.color.greyscale003)
        val invisibleColor = colorResource(id = R.color.transparent)
        // Tick colors are transparent, so the slider's step ticks never show. Only the active and
        // inactive track colors are visible.
        val colors = SliderDefaults.colors(
            thumbColor = thumbColor,
            activeTrackColor = activeColor,
            activeTickColor = invisibleColor,
            inactiveTrackColor = inactiveColor,
            inactiveTickColor = invisibleColor,
        )

        // Tablets get a slightly larger thumb, matching the larger time heading.
        val size = if (MarketUtils.isTabletDevice()) 14.dp else 12.dp
        // The slider has no steps, so sliderValue can be fractional. It is forwarded as the index
        // without rounding, with the range end passed as max.
        Slider(
            value = value,
            onValueChange = { sliderValue ->
                Timber.d("RadarScrubber====>: SliderValue Change, $sliderValue")
                onValueChange(range.endInclusive, sliderValue, nowIndex.toFloat())
            },
            modifier = Modifier.fillMaxWidth(),
            valueRange = range,
            colors = colors,
            thumb = {
                SliderDefaults.Thumb(
                    interactionSource = remember { MutableInteractionSource() },
                    modifier = Modifier.offset(3.dp, 3.dp),
                    colors = colors,
                    thumbSize = DpSize(width = size, height = size)
                )
            },
            track = { sliderState ->
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The track is centered at 4dp high inside a full-width Box, so DrawLabels can
                    // draw above and below it in the same space.
                    SliderDefaults.Track(
                        modifier = Modifier
                            .height(4.dp)
                            .align(Alignment.Center),
                        sliderState = sliderState,
                        colors = colors,
                        enabled = true
                    )

                    DrawLabels(labels, nowIndex, range)
                }
            }
        )
    }
}

@Composable
fun DrawLabels(
    labels: List<String>,
    nowIndex: Int,
    range: ClosedFloatingPointRange<Float>
) {
    // With no labels there is nothing to place, so neither the "now" line nor the end labels are
    // drawn.
    if (labels.isEmpty()) {
        return
    }

    val lineHeight = with(LocalDensity.current) { 16.dp.toPx() }
    val lineColor = colorResource(id = R.color.grey5)

    val context = LocalContext.current

    // Only the first and last labels are drawn. If the list has a single entry, that label appears
    // at both ends.
    val labelStart = labels.first()
    val labelEnd = labels.last()

    // This native Paint is used for text drawn straight onto the Android canvas. Its alignment is
    // set again before each drawText call below.
    val paint = Paint().apply {
        color = context.getColor(R.color.labelColorSecondary)
        textAlign = Paint.Align.CENTER
        this.textSize = with(LocalDensity.current) { 14.dp.toPx() }
        this.typeface = context.resources.getFont(R.font.arthouse_owned_medium_normal)
    }
    Canvas(Modifier
        .height(36.dp)
        .fillMaxWidth()) {

        val width = this.size.width
        // The position of nowIndex as a fraction of the range. For example, index 6 in the range
        // 0..11 gives 6/11. On a 330px canvas that places the line at x = 180.
        val toDraw = (nowIndex - range.start) / (range.endInclusive - range.start)
        val lineX = width * toDraw
        // Moves the line's top up by half its height so the 16dp line is vertically centered on
        // the canvas.
        val lineY = this.center.y - lineHeight / 2f

        with(drawContext.transform) {
            translate(left = lineX, top = lineY)
            this@Canvas.drawLine(
                color = lineColor,
                start = Offset.Zero,
                end = Offset(0f, lineHeight),
                strokeWidth = with(this@Canvas) { 2.dp.toPx() },
            )
            // Undoes the translation. Without this, the text below would be drawn offset by the
            // line's position.
            translate(left = -lineX, top = -lineY)
        }

        drawContext.canvas.nativeCanvas.apply {
            // LEFT alignment puts the start label's left edge at x = 0. Its baseline sits at the
            // canvas bottom edge.
            paint.textAlign = Paint.Align.LEFT
            this.drawText(
                labelStart, 0f, this@Canvas.size.height, paint
            )

            // RIGHT alignment puts the end label's right edge at the canvas's right edge,
            // mirroring the start label.
            paint.textAlign = Paint.Align.RIGHT
            this.drawText(
                labelEnd, this@Canvas.size.width, this@Canvas.size.height, paint
            )
        }
    }
}

@Preview(device = "spec:width=673.5dp,height=841dp,dpi=480")
@Composable
fun RadarScrubberPreviewHandheld() {
    // The mock must be installed before RadarScrubber runs, because the composables call
    // MarketUtils.isTabletDevice() while composing.
    MarketUtils.setSource(MockMarketUtils())
    // Because playing is false, the preview never calls onProgressChange during composition. The
    // labels show at the two ends of the track.
    RadarScrubber(
        info = RasterLayerInfo(10, 11, null, System.currentTimeMillis()),
        labels = listOf("-2HR", "Now"),
        modes = TimeFrame.entries,
        selectedMode = TimeFrame.PAST,
        playing = false,
        onProgressChange = { _, _, _ -> },
        onTimeDisplayModeChanged = { _ -> },
        onPlaying = { _ -> },
    )
}
