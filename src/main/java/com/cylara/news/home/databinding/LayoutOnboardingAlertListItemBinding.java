/*
 * Declares the binding for an alert list row: a SwitchCompat tagSwitch driven by a TagViewModel.
 * The 1 passed to the superclass reserves one observable field slot, which the subclass uses to
 * watch the view model. inflate builds the row from R.layout.layout_onboarding_alert_list_item.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.news.notifications.TagViewModel;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class LayoutOnboardingAlertListItemBinding extends ViewDataBinding {
    public static final int NONE;

    public final SwitchCompat tagSwitch;

    /**
     * Set through the subclass's setViewModel, which also registers it for change callbacks.
     */
    public TagViewModel mViewModel;

    static {
        NONE = 0;
    }

    public LayoutOnboardingAlertListItemBinding(Object _bindingComponent, View _root,
                                                   SwitchCompat tagSwitch) {
        super(_bindingComponent, _root, 1);
        this.tagSwitch = tagSwitch;
    }

    public abstract void setViewModel(TagViewModel viewModel);

    public static LayoutOnboardingAlertListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (LayoutOnboardingAlertListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_onboarding_alert_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
