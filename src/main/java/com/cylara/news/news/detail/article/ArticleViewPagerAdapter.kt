/*
 * Pages through a list of articles, choosing a detail fragment per article from its kind and
 * passing the article, or for galleries only its network object ID, as arguments.
 */
package com.cylara.news.news.detail.article

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cylara.news.gallery.GalleryFragment
import com.cylara.news.model.Article
import com.cylara.news.network.model.Kind
import com.cylara.news.news.detail.video.VideoDetailFragment

/**
 * Uses the host's child fragment manager and view lifecycle, so it must be created while the host
 * fragment has a view.
 */
class ArticleViewPagerAdapter(fragment: Fragment, private val articles: List<Article>) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

    override fun getItemCount() = articles.size
    override fun createFragment(position: Int): Fragment {
        val article = articles[position]
        // A kind string that matches no constant name exactly, including case, falls back to the
        // default article page.
        return when (Kind.values().firstOrNull { it.name == article.kind }) {
            Kind.VIDEO -> VideoDetailFragment().apply {
                arguments = bundleOf("args_article" to article)
            }
            Kind.GALLERY -> GalleryFragment().apply {
                arguments = bundleOf("args_network_object_id" to article.networkObjectID)
            }
            // POST and unmatched kinds build the same article page with the same arguments.
            Kind.POST -> ArticleDetailFragment().apply {
                arguments = bundleOf("args_article" to article)
            }
            else -> ArticleDetailFragment().apply {
                arguments = bundleOf("args_article" to article)
            }
        }
    }
}
