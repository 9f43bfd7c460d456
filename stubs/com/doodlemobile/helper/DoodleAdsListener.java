/* Stand-in for the ads library's callbacks to the app, as the app implements them. */
package com.doodlemobile.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public interface DoodleAdsListener {
    BannerConfig[] getAdmobBannerConfigs();

    DAdsConfig[] getInterstitialConfigs();

    void onInterstitialAdLoaded();

    void onInterstitialAdLoadError(AdsType adsType, int code);

    void onInterstitialAdShowed(AdsType adsType);

    void onInterstitialAdClosed();

    void onInterstitialAdClicked(AdsType adsType);

    void onVideoAdLoadError(AdsType adsType, int code);

    void onVideoAdsReady(AdsType adsType);

    void onVideoAdsRewarded(AdsType adsType, int amount, String type);

    void onVideoAdsClicked(AdsType adsType);

    void onVideoAdsShowed(AdsType adsType);

    void onVideoAdsShowedFailed(AdsType adsType);

    void onVideoAdsClosed(AdsType adsType);

    void onVideoAdsSkipped(AdsType adsType);

    DAdsConfig[] getVideoAdsConfigs();

    void onAdaptiveBannerHeight(int height);

    void onBannerLoaded();

    void onBannerClicked(AdsType adsType);

    void onShowAmazonInterstitial(float width, float height);

    void onShowAmazonVideo(float width, float height);

    String getApsAppKey();

    void onLoadMaxAmazonBanner(DoodleAdsMaxAmazonListener listener);

    void onFacebookVideoCompleted();

    void onFacebookVideoClosed();

    void onFacebookInterstitialDisplayed();

    void onFacebookInterstitialDismissed();

    void onVideoAdsEcpm(AdsType adsType, float ecpm, String a, String b, String c, String d);

    void onInterstitialAdEcpm(AdsType adsType, float ecpm, String a, String b, String c, String d);

    void onFacebookLoggingImpression(AdsType adsType, float ecpm, String a, String b, String c, String d);

    void onFacebookVideoLoggingImpression(AdsType adsType, float ecpm, String a, String b, String c, String d);

    void onMaxInterstitialAdLoadedEcpm(double ecpm);

    void onVideoShowStart(AdsType adsType);

    Class getCustomEventAdapterClass(AdFormatType format);

    Bundle getCustomEventExtrasBundle(AdFormatType format);

    Activity getActivity();

    Context getContext();
}
