/*
 * Connects a 20-slot end-card layout to its base fields, writes the view model's article into a
 * duration text, a title text and a thumbnail, and keeps three included next-video card bindings
 * in step. mapBindings fills the slot array once and the private constructor casts the slots into
 * fields. setVariable with id 23 registers the model at local id 3, marks bit 0x8 and requests a
 * rebind. onFieldChange marks bits for later changes and invalidateAll marks 0x10. executeBindings
 * snapshots and clears the flags, rewrites the article views when 0x8 or 0x10 is set, then runs
 * each card's bindings.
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

public class LayoutVideoEndCardFullscreenBindingImpl extends LayoutVideoEndCardFullscreenBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots: 0 and 1 are tagged containers, 2 to 4 the thumbnail and two text views, 5
        // to 7 the cards and 8 to 19 the listed ids. mapBindings gets the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Slot 1 holds the three card includes, which fill slots 5, 6 and 7.
        sIncludes.setIncludes(1, 
            new String[] {"layout_next_video_card", "layout_next_video_card", "layout_next_video_card"},
            new int[] {5, 6, 7},
            new int[] {R.layout.layout_next_video_card, R.layout.layout_next_video_card, R.layout.layout_next_video_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.comscore.R.id.start, 8);
        sViewsWithIds.put(R.id.timer, 9);
        sViewsWithIds.put(R.id.up_next, 10);
        sViewsWithIds.put(R.id.upnextTitleGuideline, 11);
        sViewsWithIds.put(R.id.thumbnailGuideline, 12);
        sViewsWithIds.put(R.id.playIcon, 13);
        sViewsWithIds.put(R.id.cancel, 14);
        sViewsWithIds.put(R.id.watchMore, 15);
        sViewsWithIds.put(R.id.divider, 16);
        sViewsWithIds.put(R.id.watchMoreVisibility, 17);
        sViewsWithIds.put(R.id.flyoutTimer, 18);
        sViewsWithIds.put(R.id.closeIcon, 19);
    }

    public LayoutVideoEndCardFullscreenBindingImpl(Object bindingComponent, View root, ConstraintLayout cardNext,
            View divider, TextView durationText, TextView titleText, ConstraintLayout nextCardsLayout,
            LayoutNextVideoCardBinding firstNextCard, LayoutNextVideoCardBinding secondNextCard,
            LayoutNextVideoCardBinding thirdNextCard, ThumbnailView thumbnail) {
        super(bindingComponent, root, cardNext, divider, durationText, titleText, nextCardsLayout, firstNextCard,
                secondNextCard, thirdNextCard, thumbnail);
    }

    public LayoutVideoEndCardFullscreenBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 20,
                LayoutVideoEndCardFullscreenBindingImpl.sIncludes,
                LayoutVideoEndCardFullscreenBindingImpl.sViewsWithIds));
    }

    private LayoutVideoEndCardFullscreenBindingImpl(DataBindingComponent component, View view,
            Object[] bindings) {
        // Casts slots into the base fields in the order its constructor takes them. The card slots
        // 5 to 7 fill all three card fields here, and a slot of another type throws
        // ClassCastException.
        this(component, view, (ConstraintLayout) bindings[1], (View) bindings[16], (TextView) bindings[3],
                (TextView) bindings[4], (ConstraintLayout) bindings[0],
                (LayoutNextVideoCardBinding) bindings[5], (LayoutNextVideoCardBinding) bindings[6],
                (LayoutNextVideoCardBinding) bindings[7], (ThumbnailView) bindings[2]);
        LayoutVideoEndCardFullscreenBindingImpl binding = this;
        TextView countdownText = (TextView) bindings[14];
        ImageView closeButton = (ImageView) bindings[19];
        TextView replayText = (TextView) bindings[18];
        TextView upNextLabel = (TextView) bindings[13];
        Guideline guideline8 = (Guideline) bindings[8];
        Guideline guideline12 = (Guideline) bindings[12];
        TextView sectionText = (TextView) bindings[9];
        TextView extraText = (TextView) bindings[10];
        Guideline guideline11 = (Guideline) bindings[11];
        TextView captionText = (TextView) bindings[15];
        Group controlsGroup = (Group) bindings[17];
        // All bits are set, then narrowed by invalidateAll at the end to the full-rebind bit 0x10.
        binding.mDirtyFlags = -1L;
        // Clears the lookup tags mapBindings used on the views it placed.
        binding.cardLayout.setTag(null);
        binding.durationText.setTag(null);
        binding.titleText.setTag(null);
        binding.nextCardsLayout.setTag(null);
        binding.setContainedBinding(binding.firstNextCard);
        binding.setContainedBinding(binding.secondNextCard);
        binding.setContainedBinding(binding.thirdNextCard);
        binding.thumbnail.setTag(null);
        // Stores this binding on the root so it can be found from the view.
        binding.setRootTag(view);
        // Must follow the card fields and contained bindings, since it invalidates each card.
        binding.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Here the full-rebind bit is 0x10, directly above the four per-field bits 0x1 to
                // 0x8.
                mDirtyFlags = 0x10L;
        }
        firstNextCard.invalidateAll();
        secondNextCard.invalidateAll();
        thirdNextCard.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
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
        // Only id 23 is accepted; any other id returns false with no change to registrations or
        // flags.
        boolean variableSet = true;
        // 23 is the view model variable
        if (23 == variableId) {
            VideoEndCardViewModel model = (VideoEndCardViewModel) variable;
            // Registers the model at local field id 3, which onFieldChange routes to
            // onChangeViewModel; passing null removes the earlier listener.
            updateRegistration(3, model);
            this.viewModel = model;
            synchronized(this) {
                // Marks the model bit so the next pass rereads the article.
                mDirtyFlags |= 0x8L;
            }
            // Notifies observers of this binding that property 23 changed, then schedules the
            // pass.
            notifyPropertyChanged(23);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstNextCard.setLifecycleOwner(lifecycleOwner);
        secondNextCard.setLifecycleOwner(lifecycleOwner);
        thirdNextCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 are the card bindings (0x1, 0x2, 0x4) and 3 is the model (0x8); an unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstNextCard((com.cylara.news.shared.databinding.LayoutNextVideoCardBinding) object, fieldId);
            case 1 :
                return onChangeSecondNextCard((com.cylara.news.shared.databinding.LayoutNextVideoCardBinding) object, fieldId);
            case 2 :
                return onChangeThirdNextCard((com.cylara.news.shared.databinding.LayoutNextVideoCardBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((com.cylara.news.player.model.VideoEndCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstNextCard(com.cylara.news.shared.databinding.LayoutNextVideoCardBinding FirstNextCard, int fieldId) {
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
    private boolean onChangeViewModel(com.cylara.news.player.model.VideoEndCardViewModel ViewModel, int fieldId) {
        // Only fieldId 0 from the model sets 0x8, and other property ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a change made during this pass sets bits
        // the next pass will see.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelArticleDurationString = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelArticleTitle = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelArticleThumbnailImage = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelArticlePlayDurationVisibility = 0;
        com.cylara.news.player.model.VideoEndCardViewModel viewModel = this.viewModel;
        com.cylara.news.model.Article viewModelArticle = null;

        // 0x18 is the model bit 0x8 plus the full-rebind bit 0x10. A model change gives 0x8 & 0x18
        // = 0x8, so the article is read. A second-card change gives 0x2 & 0x18 = 0, so the article
        // views are left alone.
        if ((dirtyFlags & 0x18L) != 0) {



                // With a null model or article, the strings stay null and visibility stays 0.
                if (viewModel != null) {
                    // read viewModel.article
                    viewModelArticle = viewModel.getArticle();
                }


                if (viewModelArticle != null) {
                    // read viewModel.article.formatDuration()
                    viewModelArticleDurationString = viewModelArticle.formatDuration();
                    // read viewModel.article.title
                    androidxDatabindingViewDataBindingSafeUnboxViewModelArticleTitle = viewModelArticle.getTitle();
                    // read viewModel.article.thumbnailImage
                    androidxDatabindingViewDataBindingSafeUnboxViewModelArticleThumbnailImage = viewModelArticle.getThumbnailImage();
                    // read viewModel.article.playDurationVisibility
                    androidxDatabindingViewDataBindingSafeUnboxViewModelArticlePlayDurationVisibility = viewModelArticle.getPlayDurationVisibility();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, viewModelArticleDurationString);
            // 0 is View.VISIBLE, so the duration view is shown even when no article supplied a
            // value.
            this.durationText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelArticlePlayDurationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, androidxDatabindingViewDataBindingSafeUnboxViewModelArticleTitle);
            // The thumbnail gets the article's image string through BindingAdapterKt.setImageUri,
            // and that string is null when there is no article.
            com.cylara.news.core.binding.BindingAdapterKt.setImageUri(this.thumbnail, androidxDatabindingViewDataBindingSafeUnboxViewModelArticleThumbnailImage);
        }
        // Each card then runs its own pending bindings, independent of the mask above.
        executeBindingsOn(firstNextCard);
        executeBindingsOn(secondNextCard);
        executeBindingsOn(thirdNextCard);
    }
    // dirty flag
    public long mDirtyFlags;
}
