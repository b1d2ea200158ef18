/*
 * Declares the view holder for the live game card layout: a ViewPager2 for the pages and an
 * ArticlePageIndicator, both fixed at construction. inflate builds it from
 * R.layout.layout_live_game_card_view with the default binding component and casts the result to
 * this type.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cylara.news.core.ui.view.pageindicator.ArticlePageIndicator;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class LayoutLiveGameCardViewBinding extends ViewDataBinding {
    public static final int NONE;

    public final ViewPager2 liveGameViewPager;

    public final ArticlePageIndicator pageIndicator;

    static {
        NONE = 0;
    }

    public LayoutLiveGameCardViewBinding(Object _bindingComponent, View _root, ViewPager2 liveGameViewPager,
                                            ArticlePageIndicator liveGamesPageIndicator) {
        // The 0 passed up is the count of observable local fields; this layout observes none.
        super(_bindingComponent, _root, 0);
        this.liveGameViewPager = liveGameViewPager;
        this.pageIndicator = liveGamesPageIndicator;
    }

    public static LayoutLiveGameCardViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (LayoutLiveGameCardViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_live_game_card_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
