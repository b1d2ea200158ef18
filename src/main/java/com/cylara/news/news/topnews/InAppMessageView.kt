/*
 * Card that renders one in-app message article. After inflation or setArticle, updateViews fills
 * the title, an icon and tag chosen from the article's kind and breaking type, and a thumbnail for
 * broadcasts. Every tap goes through handleTap: it forwards to the stored click listener when the
 * article has a tagUri or url. Otherwise it highlights the card and swings it on a spring, and the
 * highlight is cleared when the spring ends. The close button fades the card out, and
 * RemoveViewAnimatorListener then calls closeListener.
 */
package com.cylara.news.news.topnews

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.google.android.material.card.MaterialCardView
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.model.Article
import com.cylara.news.network.model.BreakingType
import com.cylara.news.network.model.Kind
import com.cylara.news.ui.view.ThumbnailView
import com.nbcuni.telemundostation.tlmd48.R

class InAppMessageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = DEFAULT_STYLE
) : MaterialCardView(context, attributeSet, defaultStyle) {
    private var article: Article? = null
    private var iconView: ImageView? = null
    private var titleView: TextView? = null
    private var tagView: TextView? = null
    /**
     * A final position of 0 means each spring pulls translationX back to rest; low stiffness and a
     * high bounce make it overshoot before it settles.
     */
    private val springForce = SpringForce(0f).apply {
        stiffness = SpringForce.STIFFNESS_LOW
        dampingRatio = SpringForce.DAMPING_RATIO_HIGH_BOUNCY
    }
    private var closeButton: ImageView? = null
    var closeListener: OnMessageCloseListener? = null

    /**
     * Builds a new animation on every call, so each tap starts its own spring using the shared
     * force.
     */
    private fun getSpringAnimation(): SpringAnimation {
        return SpringAnimation(this@InAppMessageView, DynamicAnimation.TRANSLATION_X).apply {
            setSpring(springForce)
            // Start velocity of 150 converted by dpToPx; the card swings right and springs back.
            setStartVelocity(dpToPx(150).toFloat())
            addEndListener { _, _, _, _ -> setHighlight(false) }
        }
    }

    /**
     * SRC_IN paints the icon and close button fully white while keeping their shapes; it is
     * applied only while highlighted.
     */
    private val tintFilter =
        PorterDuffColorFilter(ContextCompat.getColor(context, com.taboola.android.R.color.white), PorterDuff.Mode.SRC_IN)

    private var noArticleView: TextView? = null
    private var thumbnailView: ThumbnailView? = null

    private var clickListener: OnClickListener? = null

    init {
        // super is called directly because the override below only stores the listener, so every
        // tap on the card lands in handleTap first.
        super.setOnClickListener { handleTap(this) }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Any of these children may be absent from a layout; the field then stays null, and every
        // later use checks for null.
        iconView = findViewById<ImageView>(com.comscore.R.id.icon)
        tagView = findViewById<TextView>(R.id.tag)
        titleView = findViewById<TextView>(com.comscore.R.id.title)
        closeButton = findViewById<ImageView>(R.id.closeButton)
        noArticleView = findViewById<TextView>(R.id.noArticleText)
        thumbnailView = findViewById<ThumbnailView>(R.id.thumbnail_broadcast)
        closeButton?.setOnClickListener { removeView() }
        // updateViews runs both here and in setArticle, so the card gets filled whichever of
        // inflation and binding comes first.
        updateViews()
    }

    // Fades the card out, then notifies the close listener
    private fun removeView() {
        // The view is not detached here; taking the item out of the list is left to the close
        // listener.
        animate().alpha(0f).setListener(RemoveViewAnimatorListener(this))
    }

    private fun updateViews() {
        titleView?.text = article?.title
        article?.let {
            if (iconView != null) {
                val kind = Kind.valueOf(it.kind)
                // iconId stays 0 for every non-breaking kind; setImageResource(0) then clears the
                // icon, so a reused card shows no earlier icon.
                var iconId = 0
                when (kind) {
                    Kind.BREAKING -> {
                        when (BreakingType.valueOf(it.type)) {
                            BreakingType.BREAKING,
                            BreakingType.BREAKING_EYEBROW,
                            BreakingType.WAR_TOP,
                            BreakingType.SPECIAL_REPORTS -> {
                                iconId = R.drawable.ic_breaking
                            }

                            BreakingType.EXCLUSIVE,
                            BreakingType.EXCLUSIVE_EYEBROW -> {
                                iconId = R.drawable.ic_exclusive
                            }
                        }
                    }

                    Kind.BROADCAST -> {

                    }

                    Kind.LIVE_EVENTS -> {

                    }

                    else ->{}
                }
                iconView?.setImageResource(iconId)
            }
        }

        article?.let {
            val kind = Kind.valueOf(it.kind)
            // Only the breaking group gets text. Exclusive, broadcast and live-events articles
            // leave it empty, which hides the tag.
            var tagText = ""
            when (kind) {
                Kind.BREAKING -> {
                    when (BreakingType.valueOf(it.type)) {
                        BreakingType.BREAKING,
                        BreakingType.BREAKING_EYEBROW,
                        BreakingType.WAR_TOP,
                        BreakingType.SPECIAL_REPORTS -> {
                            tagText = context.getString(R.string.breaking_news)
                        }

                        BreakingType.EXCLUSIVE,
                        BreakingType.EXCLUSIVE_EYEBROW -> {

                        }
                    }
                }

                Kind.BROADCAST -> {

                }

                Kind.LIVE_EVENTS -> {

                }

                else ->{}
            }
            tagView?.let { tag ->
                tag.text = tagText
            }
            tagView?.let { tag ->
                tag.visibility = when(tagText.length == 0){
                    true -> View.GONE
                    false -> View.VISIBLE
                }

            }
        }

        article?.let {
            // Only broadcasts load a thumbnail; for other kinds the thumbnail view is left as it
            // is.
            if(Kind.valueOf(it.kind) == Kind.BROADCAST){
                thumbnailView?.setImageURI(it.thumbnailImage)
            }
        }
    }

    fun setHighlight(highlight: Boolean) {
        // With highlight true, the card takes the accent color, noArticleView appears, and the
        // title and tag go INVISIBLE so the card keeps its size. With false, the normal color
        // returns and they show again.
        val colorRes = if (highlight) {
            R.color.accentColor601
        } else {
            R.color.e3_color
        }
        setCardBackgroundColor(ContextCompat.getColor(context, colorRes))
        noArticleView?.visibility = if (highlight) View.VISIBLE else View.GONE
        titleView?.let {
            it.visibility =
                if (it.text == null || it.text?.length == 0) View.GONE
                else {
                    if (highlight) View.INVISIBLE else View.VISIBLE
                }
        }
        tagView?.let {
            it.visibility = if (it.text == null || it.text?.length == 0) View.GONE
            else {
                if (highlight) View.INVISIBLE else View.VISIBLE
            }
        }
        val colorFilter = if (highlight) tintFilter else null
        iconView?.colorFilter = colorFilter
        closeButton?.colorFilter = colorFilter
    }

    fun setArticle(article: Article) {
        this.article = article
        updateViews()
    }

    /**
     * Stores the listener instead of installing it, which keeps the tap routing set in init;
     * handleTap decides when the listener is called.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        clickListener = listener
    }

    fun setOnMessageClosedListener(listener: OnMessageCloseListener) {
        closeListener = listener
    }

    interface OnMessageCloseListener {
        fun onMessageClose()
    }

    companion object {
        /**
         * Passed as defStyleAttr; 0 applies no default style attribute.
         */
        const val DEFAULT_STYLE = 0
        fun handleTap(view: InAppMessageView) {
            view.article?.let {
                // An article with neither tagUri nor url has nothing to open, so the tap gives
                // feedback instead. For example, an empty tagUri and url highlight and spring the
                // card, while a non-empty url calls clickListener. A card with no article ignores
                // taps.
                if (it.tagUri.isEmpty() && it.url.isEmpty()) {
                    view.setHighlight(true)
                    view.getSpringAnimation().start()
                } else {
                    view.clickListener?.onClick(view)
                }
            }
        }
    }
}
