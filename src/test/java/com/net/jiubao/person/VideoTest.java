package com.net.jiubao.person;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.constants.GlobalConstants;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.person.bean.VideoBean;
import com.net.jiubao.person.ui.acitivity.ReleaseSearchTopicActivity;
import com.net.jiubao.person.ui.acitivity.ReleaseVideoActivity;
import com.net.jiubao.person.ui.acitivity.VideoManageActivity;
import com.net.jiubao.person.ui.acitivity.VideoManageBabyListActivity;
import com.net.jiubao.sunbaby.ui.activity.EditVideoActivity;
import com.net.jiubao.sunbaby.ui.activity.LiveCameraActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoTest extends PersonTestBase {

    /** A logged-in shop owner (owner invite code, deposit paid), as the owner flow leaves one. */
    static void loginOwner(String phone) {
        loginAs(phone);
        ApiHelper.getApi().getshopkeeper("888888").blockingFirst();
        assertTrue(server.confirmPayment("D" + UserUtils.getUserInfo().getuId()));
        loginAs(phone);
    }

    static List<VideoBean.ContentBean> myVideos() {
        return ApiHelper.getApi().queryvideoview(1).blockingFirst().getResultData().getData().getContent();
    }

    /** A recorded clip in the app's video cache, whose first frame the player can read. */
    static String recordedClip() throws Exception {
        File dir = new File(GlobalConstants.VIDEO_CACHE_PATH);
        dir.mkdirs();
        File clip = new File(dir, "clip" + System.nanoTime() + ".mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write("recorded video".getBytes("UTF-8"));
        }
        ShadowMediaMetadataRetriever.addFrame(clip.getAbsolutePath(), 0, Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888));
        return clip.getAbsolutePath();
    }

    @Test
    public void recordThenPublishWithTopicLandsInMyVideos() throws Exception {
        loginOwner("13500000801");
        grantMedia();
        VideoManageActivity manage = open(new Intent(RuntimeEnvironment.getApplication(), VideoManageActivity.class));
        click(manage.findViewById(R.id.add));
        Intent camera = expect(LiveCameraActivity.class);
        String clip = recordedClip();
        shadowOf(manage).receiveResult(camera, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(new LocalMedia(clip, 5000, "video/mp4"))));
        assertEquals(clip, expect(EditVideoActivity.class).getStringExtra("video_path"));

        // the editor hands the clip on as it does after editing
        ReleaseVideoActivity release = open(new Intent(RuntimeEnvironment.getApplication(), ReleaseVideoActivity.class)
                .putExtra("video_path", clip));
        click(release.findViewById(R.id.add_topic));
        ReleaseSearchTopicActivity topics = open(expect(ReleaseSearchTopicActivity.class));
        RecyclerView found = topics.findViewById(R.id.result_recycler);
        assertTrue(waitFor(() -> found.getAdapter().getItemCount() == 3, 5000));
        click(row(found, 1).findViewById(R.id.item));
        assertEquals("#紫砂养壶", ((TextView) release.findViewById(R.id.topic)).getText().toString().trim());

        ((EditText) release.findViewById(R.id.title)).setText("新壶开箱");
        ((EditText) release.findViewById(R.id.desc)).setText("朱泥小品");
        click(release.findViewById(R.id.send));
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(release::isFinishing, 10000));
        expect(VideoManageActivity.class);
        List<VideoBean.ContentBean> mine = myVideos();
        assertEquals(1, mine.size());
        assertEquals("新壶开箱", mine.get(0).getVideo_title());
        RecyclerView list = manage.findViewById(R.id.recycler);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1, 5000));
    }

    @Test
    public void untitledVideoIsRefused() throws Exception {
        loginOwner("13500000802");
        ReleaseVideoActivity release = open(new Intent(RuntimeEnvironment.getApplication(), ReleaseVideoActivity.class)
                .putExtra("video_path", recordedClip()));
        ((EditText) release.findViewById(R.id.desc)).setText("朱泥小品");
        click(release.findViewById(R.id.send));
        assertEquals("视频标题不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(myVideos() == null || myVideos().isEmpty());
    }
}
