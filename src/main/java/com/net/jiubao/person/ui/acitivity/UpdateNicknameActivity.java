/*
 * Lets the user edit their nickname. initViews fills the edit box from the stored user info and
 * hands the box and the OK button to a TextInputHelper. ok() checks the trimmed text, then sends
 * it to the account-info upload API. On success the cached user record takes the new name and is
 * saved, a toast is shown and the activity finishes. onDestroy calls removeViews on the helper, so
 * initViews must have run first.
 */
package com.net.jiubao.person.ui.acitivity;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.emoji.EmojiUtil;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.ClearEditText;
import com.net.jiubao.base.ui.view.TextInputHelper;
import com.net.jiubao.base.utils.EditViewUtils;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.UserUtils;
import com.ruffian.library.widget.RTextView;

public class UpdateNicknameActivity extends BaseActionBarActivity {
    @BindView(R.id.nickname)
    ClearEditText nickname;
    @BindView(R.id.ok)
    RTextView ok;
    /**
     * Loaded in initViews; ok() reads its uId and, after a successful upload, writes the new
     * nickname back into it.
     */
    UserInfoBean user;
    private TextInputHelper mInputHelper;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_person_change_nickname;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.nickname};
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("昵称");
        user = UserUtils.getUserInfo();
        if (user != null) {
            if (!TextUtils.isEmpty(user.getNickName())) {
                // The cursor is placed after the last character so typing appends to the existing
                // name.
                nickname.setText("" + user.getNickName());
                nickname.setSelection(nickname.getText().length());
            }
        }
        EditViewUtils.hideSoftInput(baseActivity, nickname);
        // The helper gets the OK button and the nickname field; removeViews in onDestroy undoes
        // this addViews.
        mInputHelper = new TextInputHelper(UpdateNicknameActivity.this, ok);
        mInputHelper.addViews(nickname);
    }

    @OnClick(R.id.ok)
    public void ok() {
        String nicknameTx = nickname.getText().toString().trim();
        // Text with emoji is dropped silently, with no toast from this method.
        if (EmojiUtil.containsEmoji(nicknameTx)) {
            return;
        }
        if (TextUtils.isEmpty(nicknameTx)) {
            MyToast.error("昵称设置不能为空");
            return;
        }
        // Counts Java chars after trimming, so 10 letters pass and 11 fail; a character outside
        // the BMP counts as two.
        if (nicknameTx.length() > 10) {
            MyToast.error("昵称最多只能设置10字符");
            return;
        }
        // Only the nickname position is filled; the other arguments are 0 and empty strings,
        // whereas UpdateSignActivity fills the fourth position instead.
        ApiHelper.getApi().upLoadAccountInfo(user.getuId(), nicknameTx, 0, "", "")
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        // The local copy changes only after the server accepts, then update
                        // persists it keyed by getId().
                        user.setNickName(nicknameTx);
                        user.update(user.getId());
                        MyToast.success("您的昵称已提交审核，请耐心等待");
                        ActivityUtils.finishActivity(baseActivity);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mInputHelper.removeViews();
    }
}
