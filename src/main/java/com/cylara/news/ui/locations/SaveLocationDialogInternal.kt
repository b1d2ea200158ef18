/*
 * Jetpack Compose screen for saving a weather location, showing its current conditions, a
 * live-alerts card and a save button with a skip link. SaveLocationDialogInternal creates one
 * isSaved state and passes it to SetAlertsView and BottomView, and both of them write it. When
 * BottomView sees it turn true, it broadcasts a package-scoped intent and calls
 * onMoveToForecast(true) one second later. Saving is refused once savedLocationCount reaches
 * MAX_SAVED_LOCATIONS; a limit dialog opens instead. On a phone a back row sits above the content,
 * and on a tablet the surface wraps its content.
 */
package com.cylara.news.ui.locations

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.cylara.news.model.room.Location
import com.cylara.news.ui.ConfirmationDialog
import com.cylara.news.ui.compose.BasicCard
import com.cylara.news.ui.compose.text.heading2
import com.cylara.news.ui.compose.text.heading3
import com.cylara.news.ui.compose.text.heading4
import com.cylara.news.ui.weather.currentcondition.CurrentConditionInfo
import com.cylara.news.ui.weather.currentcondition.CurrentConditionsUIModel
import com.cylara.news.ui.weather.currentcondition.WindAndSunInfo
import com.nbcuni.telemundostation.tlmd48.R
import java.util.Locale
import kotlinx.coroutines.delay

@Composable
fun SaveLocationDialogInternal(
    location: Location,
    source: CurrentConditionsUIModel?,
    modifier: Modifier,
    isTablet: Boolean,
    savedLocationCount: Int,
    onBack: () -> Unit,
    onMoveToForecast: (Boolean) -> Unit
) {
    // Starts false and is shared by reference, so a write from either child recomposes both. It
    // uses remember rather than rememberSaveable, so the value does not survive activity
    // recreation.
    val isSaved = remember { mutableStateOf(false) }
    // A tablet wraps its content with 10 dp rounded corners. Otherwise the surface fills the
    // screen with square corners.
    Surface(
        modifier = if (isTablet) Modifier.wrapContentSize() else Modifier.fillMaxSize(),
        shape = RoundedCornerShape(if (isTablet) 10.dp else 0.dp),
    ) {
        // In full-screen mode (isTablet false), a back row is drawn at the top-left. It is
        // layered in the same Surface as the centered content.
        if (!isTablet) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // selected = true picks the greyscale010 tint for both the chevron and the label.
                BackOptionView(selected = true, enabled = false, onClose = onBack)
            }
        }
        // The caller's modifier reaches only this centering Box, never the Surface, so it cannot
        // change the tablet/phone sizing chosen above.
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            Column(modifier = Modifier.wrapContentSize(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
                Spacer(modifier = Modifier.height(24.dp))
                // source may be null; CurrentConditionView then shows "-" for sky and feels-like.
                CurrentConditionView(source, location.name)
                Spacer(modifier = Modifier.height(24.dp))
                SetAlertsView(isSaved, location)
                BottomView(
                    isSaved,
                    onMoveToForecast,
                    savedLocationCount,
                    isTablet
                )
            }
        }
    }
}

/**
 * Draws a tappable chevron and label for going back and also claims the system back gesture. Both
 * routes call onClose.
 */
@Composable
fun BackOptionView(
    selected: Boolean = false,
    enabled: Boolean,
    onClose: () -> Unit
) {
    // Unselected uses white from the com.taboola.android resources, and selected uses the app's
    // greyscale010.
    val tint =
        if (selected) R.color.greyscale010 else com.taboola.android.R.color.white
    Row(modifier = Modifier
        .padding(16.dp)
        .statusBarsPadding()
        .fillMaxWidth(), horizontalArrangement = Arrangement.Start) {
        // indication = null removes the ripple. Only this wrapped inner Row is clickable, not the
        // full-width outer Row.
        Row(
            modifier = Modifier
                .wrapContentSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onClose() }
                ), verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_chevron_left),
                contentDescription = stringResource(id = R.string.str_back),
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(
                    color = colorResource(id = tint)
                )
            )
            Spacer(modifier = Modifier.width(4.dp))
            heading4(stringResource(id = R.string.back), color = colorResource(id = tint))
        }
    }

    // Active only while BackOptionView is composed, which happens just when isTablet is false.
    // Tablets therefore do not intercept back here.
    BackHandler {
        onClose()
    }
}

@Composable
fun SetAlertsView(isSaved: MutableState<Boolean>, location: Location) {
    // Card offering live alerts. Its only control resets isSaved, which reverts the save button.
    BasicCard(
        colors = CardDefaults.outlinedCardColors(
            containerColor = colorResource(id = R.color.overlay20)
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    horizontal = 24.dp,
                    vertical = 18.dp,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            heading3(
                stringResource(id = R.string.set_live_alerts_title),
                color = colorResource(R.color.white)
            )
            Spacer(modifier = Modifier.height(18.dp))
            Text(
                text = stringResource(id = R.string.set_live_alerts_desc),
                color = colorResource(id = R.color.white),
            )
            Spacer(modifier = Modifier.height(18.dp))
            Text(modifier = Modifier
                .clickable {
                    // Leaves BottomView's saved branch. If this happens inside the one-second
                    // delay, the LaunchedEffect is cancelled, so onMoveToForecast(true) never
                    // runs, although the broadcast has already been sent.
                    isSaved.value = false
                }, text = stringResource(id = R.string.skypForNow), color = colorResource(id = R.color.white), textDecoration = TextDecoration.Underline)
        }
    }
}

/**
 * Save button and skip link. The button's colour and label follow isSaved, and the limit dialog is
 * drawn outside the Column.
 */
@Composable
fun BottomView(
    isSaved: MutableState<Boolean>,
    onMoveToForecast: (Boolean) -> Unit,
    savedLocationCount: Int,
    isTablet: Boolean
) {
    val localContext = LocalContext.current

    // Local to BottomView, so the limit dialog's visibility resets whenever BottomView leaves
    // composition.
    val showMaxDialog = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .wrapContentHeight()
            .background(color = colorResource(id = R.color.overlay10)), horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        // Checks run in order: an already-saved tap does nothing, a tap at the limit opens the
        // dialog, and any other tap marks the location saved. For example, with savedLocationCount
        // equal to MAX_SAVED_LOCATIONS, the tap only flips showMaxDialog from false to true.
        Row(modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = {
                if (isSaved.value) {
                    return@clickable
                }
                if (savedLocationCount >= MAX_SAVED_LOCATIONS) {
                    // Toggles rather than sets. The dialog's dismiss and confirm callbacks toggle
                    // it back, so each open and close is a matched pair of flips.
                    showMaxDialog.value = !showMaxDialog.value
                    return@clickable
                }
                isSaved.value = true
            }
        )
            .width(242.dp)
            .height(38.dp)
            .clip(RoundedCornerShape(100.dp))
            .background(
                colorResource(
                    id = if (isSaved.value) R.color.green400 else R.color.linkLight
                )
            ), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // Saved state: green background, uppercase SAVED label and a check icon. Composing
            // this branch also starts the side effect below.
            if (isSaved.value) {
                heading4(
                    stringResource(id = R.string.saved).uppercase(Locale.ROOT),
                    color = colorResource(id = com.taboola.android.R.color.white)
                )
                Spacer(modifier = Modifier.width(6.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_right_click),
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .padding(horizontal = 3.dp, vertical = 5.dp)
                )
                // update the app state, then move on to the forecast
                LaunchedEffect(key1 = isSaved) {
                    // The key is the MutableState object, not its value, so the effect does not
                    // restart on value changes. It starts each time this branch enters
                    // composition. setPackage restricts delivery to receivers in this app.
                    val intent = Intent(Variables.ACTION_SAVED_LOCATION_FLAG_CHANGED)
                    intent.setPackage(localContext.packageName)
                    localContext.sendBroadcast(intent)
                    // Keeps the green saved state visible for 1000 ms before navigating.
                    // Navigation always passes true here.
                    delay(1000)
                    onMoveToForecast(true)
                }
            } else {
                heading4(
                    stringResource(id = R.string.save_location_forecast).uppercase(Locale.ROOT),
                    color = colorResource(id = com.taboola.android.R.color.white)
                )
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.save_location_bottom_gap)))
        Text(
            text = stringResource(id = R.string.skip_to_forecast), modifier = Modifier
                .clickable {
                    // Passes the current flag, so a tap during the one-second window reports true
                    // and a tap before saving reports false.
                    onMoveToForecast(isSaved.value)
                }, color = Color.White, textDecoration = TextDecoration.Underline
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.skip_to_forecast_bottom_gap)))
    }
    // Composed as a sibling of the Column so it overlays the screen. Both buttons close it the
    // same way, and no save happens.
    if (showMaxDialog.value) ConfirmationDialog(
        stringResource(id = R.string.max_save_locations_title),
        stringResource(id = R.string.max_save_locations_desc),
        stringResource(id = R.string.max_save_locations_ok),
        onDismiss = {
            showMaxDialog.value = !showMaxDialog.value
        }, onConfirm = {
            showMaxDialog.value = !showMaxDialog.value
        }
    )
}

/**
 * Weather summary for the dialog. sky and feelsLike fall back to "-" when sourceCC is null, while
 * CurrentConditionInfo and WindAndSunInfo receive the nullable model as is.
 */
@Composable
fun CurrentConditionView(sourceCC: CurrentConditionsUIModel?, locationName: String){
    // The 218 dp minimum height keeps the layout below from shifting while data is absent or
    // short.
    Column(
        modifier = Modifier
            .padding(horizontal = 11.dp)
            .fillMaxWidth()
            .defaultMinSize(minHeight = 218.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp), horizontalAlignment = Alignment.CenterHorizontally
    ) {
        heading3(
            text = locationName,
            color = colorResource(id = com.taboola.android.R.color.white)
        )
        Row(horizontalArrangement = Arrangement.Start) {
            // Wrapped in a start-arranged Row so the info block sizes to its content inside the
            // centered Column.
            CurrentConditionInfo(sourceCC)
        }
        heading2(
            text = sourceCC?.sky ?: "-",
            color = colorResource(id = com.taboola.android.R.color.white)
        )
        Row(horizontalArrangement = Arrangement.Start) {
            heading3(
                text = stringResource(id = R.string.feels_like_pill),
                color = colorResource(id = com.taboola.android.R.color.white)
            )
            Spacer(modifier = Modifier.width(6.dp))
            heading3(
                text = sourceCC?.feelsLike ?: "-",
                color = colorResource(id = com.taboola.android.R.color.white)
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        // sourceCC is passed positionally between two named arguments. The 16 dp spacing separates
        // the wind and sun items.
        WindAndSunInfo(
            modifier = Modifier.wrapContentWidth(),
            sourceCC,
            arrangement = Arrangement.spacedBy(16.dp)
        )
    }
}
