/*
 * Binds a NavigationMenu to a sub-menu row whose only view, the root, is the title TextView.
 * setNavigationMenu, or setVariable with id 23, stores the menu, sets dirty bit 1 and requests a
 * rebind, while invalidateAll sets bit 2. executeBindings clears the flags under the lock and,
 * when either bit is set, writes the menu as the title's tag and its name as the text.
 */
package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.news.ui.model.NavigationMenu;

public class LayoutSubMenuItemBindingImpl extends LayoutSubMenuItemBinding {
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String name;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NavigationMenu navigationMenu = this.mNavigationMenu;
        // For example, flags of 1 after setNavigationMenu give 1 & 3 = 1, so the title is
        // rewritten; flags of 0 skip the view updates.
        long changedFlags = dirtyFlags & 3;
        if (changedFlags == 0 || navigationMenu == null) {
            name = null;
        } else {
            name = navigationMenu.getName();
        }
        if (changedFlags != 0) {
            // The tag is written even when the menu is null, which clears the previous menu from
            // the view.
            this.titleView.setTag(navigationMenu);
            TextViewBindingAdapter.setText(this.titleView, name);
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
        setNavigationMenu((NavigationMenu) variable);
        return true;
    }

    @Override // com.cylara.news.home.databinding.LayoutSubMenuItemBinding
    public final void setNavigationMenu(NavigationMenu navigationMenu) {
        this.mNavigationMenu = navigationMenu;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public LayoutSubMenuItemBindingImpl(Object bindingComponent, View root, TextView titleView) {
        super(bindingComponent, root, titleView);
    }

    public LayoutSubMenuItemBindingImpl(DataBindingComponent component, View view) {
        // One slot: the root, which is the title view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private LayoutSubMenuItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        this(component, view, (TextView) bindings[0]);
        LayoutSubMenuItemBindingImpl impl = this;
        // All bits are dirty until the invalidateAll call below sets the flags to 2.
        impl.mDirtyFlags = -1L;
        impl.titleView.setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
    }
}
