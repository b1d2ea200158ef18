/*
 * Base binding for the alert tag list screen. It exposes a Compose host view, the toolbar and its
 * divider, plus a static inflate for fragment_alert_tag_list through the data binding library.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.ui.view.NbcMaterialToolbar;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class FragmentAlertTagListBinding extends ViewDataBinding {
    public static final int defaultFlag = 0;
    // Views
    public final ComposeView composeView;
    public final NbcMaterialToolbar toolbar;
    public final View toolbarDivider;

    public FragmentAlertTagListBinding(Object localize, View root,
                                       ComposeView composeView,
                                       NbcMaterialToolbar toolbar,
                                       View toolbarDivider) {
        super(localize, root, 0);
        this.composeView = composeView;
        this.toolbar = toolbar;
        this.toolbarDivider = toolbarDivider;
    }

    public static FragmentAlertTagListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. attachToRoot decides, as with LayoutInflater,
        // whether the inflated layout is added to root.
        return (FragmentAlertTagListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_alert_tag_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
