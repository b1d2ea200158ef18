/*
 * Entry point installed in the fragment component; Hilt_WarTopDialogFragment casts its generated
 * component to this type and calls injectWarTopDialogFragment on the first attach.
 */
package com.cylara.news.news;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WarTopDialogFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface WarTopDialogFragment_GeneratedInjector {
  void injectWarTopDialogFragment(WarTopDialogFragment warTopDialogFragment);
}
