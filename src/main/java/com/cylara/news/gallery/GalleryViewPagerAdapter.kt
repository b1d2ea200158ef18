/*
 * Supplies one GalleryDetailFragment per slide to the gallery pager, passing the slide as
 * "args_slide". Pages belong to the host's child fragment manager and follow its view lifecycle,
 * so the host's view must exist when this adapter is built.
 */
package com.cylara.news.gallery

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cylara.news.NbcFragment
import com.cylara.news.network.model.Slide

/**
 *[FragmentStateAdapter] to add gallery slides views
 */
class GalleryViewPagerAdapter(
    fragment: NbcFragment<*>,
    private val slides: ArrayList<Slide>
) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {
    override fun getItemCount(): Int = slides.size

    override fun createFragment(position: Int): Fragment {
        val slide = slides[position]
        return GalleryDetailFragment().apply {
            arguments = bundleOf("args_slide" to slide)
        }
    }
}
