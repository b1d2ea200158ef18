// Stand-in for the Criteo Publisher SDK (not served by any registry): base of the SDK's background tasks
// (network/CdbCall in the app sources). run() calls a() and logs what it throws instead of letting
// it reach the thread.
package com.criteo.publisher;

import android.util.Log;

public abstract class SafeRunnable implements Runnable {
    protected SafeRunnable() {
    }

    public abstract void a() throws Throwable;

    @Override
    public final void run() {
        try {
            a();
        } catch (Throwable throwable) {
            Log.e("Criteo", "Uncaught error in " + getClass().getName(), throwable);
        }
    }
}
