/*
 * Ties two Dagger modules to the article package's ArticleDetailViewModel, one for each Hilt
 * component it installs into.
 */
package com.cylara.news.news.detail.article;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ArticleDetailViewModel.class
)
public final class ArticleDetailViewModel_HiltModules {
  /**
   * Holds no bindings; only its placement in the view-model component is declared.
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
