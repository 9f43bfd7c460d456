/* Stand-in for the ads library's setting of one full-screen ad: its network and ad unit. */
package com.doodlemobile.helper;

public class DAdsConfig {
    public DAdsConfig(AdsType type, String id) {
    }
}
