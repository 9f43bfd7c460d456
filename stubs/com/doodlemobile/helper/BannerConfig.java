/* Stand-in for the ads library's banner settings; the app gives none. */
package com.doodlemobile.helper;

public class BannerConfig {
}
