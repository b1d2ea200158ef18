/*
 * Declares the retry view and shimmer container of the splash fragment layout and inflates that
 * layout into a typed binding. There is no include, so no local fields are reserved.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylara.news.core.ui.view.RetryView;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class FragmentSplashBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block and final afterwards.
     */
    public static final int DEFAULT_VALUE;
    public final RetryView retryView;
    public final FrameLayout shimmerContainer;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentSplashBinding(Object _bindingComponent, View _root,
            RetryView retryView
, FrameLayout shimmerContainer
) {
        super(_bindingComponent, _root, 0);
        this.retryView = retryView;
        this.shimmerContainer = shimmerContainer;
    }

    /**
     * Inflates R.layout.fragment_splash with the default binding component. attachToRoot decides
     * whether the views join root or root only supplies layout parameters.
     */
    public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentSplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
