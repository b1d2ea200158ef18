/*
 * Holds the placeholder views of the onboarding loading shimmer. The static inflate builds the
 * layout through the data binding machinery with the default binding component. Callers receive
 * the generated binding typed as this base class.
 */
package com.cylara.news.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nbcuni.telemundostation.tlmd48.R;

/**
 * Base binding for the onboarding loading shimmer, exposing its placeholder views.
 */
public abstract class ShimmerOnboardingBinding extends ViewDataBinding {

    public final View button;
    public final View description;
    public final View featureImage;
    public final View onboarding;
    public final View subtitle;
    public final View title;

    public ShimmerOnboardingBinding(Object _bindingComponent, View _root, View button, View description,
            View featureImage, View onboarding, View subtitle, View title) {
        // Zero observed fields, because this binding declares no variables to watch.
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.description = description;
        this.featureImage = featureImage;
        this.onboarding = onboarding;
        this.subtitle = subtitle;
        this.title = title;
    }

    public static ShimmerOnboardingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast holds because inflateInternal returns the binding generated for
        // shimmer_onboarding. When attachToRoot is false, the view takes root's layout params but
        // is not added to root.
        return (ShimmerOnboardingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shimmer_onboarding, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
