/*
 * Implements the gallery binding, which has no variables. The view-based constructor maps the
 * layout into a one-slot array whose only entry is the root, which is also the fragment container.
 * It then requests a first bind, and that bind only clears the dirty flag.
 */
package com.cylara.news.home.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public class ActivityGalleryBindingImpl extends ActivityGalleryBinding  {

    public long mDirtyFlags;

    public ActivityGalleryBindingImpl(Object bindingComponent, View root, FragmentContainerView galleryFragment) {
        super(bindingComponent, root, galleryFragment);
    }

    public ActivityGalleryBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // A single slot and no id map are enough: index 0 is the root view, which is cast to the
        // fragment container below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ActivityGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (androidx.fragment.app.FragmentContainerView) bindings[0]);
        // This value is set before invalidateAll, which overwrites it with 1; hasPendingBindings
        // only tests whether the flag is nonzero.
        mDirtyFlags = -1L;
        this.galleryFragment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
