/*
 * Lets a WebView page put a view, such as a fullscreen video, over the whole activity window and
 * take it down again. It reports each change through onFullScreenChanged. Only one view is shown
 * at a time, and the stored view and callback are the state that onShowCustomView and
 * onHideCustomView share.
 */
package com.cylara.news.browser

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout

/**
 * Shows a web page's fullscreen embed (a video) over the activity's content and reports whether
 * it is in fullscreen; hiding it through customViewCallback returns to the page.
 */
class NbcEmbedWebChromeClient(
    private val activity: Activity,
    private val onFullScreenChanged: (Boolean) -> Unit
) : WebChromeClient() {

    /**
     * Non-null exactly while a custom view is shown: set in onShowCustomView and cleared in
     * onHideCustomView.
     */
    var customViewCallback: CustomViewCallback? = null
        private set
    private var customView: View? = null

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // A second request while a view is already up is refused at once through its own callback,
        // and the view already shown stays in place.
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }
        customView = view
        customViewCallback = callback
        (activity.window.decorView as ViewGroup).addView(
            view,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        onFullScreenChanged(true)
    }

    override fun onHideCustomView() {
        // When nothing is shown there is nothing to remove, and no fullscreen change is reported.
        val view = customView ?: return
        (activity.window.decorView as ViewGroup).removeView(view)
        customView = null
        customViewCallback = null
        onFullScreenChanged(false)
    }
}
