package com.Quaviro.Fighter;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowManager;

/**
 * Measures the screen width and the widths that a display cutout takes at the left and the
 * right, in pixels; 0 where there is no cutout.
 */
public class NotchScreenHelper {
    private final Activity activity;
    public int screenWidth;
    public int leftSafeWidth;
    public int rightSafeWidth;

    public NotchScreenHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Lets the window draw into the cutout area (API 28 and up).
     */
    public void enableNotch() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }

    public void init() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        screenWidth = metrics.widthPixels;
        leftSafeWidth = 0;
        rightSafeWidth = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            DisplayCutout cutout = display.getCutout();
            if (cutout != null) {
                leftSafeWidth = cutout.getSafeInsetLeft();
                rightSafeWidth = cutout.getSafeInsetRight();
            }
        }
    }
}
