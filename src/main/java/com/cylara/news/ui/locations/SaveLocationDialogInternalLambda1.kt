/*
 * Draws the body of the save-location dialog as a composable object: an outer column painted with
 * a vertical gradient holds a header, a scrollable middle column and a bottom view. All of these
 * are driven by the constructor values. The same MutableState goes to the close callback, the
 * alert settings view and the bottom view, so they all read and write one flag. invoke must run
 * inside composition, because it calls remember and reads resources.
 */
package com.cylara.news.ui.locations

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.cylara.news.model.room.Location
import com.cylara.news.ui.compose.theme.bodyRegular
import com.cylara.news.ui.weather.currentcondition.CurrentConditionsUIModel
import com.nbcuni.telemundostation.tlmd48.R

/**
 * Holds every input the dialog body needs, so that invoke can later be called as a composable with
 * no arguments.
 */
internal class SaveLocationDialogInternalLambda1(
    private val modifier: Modifier,
    private val model: CurrentConditionsUIModel?,
    private val expanded: Boolean,
    private val onClick: () -> Unit,
    private val state: MutableState<Boolean>,
    private val onAlertChange: (Boolean) -> Unit,
    private val flags: Int,
    private val location: Location
) {
    @Composable
    operator fun invoke() {
        val modifierResolved = modifier
        // Uses the model's gradient colours when a model is present. With a null model both stops
        // are the same blue resource, which gives a flat fill.
        val gradientBrush = Brush.verticalGradient(
            colors = model?.toGradientColors() ?: listOf(colorResource(R.color.blue500),
                colorResource(R.color.blue500))
        )
        val modifierResolved1 = modifierResolved.background(gradientBrush)
        val verticalArrangement = Arrangement.Top
        val horizontalAlignment = Alignment.CenterHorizontally
        Column(modifierResolved1, verticalArrangement, horizontalAlignment) {
            // Close callback, recreated only when onClick changes
            val onCloseResolved = remember(onClick) {
                SaveLocationDialogInternalLambda1Inner(state, onClick)
            }
            headerView(expanded = expanded, onClose = onCloseResolved)
            val modifierResolved3 = Modifier
            // Sets the gap between the header and the scrollable content from a dimension
            // resource.
            val heightResolved = dimensionResource(R.dimen.location_card_padding)
            val heightResolved1 = Modifier.height(heightResolved)
            Spacer(modifierResolved3.then(heightResolved1))
            val modifierResolved4 = Modifier.padding(dimensionResource(R.dimen.location_card_inside_padding),
                0.dp)
            // Width is capped only in the expanded layout
            val widthInMax = if (expanded) 343.dp else Dp.Unspecified
            // When expanded is true the inner content is at most 343 dp wide. Otherwise widthIn
            // gets Unspecified and sets no upper bound.
            val modifierResolved5 = modifierResolved4.widthIn(max = widthInMax)
            // Weight 1 with fill false gives the scroll area at most the height left over by the
            // header and the bottom view, and does not stretch it when the content is shorter.
            // This keeps bottomView on screen.
            val flagsResolved = modifierResolved5.weight(1f, false)
            val verticalArrangement1 = Arrangement.Top
            val horizontalAlignment1 = Alignment.Start
            // The scroll position starts at the top and is remembered across recompositions.
            val scrollState = rememberScrollState(0)
            val modifierResolved6 = flagsResolved.verticalScroll(scrollState)
            Column(modifierResolved6, verticalArrangement1, horizontalAlignment1) {
                currentConditionView(model, location.displayName)
                Spacer(Modifier.height(32.dp))
                // Gets the same state object as the close callback and bottomView, so a toggle
                // here is seen by both.
                setAlertsView(state, location)
                Spacer(Modifier.height(16.dp))
                val modifierResolved7 = Modifier.fillMaxWidth()
                val modifierResolved8 = modifierResolved7.padding(bottom = 16.dp)
                val alignment = Arrangement.Center
                Row(modifierResolved8, alignment) {
                    // Forces white text over the gradient, using a colour taken from another
                    // library's R class.
                    val colorResolved = colorResource(com.taboola.android.R.color.white)
                    val textAlignResolved = TextAlign.Center
                    val textStyle = MaterialTheme.typography.bodyRegular
                    Text(
                        text = stringResource(R.string.alerts_info),
                        color = colorResolved,
                        textAlign = textAlignResolved,
                        style = textStyle
                    )
                }
            }
            // Comes after the weighted column, so it is drawn below the scroll area and is not
            // scrolled with it.
            bottomView(state, onAlertChange, flags, expanded)
        }
    }
}
