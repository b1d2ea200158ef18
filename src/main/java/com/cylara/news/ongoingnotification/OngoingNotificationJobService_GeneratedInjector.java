/*
 * Entry point installed in the service component; the job service base casts its component to this
 * type and calls injectService to fill the service's injected members.
 */
package com.cylara.news.ongoingnotification;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = com.cylara.news.ongoingnotification.OngoingNotificationJobService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface OngoingNotificationJobService_GeneratedInjector {
  void injectService(OngoingNotificationJobService ongoingNotificationJobService);
}
