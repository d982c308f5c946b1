package com.net.jiubao.person;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.person.ui.acitivity.AccountManageActivity;
import com.net.jiubao.person.ui.acitivity.ClipImageActivity;
import com.net.jiubao.person.ui.acitivity.UpdateArchiveActivity;
import com.net.jiubao.person.ui.acitivity.UpdateNicknameActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends PersonTestBase {

    static AccountManageActivity openProfile() {
        return open(new Intent(RuntimeEnvironment.getApplication(), AccountManageActivity.class));
    }

    @Test
    public void sexThenBirthdayAreSavedAndBothStayShown() {
        loginAs("13500000101");
        AccountManageActivity a = openProfile();
        TextView sex = a.findViewById(R.id.sex);
        TextView birthday = a.findViewById(R.id.birthday);
        assertEquals("男", sex.getText().toString());
        click(a.findViewById(R.id.sex_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.women_layout));
        assertTrue(waitFor(() -> "女".contentEquals(sex.getText()), 5000));
        assertEquals(2, serverUser().getSex());

        assertTrue(a.findViewById(R.id.birthday_layout).isEnabled());
        click(a.findViewById(R.id.birthday_layout));
        Dialog picker = ShadowDialog.getLatestDialog();
        click(findText(picker.getWindow().getDecorView(), "确定"));
        assertTrue(waitFor(() -> !a.findViewById(R.id.birthday_layout).isEnabled(), 5000));
        assertEquals("1991-01-01", birthday.getText().toString());
        assertEquals("女", sex.getText().toString());
        UserInfoBean saved = serverUser();
        assertEquals("1991-01-01", saved.getBirthday());
        assertEquals(2, saved.getSex());
    }

    @Test
    public void nicknameIsSentAndBlankIsRefused() {
        loginAs("13500000102");
        AccountManageActivity a = openProfile();
        click(a.findViewById(R.id.name_layout));
        UpdateNicknameActivity n = open(expect(UpdateNicknameActivity.class));
        EditText edit = n.findViewById(R.id.nickname);
        edit.setText("   ");
        click(n.findViewById(R.id.ok));
        assertEquals("昵称设置不能为空", ShadowToast.getTextOfLatestToast());
        edit.setText("玉友小王");
        click(n.findViewById(R.id.ok));
        assertTrue(waitFor(n::isFinishing, 5000));
        assertEquals("玉友小王", serverUser().getNickName());
        assertEquals("玉友小王", UserUtils.getUserInfo().getNickName());
    }

    @Test
    public void avatarFromAlbumIsCroppedAndUploaded() throws Exception {
        loginAs("13500000103");
        String before = serverUser().getArchivePath();
        AccountManageActivity a = openProfile();
        click(a.findViewById(R.id.header_layout));
        UpdateArchiveActivity up = open(expect(UpdateArchiveActivity.class));
        grantMedia();
        click(up.findViewById(R.id.from_pictrues));
        Intent pick = nextStarted();
        assertTrue(pick != null);

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        Bitmap bmp = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(up).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(
                Collections.singletonList(new LocalMedia(photo.getAbsolutePath(), 0, "image/png"))));
        ClipImageActivity clip = open(expect(ClipImageActivity.class));
        click(clip.findViewById(R.id.okBtn));
        Intent[] back = new Intent[1];
        assertTrue(waitFor(() -> (back[0] = nextStarted()) != null, 8000));
        assertEquals(AccountManageActivity.class.getName(), back[0].getComponent().getClassName());
        String after = serverUser().getArchivePath();
        assertNotEquals(before, after);
        assertEquals(after, UserUtils.getUserInfo().getArchivePath());
        assertFalse(after.isEmpty());
    }
}
