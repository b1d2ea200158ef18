/*
 * Gson fills the two private fields by reflection. The getters are the only way to read them, and
 * each returns null when the JSON omits its key.
 */
package com.cylara.news.network.model

import com.google.gson.annotations.SerializedName

/**
 * One platform of a FastAvailableOn item: its name and the address of its logo.
 */
class SubItem {
    @SerializedName("name")
    private val name: String? = null

    @SerializedName("image")
    private val image: String? = null

    /**
     * The logo's address.
     */
    fun getImage(): String? = image

    /**
     * The platform's name.
     */
    fun getName(): String? = name
}
