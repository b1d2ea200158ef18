/*
 * Passes the ad SDK's callbacks on to the app: every event is logged, but only load success and
 * load failure reach each registered NBCAdListener, along with the adView this delegate was built
 * for. On failure, the SDK error code is first turned into a readable message for the debug log.
 */
package com.cylara.news.ads

import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.cylara.news.ui.view.NbcAdView
import timber.log.Timber

@StabilityInferred(parameters = 0)
class AdListenerDelegate(val adView: NbcAdView) : AdListener() {
  /**
   * Filled by callers. Entries are notified in insertion order on load and on failure, and no
   * method here removes them.
   */
  val listeners = ArrayList<NbcAdView.NBCAdListener>()
  override fun onAdClicked() {
    Timber.i("Ad Clicked")
  }

  override fun onAdClosed() {
    Timber.i("Ad Closed")
  }

  override fun onAdFailedToLoad(loadAdError: LoadAdError) {
    val message = loadAdError.toString()
    val code = loadAdError.code
    // Codes outside the six listed fall to the else branch, which keeps the raw number; for
    // example, code 99 logs "ERROR_CODE_UNKNOWN (99) - Unknown error."
    val errorMessage = when (code) {
      AdRequest.ERROR_CODE_INTERNAL_ERROR ->
        "Something happened internally; for instance, an invalid response " +
                "was received from the ad server."
      AdRequest.ERROR_CODE_INVALID_REQUEST ->
        "The ad request was invalid; for instance, the ad unit ID was incorrect."
      AdRequest.ERROR_CODE_MEDIATION_NO_FILL -> "The mediation adapter did not fill the ad request"
      AdRequest.ERROR_CODE_APP_ID_MISSING ->
        "The ad request was not made due to a missing app ID."
      AdRequest.ERROR_CODE_NETWORK_ERROR ->
        "The ad request was unsuccessful due to network connectivity."
      AdRequest.ERROR_CODE_NO_FILL -> "The ad request was successful, but no ad was returned due " +
              "to lack of ad inventory."
      else -> "ERROR_CODE_UNKNOWN ($code) - Unknown error."
    }
    Timber.d("Ad Failed to Load : %s, %s", message, errorMessage)
    // Listeners are told of the failure only after logging, and they receive the adView, not the
    // error.
    listeners.forEach { it.onAdFailed(adView) }
  }

  override fun onAdImpression() {
    Timber.i("Ad Impression")
  }

  override fun onAdLoaded() {
    Timber.i("Ad Loaded")
    listeners.forEach { it.onAdLoaded(adView) }
  }

  override fun onAdOpened() {
    Timber.i("Ad Opened")
  }
}
