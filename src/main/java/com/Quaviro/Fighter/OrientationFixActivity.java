package com.Quaviro.Fighter;

import android.app.Activity;
import android.os.Bundle;

/**
 * Finishes at once, so the activity under it is shown again and takes its orientation anew.
 */
public class OrientationFixActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
