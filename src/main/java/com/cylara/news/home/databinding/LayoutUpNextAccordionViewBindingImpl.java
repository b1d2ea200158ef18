/*
 * Binds a layout that has more than one root view: a title, a background, an arrow image, a
 * scrollable host and a list. It holds no variables, so binding only clears the pending flag. The
 * constructor finds the views in the root array, clears their tags, stores this binding on the
 * roots and schedules a first pass.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.news.ui.view.NestedScrollableHost;
import com.nbcuni.telemundostation.tlmd48.R;

public class LayoutUpNextAccordionViewBindingImpl extends LayoutUpNextAccordionViewBinding {

    /**
     * Views that have an id but no binding expression, keyed by that id, with the slot each one
     * takes in the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list is found only by id, at slot 4. Slots 0 to 3 are found through their layout
        // tags.
        sViewsWithIds.put(R.id.upNextList, 4);
    }

    public LayoutUpNextAccordionViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // Five slots are scanned across every root in the array. The resulting array is cast, slot
        // by slot, into the typed fields of the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private LayoutUpNextAccordionViewBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0]
            , (View) bindings[2]
            , (ImageView) bindings[3]
            , (NestedScrollableHost) bindings[1]
            , (TextView) bindings[0]
            , (RecyclerView) bindings[4]
            );
        // mapBindings finds these views by their tags. Clearing the tags afterwards leaves them
        // free for other use.
        this.backgroundView.setTag(null);
        this.arrowImage.setTag(null);
        this.scrollableHost.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Must run last, once every field is assigned, because it schedules a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the single invalidate-all flag exists, so this resets the flags rather than
                // OR-ing into them.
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
        // No variable is stored, yet the result is true for every id.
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
            // Binding only clears the flags, so hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor then narrows it to 0x1 through invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
