/*
 * Gson model for an item's asset block, made Parcelable by the Parcelize plugin; a key absent from
 * the JSON leaves its field null.
 */
package com.cylara.news.network.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Assets(
    @SerializedName(value = "partner_branding")val partnerBranding: PartnerBranding?,
    @SerializedName(value = "category_logo_on_dark")val categoryLogoOnDark: String?
) : Parcelable
