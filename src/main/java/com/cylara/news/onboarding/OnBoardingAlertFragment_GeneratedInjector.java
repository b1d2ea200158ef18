package com.cylara.news.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-scoped entry point that Hilt_OnBoardingAlertFragment casts to in order to run member
 * injection.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = OnBoardingAlertFragment.class)
public interface OnBoardingAlertFragment_GeneratedInjector {
    /**
     * Injects the dependencies into the class.
     *
     * @param unsafeInstance The instance of the injected class
     */
    void inject(OnBoardingAlertFragment unsafeInstance);
}
