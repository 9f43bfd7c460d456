/*
 * Drives MainActivity through the calls the Unity game makes, and checks the effects through
 * Robolectric shadows: views, started intents, toasts, alarms, notifications and the log lines
 * written under the Unity, DoodleAds, DoodleStore and Var tags. Each test launches a fresh
 * activity through the full lifecycle. Most tests then call idle() so that callbacks posted to the
 * main looper run before the asserts. Checks on the logs rely on ShadowLog.clear() calls placed
 * after launch, which drop the lines written during startup. The ads-free purchase and the bonus
 * day are stored, so a second launch in the same test sees what the first one saved.
 */
package com.Quaviro.Fighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.doodlemobile.helper.AdsType;
import com.doodlemobile.platformmini.DGlobalPrefences;
import com.doodlemobile.platformmini.MoreGamesActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

/** MainActivity as the Unity game calls it, started as Android does. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so every
     * lifecycle hook has run before a test touches the instance.
     */
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Runs every task queued on the main looper. Posted callbacks only take effect here, so an
     * assert that follows such a call needs this first.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the message text of each line logged under tag since the last ShadowLog.clear(), in
     * logged order, or an empty list when there are none.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** What the stand-in UnityPlayer was sent, as object.method(arg). */
    private static List<String> unity() {
        return logs("Unity");
    }

    /**
     * DoodleAds.showBanner logs only when the shown state changes, so a repeated show or hide adds
     * no line and these lines count real transitions.
     */
    private static List<String> banner() {
        return logs("DoodleAds").stream().filter(msg -> msg.startsWith("banner")).collect(Collectors.toList());
    }

    @Test
    public void launchShowsThePlayerUnderTheOverlayAndStartsStoreAndAds() {
        // Kept as a controller rather than taken from launch(), so the same instance can later be
        // paused, stopped and destroyed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The player is child 0 and the loading overlay child 1, so the overlay draws above the
        // game.
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertSame(activity, UnityPlayer.currentActivity);
        View overlay = activity.findViewById(R.id.fake_loading);
        assertSame(content.getChildAt(1), overlay);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(activity.internalCanBilling(0));
        // Launch sends Unity exactly one message, the rewarded-video ready signal.
        assertEquals(List.of("Platform.UnityAdsReadyBack()"), unity());
        assertTrue(logs("Var").isEmpty());
        // This activity's class differs from MainActivity.ActivityName, so only the activity-name
        // check fails and exactly one Var error is logged. The empty list just before shows that
        // MainActivity passed both checks.
        Var.CheckIds(Robolectric.buildActivity(OrientationFixActivity.class).get());
        assertEquals(1, logs("Var").size());

        // After one extra pause and resume round and a full teardown, billing reports closed.
        controller.pause().resume().pause().stop().destroy();
        assertFalse(activity.internalCanBilling(0));
    }

    @Test
    public void fakeLoadingCountsDownAndHides() {
        MainActivity activity = launch();
        // Right after launch the time left must lie in (3000, 5000] ms, so little time may pass
        // between setup and this call.
        long left = activity.internalGetTimeLeft();
        assertTrue(left > 3000 && left <= 5000);
        activity.internalHideFakeLoading();
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.fake_loading).getVisibility());
    }

    @Test
    public void billingReachesTheStoreWhichLeavesItUnpaid() {
        MainActivity activity = launch();
        ShadowLog.clear();
        // Every configured index is billable. The indexes just outside the range, -1 and
        // coinSkus.length, answer false without throwing.
        for (int no = 0; no < Var.coinSkus.length; no++)
            assertTrue(activity.internalCanBilling(no));
        assertFalse(activity.internalCanBilling(-1));
        assertFalse(activity.internalCanBilling(Var.coinSkus.length));

        activity.internalBilling(1);
        idle();
        assertTrue(logs("DoodleStore").contains("buy goods " + Var.coinSkus[1] + " 1"));
        assertTrue(unity().isEmpty());
        // internalBilling does no range check of its own: an index past the end throws, unlike
        // internalCanBilling, which answers false.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> activity.internalBilling(Var.coinSkus.length));

        // A paid store's success call on the good.
        new DoodleGood(activity, Var.coinSkus[1], 1).onPurchaseSuccess();
        // A good that does not remove the ads forwards its SKU to Unity's OnPurchaseSuccess and
        // leaves the ads-free flag off.
        assertEquals(List.of("Platform.OnPurchaseSuccess(" + Var.coinSkus[1] + ")"), unity());
        assertFalse(activity.internalIsAdsFree());
    }

    @Test
    public void adsFreePurchaseIsStoredHidesTheBannerAndDropsAds() {
        // Finds the ads-free index instead of fixing it. With adsFree = {false, false, true}, the
        // loop stops at 2.
        int no = 0;
        while (!Var.adsFree[no]) no++;
        MainActivity activity = launch();
        // The banner is shown first so the purchase has a shown banner to hide. The log is then
        // cleared so only the purchase's effects remain.
        activity.internalShowFeatureView();
        idle();
        ShadowLog.clear();

        new DoodleGood(activity, Var.coinSkus[no], no).onPurchaseSuccess();
        idle();
        assertTrue(activity.internalIsAdsFree());
        assertEquals(List.of("banner hidden"), banner());

        // After the purchase, further banner shows and interstitial requests produce no banner
        // line and no extra Unity message.
        activity.internalShowFeatureView();
        activity.internalShowFullScreenSmall();
        activity.internalShowFullScreenSmall();
        idle();
        assertEquals(List.of("banner hidden"), banner());
        assertEquals(List.of("Platform.OnPurchaseSuccess(" + Var.coinSkus[no] + ")"), unity());
        // A fresh launch still reports ads-free, so the purchase outlives the activity instance.
        assertTrue(launch().internalIsAdsFree());
    }

    @Test
    public void bannerShowsAndHides() {
        MainActivity activity = launch();
        activity.internalShowFeatureView();
        idle();
        activity.internalHideFeatureView();
        idle();
        assertEquals(List.of("banner shown", "banner hidden"), banner());
    }

    @Test
    public void secondInterstitialRequestShowsOneAndItsCloseReachesUnity() {
        MainActivity activity = launch();
        ShadowLog.clear();
        // The first interstitial request sends Unity nothing. Only the second one shows an ad,
        // whose close reaches Unity as HideFullScreenSmallFromAndroid.
        activity.internalShowFullScreenSmall();
        idle();
        assertTrue(unity().isEmpty());
        activity.internalShowFullScreenSmall();
        idle();
        assertEquals(List.of("Platform.HideFullScreenSmallFromAndroid()"), unity());
        assertFalse(activity.internalIsFulScreenSmallReady());
        assertFalse(activity.internalIsFullScreenSmallShowing());
    }

    @Test
    public void rewardedVideoFlowReachesUnityInOrder() {
        MainActivity activity = launch();
        assertTrue(activity.IsUnityAdsReady());
        ShadowLog.clear();
        activity.ShowRewardVideoUnityAds();
        idle();
        // One show followed by one idle must give Unity flow start, flow end, the reward callback
        // and a fresh ready signal, in exactly this order.
        assertEquals(List.of("Platform.OnVideoAdsFlowStart()", "Platform.OnVideoAdsFlowEnd()",
                "Platform.UnityAdsCallBack()", "Platform.UnityAdsReadyBack()"), unity());

        ShadowLog.clear();
        // A skipped video only ends the flow, with no reward callback.
        activity.onVideoAdsSkipped(AdsType.Admob);
        assertEquals(List.of("Platform.OnVideoAdsFlowEnd()"), unity());
        // The orientation refresh (SDK above 35) goes through an activity that finishes at once.
        assertTrue(Robolectric.buildActivity(OrientationFixActivity.class).setup().get().isFinishing());
    }

    @Test
    public void ratingOpensTheMarketOrToastsWhereNothingHandlesIt() {
        MainActivity activity = launch();
        activity.internalRating();
        idle();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.Quaviro.Fighter", market.getDataString());

        // checkActivities(true) makes startActivity throw when no activity resolves the intent.
        // The rating call must survive that and show the toast instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.internalRating();
        idle();
        assertEquals("Market Not Work", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreGamesStartsTheDeclaredActivity() {
        MainActivity activity = launch();
        // With resolution checks on, the start succeeds only because MoreGamesActivity is declared
        // for the app.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.internalMoreGames();
        idle();
        assertEquals(MoreGamesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsAnExistingImageElseText() throws Exception {
        MainActivity activity = launch();
        // Three bytes give the shared file a known size, which is read back through the provider
        // below.
        File image = new File(activity.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3});
        }
        activity.shareImage(image.getPath(), "Beat me! ", 42);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", shared.getType());
        Uri stream = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image leaves as a content URI of the app's FileProvider, not as a file path.
        // Querying it yields the file's size, 3.
        assertEquals("content", stream.getScheme());
        assertEquals("com.Quaviro.Fighter.fileprovider", stream.getAuthority());
        try (Cursor file = activity.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(3, file.getLong(file.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }

        // An empty path and a path to a file that does not exist both fall back to a text share.
        // That text starts with the message and the quoted game name and contains the score as "
        // 42,".
        for (String path : new String[]{"", image.getPath() + ".missing"}) {
            activity.shareImage(path, "Beat me! ", 42);
            shared = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("text/plain", shared.getType());
            String text = shared.getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(text, text.startsWith("Beat me! \"Fighter\"") && text.contains(" 42,"));
        }
    }

    @Test
    public void toastsShowTheirTextAndNullShowsNothing() {
        MainActivity activity = launch();
        activity.showToastLong("Well done");
        idle();
        assertEquals("Well done", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        activity.showToastShort("Again");
        idle();
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        // Null text shows no toast, so the count stays at the two shown above.
        activity.showToastLong(null);
        activity.showToastShort(null);
        idle();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void notificationIsScheduledForTomorrowEveningPostedAndCancelled() {
        MainActivity activity = launch();
        AlarmManager alarms = activity.getSystemService(AlarmManager.class);
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        activity.internalSetNotification(7, 1, 0, "Come back", "Your fighter waits");
        List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        assertEquals(1, scheduled.size());
        Calendar evening = Calendar.getInstance();
        evening.add(Calendar.DAY_OF_MONTH, 1);
        evening.set(Calendar.HOUR_OF_DAY, 19);
        evening.set(Calendar.MINUTE, 0);
        evening.set(Calendar.SECOND, 0);
        evening.set(Calendar.MILLISECOND, 0);
        // at is how far past 19:00 tomorrow, local time, the alarm lands. For example, a trigger
        // at 19:30 gives 1 800 000 ms, inside the 3 240 000 ms (54 min) bound.
        long at = scheduled.get(0).getTriggerAtMs() - evening.getTimeInMillis();
        assertTrue(at >= 0 && at <= 54 * 60_000);

        // Firing delivers the alarm's broadcast to MyReceiver, which posts notification 7 with the
        // title and content carried in the intent extras.
        shadowOf(alarms).fireAlarm(scheduled.get(0));
        idle();
        Notification posted = shadowOf(notifications).getNotification(7);
        assertNotNull(posted);
        assertEquals("Come back", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your fighter waits", posted.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

        activity.internalSetNotification(7, 1, 0, "Come back", "Your fighter waits");
        // Cancelling id 7 removes both the pending alarm and the posted notification.
        activity.internalCancelNotification(7);
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        // With 9 as the second argument, no alarm is scheduled.
        activity.internalSetNotification(7, 9, 0, "Come back", "Your fighter waits");
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    }

    @Test
    public void dailyBonusFollowsTheStreakOfLocalDays() {
        MainActivity activity = launch();
        assertEquals(1, activity.internalGetBonusCount());
        assertEquals(0, activity.internalGetBonusAlreadyGet());
        // Taking the bonus and relaunching keeps the count at 1 but marks it taken, so the stored
        // day survives a restart.
        activity.internalSetBonusCount();
        activity = launch();
        assertEquals(1, activity.internalGetBonusCount());
        assertEquals(1, activity.internalGetBonusAlreadyGet());

        // Times here are seconds since the epoch, so one day is 86 400.
        long day = 24 * 3600;
        long now = activity.internalGetServerTime();
        DGlobalPrefences.SetBonusDay(now - day); // the bonus was taken yesterday
        // A stored bonus day of yesterday makes today the next streak day. The stored count 1 plus
        // 1 gives 2, and the bonus is not yet taken today.
        assertEquals(2, activity.internalGetBonusCount());
        assertEquals(0, activity.internalGetBonusAlreadyGet());
        DGlobalPrefences.SetBonusDay(now - 2 * day); // and not since
        // A gap of more than one day breaks the streak, so the count falls back to 1.
        assertEquals(1, activity.internalGetBonusCount());
    }

    @Test
    public void safeAreaPercentsFollowTheNotchWidthsWithTheirFallbacks() {
        MainActivity activity = launch();
        NotchScreenHelper notch = activity.notchScreenHelper;
        // Launch fills the helper with the display width and no cutout, which gives a left percent
        // of 0 and a width percent of 1.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, notch.screenWidth);
        assertEquals(0f, activity.internalGetLeftSafePercent(), 0f);
        assertEquals(1f, activity.internalGetWidthSafePercent(), 0f);

        // Worked example: left = 120 / 2400 = 0.05, and width = (2400 - 120 - 80) / 2400 = 2200 /
        // 2400 ≈ 0.9167.
        notch.screenWidth = 2400;
        notch.leftSafeWidth = 120;
        notch.rightSafeWidth = 80;
        assertEquals(0.05f, activity.internalGetLeftSafePercent(), 1e-6f);
        assertEquals(0.9167f, activity.internalGetWidthSafePercent(), 1e-4f);

        // A width of 0 falls back to 0 and 1 rather than dividing by zero. So does a width of 100,
        // which the 120 + 80 px of insets exceed.
        notch.screenWidth = 0;
        assertEquals(0f, activity.internalGetLeftSafePercent(), 0f);
        assertEquals(1f, activity.internalGetWidthSafePercent(), 0f);
        notch.screenWidth = 100;
        assertEquals(0f, activity.internalGetLeftSafePercent(), 0f);
        assertEquals(1f, activity.internalGetWidthSafePercent(), 0f);
    }
}
