// Stand-in for the Google Mobile Ads SDK (not served by any registry): the status handed to
// OnInitializationCompleteListener. The stand-in has no mediation adapters to report.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
