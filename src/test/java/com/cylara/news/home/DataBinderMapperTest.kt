/*
 * Inflates data-bound layouts in a plain Robolectric activity and checks three things: the
 * concrete binding class each one yields, that its root is registered for getBinding lookups, and
 * that named views map to the expected objects. It covers a layout from each of the home module's
 * two mapper groups, a layout that lives in the shared module, and one that includes other
 * layouts. The station market is set before inflating. Fresco is initialized before any layout
 * holding its image views is inflated.
 */
package com.cylara.news.home

import android.app.Application
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import com.cylara.news.home.databinding.LayoutSearchResultsHeaderBinding
import com.cylara.news.home.databinding.LayoutSearchResultsHeaderBindingImpl
import com.cylara.news.home.databinding.RetryViewBinding
import com.cylara.news.home.databinding.RetryViewBindingImpl
import com.cylara.news.setStationMarket
import com.cylara.news.shared.databinding.LayoutArticleBinding
import com.cylara.news.shared.databinding.LayoutArticleBindingImpl
import com.cylara.news.shared.databinding.LayoutNextVideoCardBindingImpl
import com.cylara.news.shared.databinding.LayoutVideoEndCardBinding
import com.cylara.news.shared.databinding.LayoutVideoEndCardBindingImpl
import com.facebook.drawee.backends.pipeline.Fresco
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * Inflating a data-bound layout goes through the app's mapper to the module mapper that knows the
 * layout's root tag, which builds the binding class of that variant with its views mapped.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class DataBinderMapperTest {

    @Test
    fun layoutsInflateIntoTheirBindings() {
        setStationMarket()
        // setup() carries the activity through create, start and resume, giving a themed context
        // for the inflater.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)

        // A home layout past code 50 (the mapper's second group).
        val retry = RetryViewBinding.inflate(inflater, null, false)
        assertTrue(retry is RetryViewBindingImpl)
        // The retry layout's root is itself the view bound as retryLayout, so the two are the same
        // object.
        assertSame(retry.root, retry.retryLayout)
        assertSame(retry, DataBindingUtil.getBinding(retry.root))
        // Data binding clears the tags it used to locate views, so a null tag on the button shows
        // it was mapped.
        assertNull(retry.retryButton.tag)

        // A home layout of the first group.
        val header = DataBindingUtil.inflate<LayoutSearchResultsHeaderBinding>(inflater,
            com.nbcuni.telemundostation.tlmd48.R.layout.layout_search_results_header, null, false)
        // Inflating by layout id through DataBindingUtil, instead of the binding's own inflate,
        // sends the lookup through the mapper by layout resource.
        assertTrue(header is LayoutSearchResultsHeaderBindingImpl)
        assertSame(header, DataBindingUtil.getBinding(header.root))

        // A shared-module layout, found through the home mapper's dependencies.
        val article = DataBindingUtil.inflate<LayoutArticleBinding>(inflater,
            com.nbcuni.telemundostation.tlmd48.R.layout.layout_article, null, false)
        assertTrue(article is LayoutArticleBindingImpl)
        // The article layout's root likewise doubles as articleLayout.
        assertSame(article.root, article.articleLayout)

        // Included layouts come back as their own bindings, held by the including one. The
        // cards' thumbnails are Fresco views.
        Fresco.initialize(activity)
        // Fresco's drawee views need Fresco initialized before they are built. The end card's
        // included next-video cards hold them, so initialization comes first.
        val endCard = DataBindingUtil.inflate<LayoutVideoEndCardBinding>(inflater,
            com.nbcuni.telemundostation.tlmd48.R.layout.layout_video_end_card, null, false)
        assertTrue(endCard is LayoutVideoEndCardBindingImpl)
        // The included card's root maps back to the same binding object that the end card exposes
        // as firstNextCard.
        assertSame(endCard.firstNextCard, DataBindingUtil.getBinding(endCard.firstNextCard.root))
        assertTrue(endCard.secondNextCard is LayoutNextVideoCardBindingImpl)
    }
}
