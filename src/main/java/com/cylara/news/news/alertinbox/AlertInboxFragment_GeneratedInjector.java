/*
 * Fragment-component entry point used by Hilt_AlertInboxFragment, which casts its generated
 * component to this interface and calls injectAlertInboxFragment the first time it attaches.
 */
package com.cylara.news.news.alertinbox;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AlertInboxFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AlertInboxFragment_GeneratedInjector {
  void injectAlertInboxFragment(AlertInboxFragment alertInboxFragment);
}
