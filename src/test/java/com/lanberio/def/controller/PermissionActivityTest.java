/*
 * Drives PermissionActivity under Robolectric the way a caller would: request has a plain Activity
 * call reqeustPermission, catches the intent that call starts and builds the permission screen
 * from it. Each test then checks what the screen asks the system for and when it finishes. The
 * cases are an ordinary request that closes on the answer, a permission flagged for a rationale
 * that waits on a dialog, and an empty list.
 */
package com.lanberio.def.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    /** The caller asks through reqeustPermission; returns the screen that opens. */
    private PermissionActivity request(String... permissions) {
        // setup() takes the caller through create, start and resume, so it is a live activity able
        // to start another.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionActivity.reqeustPermission(caller, new ArrayList<>(Arrays.asList(permissions)));
        // getNextStartedActivity takes the intent from the shadow's queue; if reqeustPermission
        // started nothing it is null and the next line throws.
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), started.getComponent().getClassName());
        // Building from the captured intent gives the screen the caller's extras, so it sees the
        // permission list.
        return Robolectric.buildActivity(PermissionActivity.class, started).setup().get();
    }

    @Test
    public void asksForTheListedPermissionsAndClosesOnTheAnswer() {
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        PermissionActivity activity = request(asked);
        // The shadow keeps the last requestPermissions call; its request code is passed back below
        // so the answer matches the request.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(asked, request.requestedPermissions);
        assertFalse(activity.isFinishing());

        // One grant and one denial still finish the screen, so any answer closes it, not only full
        // consent.
        activity.onRequestPermissionsResult(request.requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPermissionDeniedBeforeIsExplainedThenAsked() {
        // With the rationale flag set for CAMERA, the screen is expected to explain first and hold
        // the system request back, hence the null check before the dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        PermissionActivity activity = request(Manifest.permission.CAMERA);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // The positive button's work is posted to the main looper; idling runs it before the
        // request is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void anEmptyListClosesAtOnce() {
        // With no permissions the screen finishes during setup and asks for nothing.
        PermissionActivity activity = request();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
