/*
 * Loads queued ads strictly one at a time. enqueueAds appends ads and starts a chain if none is
 * running. loadNextAd polls one ad, attaches a listener to its view and requests it, and that
 * listener's success or failure calls loadNextAd again until the queue is empty. Lifecycle events
 * pause, resume or clear the chain, and loading keeps a second chain from starting.
 */
package com.cylara.news.ads

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.cylara.news.ui.model.GoogleAd
import com.cylara.news.ui.view.NbcAdView
import java.util.LinkedList

@StabilityInferred(parameters = 0)
class GoogleAdDownloader : LifecycleObserver {
  val adQueue = LinkedList<GoogleAd>()
  private var paused = false
  var loading = false
    private set

  fun enqueueAds(ads: ArrayList<GoogleAd>) {
    adQueue.addAll(ads)
    if (!loading) loadNextAd()
  }

  fun loadNextAd() {
    // A pause stops the chain only at the next step: the request already in flight completes, then
    // loading and paused are both cleared, so a later resume restarts the chain.
    if (paused) {
      loading = false
      paused = false
      return
    }
    val nextAd = adQueue.poll()
    if (nextAd == null) {
      loading = false
      return
    }
    loading = true
    val adView = nextAd.nbcAdView
    // Load the ads one after another: continue with the next one once this one is done
    adView.addAdListener(object : NbcAdView.NBCAdListener {
      override fun onAdLoaded(view: NbcAdView) {
        loadNextAd()
      }

      override fun onAdFailed(view: NbcAdView) {
        loadNextAd()
      }
    })
    adView.requestAd()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun cancelAll() {
    // Drops only pending ads; a request already sent still calls back, finds the queue empty and
    // sets loading to false.
    adQueue.clear()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun pause() {
    paused = true
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun resume() {
    paused = false
    if (!loading) loadNextAd()
  }
}
