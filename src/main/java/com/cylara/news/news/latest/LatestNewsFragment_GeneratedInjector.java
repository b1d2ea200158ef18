/*
 * Declares the fragment-component entry point through which Hilt_LatestNewsFragment injects
 * LatestNewsFragment, once, when it is first attached.
 */
package com.cylara.news.news.latest;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LatestNewsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LatestNewsFragment_GeneratedInjector {
  void injectLatestNewsFragment(LatestNewsFragment latestNewsFragment);
}
