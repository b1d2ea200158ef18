/*
 * Ties a WSIMapView to an Android lifecycle: each lifecycle callback calls the map's matching
 * method, and while the owner is started this object is subscribed to the map's event bus so it
 * can report when the camera stops. mapView and cameraListener must be set before onStart, because
 * a null mapView turns every callback into a no-op. On destroy, release unsubscribes, stops and
 * detaches the map's managers and clears both references.
 */
package com.cylara.news.wsimap

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.weather.pangea.event.CameraChangedEvent
import com.weather.pangea.event.CameraIdledEvent
import com.weather.pangea.event.CameraMoveStartedEvent
import com.wsi.mapsdk.map.WSIMapView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WsiMapLifeCycleManager: DefaultLifecycleObserver {

    /**
     * Called only on CameraIdledEvent, that is, once camera movement has stopped.
     */
    var cameraListener : CameraListener? = null

    var mapView: WSIMapView? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraMoveStarted(event: CameraMoveStartedEvent?) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraMoveStopped(event: CameraIdledEvent?) {
        cameraListener?.onCameraChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraChanged(event: CameraChangedEvent?) {
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        mapView?.let {
            it.onStart()
            // This registration pairs with the unregister in onStop, so camera events arrive only
            // between start and stop.
            it.wsiMap.eventBus.register(this)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        mapView?.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        mapView?.onPause()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        mapView?.let {
            it.onStop()
            it.wsiMap.eventBus.unregister(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        release()
    }

    fun release() {
        mapView?.let {
            // onStop may already have unsubscribed, so this checks isRegistered first and only
            // unregisters while still subscribed.
            it.wsiMap.eventBus?.let { eventBus ->
                if (eventBus.isRegistered(this)) {
                    eventBus.unregister(this)
                }
            }
            // Pause and stop run again so that a direct call to release, outside the lifecycle,
            // still shuts the map down in order before onDestroy.
            it.onPause()
            it.onStop()
            it.setDataManager(null)
            it.setCalloutPresentation(null)
            it.radarStatusManager?.stop()
            it.smartRadarManager?.let { smartRadarManager ->
                smartRadarManager.setOnSmartRadarListener(null)
                smartRadarManager.isEnabled = false
                smartRadarManager.stop()
            }
            it.setDelegate(null)
            it.onDestroy()
        }
        // Clearing both references makes later lifecycle callbacks no-ops and drops the hold on
        // the view and the listener.
        cameraListener = null
        mapView = null
    }
}
