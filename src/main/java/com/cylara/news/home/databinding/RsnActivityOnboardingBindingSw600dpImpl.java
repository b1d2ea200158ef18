/*
 * Binds the tablet-width onboarding activity layout to its view fields. The static id table tells
 * ViewDataBinding.mapBindings which slots of a four-entry array receive the pager, page indicator
 * and button, and the private constructor hands those slots to the superclass. The layout declares
 * no variables, so setVariable stores nothing and reports every id as set. executeBindings only
 * clears the flag that invalidateAll sets, so a rebind changes no view.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.cylara.news.core.ui.view.pageindicator.ArticlePageIndicator;
import com.nbcuni.telemundostation.tlmd48.R;

public class RsnActivityOnboardingBindingSw600dpImpl extends RsnActivityOnboardingBinding  {

    /**
     * Maps each layout id to its slot in the bindings array; slot 0 is left for the view cast to
     * ConstraintLayout, so the three ids take slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.pageIndicator, 2);
        sViewsWithIds.put(R.id.button, 3);
    }

    public RsnActivityOnboardingBindingSw600dpImpl(Object bindingComponent, View root, MaterialButton button,
            ConstraintLayout buttonContainer, ArticlePageIndicator pageIndicator, ViewPager2 viewPager) {
        super(bindingComponent, root, button, buttonContainer, pageIndicator, viewPager);
    }

    public RsnActivityOnboardingBindingSw600dpImpl(DataBindingComponent component, View view) {
        // The array size of 4 must cover every slot read below, 0 through 3; a smaller count would
        // make the casts in the next constructor index past the end of the array.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null,
                RsnActivityOnboardingBindingSw600dpImpl.sViewsWithIds));
    }

    private RsnActivityOnboardingBindingSw600dpImpl(DataBindingComponent component, View view,
            Object[] bindings) {
        // Slot 3 becomes button, slot 0 the button container, slot 2 the page indicator and slot 1
        // the pager, matching the ids registered in the static block.
        this(component, view, (MaterialButton) bindings[3], (ConstraintLayout) bindings[0],
                (ArticlePageIndicator) bindings[2], (ViewPager2) bindings[1]);
        RsnActivityOnboardingBindingSw600dpImpl impl = this;
        impl.mDirtyFlags = -1L;
        impl.rootLayout.setTag(null);
        impl.setRootTag(view);
        // invalidateAll replaces the -1 set above with the single flag 0x1 and schedules a rebind,
        // so hasPendingBindings reports true until executeBindings runs.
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
