/*
 * Binds a VideoEndCardViewModel and its Article onto a next-video card: thumbnail, title,
 * formatted duration, badge and title line limit. setViewModel and model change notifications set
 * bit 0x1, invalidateAll sets 0x2, and each requests a rebind. executeBindings then takes and
 * clears the flags, reads the model and its article once, and writes all five views together.
 * Whether the end card is visible decides both the title's line limit and whether the badge shows.
 */
package com.cylara.news.shared.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.news.core.binding.BindingAdapterKt;
import com.cylara.news.model.Article;
import com.cylara.news.player.model.VideoEndCardViewModel;
import com.cylara.news.ui.view.ThumbnailView;

public class LayoutNextVideoCardBindingImpl extends LayoutNextVideoCardBinding {

  public long dirtyFlags;

  @Override
  public final void setViewModel(@Nullable VideoEndCardViewModel viewModel) {
    // Registers the model in observer slot 0, which is how its later changes reach onFieldChange.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }


  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Read and cleared under the same lock, so a change flagged while the views are being
      // written stays pending for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    VideoEndCardViewModel viewModel = this.viewModel;
    String viewModelArticleThumbnailImage = null;
    boolean viewModelEndCardVisible = false;
    int viewModelArticlePlayDurationVisibilityViewVISIBLEViewGONE = 0;
    String viewModelArticleFormatDuration = null;
    int titleTextMaxLine = 0;
    Article viewModelArticle = null;
    int viewModelEndCardVisibleViewGONEViewVISIBLE = 0;
    String viewModelArticleTitle = null;


    // Either bit in 0x3, model change or invalidateAll, recomputes every value.
    if ((dirtyFlags & 0x3L) != 0) {

      // Example: endCardVisible true gives at most 2 title lines and a GONE badge; false gives 1
      // line and a VISIBLE badge. With a null model the line limit and badge visibility both stay
      // 0, and the article stays null.
      if (viewModel != null) {
        // read viewModel.article
        viewModelArticle = viewModel.getArticle();
        // read viewModel.endCardVisible
        viewModelEndCardVisible = viewModel.getEndCardVisible();
        // read viewModel.endCardVisible ? 2 : 1
        titleTextMaxLine = ((viewModelEndCardVisible) ? (2) : (1));
        // read viewModel.endCardVisible ? View.GONE : View.VISIBLE
        viewModelEndCardVisibleViewGONEViewVISIBLE =
            ((viewModelEndCardVisible) ? (View.GONE) : (View.VISIBLE));
      }

      // A null model or a null article leaves thumbnail, title and duration null and the subtitle
      // visibility at 0, which is View.VISIBLE.
      if (viewModelArticle != null) {
        // read viewModel.article.thumbnailImage
        viewModelArticleThumbnailImage = viewModelArticle.getThumbnailImage();
        // read viewModel.article.title
        viewModelArticleTitle = viewModelArticle.getTitle();
        // read viewModel.article.getPlayDurationVisibility()
        viewModelArticlePlayDurationVisibilityViewVISIBLEViewGONE = viewModelArticle.getPlayDurationVisibility();
        // read viewModel.article.formatDuration()
        viewModelArticleFormatDuration = viewModelArticle.formatDuration();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText,
          viewModelArticleFormatDuration);
      // The article supplies this visibility value itself; the binding does not derive it.
      this.subtitleText.setVisibility(viewModelArticlePlayDurationVisibilityViewVISIBLEViewGONE);
      this.badgeIcon.setVisibility(viewModelEndCardVisibleViewGONEViewVISIBLE);
      BindingAdapterKt.setImageUri(this.thumbnail,
          viewModelArticleThumbnailImage);
      // Receives 0 when no model is set.
      this.titleText.setMaxLines(titleTextMaxLine);
      TextViewBindingAdapter.setText(this.titleText,
          viewModelArticleTitle);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0, the view model, is the only registered observable.
    switch (localFieldId) {
      case 0:
        return onChangeViewModel((VideoEndCardViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(VideoEndCardViewModel ViewModel, int fieldId) {
    // Only field id 0 flags a rebind; other field ids return false and change nothing.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 23 matches the id that setViewModel passes to notifyPropertyChanged.
    if (23 == variableId) {
      setViewModel((VideoEndCardViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public LayoutNextVideoCardBindingImpl(Object bindingComponent, View root, TextView subtitle,
      ImageView badgeIcon, ThumbnailView thumbnail, TextView title) {
    super(bindingComponent, root, subtitle, badgeIcon, thumbnail, title);
  }

  public LayoutNextVideoCardBindingImpl(DataBindingComponent component, View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null));
  }

  private LayoutNextVideoCardBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    // Slot mapping: 0 root ConstraintLayout, 1 thumbnail, 2 title, 3 badge, 4 subtitle.
    this(component, view, (TextView) bindings[4], (ImageView) bindings[3], (ThumbnailView) bindings[1],
        (TextView) bindings[2]);
    LayoutNextVideoCardBindingImpl binding = this;
    // Holds all bits until invalidateAll below sets 0x2 and requests the first rebind.
    binding.dirtyFlags = -1L;
    binding.subtitleText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    binding.badgeIcon.setTag(null);
    binding.thumbnail.setTag(null);
    binding.titleText.setTag(null);
    binding.setRootTag(view);
    binding.invalidateAll();
  }

}
