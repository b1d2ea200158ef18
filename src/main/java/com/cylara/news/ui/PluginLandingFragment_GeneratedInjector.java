/*
 * Entry point installed in the fragment component. The base fragment casts its component to this
 * interface and calls injectPluginLandingFragment on its first attach.
 */
package com.cylara.news.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PluginLandingFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface PluginLandingFragment_GeneratedInjector {
    void injectPluginLandingFragment(PluginLandingFragment pluginLandingFragment);
}
