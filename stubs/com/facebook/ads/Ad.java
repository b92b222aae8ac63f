/* Stand-in for Facebook Audience Network (com.facebook.ads): an ad of any format. */
package com.facebook.ads;

public interface Ad {
}
