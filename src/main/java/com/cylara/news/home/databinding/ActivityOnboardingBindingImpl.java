/*
 * Implements the binding for the default onboarding layout. It maps four views by index, builds
 * the parent with them, clears the root tag and marks itself dirty. It declares no variables, so a
 * bind only resets the dirty flag, and the pager, indicator and button are reached through the
 * parent's fields.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.cylara.news.core.ui.view.pageindicator.ArticlePageIndicator;
import com.nbcuni.telemundostation.tlmd48.R;

public class ActivityOnboardingBindingImpl extends ActivityOnboardingBinding  {

    // View ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 0 is the root, and the pager, indicator and button take 1 to 3; this layout has no
        // entry for the spacer view.
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.pageIndicator, 2);
        sViewsWithIds.put(R.id.button, 3);
    }

    public long mDirtyFlags;

    public ActivityOnboardingBindingImpl(Object bindingComponent, View root, MaterialButton button, View dummy,
            ConstraintLayout onboardingLayout, ArticlePageIndicator pageIndicator, ViewPager2 viewPager) {
        super(bindingComponent, root, button, dummy, onboardingLayout, pageIndicator, viewPager);
    }

    public ActivityOnboardingBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Four slots cover the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's order: the button from slot 3, null for the spacer,
        // the root from slot 0, the indicator from slot 2 and the pager from slot 1.
        this(bindingComponent, root, (com.google.android.material.button.MaterialButton) bindings[3], null, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.cylara.news.core.ui.view.pageindicator.ArticlePageIndicator) bindings[2], (androidx.viewpager2.widget.ViewPager2) bindings[1]);
        mDirtyFlags = -1L;
        this.onboardingLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 1 and schedules a bind, so hasPendingBindings stays true
        // until executeBindings clears the flag.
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
