package com.cylara.news.ongoingnotification;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = com.cylara.news.ongoingnotification.OngoingNotificationJobService.class
)
@GeneratedEntryPoint
@InstallIn
public interface OngoingNotificationJobService_GeneratedInjector {
  void injectService(OngoingNotificationJobService ongoingNotificationJobService);
}
