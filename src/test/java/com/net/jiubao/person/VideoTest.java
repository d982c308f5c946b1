/*
 * Covers a shop owner's video management. loginOwner makes the user an owner through a paid
 * application, recordedClip writes a small file with a registered frame under the video cache, and
 * myVideos reads the user's first page of videos from the API. One test records through the camera
 * result, picks a topic, is refused without a title, then publishes and sees the video listed. The
 * other publishes a clip, sends a red packet on it, opens the viewer and deletes the video.
 */
package com.net.jiubao.person;

import stubserver.Payments;
import android.app.*;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.net.jiubao.R;
import com.net.jiubao.base.constants.GlobalConstants;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.person.bean.*;
import com.net.jiubao.person.ui.acitivity.*;
import com.net.jiubao.sunbaby.ui.activity.*;
import java.io.*;
import java.util.*;
import org.junit.Test;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class VideoTest extends PersonTestBase {

    static void loginOwner(String phone) {
        loginAs(phone);
        // The shopkeeper request creates an order whose id is "D" followed by the user id; that
        // payment is confirmed on the server, then the user logs in again so the user info is read
        // afresh after the payment.
        data(api().getshopkeeper("888888"));
        assertTrue(Payments.confirm(server, "D" + UserUtils.getUserInfo().getuId()));
        loginAs(phone);
    }

    static List<VideoBean.ContentBean> myVideos() {
        return data(api().queryvideoview(1)).getContent();
    }

    static String recordedClip() throws Exception {
        // A nanoTime suffix keeps clips from separate calls apart in the shared cache folder;
        // mkdirs creates that folder if it is missing.
        File clip = new File(GlobalConstants.VIDEO_CACHE_PATH, "clip" + System.nanoTime() + ".mp4");
        clip.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write("recorded video".getBytes("UTF-8"));
        }
        // Registers a 32x18 frame at time 0 for this path with the shadow metadata retriever, so
        // frame lookups on the clip return an image even though the file holds only text.
        ShadowMediaMetadataRetriever.addFrame(clip.getAbsolutePath(), 0, Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888));
        return clip.getAbsolutePath();
    }

    @Test
    public void recordThenPublishWithTopicLandsInMyVideos() throws Exception {
        loginOwner("13500000801");
        grantMedia();
        VideoManageActivity manage = screen(VideoManageActivity.class);
        click(manage.findViewById(R.id.add));
        Intent camera = expect(LiveCameraActivity.class);
        String clip = recordedClip();
        // The camera result is a single 5000 ms mp4 clip, and the manage screen passes its path on
        // to EditVideoActivity.
        shadowOf(manage).receiveResult(camera, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(new LocalMedia(clip, 5000, "video/mp4"))));
        assertEquals(clip, expect(EditVideoActivity.class).getStringExtra("video_path"));

        // The release screen is opened directly with the clip path rather than from the edit
        // screen's intent.
        ReleaseVideoActivity release = screen(ReleaseVideoActivity.class, "video_path", clip);
        click(release.findViewById(R.id.add_topic));
        ReleaseSearchTopicActivity topics = open(expect(ReleaseSearchTopicActivity.class));
        RecyclerView found = topics.findViewById(R.id.result_recycler);
        // The topic search is expected to list three topics; the second one is picked, and its
        // name appears on the release screen with a leading #.
        await(() -> count(found) == 3);
        click(row(found, 1).findViewById(R.id.item));
        assertEquals("#紫砂养壶", text(release, R.id.topic).trim());

        ((EditText) release.findViewById(R.id.desc)).setText("朱泥小品");
        click(release.findViewById(R.id.send));
        // With a description but no title, sending is refused with a toast and the screen stays
        // open.
        assertEquals("视频标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.title)).setText("新壶开箱");
        click(release.findViewById(R.id.send));
        await(release::isFinishing);
        // A finished release returns to VideoManageActivity, and the new title is the first video
        // the API lists.
        expect(VideoManageActivity.class);
        assertEquals("新壶开箱", myVideos().get(0).getVideo_title());
        await(() -> count(manage.findViewById(R.id.recycler)) == 1);
    }

    @Test
    public void giveARedPacketOnMyVideoThenWatchAndDeleteIt() throws Exception {
        String phone = "13500000803";
        loginOwner(phone);
        ReleaseVideoActivity release = screen(ReleaseVideoActivity.class, "video_path", recordedClip());
        ((EditText) release.findViewById(R.id.title)).setText("冰种手镯");
        ((EditText) release.findViewById(R.id.desc)).setText("说明");
        click(release.findViewById(R.id.send));
        await(release::isFinishing);
        // The 20 granted here funds the red packet sent on the video below.
        server.grantRedPacket(phone, 20);

        RecyclerView list = screen(VideoManageActivity.class).findViewById(R.id.recycler);
        await(() -> count(list) == 1);
        click(row(list, 0).findViewById(R.id.send_red_packet));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.num) != null);
        Dialog send = ShadowDialog.getLatestDialog();
        click(row(send.findViewById(R.id.recycler), 2).findViewById(R.id.item));
        // Picking the third option in the send dialog sets the packet count to 10.
        assertEquals("红包个数：10", text(send.getWindow().getDecorView(), R.id.num));
        click(send.findViewById(R.id.tv_cancel));
        await(() -> "红包发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Sending leaves 10.00 of the 20 granted, so 10 goes into the packets.
        assertEquals("10.00", data(api().getusermoneyinfo()).getAmount());

        click(row(list, 0).findViewById(R.id.item));
        Intent watch = expect(VideoManageBabyListActivity.class);
        // The viewer is started at the tapped row's position, 0, and lists the single video.
        assertEquals(0, watch.getIntExtra("position", -1));
        assertEquals(1, count(open(watch).findViewById(R.id.recycler)));

        click(row(list, 0).findViewById(R.id.delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        await(() -> count(list) == 0);
        // After the delete, the API may return either no list or an empty one, and both count as
        // removed.
        assertTrue(myVideos() == null || myVideos().isEmpty());
    }
}
