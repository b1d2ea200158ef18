/*
 * Holds a callback and a response so the success notification can run later on whatever thread
 * executes it; both mode branches call onSuccess with the same stored response, so mode does not
 * change the outcome.
 */
package network;

import com.onetrust.otpublishers.headless.Public.OTCallback;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

public final class SuccessNotifier implements Runnable {
    public final int mode;
    public final OTCallback callback;
    public final OTResponse response;

    public SuccessNotifier(OTCallback callback, OTResponse response, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                this.callback.onSuccess(this.response);
            }
            break;
            default: {
                this.callback.onSuccess(this.response);
            }
            break;
        }
    }
}
