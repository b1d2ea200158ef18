/*
 * Binds a NavigationMenu to a menu row. The name goes to the title, the menu object becomes the
 * tag of the root and the icon, and the icon's visibility follows whether the menu has items.
 * setNavigationMenu, or setVariable with id 23, stores the menu, sets dirty bit 1 and requests a
 * rebind, while invalidateAll sets bit 2. executeBindings takes and clears the flags under the
 * lock and rewrites all four view values when either bit was set.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.news.core.binding.BindingAdapterKt;
import com.cylara.news.ui.model.NavigationMenu;

import java.util.Collection;

public class LayoutMenuItemBindingImpl extends LayoutMenuItemBinding {
    /**
     * Starts at -1 so every bit counts as dirty; the constructor's invalidateAll then sets it to
     * 2.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    public LayoutMenuItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Three slots: the root ConstraintLayout at 0, the title at 1 and the icon at 2, matching
        // the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private LayoutMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (ImageView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String name;
        boolean hasItems;
        Collection<?> items;
        NavigationMenu boundMenu;
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared together under the lock, so a menu set during the rebind
            // sets a fresh bit and requests another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NavigationMenu navigationMenu = this.mNavigationMenu;
        // Masks bit 1 (menu set) and bit 2 (full invalidate). For example, after only
        // setNavigationMenu the flags are 1, 1 & 3 = 1, and all views are rewritten. After a
        // finished pass they are 0 and nothing is touched.
        long changedFlags = dirtyFlags & 3;
        if (changedFlags == 0 || navigationMenu == null) {
            boundMenu = null;
            name = null;
            items = null;
            hasItems = false;
        } else {
            items = navigationMenu.getItems();
            // A null collection and an empty one both yield false.
            hasItems = items != null && !items.isEmpty();
            name = navigationMenu.getName();
            boundMenu = navigationMenu;
        }
        if (changedFlags != 0) {
            // With a null menu the tags and the title are set to null, so the row keeps no data
            // from a previous menu.
            this.mboundView0.setTag(boundMenu);
            TextViewBindingAdapter.setText(this.titleView, name);
            this.iconView.setTag(boundMenu);
            // the icon is shown only when the menu has sub-items
            BindingAdapterKt.setVisible(this.iconView, hasItems);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        if (23 != variableId) {
            return false;
        }
        // The cast throws ClassCastException if the value given for id 23 is not a NavigationMenu.
        setNavigationMenu((NavigationMenu) variable);
        return true;
    }

    @Override // com.cylara.news.home.databinding.LayoutMenuItemBinding
    public final void setNavigationMenu(NavigationMenu navigationMenu) {
        this.mNavigationMenu = navigationMenu;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners for property id 23 are notified before the rebind is requested.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
