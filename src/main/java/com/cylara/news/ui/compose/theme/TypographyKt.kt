/*
 * Declares the app's font families from bundled font resources and builds text styles from them.
 * Most styles are extension properties on Material3's Typography; one Typography instance
 * overrides two Material slots. Each extension getter builds a new TextStyle on every read and
 * ignores its receiver, so any Typography instance yields the same values. Only heading3 is
 * composable, because it pulls its text color from a color resource through the current Context;
 * the other styles leave color unspecified for the caller to set.
 */
package com.cylara.news.ui.compose.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.nbcuni.telemundostation.tlmd48.R

/**
 * A Font with no weight argument registers as FontWeight.Normal (400), so this family offers
 * weights 400, 500 and 700.
 */
val robotoFontFamily = FontFamily(
    Font(R.font.roboto_regular_normal),
    Font(R.font.roboto_medium_normal, FontWeight.Medium),
    Font(R.font.roboto_regular_bold, FontWeight.Bold)
)

/**
 * Only Normal and Bold faces exist; headlineLarge and titleSmall below both ask for Bold.
 */
val publicoFontFamily = FontFamily(
    Font(R.font.publico_headline_web_regular),
    Font(R.font.publico_headline_web_regular_bold, FontWeight.Bold)
)

/**
 * Six weights, from Normal to Black, are declared, but the styles in this file ask only for Bold
 * and Medium from this family.
 */
val arthouseFontFamily = FontFamily(
    Font(R.font.arthouse_owned_regular),
    Font(R.font.arthouse_owned_regular_bold, FontWeight.Bold),
    Font(R.font.arthouse_owned_black, FontWeight.Black),
    Font(R.font.arthouse_owned_ultra_bold_normal, FontWeight.ExtraBold),
    Font(R.font.arthouse_owned_medium_normal, FontWeight.Medium),
    Font(R.font.arthouse_owned_regular_semi_bold, FontWeight.SemiBold)
)

/**
 * Declares a single Medium face, the weight monoLabel requests.
 */
val robotoMonoFontFamily = FontFamily(
    Font(R.font.roboto_mono_medium, FontWeight.Medium)
)

/**
 * Line height equals the 32 sp font size, so wrapped headings get no extra leading.
 */
val Typography.heading1: TextStyle
    get() = TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = arthouseFontFamily,
        lineHeight = 32.sp,
    )

/**
 * Letter spacing of 0.48 sp is 2% of the 24 sp size, whereas the other spaced styles use 1% (for
 * example 0.14 sp at 14 sp).
 */
val Typography.heading2: TextStyle
    get() = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = arthouseFontFamily,
        lineHeight = 24.sp,
        letterSpacing = 0.48.sp
    )

val Typography.heading3: TextStyle
    /**
     * Must be composable because it reads LocalContext.current, and it resolves labelColorPrimary
     * with a null theme on every read.
     */
    @Composable
    get() {
        return TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = arthouseFontFamily,
            lineHeight = 24.sp,
            color = Color(LocalContext.current.resources.getColor(R.color.labelColorPrimary, null))
        )
    }

/**
 * includeFontPadding = true keeps Android's extra top and bottom font padding, making the text box
 * taller than the 18 sp line height; subheading uses the same setting.
 */
val Typography.buttonText: TextStyle
    get() = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = arthouseFontFamily,
        lineHeight = 18.sp,
        letterSpacing = 0.14.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

/**
 * Capitalized unlike the others: Material3's Typography has a bodyLarge member of its own, which
 * would hide an extension of that name.
 */
val Typography.BodyLarge: TextStyle
    get() = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = robotoFontFamily,
        lineHeight = 22.sp,
    )

val Typography.subtitle: TextStyle
    get() = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = robotoFontFamily,
        lineHeight = 20.sp,
        letterSpacing = 0.14.sp
    )

/**
 * Differs from subtitle only in its 16 sp size and its lack of letter spacing; both use Medium
 * Roboto on a 20 sp line height.
 */
val Typography.subtitle2: TextStyle
    get() = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = robotoFontFamily,
        lineHeight = 20.sp
    )

val Typography.subheading: TextStyle
    get() = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = arthouseFontFamily,
        lineHeight = 18.sp,
        letterSpacing = 0.14.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

val Typography.labelBold: TextStyle
    get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = arthouseFontFamily,
        lineHeight = 14.sp
    )

/**
 * Shares subtitle's 14 sp size and 20 sp line height, but with Normal weight and no letter
 * spacing.
 */
val Typography.bodyRegular: TextStyle
    get() = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = robotoFontFamily,
        lineHeight = 20.sp
    )

val Typography.caption: TextStyle
    get() = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.12.sp,
        fontFamily = robotoFontFamily,
        lineHeight = 18.sp,
    )

/**
 * Line height equals the 11 sp font size, so stacked lines get no extra leading.
 */
val Typography.monoLabel: TextStyle
    get() = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 0.11.sp,
        fontFamily = robotoMonoFontFamily,
        lineHeight = 11.sp
    )

/**
 * The smallest style here, at 10 sp on a 14 sp line height.
 */
val Typography.footnote: TextStyle
    get() = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = robotoFontFamily,
        lineHeight = 14.sp
    )

/**
 * The current temperature beside the condition icon; like heading1, line height equals font size.
 */
val Typography.CurrentConditionTemp: TextStyle
    get() = TextStyle(
        fontSize = 48.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = arthouseFontFamily,
        lineHeight = 48.sp
    )

/**
 * Overrides only headlineLarge and titleSmall with Publico; every other Material slot keeps
 * Material3's default, and none of the extension styles above are part of this instance.
 */
val typography = Typography(
    headlineLarge = TextStyle(
        fontFamily = publicoFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 30.sp,
        lineHeight = 32.sp
    ),
    titleSmall = TextStyle(
        fontFamily = publicoFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        lineHeight = 18.sp,
    )
)
