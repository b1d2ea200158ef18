/*
 * Ties two Dagger modules to ArticleDetailViewModel, one for each Hilt component it installs into.
 */
package com.cylara.news.news.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ArticleDetailViewModel.class
)
public final class ArticleDetailViewModel_HiltModules {
  /**
   * Empty, so it adds no bindings; only its installation in the view-model component is declared.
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
