/*
 * Checks profile editing on the account screen: sex, then birthday, both shown and saved to the
 * server; a nickname that refuses blank input; and an avatar picked from the album, cropped and
 * uploaded. Each change is checked both on the server through serverUser and in the locally stored
 * user.
 */
package com.net.jiubao.person;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.net.jiubao.R;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.*;
import com.net.jiubao.person.ui.acitivity.*;
import java.io.*;
import java.util.Collections;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends PersonTestBase {

    @Test
    public void sexThenBirthdayAreSavedAndBothStayShown() {
        loginAs("13500000101");
        AccountManageActivity a = screen(AccountManageActivity.class);
        // A new user starts with the male option shown.
        assertEquals("男", text(a, R.id.sex));
        click(a.findViewById(R.id.sex_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.women_layout));
        await(() -> "女".equals(text(a, R.id.sex)));

        click(a.findViewById(R.id.birthday_layout));
        // Confirming the date dialog unchanged saves its initial date, which the assert below
        // shows is 1991-01-01.
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The birthday row turns disabled once the date is saved, which marks the save as done.
        await(() -> !a.findViewById(R.id.birthday_layout).isEnabled());
        assertEquals("1991-01-01", text(a, R.id.birthday));
        assertEquals("女", text(a, R.id.sex));
        UserInfoBean saved = serverUser();
        assertEquals("1991-01-01", saved.getBirthday());
        // The woman option is stored on the server as sex 2.
        assertEquals(2, saved.getSex());
    }

    @Test
    public void nicknameIsSentAndBlankIsRefused() {
        loginAs("13500000102");
        click(screen(AccountManageActivity.class).findViewById(R.id.name_layout));
        UpdateNicknameActivity n = open(expect(UpdateNicknameActivity.class));
        EditText edit = n.findViewById(R.id.nickname);
        // Input of spaces only counts as blank and is refused with a toast.
        edit.setText("   ");
        click(n.findViewById(R.id.ok));
        assertEquals("昵称设置不能为空", ShadowToast.getTextOfLatestToast());
        edit.setText("玉友小王");
        click(n.findViewById(R.id.ok));
        await(n::isFinishing);
        assertEquals("玉友小王", serverUser().getNickName());
        assertEquals("玉友小王", UserUtils.getUserInfo().getNickName());
    }

    @Test
    public void avatarFromAlbumIsCroppedAndUploaded() throws Exception {
        loginAs("13500000103");
        String before = serverUser().getArchivePath();
        click(screen(AccountManageActivity.class).findViewById(R.id.header_layout));
        UpdateArchiveActivity up = open(expect(UpdateArchiveActivity.class));
        grantMedia();
        click(up.findViewById(R.id.from_pictrues));
        // The album button starts the picker, and its intent is kept so the result can be
        // delivered against it.
        Intent pick = nextStarted();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 60 by 40 PNG is written so that the picker result points at a readable image
            // for cropping.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The shadow delivers the picker's result as if the user had chosen the photo.
        shadowOf(up).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(
                Collections.singletonList(new LocalMedia(photo.getAbsolutePath(), 0, "image/png"))));
        ClipImageActivity clip = open(expect(ClipImageActivity.class));
        click(clip.findViewById(R.id.okBtn));
        // Confirming the crop returns to the account screen.
        assertEquals(AccountManageActivity.class.getName(), next().getComponent().getClassName());
        String after = serverUser().getArchivePath();
        // The upload must change the server's avatar path, and the local user must hold the same
        // new path.
        assertNotEquals(before, after);
        assertEquals(after, UserUtils.getUserInfo().getArchivePath());
    }
}
