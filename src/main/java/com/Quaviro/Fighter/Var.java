package com.Quaviro.Fighter;

import android.app.Activity;
import android.util.Log;

/**
 * The game's store settings. coinSkus and adsFree run in the same order: adsFree[i] tells whether
 * buying coinSkus[i] removes the ads.
 */
public class Var {
    public static String[] coinSkus = {
            "com.quaviro.fighter.coins_small", "com.quaviro.fighter.coins_large", "com.quaviro.fighter.remove_ads"};
    public static boolean[] adsFree = {
            false, false, true};
    // No key is made for the store.
    public static String base64EncodedPublicKey = "";

    /**
     * Logs an error where a configured id does not match the running app.
     */
    public static void CheckIds(Activity activity) {
        if (!activity.getPackageName().equals(BuildConfig.APPLICATION_ID))
            Log.e("Var", "package " + activity.getPackageName() + " is not BuildConfig.APPLICATION_ID " + BuildConfig.APPLICATION_ID);
        if (!activity.getClass().getName().equals(MainActivity.ActivityName))
            Log.e("Var", "activity " + activity.getClass().getName() + " is not MainActivity.ActivityName " + MainActivity.ActivityName);
    }
}
