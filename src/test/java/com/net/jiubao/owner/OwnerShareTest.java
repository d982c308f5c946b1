/*
 * Tests the owner invite poster screen. It is opened with a poster URL on the stub server and
 * starts a service that fetches the applet card; it then saves the poster to the album and tries
 * WeChat sharing. Robolectric only records started services, so the test runs the service by hand.
 */
package com.net.jiubao.owner;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.net.jiubao.R;
import com.net.jiubao.base.constants.GlobalConstants;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.main.ui.service.ShareImgIntentService;
import com.net.jiubao.owner.ui.activity.OwnerShareDailogActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import android.os.Environment;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The shop-owner invite poster: save it to the album, share it to WeChat, close it. */
public class OwnerShareTest extends OwnerTestBase {

    static int posters(File dir) {
        // A missing folder makes listFiles return null, which counts as 0.
        File[] files = dir.listFiles((d, name) -> name.endsWith(".png"));
        return files == null ? 0 : files.length;
    }

    @Test
    public void savePosterToAlbumAndShare() {
        UserInfoBean u = owner("13400000301");
        String url = server.baseUrl() + "img/poster-3-" + u.getuId() + ".png";
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OwnerShareDailogActivity.class).putExtra("url", url);
        OwnerShareDailogActivity a = open(i);
        assertEquals("我是" + u.getNickName(), ((TextView) a.findViewById(R.id.name)).getText().toString());
        // Opening the screen starts the card service, which is recorded but not run, so the next
        // line runs it.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ShareImgIntentService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildIntentService(ShareImgIntentService.class, service).create().handleIntent();
        File shared = new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "appletinviteshop.png");
        assertTrue(waitFor(() -> shared.length() > 0, 8000)); // the applet card, from the media host setting

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File album = new File(GlobalConstants.VIDEO_DOWNLOAD_PATH);
        // Counting before and after keeps the check right even when posters from earlier runs are
        // in the album.
        int before = posters(album);
        // Lets pending main-thread work run before the save tap.
        advance(500);
        click(a, R.id.share_save); // draws the card to share_shop_code.png, then copies that to the album
        assertTrue(toast("图片已保存到相册"));
        assertEquals(before + 1, posters(album));

        click(a, R.id.wx);
        // No WeChat client exists in the test environment, so the share tap only toasts.
        assertTrue(toast("请先安装微信客户端"));
        // Tapping the transparent background closes the screen.
        click(a, R.id.transparent_layout);
        assertTrue(a.isFinishing());
    }
}
