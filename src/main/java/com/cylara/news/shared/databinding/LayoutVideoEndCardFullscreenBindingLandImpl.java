/*
 * Binds the landscape full-screen video end card: it shows the view model's article duration,
 * title and thumbnail, and hosts three included next-video card bindings. Changes to the view
 * model or the cards set bits in mDirtyFlags, and requestRebind schedules executeBindings, which
 * reads and clears those bits. Own views are rebound only when the view-model bit or the
 * invalidate-all bit is set, while the three child cards are driven on every pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also pass on to all three cards, so parent and
 * children stay in step.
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

import com.cylara.news.core.binding.BindingAdapterKt;
import com.cylara.news.player.model.VideoEndCardViewModel;
import com.cylara.news.ui.view.ThumbnailView;
import com.nbcuni.telemundostation.tlmd48.R;

public class LayoutVideoEndCardFullscreenBindingLandImpl extends LayoutVideoEndCardFullscreenBinding {

    /**
     * Records which binding slots hold included layouts, so the view lookup builds child bindings
     * for them instead of plain views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The table has 20 slots, matching the 20 passed to mapBindings below. Every slot index
        // used in this class falls between 0 and 19.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // The three card layouts are included inside the view in slot 1, and their child bindings
        // land in slots 5, 6 and 7.
        sIncludes.setIncludes(1, 
            new String[] {"layout_next_video_card", "layout_next_video_card", "layout_next_video_card"},
            new int[] {5, 6, 7},
            new int[] {R.layout.layout_next_video_card,
                R.layout.layout_next_video_card,
                R.layout.layout_next_video_card});
        // Views that carry an id but no binding expression are found by id and placed in slots 8
        // to 19.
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

    public LayoutVideoEndCardFullscreenBindingLandImpl(Object bindingComponent, View root,
            ConstraintLayout constraintLayout, View view, TextView playDurationText, TextView titleText,
            ConstraintLayout contentLayout, LayoutNextVideoCardBinding firstCard,
            LayoutNextVideoCardBinding secondCard, LayoutNextVideoCardBinding thirdCard, ThumbnailView thumbnail) {
        super(bindingComponent, root, constraintLayout, view, playDurationText, titleText, contentLayout,
                firstCard, secondCard, thirdCard, thumbnail);
    }

    public LayoutVideoEndCardFullscreenBindingLandImpl(DataBindingComponent component, View view) {
        // mapBindings walks the inflated tree once and fills a 20-entry array, using the include
        // table and the id table above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 20,
                LayoutVideoEndCardFullscreenBindingLandImpl.sIncludes,
                LayoutVideoEndCardFullscreenBindingLandImpl.sViewsWithIds));
    }

    private LayoutVideoEndCardFullscreenBindingLandImpl(DataBindingComponent component, View view,
            Object[] bindings) {
        // Each cast assumes the slot holds that type, so the slot numbers must stay in step with
        // the layout and with the two tables above.
        this(component, view, (ConstraintLayout) bindings[1], (View) bindings[16], (TextView) bindings[3],
                (TextView) bindings[4], (ConstraintLayout) bindings[0],
                (LayoutNextVideoCardBinding) bindings[5], (LayoutNextVideoCardBinding) bindings[6],
                (LayoutNextVideoCardBinding) bindings[7], (ThumbnailView) bindings[2]);
        LayoutVideoEndCardFullscreenBindingLandImpl binding = this;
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
        // With every bit set, the binding counts as fully dirty until invalidateAll below replaces
        // the value with 0x10.
        binding.mDirtyFlags = -1L;
        // Clears the tags that the view lookup used to find these views.
        binding.cardLayout.setTag(null);
        binding.durationText.setTag(null);
        binding.titleText.setTag(null);
        binding.nextCardsLayout.setTag(null);
        // Registers each included card as a child binding of this one.
        binding.setContainedBinding(binding.firstNextCard);
        binding.setContainedBinding(binding.secondNextCard);
        binding.setContainedBinding(binding.thirdNextCard);
        binding.thumbnail.setTag(null);
        binding.setRootTag(view);
        // Schedules the first full bind of this binding and of the cards.
        binding.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs the value, because the 0x10 bit alone already selects every
            // expression in executeBindings.
            mDirtyFlags = 0x10L;
        }
        // The cards are invalidated too, because their own bindings are separate and would not
        // otherwise rebind.
        firstNextCard.invalidateAll();
        secondNextCard.invalidateAll();
        thirdNextCard.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock that the writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when any card has pending work, even if this binding's own flags
        // are clear.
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
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each card gets the same owner, so any lifecycle-aware data in the cards follows this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        firstNextCard.setLifecycleOwner(lifecycleOwner);
        secondNextCard.setLifecycleOwner(lifecycleOwner);
        thirdNextCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 23 is the id of the viewModel variable
        if (23 == variableId) {
            VideoEndCardViewModel viewModel = (VideoEndCardViewModel) variable;
            // Observes the new view model under local field id 3, which onFieldChange routes to
            // onChangeViewModel.
            updateRegistration(3, viewModel);
            this.viewModel = viewModel;
            synchronized(this) {
                // The 0x8 bit marks the view model as changed, so the next executeBindings pass
                // rereads the article.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(23);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks which observed object changed: 0 to 2 are the cards and 3 is
        // the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstCard((com.cylara.news.shared.databinding.LayoutNextVideoCardBinding) object, fieldId);
            case 1 :
                return onChangeSecondCard((com.cylara.news.shared.databinding.LayoutNextVideoCardBinding) object, fieldId);
            case 2 :
                return onChangeThirdCard((com.cylara.news.shared.databinding.LayoutNextVideoCardBinding) object, fieldId);
            case 3 :
                return onChangeViewModel((com.cylara.news.player.model.VideoEndCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstCard(com.cylara.news.shared.databinding.LayoutNextVideoCardBinding FirstCard, int fieldId) {
        // Only field id 0 sets the bit and returns true. Any other id returns false and leaves the
        // flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondCard(com.cylara.news.shared.databinding.LayoutNextVideoCardBinding SecondCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdCard(com.cylara.news.shared.databinding.LayoutNextVideoCardBinding ThirdCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylara.news.player.model.VideoEndCardViewModel ViewModel, int fieldId) {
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
        // Takes and clears the flags atomically, so a change that arrives during binding sets new
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.news.player.model.VideoEndCardViewModel viewModel = this.viewModel;
        java.lang.String viewModelArticleFormatDuration = null;
        java.lang.String viewModelArticleThumbnailImage = null;
        java.lang.String viewModelArticleTitle = null;
        int viewModelArticlePlayDurationVisibility = 0;

        // 0x18 is the view-model bit 0x8 plus the invalidate-all bit 0x10. For example, flags of
        // 0x8 give 0x8 & 0x18 = 0x8, so the views are rebound, while flags of 0x1 (first card
        // only) give 0, so the views here are skipped.
        if ((dirtyFlags & 0x18L) != 0) {



                // If the view model or its article is null, the strings stay null and the
                // visibility stays 0, which is View.VISIBLE. The views are then set from those
                // defaults.
                if (viewModel != null) {
                    // read viewModel.article
                    com.cylara.news.model.Article viewModelArticle = viewModel.getArticle();


                    if (viewModelArticle != null) {
                        // read viewModel.article.thumbnailImage
                        viewModelArticleThumbnailImage = viewModelArticle.getThumbnailImage();
                        // read viewModel.article.title
                        viewModelArticleTitle = viewModelArticle.getTitle();
                        // read viewModel.article.playDurationVisibility
                        viewModelArticlePlayDurationVisibility = viewModelArticle.getPlayDurationVisibility();
                        // read viewModel.article.formatDuration()
                        viewModelArticleFormatDuration = viewModelArticle.formatDuration();
                    }
                }
        }
        // The same mask as above, so the views are written only when the values were actually
        // read.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, viewModelArticleFormatDuration);
            // The int from getPlayDurationVisibility is passed straight in as a View visibility
            // constant.
            this.durationText.setVisibility(viewModelArticlePlayDurationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelArticleTitle);
            BindingAdapterKt.setImageUri(this.thumbnail, viewModelArticleThumbnailImage);
        }
        // The cards run their own pending bindings on every pass, whether or not this binding's
        // bits were set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(firstNextCard);
        androidx.databinding.ViewDataBinding.executeBindingsOn(secondNextCard);
        androidx.databinding.ViewDataBinding.executeBindingsOn(thirdNextCard);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): firstCard
        flag 1 (0x2L): secondCard
        flag 2 (0x4L): thirdCard
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
