/*
 * Declares the sub-menu row binding: a single title TextView and the NavigationMenu it shows.
 * Subclasses implement setNavigationMenu to store the menu and schedule a rebind. inflate builds
 * the view from R.layout.layout_sub_menu_item with the default component.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.ui.model.NavigationMenu;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class LayoutSubMenuItemBinding extends ViewDataBinding {
    public static final int NONE;

    public final TextView titleView;

    /**
     * Null until setNavigationMenu runs.
     */
    public NavigationMenu mNavigationMenu;

    static {
        NONE = 0;
    }

    public LayoutSubMenuItemBinding(Object _bindingComponent, View _root, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }

    public abstract void setNavigationMenu(NavigationMenu navigationMenu);

    public static LayoutSubMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (LayoutSubMenuItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_sub_menu_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
