/*
 * Backs the player layout, which has no binding expressions: executeBindings only clears
 * dirtyFlags, onFieldChange never reacts, and setVariable accepts id 23 just to report success.
 * Construction maps six view slots, casts five of them into the base fields, then marks the
 * binding invalid so that a rebind is requested at once.
 */
package com.cylara.news.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.player.PlayerFragmentViewModel;
import com.cylara.news.player.view.EndVideoCardLayout;
import com.cylara.news.videoplayer.view.NbcPlayerView;
import com.nbcuni.telemundostation.tlmd48.R;

public class FragmentPlayerBindingImpl extends FragmentPlayerBinding {

  /**
   * Ids of views without binding expressions, each with the bindings-array slot it is placed in.
   */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.player_view, 1);
    viewsWithIds.put(R.id.progress, 2);
    viewsWithIds.put(R.id.error, 3);
    viewsWithIds.put(R.id.endVideo, 4);
    viewsWithIds.put(R.id.errorContainer, 5);
  }

  /**
   * Any non-zero value means a rebind is pending; no bit selects a view, since nothing is bound.
   */
  public long dirtyFlags;

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // There is nothing to write into views, so clearing the flags is the whole pass.
      dirtyFlags = 0;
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
      // 0x2 only has to be non-zero here, so that hasPendingBindings reports true until the next
      // pass.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so there is never a change to handle.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 23 returns true so that callers setting the view model on this binding succeed; any other
    // id returns false.
    if (23 == variableId) {
      // The view model is accepted but nothing in this layout is bound to it
      PlayerFragmentViewModel viewModel = (PlayerFragmentViewModel) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public FragmentPlayerBindingImpl(Object bindingComponent, View root, EndVideoCardLayout endVideoCard,
      TextView errorText, FrameLayout errorContainer, NbcPlayerView playerView, ProgressBar progress) {
    super(bindingComponent, root, endVideoCard, errorText, errorContainer, playerView, progress);
  }

  public FragmentPlayerBindingImpl(DataBindingComponent component, View view) {
    // Six slots: slot 0 is the FrameLayout root, and the player, progress, message, end-card
    // and error-container views take slots 1 to 5 in that order.
    this(component, view, ViewDataBinding.mapBindings(component, view, 6, null,
        FragmentPlayerBindingImpl.viewsWithIds));
  }

  /**
   * Slots are reordered into constructor order: end card 4, message 3, error container 5, player
   * 1, progress 2.
   */
  private FragmentPlayerBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    this(component, view, (EndVideoCardLayout) bindings[4], (TextView) bindings[3],
        (FrameLayout) bindings[5], (NbcPlayerView) bindings[1], (ProgressBar) bindings[2]);
    FragmentPlayerBindingImpl binding = this;
    // Holds all bits only briefly; invalidateAll below replaces this with 0x2 and requests the
    // first rebind.
    binding.dirtyFlags = -1L;
    // Only the error container's tag is reset here; the root gets its tag through setRootTag.
    binding.errorContainer.setTag(null);
    binding.setRootTag(view);
    binding.invalidateAll();
  }

}
