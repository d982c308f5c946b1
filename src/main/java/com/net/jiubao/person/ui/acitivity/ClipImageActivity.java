/*
 * Lets the user crop an image whose file path arrives in the "path" extra. When the activity was
 * opened from "UpdateArchiveActivity", the crop is then compressed and uploaded as the user's
 * archive image. initViews rejects files above the size limit, decodes the image, and rotates it
 * according to its EXIF orientation before showing it in the clip layout. The OK button clips the
 * image, saves it as a PNG with a random name in a temp folder, and starts pressImg. pressImg
 * compresses the file on a worker thread and then calls uploading. When the upload succeeds, the
 * stored user info gets the returned image path and AccountManageActivity is started with the
 * local path.
 */
package com.net.jiubao.person.ui.acitivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.luck.picture.lib.silicompressorr.SiliCompressor;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.utils.FileUtil;
import com.net.jiubao.base.utils.ImageUtil;
import com.net.jiubao.base.utils.LogCat;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.person.bean.ImgPathBean;
import com.net.jiubao.person.ui.view.ClipImageLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ClipImageActivity extends BaseActionBarActivity {

    /**
     * The extra key under which the local path of the uploaded file is sent to
     * AccountManageActivity.
     */
    public static final String RESULT_PATH = "crop_image";
    @BindView(R.id.clipImageLayout)
    ClipImageLayout mClipImageLayout;
    private static final String KEY = "path";
    /**
     * Read from the "from" extra. Only the value "UpdateArchiveActivity" leads to an upload after
     * saving.
     */
    private String fromWhere;

    @Override
    protected int setContentViewId() {
        return R.layout.layout_crop_image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        hideToolbar(true);
        String path = getIntent().getStringExtra(KEY);
        fromWhere = getIntent().getStringExtra("from");
        // Orientation is read from the original file, since a decoded Bitmap carries no EXIF data.
        int bitmapDegree = readBitmapDegree(path);
        //限制图片大小为10M
        if (new File(path).length() / 1024 / 1024 > 10) {
            MyToast.error("图片大小超过10M,客户端无法上传");
            finish();
            return;
        }
        Bitmap bitmap = ImageUtil.setUpImageFile(path);
        // If decoding fails and returns null, the activity closes without showing a message.
        if (bitmap != null) {
            if (bitmapDegree == 0) {
                mClipImageLayout.setImageBitmap(bitmap);
            } else {
                Bitmap bitmap1 = rotateBitmap(bitmapDegree, bitmap);
                mClipImageLayout.setImageBitmap(bitmap1);
            }
        } else {
            finish();
        }
    }

    @OnClick({R.id.okBtn, R.id.cancleBtn})
    void click(final View view) {
        if (view.getId() == R.id.okBtn) {
            Bitmap bitmap = mClipImageLayout.clip();
            String path = FileUtil.getTempFileFolder().getPath();
            String savePath = randomFile(path).getAbsolutePath();
            saveBitmap(ImageUtil.compressImage(bitmap), savePath);
            // The existence check matters because saveBitmap deletes the file when writing fails.
            // For any other fromWhere, the crop is saved but the activity stays open.
            if ("UpdateArchiveActivity".equals(fromWhere) && new File(savePath).exists()) {
                pressImg(savePath);
            }
        } else if (view.getId() == R.id.cancleBtn) {
            finish();
        }
    }

    /**
     * Builds a multipart request with the file as part "request", the user's uid, and an isFile
     * flag of "1". The size is logged in megabytes: for example, 2,097,152 bytes logs as 2.0M.
     */
    public void uploading(String path) {
        final String urlFront = path;
        UserInfoBean userInfo = UserUtils.getUserInfo();
        File file = new File(path);
        double fileSize = file.length();
        fileSize = fileSize * 1.0 / 1024 / 1024;
        LogCat.e("上传文件的大小------->" + fileSize + "M");
        RequestBody requestBodyFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part requestFront = MultipartBody.Part.createFormData("request", file.getName(), requestBodyFile);
        RequestBody uid = RequestBody.create(MediaType.parse("multipart/form-data"), userInfo.getuId());
        RequestBody isFile = RequestBody.create(MediaType.parse("multipart/form-data"), "1");
        ApiHelper.getApi().appUploadImgByZimg(requestFront, uid, isFile)
                .map(new JsonResultFilter<ImgPathBean>())
                .compose(Transformer.<ImgPathBean>switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<ImgPathBean>() {

                    @Override
                    protected void onSuccess(ImgPathBean t) {
                        // The server's image path is stored in the user info and saved through
                        // update(id). The intent carries the local path instead. This activity is
                        // then finished.
                        Intent data = new Intent(ClipImageActivity.this, AccountManageActivity.class);
                        data.putExtra(RESULT_PATH, urlFront);
                        userInfo.setArchivePath(t.getImgPath());
                        userInfo.update(userInfo.getId());
                        ActivityUtils.startActivity(data);
                        ActivityUtils.finishActivity(baseActivity);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                    }
                });
    }

    /**
     * Compression runs off the UI thread. path_thum starts as the uncompressed path, so the
     * original file is uploaded if compression throws or returns an empty path.
     */
    public void pressImg(final String path) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                String path_thum = path;
                try {
                    File fileCompresser = new File(FileUtil.getCameraVideoFileFolder().getPath());
                    String path2 = SiliCompressor.with(ClipImageActivity.this).compress(path, fileCompresser);
                    if (!TextUtils.isEmpty(path2)) {
                        path_thum = path2;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Running the upload in finally means it happens whether or not compression
                    // succeeded.
                    uploading(path_thum);
                }
            }
        }.start();
    }

    private File randomFile(String folder) {
        // A random UUID name gives every crop its own file in the folder.
        return new File(folder, UUID.randomUUID().toString() + ".jpg");
    }

    /**
     * Replaces any existing file and writes the bitmap as PNG, a lossless format for which the
     * quality value of 100 has no effect. A false result from compress is turned into an
     * IOException, so the same cleanup runs in both cases: the partial file is deleted and an
     * error toast is shown.
     */
    private void saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fos = null;
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                throw new IOException("bitmap compress failed");
            }
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            MyToast.error("图片保存失败");
        } finally {
            // The stream is closed in finally, so it is released whether the write succeeded or
            // failed.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Maps the EXIF orientation to a rotation of 90, 180 or 270 degrees. Any other value,
     * including the flipped orientations, gives 0, as does an unreadable file.
     */
    private int readBitmapDegree(String filePath) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    private Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Returns a new bitmap drawn through the rotation matrix. For 90 or 270 degrees, width and
        // height swap; for example, a 400x300 source becomes 300x400.
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        return resizedBitmap;
    }
}
