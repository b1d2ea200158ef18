/*
 * Connects an 11-slot variant of the video end-card layout to its base fields and keeps three
 * included next-video card bindings in step with it. mapBindings fills the slot array once using
 * the two static tables, and the private constructor casts the slots into fields. onFieldChange
 * and invalidateAll record work as bits in mDirtyFlags. executeBindings clears those bits and lets
 * each card run its own bindings, and lifecycle and pending-work queries are forwarded to the same
 * cards.
 */
package com.cylara.news.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.news.player.model.VideoEndCardViewModel;
import com.cylara.news.ui.view.ThumbnailView;
import com.nbcuni.telemundostation.tlmd48.R;

public class LayoutVideoEndCardBindingLandImpl extends LayoutVideoEndCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 and 1 are tagged containers, 2 to 4 the included cards and 5 to 10 the
        // ids registered below. mapBindings is called with the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 1 is the view holding the three card includes, which are placed in slots 2, 3 and
        // 4.
        sIncludes.setIncludes(1, 
            new String[] {"layout_next_video_card", "layout_next_video_card", "layout_next_video_card"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_next_video_card, R.layout.layout_next_video_card, R.layout.layout_next_video_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.timer, 5);
        sViewsWithIds.put(R.id.up_next, 6);
        sViewsWithIds.put(R.id.closeIcon, 7);
        sViewsWithIds.put(R.id.playIcon, 8);
        sViewsWithIds.put(R.id.cancel, 9);
        sViewsWithIds.put(R.id.flyoutTimer, 10);
    }

    public LayoutVideoEndCardBindingLandImpl(Object bindingComponent, View root, TextView cancel, ImageView closeIcon,
            ConstraintLayout cardNext, View divider, TextView cardHeader, LayoutNextVideoCardBinding firstNextCard,
            TextView durationText, TextView subtitleText, ConstraintLayout nextVideos, TextView timer,
            LayoutNextVideoCardBinding secondNextCard, LayoutNextVideoCardBinding thirdNextCard,
            LayoutNextVideoCardBinding fourthNextCard, ThumbnailView thumbnail, TextView upNext,
            Group watchMoreVisibility) {
        super(bindingComponent, root, cancel, closeIcon, cardNext, divider, cardHeader, firstNextCard, durationText,
                subtitleText, nextVideos, timer, secondNextCard, thirdNextCard, fourthNextCard, thumbnail, upNext,
                watchMoreVisibility);
    }

    public LayoutVideoEndCardBindingLandImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 11,
                LayoutVideoEndCardBindingLandImpl.sIncludes,
                LayoutVideoEndCardBindingLandImpl.sViewsWithIds));
    }

    private LayoutVideoEndCardBindingLandImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slots are cast in the order the base constructor expects. A slot holding a different
        // view type throws ClassCastException here, and each null argument leaves that base field
        // unset.
        this(component, view, (TextView) bindings[9], (ImageView) bindings[7], (ConstraintLayout) bindings[1],
                null, (TextView) bindings[10], (LayoutNextVideoCardBinding) bindings[2], null, null,
                (ConstraintLayout) bindings[0], (TextView) bindings[8],
                (LayoutNextVideoCardBinding) bindings[3], (LayoutNextVideoCardBinding) bindings[4], null, null,
                (TextView) bindings[5], null);
        LayoutVideoEndCardBindingLandImpl binding = this;
        TextView captionText = (TextView) bindings[6];
        // All bits are set as a starting state, then narrowed to the full-rebind bit by the
        // invalidateAll call at the end.
        binding.mDirtyFlags = -1L;
        // Removes the lookup tag from this view now that mapBindings has placed it.
        binding.cardLayout.setTag(null);
        binding.setContainedBinding(binding.firstNextCard);
        binding.nextCardsLayout.setTag(null);
        // Each card is linked so its rebind requests pass through this binding.
        binding.setContainedBinding(binding.secondNextCard);
        binding.setContainedBinding(binding.thirdNextCard);
        // Lets the binding be retrieved later from the root view.
        binding.setRootTag(view);
        // Runs after the card fields and contained bindings exist, because it calls into each of
        // the three cards.
        binding.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A plain assignment, because 0x20 means everything is stale and other pending
                // bits are dropped.
                mDirtyFlags = 0x20L;
        }
        firstNextCard.invalidateAll();
        secondNextCard.invalidateAll();
        thirdNextCard.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first under the lock. Only when they are clear
            // are the cards consulted, stopping at the first that reports work.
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
        // Only id 23 is accepted; any other id returns false and changes nothing.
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
        // Stores the model without registering a listener or setting a dirty bit.
        this.viewModel = ViewModel;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The cards get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        firstNextCard.setLifecycleOwner(lifecycleOwner);
        secondNextCard.setLifecycleOwner(lifecycleOwner);
        thirdNextCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 4 map to bits 0x1, 0x2, 0x4, 0x8 and 0x10, and an unknown id
        // returns false.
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
        // fieldId 0 sets the bit and returns true, while other property ids are ignored. With 0x20
        // already pending, this yields 0x21.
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
        // The flags are reset without being read; the only view work here is the three cards
        // running their own pending bindings.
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
