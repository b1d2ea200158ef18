/*
 * Holds the onboarding screen's button, root layout, page indicator and ViewPager2, and inflates
 * the rsn_activity_onboarding layout with the default binding component. There are no variables,
 * so callers configure these views directly.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.cylara.news.core.ui.view.pageindicator.ArticlePageIndicator;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class RsnActivityOnboardingBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ArticlePageIndicator pageIndicator;
    @NonNull
    public final ViewPager2 viewPager;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The 0 means no observed fields are tracked. The four views are stored as given.
     */
    public RsnActivityOnboardingBinding(Object _bindingComponent, View _root,
                                        MaterialButton button, ConstraintLayout rootLayout, ArticlePageIndicator pageIndicator,
                                        ViewPager2 viewPager) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.rootLayout = rootLayout;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }

    public static RsnActivityOnboardingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The result is cast to this type. When attachToRoot is true, the inflated screen is added
        // to root.
        return (RsnActivityOnboardingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rsn_activity_onboarding, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
