package com.cylara.news.gallery;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_GalleryActivity$1 implements OnContextAvailableListener {
  public final Hilt_GalleryActivity activity;

  public Hilt_GalleryActivity$1(Hilt_GalleryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_GalleryActivity hilt_GalleryActivity = this.activity;
    // The injected flag makes this run once even if the context becomes available again. It is
    // checked and set without locking, on the thread that delivers the callback.
    if (!hilt_GalleryActivity.injected) {
      hilt_GalleryActivity.injected = true;
      GalleryActivity_GeneratedInjector galleryActivity_GeneratedInjector = (GalleryActivity_GeneratedInjector)hilt_GalleryActivity.g();
      GalleryActivity galleryActivity = (GalleryActivity)hilt_GalleryActivity;
      galleryActivity_GeneratedInjector.getClass();
    } 
  }
}
