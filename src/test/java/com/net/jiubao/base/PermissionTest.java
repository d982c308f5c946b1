/*
 * Checks two permission flows. In the first, requestReadPhoneState starts a permission screen that
 * asks the system; a denial finishes that screen without calling back, and a tip dialog's right
 * button opens the app's system details page. In the second, the custom sheet for the shooting
 * permissions shows three rows, stays open while any permission is missing, and reports 1 once all
 * are granted and a row is tapped.
 */
package com.net.jiubao.base;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import com.net.jiubao.AppTestBase;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.CustomPermissionDialog;
import com.net.jiubao.base.utils.PermissionRequestUtils;
import java.util.*;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PermissionTest extends AppTestBase {

    @Test
    public void deniedPhonePermissionOffersTheAppSettings() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> granted = new ArrayList<>();
        PermissionRequestUtils.requestReadPhoneState(screen, granted::addAll);
        Activity ask = open(nextStarted()); // utilcode's permission screen asks the system
        ShadowActivity.PermissionsRequest asked = shadowOf(ask).getLastRequestedPermission();
        assertEquals(Collections.singletonList(Manifest.permission.READ_PHONE_STATE), Arrays.asList(asked.requestedPermissions));
        // The test hands the screen the system's denial by hand, so the request ends without any
        // permission granted.
        ask.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ask.isFinishing());
        assertTrue(granted.isEmpty());

        // The tip is the latest dialog shown after the denial.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("去开启", ((TextView) tip.findViewById(R.id.tv_right)).getText().toString());
        tip.findViewById(R.id.tv_right).performClick();
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page is addressed through a package URI built from the application id.
        assertEquals("package:com.net.jiubao", settings.getDataString());
    }

    @Test
    public void shootingPermissionSheetClosesOnceAllThreeAreOn() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> done = new ArrayList<>();
        CustomPermissionDialog sheet = new CustomPermissionDialog(screen, PermissionRequestUtils.permissionBeanList(), done::add);
        sheet.show();
        // The sheet's rows exist as child views only after a measure and layout pass, so the list
        // is laid out before getChildAt is used.
        RecyclerView rows = Phone.laidOut((RecyclerView) sheet.findViewById(R.id.recycler));
        assertEquals(3, rows.getAdapter().getItemCount());

        // Only the camera is granted at this point, so a tap on the first row leaves the sheet
        // open.
        Phone.grant(Manifest.permission.CAMERA);
        rows.getChildAt(0).findViewById(R.id.item).performClick();
        assertTrue(sheet.isShowing());
        Phone.grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With all permissions granted, the list is laid out again before the third row is tapped.
        // The sheet closes and reports a single 1.
        Phone.laidOut(rows).getChildAt(2).findViewById(R.id.item).performClick();
        assertTrue(!sheet.isShowing());
        assertEquals(java.util.Collections.singletonList(1), done);
    }
}
