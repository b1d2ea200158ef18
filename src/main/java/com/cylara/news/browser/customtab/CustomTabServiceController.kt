/*
 * Picks an installed browser to show a Custom Tab and opens the URL there, or falls back to the
 * in-app browser activity when no browser qualifies. launch caches the chosen package in
 * CustomTabsHelper.customTabPackage, which is shared across the process. While that value stays
 * null, every call repeats the package-manager scan. The scan keeps apps that handle a generic
 * http VIEW intent and also expose the custom tabs service. It then picks one by how many there
 * are, by the default handler, and finally by a fixed preference list. The chosen package is set
 * on the intent before launchUrl, and the URL first goes through CustomTabsHelper.appendReferrer.
 */
package com.cylara.news.browser.customtab

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import androidx.browser.customtabs.CustomTabsIntent
import timber.log.Timber

class CustomTabServiceController(
) : ServiceConnectionCallback {

    companion object {
        @JvmStatic
        fun launch(
            controller: CustomTabServiceController,
            context: Context,
            customTabsIntent: CustomTabsIntent,
            uri: Uri
        ) {
            val fallback = DefaultChromeCustomTabFallback()
            // The scan runs only while no package is cached, so a successful pick is reused for
            // later launches.
            if (CustomTabsHelper.customTabPackage == null) {
                val pm = context.packageManager
                // Get default VIEW intent handler.
                val activityIntent = Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"))
                val defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0)
                var defaultViewHandlerPackageName: String? = null
                if (defaultViewHandlerInfo != null) {
                    defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName
                }

                // Get all apps that can handle VIEW intents.
                val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)
                // An app counts as a candidate only if it handles the VIEW intent and also
                // resolves the custom tabs service action in its own package.
                val packagesSupportingCustomTabs: ArrayList<String?> = ArrayList<String?>()
                for (info in resolvedActivityList) {
                    val serviceIntent = Intent()
                    serviceIntent.setAction("android.support.customtabs.action.CustomTabsService")
                    serviceIntent.setPackage(info.activityInfo.packageName)
                    if (pm.resolveService(serviceIntent, 0) != null) {
                        packagesSupportingCustomTabs.add(info.activityInfo.packageName)
                    }
                }

                // Now packagesSupportingCustomTabs contains all apps that can handle both VIEW intents
                // and service calls.
                if (packagesSupportingCustomTabs.isEmpty()) {
                    // With no candidates the cache stays null, so the next launch scans again.
                    CustomTabsHelper.customTabPackage = null
                } else if (packagesSupportingCustomTabs.size == 1) {
                    // A single candidate is used even when the default VIEW handler is a different
                    // app.
                    CustomTabsHelper.customTabPackage = packagesSupportingCustomTabs[0]
                } else if (!TextUtils.isEmpty(defaultViewHandlerPackageName) && !hasSpecializedHandlerIntents(
                        context,
                        activityIntent
                    ) && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)
                ) {
                    // The default handler wins only if it is non-empty, is a candidate, and no app
                    // declares a VIEW filter with both hosts and paths for the probe intent.
                    CustomTabsHelper.customTabPackage = defaultViewHandlerPackageName
                } else {
                    // Otherwise the fixed names are tried in order; if none is installed, the
                    // value stays null and the URL goes to the fallback.
                    if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
                        CustomTabsHelper.customTabPackage = "com.android.chrome"
                    } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
                        CustomTabsHelper.customTabPackage = "com.chrome.beta"
                    } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
                        CustomTabsHelper.customTabPackage = "com.chrome.dev"
                    } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
                        CustomTabsHelper.customTabPackage = "com.google.android.apps.chrome"
                    }
                }
            }
            var packageName: String? = CustomTabsHelper.customTabPackage
            // A null package means no browser qualified, so the Custom Tab intent is not used.
            if (packageName == null) {
                // No browser supports custom tabs; open the URL in the in-app browser.
                fallback.openInBrowserActivity(context, uri)
            } else {
                val customTabIntent: Intent = customTabsIntent.intent
                // customTabsIntent.intent is the same Intent that launchUrl starts, so setting the
                // package here pins the launch to that browser.
                customTabIntent.setPackage(packageName) // Open the URL in the chosen browser.
                customTabsIntent.launchUrl(context, CustomTabsHelper.appendReferrer(uri, context, null)) //Launch the url given a CustomTabsIntent.
            }
        }

        // Whether some app has a VIEW filter for specific hosts and paths matching the intent.
        private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
            try {
                // GET_RESOLVED_FILTER is required, because without it resolveInfo.filter is not
                // filled in and every handler would be skipped.
                val handlers = context.packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
                if (handlers.size == 0) {
                    return false
                }
                for (resolveInfo in handlers) {
                    val filter = resolveInfo.filter ?: continue
                    // A filter counts as specialized only if it has at least one data authority
                    // and at least one data path; host-only or path-only filters are ignored.
                    if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue
                    if (resolveInfo.activityInfo == null) continue
                    return true
                }
            } catch (e: RuntimeException) {
                // Any RuntimeException from the package manager is logged, and the method returns
                // false as if no specialized handler exists.
                Timber.d("Runtime exception while getting specialized handlers")
            }
            return false
        }

    }

    interface ConnectionCallback {
    }

    interface ChromeCustomTabFallback {
    }

}
