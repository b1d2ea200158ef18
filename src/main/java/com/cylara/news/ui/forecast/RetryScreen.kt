/*
 * Draws a full-screen retry prompt on a grey background: a centred refresh icon above the retry
 * string, and tapping either calls onRetry. A back control is composed only when showDialog is
 * true; it takes cancelable as its enabled flag and forwards to onDismiss, which may be null.
 */
package com.cylara.news.ui.forecast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.cylara.news.ui.compose.text.heading4
import com.cylara.news.ui.locations.BackOptionView
import com.nbcuni.telemundostation.tlmd48.R

@Composable
fun RetryScreenView(cancelable: Boolean = false, showDialog: Boolean, onDismiss: (() -> Unit)? = null,onRetry: () -> Unit) {
    // The same fill-size modifier is shared by both boxes, so the inner centring box spans the
    // whole screen rather than just its content.
    val modifier = Modifier
        .fillMaxSize()
    Box(
        modifier = modifier.background(color = colorResource(id = R.color.greyscale002)),
    ) {
        // When showDialog is false, no back control exists, so onDismiss can never be reached.
        if(showDialog){
            BackOptionView(enabled = cancelable) {
                // With a null onDismiss, the back action does nothing.
                onDismiss?.invoke()
            }
        }
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center,
        ) {
            // The source is remembered so it survives recomposition, and with indication = null a
            // tap shows no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            // The whole column, including the icon, the spacer and the label, is the tap target.
            Column(modifier = Modifier.clickable (interactionSource = interactionSource, indication = null,) {
                onRetry()
            }) {
                Image(
                    painter = painterResource(id = R.drawable.ic_refresh),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.CenterHorizontally)

                )
                Spacer(modifier = Modifier.height(15.dp))
                heading4(text = stringResource(id = R.string.retry),color = colorResource(id = R.color.iconColorLink))
            }
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun PreviewRetryScreen() {
    RetryScreenView(false, showDialog = true) {}
}
