/*
 * Fills a live game card from a LiveGamesViewModel: team and opponent names, logos, scores, and a
 * combined matchup line. setViewModel stores the model, registers it for change callbacks in local
 * field slot 0, sets flag 0x1 and asks for a rebind. onFieldChange sets the same flag when the
 * model reports a whole-object change. executeBindings then takes a snapshot of the flags, reads
 * the event's two sides and writes every view in one pass. mDirtyFlags is shared between callers
 * and the binding pass and is only touched under the instance lock.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.cylara.news.core.binding.BindingAdapterKt;
import com.cylara.news.network.model.LiveEvent;
import com.cylara.news.network.model.LiveEventTeam;
import com.cylara.news.ui.model.LiveGamesViewModel;
import com.nbcuni.telemundostation.tlmd48.R;

public class LiveGameCardItemBindingImpl extends LiveGameCardItemBinding {

    /**
     * Slots 8 to 12 are views that are found by id only. None of them is passed to the superclass
     * or bound.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.txt_Inprogress, 9);
        sViewsWithIds.put(R.id.watchCTA, 10);
        sViewsWithIds.put(R.id.guidelineStart, 11);
        sViewsWithIds.put(R.id.guidelineEnd, 12);
    }
    /**
     * The card root at slot 0. After each pass it carries the current view model as its tag.
     */
    @NonNull
    public final MaterialCardView mboundView0;

    public LiveGameCardItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 13 slots cover the bound views at 0 to 7 and the id-only views at 8 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private LiveGameCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (SimpleDraweeView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        this.homeLogo.setTag(null);
        this.homeScore.setTag(null);
        this.homeName.setTag(null);
        this.matchup.setTag(null);
        this.awayLogo.setTag(null);
        this.awayScore.setTag(null);
        this.awayName.setTag(null);
        // The root is kept here rather than in the superclass, because the executeBindings pass
        // writes its tag.
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set; the first pass then writes all views, with flag 0x2.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Combined with the 0x3 mask in executeBindings, it
                // forces every view to be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 is the only one accepted and goes to setViewModel; any other id returns false and
        // changes nothing.
        if (13 == variableId) {
            setViewModel((LiveGamesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable LiveGamesViewModel ViewModel) {
        // Registers the model in local slot 0, so its change notifications reach onFieldChange
        // with localFieldId 0. Passing null drops the old registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed before the rebind is queued.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered source; changes from any other slot are ignored
                // and return false.
                return onChangeViewModel((LiveGamesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LiveGamesViewModel ViewModel, int fieldId) {
        // In data binding, field id 0 means the whole object changed. A change to a single
        // property returns false, so it does not trigger a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives during the
        // pass sets a fresh flag and gets its own rebind.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveGamesViewModel viewModel = mViewModel;
        String viewModelTeamLogo = null;
        String viewModelTeamAlias = null;
        String viewModelTeamScore = null;
        String viewModelOpponentLogo = null;
        String viewModelOpponentAlias = null;
        String viewModelOpponentScore = null;
        String viewModelTeamAliasPlusThreeString = null;
        LiveEventTeam viewModelLiveEventTeam = null;
        LiveEventTeam viewModelLiveEventOpponent = null;

        // With a null model, every value stays null; the second block still runs and passes nulls
        // to each view.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // read viewModel.liveEvent
            LiveEvent viewModelLiveEvent = viewModel.liveEvent;

            if (viewModelLiveEvent != null) {
                // read viewModel.liveEvent.team and viewModel.liveEvent.opponent
                viewModelLiveEventTeam = viewModelLiveEvent.getTeam();
                viewModelLiveEventOpponent = viewModelLiveEvent.getOpponent();
            }

            // A missing team or opponent leaves its alias and logo null here; the fallbacks below
            // then turn them into empty strings.
            if (viewModelLiveEventTeam != null) {
                viewModelTeamAlias = viewModelLiveEventTeam.getAlias();
                viewModelTeamLogo = viewModelLiveEventTeam.getLogo();
            }
            if (viewModelLiveEventOpponent != null) {
                viewModelOpponentAlias = viewModelLiveEventOpponent.getAlias();
                viewModelOpponentLogo = viewModelLiveEventOpponent.getLogo();
            }

            // a missing score is shown through String.valueOf as it is
            viewModelTeamScore = String.valueOf((viewModelLiveEventTeam != null) ? viewModelLiveEventTeam.getScore() : null);
            viewModelOpponentScore = String.valueOf((viewModelLiveEventOpponent != null) ? viewModelLiveEventOpponent.getScore() : null);

            // Empty strings, not nulls, reach the name and logo views whenever a model is present.
            viewModelTeamAlias = (viewModelTeamAlias) != null ? viewModelTeamAlias : "";
            viewModelTeamLogo = (viewModelTeamLogo) != null ? viewModelTeamLogo : "";
            viewModelOpponentAlias = (viewModelOpponentAlias) != null ? viewModelOpponentAlias : "";
            viewModelOpponentLogo = (viewModelOpponentLogo) != null ? viewModelOpponentLogo : "";

            // For example, aliases ABC and XYZ give "ABC @ XYZ". With no opponent the result is
            // "ABC @ " with a trailing space.
            viewModelTeamAliasPlusThreeString = viewModelTeamAlias + " @ " + viewModelOpponentAlias;
        }
        // Runs on the model flag 0x1 or the invalidate flag 0x2, such as 0x1 & 0x3 = 1 after
        // setViewModel.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterKt.setImageUri(this.homeLogo, viewModelTeamLogo);
            TextViewBindingAdapter.setText(this.homeScore, viewModelTeamScore);
            TextViewBindingAdapter.setText(this.homeName, viewModelTeamAlias);
            TextViewBindingAdapter.setText(this.matchup, viewModelTeamAliasPlusThreeString);
            BindingAdapterKt.setImageUri(this.awayLogo, viewModelOpponentLogo);
            TextViewBindingAdapter.setText(this.awayScore, viewModelOpponentScore);
            TextViewBindingAdapter.setText(this.awayName, viewModelOpponentAlias);
            // Lets code that holds only the card view get the model it was last bound to.
            this.mboundView0.setTag(viewModel);
        }
    }
    /**
     * Starts as all ones. The constructor then sets it to 0x2 through invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
