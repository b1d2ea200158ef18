/*
 * Hosts the article detail screen as a bottom sheet that opens with a container-transform shared
 * element transition. onCreate sets up the window transitions before super.onCreate. onPostCreate
 * reads the article, content ID and deep-link flag from the intent and wires up the bottom sheet.
 * On a fresh start it then adds a DetailFragment with those values as arguments. The sheet expands
 * once that transaction commits, or right away after recreation, and hiding the sheet finishes the
 * activity.
 */
package com.cylara.news.news.detail

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.cylara.news.analytics.AnalyticsDispatcher
import com.cylara.news.core.extensions.ActivityBindingPropertyDelegate
import com.cylara.news.home.databinding.ActivityDetailBinding
import com.cylara.news.model.Article
import com.cylara.news.player.ShareListener
import com.nbcuni.telemundostation.tlmd48.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DetailActivity : Hilt_DetailActivity(), ShareListener {

    private val binding: ActivityDetailBinding by ActivityBindingPropertyDelegate(
        this,
        ActivityDetailBinding::inflate
    )

    /**
     * This is set in onPostCreate, so calling expandBottomSheet before then throws because the
     * property is lateinit.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * The ShareListener callback sets this to true, and nothing here resets it.
     */
    var shareCompleted = false

    @Inject lateinit var analyticDispatcher: AnalyticsDispatcher

    override fun onShare() {
        shareCompleted = true
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(view: View, slideOffset: Float) {}

        override fun onStateChanged(view: View, newState: Int) {
            // Swiping the sheet fully away ends the activity rather than leaving an empty host.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                finish()
            }
        }
    }

    fun expandBottomSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The transition feature must be requested, and the transitions set, before super.onCreate
        // and before any content is added to the window.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        // The launching screen's shared element must carry this same name for the container
        // transform to run.
        findViewById<View>(android.R.id.content)!!.transitionName = "shared_element_container"
        setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback().apply {
            isTransparentWindowBackgroundEnabled = true
            isSharedElementReenterTransitionEnabled = true
            shapeProvider = MaterialContainerTransformSharedElementCallback.ShapeableViewShapeProvider()
        })
        window.sharedElementEnterTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            containerColor = ContextCompat.getColor(this@DetailActivity, android.R.color.transparent)
            setDuration(1000L)
        }
        window.sharedElementReturnTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            setDuration(1000L)
        }

        super.onCreate(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val isDeepLink: Boolean = intent.getBooleanExtra("isDeepLink", false)
        val contentId = intent.getStringExtra("contentId").orEmpty()
        val article = intent.getParcelableExtra<Article>("article")

        // BottomSheetBehavior.from throws unless the detail_fragment view has a bottom sheet
        // behavior in its layout params.
        val behavior =
            BottomSheetBehavior.from<View>(binding.detailFragment)
        behavior.addBottomSheetCallback(bottomSheetCallback)
        bottomSheetBehavior = behavior

        // On recreation the fragment manager restores the existing DetailFragment, so adding it
        // only on a fresh start avoids a duplicate.
        if (savedInstanceState == null) {
            if (isDeepLink) {
                analyticDispatcher.currentPage = ""
            }

            supportFragmentManager.beginTransaction().apply {
                add(
                    R.id.detail_fragment, DetailFragment().apply {
                    arguments = bundleOf(
                        "args_article" to article,
                        "contentId" to contentId,
                        "isDeepLink" to isDeepLink
                    )
                }, DetailFragment::class.java.name
                )
                // The sheet expands only after the fragment is attached, so it opens with its
                // content already in place.
                runOnCommit { expandBottomSheet() }
                commit()
            }
        } else {
            // The restored fragment is already present, so the sheet can be expanded at once.
            expandBottomSheet()
        }
    }
}
