/*
 * Reusable preview annotations: a 640 by 360 dp canvas, landscape or portrait, with a background.
 */
package com.cylara.news.ui.compose

import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Landscape", widthDp = 640, heightDp = 360, showBackground = true)
annotation class PreviewLandscape

@Preview(name = "Portrait", widthDp = 360, heightDp = 640, showBackground = true)
annotation class PreviewPortrait
