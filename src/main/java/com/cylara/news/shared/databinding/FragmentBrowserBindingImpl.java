/*
 * Concrete browser-screen binding: a static id table places the toolbar, divider and web view into
 * numbered slots, the constructor pulls them out of the mapped array and tags the root, and the
 * dirty flags hold only a full-rebind bit since no expressions are evaluated.
 */
package com.cylara.news.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.ui.view.NbcMaterialToolbar;
import com.cylara.news.ui.view.NbcWebView;
import com.nbcuni.telemundostation.tlmd48.R;

public class FragmentBrowserBindingImpl extends FragmentBrowserBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root
        // ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbarDivider, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }

    public FragmentBrowserBindingImpl(Object bindingComponent, View root, NbcMaterialToolbar toolbar, View toolbarDivider, NbcWebView webView) {
        super(bindingComponent, root, toolbar, toolbarDivider, webView);
    }

    public FragmentBrowserBindingImpl(DataBindingComponent component, View view) {
        // Four slots: the root plus the three id-mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null,
                FragmentBrowserBindingImpl.sViewsWithIds));
    }

    private FragmentBrowserBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot order must match sViewsWithIds: 1 toolbar, 2 divider, 3 web view.
        this(component, view, (NbcMaterialToolbar) bindings[1], (View) bindings[2], (NbcWebView) bindings[3]);
        FragmentBrowserBindingImpl binding = this;
        // Set to all ones, then replaced with 0x1 by invalidateAll at the end of this constructor.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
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
        // The flags are cleared under the lock but nothing is bound, so a pending full rebind
        // finishes without touching any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // 0x1: full rebind requested
    public long mDirtyFlags;
}
