/*
 * Hilt entry point on the fragment component for OnBoardingWeatherFragment; FragmentC implements
 * it, so the fragment gets fragment-scoped and ancestor bindings.
 */
package com.cylara.news;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = OnBoardingWeatherFragment.class)
public interface OnBoardingWeatherFragment_GeneratedInjector {
  void injectOnBoardingWeatherFragment(OnBoardingWeatherFragment onBoardingWeatherFragment);
}
