/*
 * Entry point installed in the fragment component. The base fragment casts its component to this
 * interface and calls injectSplashFragment to fill the fragment's injected members.
 */
package com.cylara.news.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SplashFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface SplashFragment_GeneratedInjector {
    void injectSplashFragment(SplashFragment splashFragment);
}
