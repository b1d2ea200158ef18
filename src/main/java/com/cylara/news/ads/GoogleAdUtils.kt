/*
 * Replaces each Ads entry of a display list in place with a GoogleAd, which pairs that config with
 * a new NbcAdView configured from it. Other items stay where they are, and no ad is requested
 * here.
 */
package com.cylara.news.ads

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.cylara.news.ui.model.Ads
import com.cylara.news.ui.model.GoogleAd
import com.cylara.news.ui.model.ListItemModel
import com.cylara.news.ui.view.NbcAdView

@StabilityInferred(parameters = 1)
object GoogleAdUtils {
  fun createAdViews(context: Context, displayItems: MutableList<ListItemModel>) {
    for (i in displayItems.indices) {
      val model = displayItems[i]
      if (model is Ads) displayItems[i] = createGoogleAd(context, model)
    }
  }

  fun createGoogleAd(context: Context, ads: Ads): GoogleAd {
    val adView = NbcAdView(context)
    adView.setAdConfig(ads)
    return GoogleAd(ads, adView)
  }
}
