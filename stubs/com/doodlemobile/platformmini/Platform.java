/* Stand-in for the maker's platform library: here it only opens the daily-bonus preferences. */
package com.doodlemobile.platformmini;

import android.app.Activity;
import android.content.Context;

public class Platform {
    public static void onCreate(Activity activity) {
        DGlobalPrefences.prefs = activity.getSharedPreferences("DGlobalPrefences", Context.MODE_PRIVATE);
    }
}
