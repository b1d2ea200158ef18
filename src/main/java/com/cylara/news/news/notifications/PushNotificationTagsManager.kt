/*
 * Loads the push notification tags from an XML resource once, lazily, into tagsList, and keeps
 * them in step with the Room tag table and the Airship channel's tags. initializeCustomTags merges
 * the parsed tags with the preferences already stored, saves the result and, once Airship is
 * ready, adds every enabled tag to the channel. updatePreference stores a single user choice and
 * passes it to setTagSubscribed. setTagSubscribed updates the matching entry in tagsList and then
 * edits the channel through setPushSubscribed. The channel id, push token and registered tags are
 * read directly from UAirship.shared() each time they are accessed.
 */
package com.cylara.news.news.notifications

import android.content.Context
import com.cylara.news.data.room.NbcRoomDatabase
import com.cylara.news.data.room.model.Tag
import com.cylara.news.utils.MarketUtils
import com.nbcuni.telemundostation.tlmd48.R
import com.urbanairship.UAirship
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import timber.log.Timber
import java.io.IOException

/**
 * Helper class to manage push notifications tags.
 */
class PushNotificationTagsManager(private val context: Context) : PushNotificationHelper {

    /**
     * Events are handled in document order. A "tag" start creates a new Tag, its child elements
     * fill that Tag's fields, and the "tag" end adds it to the list. Child elements must therefore
     * sit inside a tag element, or tag!! throws.
     */
    override val tagsList: ArrayList<Tag> by lazy {
        val tags = ArrayList<Tag>()
        val xmlParser = context.resources.getXml(R.xml.tags)
        var tag: Tag? = null
        // Starting at -1 matches no branch, so the first pass only advances the parser to its
        // first event.
        var eventType = -1
        var ex: XmlPullParserException? = null
        var io: IOException? = null

        // Stops at the end of the document or at the first parsing/reading error
        while (ex == null && io == null && eventType != XmlPullParser.END_DOCUMENT) {
            try {
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        when (xmlParser.name) {
                            "tag" -> {
                                // Reads the tag element's first attribute as a boolean, with false
                                // as the default.
                                val isEnabled = xmlParser.getAttributeBooleanValue(0, false)
                                tag = Tag()
                                tag.enabled = isEnabled
                            }

                            "name" -> {
                                // Steps onto the element's text event so that text returns its
                                // content; the next() at the end of the loop then moves past it.
                                xmlParser.next()
                                tag!!.name = xmlParser.text
                            }

                            "displayName" -> {
                                xmlParser.next()
                                tag!!.label = xmlParser.text
                            }

                            "description" -> {
                                xmlParser.next()
                                tag!!.slug = xmlParser.text
                            }

                            "id" -> {
                                xmlParser.next()
                                // toInt throws NumberFormatException for a non-numeric id, and
                                // neither catch below handles that exception.
                                tag!!.id = xmlParser.text.toInt()
                            }
                        }
                    }

                    XmlPullParser.END_TAG -> {
                        if (xmlParser.name == "tag") {
                            tags.add(tag!!)
                        }
                    }
                }
                eventType = xmlParser.next()
            } catch (e: XmlPullParserException) {
                ex = e
            } catch (e: IOException) {
                io = e
            }
        }
        if (ex != null) {
            Timber.e(ex, "Error parsing xml tags")
        }
        if (io != null) {
            Timber.e(io, "Error reading xml tags")
        }
        // After an error, the tags completed before it are still returned, so the list can be
        // partial or empty.
        tags
    }

    /**
     * Initializes tags in the internal database and applies them to Airship once it is ready.
     */
    override fun initializeCustomTags() {
        // Populate the tags database with initial data
        CoroutineScope(Dispatchers.IO).launch {
            val db = NbcRoomDatabase.getInstance()
            val tagsDAO = db.tagDao()
            val query = tagsDAO.getAll()
            // With no stored rows, every parsed tag starts subscribed.
            if (query.isEmpty()) {
                tagsList.forEach { it.isUserPreferenceEnabled = true }
            } else {
                // Each tag defaults to enabled but takes the stored preference of the row with the
                // same id. For example, stored id 3 disabled and XML ids 3 and 7 give 3 false and
                // 7 true.
                tagsList.forEach { newTag ->
                    newTag.isUserPreferenceEnabled = true
                    query
                        .firstOrNull { cachedTag ->
                            cachedTag.id == newTag.id
                        }
                        ?.let {
                            newTag.isUserPreferenceEnabled = it.isUserPreferenceEnabled
                        }
                }
            }
            // The merged list is written back, so stored preferences survive while the set of tags
            // follows the XML.
            tagsDAO.insertAll(tagsList)
            // When the market has no custom tags, require throws IllegalArgumentException inside
            // this coroutine unless both "news" and "weather" names exist. The check runs after
            // the insert and before any Airship subscription.
            if (!MarketUtils.getMarket().hasCustomTags()) {
                require(
                    tagsList.any { "news".equals(it.name, ignoreCase = true) } &&
                        tagsList.any { "weather".equals(it.name, ignoreCase = true) }
                ) { "Tags must contain NEWS and WEATHER" }
            }
            // The callback runs once Airship is ready. Only enabled tags are added; disabled tags
            // are not removed here.
            UAirship.shared { _ ->
                tagsList.forEach {
                    if (it.isUserPreferenceEnabled) {
                        setPushSubscribed(it, true)
                    }
                }
            }
        }
    }

    /**
     * Stores the user's choice for the tag and subscribes or unsubscribes its push tag to match.
     */
    fun updatePreference(tag: Tag, enabled: Boolean) {
        val updatedTag = Tag.withUserPreferenceEnabled(tag, enabled)
        // The database write runs on the calling thread, since no dispatcher is used here.
        NbcRoomDatabase.getInstance().tagDao().insert(updatedTag)
        setTagSubscribed(updatedTag, enabled)
    }

    /**
     * Keeps the parsed tag's preference in step and adds or removes the tag on the push channel.
     */
    fun setTagSubscribed(tag: Tag, subscribed: Boolean) {
        // Matching is by id, so the parsed list is updated even when a different Tag instance is
        // passed. An unknown id only changes the channel.
        tagsList.firstOrNull { it.id == tag.id }?.isUserPreferenceEnabled = subscribed
        setPushSubscribed(tag, subscribed)
    }

    val airshipChannelId: String?
        get() = UAirship.shared().channel.id

    val airshipPushToken: String?
        get() = UAirship.shared().pushManager.pushToken

    /**
     * The tags the push channel holds, comma separated.
     */
    val registeredAirshipTags: String
        get() = UAirship.shared().channel.tags.joinToString(", ")

    companion object {
        // Exposed as a static method so Java callers can reach it without the companion.
        @JvmStatic
        fun setPushSubscribed(tag: Tag, subscribe: Boolean) {
            val tagName = tag.name ?: ""
            // Edits collect on the editor and take effect only when apply() runs.
            val editor = UAirship.shared().channel.editTags()
            if (subscribe) {
                editor.addTag(tagName)
            } else {
                editor.removeTag(tagName)
            }
            editor.apply()
        }
    }
}
