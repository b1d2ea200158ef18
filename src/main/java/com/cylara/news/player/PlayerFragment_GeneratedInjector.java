/*
 * Entry point installed in the fragment component; calling injectFragment fills the injected
 * members of the given player fragment.
 */
package com.cylara.news.player;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = com.cylara.news.player.PlayerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlayerFragment_GeneratedInjector {
  void injectFragment(PlayerFragment playerFragment);
}
