/*
 * Named top and bottom hex color pairs for the current-conditions background gradient; toColors
 * returns them top first, which is how CurrentConditionsUIModel stores and draws them.
 */
package com.cylara.news.ui.weather.currentcondition

enum class ColorScheme(val top: String, val bottom:String) {
    DEFAULT("#999A9A","#999A9A"),
    DAY_DARK("#445163","#677588"),
    NIGHT_DARK("#1B2023","#3D4248"),
    DAY_CLOUDY("#668396","#414F63"),
    NIGHT_CLOUDY("#171E2E","#374658"),
    DAY_CLEAR("#1471B4","#3D95C5"),
    NIGHT_CLEAR("#0F1025","#242D4B"),
    DAY_HAZY("#035EAE","#1D81B9"),
    NIGHT_HAZY("#141629","#313C5B"),
    SMOKE("#949490","#5D5C5B"),
    SANDSTORM("#8F8579","#413B35");

    fun toColors(): List<String> = listOf(top, bottom)
}
