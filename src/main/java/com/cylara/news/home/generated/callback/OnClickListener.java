/*
 * Forwards a view click to a shared listener, tagged with the number given at construction, so one
 * listener can serve many views.
 */
package com.cylara.news.home.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener; public final int mPosition;
    public OnClickListener(Listener listener, int position) {
        mListener = listener;
        mPosition = position;
    }
    @Override
    public final void onClick(View view) {
        // The clicked view is not passed on; only mPosition identifies the source.
        mListener._internalCallbackOnClick(mPosition);
    }
    public interface Listener {
        public void _internalCallbackOnClick(int sourceId);
    }
}
