// Stand-in for the Taboola Android SDK (not served by any registry): the web unit callbacks. Both do
// nothing unless overridden.
package com.taboola.android.listeners;

public abstract class TBLWebListener {
    public TBLWebListener() {
    }

    public void onRenderFailed(String errorCode, String errorDescription) {
    }

    public void onRenderSuccessful(String placement, int height) {
    }
}
