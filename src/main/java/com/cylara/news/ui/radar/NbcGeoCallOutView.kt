package com.cylara.news.ui.radar

import android.view.View
import android.widget.FrameLayout
import com.wsi.mapcalloutsbasic.WSIMapGeoCalloutView
import com.wsi.mapsdk.map.WSIMapCalloutDetailProvider
import com.wsi.mapsdk.map.WSIMapCalloutDetailProvider.ChangeListener
import com.wsi.mapsdk.map.WSIMapCalloutInfoList
import com.wsi.mapsdk.map.WSIMapView
import com.wsi.mapsdk.map.WSIMapViewDelegate
import java.util.TimeZone

/**
 * WSIMapViewDelegate which is used to display Geo Callout View when fetched
 */
class NbcGeoCallOutView(private val container: FrameLayout) : WSIMapViewDelegate,
    ChangeListener {

    /* WSIMapView instance */
    private var mapView: WSIMapView? = null

    /* WSIMapCalloutView callout detail provider */
    private var calloutDetailProvider: WSIMapCalloutDetailProvider? = null

    /**
     * Set on every callout open and read again by detailsUpdated to rebuild the view.
     */
    private var calloutInfoList: WSIMapCalloutInfoList? = null

    /* LazyLoaded TimeZone */
    private val timeZone by lazy { TimeZone.getDefault() }

    /**
     * Always returns null and shows the callout in container itself, so the map gets no view to
     * position.
     */
    override fun onOpenGeoCalloutView(
        mapView: WSIMapView,
        calloutInfoList: WSIMapCalloutInfoList,
        userObject: Any?
    ): View? {
        // Store internally CalloutInfoList and mapView
        this.calloutInfoList = calloutInfoList
        // Kept so detailsUpdated can rebuild the callout after the fetch finishes.
        this.mapView = mapView

        // Cancel any ongoing callout fetch
        calloutDetailProvider?.cancel()
        // A fresh provider per open; the one before was cancelled, so its updates do not stack on
        // the new callout.
        calloutDetailProvider = WSIMapCalloutDetailProvider()
        // Fetch new Callout details with update listener
        calloutDetailProvider?.fetchDetailsFor(calloutInfoList, this)

        // Show the initial callout in the container; detailsUpdated() refreshes it
        val wsiMapGeoCalloutView = WSIMapGeoCalloutView(mapView, calloutInfoList, timeZone)
        // An empty callout view means no data, so nothing is added.
        if(wsiMapGeoCalloutView.childCount != 0) {
            container.addView(wsiMapGeoCalloutView)
        }



        return null
    }

    /**
     * Clears every child of container, including views detailsUpdated added.
     */
    override fun onDismissGeoCalloutView(view: View?, userObject: Any?) {
        // Stop any ongoing callout fetch so it does not add a view after dismissal
        calloutDetailProvider?.cancel()
        container.removeAllViews()
    }

    /**
     * Replaces the views in container with the refreshed one.
     */
    override fun detailsUpdated() {
        // Does nothing if no callout has been opened yet.
        val mapViewRoot = mapView ?: return
        /* Build refreshed Callout with updated Details. */
        val wsiMapGeoCalloutView = WSIMapGeoCalloutView(mapViewRoot, calloutInfoList, timeZone)

        // Treat case if Unified SDK could not fetch VIP callout data.
        // If no data, then don't send any view back or calloutView.getChilCount() will be == 0.
        if(wsiMapGeoCalloutView.childCount == 0) {
            return
        }
        // Posted so the add runs on the thread that owns container, since this listener may be
        // called from elsewhere.
        container.post {
            container.removeAllViews()
            container.addView(wsiMapGeoCalloutView)
        }
    }


}
