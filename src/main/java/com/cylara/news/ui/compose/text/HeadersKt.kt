package com.cylara.news.ui.compose.text

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.cylara.news.ui.compose.theme.heading1
import com.cylara.news.ui.compose.theme.heading2
import com.cylara.news.ui.compose.theme.heading3
import com.cylara.news.ui.compose.theme.subheading
import com.cylara.news.ui.compose.theme.labelBold
import com.cylara.news.ui.compose.theme.buttonText

/**
 * heading1 and heading3 set no maxLines or overflow, so long text wraps across as many lines as it
 * needs; heading2, heading4 and heading6 cut to one line ending in an ellipsis.
 */
@Composable
fun heading1(
    text: String,
    color: Color,
    modifier: Modifier,
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    style = MaterialTheme.typography.heading1
)

@Composable
fun heading2(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    overflow = TextOverflow.Ellipsis,
    maxLines = 1,
    style = MaterialTheme.typography.heading2
)

/**
 * Color.Unspecified makes Text take the color from the typography style or the surrounding content
 * color.
 */
@Composable
fun heading3(
    text: String,
    color: Color = Color.Unspecified,
    modifier: Modifier = Modifier,
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    style = MaterialTheme.typography.heading3
)

@Composable
fun heading4(
    text: String,
    color: Color = Color.Unspecified,
    modifier: Modifier = Modifier,
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    overflow = TextOverflow.Ellipsis,
    maxLines = 1,
    style = MaterialTheme.typography.subheading
)

/**
 * Only heading5 lets callers raise maxLines and set alignment; overflow stays Ellipsis, so
 * maxLines = 3 shows at most three lines with the last one ellipsized.
 */
@Composable
fun heading5(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    maxLines: Int = 1,
    textAlign: TextAlign = TextAlign.Start,
) = Text(
    text = text,
    modifier = modifier,
    color = color,
    overflow = TextOverflow.Ellipsis,
    maxLines = maxLines,
    textAlign = textAlign,
    style = MaterialTheme.typography.labelBold
)

/**
 * Modifier has no default here or in heading1, so every caller must pass one; here a null
 * modifier stands for the plain Modifier.
 */
@Composable
fun heading6(
    modifier: Modifier?,
    text: String,
    color: Color,
) = Text(
    text = text,
    modifier = modifier ?: Modifier,
    color = color,
    overflow = TextOverflow.Ellipsis,
    maxLines = 1,
    style = MaterialTheme.typography.buttonText
)
