/* Stand-in for the ads library's banner callback of one network; the app only passes it on. */
package com.doodlemobile.helper;

public interface DoodleAdsMaxAmazonListener {
}
