/*
 * Stand-in for the ads library, which can't be had here. No ad network is reached: a video is
 * "loaded" at once after onCreate and after each show, full-screen ads close right after they
 * show, and the banner is only a logged state. Callbacks come later on the main thread.
 */
package com.doodlemobile.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Set;

public class DoodleAds {
    private static final String TAG = "DoodleAds";
    private static DoodleAdsListener listener;
    private static boolean videoReady;
    private static boolean bannerShown;

    public static void onCreate(Activity activity, DoodleAdsListener adsListener) {
        listener = adsListener;
        videoReady = false;
        bannerShown = false;
        loadVideo();
    }

    public static void onCreate(Activity activity, DoodleAdsListener adsListener, Set<String> set) {
        onCreate(activity, adsListener);
    }

    private static void later(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private static void loadVideo() {
        later(() -> {
            if (listener == null) return;
            videoReady = true;
            listener.onVideoAdsReady(AdsType.Admob);
        });
    }

    public static boolean isVideoAdsReady() {
        return videoReady;
    }

    public static void showVideoAds() {
        if (listener == null || !videoReady) return;
        videoReady = false;
        listener.onVideoAdsShowed(AdsType.Admob);
        later(() -> {
            if (listener == null) return;
            listener.onVideoAdsRewarded(AdsType.Admob, 1, "reward");
            listener.onVideoAdsClosed(AdsType.Admob);
            loadVideo();
        });
    }

    public static void showInterstitial() {
        if (listener == null) return;
        listener.onInterstitialAdShowed(AdsType.Admob);
        later(() -> {
            if (listener != null) listener.onInterstitialAdClosed();
        });
    }

    public static void showBanner(boolean show) {
        if (bannerShown == show) return;
        bannerShown = show;
        Log.i(TAG, show ? "banner shown" : "banner hidden");
    }

    public static void onPause() {
    }

    public static void onResume() {
    }

    public static void onDestroy() {
        listener = null;
        videoReady = false;
    }
}
