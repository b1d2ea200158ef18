/*
 * Holds the retry layout and its retry text, and inflates the retry_view layout with the default
 * binding component.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nbcuni.telemundostation.tlmd48.R;

public abstract class RetryViewBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final TextView retryButton;
    @NonNull
    public final LinearLayout retryLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public RetryViewBinding(Object _bindingComponent, View _root,
                            TextView retryButton, LinearLayout retryLayout) {
        // The 0 means no observed fields are tracked.
        super(_bindingComponent, _root, 0);
        this.retryButton = retryButton;
        this.retryLayout = retryLayout;
    }

    public static RetryViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is cast to this type. attachToRoot decides whether the view is added to root.
        return (RetryViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.retry_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
