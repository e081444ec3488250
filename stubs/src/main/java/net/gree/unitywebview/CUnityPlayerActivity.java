// Stand-in for the Unity player activity as the webview plug-in extends it (not the real plug-in):
// a plain Activity that makes itself UnityPlayer.currentActivity when created, as Unity's player does.
package net.gree.unitywebview;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public class CUnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
    }
}
