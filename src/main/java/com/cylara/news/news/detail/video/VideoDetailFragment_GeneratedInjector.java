/*
 * Declares the entry point through which the fragment component injects fields into a
 * VideoDetailFragment.
 */
package com.cylara.news.news.detail.video;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VideoDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VideoDetailFragment_GeneratedInjector {
  /**
   * Hilt_VideoDetailFragment invokes this from onAttach, at most once per instance, guarded by its
   * injected flag.
   */
  void injectVideoDetailFragment(VideoDetailFragment videoDetailFragment);
}
