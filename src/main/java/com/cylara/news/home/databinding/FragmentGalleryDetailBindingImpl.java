/*
 * Binds a gallery slide layout. The view-based constructor runs mapBindings with the id table,
 * then hands the found views to the parent, with slot 0 as the root layout. setVariable accepts
 * one variable id, but binding writes nothing to the views, and executeBindings only clears the
 * dirty flags.
 */
package com.cylara.news.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cylara.frescoZoom.NbcZoomableDraweeView;
import com.cylara.news.core.ui.view.ExpandableTextView;
import com.cylara.news.network.model.Slide;
import com.nbcuni.telemundostation.tlmd48.R;

public class FragmentGalleryDetailBindingImpl extends FragmentGalleryDetailBinding {

    /**
     * Slot 0 is the root, and the ids take slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_map, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.text_description, 3);
        sViewsWithIds.put(R.id.text_photo_credit, 4);
    }

    /**
     * Takes ready-made views directly and skips mapBindings, tagging and invalidateAll. As a
     * result mDirtyFlags stays 0 and no rebind is requested.
     */
    public FragmentGalleryDetailBindingImpl(Object bindingComponent, View view, ConstraintLayout root,
            NbcZoomableDraweeView imgMap, ExpandableTextView textDescription, TextView textTitle,
            TextView textPhotoCredit) {
        super(bindingComponent, view, root, imgMap, textDescription, textTitle, textPhotoCredit);
    }

    public FragmentGalleryDetailBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Array length 5 holds the root slot plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentGalleryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The description reads slot 3 and the title reads slot 2, matching text_title=2 and
        // text_description=3 in the table, even though the parameters list the description first.
        this(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (com.cylara.frescoZoom.NbcZoomableDraweeView) bindings[1], (com.cylara.news.core.ui.view.ExpandableTextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[4]);
        // Set to all ones before the tags are cleared; invalidateAll below replaces it with 0x2.
        mDirtyFlags = -1L;
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, telling the caller this binding does not own that variable.
        // A value for id 17 that is not a Slide throws ClassCastException.
        if (17 == variableId) {
            // the item is not bound to any view; only its type is checked
            Slide item = (Slide) variable;
        }
        else {
            variableSet = false;
        }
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

    public long mDirtyFlags;
}
