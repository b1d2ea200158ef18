package com.cylara.news.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cylara.news.ui.compose.text.heading3

/**
 * Shared by basicCardPreviewLambda, so changing the heading or its 16dp padding changes that
 * card's title too.
 */
internal val titleLambda: @Composable () -> Unit = {
    heading3(
        modifier = Modifier.padding(16.dp),
        text = "Title"
    )
}

internal val bodyLambda: @Composable ColumnScope.() -> Unit = {
    Text(
        "Body",
        modifier = Modifier.Companion.padding(16.dp)
    )
}

/**
 * Unlike basicCardContentLambda, this passes a header, so the two show the card with and without
 * it.
 */
internal val basicCardPreviewLambda: @Composable () -> Unit = {
    BasicCard(
        header = titleLambda,
        body = bodyLambda
    )
}

internal val cardBodyTextLambda: @Composable ColumnScope.() -> Unit = {
    Text(
        "Body",
        modifier = Modifier.Companion.padding(16.dp)
    )
}

/**
 * Passes only the body, so every other BasicCard parameter keeps its default.
 */
internal val basicCardContentLambda: @Composable () -> Unit = {
    BasicCard(body = cardBodyTextLambda)
}
