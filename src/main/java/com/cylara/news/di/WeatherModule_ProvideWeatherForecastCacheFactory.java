package com.cylara.news.di;

import com.cylara.news.network.WeatherForecastCache;
import com.cylara.news.network.api.cache.InMemoryCache;
import com.cylara.news.network.model.WeatherWidgetForecast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Hands out the single shared WeatherForecastCache object, so every consumer sees the same
 * forecast entries, keyed by String.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WeatherModule_ProvideWeatherForecastCacheFactory implements Factory<InMemoryCache<String, WeatherWidgetForecast>> {
  @Override
  public final InMemoryCache<String, WeatherWidgetForecast> get() {
    WeatherForecastCache cache = WeatherForecastCache.INSTANCE;
    // Preconditions.checkNotNullFromProvides checks for null, so a missing singleton fails at injection time rather than
    // on the first lookup.
    Preconditions.checkNotNullFromProvides(cache);
    return cache;
  }

  public static final class InstanceHolder {
  }
}
