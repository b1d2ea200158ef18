/*
 * Resolves the gallery views from an inflated tree by slot. The static id table drives
 * mapBindings, and the private constructor casts the entries of the resulting array into the
 * parent's fields. With no variables, invalidation and execution only set and clear one dirty bit.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.cylara.news.core.ui.view.RetryView;
import com.cylara.news.core.ui.view.pageindicator.ArticlePageIndicator;
import com.cylara.news.ui.view.NbcMaterialToolbar;
import com.nbcuni.telemundostation.tlmd48.R;

public class FragmentGalleryBindingImpl extends FragmentGalleryBinding {

    /**
     * Slot 0 is the root layout and the seven ids fill slots 1 to 7. The constructor's casts reuse
     * each slot index.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.pageIndicator, 2);
        sViewsWithIds.put(R.id.galleryViewPager, 3);
        sViewsWithIds.put(R.id.text_page_count, 4);
        sViewsWithIds.put(R.id.img_full_screen, 5);
        sViewsWithIds.put(R.id.img_share, 6);
        sViewsWithIds.put(R.id.retry, 7);
    }

    public FragmentGalleryBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Array length 8 is the root slot plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order. For example, imgShare reads slot
        // 6, mapped from the img_share id, and textPageCount reads slot 4, mapped from
        // text_page_count.
        super(bindingComponent, root
            , (ViewPager2) bindings[3]
            , (ImageView) bindings[6]
            , (ArticlePageIndicator) bindings[2]
            , (RetryView) bindings[7]
            , (TextView) bindings[4]
            , (NbcMaterialToolbar) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the pending flag right after construction, so hasPendingBindings reports true until
        // the first executeBindings.
        invalidateAll();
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
