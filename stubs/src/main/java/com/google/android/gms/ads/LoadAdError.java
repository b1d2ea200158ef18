// Stand-in for the Google Mobile Ads SDK (not served by any registry): the error passed to
// AdListener.onAdFailedToLoad; its code is one of the AdRequest.ERROR_CODE_* values.
package com.google.android.gms.ads;

public final class LoadAdError {
    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + domain + " }";
    }
}
