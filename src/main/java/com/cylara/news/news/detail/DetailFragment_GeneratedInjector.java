/*
 * Declares the entry point through which the fragment component injects fields into a
 * DetailFragment.
 */
package com.cylara.news.news.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DetailFragment_GeneratedInjector {
  /**
   * Hilt_DetailFragment calls this from onAttach, and its injected flag keeps it to one call per
   * instance.
   */
  void injectDetailFragment(DetailFragment detailFragment);
}
