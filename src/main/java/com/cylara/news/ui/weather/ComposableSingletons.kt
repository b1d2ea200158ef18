/*
 * Holds one shared composable wrapper for each WeatherShimmerContent singleton. Each wrapper is
 * built once, when the file's top-level values are first initialized, by passing that singleton's
 * INSTANCE to composableLambdaInstance, so every caller reuses the same wrapper instead of
 * creating a new lambda on each composition. Each call passes false as the tracked flag and pairs
 * its block with its own integer key.
 */
package com.cylara.news.ui.weather

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The integer is the key the Compose runtime associates with this lambda, so each wrapper here has
 * a different one; reusing an existing key for a new entry would give two lambdas the same
 * identity.
 */
val weatherShimmerContent1 =
    composableLambdaInstance(230348974, false, WeatherShimmerContent1.INSTANCE)

val weatherShimmerContent12 =
    composableLambdaInstance(726829864, false, WeatherShimmerContent12.INSTANCE)

val weatherShimmerContent20 =
    composableLambdaInstance(736285474, false, WeatherShimmerContent20.INSTANCE)

val weatherShimmerContent21 =
    composableLambdaInstance(1550230292, false, WeatherShimmerContent21.INSTANCE)

val weatherShimmerContent22 =
    composableLambdaInstance(-282803742, false, WeatherShimmerContent22.INSTANCE)

val weatherShimmerContent23 =
    composableLambdaInstance(-1137692120, false, WeatherShimmerContent23.INSTANCE)

val weatherShimmerContent24 =
    composableLambdaInstance(-554181394, false, WeatherShimmerContent24.INSTANCE)

val weatherShimmerContent25 =
    composableLambdaInstance(1329416118, false, WeatherShimmerContent25.INSTANCE)

val weatherShimmerContent26 =
    composableLambdaInstance(1363355053, false, WeatherShimmerContent26.INSTANCE)

/**
 * Top-level values initialize in declaration order, not in the order of their numeric suffixes, so
 * this one is built after the 20 to 26 group.
 */
val weatherShimmerContent2 =
    composableLambdaInstance(-166421566, false, WeatherShimmerContent2.INSTANCE)

val weatherShimmerContent3 =
    composableLambdaInstance(1530702879, false, WeatherShimmerContent3.INSTANCE)

val weatherShimmerContent4 =
    composableLambdaInstance(-1745188984, false, WeatherShimmerContent4.INSTANCE)

val weatherShimmerContent5 =
    composableLambdaInstance(-1906176959, false, WeatherShimmerContent5.INSTANCE)

val weatherShimmerContent6 =
    composableLambdaInstance(223988826, false, WeatherShimmerContent6.INSTANCE)

val weatherShimmerContent7 =
    composableLambdaInstance(-534992300, false, WeatherShimmerContent7.INSTANCE)

val weatherShimmerContent8 =
    composableLambdaInstance(287993468, false, WeatherShimmerContent8.INSTANCE)

val weatherShimmerContent9 =
    composableLambdaInstance(-418943423, false, WeatherShimmerContent9.INSTANCE)

val weatherShimmerContent10 =
    composableLambdaInstance(-1914781107, false, WeatherShimmerContent10.INSTANCE)

val weatherShimmerContent11 =
    composableLambdaInstance(-1978442722, false, WeatherShimmerContent11.INSTANCE)

val weatherShimmerContent13 =
    composableLambdaInstance(-1807679543, false, WeatherShimmerContent13.INSTANCE)

val weatherShimmerContent14 =
    composableLambdaInstance(1702997422, false, WeatherShimmerContent14.INSTANCE)

val weatherShimmerContent15 =
    composableLambdaInstance(898569270, false, WeatherShimmerContent15.INSTANCE)

val weatherShimmerContent16 =
    composableLambdaInstance(-1805284449, false, WeatherShimmerContent16.INSTANCE)

val weatherShimmerContent17 =
    composableLambdaInstance(1680195390, false, WeatherShimmerContent17.INSTANCE)

val weatherShimmerContent18 =
    composableLambdaInstance(-996767581, false, WeatherShimmerContent18.INSTANCE)

/**
 * Any new shimmer piece would follow the same pattern: its singleton's INSTANCE, false for the
 * tracked flag, and a key not used above.
 */
val weatherShimmerContent19 =
    composableLambdaInstance(-1700470333, false, WeatherShimmerContent19.INSTANCE)
