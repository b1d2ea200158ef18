/*
 * Shows an inflated retry layout; tapping it hides this whole view and then runs the registered
 * callback, if any.
 */
package com.cylara.news.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.cylara.news.home.databinding.RetryViewBinding

class RetryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), View.OnClickListener {

    /**
     * Only one callback is kept; with none set, a tap still hides the view.
     */
    private var listener: (() -> Unit)? = null
    val binding =
        RetryViewBinding.inflate(LayoutInflater.from(context), this, true)


    init {
        binding.retryLayout.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Hidden before the callback runs, so the callback may show it again.
        visibility = GONE
        listener?.invoke()
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }
}
