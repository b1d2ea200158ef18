/*
 * Wires the watch layout's views into the fields of its abstract parent and keeps the included
 * shimmer binding in step with it. The public view constructor maps the inflated tree into a
 * seven-slot array. The private constructor casts those slots into fields, registers the shimmer
 * child and marks everything dirty. After that, invalidation, pending checks, lifecycle owner and
 * bind passes are each forwarded to the shimmer child, and a change reported by that child sets
 * this binding's own dirty bit.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylara.news.core.ui.view.RetryView;
import com.nbcuni.telemundostation.tlmd48.R;

public class FragmentWatchBindingImpl extends FragmentWatchBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds an included layout; its binding is placed in slot 2 of the seven-entry
        // array handed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"shimmer_fast"},
            new int[] {2},
            new int[] {R.layout.shimmer_fast});
        // Maps view ids to array slots so mapBindings can store views that carry an id; slots 3 to
        // 6 are filled this way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fastLogo, 3);
        sViewsWithIds.put(R.id.player, 4);
        sViewsWithIds.put(R.id.composeView, 5);
        sViewsWithIds.put(R.id.retry, 6);
    }

    public FragmentWatchBindingImpl(Object bindingComponent, View root, ComposeView composeView,
            SimpleDraweeView player, FragmentContainerView fragmentContainer, RetryView retryView,
            ShimmerFastBinding shimmerFast) {
        super(bindingComponent, root, composeView, player, fragmentContainer, retryView, shimmerFast);
    }

    public FragmentWatchBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (androidx.compose.ui.platform.ComposeView) bindings[5], (com.facebook.drawee.view.SimpleDraweeView) bindings[3], (androidx.fragment.app.FragmentContainerView) bindings[4], (com.cylara.news.core.ui.view.RetryView) bindings[6], (com.cylara.news.home.databinding.ShimmerFastBinding) bindings[2]);
        // Set before invalidateAll, which replaces the value with the full-rebind bit.
        mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // Registering the shimmer binding as a child routes its rebind requests through this
        // binding.
        setContainedBinding(this.shimmerFast);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; the child is invalidated too because its views are
                // bound only when this binding runs executeBindingsOn on it.
                mDirtyFlags = 0x2L;
        }
        shimmerFast.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shimmerFast.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        shimmerFast.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShimmerFast((ShimmerFastBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and returns true so the base class schedules a rebind; other field ids are
     * ignored.
     */
    private boolean onChangeShimmerFast(ShimmerFastBinding ShimmerFast, int fieldId) {
        // field id 0 means any property of the included binding changed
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
        synchronized(this) {
            // This binding has no variables of its own, so the pass only clears the flags and runs
            // the shimmer child's pending bindings.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(shimmerFast);
    }

    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): shimmerFast
        flag 1 (0x2L): null
    flag mapping end*/
}
