/*
 * Lets Hilt fill LocationUpdatesBroadcastReceiver's injected members from the application-wide
 * singleton component.
 */
package com.cylara.news.alerts;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = LocationUpdatesBroadcastReceiver.class)
public interface LocationUpdatesBroadcastReceiver_GeneratedInjector {
  /**
   * Must run before the receiver reads any injected field, because until this call those fields
   * are unset.
   */
  void injectLocationUpdatesBroadcastReceiver(LocationUpdatesBroadcastReceiver receiver);
}
