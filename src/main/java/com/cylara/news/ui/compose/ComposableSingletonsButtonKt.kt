/*
 * Holds composable lambdas for button previews: one rounded close button on a background-coloured
 * surface, and a column that stacks a rounded and a basic blue close button on the same surface.
 * The lambdas nest, so each surface takes a button or column lambda as content, and each button
 * takes a lambda drawing the localized close label with heading4.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.text.heading4
import com.nbcuni.telemundostation.tlmd48.R

/**
 * Reads the label from string resources, so the shown text follows the device locale.
 */
internal val closeIconLambda: @Composable RowScope.() -> Unit = {
    heading4(text = stringResource(R.string.close))
}

/**
 * The click handler is empty, so tapping the button in a preview does nothing.
 */
internal val roundedButtonLambda: @Composable () -> Unit = {
    Button(
        onClick = {
        },
        modifier = Modifier.padding(16.dp),
        shape = NBCRoundedButton.shape,
        colors = NBCRoundedButton.colors(),
        content = closeIconLambda
    )
}

internal val buttonSurfaceLambda: @Composable () -> Unit = {
    Surface(
        color = MaterialTheme.colorScheme.background,
        content = roundedButtonLambda
    )
}

internal val closeLabelLambda: @Composable RowScope.() -> Unit = {
    heading4(text = stringResource(R.string.close))
}

internal val closeRowLambda: @Composable RowScope.() -> Unit = {
    heading4(text = stringResource(R.string.close))
}

internal val buttonColumnLambda: @Composable () -> Unit = {
    Column {
        Button(
            onClick = {
            },
            modifier = Modifier.padding(16.dp),
            shape = NBCRoundedButton.shape,
            colors = NBCRoundedButton.colors(),
            content = closeLabelLambda
        )
        // Matches the button above except for shape and colors, which come from NBCBasicBlueButton
        // instead of NBCRoundedButton.
        Button(
            onClick = {
            },
            modifier = Modifier.padding(16.dp),
            shape = NBCBasicBlueButton.shape,
            colors = NBCBasicBlueButton.colors(),
            content = closeRowLambda
        )
    }
}

internal val buttonSurfacePreviewLambda: @Composable () -> Unit = {
    Surface(
        color = MaterialTheme.colorScheme.background,
        content = buttonColumnLambda
    )
}
