/*
 * Shows a titled, collapsible list of up-next video cards, and hides itself when it holds no
 * articles. Every change to the articles, titles or expanded state goes through refresh. Refresh
 * sets visibility, title text and colour, and arrow rotation, then gives the adapter a prefix of
 * the article list sized by the expanded flag. Tapping the arrow flips expanded, and the flag is
 * kept across state saving through SavedState. Card clicks go from the view holder, which reads
 * the model stored as the card's tag, to the listener passed to setArticles.
 */
package com.cylara.news.news.ui.atoms

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.cylara.news.adapter.NewsFeedAdapter.OnItemClickListener
import com.cylara.news.home.databinding.LayoutUpNextAccordionViewBinding
import com.cylara.news.home.databinding.UpNextVideoCardBinding
import com.cylara.news.news.ui.model.UpNextViewModel
import com.cylara.news.widget.DividerItemDecoration
import com.nbcuni.telemundostation.tlmd48.R

class UpNextAccordionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs, 0) {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * LinearLayout.
     */
    private val binding: LayoutUpNextAccordionViewBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_up_next_accordion_view,
            this,
            true
        )

    var collapsedTitle: String = context.getString(R.string.more_videos)
        set(title) {
            field = title
            refresh()
        }
    var expandedTitle: String = context.getString(R.string.more_videos)
        set(title) {
            field = title
            refresh()
        }
    private val itemDecoration by lazy { DividerItemDecoration(context, orientation) }
    private var articles: ArrayList<UpNextViewModel> =
        ArrayList<UpNextViewModel>()
    var expanded = false
        set(value) {
            field = value
            refresh()
        }

    /**
     * The list is stored by reference, not copied. The adapter is created empty and only gets its
     * items from the refresh at the end.
     */
    fun setArticles(
        articles: ArrayList<UpNextViewModel>,
        listener: OnItemClickListener
    ) {
        this.articles = articles
        binding.recyclerView.addItemDecoration(itemDecoration)
        val adapter = UpNextAdapter(listener)
        binding.recyclerView.adapter = adapter
        refresh()
    }

    private fun refresh() {
        if (articles.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        if (expanded) {
            binding.titleView.setTextColor(context.getColor(R.color.labelColorPrimary))
            binding.titleView.text = expandedTitle
            binding.arrowImage.rotation = 180f
        } else {
            binding.titleView.setTextColor(context.getColor(R.color.accentColor201))
            binding.titleView.text = collapsedTitle
            binding.arrowImage.rotation = 0f
        }
        // Expanded shows up to MAX_ARTICLES, collapsed shows at most MIN_ARTICLES
        val size = if (expanded) {
            if (articles.size > MAX_ARTICLES) MAX_ARTICLES else articles.size
        } else {
            if (articles.size > 1) MIN_ARTICLES else articles.size
        }
        (binding.recyclerView.adapter as? UpNextAdapter)?.run {
            // subList returns a view backed by the stored list, so the adapter sees that list's
            // items rather than a copy.
            articles = this@UpNextAccordionView.articles.subList(0, size)
            notifyDataSetChanged()
        }
    }

    /**
     * Returns a new list of at most the first MAX_ARTICLES items, whatever the expanded state.
     */
    fun getArticles() = articles.take(MAX_ARTICLES)

    override fun onRestoreInstanceState(state: Parcelable) {
        val ss = state as SavedState
        super.onRestoreInstanceState(ss.superState)
        // Assigning through the setter also runs refresh, so the restored state is shown at once.
        expanded = ss.expanded
    }

    override fun onSaveInstanceState(): Parcelable {
        val savedState: Parcelable? = super.onSaveInstanceState()
        val ss = SavedState(savedState)
        ss.expanded = expanded
        return ss
    }

    class SavedState : BaseSavedState {
        var expanded = false

        constructor(superState: Parcelable?) : super(superState)
        internal constructor(`in`: Parcel) : super(`in`) {
            // Reads the flag that writeToParcel wrote after the superclass state, so the read
            // order must match the write order.
            expanded = `in`.readValue(Boolean::class.java.classLoader) as Boolean
        }

        override fun toString(): String {
            return ("UpNextDrawerView.SavedState{"
                    + Integer.toHexString(System.identityHashCode(this))
                    + " expanded=" + expanded
                    + "}")
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeValue(expanded)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(`in`: Parcel): SavedState {
                        return SavedState(`in`)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    class UpNextAdapter(private val itemClickListener: OnItemClickListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var articles: List<UpNextViewModel>? = null

        override fun getItemCount(): Int {
            return articles?.size ?: 0
        }

        /**
         * The view type is the item's layoutId, or 0 when the list, the item or its listItem is
         * null. Every type inflates the same card layout.
         */
        override fun getItemViewType(position: Int): Int {
            return articles?.get(position)?.listItem?.layoutId ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<UpNextVideoCardBinding>(
                inflater,
                R.layout.up_next_video_card,
                parent,
                false
            )
            return UpNextViewHolder(binding, itemClickListener)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as UpNextViewHolder
            holder.bind(articles!![position])
        }
    }

    class UpNextViewHolder internal constructor(
        val binding: UpNextVideoCardBinding,
        val itemClickListener: OnItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(article: UpNextViewModel) {
            binding.viewModel = article
            // The click listener set in init reads the model back from this tag, so a card must be
            // bound before it is clicked.
            binding.root.tag = article
        }

        init {
            binding.root.setOnClickListener { view ->
                val articleViewModel: UpNextViewModel = view.tag as UpNextViewModel
                itemClickListener.onItemClick(articleViewModel.listItem!!)
            }
        }
    }

    companion object {
        private const val MAX_ARTICLES = 5
        private const val MIN_ARTICLES = 2
    }

    /**
     * This block comes after the property initializers, so binding and articles already exist when
     * refresh runs. With no articles yet, the view starts hidden.
     */
    init {
        orientation = VERTICAL

        // Removes item animations, so list updates from refresh are not animated.
        binding.recyclerView.itemAnimator = null
        binding.arrowImage.setOnClickListener { expanded = !expanded }
        refresh()
    }
}
