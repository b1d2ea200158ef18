/*
 * Forwards row visibility to each NbcWebView child of the frame layout. Each web view is resumed
 * when the row is attached to the window and paused when the row is detached.
 */
package com.cylara.news.adapter.viewholder

import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import com.cylara.news.shared.databinding.LayoutWebviewBinding
import com.cylara.news.ui.view.NbcWebView

class CustomHtmlViewHolder(
    val webViewBinding: LayoutWebviewBinding,
    private val htmlLifecycleOwner: LifecycleOwner?
) : BindingViewHolder(webViewBinding, htmlLifecycleOwner) {
    override fun onAttachedToWindow() {
        webViewBinding.frameLayout.children
            .filterIsInstance(NbcWebView::class.java)
            .forEach {
                it.onResume()
            }
    }

    override fun onDetachedFromWindow() {
        webViewBinding.frameLayout.children
            .filterIsInstance(NbcWebView::class.java)
            .forEach {
                it.onPause()
            }
    }
}
