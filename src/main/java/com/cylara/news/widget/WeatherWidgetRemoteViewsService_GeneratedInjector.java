/*
 * Declares the injection method that the ServiceComponent exposes for the widget list service.
 * Hilt_WeatherWidgetRemoteViewsService casts its component to this type in onCreate.
 */
package com.cylara.news.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Service-scoped entry point: the service component of each service instance implements it.
 */
@OriginatingElement(
        topLevelClass = com.cylara.news.widget.WeatherWidgetRemoteViewsService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface WeatherWidgetRemoteViewsService_GeneratedInjector {
  /**
   * Fills the injected members of the given service instance.
   */
  void injectWeatherWidgetRemoteViewsService(WeatherWidgetRemoteViewsService weatherWidgetRemoteViewsService);
}
