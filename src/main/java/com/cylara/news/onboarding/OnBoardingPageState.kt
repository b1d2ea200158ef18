package com.cylara.news.onboarding

/**
 * Represents the UI state for a single onboarding page.
 *
 * This data class holds all the information needed to render a specific onboarding screen,
 * such as background images, header text, descriptions, and the page number.
 *
 * @property backgroundImage The resource ID of the main background image for the page.
 * @property playerImage An optional image to be displayed on top of the background,
 * typically representing a player or a focal element.
 * @property pageNo The current page number in the sequence of onboarding screens.
 * @property header The resource ID of the string for the page's main title.
 * @property description The resource ID of the string for the page's descriptive text.
 */
data class OnBoardingPageState(
    val backgroundImage: Any,
    val playerImage: Any? = null,
    val pageNo: Int,
    val header : Int,
    val description : Int
)
