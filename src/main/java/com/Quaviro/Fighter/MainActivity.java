/*
 * Bridges a Unity game to Android services. It hosts the Unity player and exposes public methods
 * for in-app purchases, banner, interstitial and rewarded video ads, rating, sharing, local
 * notifications, a fake loading overlay and notch safe-area ratios. It reports outcomes back to
 * the "Platform" object through UnityPlayer.UnitySendMessage. Most UI work goes through MyHandler,
 * so a request made from any thread is carried out on the main thread. onCreate must run first,
 * because it reads the persisted ads-free flag, builds the store goods, starts ads and inflates
 * the overlay that later methods use. The ads library calls back through the DoodleAdsListener
 * methods; most are empty, and the video ones forward to Unity.
 */
package com.Quaviro.Fighter;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dm.doodlestorelibrary.DoodleStore;
import com.doodlemobile.helper.AdFormatType;
import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.BannerConfig;
import com.doodlemobile.helper.DAdsConfig;
import com.doodlemobile.helper.DoodleAds;
import com.doodlemobile.helper.DoodleAdsListener;
import com.doodlemobile.helper.DoodleAdsMaxAmazonListener;
import com.doodlemobile.platformmini.DGlobalPrefences;
import com.doodlemobile.platformmini.MoreGamesActivity;
import com.doodlemobile.platformmini.Platform;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class MainActivity extends UnityPlayerActivity implements DoodleAdsListener {
    //--------------------------------Config below-----------------------------------------------
    public static String ActivityName = "com.Quaviro.Fighter.MainActivity";

    /**
     * Some calls send to this field while others hardcode "Platform", so both must name the same
     * GameObject for every callback to arrive at one place.
     */
    public static  String UnityPlatformObjName = "Platform";     //name of the Unity GameObject that receives messages
    //-------------------------------------------------------------------------------------------

    private int                     API_LEVEL                       = Build.VERSION_CODES.FROYO;
    /**
     * Mirrors the "adsFree" key in the "adsFree" preferences file. It is loaded in onCreate and
     * written only through setAdsFree. When true, banner and full-screen show requests return
     * before queuing anything.
     */
    private boolean                 adsFree;
    /**
     * Wall-clock deadline in ms, set to five seconds after onCreate; internalGetTimeLeft counts
     * down to it.
     */
    private long                    endLoadingTime;
    /**
     * Overlay found in onCreate from R.layout.main, so it is null before then;
     * internalHideFakeLoading hides it.
     */
    private RelativeLayout          fakeLoading;

    //--------------------------------In App Billing---------------------------------------------------
    private SharedPreferences       prefs;
    /**
     * Built once in CreateGoods; onResume and onDestroy forward to it, which relies on onCreate
     * having run first.
     */
    private DoodleStore             store;
    /**
     * Holds one DoodleGood per entry of Var.coinSkus, in the same order, so an index into goods is
     * also an index into Var.coinSkus and Var.adsFree.
     */
    private DoodleGood[]            goods;
    /**
     * False until the first HANDLER_FULL_SCREEN_SMALL_SHOW message arrives and never reset, so
     * every later show request reaches DoodleAds.
     */
    private boolean                 firstFullScreenSmallSkipped;

    private final int NOTIFICATIONS_PERMISSION = 1;

    /**
     * Values for Message.what in MyHandler; each public request method posts one of these instead
     * of touching the UI directly.
     */
    private final int HANDLER_RATING = 0;
    private final int HANDLER_FEATURE_VIEW_SHOW = 1;
    private final int HANDLER_FEATURE_VIEW_HIDE = 2;
    private final int HANDLER_FAKE_LOADING_HIDE = 3;
    private final int HANDLER_MOREGAMES = 4;
    private final int HANDLER_FULL_SCREEN_SMALL_SHOW = 5;
    private final int HANDLER_FULL_SCREEN_SMALL_EXIT_SHOW = 6;
    private final int HANDLER_FULL_SCREEN_SMALL_HIDE = 7;
    private final int HANDLER_BILLING_CREATE = 8;
    private final int HANDLER_SHOW_TOAST_LONG   = 9;
    private final int HANDLER_SHOW_TOAST_SHORT  = 10;
    private final int HANDLER_BILLING           = 11;

    /**
     * Created during field initialisation with the no-argument Handler constructor, which binds to
     * the looper of the constructing thread. For an Activity that is the main thread, so
     * handleMessage always runs on the UI thread.
     */
    private MyHandler               myHandler       = new MyHandler();
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            try	{
                switch (msg.what) {
                    case HANDLER_RATING:
                        Intent marketIntent = new Intent( Intent.ACTION_VIEW );
                        // Opens this package's store page through the market: scheme; if no app
                        // handles it, startActivity throws and a long toast is shown instead.
                        marketIntent.setData( Uri.parse("market://details?id=" + getPackageName()));
                        try {
                            startActivity( marketIntent );
                        } catch (Exception e) {
                            Toast.makeText(MainActivity.this, "Market Not Work", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case HANDLER_FEATURE_VIEW_SHOW:
                        LogUtils.out("show feature view!");
                        DoodleAds.showBanner(true);
                        break;
                    case HANDLER_FEATURE_VIEW_HIDE:
                        DoodleAds.showBanner(false);
                        break;
                    case HANDLER_FAKE_LOADING_HIDE:
                        Log.w("tag", "hide fake loading handler");
                        fakeLoading.setVisibility(View.GONE);
                        break;
                    case HANDLER_MOREGAMES:
                        _internalMoreGames();
                        break;
                    case HANDLER_FULL_SCREEN_SMALL_SHOW:
                        // the first request is skipped
                        if(!firstFullScreenSmallSkipped) {
                            // Set before returning so that the next request shows an interstitial.
                            firstFullScreenSmallSkipped = true;
                            return;
                        }
                        DoodleAds.showInterstitial();
                        break;
                    case HANDLER_FULL_SCREEN_SMALL_EXIT_SHOW:
                        LogUtils.out("show full screen small exit!");
                        break;
                    case HANDLER_FULL_SCREEN_SMALL_HIDE:
                        LogUtils.out("hide full screen small");
                        break;
                    case HANDLER_SHOW_TOAST_LONG:
                        // msg.obj is expected to be a String; null is ignored, and a non-String
                        // object fails the cast and lands in the outer catch.
                        if (msg.obj != null)
                            Toast.makeText(MainActivity.this, (String)msg.obj, Toast.LENGTH_LONG).show();
                        break;
                    case HANDLER_SHOW_TOAST_SHORT:
                        if (msg.obj != null)
                            Toast.makeText(MainActivity.this, (String)msg.obj, Toast.LENGTH_SHORT).show();
                        break;
                    case HANDLER_BILLING:
                        // msg.obj is the SKU string put there by internalBilling.
                        purchase(msg.obj.toString());
                        break;
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Day offsets indexed by datesAfterInstalling in SetNotification: index 5 means 7 days and
     * index 6 means 14. Indexes outside 0–6 throw ArrayIndexOutOfBoundsException.
     */
    public int[] days = {
            0, 1, 2, 3, 4, 7, 14};

    /**
     * Must run before anything reads goods or store. onCreate calls it after the preferences are
     * loaded and before ads start. Each DoodleGood records its index i alongside its SKU.
     */
    private void CreateGoods(){
        int len = Var.coinSkus.length;
        goods = new DoodleGood[len];
        for(int i = 0 ; i < len ; ++i){
            goods[i] = new DoodleGood(this, Var.coinSkus[i], i);
        }
        // The store is built from Var.base64EncodedPublicKey and the goods array, then attached to
        // this activity through store.onCreate.
        store = new DoodleStore(Var.base64EncodedPublicKey, goods);
        store.onCreate(this);
        Log.v("DoodleStore", "store create");
    }

    /**
     * index selects both the Var.adsFree flag and the SKU reported to Unity. An ads-free purchase
     * persists the flag and hides the banner before Unity is told. Any exception, including one
     * from a bad index, is only logged.
     */
    public void onPurchaseSuccess(int index){
        try{
            if(Var.adsFree[index]){
                setAdsFree(true);
                internalHideFeatureView();
            }
            UnityPlayer.UnitySendMessage("Platform", "OnPurchaseSuccess", Var.coinSkus[index]);
        }catch (Exception e){
            Log.d("purchase e", e.getMessage());
        }
    }
    /**
     * Linear search by SKU; the first match calls store.buy and ends the loop. An unknown SKU does
     * nothing and shows no message; only an exception triggers the toast.
     */
    public void purchase(String sku){
        try{
            for(int i = 0 ; i < goods.length ; ++i){
                if(goods[i].getSku().equals(sku)) {
                    store.buy(goods[i]);
                    Log.v("DoodleStore", "buy goods "+goods[i].getSku() + " " + goods[i].id);
                    break;
                }
            }
        }catch(Exception e) {
            Toast.makeText(this, "Purchase interrupted. If money charged, reopen the game.", Toast.LENGTH_SHORT).show();
            Log.e("speed","launchPurchaseFlow error: "+e.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try{
            API_LEVEL = Build.VERSION.SDK_INT;
        }catch(Exception e){e.printStackTrace();}

        super.onCreate(savedInstanceState);

        //------------打开全屏画面---------------------
        try{
            HideBar();
        }catch(Exception e){e.printStackTrace();}

        //------------打开常亮模式--------------------
        try{
            // Keeps the screen on while this window is visible.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }catch(Exception e){e.printStackTrace();}

        Var.CheckIds(this);

        prefs = getSharedPreferences("adsFree", MODE_PRIVATE);
        adsFree = prefs.getBoolean("adsFree", false);

        CreateGoods();

        initAds();

        Platform.onCreate(this);

        // The inflated layout fills the window.
        addContentView(getLayoutInflater().inflate(R.layout.main, null), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        fakeLoading = findViewById(R.id.fake_loading);
        endLoadingTime = System.currentTimeMillis() + 5000;

        //--------------检查Notch---------------
        initNotchScreenHelper();
    }

    /**
     * DoodleAds.onCreate runs inside the MobileAds initialization callback, so DoodleAds starts
     * only after adapter status is reported. The catch is for Error rather than Exception, which
     * covers linkage errors such as a missing class; in that case DoodleAds starts without the
     * set.
     */
    void initAds(){
        try
        {
            MobileAds.initialize(this, initializationStatus -> {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("DoodleAds", String.format(
                            "admob Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // The set holds the MobileAds class name and is handed to DoodleAds.onCreate; the
                // fallback path below omits it.
                Set<String> set = new HashSet<>();
                set.add("com.google.android.gms.ads.MobileAds");
                DoodleAds.onCreate(MainActivity.this, MainActivity.this, set);
            });
        }catch (Error e){
            e.printStackTrace();
            DoodleAds.onCreate(MainActivity.this, MainActivity.this);
        }
    }

    @Override
    protected void onStart(){
        super.onStart();
    }

    @Override
    protected void onPause(){
        super.onPause();
        DoodleAds.onPause();
    }

    @Override
    protected void onResume(){
        super.onResume();

        DoodleAds.onResume();
        // Assumes CreateGoods ran in onCreate; a null store would throw here.
        store.onResume();
    }

    @Override
    protected void onStop(){
        super.onStop();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();

        store.onDestroy();
        DoodleAds.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed only when internalIsFullScreenSmallShowing returns true. As written,
        // that method returns false, so back always reaches the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(internalIsFullScreenSmallShowing()) {
                internalHideFullScreenSmall();
                UnityPlayer.UnitySendMessage("Platform", "HideFullScreenSmallFromAndroid", "");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Runs from HANDLER_MOREGAMES on the UI thread; catching OutOfMemoryError as well keeps a
     * failed launch from ending the app.
     */
    private void _internalMoreGames(){
        try
        {
            Log.i("tag", "startMoreGamesActivity");
            startActivity(new Intent(this, MoreGamesActivity.class));
        }
        catch (Exception e){e.printStackTrace();}
        catch(OutOfMemoryError el){el.printStackTrace();}
    }
    public void internalCreateBilling()
    {
        myHandler.sendEmptyMessage(HANDLER_BILLING_CREATE);
    }
    public boolean internalCanBilling(int no)
    {
        // True only when the store exists, no is a valid index into goods and the store reports
        // code 0 for that good. For example, with three goods, no = 3 returns false without asking
        // the store.
        if(store != null && no >= 0 && no < goods.length && store.getBillingReportCode(goods[no]) == 0)
            return true;
        return false;
    }
    public void internalBilling(int no)
    {
        // Var.coinSkus[no] is read on the calling thread, so an out-of-range no throws here before
        // anything is queued; the purchase itself starts on the UI thread.
        myHandler.sendMessage(myHandler.obtainMessage(HANDLER_BILLING, Var.coinSkus[no]));
    }

    public void internalShowFeatureView(){
        Log.i("tag", " adsFree=" + adsFree);
        // adsFree is checked on the calling thread when the request is made, so a request already
        // queued still runs if the flag flips before the handler gets to it.
        if (adsFree) return;
        myHandler.sendEmptyMessage(HANDLER_FEATURE_VIEW_SHOW);
    }

    public void internalHideFeatureView(){
        myHandler.sendEmptyMessage(HANDLER_FEATURE_VIEW_HIDE);
    }

    public boolean internalIsFulScreenSmallReady(){
        Log.i("tag", " adsFree=" + adsFree);
        // Always false whatever adsFree holds; the log is its only effect.
        return false;
    }
    public void internalShowFullScreenExitSmall(){
        Log.i("tag", " adsFree=" + adsFree);
        if (adsFree) return;
        // The handler case for this code only logs.
        myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SMALL_EXIT_SHOW);
    }
    public void internalShowFullScreenSmall(){
        Log.i("tag", " adsFree=" + adsFree);
        if (adsFree) return;
        myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SMALL_SHOW);
    }

    public boolean internalIsFullScreenSmallShowing(){
        return false;
    }
    public void internalHideFullScreenSmall(){
        myHandler.sendEmptyMessage(HANDLER_FULL_SCREEN_SMALL_HIDE);
    }

    public boolean internalIsAdsFree(){
        return adsFree;
    }

    public long internalGetTimeLeft(){
        // Milliseconds until endLoadingTime; the value goes negative once five seconds have passed
        // since onCreate, e.g. -1200 at 6.2 s.
        return endLoadingTime - System.currentTimeMillis();
    }

    public void internalHideFakeLoading(){
        Log.i("tag", "internalHideFakeLoading");
        // The overlay is hidden twice, once through runOnUiThread and once through the handler.
        // Both run on the UI thread, and hiding a view that is already GONE changes nothing.
        runOnUiThread(new Runnable(){
            public void run(){
                fakeLoading.setVisibility(View.GONE);
            }
        });
        myHandler.sendEmptyMessage(HANDLER_FAKE_LOADING_HIDE);
    }

    public long internalGetServerTime(){
        // Device clock in whole seconds since the epoch, so the bonus-day logic follows the local
        // clock.
        return System.currentTimeMillis() / 1000;
    }

    public void internalMoreGames(){
        myHandler.sendEmptyMessage(HANDLER_MOREGAMES);
    }
    public void internalRating()
    {
        myHandler.sendEmptyMessage(HANDLER_RATING);
    }

    //---------------- Video ------------
    public void ShowRewardVideoUnityAds(){
        Log.w("tag", "show UnityAds video unity ads!");
        // Runs on the UI thread. Unity gets OnVideoAdsFlowStart only when a video was ready and
        // showVideoAds returned without throwing; if none is ready, Unity is told nothing.
        runOnUiThread(new Runnable(){
            public void run(){
                try {
                    if (DoodleAds.isVideoAdsReady()) {
                        DoodleAds.showVideoAds();
                        UnityPlayer.UnitySendMessage(UnityPlatformObjName, "OnVideoAdsFlowStart", "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public boolean IsUnityAdsReady(){
        // Videos are never reported ready below level 9; otherwise any exception from DoodleAds
        // counts as not ready.
        if(API_LEVEL < Build.VERSION_CODES.GINGERBREAD)return false;
        try {
            return DoodleAds.isVideoAdsReady();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    public int internalGetBonusCount(){
        // Passes the current time in seconds; DGlobalPrefences derives the day count from it.
        return DGlobalPrefences.GetBonusDayCount(internalGetServerTime());
    }

    public int internalGetBonusAlreadyGet()
    {
        return DGlobalPrefences.GetBonusAlreadyGet();
    }

    public void internalSetBonusCount()
    {
        DGlobalPrefences.SetBonusDay(internalGetServerTime());
    }
    public String getModel() {
        return Build.MODEL;
    }
    public void shareImage(final String imagePath,final String sentence,final int point){
        runOnUiThread(new Runnable(){
            public void run(){
                Intent it = new Intent(Intent.ACTION_SEND);
                // A null or empty path, or a path that is not an existing regular file, falls back
                // to a plain-text share built from sentence, the app name and point.
                if (imagePath != null && !imagePath.equals(""))
                {
                    File imgFile = new File(imagePath);
                    if(imgFile.exists() && imgFile.isFile())
                    {
                        it.setType("image/png");
                        // The stream Uri is a content Uri that FileProvider serves for the file.
                        Uri uri = FileProvider.getUriForFile(MainActivity.this, getPackageName() + ".fileprovider", imgFile);
                        it.putExtra(Intent.EXTRA_STREAM,uri);
                    }
                    else
                    {
                        it.setType("text/plain");
                        it.putExtra(Intent.EXTRA_TEXT, sentence+"\""+getString(R.string.app_name)+"\" This game is so AWESOME！My best score is "+point+",come and beat me now！Download from Google Play! " + "https://play.google.com/store/apps/details?id=" + getPackageName() + "&referrer=utm_source%3Dshare");
                    }
                }
                else
                {
                    it.setType("text/plain");
                    it.putExtra(Intent.EXTRA_TEXT, sentence+"\""+getString(R.string.app_name)+"\" This game is so AWESOME！My best score is "+point+",come and beat me now！Download from Google Play! " + "https://play.google.com/store/apps/details?id=" + getPackageName() + "&referrer=utm_source%3Dshare");
                }
                it.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                // FLAG_ACTIVITY_NEW_TASK is set on the share intent itself, not on the chooser
                // wrapping it.
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(it, "Share image using"));
            }
        });
    }
    public void showToastLong(String msg) {
        try {
            // Posting to the handler lets a toast be requested from any thread; msg becomes
            // msg.obj.
            myHandler.sendMessage(myHandler.obtainMessage(HANDLER_SHOW_TOAST_LONG , msg));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void showToastShort(String msg) {
        try {
            myHandler.sendMessage(myHandler.obtainMessage(HANDLER_SHOW_TOAST_SHORT , msg));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //-----------------------------------IAP------------------------------------------------
    public void setAdsFree(boolean b){
        if (adsFree == b) return;		//unchanged, nothing to store
        adsFree = b;
        try {
            // commit writes synchronously. If it throws, adsFree has already changed in memory
            // while the stored value stays as it was.
            prefs.edit().putBoolean("adsFree", adsFree).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void internalCancelNotification(int notificationID)
    {
        // Both system services come from UnityPlayer.currentActivity rather than from this.
        Activity activity = UnityPlayer.currentActivity;
        try {
            NotificationManager notificationManager = (NotificationManager)activity.getSystemService(NOTIFICATION_SERVICE);
            // cancelAll clears every notification this app shows, not only notificationID; only
            // the pending alarm is matched by ID.
            notificationManager.cancelAll();
            AlarmManager am = (AlarmManager)activity.getSystemService(ALARM_SERVICE);
            PendingIntent sender = MyReceiver.makePendingIntent(activity,notificationID, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // AlarmManager.cancel removes alarms whose PendingIntent matches the one
            // MyReceiver.makePendingIntent builds here, so this ID and these flags must agree with
            // how the alarm was registered.
            am.cancel(sender);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void internalSetNotification(int notificationID, int datesAfterInstalling, long timeSpan, String notifyTitle, String notifyContent){
        try {
            // Uses ActivityName and the literal "type". Any exception, including one from a
            // datesAfterInstalling outside 0–6, is printed, and no notification is set.
            SetNotification(notificationID, datesAfterInstalling, ActivityName, timeSpan, notifyTitle, notifyContent,"type");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void SetNotification(int notificationID, int datesAfterInstalling, String activity, long timeSpan,String notifyTitle, String notifyContent, String type)
    {
        AlarmManager am = (AlarmManager)UnityPlayer.currentActivity.getSystemService(ALARM_SERVICE);
        long time = todayZero();
        // 60 * 6000 is 360000 ms, or six minutes, so 240 units make a day and 190 units make 19
        // hours. With datesAfterInstalling 1, days[1] = 1 gives 430 to 439 units, which is
        // midnight today plus 43 h to 43 h 54 min, about 19:00 tomorrow. Index 0 gives 19:00–19:54
        // today.
        time += (240 * days[datesAfterInstalling] + 190 + new Random().nextInt(10)) * 60 * 6000;
        // MyReceiver.add receives the computed epoch time in ms.
        MyReceiver.add(this, notificationID, time, notifyTitle, notifyContent);
    }
    /**
     * Returns midnight at the start of today in the device's default time zone, as epoch ms.
     */
    public long todayZero()
    {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
    @Override
    public BannerConfig[] getAdmobBannerConfigs() {
        // This listener supplies no banner or interstitial configurations to DoodleAds.
        return new BannerConfig[0];
    }

    @Override
    public DAdsConfig[] getInterstitialConfigs() {
        return new DAdsConfig[0];
    }

    @Override
    public void onInterstitialAdLoaded() {
    }

    @Override
    public void onInterstitialAdLoadError(AdsType adsType, int i) {
    }

    @Override
    public void onInterstitialAdShowed(AdsType adsType) {
    }

    @Override
    public void onInterstitialAdClosed() {
        // Sends Unity the same message as the back-key path when a full-screen ad closes.
        UnityPlayer.UnitySendMessage("Platform", "HideFullScreenSmallFromAndroid", "");
    }

    @Override
    public void onInterstitialAdClicked(AdsType adsType) {

    }

    @Override
    public void onVideoAdLoadError(AdsType adsType, int i) {

    }

    @Override
    public void onVideoAdsReady(AdsType adsType) {
        Log.d("DoodleAds", " onVideoAdsReady:" + adsType);
        try
        {
            // Unity gets UnityAdsReadyBack each time a video is reported ready.
            UnityPlayer.UnitySendMessage("Platform", "UnityAdsReadyBack", "");
        }catch (Exception e){ e.printStackTrace();}
    }

    @Override
    public void onVideoAdsRewarded(AdsType adsType, int i, String s) {

    }

    @Override
    public void onVideoAdsClicked(AdsType adsType) {

    }

    @Override
    public void onVideoAdsShowed(AdsType adsType) {

    }

    @Override
    public void onVideoAdsShowedFailed(AdsType adsType) {

    }

    @Override
    public void onVideoAdsClosed(AdsType adsType) {
        Log.d("DoodleAds", " onVideoAdsClosed:" + adsType);
        try
        {
            // Unity first hears that the video flow ended, then the orientation is refreshed on
            // newer systems, then UnityAdsCallBack is sent. An exception from any step skips the
            // steps after it.
            UnityPlayer.UnitySendMessage(UnityPlatformObjName, "OnVideoAdsFlowEnd", "");
            forceRefreshActivityOrientation();
            UnityPlayer.UnitySendMessage("Platform", "UnityAdsCallBack", "");
        }catch (Exception e){ e.printStackTrace();}
    }

    @Override
    public void onVideoAdsSkipped(AdsType adsType) {
        Log.d("DoodleAds", " onVideoAdsSkipped:" + adsType);
        // Unlike onVideoAdsClosed, a skipped video ends the flow without sending UnityAdsCallBack
        // or refreshing orientation.
        UnityPlayer.UnitySendMessage(UnityPlatformObjName, "OnVideoAdsFlowEnd","");
    }

    @Override
    public DAdsConfig[] getVideoAdsConfigs() {
        // The only video source: one Admob entry with this ad unit string.
        return new DAdsConfig[]{new DAdsConfig(AdsType.Admob, "ca-app-pub-0000000000000000/0000000000")};
    }

    @Override
    public void onAdaptiveBannerHeight(int height) {

    }

    @Override
    public void onBannerLoaded() {

    }

    @Override
    public void onBannerClicked(AdsType adsType) {

    }

    @Override
    public void onShowAmazonInterstitial(float v, float v1) {
    }

    @Override
    public void onShowAmazonVideo(float v, float v1) {
    }

    @Override
    public String getApsAppKey() {
        return "";
    }

    @Override
    public void onLoadMaxAmazonBanner(DoodleAdsMaxAmazonListener doodleAdsMaxAmazonListener) {
    }

    @Override
    public void onFacebookVideoCompleted() {
    }

    @Override
    public void onFacebookVideoClosed() {
    }

    @Override
    public void onFacebookInterstitialDisplayed() {
    }

    @Override
    public void onFacebookInterstitialDismissed() {
    }

    @Override
    public void onVideoAdsEcpm(AdsType adsType, float v, String s, String s1, String s2, String s3) {
    }

    @Override
    public void onInterstitialAdEcpm(AdsType adsType, float v, String s, String s1, String s2, String s3) {
    }

    @Override
    public void onFacebookLoggingImpression(AdsType adsType, float v, String s, String s1, String s2, String s3) {
    }

    @Override
    public void onFacebookVideoLoggingImpression(AdsType adsType, float v, String s, String s1, String s2, String s3) {
    }

    @Override
    public void onMaxInterstitialAdLoadedEcpm(double v) {
    }

    @Override
    public void onVideoShowStart(AdsType adsType) {
    }

    @Override
    public Class getCustomEventAdapterClass(AdFormatType format) {
        // No custom event adapter or extras are provided for any ad format.
        return null;
    }

    @Override
    public Bundle getCustomEventExtrasBundle(AdFormatType adType) {
        return null;
    }

    @Override
    public Activity getActivity() {
        // Both accessors give DoodleAds this activity.
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The body is empty and super is not called, so activity results stop here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Hides the bars again whenever the window regains focus, since dialogs or other windows
        // can bring them back.
        if (hasFocus) {
            HideBar();
        }
    }

    void HideBar()
    {
        // Level 30 and up uses WindowInsetsController, letting a swipe show the bars briefly;
        // older levels use the immersive-sticky flags to the same end.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController windowInsetsController = getWindow().getInsetsController();
            if(windowInsetsController != null) {
                windowInsetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
                windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY // immersive: hide status and navigation bars
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }

    }
    //For API level above 35 restart via OrientationFixActivity so the orientation takes effect
    void forceRefreshActivityOrientation(){
        // Runs only on level 36 and up; at 35 and below nothing happens.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            Log.d("Build.VERSION.SDK_INT ", "" + Build.VERSION.SDK_INT);
            startActivity(new Intent(this, OrientationFixActivity.class));
        }
    }


    NotchScreenHelper notchScreenHelper;
    /**
     * Called last in onCreate, with enableNotch before init. The safe-percent methods read
     * screenWidth, leftSafeWidth and rightSafeWidth from this helper, so they need onCreate to
     * have run.
     */
    void initNotchScreenHelper() {
        notchScreenHelper = new NotchScreenHelper(this);
        notchScreenHelper.enableNotch();
        notchScreenHelper.init();
        Log.e("notch", "notchScreenHelper.screenWidth=" + notchScreenHelper.screenWidth);

    }


    float internalGetLeftSafePercent()
    {
        Log.e("notch","notchScreenHelper.leftSafeWidth="+notchScreenHelper.leftSafeWidth);

        // Guards the division below; zero width gives 0.
        if (notchScreenHelper.screenWidth == 0) {
            return 0;
        }
        float x = (float) notchScreenHelper.leftSafeWidth / notchScreenHelper.screenWidth;
        Log.i("notch", "x="+x+", notchScreenHelper.leftSafeWidth="+notchScreenHelper.leftSafeWidth+", notchScreenHelper.screenWidth="+notchScreenHelper.screenWidth);
        // x is the fraction of the width lost to the left inset, e.g. 120 / 2400 = 0.05; a result
        // outside [0, 1) falls back to 0.
        if (x < 0 || x >= 1) {
            return 0;
        }
        return x;
    }
    float internalGetWidthSafePercent()
    {
        if (notchScreenHelper.screenWidth == 0) {
            return 1;
        }
        // x is the fraction of the width left after both insets, e.g. 1 - (120 + 80) / 2400 ≈
        // 0.917. Zero width or a result outside (0, 1] falls back to the full width, 1.
        float x = 1 - (float) (notchScreenHelper.leftSafeWidth + notchScreenHelper.rightSafeWidth) / notchScreenHelper.screenWidth;
        Log.i("notch", "x="+x+", notchScreenHelper.leftSafeWidth="+notchScreenHelper.leftSafeWidth+", notchScreenHelper.rightSafeWidth="+notchScreenHelper.rightSafeWidth+", notchScreenHelper.screenWidth="+notchScreenHelper.screenWidth);
        if (x <= 0 || x > 1) {
            return 1;
        }
        return x;
    }

    //Analytics event hooks, no-op.
    public void flurryEvent_level(int level, int mark){
    }
    public void flurryEvent_buylevel(int coins){
    }

    public void flurryEvent_main(int back, int jump){
    }
    public void flurryEvent_ffa(int win){
    }
    public void flurryEvent_challenge(int level, int result, int time){
    }
    public void flurryEvent_store(int itemType, int coinDelta, int price){
    }

    public void flurryEvent_onCharge(int diamond){
    }

    public void flurryEvent_plane(int level){
    }

    public void flurryEvent_achievement(int coins, int marks){
    }

    public void flurryEvent_sur(int value){
    }
    public void flurryEvent_guide_first(int pageNo){
    }
    public void flurryEvent_guide_first_game(int marks){
    }
    public void flurryEvent_guide_rate(){
    }
    public void flurryEvent_dailytask(int coinDelta){
    }
    public void flurryEvent_box(int gems){
    }
}
