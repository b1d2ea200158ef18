package com.cylara.news.deeplink

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.webkit.URLUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.cylara.news.model.Article
import com.cylara.news.network.api.ApiClient
import com.cylara.news.ui.model.BranchParams
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.BranchShortLinkBuilder
import io.branch.referral.Defines
import io.branch.referral.util.LinkProperties
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Bridges the app's deeplink calls to the Branch SDK and receives Branch session results through
 * onInitFinished, forwarding them to the callback most recently registered.
 */
class BranchDelegate(
    private val context: Context,
    apiClient: ApiClient,
    private val branchInstance: Branch,
    private val adobeExpCloudIdFlow: ReceiveChannel<String?>
) : DeeplinkAssist, Branch.BranchReferralInitListener {
    companion object {
        fun generateLinkFromArticle(
            context: Context,
            url: String,
            title: String,
            subtitle: String,
            largeImage: String
        ): Deferred<String> {
            val branchUniversalObject = BranchUniversalObject()
            branchUniversalObject.b = url
            branchUniversalObject.c = title
            branchUniversalObject.d = subtitle
            branchUniversalObject.e = largeImage
            // Runs off the caller's lifecycle, so the link is still built after the screen goes
            // away; any failure resolves to the plain article url instead of a short link.
            return GlobalScope.async {
                try {
                    val linkProperties = LinkProperties()
                    // Set before the builder is filled, so the loop over linkProperties.f near the
                    // end copies this entry into the link data.
                    linkProperties.f.put("\$desktop_url", url)
                    val shortLinkBuilder = BranchShortLinkBuilder(context)
                    if (linkProperties.a != null) {
                        shortLinkBuilder.b(linkProperties.a)
                    }
                    if (linkProperties.b != null) {
                        shortLinkBuilder.h(linkProperties.b)
                    }
                    if (linkProperties.c != null) {
                        shortLinkBuilder.d(linkProperties.c)
                    }
                    if (linkProperties.g != null) {
                        shortLinkBuilder.f(linkProperties.g)
                    }
                    if (linkProperties.d != null) {
                        shortLinkBuilder.i(linkProperties.d)
                    }
                    if (linkProperties.h != null) {
                        shortLinkBuilder.e(linkProperties.h)
                    }
                    // Only positive values are passed on; zero or negative leaves the builder's
                    // default in place.
                    if (linkProperties.e > 0) {
                        shortLinkBuilder.g(linkProperties.e)
                    }
                    if (!TextUtils.isEmpty(branchUniversalObject.c)) {
                        shortLinkBuilder.a(
                            branchUniversalObject.c,
                            Defines.Jsonkey.ContentTitle.key
                        )
                    }
                    if (!TextUtils.isEmpty(branchUniversalObject.a)) {
                        shortLinkBuilder.a(
                            branchUniversalObject.a,
                            Defines.Jsonkey.CanonicalIdentifier.key
                        )
                    }
                    if (!TextUtils.isEmpty(branchUniversalObject.b)) {
                        shortLinkBuilder.a(
                            branchUniversalObject.b,
                            Defines.Jsonkey.CanonicalUrl.key
                        )
                    }
                    // Keywords are added only when at least one exists, so an empty list adds no
                    // entry.
                    val keywords = JSONArray()
                    for (keyword in branchUniversalObject.h) {
                        keywords.put(keyword)
                    }
                    if (keywords.length() > 0) {
                        shortLinkBuilder.a(keywords, Defines.Jsonkey.ContentKeyWords.key)
                    }
                    if (!TextUtils.isEmpty(branchUniversalObject.d)) {
                        shortLinkBuilder.a(
                            branchUniversalObject.d,
                            Defines.Jsonkey.ContentDesc.key
                        )
                    }
                    if (!TextUtils.isEmpty(branchUniversalObject.e)) {
                        shortLinkBuilder.a(
                            branchUniversalObject.e,
                            Defines.Jsonkey.ContentImgUrl.key
                        )
                    }
                    if (branchUniversalObject.i > 0L) {
                        shortLinkBuilder.a(
                            branchUniversalObject.i.toString() + "",
                            Defines.Jsonkey.ContentExpiryTime.key
                        )
                    }
                    // Always added, as "true" or "false" depending on whether the index mode is
                    // PUBLIC.
                    shortLinkBuilder.a(
                        (branchUniversalObject.g === BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC).toString() + "",
                        Defines.Jsonkey.PublicallyIndexable.key
                    )
                    val metadata = branchUniversalObject.f.a()
                    // A malformed metadata entry is logged, and link building then carries on with
                    // the remaining steps.
                    try {
                        val objKeys = metadata.keys()
                        while (objKeys.hasNext()) {
                            val key = objKeys.next()
                            shortLinkBuilder.a(metadata[key], key)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    for (key in linkProperties.f.keys) {
                        shortLinkBuilder.a(
                            linkProperties.f[key],
                            key
                        )
                    }

                    // Blocks this coroutine until the short link returns; throwing here falls
                    // through to the url fallback.
                    shortLinkBuilder.c()

                } catch (t: Throwable) {
                    Timber.b(t)
                    url
                }
            }
        }
    }

    /**
     * Both fields are cleared in onDestroy so the delegate holds no activity after it is gone.
     */
    private var intentCallback: ((BranchParams?) -> Unit)? = null
    private var activity: FragmentActivity? = null

    override fun generateLink(article: Article): Deferred<String> {
        return generateLinkFromArticle(
            context = context,
            url = article.url,
            title = article.title,
            subtitle = article.subtitle,
            largeImage = article.imageUrl
        )
    }

    override fun initializeBranch(
        activity: FragmentActivity,
        intentCallback: (BranchParams?) -> Unit
    ) {
        this.activity = activity
        this.intentCallback = intentCallback
        // Set before the session starts, so it applies to the init request below.
        Branch.q = true
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // Wait briefly for the Adobe visitor id and attach it to the Branch request metadata
            withTimeoutOrNull(1500L) { adobeExpCloudIdFlow.tryReceive() }?.let { result ->
                result.getOrNull()?.let { adobeExpCloudId ->
                    branchInstance.b.c.run {
                        // The result of this check is discarded; put overwrites any existing value
                        // either way.
                        has("\$marketing_cloud_visitor_id")
                        try {
                            put("\$marketing_cloud_visitor_id", adobeExpCloudId)
                        } catch (ignored: JSONException) {
                        }
                    }
                } ?: result.exceptionOrNull()?.let {
                    Timber.e(it)
                }
            }

            Timber.a("branch -> >initializing branch< ${this@BranchDelegate.activity} ${this@BranchDelegate.activity?.intent}")
            // Runs after the visitor id step, so the id can be in the metadata before the session
            // request is sent.
            Branch.l(this@BranchDelegate.activity).apply {
                this@BranchDelegate.activity?.intent?.data?.let {
                    withData(it)
                }
                withCallback(this@BranchDelegate)
                a()
            }
        }
    }

    override fun reinitSession(
        activity: FragmentActivity?,
        intent: Intent,
        branchCallback: (BranchParams?) -> Unit,
    ) {
        this.activity = activity
        // Only an intent that explicitly asks for a new session triggers reinitialisation;
        // otherwise the activity is updated and the old callback stays in place.
        if (intent.hasExtra("branch_force_new_session")
            && intent.getBooleanExtra("branch_force_new_session", false)) {
            Timber.a("reiniting -> intent")
            intent.putExtra("branch_force_new_session", true)
            Branch.l(this.activity).apply {
                this@BranchDelegate.activity?.intent?.data?.let {
                    withData(it)
                }
                withCallback(this@BranchDelegate)
                // Marks this init as a reinit of an existing session.
                this.d = true
                a()
            }
            // Assigned after a() is called; a session result delivered before this line goes to
            // the previous callback.
            this.intentCallback = branchCallback
        }
    }

    override fun onInitFinished(referringIdentity: JSONObject?, error: BranchError?) {
        Timber.a("branch -> BranchDelegate initFinished %s %s", referringIdentity, error)
        // Errors are only logged; the callback is not invoked, so callers get nothing rather than
        // null.
        if (error != null) {
            Timber.d("Branch issue swallow it and proceed")
            return
        }

        referringIdentity?.let { json ->
            val key = when {
                json.has("\$desktop_url") -> "\$desktop_url"
                json.has("\$canonical_url") -> "\$canonical_url"
                else -> null
            }

            val referringLink = json.optString("~referring_link")

            // With neither key present the callback is never invoked.
            key?.let {
                json.getString(it).let { url ->
                    if (URLUtil.isValidUrl(url)) {
                        try {
                            intentCallback?.invoke(
                                BranchParams(
                                    referringLink,
                                    url
                                )
                            )
                        } catch (ignored: Throwable) {
                            // If building or delivering the params throws, the callback is invoked
                            // again with null.
                            intentCallback?.invoke(null)
                        }
                    } else {
                        // A value that is not a well-formed url is reported as null instead of
                        // being opened.
                        intentCallback?.invoke(null)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        activity = null
        intentCallback = null
    }

}
