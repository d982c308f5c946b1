/*
 * Shows the current user's avatar and lets them replace it with a camera shot or an album pick,
 * each handed to CropImageUtil for cropping. initViews loads the avatar with Glide from a fixed
 * host plus the user's archive path, with a default drawable shown while loading and on error.
 * After camera and storage permission, starCamera picks a random .jpg in the temp folder, stores
 * it in path and launches the camera with request code 909. onActivityResult handles that code and
 * the album code 188, but only when the result is OK.
 */
package com.net.jiubao.person.ui.acitivity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.utils.FileUtil;
import com.net.jiubao.base.utils.MediaUtil;
import com.net.jiubao.base.utils.PermissionRequestUtils;
import com.net.jiubao.base.utils.PictureSelectorUitls;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.person.ui.view.CropImageUtil;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class UpdateArchiveActivity extends BaseActionBarActivity {
    @BindView(R.id.archive)
    protected ImageView archive;

    UserInfoBean user;
    @Override
    protected int setContentViewId() {
        return R.layout.activity_person_change_archive;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("修改头像");
        user= UserUtils.getUserInfo();
        Glide.with(this).load("https://img.shop.example:8442/"+user.getArchivePath())
                .apply(new RequestOptions()
                        .error(R.drawable.header)
                        .placeholder(R.drawable.header)
                        .dontAnimate()
                        .centerCrop()
                ).into(archive);
    }

    @OnClick(R.id.from_camera)
    protected void starCamera() {
        PermissionRequestUtils.requestCameraAndStorage(baseActivity, new PermissionRequestUtils.CallBack() {
            @Override
            public void onGranted(List<String> permissions) {
                // path is shared with onActivityResult, which uses it as the file to crop.
                path = randomFile(FileUtil.getTempFileFolder().getPath()).getAbsolutePath();
                MediaUtil.takeImageFromCameraToFile(UpdateArchiveActivity.this, 909, path);
            }
        });
    }

    @OnClick(R.id.from_pictrues)
    protected void openPictures() {
        //打开相册
        PictureSelectorUitls.pictureSelector(baseActivity, 1);
    }

    private String path;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188: //相册
                    List<LocalMedia> selectListPic = PictureSelector.obtainMultipleResult(data);
                    // Every selected picture is sent to the cropper, each tagged with this
                    // activity's name.
                    for (int i = 0; i < selectListPic.size(); i++) {
                        CropImageUtil.cropImage(this, selectListPic.get(i).getPath(), true,"UpdateArchiveActivity");
                    }
                    break;
                case 909: //相机
                    String photoPath = UserUtils.getCameraPicturePath(this, data, path);
                    // If path is null, a new random file is created so the copy below has a
                    // target.
                    if (path == null) {
                        path = randomFile(FileUtil.getTempFileFolder().getPath()).getAbsolutePath();
                    }
                    // The photo is copied only when it was saved somewhere else, so cropping
                    // always reads from path.
                    if (!photoPath.equals(path)) {
                        FileUtil.copyFile(photoPath, path);
                    }
                    CropImageUtil.cropImage(this, path, true,"UpdateArchiveActivity");
                    break;
            }
        }
    }

    public File randomFile(String path) {
        // A random UUID name keeps separate captures from overwriting each other in the temp
        // folder.
        return new File(path, UUID.randomUUID().toString() + ".jpg");
    }
}
