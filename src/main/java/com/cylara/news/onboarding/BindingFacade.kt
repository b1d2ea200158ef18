/*
 * Holds view references for an onboarding screen: a ViewPager2 that must be assigned before it is
 * read, plus an optional button, page indicator and layout.
 */
package com.cylara.news.onboarding

import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.cylara.news.core.ui.view.pageindicator.ArticlePageIndicator

class BindingFacade() {
    lateinit var viewPager: ViewPager2
    var button: Button? = null
    var pageIndicator: ArticlePageIndicator? = null
    var constraintLayout: ConstraintLayout? = null
}
