/*
 * Stand-in for the platform library's daily bonus, doing the work for real: a streak of local
 * calendar days on which the bonus was taken, kept in the preferences that Platform.onCreate opens.
 * Times are in seconds since the epoch.
 */
package com.doodlemobile.platformmini;

import android.content.SharedPreferences;

import java.time.Instant;
import java.time.ZoneId;

public class DGlobalPrefences {
    static SharedPreferences prefs;
    private static final String DAY = "bonusDay";
    private static final String COUNT = "bonusCount";

    private static long localDay(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay();
    }

    /**
     * The day of the streak that now falls on: 1 at first and after a missed day, one more than
     * the last bonus day's count on the day after it, that count on the same day.
     */
    public static int GetBonusDayCount(long now) {
        long day = localDay(now);
        long last = prefs.getLong(DAY, Long.MIN_VALUE);
        int count = prefs.getInt(COUNT, 0);
        if (last == day) return count;
        if (last == day - 1) return count + 1;
        return 1;
    }

    /**
     * 1 once the bonus was taken today, else 0.
     */
    public static int GetBonusAlreadyGet() {
        return prefs.getLong(DAY, Long.MIN_VALUE) == localDay(System.currentTimeMillis() / 1000) ? 1 : 0;
    }

    public static void SetBonusDay(long now) {
        prefs.edit().putInt(COUNT, GetBonusDayCount(now)).putLong(DAY, localDay(now)).commit();
    }
}
