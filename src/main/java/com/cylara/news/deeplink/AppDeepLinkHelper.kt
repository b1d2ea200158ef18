/*
 * Routes incoming Uris and article taps to screens. dispatchDeepLink handles tel and mailto itself
 * and sorts every other non-file Uri into an AppDeepLinkAction for the listener, testing the app's
 * scheme from the market_scheme string resource before http. openArticle and openDetailByContentId
 * start activities named by class-name strings. navigateToSection moves a NavController to the
 * section destination with an id cut from a Uri string.
 */
package com.cylara.news.deeplink

import android.app.Activity
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.TelephonyManager
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.MailTo
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import com.cylara.news.browser.BrowserActivity
import com.cylara.news.browser.customtab.CustomTabServiceController
import com.cylara.news.model.Article
import com.nbcuni.telemundostation.tlmd48.R
import timber.log.Timber

object AppDeepLinkHelper {
    /**
     * @param uri the Uri to dispatch. A 'tel' Uri opens the dialer and a 'mailto' Uri the mail
     * client; any other scheme except 'file' is passed to [listener]. 'file' and empty schemes
     * are ignored.
     */
    fun dispatchDeepLink(
        context: Context,
        uri: Uri,
        listener: AppDeepLinkListener
    ) {
        val scheme = uri.scheme

        if (scheme == null || scheme.isEmpty() || scheme.equals(ContentResolver.SCHEME_FILE, true)) {
            return
        }

        if (scheme.equals("tel", true)) {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Devices without telephony report PHONE_TYPE_NONE; in that case the Uri is only
            // logged.
            if (tm.phoneType != TelephonyManager.PHONE_TYPE_NONE) {
                context.startActivity(
                    Intent().apply {
                        setAction(Intent.ACTION_DIAL)
                        setData(uri.toString().toUri())
                    }
                )
            } else {
                Timber.d("Device does not support phone calls")
            }
        } else if (MailTo.isMailTo(uri)) {
            val emailSendIntent = Intent(Intent.ACTION_SENDTO, uri)
            // resolveActivity is null when no installed app handles SENDTO for this Uri, and the
            // link is then dropped without reaching the listener.
            if (emailSendIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(emailSendIntent)
            }
        } else if (scheme.equals(context.getString(R.string.market_scheme), true)) {
            // The first match wins: host 'tab' comes before the section hosts 'term' and
            // 'category', then 'content'. 'search' is tested against the authority, which also
            // holds any port, so 'search:80' falls to OTHER.
            when {
                uri.host == "tab" -> listener.onDeepLink(Pair(AppDeepLinkAction.TAB, uri))
                uri.isSectionUri() -> listener.onDeepLink(Pair(AppDeepLinkAction.SECTION, uri))
                uri.host == "content" -> listener.onDeepLink(Pair(AppDeepLinkAction.CONTENT, uri))
                uri.authority == "search" -> listener.onDeepLink(Pair(AppDeepLinkAction.SEARCH, uri))
                else -> listener.onDeepLink(Pair(AppDeepLinkAction.OTHER, uri))
            }
        } else {
            // Any remaining scheme reaches the listener as HTTP only for http or https, in any
            // case, and as OTHER otherwise.
            when {
                scheme.isHttpScheme() -> listener.onDeepLink(Pair(AppDeepLinkAction.HTTP, uri))
                else ->  listener.onDeepLink(Pair(AppDeepLinkAction.OTHER, uri))
            }
        }
    }

    /**
     * True only for a non-null string equal to http or https, ignoring case; null gives false.
     */
    fun String?.isHttpScheme() =
        this?.equals("http", true) == true || this?.equals("https", true) == true

    fun Uri.isSectionUri() = host == "term" || host == "category"

    /**
     * Opens the detail screen from an id alone; ActivityNavigator adds the bundle's contentId and
     * isDeepLink (true) to the intent as extras.
     */
    fun openDetailByContentId(context: Context, contentId: String) {
        val activityIntent = Intent()
        activityIntent.setComponent(
            ComponentName(
                context,
                "com.cylara.news.news.detail.DetailActivity",
            ),
        )
        ActivityNavigator(context).navigate(
            ActivityNavigator.Destination(ActivityNavigator(context)).setIntent(activityIntent),
            bundleOf(
                "contentId" to contentId,
                "isDeepLink" to true,
            ),
            null,
            null
        )
    }

    /**
     * Picks the screen by the first match in this order: kind GALLERY, then a post-flagged
     * article, then an external link, then the detail screen. A gallery article that is also
     * flagged still opens the gallery.
     */
    fun openArticle(
        activity: Activity,
        customTabServiceController: CustomTabServiceController,
        article: Article
    ) {
        if (article.kind == "GALLERY") {
            val galleryIntent = Intent()
            galleryIntent.setComponent(
                ComponentName(
                    activity,
                    "com.cylara.news.gallery.GalleryActivity",
                ),
            )
            galleryIntent.putExtra("args_article", article)
            activity.startActivity(galleryIntent)
        } else if (article.isPostFlagged()) {
            val url = article.url + article.urlParam
            activity.startActivity(
                BrowserActivity.createArticleIntent(
                    activity,
                    article,
                    url,
                ),
            )
        } else if (article.isExternalLink()) {
            // urlParam is appended only when kind is exactly 'POST', matched case-sensitively, so
            // other external links open their bare url in a Custom Tab.
            CustomTabServiceController.launch(
                customTabServiceController,
                activity,
                CustomTabsIntent.Builder().build(),
                Uri.parse(article.url.plus(if (article.kind.equals("POST")) article.urlParam else "")),
            )
        } else {
            val detailIntent = Intent()
            detailIntent.setComponent(
                ComponentName(
                    activity,
                    "com.cylara.news.news.detail.DetailActivity",
                ),
            )
            ActivityNavigator(activity).navigate(
                ActivityNavigator.Destination(ActivityNavigator(activity))
                    .setIntent(detailIntent),
                bundleOf(
                    "article" to article,
                    "isDeepLink" to false,
                ),
                null,
                null
            )
        }
    }

    fun navigateToSection(navController: NavController?, title: String, uri: String) {
        if (navController != null) {
            // The id is the text after the last '/': 'sections/local/123' gives '123', a string
            // with no '/' gives itself, and a trailing '/' gives an empty id.
            val id = uri.substringAfterLast("/", missingDelimiterValue = uri)

            navController.navigate(
                resId = R.id.section,
                args = bundleOf(
                    "title" to title,
                    "id" to id,
                )
            )
        }
    }
}
