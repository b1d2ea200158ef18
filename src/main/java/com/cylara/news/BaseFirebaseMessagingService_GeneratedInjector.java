package com.cylara.news;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Service-scoped entry point: the service component of each service instance implements it.
 */
@OriginatingElement(
        topLevelClass = com.cylara.news.BaseFirebaseMessagingService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface BaseFirebaseMessagingService_GeneratedInjector {
  void injectBaseFirebaseMessagingService(BaseFirebaseMessagingService baseFirebaseMessagingService);
}
