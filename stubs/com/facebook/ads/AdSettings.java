/* Stand-in for Facebook Audience Network (com.facebook.ads): the test settings. Nothing to set here. */
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceId) {
    }
}
