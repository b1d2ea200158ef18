/*
 * Hilt entry point for OnBoardingAlertComposeFragment that declares no injection method.
 */
package com.cylara.news.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component, so that component implements it.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = OnBoardingAlertComposeFragment.class)
public interface OnBoardingAlertComposeFragment_GeneratedInjector {
}
