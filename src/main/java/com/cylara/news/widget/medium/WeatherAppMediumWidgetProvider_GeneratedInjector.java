package com.cylara.news.widget.medium;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Singleton-scoped entry point, because widget providers are injected from the application-level
 * component.
 */
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = WeatherAppMediumWidgetProvider.class)
public interface WeatherAppMediumWidgetProvider_GeneratedInjector {
  /**
   * Fills the injected members of the given provider.
   */
  void injectWeatherAppMediumWidgetProvider(WeatherAppMediumWidgetProvider provider);
}
