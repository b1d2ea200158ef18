/*
 * Composable entry points that hand their whole body to buttonSurfaceLambda and
 * buttonSurfacePreviewLambda.
 */
package com.cylara.news.ui.compose

import androidx.compose.runtime.Composable

@Composable
internal fun ButtonSurface() {
    buttonSurfaceLambda()
}

@Composable
internal fun ButtonSurfacePreview() {
    buttonSurfacePreviewLambda()
}
