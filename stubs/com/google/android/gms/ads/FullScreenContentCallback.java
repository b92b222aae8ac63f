/* Stand-in for Google Mobile Ads (com.google.android.gms.ads): the callbacks of a full-screen ad. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
