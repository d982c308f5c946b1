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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PermissionTest extends AppTestBase {

    @Test
    public void shootingPermissionSheetClosesOnceAllThreeAreOn() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> done = new ArrayList<>();
        CustomPermissionDialog sheet = new CustomPermissionDialog(screen, PermissionRequestUtils.permissionBeanList(), done::add);
        sheet.show();
        RecyclerView rows = Phone.laidOut((RecyclerView) sheet.findViewById(R.id.recycler));
        assertEquals(3, rows.getAdapter().getItemCount());

        Phone.grant(Manifest.permission.CAMERA);
        rows.getChildAt(0).findViewById(R.id.item).performClick();
        assertTrue(sheet.isShowing());
        Phone.grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Phone.laidOut(rows).getChildAt(2).findViewById(R.id.item).performClick();
        assertTrue(!sheet.isShowing());
        assertEquals(java.util.Collections.singletonList(1), done);
    }
}
