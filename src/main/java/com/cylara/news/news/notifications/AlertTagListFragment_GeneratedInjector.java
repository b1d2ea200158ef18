/*
 * Entry point in the fragment component through which Hilt_AlertTagListFragment hands an
 * AlertTagListFragment to Dagger for member injection.
 */
package com.cylara.news.news.notifications;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AlertTagListFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AlertTagListFragment_GeneratedInjector {

  void inject(AlertTagListFragment fragment);
}
