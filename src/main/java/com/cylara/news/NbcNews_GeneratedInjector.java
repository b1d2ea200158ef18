/*
 * Hilt entry point on the singleton component that injects the NbcNews application object;
 * SingletonC in NbcNews_HiltComponents implements it.
 */
package com.cylara.news;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = NbcNews.class)
public interface NbcNews_GeneratedInjector {
  void injectNbcNews(NbcNews nbcNews);
}
