/*
 * Declares the menu row binding: a title TextView, an icon ImageView and the NavigationMenu that
 * feeds them. Subclasses implement setNavigationMenu to store the menu and schedule a rebind.
 * inflate creates the binding from R.layout.layout_menu_item with the default component.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.ui.model.NavigationMenu;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class LayoutMenuItemBinding extends ViewDataBinding {
    public static final int NONE;

    public final TextView titleView;

    public final ImageView iconView;

    /**
     * Holds the last menu passed to setNavigationMenu and is read only when bindings run, so it
     * may be null.
     */
    public NavigationMenu mNavigationMenu;

    static {
        NONE = 0;
    }

    public LayoutMenuItemBinding(Object _bindingComponent, View _root, TextView titleView, ImageView iconView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.iconView = iconView;
    }

    public abstract void setNavigationMenu(NavigationMenu navigationMenu);

    public static LayoutMenuItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (LayoutMenuItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_menu_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
