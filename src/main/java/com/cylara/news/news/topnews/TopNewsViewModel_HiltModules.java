/*
 * Holds two empty Dagger modules tied to TopNewsViewModel. BindsModule is installed in the
 * ViewModel component and KeyModule in the activity-retained component, and neither declares any
 * binding here.
 */
package com.cylara.news.news.topnews;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = TopNewsViewModel.class)
public final class TopNewsViewModel_HiltModules {

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
