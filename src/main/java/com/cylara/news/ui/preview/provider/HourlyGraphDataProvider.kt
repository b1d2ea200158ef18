/*
 * Feeds an hourly graph preview a single list of four HourlyUiModel entries, labelled 12 PM
 * through 3 PM. The values getter builds the sequence anew on each read, and because the sequence
 * holds just one list, the preview tool renders one variant. Each entry carries imperial and
 * metric values side by side with their unit strings, so a preview can show either system without
 * converting. Wind, visibility and UTC offset stay constant, leaving temperature, icon and
 * precipitation as the fields that vary.
 */
package com.cylara.news.ui.preview.provider

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.cylara.news.ui.weather.hourly.HourlyUiModel

/**
 * Orders the entries by forecastTime, so a graph drawn in list order reads from 12 PM to 3 PM.
 * Imperial temperature falls 72.0, 70.0, 68.0, 65.0, a 7-degree drop that gives the curve a
 * visible slope, while icon codes step through 1, 4, 6 and 10 so each point shows a different
 * icon. Imperial precipitation maxima run 0.1, 0.0, 1.2 and 3.5, so the second hour exercises the
 * zero case and the last hour the largest value.
 */
class HourlyGraphDataProvider : PreviewParameterProvider<List<HourlyUiModel>> {
    /**
     * Returns a sequence of exactly one element; adding another listOf(...) would add a second
     * preview variant. The first two timestamps, 1704067269000 and 1704070869000, differ by
     * 3,600,000 ms, one hour, matching their 12 PM and 1 PM labels. utcOffset is 0.0 for every
     * entry, so the offset adds no shift to any timestamp. Wind is 12.5 mph and 20.1 km/h at a
     * 45-degree compass angle labelled NE in all four entries, and visibility is 6.2 mi and 10.0
     * km throughout, so these readouts stay the same across the graph.
     */
    override val values: Sequence<List<HourlyUiModel>>
        get() = sequenceOf(
                listOf(
                        HourlyUiModel(
                                temperatureImperialValue = 72.0,
                                temperatureImperialUnit = "°F",
                                temperatureMetricValue = 22.0,
                                temperatureMetricUnit = "°C",
                                iconCode = 1,
                                forecastTime = "12 PM",
                                utcOffset = 0.0,
                                timestamp = 1704067269000,
                                precipitationImperialMax = 0.1,
                                precipitationImperialUnit = "in",
                                precipitationMetricMax = 2.5,
                                precipitationMetricUnit = "mm",
                                visibilityImperialValue = 6.2,
                                visibilityImperialUnit = "mi",
                                visibilityMetricValue = 10.0,
                                visibilityMetricUnit = "km",
                                windSpeedImperialValue = 12.5,
                                windSpeedImperialUnit = "mph",
                                windSpeedMetricValue = 20.1,
                                windSpeedMetricUnit = "km/h",
                                windCompassAngle = 45,
                                windDirection = "NE"
                        ),
                        HourlyUiModel(
                                temperatureImperialValue = 70.0,
                                temperatureImperialUnit = "°F",
                                temperatureMetricValue = 22.0,
                                temperatureMetricUnit = "°C",
                                iconCode = 4,
                                forecastTime = "1 PM",
                                utcOffset = 0.0,
                                timestamp = 1704070869000,
                                precipitationImperialMax = 0.0,
                                precipitationImperialUnit = "in",
                                precipitationMetricMax = 0.0,
                                precipitationMetricUnit = "mm",
                                visibilityImperialValue = 6.2,
                                visibilityImperialUnit = "mi",
                                visibilityMetricValue = 10.0,
                                visibilityMetricUnit = "km",
                                windSpeedImperialValue = 12.5,
                                windSpeedImperialUnit = "mph",
                                windSpeedMetricValue = 20.1,
                                windSpeedMetricUnit = "km/h",
                                windCompassAngle = 45,
                                windDirection = "NE"
                        ),
                        HourlyUiModel(
                                temperatureImperialValue = 68.0,
                                temperatureImperialUnit = "°F",
                                temperatureMetricValue = 22.0,
                                temperatureMetricUnit = "°C",
                                iconCode = 6,
                                forecastTime = "2 PM",
                                utcOffset = 0.0,
                                timestamp = 1704067269000,
                                precipitationImperialMax = 1.2,
                                precipitationImperialUnit = "mm",
                                precipitationMetricMax = 0.25,
                                precipitationMetricUnit = "cm",
                                visibilityImperialValue = 6.2,
                                visibilityImperialUnit = "mi",
                                visibilityMetricValue = 10.0,
                                visibilityMetricUnit = "km",
                                windSpeedImperialValue = 12.5,
                                windSpeedImperialUnit = "mph",
                                windSpeedMetricValue = 20.1,
                                windSpeedMetricUnit = "km/h",
                                windCompassAngle = 45,
                                windDirection = "NE"
                        ),
                        HourlyUiModel(
                                temperatureImperialValue = 65.0,
                                temperatureImperialUnit = "°F",
                                temperatureMetricValue = 22.0,
                                temperatureMetricUnit = "°C",
                                iconCode = 10,
                                forecastTime = "3 PM",
                                utcOffset = 0.0,
                                timestamp = 1704067269000,
                                precipitationImperialMax = 3.5,
                                precipitationImperialUnit = "mm",
                                precipitationMetricMax = 0.35,
                                precipitationMetricUnit = "cm",
                                visibilityImperialValue = 6.2,
                                visibilityImperialUnit = "mi",
                                visibilityMetricValue = 10.0,
                                visibilityMetricUnit = "km",
                                windSpeedImperialValue = 12.5,
                                windSpeedImperialUnit = "mph",
                                windSpeedMetricValue = 20.1,
                                windSpeedMetricUnit = "km/h",
                                windCompassAngle = 45,
                                windDirection = "NE"
                        )
                )
        )
}
