// Stand-in for the Airship SDK (not served by any registry): ImageLoader, of which the app only
// implements the nested load callback (com/cylara/news/ui/view/LoadCallbacks).
package com.urbanairship.images;

public interface ImageLoader {
    interface ImageLoadedCallback {
        void onImageLoaded(boolean success);
    }
}
