/*
 * Holds the forecast screen's state in one mutable object. Each field is set on its own and stays
 * null until set, except the ten-day list, which starts empty. Equality, hashing and the string
 * form are written by hand over all nine fields, so two instances with equal contents compare
 * equal and hash alike.
 */
package com.cylara.news.ui.forecast

import com.cylara.news.model.Article
import com.cylara.news.model.GalleryUiModel
import com.cylara.news.network.model.MeetTheTeam
import com.cylara.news.network.model.Meta
import com.cylara.news.ui.weather.alerts.WeatherAlertsUIModel
import com.cylara.news.ui.weather.currentcondition.CurrentConditionsUIModel
import com.cylara.news.ui.weather.hourly.HourlyUiModel
import com.cylara.news.ui.weather.tenday.TenDayVM
import com.cylara.news.ui.weather.video.VideoUiModel

/**
 * Model which is passed around in views that hold current forecast UI state.
 */
class ForecastUiModel {
    var currentConditionsUIModel: CurrentConditionsUIModel? = null
    var weatherAlerts: WeatherAlertsUIModel? = null
    var hourlyUiModels: List<HourlyUiModel>? = null
    /**
     * Unlike the other fields this one is never null, so hashCode uses it without a null fallback.
     */
    var tenDayConditionVM: List<TenDayVM> = emptyList()
    var videoForecast: VideoUiModel? = null
    var breakingContent: Article? = null
    var mapGallery: GalleryUiModel? = null
    var meetTheTeam: MeetTheTeam? = null
    var meta: Meta? = null

    /**
     * Compares field by field using each field's own equals. Because every field is a var, the
     * result reflects the values held at the moment of the call.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForecastUiModel) return false

        if (currentConditionsUIModel != other.currentConditionsUIModel) return false
        if (weatherAlerts != other.weatherAlerts) return false
        if (hourlyUiModels != other.hourlyUiModels) return false
        if (tenDayConditionVM != other.tenDayConditionVM) return false
        if (videoForecast != other.videoForecast) return false
        if (breakingContent != other.breakingContent) return false
        if (mapGallery != other.mapGallery) return false
        if (meetTheTeam != other.meetTheTeam) return false
        if (meta != other.meta) return false
        return true
    }

    /**
     * Combines the fields in declaration order with the usual multiply-by-31 scheme, counting a
     * null field as 0. On a fresh instance every nullable field counts as 0 and the empty list
     * hashes to 1. The result is therefore 1 multiplied by 31 five times, which is 28629151.
     */
    override fun hashCode(): Int {
        var result = currentConditionsUIModel?.hashCode() ?: 0
        result = 31 * result + (weatherAlerts?.hashCode() ?: 0)
        result = 31 * result + (hourlyUiModels?.hashCode() ?: 0)
        result = 31 * result + tenDayConditionVM.hashCode()
        result = 31 * result + (videoForecast?.hashCode() ?: 0)
        result = 31 * result + (breakingContent?.hashCode() ?: 0)
        result = 31 * result + (mapGallery?.hashCode() ?: 0)
        result = 31 * result + (meetTheTeam?.hashCode() ?: 0)
        result = 31 * result + (meta?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the fields in declaration order, each through its own string form.
     */
    override fun toString(): String {
        return "ForecastUiModel(" +
                "currentConditionsUIModel=$currentConditionsUIModel, " +
                "weatherAlerts=$weatherAlerts, " +
                "hourlyUiModels=$hourlyUiModels, " +
                "tenDayConditionVM=$tenDayConditionVM, " +
                "videoForecast=$videoForecast, " +
                "breakingContent=$breakingContent, " +
                "mapGallery=$mapGallery, "+
                "meetTheTeam=$meetTheTeam, "+
                "meta=$meta)"
    }
}
