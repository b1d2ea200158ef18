/*
 * Builds the onboarding placeholder binding for the sw600dp layout the same way as the default
 * one. The difference is slot 5, which comes from R.id.dummy and fills the third superclass field,
 * where the default layout passes its feature image. Six ids take slots 1 to 6, slot 0 is the root
 * shimmer view, and with no variables a binding pass only clears the dirty flag.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.ui.view.NbcShimmerView;
import com.nbcuni.telemundostation.tlmd48.R;

public class ShimmerOnboardingBindingSw600dpImpl extends ShimmerOnboardingBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.onboarding, 1);
        // The title id is read from another package's R class, so the title view in this layout
        // must carry that same id value.
        sViewsWithIds.put(com.comscore.R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        // Slot 5 here is the dummy view; it is passed to the superclass in the position the
        // constructor names dummy.
        sViewsWithIds.put(R.id.dummy, 5);
        sViewsWithIds.put(R.id.button, 6);
    }

    public ShimmerOnboardingBindingSw600dpImpl(Object bindingComponent, View root, View button, View description,
            View dummy, View onboarding, View subtitle, View title) {
        super(bindingComponent, root, button, description, dummy, onboarding, subtitle, title);
    }

    public ShimmerOnboardingBindingSw600dpImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null,
                ShimmerOnboardingBindingSw600dpImpl.sViewsWithIds));
    }

    private ShimmerOnboardingBindingSw600dpImpl(DataBindingComponent component, View view,
            Object[] bindings) {
        this(component, view, (View) bindings[6], (View) bindings[3], (View) bindings[5], (View) bindings[1],
                (View) bindings[4], (View) bindings[2]);
        ShimmerOnboardingBindingSw600dpImpl impl = this;
        ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
        // The -1 is replaced at once by invalidateAll, which sets bit 0x1, so hasPendingBindings
        // is true until the first executeBindings.
        impl.mDirtyFlags = -1L;
        ((NbcShimmerView) bindings[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
