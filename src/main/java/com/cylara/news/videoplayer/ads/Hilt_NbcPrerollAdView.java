/*
 * Passes every constructor argument up to NbcAdView. It then asks the view's component, cast to
 * NbcPrerollAdView_GeneratedInjector, to fill this instance's injected members.
 */
package com.cylara.news.videoplayer.ads;

import android.content.Context;
import android.util.AttributeSet;

import com.cylara.news.ui.view.NbcAdView;

/**
 * Injects in the constructor, after the ad view it extends has injected its own fields.
 */
public abstract class Hilt_NbcPrerollAdView extends NbcAdView {

  private boolean prerollInjected;

  public Hilt_NbcPrerollAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    // The flag limits injection to once per instance.
    if (!prerollInjected) {
      prerollInjected = true;
      ((NbcPrerollAdView_GeneratedInjector) generatedComponent()).injectNbcPrerollAdView(((NbcPrerollAdView) this));
    }
  }
}
