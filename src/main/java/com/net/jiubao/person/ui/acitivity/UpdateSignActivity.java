/*
 * Lets the user edit a personal signature, stored in the user info's trades field. initViews fills
 * the field, shows its length in the count view, and keeps that count updated as the text changes.
 * ok() checks the trimmed text and sends it to the account-info upload API. On success it stores
 * the text in the cached user record, saves it and closes the screen.
 */
package com.net.jiubao.person.ui.acitivity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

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
import com.net.jiubao.base.utils.EditViewUtils;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.UserUtils;

public class UpdateSignActivity extends BaseActionBarActivity {

    @BindView(R.id.sign)
    ClearEditText sign;
    @BindView(R.id.count)
    TextView count;
    UserInfoBean user;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_person_change_sign;
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.sign};
    }
    @Override
    public void initViews() {
        setToolbarTitleTv("个性签名");
        user = UserUtils.getUserInfo();
        if (user != null) {
            if (!TextUtils.isEmpty(user.getTrades())) {
                sign.setText("" + user.getTrades());
                // setSelection runs only for stored text of at most 20 chars; longer stored text
                // is shown without moving the cursor.
                if (user.getTrades().length() <= 20) {
                    sign.setSelection(user.getTrades().length());
                }
                // Shows the full stored length, even above 20, while the watcher below stops
                // updating past 20.
                count.setText("" + user.getTrades().toString().length());
            }
        }
        sign.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter follows lengths 0 to 20 only; typing a 21st char leaves it showing
                // the last value set, e.g. 20.
                if (editable.toString().length() <= 20) {
                    count.setText("" + editable.toString().length());
                }
            }
        });
        EditViewUtils.hideSoftInput(baseActivity, sign);
    }

    @OnClick(R.id.ok)
    public void ok() {
        String signTx = sign.getText().toString().trim();
        // Emoji text returns silently, as in the nickname screen.
        if (EmojiUtil.containsEmoji(signTx)) {
            return;
        }
        // Text that is empty after trimming, e.g. only spaces, is rejected with an error toast.
        if (TextUtils.isEmpty(signTx)) {
            MyToast.error("个性签名设置不能为空");
            return;
        }
        // The signature goes in the fourth argument and the nickname is left empty, the reverse of
        // UpdateNicknameActivity's call.
        ApiHelper.getApi().upLoadAccountInfo(user.getuId(), "", 0, signTx, "")
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        // The local record changes and is saved by id only after success; the
                        // screen closes with no toast.
                        user.setTrades(signTx);
                        user.update(user.getId());
                        ActivityUtils.finishActivity(baseActivity);
                    }
                });
    }
}
