// Stand-in for the Airship SDK (not served by any registry): AirshipWebView with the static helpers
// the first commit's fragments call (network/BackgroundTask: a, com/cylara/news/ui/radar/
// DispatchRunnable: b, app/text/EventDispatchRunnable: c).
package com.urbanairship.webkit;

import android.content.Context;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class AirshipWebView extends WebView {

    public AirshipWebView(Context context) {
        super(context);
    }

    /**
     * Loads url, then calls jsName.jsFunction(timeoutMessage, timeoutSeconds) in the page; the two
     * timeout values are passed as they are, as strings.
     */
    public static void a(AirshipWebView view, String url, String jsName, String jsFunction,
                         String timeoutMessage, String timeoutSeconds) {
        view.loadUrl(url);
        String script = "window[" + JSONObject.quote(jsName) + "][" + JSONObject.quote(jsFunction) + "]("
                + JSONObject.quote(timeoutMessage) + "," + JSONObject.quote(timeoutSeconds) + ");";
        view.evaluateJavascript(script, null);
    }

    /** Loads url. */
    public static void b(AirshipWebView view, String url) {
        view.loadUrl(url);
    }

    /** Loads url with the extra request headers. */
    public static void c(AirshipWebView view, String url, Map<?, ?> headers) {
        Map<String, String> extra = new HashMap<>();
        if (headers != null) {
            for (Map.Entry<?, ?> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    extra.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
        }
        view.loadUrl(url, extra);
    }
}
