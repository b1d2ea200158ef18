package com.cylara.news.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A partner's branding of an item.
 */
@Parcelize
class PartnerBranding : Parcelable
