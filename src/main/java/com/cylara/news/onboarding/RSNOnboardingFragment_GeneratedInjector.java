package com.cylara.news.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point for RSNOnboardingFragment, through which its Hilt base casts the component and
 * injects members once.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RSNOnboardingFragment.class)
public interface RSNOnboardingFragment_GeneratedInjector {
    /**
     * Injects the dependencies into the class.
     *
     * @param unsafeInstance The instance of the injected class
     */
    void inject(RSNOnboardingFragment unsafeInstance);
}
