/*
 * Binding base for the onboarding screen: it exposes the header, description, button, image, list,
 * background and root views and an OnBoardingViewModel variable. Subclasses implement
 * setViewModel, and the static inflate method builds the binding from the fragment_onboarding
 * layout using the default binding component.
 */
package com.cylara.news.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.news.OnBoardingViewModel;
import com.nbcuni.telemundostation.tlmd48.R;

public abstract class FragmentOnboardingBinding extends ViewDataBinding {
  public OnBoardingViewModel mViewModel;

  public final TextView buttonText;

  public final View backgroundView;

  public final TextView descriptionText;

  public final TextView headerText;

  public final AppCompatImageView imageView;

  public final RecyclerView recyclerView;

  public final ConstraintLayout rootLayout;

  /**
   * Parameter order differs from the field order: buttonText, backgroundView, imageView,
   * recyclerView, rootLayout, descriptionText, headerText; callers must pass views in this order.
   */
  public FragmentOnboardingBinding(Object _bindingComponent, View _root,
      TextView buttonText, View backgroundView, AppCompatImageView imageView,
      RecyclerView recyclerView, ConstraintLayout rootLayout, TextView descriptionText,
      TextView headerText) {
    // One observable field is tracked; the implementations register the view model in that slot 0.
    super(_bindingComponent, _root, 1);
    this.buttonText = buttonText;
    this.backgroundView = backgroundView;
    this.descriptionText = descriptionText;
    this.headerText = headerText;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(OnBoardingViewModel viewModel);

  @Nullable
  public OnBoardingViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentOnboardingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return (FragmentOnboardingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
