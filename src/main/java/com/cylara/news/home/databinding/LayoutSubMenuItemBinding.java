package com.cylara.news.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cylara.news.ui.model.NavigationMenu;

/**
 * Base binding for a submenu row that shows only a title.
 */
public abstract class LayoutSubMenuItemBinding extends ViewDataBinding {
    public static final int NONE;

    public final TextView titleView;

    public NavigationMenu mNavigationMenu;

    static {
        NONE = 0;
    }

    public LayoutSubMenuItemBinding(Object _bindingComponent, View _root, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }

    /**
     * Setting the menu marks the row dirty and asks for a rebind.
     */
    public abstract void setNavigationMenu(NavigationMenu navigationMenu);
}
