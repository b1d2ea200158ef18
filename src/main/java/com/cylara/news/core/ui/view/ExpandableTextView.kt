/*
 * A text view that is its own click listener and switches between a three-line form ending in an
 * ellipsis and unlimited lines. The expanded flag is its only state and flips on every click.
 */
package com.cylara.news.core.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text that shows its first lines ending in an ellipsis, and all of it once tapped; a second tap
 * folds it again.
 */
class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr), View.OnClickListener {

    private var expanded = false

    init {
        // The view starts collapsed whatever maxLines or ellipsize the XML set, because init runs
        // after the super constructor has applied those attributes.
        collapse()
        setOnClickListener(this)
    }

    override fun onClick(v: View) {
        expanded = !expanded
        if (expanded) {
            maxLines = Int.MAX_VALUE
            ellipsize = null
        } else {
            collapse()
        }
    }

    private fun collapse() {
        maxLines = COLLAPSED_LINES
        ellipsize = TextUtils.TruncateAt.END
    }

    companion object {
        private const val COLLAPSED_LINES = 3
    }
}
