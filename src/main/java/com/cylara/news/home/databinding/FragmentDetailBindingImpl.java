/*
 * Builds the detail screen binding from an inflated view tree. A static table gives each view id a
 * slot, mapBindings fills an array by those slots, and the private constructor casts the entries
 * into the parent's fields. There are no variables, so binding only sets and clears a single dirty
 * bit.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.cylara.news.core.ui.view.RetryView;
import com.cylara.news.core.ui.view.pageindicator.ArticlePageIndicator;
import com.nbcuni.telemundostation.tlmd48.R;

public class FragmentDetailBindingImpl extends FragmentDetailBinding {

    /**
     * Slot 0 is reserved for the root layout, so the ids take slots 1 through 11.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.articleHeader, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.pullIndicator, 3);
        sViewsWithIds.put(R.id.pageIndicator, 4);
        sViewsWithIds.put(R.id.loading, 5);
        sViewsWithIds.put(R.id.headerDivider, 6);
        sViewsWithIds.put(R.id.articleViewPager, 7);
        sViewsWithIds.put(R.id.articleBottomView, 8);
        sViewsWithIds.put(R.id.share, 9);
        sViewsWithIds.put(R.id.resetSize, 10);
        sViewsWithIds.put(R.id.retry, 11);
    }

    public FragmentDetailBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The size 12 covers slot 0 plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // the first argument, articleBottomView, reads slot 8, and the last, share, reads slot 9.
        // A wrong index here gives a ClassCastException or puts the wrong view in a field.
        super(bindingComponent, root
            , (LinearLayout) bindings[8]
            , (View) bindings[1]
            , (ViewPager2) bindings[7]
            , (ImageView) bindings[2]
            , (View) bindings[6]
            , (ProgressBar) bindings[5]
            , (ArticlePageIndicator) bindings[4]
            , (View) bindings[3]
            , (ImageView) bindings[10]
            , (RetryView) bindings[11]
            , (ImageView) bindings[9]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root so the binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks a rebind as pending. requestRebind then schedules executeBindings, which
                // resets the flag to 0.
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

    public long mDirtyFlags = 0xffffffffffffffffL;
}
