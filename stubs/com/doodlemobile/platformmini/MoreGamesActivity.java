/* Stand-in for the maker's cross-promotion screen: a plain, empty activity. */
package com.doodlemobile.platformmini;

import android.app.Activity;

public class MoreGamesActivity extends Activity {
}
