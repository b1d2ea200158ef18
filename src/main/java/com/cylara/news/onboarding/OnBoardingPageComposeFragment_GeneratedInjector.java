/*
 * Hilt entry point for OnBoardingPageComposeFragment that declares no injection method.
 */
package com.cylara.news.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * The fragment component implements it, which makes the attach-time cast succeed.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = OnBoardingPageComposeFragment.class)
public interface OnBoardingPageComposeFragment_GeneratedInjector {
}
