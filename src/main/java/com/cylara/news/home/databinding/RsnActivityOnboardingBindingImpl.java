/*
 * Binds the onboarding screen, which has no variables. The two-argument constructor scans four
 * slots, places the pager, indicator and button (found by id) and the root layout into the base
 * fields, clears the root's tag and schedules a pass. That pass only resets the dirty flags.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.cylara.news.core.ui.view.pageindicator.ArticlePageIndicator;
import com.nbcuni.telemundostation.tlmd48.R;

public class RsnActivityOnboardingBindingImpl extends RsnActivityOnboardingBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The pager, indicator and button take slots 1 to 3 by id; the root takes slot 0 through
        // its tag.
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.pageIndicator, 2);
        sViewsWithIds.put(R.id.button, 3);
    }

    public RsnActivityOnboardingBindingImpl(Object bindingComponent, View root, MaterialButton button,
                                            ConstraintLayout rootLayout, ArticlePageIndicator pageIndicator,
                                            ViewPager2 viewPager) {
        super(bindingComponent, root, button, rootLayout, pageIndicator, viewPager);
    }

    public RsnActivityOnboardingBindingImpl(DataBindingComponent component, View view) {
        // Four slots: one tagged root plus the three id-only views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null,
                RsnActivityOnboardingBindingImpl.sViewsWithIds));
    }

    private RsnActivityOnboardingBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Argument order differs from slot order: the button is slot 3, the root 0, the indicator
        // 2 and the pager 1.
        this(component, view, (MaterialButton) bindings[3], (ConstraintLayout) bindings[0],
                (ArticlePageIndicator) bindings[2], (ViewPager2) bindings[1]);
        RsnActivityOnboardingBindingImpl impl = this;
        // Fully dirty first, because the field has no initializer; invalidateAll then narrows it
        // to 0x1.
        impl.mDirtyFlags = -1L;
        impl.rootLayout.setTag(null);
        impl.setRootTag(view);
        // Last step, so the pass it schedules sees all fields set.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; true is returned for every id.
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
            // The only work a pass does is clear the flags, so hasPendingBindings is false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
