/*
 * Holds the shared Custom Tab package cache and adds a ref=app query parameter to URLs on the
 * app's own site before they are opened.
 */
package com.cylara.news.browser.customtab

import android.content.Context
import android.net.Uri
import com.nbcuni.telemundostation.tlmd48.R

object CustomTabsHelper {
    // Package of the browser chosen to show custom tabs; null until one is resolved.
    @JvmField
    var customTabPackage: String? = null

    @JvmStatic
    fun appendReferrer(uri: Uri, context: Context, builder: (Uri.Builder.() -> Unit)? = null): Uri {
        // Strips the scheme-and-www prefix from the base_url resource so that it can be compared
        // against a bare host.
        val baseHost = context.getString(R.string.base_url).replace("https://www.", "")
        return if (uri.host?.removePrefix("www.")?.startsWith(baseHost) == true) {
            // appendQueryParameter always adds a new pair, so a URL that already has ref gets a
            // second one. The optional builder runs after that, before build.
            Uri.parse(uri.toString())
                .buildUpon()
                .appendQueryParameter("ref", "app")
                .run { builder?.invoke(this); build() }
        } else uri
    }

}
