/*
 * Room entity keyed by placeId that stores a saved place's coordinates, naming, sort order, alert
 * toggles and status flags, and is parcelable. Helpers build its display label, test whether any
 * alert is on and match two fixed place ids.
 */
package com.cylara.news.model.room

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Three properties use other column names: sortOrder is stored as position, isNwsAlertOn as
 * isNWSAlertOn and lastUpdatedMillis as addedWhen.
 */
@Entity
@Parcelize
data class Location(
    @PrimaryKey
    val placeId: String,
    @ColumnInfo(name = "position")
    var sortOrder: Int,
    var latitude: Double,
    var longitude: Double,
    var name: String,
    var postalCode: String,
    val countryCode: String,
    var state: String,
    @ColumnInfo(name = "isNWSAlertOn")
    var isNwsAlertOn: Boolean,
    var isLightningAlertOn: Boolean,
    var isPrecipitationAlertOn: Boolean,
    var isSelected: Boolean,
    val isEnabled: Boolean,
    val canDelete: Boolean,
    var locationType: String,
    @ColumnInfo(name = "addedWhen")
    var lastUpdatedMillis: Long
) : Parcelable {
    /**
     * Other names callers read for the properties above; none of them is a column of its own.
     */
    val isFireWeatherAlertOn: Boolean get() = isSelected
    val isFloodAlertOn: Boolean get() = isEnabled

    /**
     * An empty state yields just the name, "Springfield"; otherwise the state is appended, as
     * "Springfield, IL".
     */
    fun getDisplayName() = if (state.isEmpty()) this.name else "${this.name}, ${this.state}"

    /**
     * Only the NWS, lightning and precipitation flags count here.
     */
    fun hasAnyAlertOn() = this.isNwsAlertOn ||
            this.isLightningAlertOn ||
            this.isPrecipitationAlertOn

    override fun toString(): String {
        // Prints only the name and the three alert flags in place of the data class's full default
        // output.
        return "Location(name='$name', isNWSAlertOn=$isNwsAlertOn, isLightningAlertOn=$isLightningAlertOn, isPrecipitationAlertOn=$isPrecipitationAlertOn)"
    }

    companion object
}

/**
 * Compares placeId exactly with a fixed string; no other field is checked.
 */
fun Location.isTwcLocation1() = this.placeId == "TwcLocation 1"

fun Location.isTwcLocation2() = this.placeId == "TwcLocation 2"
