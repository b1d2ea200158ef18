package com.cylara.news.player;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = com.cylara.news.player.PlayerFragment.class
)
@GeneratedEntryPoint
@InstallIn
public interface PlayerFragment_GeneratedInjector {
  void injectFragment(PlayerFragment playerFragment);
}
