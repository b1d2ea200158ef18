/*
 * Groups two empty Dagger modules tied to AlertInboxViewModel, one installed in the ViewModel
 * component and one in the activity-retained component; neither declares a binding or key.
 */
package com.cylara.news.news.alertinbox;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AlertInboxViewModel.class
)
public final class AlertInboxViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
