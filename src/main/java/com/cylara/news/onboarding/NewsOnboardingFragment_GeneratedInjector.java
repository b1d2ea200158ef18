package com.cylara.news.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-scoped entry point. Casting generatedComponent() to it lets Hilt_NewsOnboardingFragment
 * inject the fragment's members.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = NewsOnboardingFragment.class)
public interface NewsOnboardingFragment_GeneratedInjector {
    /**
     * Injects the dependencies into the class.
     *
     * @param unsafeInstance The instance of the injected class
     */
    void inject(NewsOnboardingFragment unsafeInstance);
}
