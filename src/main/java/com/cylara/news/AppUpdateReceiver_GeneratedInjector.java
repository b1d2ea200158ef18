package com.cylara.news;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Singleton-scoped entry point, because receivers are injected from the application-level
 * component.
 */
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = AppUpdateReceiver.class)
public interface AppUpdateReceiver_GeneratedInjector {
  /**
   * Fills the injected members of the given receiver.
   */
  void injectAppUpdateReceiver(AppUpdateReceiver receiver);
}
