/* Stand-in for Facebook Audience Network (com.facebook.ads): a load error. Every load here ends in NO_FILL. */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
