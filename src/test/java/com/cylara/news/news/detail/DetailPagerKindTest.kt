/*
 * Hosts a plain fragment in a fresh Robolectric activity so ArticleViewPagerAdapter has a parent.
 * It gives the adapter four articles of different kinds and asks it directly for each page
 * fragment, without attaching them. Each fragment is checked for its class and the arguments it
 * was built with. Most pages get a parcelled article under args_article; a gallery gets only the
 * network object id under args_network_object_id.
 */
package com.cylara.news.news.detail

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cylara.news.gallery.GalleryFragment
import com.cylara.news.model.Article
import com.cylara.news.news.detail.article.ArticleDetailFragment
import com.cylara.news.news.detail.article.ArticleViewPagerAdapter
import com.cylara.news.news.detail.video.VideoDetailFragment
import com.cylara.news.setStationMarket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The article detail's pager rule: each page of the detail pager is built by the article's kind - a video gets
 * the video detail page, a gallery the gallery page (by its network object id), a post and any
 * other kind the article page; the article pages carry the whole article.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetailPagerKindTest {

    /** A plain host fragment with a view, as the detail fragment is when it builds its pager. */
    class HostFragment : Fragment() {
        /**
         * An empty FrameLayout is enough, since nothing is drawn into the host.
         */
        override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    @Before
    fun market() {
        setStationMarket()
    }

    /**
     * Each call builds a new activity carried through resume. commitNow adds the host
     * synchronously, so it is attached with its view before the adapter is made.
     */
    private fun host(): Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * The title is t followed by the id, so article 3 is titled t3, which the post check reads
     * back.
     */
    private fun article(kind: String, id: String) = Article(kind = kind, networkObjectID = id, title = "t$id")

    @Test
    fun eachKindGetsItsPage() {
        val articles = listOf(
            article("VIDEO", "1"),
            article("GALLERY", "2"),
            article("POST", "3"),
            article("CONTEST", "4")
        )
        val adapter = ArticleViewPagerAdapter(host(), articles)
        // One page per article, in list order.
        assertEquals(4, adapter.itemCount)

        val video = adapter.createFragment(0)
        assertTrue(video is VideoDetailFragment)
        // The video page gets the whole parcelled article, not just the id.
        assertEquals("1", video.requireArguments().getParcelable<Article>("args_article")!!.networkObjectID)

        val gallery = adapter.createFragment(1)
        assertTrue(gallery is GalleryFragment)
        assertEquals("2", gallery.requireArguments().getString("args_network_object_id"))

        val post = adapter.createFragment(2)
        assertTrue(post is ArticleDetailFragment)
        assertEquals("t3", post.requireArguments().getParcelable<Article>("args_article")!!.title)

        // CONTEST has no page of its own and falls to the article page.
        val other = adapter.createFragment(3)
        assertTrue(other is ArticleDetailFragment)
        assertEquals("4", other.requireArguments().getParcelable<Article>("args_article")!!.networkObjectID)
    }
}
