/*
 * Shows a modal alert with a title, a message and one or two text buttons, styled with colour
 * resources, a rounded shape and the Roboto family. Hiding it is up to the caller: the dialog
 * stays on screen for as long as it is composed, so onConfirm and onDismiss must change the state
 * that shows it.
 */
package com.cylara.news.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cylara.news.ui.compose.theme.robotoFontFamily
import com.nbcuni.telemundostation.tlmd48.R

/**
 * All text arrives as plain strings, so callers resolve any resources before calling; leaving
 * negativeButton null gives a single-button dialog.
 */
@Composable
fun ConfirmationDialog(
    title : String,
    message : String,
    positiveButton : String,
    negativeButton : String?=null,

    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // The title is 20 sp on a 24 sp line and the message 14 sp on a 22 sp line, both weight 400
    // with different greyscale colours, while both buttons share one button colour.
    AlertDialog(
        onDismissRequest = { /* Do nothing - Dialog is not dismissible */ },
        backgroundColor = colorResource(R.color.alert_background),
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(text = positiveButton, color = colorResource(R.color.alert_button_color))
            }
        },
        modifier =   Modifier
            .clip(RoundedCornerShape(16.dp)),
        dismissButton = {
            if(negativeButton!=null) {
                // This button is composed only when negativeButton is non-null, so with a
                // single-button dialog onDismiss is never called.
                TextButton(onClick = onDismiss) {
                    Text(text = negativeButton,color = colorResource(R.color.alert_button_color))
                }
            }
        },
        title = { Text(title, color = colorResource(R.color.greyscale011),
            style = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight(400),
                fontFamily = robotoFontFamily,
                lineHeight = 24.sp,
            ),) },
        text = { Text(message, color = colorResource(R.color.greyscale007),
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = robotoFontFamily,
                lineHeight = 22.sp,
            ),
            ) }
    )

}
