/*
 * Entry point that the service base casts its generated component to; its one method fills the
 * injected members of a NewsWidgetRemoteViewsService.
 */
package com.cylara.news.appwidget.news;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Service-scoped entry point: the service component of each service instance implements it.
 */
@OriginatingElement(
        topLevelClass = com.cylara.news.appwidget.news.NewsWidgetRemoteViewsService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface NewsWidgetRemoteViewsService_GeneratedInjector {
  /**
   * Called once per instance from the base onCreate, before super.onCreate.
   */
  void injectNewsWidgetRemoteViewsService(NewsWidgetRemoteViewsService newsWidgetRemoteViewsService);
}
