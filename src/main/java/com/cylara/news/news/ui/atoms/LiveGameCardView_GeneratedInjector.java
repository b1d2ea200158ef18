package com.cylara.news.news.ui.atoms;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface LiveGameCardView_GeneratedInjector {

  /**
   * Called once from the Hilt_LiveGameCardView constructor.
   */
  void inject(LiveGameCardView view);
}
