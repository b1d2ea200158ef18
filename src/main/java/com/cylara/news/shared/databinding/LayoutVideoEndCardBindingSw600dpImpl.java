/*
 * Connects a 20-slot variant of the video end-card layout to its base fields, fills a thumbnail
 * and two text views from the view model's article, and keeps three included next-video card
 * bindings in step. mapBindings fills the slot array once and the private constructor casts the
 * slots into fields. setViewModel registers the model at local id 4, marks bit 0x10 and requests a
 * rebind. onFieldChange marks bits for later model or card changes, and invalidateAll marks 0x20.
 * executeBindings snapshots and clears the flags, rewrites the article views when bit 0x10 or 0x20
 * is set, then runs each card's bindings.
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

public class LayoutVideoEndCardBindingSw600dpImpl extends LayoutVideoEndCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots: 0 and 1 are tagged containers, 2 to 4 the thumbnail and the two text views
        // the article is written to, 5 to 7 the included cards and 8 to 19 the listed ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The container in slot 1 holds three card includes, stored in slots 5, 6 and 7.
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

    public LayoutVideoEndCardBindingSw600dpImpl(Object bindingComponent, View root, TextView cancel,
            ImageView closeIcon, ConstraintLayout cardNext, View divider, TextView cardHeader,
            LayoutNextVideoCardBinding firstNextCard, TextView durationText, TextView subtitleText,
            ConstraintLayout nextVideos, TextView timer, LayoutNextVideoCardBinding secondNextCard,
            LayoutNextVideoCardBinding thirdNextCard, LayoutNextVideoCardBinding fourthNextCard,
            ThumbnailView thumbnail, TextView upNext, Group watchMoreVisibility) {
        super(bindingComponent, root, cancel, closeIcon, cardNext, divider, cardHeader, firstNextCard, durationText,
                subtitleText, nextVideos, timer, secondNextCard, thirdNextCard, fourthNextCard, thumbnail, upNext,
                watchMoreVisibility);
    }

    public LayoutVideoEndCardBindingSw600dpImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 20,
                LayoutVideoEndCardBindingSw600dpImpl.sIncludes,
                LayoutVideoEndCardBindingSw600dpImpl.sViewsWithIds));
    }

    private LayoutVideoEndCardBindingSw600dpImpl(DataBindingComponent component, View view,
            Object[] bindings) {
        // Slots 5 to 7 become the second, third and fourth card fields while firstNextCard is
        // passed null. Each cast must match the view in its slot, or ClassCastException is thrown.
        this(component, view, (TextView) bindings[14], (ImageView) bindings[19],
                (ConstraintLayout) bindings[1], (View) bindings[16], (TextView) bindings[18], null,
                (TextView) bindings[3], (TextView) bindings[4], (ConstraintLayout) bindings[0],
                (TextView) bindings[13], (LayoutNextVideoCardBinding) bindings[5],
                (LayoutNextVideoCardBinding) bindings[6], (LayoutNextVideoCardBinding) bindings[7],
                (ThumbnailView) bindings[2], (TextView) bindings[9], (Group) bindings[17]);
        LayoutVideoEndCardBindingSw600dpImpl binding = this;
        Guideline guideline8 = (Guideline) bindings[8];
        Guideline guideline12 = (Guideline) bindings[12];
        TextView extraText = (TextView) bindings[10];
        Guideline guideline11 = (Guideline) bindings[11];
        TextView captionText = (TextView) bindings[15];
        binding.mDirtyFlags = -1L;
        binding.cardLayout.setTag(null);
        binding.titleText.setTag(null);
        binding.subtitleText.setTag(null);
        binding.nextCardsLayout.setTag(null);
        // Only the three cards filled from slots 5 to 7 are linked as contained bindings.
        binding.setContainedBinding(binding.secondNextCard);
        binding.setContainedBinding(binding.thirdNextCard);
        binding.setContainedBinding(binding.fourthNextCard);
        binding.authorText.setTag(null);
        binding.setRootTag(view);
        // Comes after the card fields are set, since it calls invalidateAll on each of them.
        binding.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit, which executeBindings tests together with the
                // view-model bit.
                mDirtyFlags = 0x20L;
        }
        secondNextCard.invalidateAll();
        thirdNextCard.invalidateAll();
        fourthNextCard.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondNextCard.hasPendingBindings()) {
            return true;
        }
        if (thirdNextCard.hasPendingBindings()) {
            return true;
        }
        if (fourthNextCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 23 is the view model variable
        if (23 == variableId) {
            // Delegates to setViewModel so both paths register the model and schedule a rebind the
            // same way.
            setViewModel((com.cylara.news.player.model.VideoEndCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(VideoEndCardViewModel ViewModel) {
        // Binds the model to local field id 4, the id onFieldChange maps to bit 0x10. A later call
        // moves the listener to the new model, and null drops it.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks the view-model bit so the next executeBindings rereads the article.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that property 23, the view model, changed.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        secondNextCard.setLifecycleOwner(lifecycleOwner);
        thirdNextCard.setLifecycleOwner(lifecycleOwner);
        fourthNextCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 are the card bindings (bits 0x1 to 0x8) and 4 is the model
        // registered in setViewModel (0x10). An unknown id marks nothing and returns false.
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
        // Only fieldId 0 from the model sets 0x10. Notices for other property ids return false and
        // leave the article views as they are.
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
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelArticleDurationString = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelArticleThumbnailImage = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelArticleTitle = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelArticlePlayDurationVisibility = 0;
        com.cylara.news.player.model.VideoEndCardViewModel viewModel = this.viewModel;
        com.cylara.news.model.Article viewModelArticle = null;

        // 0x30 is the view-model bit 0x10 plus the full-rebind bit 0x20. After setViewModel the
        // flags are 0x10, and 0x10 & 0x30 is nonzero, so the article is read. A card-only change
        // leaves 0x2, and 0x2 & 0x30 is 0, so only the cards rebind.
        if ((dirtyFlags & 0x30L) != 0) {



                // A null model leaves the article null, so the views are written with null strings
                // and visibility 0.
                if (viewModel != null) {
                    // read viewModel.article
                    viewModelArticle = viewModel.getArticle();
                }


                // All four reads happen here, so the writes below need no further null checks.
                if (viewModelArticle != null) {
                    // read viewModel.article.formatDuration()
                    viewModelArticleDurationString = viewModelArticle.formatDuration();
                    // read viewModel.article.thumbnailImage
                    androidxDatabindingViewDataBindingSafeUnboxViewModelArticleThumbnailImage = viewModelArticle.getThumbnailImage();
                    // read viewModel.article.title
                    androidxDatabindingViewDataBindingSafeUnboxViewModelArticleTitle = viewModelArticle.getTitle();
                    // read viewModel.article.playDurationVisibility
                    androidxDatabindingViewDataBindingSafeUnboxViewModelArticlePlayDurationVisibility = viewModelArticle.getPlayDurationVisibility();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, viewModelArticleDurationString);
            // 0 is View.VISIBLE, so with no article the duration view stays visible while its text
            // is null.
            this.durationText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelArticlePlayDurationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, androidxDatabindingViewDataBindingSafeUnboxViewModelArticleTitle);
            // The thumbnail gets the article's image string through BindingAdapterKt.setImageUri,
            // and that string is null when there is no article.
            com.cylara.news.core.binding.BindingAdapterKt.setImageUri(this.thumbnail, androidxDatabindingViewDataBindingSafeUnboxViewModelArticleThumbnailImage);
        }
        // Cards run their own pending bindings whether or not the article views were rewritten.
        executeBindingsOn(secondNextCard);
        executeBindingsOn(thirdNextCard);
        executeBindingsOn(fourthNextCard);
    }
    // dirty flag
    public long mDirtyFlags;
}
