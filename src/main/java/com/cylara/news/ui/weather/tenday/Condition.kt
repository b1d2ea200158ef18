/*
 * Lists the kinds of condition card and whether each one spans extra grid rows or columns.
 */
package com.cylara.news.ui.weather.tenday

import com.cylara.news.utils.MarketUtils

enum class Condition(
    val spanVertical: Boolean = false,
    val spanHorizontal: Boolean = false)
{
    CONDTYPE_PRECIP(),
    CONDTYPE_FEELSLIKE(),
    CONDTYPE_SUNSET(spanHorizontal = true),
    /**
     * Evaluated once when the enum loads, so the tablet check stays fixed from then on.
     */
    CONDTYPE_AD(spanVertical = MarketUtils.isTabletDevice(), spanHorizontal = true),
    CONDTYPE_HUMIDITY(),
    CONDTYPE_WIND(),
    CONDTYPE_UV(),
    CONDTYPE_MOON(),
    ;

    companion object

}
