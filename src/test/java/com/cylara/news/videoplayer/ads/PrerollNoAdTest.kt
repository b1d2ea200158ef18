package com.cylara.news.videoplayer.ads

import android.app.Application
import android.content.Context
import android.media.MediaRouter
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.cylara.news.setStationMarket
import com.cylara.news.ui.view.NbcAdView
import com.cylara.news.ui.view.NbcAdView_GeneratedInjector
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import tv.freewheel.ad.AdResponse
import tv.freewheel.renderers.temporal.VideoAdView

/**
 * The video's preroll step: the preroll request goes through the FreeWheel stand-in, which answers with
 * no ad, so the preroll view reports FAILED (no impression) and takes itself off the player; the
 * player then goes on to the content.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class PrerollNoAdTest {

    /** An activity holding the view component the ad views inject from; it injects nothing. */
    class HostActivity : FragmentActivity(), GeneratedComponentManager<Any> {
        private val component = object : ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
            override fun viewComponentBuilder(): ViewComponentBuilder = object : ViewComponentBuilder {
                override fun view(view: View): ViewComponentBuilder = this
                override fun build(): ViewComponent = ViewInjector()
            }
        }

        override fun generatedComponent(): Any = component
    }

    class ViewInjector : ViewComponent, GeneratedComponent, NbcAdView_GeneratedInjector, NbcPrerollAdView_GeneratedInjector {
        override fun injectNbcAdView(view: NbcAdView) = Unit
        override fun injectNbcPrerollAdView(view: NbcPrerollAdView) = Unit
    }

    private class Recorder : NbcPrerollAdView.PrerollAdListener {
        val states = mutableListOf<PreRollState>()
        override fun onPreRollStateChanged(state: PreRollState) {
            states.add(state)
        }
        override fun onAdResponseReceived(adResponse: AdResponse) = Unit
        override fun onAdMuteChanged(isMuted: Boolean) = Unit
        override fun onMuteButtonChanged(isMuted: Boolean) = Unit
    }

    @Before
    fun market() {
        setStationMarket()
    }

    private fun config(hasPreroll: Boolean) = PrerollConfig(
        "news", "2001", 90_000L, hasPreroll, "77002", "app", "com.example", "no", 5.0, 15.0, "",
        FwConfig("https://demo.v.fwmrm.net/ad/g/1", 1, "1", 1, null, null)
    )

    private fun runPreroll(hasPreroll: Boolean): Pair<Recorder, FrameLayout> {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val adView = NbcPrerollAdView(activity)
        parent.addView(adView)
        val recorder = Recorder()
        adView.setAdConfig(config(hasPreroll))
        adView.setListener(recorder)
        PrerollPlayAdRunnable(adView, false, "/noticias/locales/", false, "", null, hasPreroll, "").run()
        val end = System.currentTimeMillis() + 20_000
        while (PreRollState.FAILED !in recorder.states && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return recorder to parent
    }

    @Test
    fun requestWithNoAdEndsThePrerollAndFreesThePlayer() {
        val (recorder, parent) = runPreroll(true)

        assertTrue(recorder.states.toString(), PreRollState.REQUESTED in recorder.states)
        assertEquals(PreRollState.FAILED, recorder.states.last())
        assertEquals(0, parent.childCount)
    }

    @Test
    fun contentWithoutPrerollSkipsTheRequest() {
        val (recorder, parent) = runPreroll(false)

        assertTrue(PreRollState.REQUESTED !in recorder.states)
        assertEquals(PreRollState.FAILED, recorder.states.last())
        assertEquals(0, parent.childCount)
        assertNull(parent.getChildAt(0))
    }

    @Test
    fun theCastRouteVolumeMutesThePlayingAd() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val adView = NbcPrerollAdView(activity)
        activity.setContentView(adView)
        adView.setAdConfig(config(true))
        PrerollPlayAdRunnable(adView, false, "/noticias/locales/", false, "", null, true, "").run()
        adView.addView(VideoAdView(activity))
        val router = activity.getSystemService(Context.MEDIA_ROUTER_SERVICE) as MediaRouter
        val route = router.createUserRoute(router.createRouteCategory("cast", false))
        route.setVolumeHandling(MediaRouter.RouteInfo.PLAYBACK_VOLUME_VARIABLE)

        route.setVolume(0)

        assertEquals(0f, adView.adVolume)
    }
}
