package com.net.jiubao.sunbaby.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.camera.JCameraView;
import com.luck.picture.lib.camera.listener.JCameraListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.mabeijianxi.smallvideorecord2.JianXiCamera;
import com.net.jiubao.R;
import com.net.jiubao.base.enumstate.SelectMusicTypeEnum;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.utils.PictureSelectorUitls;
import com.net.jiubao.sunbaby.bean.MusicBean;
import com.net.jiubao.sunbaby.utils.MusicUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 拍摄短视频
 * <p>
 * Started by VideoUtils.startOpenCustomCameraVideo (request 909, extra "type" = 2: video only).
 * The user may pick background music first (SelectMuiscActivity with CAMERA_MUSIC), then records
 * with the camera view or takes a video from the album (loding_layout, request 188). Either way the
 * video goes on to EditVideoActivity (extras "video_path", "camera", and for a recording the picked
 * music as "bean": an album video gets its music in the editor, which checks its length), and this
 * screen closes without a result.
 */
public class LiveCameraActivity extends BaseActivity {
    @BindView(R.id.cameraView)
    JCameraView cameraView;
    @BindView(R.id.music_layout)
    LinearLayout music_layout;
    @BindView(R.id.music_name)
    TextView music_name;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.close_layout)
    LinearLayout close_layout;
    @BindView(R.id.loding_layout)
    LinearLayout loding_layout;

    /**
     * Music picked for the recording; null when none.
     */
    MusicBean musicBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        standardImmersionBar = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_camera);
        initViews();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        EventBusUtils.register(this);
        desc.setText("按住拍摄");
        // Recordings go to the recorder's cache folder and on to the editor.
        cameraView.setSaveVideoPath(JianXiCamera.mVideoCachePath);
        cameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                startEdit(url, true);
            }
        });
    }

    /**
     * Opens the editor with the recorded or picked video.
     *
     * @param camera true for a recording, false for an album video
     */
    public void startEdit(String videoPath, boolean camera) {
        MusicUtils.stop();
        Intent intent = new Intent(baseActivity, EditVideoActivity.class);
        intent.putExtra("video_path", videoPath);
        intent.putExtra("camera", camera);
        if (camera && musicBean != null) {
            intent.putExtra("bean", musicBean);
        }
        ActivityUtils.startActivity(intent);
        ActivityUtils.finishActivity(baseActivity);
    }

    /**
     * 选择音乐
     */
    @OnClick(R.id.music_layout)
    void select(View v) {
        Intent intent = new Intent(baseActivity, SelectMuiscActivity.class);
        intent.putExtra("enum", SelectMusicTypeEnum.CAMERA_MUSIC);
        ActivityUtils.startActivity(intent);
    }

    @OnClick(R.id.close_layout)
    void close(View v) {
        ActivityUtils.finishActivity(baseActivity);
    }

    /**
     * 上传本地视频
     */
    @OnClick(R.id.loding_layout)
    void lodingLayout(View v) {
        PictureSelectorUitls.videoSelector(baseActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list.size() > 0) {
                startEdit(list.get(0).getPath(), false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams params) {
        switch (params.getTag()) {
            //拍摄前选择的音乐
            case CAMERA_MUSIC:
                musicBean = (MusicBean) params.getObjParam();
                if (musicBean != null) {
                    music_name.setText("" + musicBean.getVoiceTitle());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }
}
