package com.Quaviro.Fighter;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * The Activity that hosts the Unity game: it makes the UnityPlayer, which also sets
 * UnityPlayer.currentActivity, and shows it as the content view.
 */
public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new UnityPlayer(this));
    }
}
