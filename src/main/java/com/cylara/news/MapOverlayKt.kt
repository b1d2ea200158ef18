/*
 * Builds the fixed catalog of map overlays, grouped into storm, traffic and alert categories. Each
 * OverlayCategory carries a title string resource and an ordered list of Overlay entries. Each
 * Overlay pairs a plain layer-name string with string resources for its label and description and
 * a drawable for its icon. The top-level property is built once and holds only constants, so
 * nothing in it changes at runtime.
 */
package com.cylara.news

import com.nbcuni.telemundostation.tlmd48.R

/**
 * Three categories hold eleven overlays in all: three storm, two traffic and six alert layers. The
 * order inside each listOf is the order any caller iterating the catalog sees, so reordering
 * entries reorders whatever is built from it. The wsiLayerName values are plain strings, so a
 * misspelled or wrongly cased name still compiles, while a missing string or drawable resource ID
 * fails the build.
 */
val overlayCategories = listOf(
    OverlayCategory(
        titleResId = R.string.wsi_OverlayStorm_category,
        overlay = listOf(
            Overlay(
                wsiLayerName = "StormTracks",
                displayName = R.string.wsi_OverlayStormTracks,
                description = R.string.wsi_OverlayStormTracksDescription,
                icon = R.drawable.ic_overlay_storm_track
            ),
            Overlay(
                wsiLayerName = "Lightning",
                displayName = R.string.wsi_OverlayLightning,
                description = R.string.wsi_OverlayLightningDescription,
                icon = R.drawable.ic_overlay_lightning
            ),
            Overlay(
                wsiLayerName = "TropicalTracks",
                displayName = R.string.wsi_OverlayTropicalTrack,
                description = R.string.wsi_OverlayTropicalTrackDescription,
                icon = R.drawable.ic_overlay_tropical_track
            ),
        )
    ),
    OverlayCategory(
        titleResId = R.string.wsi_OverlayTraffic_category,
        overlay = listOf(
            Overlay(
                wsiLayerName = "TrafficFlows",
                displayName = R.string.wsi_OverlayTrafficFlows,
                description = R.string.wsi_OverlayTrafficFlowsDescription,
                icon = R.drawable.ic_overlay_traffic_flow
            ),
            Overlay(
                wsiLayerName = "TrafficIncidents",
                displayName = R.string.wsi_OverlayTrafficIncidents,
                description = R.string.wsi_OverlayTrafficIncidentsDescription,
                icon = R.drawable.ic_overlay_traffic_incident
            )
        )
    ),
    OverlayCategory(
        titleResId = R.string.wsi_OverlayAlert_category,
        overlay = listOf(
            Overlay(
                wsiLayerName = "WeatherAlertsMarine",
                displayName = R.string.wsi_OverlayWeatherAlertsMarine,
                description = R.string.wsi_OverlayWeatherAlertsMarineDescription,
                icon = R.drawable.ic_alerts_marine
            ),
            Overlay(
                wsiLayerName = "WeatherAlertsFlood",
                displayName = R.string.wsi_OverlayWeatherAlertsFlood,
                description = R.string.wsi_OverlayWeatherAlertsFloodDescription,
                icon = R.drawable.ic_alerts_flood
            ),
            Overlay(
                wsiLayerName = "WeatherAlertsOther",
                displayName = R.string.wsi_OverlayWeatherAlertsOther,
                description = R.string.wsi_OverlayWeatherAlertsOtherDescription,
                icon = R.drawable.ic_alerts_others
            ),
            Overlay(
                wsiLayerName = "WeatherAlertsSevere",
                displayName = R.string.wsi_OverlayWeatherAlertsSevere,
                description = R.string.wsi_OverlayWeatherAlertsSevereDescription,
                icon = R.drawable.ic_alerts_severe
            ),
            Overlay(
                wsiLayerName = "WeatherAlertsTropical",
                displayName = R.string.wsi_OverlayWeatherAlertsTropical,
                description = R.string.wsi_OverlayWeatherAlertsTropicalDescription,
                icon = R.drawable.ic_alerts_tropical
            ),
            Overlay(
                wsiLayerName = "WeatherAlertsWinter",
                displayName = R.string.wsi_OverlayWeatherAlertsWinter,
                description = R.string.wsi_OverlayWeatherAlertsWinterDescription,
                icon = R.drawable.ic_alerts_winter
            )
        )
    )
)
