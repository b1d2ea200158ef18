/*
 * Declares the binding for an onboarding tag item: a tagName TextView that shows a TagViewModel's
 * tag. One observable field slot is reserved for the view model. inflate builds the view from
 * R.layout.layout_onboarding_alert_tag_item with the default component.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.news.notifications.TagViewModel;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class LayoutOnboardingAlertTagItemBinding extends ViewDataBinding {
    public static final int NONE;

    public final TextView tagName;

    /**
     * Assigned by the subclass's setViewModel, which also starts observing it.
     */
    public TagViewModel mViewModel;

    static {
        NONE = 0;
    }

    public LayoutOnboardingAlertTagItemBinding(Object _bindingComponent, View _root, TextView tagName) {
        super(_bindingComponent, _root, 1);
        this.tagName = tagName;
    }

    public abstract void setViewModel(TagViewModel viewModel);

    public static LayoutOnboardingAlertTagItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (LayoutOnboardingAlertTagItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_onboarding_alert_tag_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
