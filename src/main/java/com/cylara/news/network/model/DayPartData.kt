/*
 * Holds one forecast period's values as Gson reads them from JSON, keyed by the @SerializedName
 * strings, with each property left null when its key is absent. Gson fills the fields by
 * reflection, so the null initialisers are only defaults and no constructor arguments are needed.
 * Only the public properties can be read from outside the class. The private ones still take part
 * in equals, hashCode and toString, which all cover the same thirty properties in matching order.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

class DayPartData {
    @SerializedName("daypartName")
    val dayPartName: String? = null


    /**
     * Kept as String, unlike the Int temperature. Gson's String adapter accepts a JSON string or
     * number here and stores its text unchanged, so callers must parse it before doing any
     * arithmetic.
     */
    @SerializedName("temperatureHeatIndex")
    val temperatureHeatIndex: String? = null

    @SerializedName("temperatureHeatIndexC")
    val temperatureHeatIndexC: String? = null

    @SerializedName("temperatureWindChill")
    val temperatureWindChill: String? = null

    @SerializedName("temperatureWindChillC")
    val temperatureWindChillC: String? = null

    @SerializedName("narrative")
    val narrative: String? = null

    @SerializedName("precipType")
    val precipType: String? = null


    /**
     * uvIndex is also a String, so a caller that compares or orders UV values must parse it first.
     */
    @SerializedName("uvIndex")
    val uvIndex: String? = null

    @SerializedName("uvDescription")
    val uvDescription: String? = null

    /**
     * From here the Int-typed fields are read by Gson as JSON numbers. A value that does not fit
     * an Int, such as a fractional number, makes parsing throw instead of leaving the field null.
     */
    @SerializedName("temperature")
    private var temperature: Int? = null
    @SerializedName("relativeHumidity")
    private var relativeHumidity: Int? = null
    @SerializedName("windPhrase")
    private var windPhrase: String? = null
    @SerializedName("windSpeed")
    private var windSpeed: String? = null
    @SerializedName("windDirection")
    private var windDirection: Int? = null
    @SerializedName("windDirectionCardinal")
    private var windDirectionCardinal: String? = null
    @SerializedName("dayOrNight")
    private var dayOrNight: String? = null
    @SerializedName("mappedIcon")
    private var mappedIcon: String? = null
    @SerializedName("wxPhraseShort")
    private var wxPhraseShort: String? = null
    @SerializedName("wxPhraseLong")
    private var wxPhraseLong: String? = null
    @SerializedName("cloudCover")
    private var cloudCover: Int? = null
    @SerializedName("iconCode")
    private var iconCode: Int? = null
    @SerializedName("iconCodeExtend")
    private var iconCodeExtend: Int? = null
    @SerializedName("qualifierCode")
    private var qualifierCode: String? = null

    @SerializedName("qualifierPhrase")
    private var qualifierPhrase: String? = null
    @SerializedName("precipChance")
    private var precipChance: Int? = null
    @SerializedName("thunderIndex")
    private var thunderIndex: Int? = null
    @SerializedName("thunderCategory")
    private var thunderCategory: String? = null
    /**
     * qpf and qpfSnow are the only Float fields, so fractional amounts survive parsing here where
     * the Int fields would reject them.
     */
    @SerializedName("qpf")
    private var qpf: Float? = null

    @SerializedName("qpfSnow")
    private var qpfSnow: Float? = null

    @SerializedName("snowRange")
    private var snowRange: String? = null


    /**
     * Compares all thirty properties one by one and returns false at the first mismatch. Two nulls
     * count as equal, and an instance of a subclass passes the is check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DayPartData) return false

        if (dayOrNight != other.dayOrNight) return false
        if (dayPartName != other.dayPartName) return false
        if (temperature != other.temperature) return false
        if (temperatureHeatIndex != other.temperatureHeatIndex) return false
        if (temperatureHeatIndexC != other.temperatureHeatIndexC) return false
        if (temperatureWindChill != other.temperatureWindChill) return false
        if (temperatureWindChillC != other.temperatureWindChillC) return false
        if (mappedIcon != other.mappedIcon) return false
        if (iconCode != other.iconCode) return false
        if (iconCodeExtend != other.iconCodeExtend) return false
        if (qualifierCode != other.qualifierCode) return false
        if (qualifierPhrase != other.qualifierPhrase) return false
        if (precipType != other.precipType) return false
        if (precipChance != other.precipChance) return false
        if (windSpeed != other.windSpeed) return false
        if (windDirection != other.windDirection) return false
        if (windDirectionCardinal != other.windDirectionCardinal) return false
        if (windPhrase != other.windPhrase) return false
        if (thunderIndex != other.thunderIndex) return false
        if (thunderCategory != other.thunderCategory) return false
        if (qpf != other.qpf) return false
        if (qpfSnow != other.qpfSnow) return false
        if (snowRange != other.snowRange) return false
        if (narrative != other.narrative) return false
        if (cloudCover != other.cloudCover) return false
        if (wxPhraseShort != other.wxPhraseShort) return false
        if (wxPhraseLong != other.wxPhraseLong) return false
        if (relativeHumidity != other.relativeHumidity) return false
        if (uvIndex != other.uvIndex) return false
        if (uvDescription != other.uvDescription) return false

        return true
    }

    /**
     * Combines the same properties in the same order as equals: at each step the running total is
     * multiplied by 31 and the next hash is added, with null adding 0 and Int fields adding their
     * own value. Example: null dayOrNight and dayPartName give 0, temperature 25 gives 31*0+25 =
     * 25, and a null temperatureHeatIndex then gives 31*25 = 775. The Int arithmetic wraps on
     * overflow instead of failing.
     */
    override fun hashCode(): Int {
        var result = dayOrNight?.hashCode() ?: 0
        result = 31 * result + (dayPartName?.hashCode() ?: 0)
        result = 31 * result + (temperature ?: 0)
        result = 31 * result + (temperatureHeatIndex?.hashCode() ?: 0)
        result = 31 * result + (temperatureHeatIndexC?.hashCode() ?: 0)
        result = 31 * result + (temperatureWindChill?.hashCode() ?: 0)
        result = 31 * result + (temperatureWindChillC?.hashCode() ?: 0)
        result = 31 * result + (mappedIcon?.hashCode() ?: 0)
        result = 31 * result + (iconCode ?: 0)
        result = 31 * result + (iconCodeExtend ?: 0)
        result = 31 * result + (qualifierCode?.hashCode() ?: 0)
        result = 31 * result + (qualifierPhrase?.hashCode() ?: 0)
        result = 31 * result + (precipType?.hashCode() ?: 0)
        result = 31 * result + (precipChance ?: 0)
        result = 31 * result + (windSpeed?.hashCode() ?: 0)
        result = 31 * result + (windDirection ?: 0)
        result = 31 * result + (windDirectionCardinal?.hashCode() ?: 0)
        result = 31 * result + (windPhrase?.hashCode() ?: 0)
        result = 31 * result + (thunderIndex ?: 0)
        result = 31 * result + (thunderCategory?.hashCode() ?: 0)
        // Float values hash through Float.hashCode, which is derived from the float's bit pattern
        // rather than its rounded value.
        result = 31 * result + (qpf?.hashCode() ?: 0)
        result = 31 * result + (qpfSnow?.hashCode() ?: 0)
        result = 31 * result + (snowRange?.hashCode() ?: 0)
        result = 31 * result + (narrative?.hashCode() ?: 0)
        result = 31 * result + (cloudCover ?: 0)
        result = 31 * result + (wxPhraseShort?.hashCode() ?: 0)
        result = 31 * result + (wxPhraseLong?.hashCode() ?: 0)
        result = 31 * result + (relativeHumidity ?: 0)
        result = 31 * result + (uvIndex?.hashCode() ?: 0)
        result = 31 * result + (uvDescription?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every property, private ones included, in the order used by hashCode. Null values
     * appear as the text null.
     */
    override fun toString(): String {
        return "DayPartData(dayOrNight=$dayOrNight, dayPartName=$dayPartName, temperature=$temperature, temperatureHeatIndex=$temperatureHeatIndex, temperatureHeatIndexC=$temperatureHeatIndexC, temperatureWindChill=$temperatureWindChill, temperatureWindChillC=$temperatureWindChillC, mappedIcon=$mappedIcon, iconCode=$iconCode, iconCodeExtend=$iconCodeExtend, qualifierCode=$qualifierCode, qualifierPhrase=$qualifierPhrase, precipType=$precipType, precipChance=$precipChance, windSpeed=$windSpeed, windDirection=$windDirection, windDirectionCardinal=$windDirectionCardinal, windPhrase=$windPhrase, thunderIndex=$thunderIndex, thunderCategory=$thunderCategory, qpf=$qpf, qpfSnow=$qpfSnow, snowRange=$snowRange, narrative=$narrative, cloudCover=$cloudCover, wxPhraseShort=$wxPhraseShort, wxPhraseLong=$wxPhraseLong, relativeHumidity=$relativeHumidity, uvIndex=$uvIndex, uvDescription=$uvDescription)"
    }
}
