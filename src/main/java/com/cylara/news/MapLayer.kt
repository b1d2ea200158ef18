/*
 * Defines a fixed, ordered catalogue of map layer categories. Each category has a title resource
 * and a list of layers. Each layer carries a WSI layer name plus display-name, description and
 * icon resources. The six categories hold three temperature layers, four radar layers, and one
 * layer each for satellite, road weather, snowfall and wind speed, eleven layers in all.
 */
package com.cylara.news

import com.nbcuni.telemundostation.tlmd48.R

/**
 * The list and its `Layer` instances are built once and shared by every reader. Any value stored
 * in a layer's mutable `wsiMapLayer` is therefore seen everywhere this list is used. Two radar
 * entries share the WSI name "Radar" and differ only in their resources. They are unequal as data
 * classes, but a lookup by `wsiLayerName` alone cannot tell them apart.
 */
val categories = listOf(
    LayerCategory(
        R.string.wsi_LayerTemperature_category,
        listOf(
            Layer(
                "Temperature",
                R.string.wsi_LayerTemperature_name,
                R.string.wsi_LayerTemperature_description,
                R.drawable.ic_layer_temperature
            ),
            Layer(
                "TemperatureWater",
                R.string.wsi_LayerTemperatureWater_name,
                R.string.wsi_LayerTemperatureWater_description,
                R.drawable.ic_layer_temperaturewater
            ),
            Layer(
                "TemperatureLand",
                R.string.wsi_LayerTemperatureLand_name,
                R.string.wsi_LayerTemperatureLand_description,
                R.drawable.ic_layer_temperatureland
            ),
        )
    ),
    LayerCategory(
        R.string.wsi_LayerRadar_category,
        listOf(
            Layer(
                "Radar",
                R.string.wsi_LayerSmartRadar_name,
                R.string.wsi_LayerSmartRadar_description,
                R.drawable.ic_layer_smart_radar
            ),
            Layer(
                "Radar",
                R.string.wsi_LayerRadar_name,
                R.string.wsi_LayerRadar_description,
                R.drawable.ic_layer_radar
            ),
            Layer(
                "RadarSmooth",
                R.string.wsi_LayerRadarSmooth_name,
                R.string.wsi_LayerRadarSmooth_description,
                R.drawable.ic_layer_radarsmooth
            ),
            Layer(
                "RadarOverSatellite",
                R.string.wsi_LayerRadarOverSatellite_name,
                R.string.wsi_LayerRadarOverSatellite_description,
                R.drawable.ic_layer_radaroversatellite
            )
        )
    ),
    LayerCategory(
        R.string.wsi_LayerSatellite_category, listOf(
            Layer(
                "Satellite",
                R.string.wsi_LayerSatellite_name,
                R.string.wsi_LayerSatellite_description,
                R.drawable.ic_layer_satellite
            )
        )
    ),
    LayerCategory(
        R.string.wsi_LayerRoadWeather_category, listOf(
            Layer(
                "RoadWeather",
                R.string.wsi_LayerRoadWeather_name,
                R.string.wsi_LayerRoadWeather_description,
                R.drawable.ic_layer_roadweather
            )
        )
    ),
    LayerCategory(
        R.string.wsi_LayerSnowfall_category, listOf(
            Layer(
                "Snowfall",
                R.string.wsi_LayerSnowfall_name,
                R.string.wsi_LayerSnowfall_description,
                R.drawable.ic_layer_snowfall
            )
        )
    ),
    LayerCategory(
        R.string.wsi_LayerWindSpeed_category, listOf(
            Layer(
                "WindSpeed",
                R.string.wsi_LayerWindSpeed_name,
                R.string.wsi_LayerWindSpeed_description,
                R.drawable.ic_layer_windspeed
            )
        )
    )
)
