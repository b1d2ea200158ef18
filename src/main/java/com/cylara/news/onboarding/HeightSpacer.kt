/*
 * Offers a gap whose height is a plain Int turned into dp, so HeightSpacer(24) leaves 24 dp of
 * empty space.
 */
package com.cylara.news.onboarding

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A vertical gap of [height] dp between the items of a column.
 */
@Composable
fun HeightSpacer(height: Int) {
    Spacer(modifier = Modifier.height(height.dp))
}
