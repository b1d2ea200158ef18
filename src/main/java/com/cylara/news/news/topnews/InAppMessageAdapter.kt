/*
 * Shows in-app messages in a RecyclerView: articles become message cards and live-games entries
 * become a game card. getItemViewType and resolveViewType map an article's kind and breaking type
 * to one of four view-type ids. That id picks the layout in onCreateViewHolder, drives the diff
 * rule and decides which dismissed id is saved. Closing a card runs from InAppMessageView into
 * ViewHolder.onMessageClose, which records the id in PreferenceStorage, drops the item from items
 * and submits a copy; isClosed reads those saved ids back.
 */
package com.cylara.news.news.topnews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.PreferenceStorage
import com.cylara.news.model.Article
import com.cylara.news.network.model.BreakingType
import com.cylara.news.network.model.Kind
import com.cylara.news.news.ui.atoms.LiveGameCardView
import com.cylara.news.news.ui.model.LiveGames
import com.cylara.news.ui.model.ListItemModel
import com.nbcuni.telemundostation.tlmd48.R

class InAppMessageAdapter(
    val preferenceStorage: PreferenceStorage,
    val listener: InAppMessageListener
) : ListAdapter<ListItemModel, RecyclerView.ViewHolder>(DiffUtils()) {
    /**
     * Counting, binding and closing all read this list, not the adapter's submitted list, so it
     * must hold the same items in the same order as the list last submitted.
     */
    var items = ArrayList<ListItemModel>()

    val topNewsInAppMessageFactory = TopNewsInAppMessageFactory(this)

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Any non-Article item, including LiveGames, maps to LiveAlertContentType; an Article whose
     * kind is LIVE_EVENTS uses the default message layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // For example, a BROADCAST article gives 103 and an EXCLUSIVE breaking article gives 102.
        // A LIVE_EVENTS article resolves to 104 and is swapped for 101, while a LiveGames item
        // gets 104.
        return if (item is Article) resolveViewType(item).takeIf { it != LiveAlertContentType } ?: BreakingContentType else LiveAlertContentType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ViewHolder){
            // The cast holds only while Article view types map to a ViewHolder; an Article of kind
            // LIVE_EVENTS is therefore given the default message view type.
            val item = items[position] as Article
            holder.article = item
            holder.messageView.setArticle(item)
        }else if(holder is LiveEventsViewHolder){
            val item = items[position] as LiveGames
            // games must be non-null for a LiveGames item, or the !! throws.
            holder.gameCardView.setLiveGames(item.games!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Only 103 gets the broadcast card layout; 101, 102 and any other id share the default
        // message layout. Both message layouts need an InAppMessageView root, since ViewHolder
        // casts to it.
        return when(viewType){
            BroadcastContentType -> {
                return ViewHolder(layoutInflater.inflate(R.layout.layout_inapp_message_lcb_card_view, parent, false))
            }
            LiveAlertContentType -> {
                val view = layoutInflater.inflate(R.layout.layout_live_events, parent, false)
                // The live-events layout's root must be a LiveGameCardView, or this cast fails.
                return LiveEventsViewHolder(view).apply { gameCardView = view as LiveGameCardView }
            }
            else -> {
                return ViewHolder(layoutInflater.inflate(R.layout.layout_inapp_message_view, parent, false))
            }
        }
    }

    inner class LiveEventsViewHolder(view: View): RecyclerView.ViewHolder(view) {
        lateinit var gameCardView: LiveGameCardView
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener, InAppMessageView.OnMessageCloseListener {
        val messageView = view as InAppMessageView
        /**
         * Set on every bind; onClick and onMessageClose use !!, so they rely on a bind having
         * happened first.
         */
        var article: Article? = null

        init {
            messageView.setOnClickListener(this)
            messageView.setOnMessageClosedListener(this)
        }

        override fun onMessageClose() {
            article!!.let {
                val id = it.id
                val viewType = resolveViewType(it)
                // The id is saved in the slot for its type, which is the slot isClosed compares
                // against; a type of 104 saves nothing.
                when(viewType){
                    BreakingContentType -> preferenceStorage.saveClosedBreakingId(id)
                    ExclusiveBreakingContentType -> preferenceStorage.saveClosedExclusiveId(id)
                    BroadcastContentType -> preferenceStorage.saveClosedBroadcastId(id)
                }
                items.remove(it)
                // toList() gives ListAdapter a new list instance; submitting the instance it
                // already holds would be ignored, and no removal would be shown.
                submitList(items.toList())
            }
        }

        override fun onClick(v: View) {
            article!!.let{
                // Reached only through InAppMessageView.handleTap, which forwards a tap only when
                // the article has a tagUri or url.
                listener.onArticleClick(it)
            }
        }
    }

    class DiffUtils: DiffUtil.ItemCallback<ListItemModel>() {
        override fun areItemsTheSame(oldItem: ListItemModel, newItem: ListItemModel): Boolean {
            if(oldItem is Article && newItem is Article) {
                // Two articles count as the same row whenever their message types match. So a
                // breaking article replaced by a newer breaking one is diffed as a content change
                // of one row, not as a removal plus an insert.
                return resolveViewType(oldItem) == resolveViewType(newItem)
            }else if(oldItem is LiveGames && newItem is LiveGames){
                // Any two LiveGames entries match, so a new games list updates the existing card
                // in place.
                return true
            }
            return false
        }

        override fun areContentsTheSame(oldItem: ListItemModel, newItem: ListItemModel): Boolean {
            if(oldItem is Article && newItem is Article) {
                return oldItem == newItem
            }else if(oldItem is LiveGames && newItem is LiveGames){
                return oldItem.games == newItem.games
            }
            return false
        }
    }

    companion object {
        /**
         * Distinct view-type ids; the same values also choose which dismissed id PreferenceStorage
         * keeps.
         */
        const val BreakingContentType = 101
        const val ExclusiveBreakingContentType = 102
        const val BroadcastContentType = 103
        const val LiveAlertContentType = 104

        /**
         * A message was closed before when its id is the one saved for its kind on close.
         */
        fun isClosed(article: Article, preferenceStorage: PreferenceStorage): Boolean =
            when (resolveViewType(article)) {
                BreakingContentType -> preferenceStorage.dismissedBreakingNewsId == article.id
                ExclusiveBreakingContentType -> preferenceStorage.dismissedExclusiveNewsId == article.id
                BroadcastContentType -> preferenceStorage.dismissedBroadcastNewsId == article.id
                else -> false
            }

        fun resolveViewType(article: Article): Int {// resolve the in app message type from the article's kind and breaking type
            // Kind.valueOf throws IllegalArgumentException when kind is not exactly a Kind
            // constant name, and BreakingType.valueOf does the same for type below.
            val kind = Kind.valueOf(article.kind)
            // Kinds other than BREAKING, BROADCAST and LIVE_EVENTS fall back to 101.
            return when(kind){
                Kind.BREAKING -> {
                    val type = BreakingType.valueOf(article.type)
                    when(type){
                        BreakingType.BREAKING,
                        BreakingType.BREAKING_EYEBROW,
                        BreakingType.WAR_TOP,
                        BreakingType.SPECIAL_REPORTS -> {
                            BreakingContentType
                        }
                        BreakingType.EXCLUSIVE,
                        BreakingType.EXCLUSIVE_EYEBROW -> {
                            ExclusiveBreakingContentType
                        }
                    }
                }
                Kind.BROADCAST -> {
                    BroadcastContentType
                }
                Kind.LIVE_EVENTS -> {
                    LiveAlertContentType
                }
                else -> BreakingContentType
            }
        }
    }

    interface InAppMessageListener {
        fun onArticleClick(article: Article)
    }
}
