/*
 * Wraps caller content in a full-width Material 3 card, stacking an optional header, an optional
 * divider and the body top to bottom in one column. A shared divider composable takes its line
 * colour from the theme's colour local. Two sample composables show the card inside the app theme,
 * one with outlined and one with elevated card colours.
 */
package com.cylara.news.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.theme.LocalNBCUColors
import com.cylara.news.ui.compose.theme.NBCULTheme

/**
 * The elevation value is passed only to RoundedCornerShape, so it sets the corner radius; with the
 * default 8.dp each corner is rounded by 8.dp.
 */
@Composable
fun BasicCard(
    modifier: Modifier = Modifier,
    elevation: Dp = 8.dp,
    header: (@Composable () -> Unit)? = null,
    showDivider: Boolean = false,
    colors: CardColors = CardDefaults.outlinedCardColors(
        contentColor = MaterialTheme.colorScheme.onPrimary,
    ),
    body: @Composable ColumnScope.() -> Unit,
) = Card(
    modifier = modifier.fillMaxWidth(),
    colors = colors,
    shape = RoundedCornerShape(elevation),
) {
    Column(verticalArrangement = Arrangement.Top) {
        header?.let {
            it.invoke()

            // The divider is drawn only when a header exists, so showDivider has no effect on a
            // card without a header.
            if (showDivider) {
                NBCBasicHorizontalDivider(Modifier.padding(horizontal = 16.dp))
            }
        }

        body()
    }
}

@Composable
fun NBCBasicHorizontalDivider(
    modifier: Modifier = Modifier,
) {
    // The colour is read from the composition local, so it follows whichever theme wraps the call.
    HorizontalDivider(
        modifier = modifier,
        color = LocalNBCUColors.current.greyscale003
    )
}

@Composable
fun Card() {
    NBCULTheme {
        BasicCard(header = { Text("Address" )}) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)) {
                Text(text = "100 Sample Street, Example City" )
            }
        }
    }
}

@Composable
fun Card2() {
    NBCULTheme(darkTheme = false)  {
        BasicCard(header = { Text("Address" )}, colors = CardDefaults.elevatedCardColors()) {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)) {
                Text(text = "100 Sample Street, Example City" )
            }
        }
    }
}
