/*
 * Shows an end-of-playback card over a video that lists up to four follow-up articles. setArticles
 * wraps each article in a VideoEndCardViewModel, binds the first one to the main card and the
 * first next-card slot, and fills the other slots by list position. Thumbnail taps go through
 * CardClickListener, which turns a slot index into a position in the shared models list, stops the
 * countdown and passes that article to OnEndCardItemListener. A ten-second CountDownTimer writes
 * the seconds left into two text views; when it finishes, it hides the view and reports
 * onTimerFinished. applyLayout swaps in fullscreen tablet constraints and runs again on each
 * configuration change.
 */
package com.cylara.news.player.view

import android.content.Context
import android.content.res.Configuration
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.cylara.news.core.extensions.dpToPx
import com.cylara.news.extension.isTablet
import com.cylara.news.model.Article
import com.cylara.news.player.model.VideoEndCardViewModel
import com.cylara.news.shared.databinding.LayoutVideoEndCardBinding
import com.cylara.news.ui.model.ListItemModel
import com.nbcuni.telemundostation.tlmd48.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.math.ceil

class EndVideoCardLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0), View.OnClickListener {
    /**
     * Inflated with attachToParent true, so the card's views become children of this
     * ConstraintLayout; the nullable bindings are views that exist only in some variants of the
     * layout.
     */
    private val binding = LayoutVideoEndCardBinding.inflate(LayoutInflater.from(context), this, true)

    private var timer: CountDownTimer? = null
    /**
     * Turns true on the first tick rather than at start, and false on finish or stop; toggleTimer
     * reads it to ignore a repeated start.
     */
    var timerRunning: Boolean = false
    /**
     * Replaced wholesale by setArticles. CardClickListener reads it by position, so a tap expects
     * setArticles to have filled the position its slot maps to.
     */
    private var models: ArrayList<VideoEndCardViewModel> = ArrayList()
    var onEndCardItemListener: OnEndCardItemListener? = null
    var onDismissListener: EndCardDismissListener? = null
    /**
     * Read by setControlsVisible and by onConfigurationChanged; assigning it does not relayout by
     * itself.
     */
    var fullscreen: Boolean = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.emptyText.setOnClickListener(this)
        binding.badgeIcon.setOnClickListener(this)
        binding.headlineText.setOnClickListener(this)
        // Slot indexes 0 to 4 are fixed here, and CardClickListener maps each one to a position in
        // models.
        binding.firstNextCard?.thumbnail?.setOnClickListener(
            CardClickListener(
                index = 0,
                layout = this
            )
        )
        binding.secondNextCard.thumbnail.setOnClickListener(
            CardClickListener(
                index = 1,
                layout = this
            )
        )
        binding.thirdNextCard.thumbnail.setOnClickListener(
            CardClickListener(
                index = 2,
                layout = this
            )
        )
        binding.thumbnail?.setOnClickListener(
            CardClickListener(
                index = 3,
                layout = this
            )
        )
        binding.fourthNextCard?.thumbnail?.setOnClickListener(
            CardClickListener(
                index = 4,
                layout = this
            )
        )
    }

    /**
     * A start is ignored only once the running timer has ticked. A stop cancels the current timer
     * and clears the flag.
     */
    private fun toggleTimer(start: Boolean) {
        if (timerRunning && start) {
            return
        }
        if (start) {
            // Ten second countdown; when it runs out the card hides itself and notifies the listener
            timer = object : CountDownTimer(10000, 1000) {
                override fun onFinish() {
                    timerRunning = false
                    timer?.cancel()
                    visibility = GONE
                    onEndCardItemListener?.onTimerFinished()
                }

                override fun onTick(millisUntilFinished: Long) {
                    timerRunning = true
                    // Rounds up, so the display counts from 10 down to 1 rather than 9 to 0; for
                    // example, 9400 ms left gives ceil(9.4) = 10, and 400 ms gives 1.
                    val seconds = ceil(millisUntilFinished.toDouble() / 1000).toInt()
                    CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
                        binding.authorText.text = seconds.toString()
                        binding.durationText.text = seconds.toString()
                    }
                }
            }
            timer?.start()
        } else {
            timerRunning = false
            timer?.cancel()
        }
    }

    fun setControlsVisible(visible: Boolean) {
        // The two views are shown the opposite way round: with controls visible and not
        // fullscreen, the card hides and the duration text shows; in every other case the card
        // shows and the duration text hides.
        binding.cardLayout.visibility = if (visible && !fullscreen) GONE else VISIBLE
        binding.durationText.visibility = if (visible && !fullscreen) VISIBLE else GONE
    }

    fun applyLayout(full: Boolean) {
        // The fullscreen constraint set is chosen only when full is true on a tablet; phones
        // always get the regular set.
        val layout = if (full && context.isTablet()) {
            R.layout.layout_video_end_card_fullscreen
        } else {
            R.layout.layout_video_end_card
        }
        val set = ConstraintSet()
        set.load(context, layout)
        // Portrait fullscreen tablets also get 24 dp margins around the card and 28 dp around the
        // badge, overriding what the loaded set holds.
        if (full && context.isTablet() && resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            set.setMargin(binding.cardLayout.id, ConstraintSet.TOP, dpToPx(24))
            set.setMargin(binding.cardLayout.id, ConstraintSet.START, dpToPx(24))
            set.setMargin(binding.cardLayout.id, ConstraintSet.END, dpToPx(24))
            set.setMargin(binding.cardLayout.id, ConstraintSet.BOTTOM, dpToPx(24))

            set.setMargin(binding.badgeIcon.id, ConstraintSet.TOP, dpToPx(28))
            set.setMargin(binding.badgeIcon.id, ConstraintSet.START, dpToPx(28))
            set.setMargin(binding.badgeIcon.id, ConstraintSet.END, dpToPx(28))
            set.setMargin(binding.badgeIcon.id, ConstraintSet.BOTTOM, dpToPx(28))
        }
        // Applied to nextCardsLayout rather than to this view, so only that container's children
        // are re-constrained.
        set.applyTo(binding.nextCardsLayout)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies constraints so the orientation check in applyLayout sees the new orientation.
        applyLayout(fullscreen)
    }

    fun setArticles(articles: List<ListItemModel>) {
        models = ArrayList()
        // Every item must be an Article, or the cast throws. Only the first model is marked
        // endCardVisible, and notifyChange on each model lets bound views pick up its fields.
        articles.mapIndexed { index, article ->
            val viewModel = VideoEndCardViewModel()
            viewModel.article = article as Article
            viewModel.endCardVisible = index == 0
            viewModel.notifyChange()
            models.add(viewModel)
        }
        // The list must hold at least one article, since position 0 is read without a check.
        val model = models[DEFAULT_INDEX]
        binding.viewModel = model
        binding.firstNextCard?.setViewModel(models[DEFAULT_INDEX])
        // Fill the next-card slots that have an article and hide the rest
        when (models.size) {
            1 -> {
                binding.fourthNextCard?.root?.visibility = GONE
                binding.thirdNextCard.root.visibility = GONE
                binding.secondNextCard.root.visibility = GONE
                binding.nextCardsGroup?.visibility = GONE
            }

            2 -> {
                binding.fourthNextCard?.root?.visibility = GONE
                binding.thirdNextCard.root.visibility = GONE
                binding.secondNextCard.setViewModel(models[1])
            }

            3 -> {
                binding.fourthNextCard?.root?.visibility = GONE
                binding.thirdNextCard.setViewModel(models[2])
                binding.secondNextCard.setViewModel(models[1])
            }

            4 -> {
                binding.fourthNextCard?.setViewModel(models[3])
                binding.thirdNextCard.setViewModel(models[2])
                binding.secondNextCard.setViewModel(models[1])
            }
        }
    }

    /**
     * onItemClick receives the article behind the tapped slot. onTimerFinished fires after the
     * card has already hidden itself.
     */
    interface OnEndCardItemListener {
        fun onPlay()
        fun onClose()
        fun onItemClick(article: Article)
        fun onTimerFinished()
    }

    /**
     * Dispatches by view id. Close and cancel both notify the dismiss listener before the item
     * listener, and only play stops the countdown.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.playIcon -> {
                toggleTimer(false)
                onEndCardItemListener?.onPlay()
            }

            R.id.closeIcon -> {
                onDismissListener?.onDismiss()
                onEndCardItemListener?.onClose()
            }

            R.id.cancel -> {
                onDismissListener?.onDismiss()
                onEndCardItemListener?.onClose()
            }
        }
    }


    /**
     * Holds the owning layout to reach its private models and toggleTimer. Slot indexes 0 and 3
     * both open models[0], 1 and 2 open the matching positions, and any other index opens
     * models[3].
     */
    private class CardClickListener(
        private val index: Int,
        private val layout: EndVideoCardLayout
    ) : OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                0 -> {
                    layout.toggleTimer(false)
                    layout.onEndCardItemListener?.onItemClick(layout.models[DEFAULT_INDEX].article!!)
                }

                1 -> {
                    layout.toggleTimer(false)
                    layout.onEndCardItemListener?.onItemClick(layout.models[1].article!!)
                }

                2 -> {
                    layout.toggleTimer(false)
                    layout.onEndCardItemListener?.onItemClick(layout.models[2].article!!)
                }

                3 -> {
                    layout.toggleTimer(false)
                    layout.onEndCardItemListener?.onItemClick(layout.models[DEFAULT_INDEX].article!!)
                }

                else -> {
                    layout.toggleTimer(false)
                    layout.onEndCardItemListener?.onItemClick(layout.models[3].article!!)
                }
            }
        }
    }

    interface EndCardDismissListener {
        fun onDismiss()
    }

    companion object {
        /**
         * Position of the lead article in models, shown on the main card and in the first
         * next-card slot.
         */
        const val DEFAULT_INDEX = 0
    }
}
