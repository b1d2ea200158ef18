/*
 * Holds the views of a live game card, arranged as home and away sides around a matchup line,
 * together with the view model bound to them. The concrete subclass supplies setViewModel.
 * getViewModel returns whatever mViewModel holds, which is null until a subclass assigns it.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylara.news.ui.model.LiveGamesViewModel;

/**
 * Base binding for one live game card, exposing both teams' logo, name and score views and the
 * matchup line.
 */
public abstract class LiveGameCardItemBinding extends ViewDataBinding {

    public final SimpleDraweeView homeLogo;
    public final TextView homeScore;
    public final TextView homeName;
    public final TextView matchup;
    public final SimpleDraweeView awayLogo;
    public final TextView awayScore;
    public final TextView awayName;
    /**
     * Protected so that the concrete binding can assign it; nothing here sets it.
     */
    protected LiveGamesViewModel mViewModel;

    /**
     * The constructor receives views already found in the root layout and only keeps references to
     * them.
     */
    public LiveGameCardItemBinding(Object _bindingComponent, View _root, SimpleDraweeView homeLogo,
            TextView homeScore, TextView homeName, TextView matchup, SimpleDraweeView awayLogo,
            TextView awayScore, TextView awayName) {
        // Slot zero observes the view model.
        super(_bindingComponent, _root, 1);
        this.homeLogo = homeLogo;
        this.homeScore = homeScore;
        this.homeName = homeName;
        this.matchup = matchup;
        this.awayLogo = awayLogo;
        this.awayScore = awayScore;
        this.awayName = awayName;
    }

    public abstract void setViewModel(LiveGamesViewModel viewModel);

    public LiveGamesViewModel getViewModel() {
        return mViewModel;
    }
}
