/*
 * Declares the entry point through which the fragment component injects fields into an
 * ArticleDetailFragment.
 */
package com.cylara.news.news.detail.article;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ArticleDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ArticleDetailFragment_GeneratedInjector {
  /**
   * Hilt_ArticleDetailFragment calls this on attach, at most once per instance, because its
   * injected flag is set beforehand.
   */
  void injectArticleDetailFragment(ArticleDetailFragment articleDetailFragment);
}
