/*
 * Builds Branch short share links for articles and turns Branch session results into BranchParams
 * for a caller-supplied callback. generateLinkFromArticle fills a BranchUniversalObject and copies
 * its fields and a desktop URL control parameter into a BranchShortLinkBuilder on a background
 * coroutine. If that fails, it falls back to the article URL. initializeBranch stores the activity
 * and callback, waits up to 1.5 s for a visitor id, then starts the session with this object as
 * listener. reinitSession replaces them on a forced new session, onInitFinished reads the result,
 * and onDestroy clears the stored references.
 */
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
 * Serves as both the DeeplinkAssist implementation and the Branch init listener, so session
 * results started by initializeBranch and reinitSession all arrive in onInitFinished.
 */
class BranchDelegate(
    private val context: Context,
    apiClient: ApiClient,
    private val branchInstance: Branch,
    private val adobeExpCloudIdFlow: ReceiveChannel<String?>
) : DeeplinkAssist, Branch.BranchReferralInitListener {
    companion object {
        /**
         * Returns a Deferred started in GlobalScope, so the work is not tied to any activity
         * lifecycle; awaiting it yields the short URL, or url itself if anything inside throws.
         */
        fun generateLinkFromArticle(
            context: Context,
            url: String,
            title: String,
            subtitle: String,
            largeImage: String
        ): Deferred<String> {
            // Only canonical URL, title, description and image are set here; the other fields
            // checked below keep the library's defaults.
            val branchUniversalObject = BranchUniversalObject()
            branchUniversalObject.setCanonicalUrl(url)
            branchUniversalObject.setTitle(title)
            branchUniversalObject.setContentDescription(subtitle)
            branchUniversalObject.setContentImageUrl(largeImage)
            return GlobalScope.async {
                try {
                    val linkProperties = LinkProperties()
                    // Set before the builder is filled, so the loop over linkProperties.controlParams
                    // near the end copies this entry into the link data.
                    linkProperties.addControlParameter("\$desktop_url", url)
                    val shortLinkBuilder = BranchShortLinkBuilder(context)
                    // linkProperties is freshly created, so each optional field is copied only if
                    // LinkProperties starts it with a value.
                    if (linkProperties.tags != null) {
                        shortLinkBuilder.addTags(linkProperties.tags)
                    }
                    if (linkProperties.feature != null) {
                        shortLinkBuilder.setFeature(linkProperties.feature)
                    }
                    if (linkProperties.alias != null) {
                        shortLinkBuilder.setAlias(linkProperties.alias)
                    }
                    if (linkProperties.channel != null) {
                        shortLinkBuilder.setChannel(linkProperties.channel)
                    }
                    if (linkProperties.stage != null) {
                        shortLinkBuilder.setStage(linkProperties.stage)
                    }
                    if (linkProperties.campaign != null) {
                        shortLinkBuilder.setCampaign(linkProperties.campaign)
                    }
                    if (linkProperties.matchDuration > 0) {
                        shortLinkBuilder.setDuration(linkProperties.matchDuration)
                    }
                    // Each content field is added only when non-empty, so an empty subtitle or
                    // image URL adds no key at all.
                    if (!TextUtils.isEmpty(branchUniversalObject.title)) {
                        shortLinkBuilder.addParameters(
                            Defines.Jsonkey.ContentTitle.key,
                            branchUniversalObject.title
                        )
                    }
                    if (!TextUtils.isEmpty(branchUniversalObject.canonicalIdentifier)) {
                        shortLinkBuilder.addParameters(
                            Defines.Jsonkey.CanonicalIdentifier.key,
                            branchUniversalObject.canonicalIdentifier
                        )
                    }
                    if (!TextUtils.isEmpty(branchUniversalObject.canonicalUrl)) {
                        shortLinkBuilder.addParameters(
                            Defines.Jsonkey.CanonicalUrl.key,
                            branchUniversalObject.canonicalUrl
                        )
                    }
                    // Keywords are passed as one JSON array, and an empty list adds nothing.
                    val keywords = JSONArray()
                    for (keyword in branchUniversalObject.keywords) {
                        keywords.put(keyword)
                    }
                    if (keywords.length() > 0) {
                        shortLinkBuilder.addParameters(Defines.Jsonkey.ContentKeyWords.key, keywords)
                    }
                    if (!TextUtils.isEmpty(branchUniversalObject.description)) {
                        shortLinkBuilder.addParameters(
                            Defines.Jsonkey.ContentDesc.key,
                            branchUniversalObject.description
                        )
                    }
                    if (!TextUtils.isEmpty(branchUniversalObject.imageUrl)) {
                        shortLinkBuilder.addParameters(
                            Defines.Jsonkey.ContentImgUrl.key,
                            branchUniversalObject.imageUrl
                        )
                    }
                    if (branchUniversalObject.expirationTime > 0L) {
                        shortLinkBuilder.addParameters(
                            Defines.Jsonkey.ContentExpiryTime.key,
                            branchUniversalObject.expirationTime.toString() + ""
                        )
                    }
                    // Unlike the fields above, indexability is added on every call, as a string.
                    shortLinkBuilder.addParameters(
                        Defines.Jsonkey.PublicallyIndexable.key,
                        branchUniversalObject.isPublicallyIndexable.toString() + ""
                    )
                    val metadata = branchUniversalObject.contentMetadata.convertToJson()
                    // A JSONException here ends only the metadata loop; entries already added stay
                    // and link building continues.
                    try {
                        val objKeys = metadata.keys()
                        while (objKeys.hasNext()) {
                            val key = objKeys.next()
                            shortLinkBuilder.addParameters(key, metadata[key])
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Runs last, so a control parameter sharing a key with an earlier entry is
                    // passed to the builder after it.
                    for (key in linkProperties.controlParams.keys) {
                        shortLinkBuilder.addParameters(
                            key,
                            linkProperties.controlParams[key]
                        )
                    }

                    // Builds the link synchronously inside this coroutine; this value becomes the
                    // Deferred's result.
                    shortLinkBuilder.shortUrl

                } catch (t: Throwable) {
                    Timber.e(t)
                    // On any failure the caller still gets a usable link, the plain article URL.
                    url
                }
            }
        }
    }

    /**
     * Set by initializeBranch and reinitSession, cleared by onDestroy; onInitFinished calls it
     * only while it is non-null.
     */
    private var intentCallback: ((BranchParams?) -> Unit)? = null
    /**
     * Read inside the session builders for the launching intent's data; reinitSession may set it
     * to null.
     */
    private var activity: FragmentActivity? = null

    /**
     * Maps the article's URL, title, subtitle and image onto the shared link builder.
     */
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
        // Holds Branch back until init() is called below, after the visitor id step has finished
        // or timed out.
        Branch.expectDelayedSessionInitialization(true)
        // Launched in the activity's lifecycle scope, so destroying the activity also cancels a
        // session start still waiting on the channel.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // Wait briefly for the Adobe visitor id and attach it to the Branch request metadata
            withTimeoutOrNull(1500L) { adobeExpCloudIdFlow.receiveCatching() }?.let { result ->
                result.getOrNull()?.let { adobeExpCloudId ->
                    branchInstance.run {
                        // A JSONException from setRequestMetadata is ignored, and the session
                        // starts without the id.
                        try {
                            setRequestMetadata("\$marketing_cloud_visitor_id", adobeExpCloudId)
                        } catch (ignored: JSONException) {
                        }
                    }
                } ?: result.exceptionOrNull()?.let {
                    // Only a channel closed with a cause is logged; a timeout or a null id skips
                    // the metadata silently.
                    Timber.e(it)
                }
            }

            Timber.d("branch -> >initializing branch< ${this@BranchDelegate.activity} ${this@BranchDelegate.activity?.intent}")
            // Passes the stored field, not the parameter, so an onDestroy during the wait leaves
            // the builder with null.
            Branch.sessionBuilder(this@BranchDelegate.activity).apply {
                // The launching intent's data URI, when present, is handed to Branch so it can
                // read the link that opened the activity.
                this@BranchDelegate.activity?.intent?.data?.let {
                    withData(it)
                }
                withCallback(this@BranchDelegate)
                init()
            }
        }
    }

    override fun reinitSession(
        activity: FragmentActivity?,
        intent: Intent,
        branchCallback: (BranchParams?) -> Unit,
    ) {
        this.activity = activity
        // Acts only when the extra is present and true; otherwise the old callback stays, though
        // the activity field is still replaced.
        if (intent.hasExtra("branch_force_new_session")
            && intent.getBooleanExtra("branch_force_new_session", false)) {
            Timber.d("reiniting -> intent")
            intent.putExtra("branch_force_new_session", true)
            Branch.sessionBuilder(this.activity).apply {
                // Link data comes from the stored activity's intent, not from the intent
                // parameter.
                this@BranchDelegate.activity?.intent?.data?.let {
                    withData(it)
                }
                withCallback(this@BranchDelegate)
                reInit()
            }
            // Assigned after reInit() is called; a session result delivered before this line goes
            // to the previous callback.
            this.intentCallback = branchCallback
        }
    }

    override fun onInitFinished(referringIdentity: JSONObject?, error: BranchError?) {
        Timber.d("branch -> BranchDelegate initFinished %s %s", referringIdentity, error)
        // On error no callback is invoked, so the caller receives neither params nor null.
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

            // When neither key is present, no callback is invoked.
            key?.let {
                json.getString(it).let { url ->
                    if (URLUtil.isValidUrl(url)) {
                        // If the callback itself throws, it is called a second time with null.
                        try {
                            intentCallback?.invoke(
                                BranchParams(
                                    referringLink,
                                    url
                                )
                            )
                        } catch (ignored: Throwable) {
                            intentCallback?.invoke(null)
                        }
                    } else {
                        // A value without a valid URL form, such as "article/42", is reported as
                        // null.
                        intentCallback?.invoke(null)
                    }
                }
            }
        }
    }

    /**
     * Drops the activity and callback so later Branch results reach no caller.
     */
    override fun onDestroy() {
        activity = null
        intentCallback = null
    }

}
