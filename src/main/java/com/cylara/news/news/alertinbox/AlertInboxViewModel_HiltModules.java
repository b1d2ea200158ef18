package com.cylara.news.news.alertinbox;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the Hilt binding and key modules registering AlertInboxViewModel for view model injection.
 */
@OriginatingElement(
    topLevelClass = AlertInboxViewModel.class
)
public final class AlertInboxViewModel_HiltModules {
  @dagger.Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn
  public static final class KeyModule {
  }
}
