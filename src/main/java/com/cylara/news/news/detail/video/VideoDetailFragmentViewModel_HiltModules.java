/*
 * Ties two Dagger modules to VideoDetailFragmentViewModel, one for each Hilt component it installs
 * into.
 */
package com.cylara.news.news.detail.video;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = VideoDetailFragmentViewModel.class
)
public final class VideoDetailFragmentViewModel_HiltModules {
  /**
   * Declares no bindings; only its installation in the view-model component is stated.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
