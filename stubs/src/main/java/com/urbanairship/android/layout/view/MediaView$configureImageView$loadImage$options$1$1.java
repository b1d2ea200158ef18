// Stand-in for the Airship SDK (not served by any registry): the image-load retry that
// com/cylara/news/ui/view/LoadCallbacks stores in MediaView.c when a load fails (a top-level class
// under this compiler-made name, as the app imports it). The stand-in has no image loader, so
// running the retry only consumes it: it clears MediaView.c when that still holds it.
package com.urbanairship.android.layout.view;

import com.urbanairship.android.layout.widget.CropImageView;

import kotlin.jvm.internal.Ref;

public final class MediaView$configureImageView$loadImage$options$1$1 implements Runnable {

    private final MediaView mediaView;
    private final CropImageView imageView;
    private final String url;
    private final Ref.BooleanRef loaded;

    public MediaView$configureImageView$loadImage$options$1$1(MediaView mediaView, CropImageView imageView,
                                                              String url, Ref.BooleanRef loaded) {
        this.mediaView = mediaView;
        this.imageView = imageView;
        this.url = url;
        this.loaded = loaded;
    }

    @Override
    public void run() {
        if (mediaView.c == this) {
            mediaView.c = null;
        }
    }
}
