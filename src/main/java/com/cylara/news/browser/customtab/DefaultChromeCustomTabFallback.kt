/*
 * Opens a URL in the app's own BrowserActivity when no Custom Tab browser is available.
 */
package com.cylara.news.browser.customtab

import android.content.Context
import android.net.Uri
import com.cylara.news.browser.BrowserActivity

class DefaultChromeCustomTabFallback : CustomTabServiceController.ChromeCustomTabFallback {
    fun openInBrowserActivity(context: Context, uri: Uri) {
        context.startActivity(BrowserActivity.createIntent(
            context = context,
            url = uri.toString()
        ))
    }
}
