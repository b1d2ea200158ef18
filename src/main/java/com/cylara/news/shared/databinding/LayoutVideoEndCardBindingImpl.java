/*
 * Connects a video end-card layout to its view fields and keeps three included next-video card
 * bindings in step with it. One walk of the view tree by mapBindings fills a 23-slot array guided
 * by the two static tables, and the private constructor casts those slots into the base fields.
 * Change notices reach onFieldChange and set bits in mDirtyFlags, while invalidateAll sets the
 * full-rebind bit and asks for a rebind. executeBindings clears the bits and runs the child cards'
 * own bindings. hasPendingBindings and setLifecycleOwner fan out to the same three cards.
 */
package com.cylara.news.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.news.player.model.VideoEndCardViewModel;
import com.cylara.news.ui.view.ThumbnailView;
import com.nbcuni.telemundostation.tlmd48.R;

public class LayoutVideoEndCardBindingImpl extends LayoutVideoEndCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-three slots: 0 and 1 are the tagged containers, 2 to 4 the included cards and 5
        // to 22 the views in sViewsWithIds. The count must match the one passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The container in slot 1 holds three includes of the same card layout, and their bindings
        // land in slots 2, 3 and 4 in that order.
        sIncludes.setIncludes(1, 
            new String[] {"layout_next_video_card", "layout_next_video_card", "layout_next_video_card"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_next_video_card, R.layout.layout_next_video_card, R.layout.layout_next_video_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.comscore.R.id.start, 5);
        sViewsWithIds.put(com.comscore.R.id.end, 6);
        sViewsWithIds.put(com.comscore.R.id.top, 7);
        sViewsWithIds.put(com.comscore.R.id.bottom, 8);
        sViewsWithIds.put(R.id.suggestedVideoEnd, 9);
        sViewsWithIds.put(R.id.suggestedVideoStart, 10);
        sViewsWithIds.put(R.id.nextVideoEnd, 11);
        sViewsWithIds.put(R.id.nextVideoStart, 12);
        sViewsWithIds.put(R.id.cancelStart, 13);
        sViewsWithIds.put(R.id.playNowEnd, 14);
        sViewsWithIds.put(R.id.playNowStart, 15);
        sViewsWithIds.put(R.id.cancelEnd, 16);
        sViewsWithIds.put(R.id.timer, 17);
        sViewsWithIds.put(R.id.up_next, 18);
        sViewsWithIds.put(R.id.closeIcon, 19);
        sViewsWithIds.put(R.id.playIcon, 20);
        sViewsWithIds.put(R.id.cancel, 21);
        sViewsWithIds.put(R.id.flyoutTimer, 22);
    }

    public LayoutVideoEndCardBindingImpl(Object bindingComponent, View root, TextView cancel, ImageView closeIcon,
            ConstraintLayout cardNext, View divider, TextView cardHeader, LayoutNextVideoCardBinding firstNextCard,
            TextView durationText, TextView subtitleText, ConstraintLayout nextVideos, TextView timer,
            LayoutNextVideoCardBinding secondNextCard, LayoutNextVideoCardBinding thirdNextCard,
            LayoutNextVideoCardBinding fourthNextCard, ThumbnailView thumbnail, TextView upNext,
            Group watchMoreVisibility) {
        super(bindingComponent, root, cancel, closeIcon, cardNext, divider, cardHeader, firstNextCard, durationText,
                subtitleText, nextVideos, timer, secondNextCard, thirdNextCard, fourthNextCard, thumbnail, upNext,
                watchMoreVisibility);
    }

    public LayoutVideoEndCardBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 23,
                LayoutVideoEndCardBindingImpl.sIncludes, LayoutVideoEndCardBindingImpl.sViewsWithIds));
    }

    private LayoutVideoEndCardBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Each cast must match the view actually found in that slot, or construction throws
        // ClassCastException. The null arguments leave those base fields, fourthNextCard among
        // them, empty in this layout.
        this(component, view, (TextView) bindings[21], (ImageView) bindings[19],
                (ConstraintLayout) bindings[1], null, (TextView) bindings[22],
                (LayoutNextVideoCardBinding) bindings[2], null, null, (ConstraintLayout) bindings[0],
                (TextView) bindings[20], (LayoutNextVideoCardBinding) bindings[3],
                (LayoutNextVideoCardBinding) bindings[4], null, null, (TextView) bindings[17], null);
        LayoutVideoEndCardBindingImpl binding = this;
        Guideline guideline8 = (Guideline) bindings[8];
        Guideline guideline16 = (Guideline) bindings[16];
        Guideline guideline13 = (Guideline) bindings[13];
        Guideline guideline6 = (Guideline) bindings[6];
        Guideline guideline11 = (Guideline) bindings[11];
        Guideline guideline12 = (Guideline) bindings[12];
        Guideline guideline14 = (Guideline) bindings[14];
        Guideline guideline15 = (Guideline) bindings[15];
        Guideline guideline5 = (Guideline) bindings[5];
        Guideline guideline9 = (Guideline) bindings[9];
        Guideline guideline10 = (Guideline) bindings[10];
        Guideline guideline7 = (Guideline) bindings[7];
        TextView captionText = (TextView) bindings[18];
        // Every bit is set first; the invalidateAll call at the end then replaces the flags with
        // the single full-rebind bit.
        binding.mDirtyFlags = -1L;
        // Clears the tag that mapBindings used to locate this view once its slot is filled.
        binding.cardLayout.setTag(null);
        // Ties the card binding to this one, so a rebind the card requests is routed through this
        // binding.
        binding.setContainedBinding(binding.firstNextCard);
        binding.nextCardsLayout.setTag(null);
        binding.setContainedBinding(binding.secondNextCard);
        binding.setContainedBinding(binding.thirdNextCard);
        binding.setRootTag(view);
        // Must come last, because it calls invalidateAll on each card field and those fields are
        // only set by the lines above.
        binding.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full-rebind bit 0x20 stands in for any
                // finer bits still pending.
                mDirtyFlags = 0x20L;
        }
        // The cards keep their own flags, so each is invalidated separately to redraw its content
        // too.
        firstNextCard.invalidateAll();
        secondNextCard.invalidateAll();
        thirdNextCard.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use; any set bit means work is pending, so the
            // cards need not be asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstNextCard.hasPendingBindings()) {
            return true;
        }
        if (secondNextCard.hasPendingBindings()) {
            return true;
        }
        if (thirdNextCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 23 is the view model variable
        if (23 == variableId) {
            this.viewModel = (VideoEndCardViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(VideoEndCardViewModel ViewModel) {
        // Only stores the model: no dirty bit is set and no rebind is requested, so nothing is
        // redrawn by this call alone.
        this.viewModel = ViewModel;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Hands the same owner to the three cards so they share this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        firstNextCard.setLifecycleOwner(lifecycleOwner);
        secondNextCard.setLifecycleOwner(lifecycleOwner);
        thirdNextCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Turns a local field id into its dirty bit: 0 to 3 are the card bindings (0x1, 0x2, 0x4,
        // 0x8) and 4 is the view model (0x10). Any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstNextCard((com.cylara.news.shared.databinding.LayoutNextVideoCardBinding) object, fieldId);
            case 1 :
                return onChangeSecondNextCard((com.cylara.news.shared.databinding.LayoutNextVideoCardBinding) object, fieldId);
            case 2 :
                return onChangeThirdNextCard((com.cylara.news.shared.databinding.LayoutNextVideoCardBinding) object, fieldId);
            case 3 :
                return onChangeFourthNextCard((com.cylara.news.shared.databinding.LayoutNextVideoCardBinding) object, fieldId);
            case 4 :
                return onChangeViewModel((com.cylara.news.player.model.VideoEndCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstNextCard(com.cylara.news.shared.databinding.LayoutNextVideoCardBinding FirstNextCard, int fieldId) {
        // Only fieldId 0 counts, and a notice for any other property returns false. For example, a
        // first-card notice with fieldId 0 turns flags 0x0 into 0x1 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondNextCard(com.cylara.news.shared.databinding.LayoutNextVideoCardBinding SecondNextCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdNextCard(com.cylara.news.shared.databinding.LayoutNextVideoCardBinding ThirdNextCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthNextCard(com.cylara.news.shared.databinding.LayoutNextVideoCardBinding FourthNextCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylara.news.player.model.VideoEndCardViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears every bit without reading it, then has each card run its own pending bindings, so
        // the cards' flags alone decide what is redrawn.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(firstNextCard);
        executeBindingsOn(secondNextCard);
        executeBindingsOn(thirdNextCard);
    }
    // dirty flag
    public long mDirtyFlags;
}
