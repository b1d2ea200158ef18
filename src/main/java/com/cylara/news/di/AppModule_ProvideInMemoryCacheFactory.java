package com.cylara.news.di;

import com.cylara.news.network.NewsFeedCache;
import com.cylara.news.network.api.cache.InMemoryCache;
import com.cylara.news.network.model.NewsFeed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Hands out the single shared NewsFeedCache object, so every injection point reads and writes the
 * same in-memory news feed entries.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideInMemoryCacheFactory implements Factory<InMemoryCache<String, NewsFeed>> {
  @Override
  public final InMemoryCache<String, NewsFeed> get() {
    NewsFeedCache cache = NewsFeedCache.INSTANCE;
    // Preconditions.checkNotNullFromProvides checks for null, so a missing singleton fails here rather than at the first
    // cache use.
    Preconditions.checkNotNullFromProvides(cache);
    return cache;
  }

  public static final class InstanceHolder {
  }
}
