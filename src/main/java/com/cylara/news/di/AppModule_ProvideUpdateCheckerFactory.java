/*
 * Dagger factory whose get method the graph calls to obtain an UpdateChecker; it takes no
 * dependencies and keeps no state.
 */
package com.cylara.news.di;

import com.cylara.news.core.other.UpdateChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideUpdateCheckerFactory implements Factory<UpdateChecker> {
  @Override
  public final UpdateChecker get() {
    throw null;
  }
}
