/*
 * Checks XigncodeSupportOverride as the launched activity: the launch intent it answers to, the
 * start, pause and resume calls reaching XigncodeClient, and the permission and settings flows.
 * Each test launches the activity afresh and reads what it reported through sent(), which idles
 * the main looper and lists every UnityPlayer message as method=text. The permission tests grant
 * permissions on the Robolectric application and check the true or false each flow reports.
 */
package com.prilevik.baseballslugger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.unity3d.player.UnityPlayer;
import com.wellbia.xigncode.XigncodeClient;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XigncodeSupportOverrideTest {
    /**
     * Kept so pause and resume can be driven through the activity's lifecycle.
     */
    private ActivityController<XigncodeSupportOverride> controller;
    private XigncodeSupportOverride activity;

    @Before
    public void launch() {
        // The message list is static and shared by tests, so it is cleared before setup adds to
        // it.
        UnityPlayer.messages.clear();
        controller = Robolectric.buildActivity(XigncodeSupportOverride.class).setup();
        activity = controller.get();
    }

    /** The messages sent to AndroidXigncodeSupportManager, as "method=text". */
    private List<String> sent() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<String>();
        for (UnityPlayer.Message m : UnityPlayer.messages) {
            // Every message must go to AndroidXigncodeSupportManager; any other target fails the
            // test.
            assertEquals("AndroidXigncodeSupportManager", m.gameObject);
            out.add(m.method + "=" + m.message);
        }
        UnityPlayer.messages.clear();
        return out;
    }

    @Test
    public void launchesFromTheManifestAsTheUnityActivity() {
        // The package's launch intent resolves to this class, and setup made this instance
        // UnityPlayer.currentActivity.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage("com.prilevik.baseballslugger");
        assertEquals(XigncodeSupportOverride.class.getName(), launch.getComponent().getClassName());
        assertSame(activity, UnityPlayer.currentActivity);
    }

    @Test
    public void refusedLicenceIsReportedAndKeepsTheClientOff() throws Exception {
        activity.startXigncode("user-1");
        activity.OnHackDetected(0x10, "speed hack");
        // The two calls together send exactly one message, the start callback's.
        List<String> sent = sent();
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).startsWith("StartXigncodeCallFromAndroid="));
        JSONObject result = new JSONObject(sent.get(0).substring("StartXigncodeCallFromAndroid=".length()));
        assertEquals("E0010001", result.getString("code"));
        assertFalse(result.getBoolean("success"));
        assertTrue(result.has("info"));
        // After the failed start the cookie for that user is empty.
        assertEquals("", activity.getXigncodeCookie("user-1"));
    }

    @Test
    public void pauseAndResumeReachTheClientAsTheCodeSays() {
        XigncodeClient client = XigncodeClient.getInstance();
        // The client is a shared instance whose counters may carry over from earlier tests, so
        // counts are measured from these baselines.
        int pauses = client.pauseCount, resumes = client.resumeCount;
        activity.startXigncode("");
        // After a start with an empty user id, pausing reaches the client but resuming does not.
        controller.pause().resume();
        assertEquals(pauses + 1, client.pauseCount);
        assertEquals("no user id yet, so no resume", resumes, client.resumeCount);

        // Once a user id is set, the next pause and resume both reach the client.
        activity.setUserInfo("user-2");
        controller.pause().resume();
        assertEquals(pauses + 2, client.pauseCount);
        assertEquals(resumes + 1, client.resumeCount);
    }

    @Test
    public void checkPermissionsAnswersFalseUntilAllAreGranted() {
        activity.checkPermissions();
        // None of the three permissions is granted at launch, so the first check answers false.
        assertEquals("[HasPermissionResultCallFromAndroid=false]", sent().toString());
        shadowOf(activity.getApplication()).grantPermissions(permission.READ_PHONE_STATE, permission.GET_ACCOUNTS, permission.WRITE_EXTERNAL_STORAGE);
        activity.checkPermissions();
        assertEquals("[HasPermissionResultCallFromAndroid=true]", sent().toString());
    }

    @Test
    public void requestPermissionsAsksForTheMissingOnesAndReportsTheResult() {
        // With GET_ACCOUNTS already granted, only the other two are to be requested; the check's
        // answer is drained so the later read sees only the request result.
        shadowOf(activity.getApplication()).grantPermissions(permission.GET_ACCOUNTS);
        activity.checkPermissions();
        sent();
        activity.requestPermissions();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // 168 is the code the result below must come back with; the missing permissions are asked
        // in the order READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE.
        assertEquals(168, request.requestCode);
        assertEquals("[android.permission.READ_PHONE_STATE, android.permission.WRITE_EXTERNAL_STORAGE]", java.util.Arrays.toString(request.requestedPermissions));

        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // 0 is PackageManager.PERMISSION_GRANTED for both, and with all three now granted the
        // activity reports true.
        activity.onRequestPermissionsResult(168, request.requestedPermissions, new int[] {0, 0});
        assertEquals("[RequestPermissionResultCallFromAndroid=true]", sent().toString());
    }

    @Test
    public void goToSettingsOpensThisAppsDetailsAndReportsOnReturn() {
        activity.goToSettings();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The settings screen is started for result with the same code 168, aimed at this
        // package's details page.
        assertEquals(168, started.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.intent.getAction());
        assertEquals(Uri.parse("package:com.prilevik.baseballslugger"), started.intent.getData());

        // No permission is granted in this test, and returning from settings reports false.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals("[RequestSettingPermissionResultCallFromAndroid=false]", sent().toString());
    }
}
