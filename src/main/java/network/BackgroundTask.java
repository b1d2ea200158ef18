/*
 * Packs the arguments of one of two deferred jobs into a Runnable, so the job can run later on
 * whichever thread executes it. The constructor used fixes mode. run casts the shared untyped
 * slots back to the types that constructor stored, so what each slot holds depends on mode. In
 * mode 0 the response, language, callback, handler and SDK go to the parser's request handler with
 * a final true argument.
 */
package network;

import consent.headless.sdk.internal.shared.network.AppDataParser;

import android.os.Handler;

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;
import com.onetrust.otpublishers.headless.Public.OTCallback;
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.urbanairship.webkit.AirshipWebView;

import retrofit2.Response;

// Mode 0 parses app data off the main thread; any other mode forwards the strings to the web view.
public final class BackgroundTask implements Runnable {
    /**
     * Set only by the constructors, as 0 or 1; run treats any value other than 0 the same as 1.
     */
    public final int mode;
    public final Object target;
    public final Object firstValue;
    public final String text;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;

    /**
     * Mode 0 slot layout: target holds the parser, firstValue the response and text the language,
     * then the callback, handler and SDK fill the second to fourth value slots.
     */
    public BackgroundTask(AppDataParser parser, Response response, String lang, OTCallback callback, Handler handler, OTPublishersHeadlessSDK sdk) {
        this.mode = 0;
        this.target = parser;
        this.firstValue = response;
        this.text = lang;
        this.secondValue = callback;
        this.thirdValue = handler;
        this.fourthValue = sdk;
    }

    /**
     * Mode 1 slot layout: text holds the URL and the four remaining strings fill firstValue to
     * fourthValue, in the same order run passes them on.
     */
    public BackgroundTask(AirshipWebView target, String webUrl, String jsName, String jsFunction, String timeoutMessage, String timeoutSeconds) {
        this.mode = 1;
        this.target = target;
        this.text = webUrl;
        this.firstValue = jsName;
        this.secondValue = jsFunction;
        this.thirdValue = timeoutMessage;
        this.fourthValue = timeoutSeconds;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                AppDataParser appDataParser = (AppDataParser) this.target;
                // Dereferences the parser up front, so a null parser throws NullPointerException
                // here, before logging or any cast of the other slots.
                appDataParser.getClass();
                OTLogger.a(4, "NetworkRequestHandler", "parsing appdata in BG thread");
                OTCallback oTCallback = (OTCallback) this.secondValue;
                Handler handler = (Handler) this.thirdValue;
                appDataParser.requestHandler.handleAppDataResponse((Response) this.firstValue, this.text, oTCallback, handler, (OTPublishersHeadlessSDK) this.fourthValue, true);
            }
            break;
            default: {
                String timeoutMessage = (String) this.thirdValue;
                String timeoutSeconds = (String) this.fourthValue;
                AirshipWebView.a((AirshipWebView) this.target, this.text, (String) this.firstValue, (String) this.secondValue, timeoutMessage, timeoutSeconds);
            }
            break;
        }
    }
}
