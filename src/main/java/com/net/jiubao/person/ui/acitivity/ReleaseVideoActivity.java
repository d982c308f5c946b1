/*
 * Publishes a recorded video. On start it grabs a frame from the local file at the intent's path,
 * writes that frame to the cache directory as the cover and shows it. On send it checks the title
 * and description, then runs a chain of steps: fetch an upload token, push the video bytes through
 * the Qiniu UploadManager, upload the cover image, and finally post the record with title,
 * description, music and topic ids. Each step stores its result in a field (bean, videoUrl,
 * videoPic), and send() checks these to resume at the first step not yet done, so a retry skips
 * what already succeeded. A topic chosen on the search screen comes back as an EventBus event,
 * which is why the activity registers in initViews and unregisters in onDestroy.
 */
package com.net.jiubao.person.ui.acitivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureVideoPlayActivity;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.bean.ComResult;
import com.net.jiubao.base.constants.GlobalConstants;
import com.net.jiubao.base.library.emoji.EmojiUtil;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.interfaces.ILoadingView;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.ClearEditText;
import com.net.jiubao.base.ui.view.TextInputHelper;
import com.net.jiubao.base.ui.view.loading.LoadingDialog;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.base.utils.PhotoAlbumUtils;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.person.bean.ComUploadCoverBean;
import com.net.jiubao.person.bean.UploadVideoTokenBean;
import com.net.jiubao.sunbaby.bean.MusicBean;
import com.net.jiubao.sunbaby.bean.SearchTopicListBean;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.ruffian.library.widget.RTextView;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频发布页面
 */

public class ReleaseVideoActivity extends BaseActionBarActivity {


    /**
     * Views bound by ReleaseVideoActivity_ViewBinding; they are null before binding and again
     * after unbind.
     */
    @BindView(R.id.title)
    ClearEditText title;
    @BindView(R.id.desc)
    ClearEditText desc;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.topic)
    TextView topicTxt;
    @BindView(R.id.videoView_img)
    ImageView videoView;
    /**
     * Its selected state is the toggle that decides whether the video is copied out and announced
     * to the gallery after a successful publish.
     */
    @BindView(R.id.save_video)
    TextView saveVideo;
    @BindView(R.id.send)
    RTextView send;

    /**
     * Logged-in user; supplies the shop uid for the token request and the uid sent with the cover
     * upload.
     */
    UserInfoBean loginEntity;
    private UploadManager uploadManager;
    /**
     * Upload token and key from getuptoken; null until the first token request succeeds, and once
     * set send() skips that request.
     */
    private UploadVideoTokenBean bean;
    private String path;//本地视频地址
    /**
     * Key returned by the storage service once the video upload succeeds; while it is empty,
     * send() uploads the video again.
     */
    private String videoUrl;//上传后视频地址
    /**
     * Optional background music passed in the intent under "bean"; its uid is sent, or an empty
     * string when it is absent.
     */
    private MusicBean musicBean;
    /**
     * Progress dialog shown only around the video byte upload; the token, cover and record
     * requests use the base class's loadingDialog instead.
     */
    ILoadingView hudProgressUpdate;
    /**
     * Server path of the uploaded cover, set by uploadCover and sent with the record; while it is
     * empty, send() uploads the cover again.
     */
    private String videoPic;
    /**
     * Local path of the cover image written by getBitmap, read by uploadCover.
     */
    private String videoBitmapUrl;
    /**
     * Topic picked on the search screen, delivered by the RELEASE_ADD_TOPIC event; when it is null
     * an empty topic uid is sent.
     */
    SearchTopicListBean.ContentBean topic;
    private TextInputHelper mInputHelper;

    /**
     * Reads the video path and optional music from the intent, registers for events and builds the
     * cover at once, then creates one UploadManager that every upload attempt reuses.
     */
    @Override
    public void initViews() {
        hudProgressUpdate = new LoadingDialog(this);
        hudProgressUpdate.setTitle("正在上传视频...");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setToolbarTitleTv("发布");
        // path must name a readable local video, because getBitmap below and every later upload
        // read from it.
        path = getIntent().getStringExtra("video_path");

        musicBean = (MusicBean) getIntent().getSerializableExtra("bean");

        // Registration has to happen before the user can pick a topic, or the topic event would be
        // missed.
        EventBusUtils.register(this);
        getBitmap();
        // Files larger than 1024 * 1024 bytes go up in 512 KiB chunks, and both timeouts are 60.
        // The URL converter strips the scheme, the host and at most one following slash from each
        // upload URL, then puts the configured base in front of what remains.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)  //分片上传时，每片的大小
                .putThreshhold(1024 * 1024)  // 启用分片上传阀值
                .connectTimeout(60) // 链接超时
                .responseTimeout(60) // 服务器响应超时
                .zone(FixedZone.zone1) // 设置区域
                // Qiniu's upload host can't be had here: the "jiubao.qiniu.url" setting (by default
                // the API base URL, the stand-in) takes its place.
                .urlConverter(url -> url.replaceFirst("^[a-z]+://[^/]+/?", System.getProperty("jiubao.qiniu.url", GlobalConstants.API_URL)))
                .build();
        // 重用uploadManager。一般地，只需要创建一个uploadManager对象
        loginEntity = UserUtils.getUserInfo();
        uploadManager = new UploadManager(config);

        desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the characters of the description; once the text passes 50, the counter
                // stops updating and keeps its last value.
                if (s.toString().length() <= 50) {
                    ReleaseVideoActivity.this.count.setText("" + s.toString().length());
                }
            }
        });
        // The helper is tied to the send button and the two text fields, and its views are removed
        // in onDestroy.
        mInputHelper = new TextInputHelper(this, send);
        mInputHelper.addViews(title, desc);
    }

    /**
     * Takes the nearest sync frame at time 0 and falls back to a mini-size thumbnail when that
     * gives nothing. It saves the frame under a name made from the current millisecond time plus
     * ".png" in the video cache directory, then shows it in the preview.
     */
    private void getBitmap() {

        Bitmap bitmap = null;
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        bitmap = media.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        if (bitmap == null) {//取不到第一帧时改用视频缩略图
            bitmap = ThumbnailUtils.createVideoThumbnail(path,
                    MediaStore.Video.Thumbnails.MINI_KIND);
        }
        String name = System.currentTimeMillis() + ".png";
        try {
            // The retriever is released before the file is written; the bitmap it returned stays
            // usable.
            media.release();
            saveFile(bitmap, name, GlobalConstants.VIDEO_CACHE_PATH);
            // Records the cover's local path for uploadCover.
            videoBitmapUrl = GlobalConstants.VIDEO_CACHE_PATH + "/" + name;
            Glide.with(baseActivity)
                    .load(bitmap)
                    .apply(new RequestOptions().error(R.drawable.com_img_error_banner))
                    .into(videoView);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Creates the directory and file as needed and writes the bitmap JPEG-compressed at quality
     * 80, whatever the file name's extension; a null bitmap writes nothing.
     */
    public static void saveFile(Bitmap bm, String fileName, String path) throws IOException {
        if (bm != null) {

            File dirPath = new File(path);
            if (!dirPath.exists()) {
                dirPath.mkdirs();
            }
            File tagetFile = new File(path, fileName);
            if (!tagetFile.exists())
                tagetFile.createNewFile();
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(tagetFile));
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos); //80指压缩品质
            bos.flush();
            bos.close();
        }
    }

    /**
     * Only flips the selected state; it is read when the record has been published.
     */
    @OnClick(R.id.save_video)
    public void saveVideo(View view) {
        if (!saveVideo.isSelected()) {
            saveVideo.setSelected(true);
        } else {
            saveVideo.setSelected(false);
        }
    }

    /**
     * Plays the same local file that will be uploaded.
     */
    @OnClick(R.id.videoView_img)
    public void videoViewImg(View view) {
        Intent intent = new Intent(baseActivity, PictureVideoPlayActivity.class);
        intent.putExtra("video_path", path);
        ActivityUtils.startActivity(intent);
    }

    /**
     * The chosen topic does not come back as an activity result but as an EventBus event handled
     * in onEventMainThread.
     */
    @OnClick(R.id.add_topic)
    public void add_topic(View view) {
        ActivityUtils.startActivity(ReleaseSearchTopicActivity.class);
    }

    /**
     * Stops silently when the title or description contains emoji, and shows an error when either
     * is empty after trimming. Otherwise it resumes the chain at the first missing result: token,
     * then video, then cover, then the record.
     */
    @OnClick(R.id.send)
    public void send() {
        String strTitle = title.getText().toString().trim();
        if (EmojiUtil.containsEmoji(strTitle)) {
            return;
        }
        if (TextUtils.isEmpty(strTitle)) {
            MyToast.error("视频标题不能为空");
            return;
        }

        String strDesc = desc.getText().toString().trim();
        if (EmojiUtil.containsEmoji(strDesc)) {
            return;
        }
        if (TextUtils.isEmpty(strDesc)) {
            MyToast.error("视频描述不能为空");
            return;
        }


        // Example: if the video upload succeeded but the cover upload failed, bean and videoUrl
        // are set and videoPic is empty, so a second tap goes straight to uploadCover.
        if (bean == null) {
            getToken();
        } else {
            if (TextUtils.isEmpty(videoUrl)) {
                updateVideo(bean);
            } else {
                if (TextUtils.isEmpty(videoPic)) {
                    uploadCover();
                } else {
                    savevideoview();
                }
            }
        }
    }


    /**
     * On success it stores the token bean and starts the video upload at once. On error it shows
     * the message and bean stays null, so the next send asks for a token again.
     */
    private void getToken() {
        RxHttpUtils
                .createApi(ApiService.class)
                .getuptoken(loginEntity.getShopUid())
                .map(new JsonResultFilter<UploadVideoTokenBean>())
                .compose(Transformer.<UploadVideoTokenBean>switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<UploadVideoTokenBean>() {
            @Override
            protected void onSuccess(UploadVideoTokenBean dataObject) {
                ReleaseVideoActivity.this.bean = dataObject;
                updateVideo(ReleaseVideoActivity.this.bean);
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                ToastUtils.showShort("" + e.getMessage());
            }
        });
    }

    /**
     * Reads the whole video into memory and uploads it under the token's key; on success it stores
     * the returned key and starts the cover upload.
     */
    private void updateVideo(final UploadVideoTokenBean bean) {

        hudProgressUpdate.showLoadingView();
        byte[] data = getBytes(path);
        // No extra parameters, no MIME type, no CRC check, no progress handler and no cancellation
        // signal.
        UploadOptions options = new UploadOptions(null, null, false, null, null);
        uploadManager.put(data, bean.getKey(), bean.getUpToken(),
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject res) {
                        // On a failed upload videoUrl stays empty, so the next send() uploads the
                        // video again.
                        if (info.isOK()) {
                            String video_path = null;
                            try {
                                video_path = res.getString("key");
                                ReleaseVideoActivity.this.videoUrl = video_path;
                                uploadCover();
                            } catch (JSONException e) {
                                hudProgressUpdate.hideLoadingView();
                            }

                        } else {
                            MyToast.error("上传失败,请重试！");
                        }
                        // The dialog is hidden in every case; by then uploadCover has only started
                        // its asynchronous request.
                        hudProgressUpdate.hideLoadingView();
                    }
                }, options);

    }

    /**
     * Sends the path stored in the token bean, the cover path, the untrimmed title and
     * description, and the music and topic uids, each uid empty when nothing was chosen.
     */
    private void savevideoview() {
        String topicUid = "";
        String musicUid = "";

        if (topic != null) {
            topicUid = topic.getUid();
        }

        if (musicBean != null) {
            musicUid = musicBean.getUid();
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .savevideoview(bean.getPath(), videoPic, title.getText().toString(), desc.getText().toString(), musicUid, topicUid)
                .compose(Transformer.<ComResult>switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<ComResult>() {
                    @Override
                    protected void onSuccess(ComResult baseData) {
                        // Any data code other than "-1" counts as success, and so does a null
                        // result; "-1" shows the server's message instead.
                        if (baseData == null || baseData.getResultData() == null || !"-1".equals(baseData.getResultData().getDataCode())) {
                            MyToast.success("上传成功！");
                            BaiduMobEventUtils.eventA25(baseActivity);
                            // The same generated name is used for the copy target and for the
                            // gallery broadcast.
                            String fileName = PhotoAlbumUtils.fileName() + ".mp4";
                            // Only a video that sits in the cache directory is copied out, and only
                            // when saving is turned on. After a
                            // good copy the whole cache directory is deleted, including the cover
                            // file written by getBitmap().
                            if (saveVideo.isSelected() && path.contains(GlobalConstants.VIDEO_CACHE_PATH)) {
                                boolean result = FileUtils.copy(path, GlobalConstants.VIDEO_ADD_WATER_MARK_PATH + fileName);
                                if (result) {
                                    FileUtils.delete(new File(GlobalConstants.VIDEO_CACHE_PATH));
                                }
                            }
                            // The broadcast depends only on the toggle, not on whether the copy
                            // above ran.
                            if (saveVideo.isSelected()) {
                                PhotoAlbumUtils.sendBroadcast(baseActivity, GlobalConstants.VIDEO_DOWNLOAD_PATH, fileName);
                            }
                            // Tells listeners to refresh their video lists, opens the management
                            // screen and closes this one.
                            EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.VIDEO_REFRESH));
                            ActivityUtils.startActivity(VideoManageActivity.class);
                            ActivityUtils.finishActivity(baseActivity);
                        } else {
                            MyToast.success("" + baseData.getResultData().getDataMsg());
                        }
                    }
                });
    }

    /**
     * Uploads the cover file as the multipart field "file_pic" together with the user uid and
     * modelType "3", then parses the raw body with Gson; when the result holds an image path, it
     * stores it in videoPic and publishes the record.
     */
    private void uploadCover() {
        List<String> list = new ArrayList<>();
        list.add(videoBitmapUrl);
        Map map = new HashMap<>();
        map.put("uId", "" + loginEntity.getuId());
        map.put("modelType", "3");
        RxHttpUtils
                .uploadImgsWithParams("livenet/upload/appuploadimgbyzimg.do", "file_pic", map, list)
                .compose(Transformer.<ResponseBody>switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<ResponseBody>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Replaces whatever error text came back with a fixed retry message before
                        // the base handler shows it.
                        e.setMessage("上传失败,请重试！");
                        super.onError(e);
                    }

                    @Override
                    protected void onSuccess(ResponseBody baseData) {
                        try {
                            Gson gson = new Gson();
                            String s = baseData.string();
                            ComUploadCoverBean bean = gson.fromJson(s, ComUploadCoverBean.class);
                            // If any level of the response is missing, nothing further happens:
                            // videoPic stays empty, so the next send retries the cover.
                            if (bean != null && bean != null && bean.getResultData() != null && bean.getResultData().getData() != null) {
                                videoPic = bean.getResultData().getData().getImgPath();
                                savevideoview();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            loadingDialog.hideLoadingView();
                            MyToast.error("上传失败,请重试！");
                        }
                    }
                });
    }

    /**
     * Runs on the main thread because it updates topicTxt; only RELEASE_ADD_TOPIC is handled,
     * storing the topic and showing its name after a leading "#".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams event) {
        switch (event.getTag()) {
            case RELEASE_ADD_TOPIC:
                topic = (SearchTopicListBean.ContentBean) event.getObjParam();
                topicTxt.setText("#" + topic.getVideoTopname());
                break;
        }
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_person_release_video;
    }

    /**
     * Undoes the event registration and the input helper set up in initViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        mInputHelper.removeViews();
    }

    /**
     * 读取文件内容为byte数组
     */
    public static byte[] getBytes(String filePath) {
        // Reads in 1024-byte blocks; if the file is missing or unreadable, the error is printed
        // and whatever was read so far, possibly nothing, is returned.
        File file = new File(filePath);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            FileInputStream fis = new FileInputStream(file);
            bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            bos.close();
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bos.toByteArray();
    }

    /**
     * Gives the base activity the ids of the two text fields for its soft-keyboard handling.
     */
    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.title,R.id.desc};
    }
}
