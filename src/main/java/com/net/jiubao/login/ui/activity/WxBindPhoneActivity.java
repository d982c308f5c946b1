/*
 * Collects a phone number to bind. The integer "type" from the intent decides whether the number
 * is bound together with openid and access_token (1) or to the logged-in user (2). next checks the
 * number and the network and asks for the read-phone-state permission, and only then does
 * checkphone route by type. For type 2 the server is first asked whether the number may be used.
 * Once a code has been sent, LoginUtils.goToSmsCode opens the code screen with the number, type
 * and credentials. The jump-over button instead registers with the credentials and no phone.
 */
package com.net.jiubao.login.ui.activity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.ClearEditText;
import com.net.jiubao.base.ui.view.TextInputPhoneHelper;
import com.net.jiubao.base.utils.PermissionRequestUtils;
import com.net.jiubao.base.utils.TencentGDTAction;
import com.net.jiubao.login.bean.BindPhoneBean;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.LoginUtils;
import com.ruffian.library.widget.RTextView;

import java.util.List;

public class WxBindPhoneActivity extends BaseActionBarActivity {
    @BindView(R.id.login_sms_input_number)
    ClearEditText smsTelephoneEt;
    @BindView(R.id.next)
    RTextView next;
    @BindView(R.id.wx_action_bar)
    RelativeLayout wx_action_bar;
    @BindView(R.id.jump_over)
    RelativeLayout jump_over;
    @BindView(R.id.new_layout)
    LinearLayout new_layout;
    private TextInputPhoneHelper mInputHelper;
    /**
     * Read in initViews. 2 shows the normal toolbar and hides jump-over, and any other value shows
     * the alternate bar together with jump-over.
     */
    public int codeType = 0;
    private String openid, access_token;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_wx_bind_phone;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("绑定手机号");
        ButterKnife.bind(this);
        codeType = getIntent().getIntExtra("type", 0);
        openid = getIntent().getStringExtra("openid");
        access_token = getIntent().getStringExtra("access_token");
        if (codeType == 2) {
            wx_action_bar.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the jump-over area's space in the layout.
            jump_over.setVisibility(View.INVISIBLE);
            getToolbar().setVisibility(View.VISIBLE);
            toolbarLine.setVisibility(View.VISIBLE);
        } else {
            wx_action_bar.setVisibility(View.VISIBLE);
            jump_over.setVisibility(View.VISIBLE);
            getToolbar().setVisibility(View.GONE);
            toolbarLine.setVisibility(View.GONE);
        }
        mInputHelper = new TextInputPhoneHelper(this, next);
        mInputHelper.addViews(smsTelephoneEt);
        setHint();
    }

    public void setHint() {
        SpannableString s = new SpannableString(getResources().getString(R.string.login_please_input_telephone_2));
        // Size 15 in dp, since the second argument is true, applied over the whole hint, so the
        // hint keeps that size whatever the field's text size is.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(15, true);
        s.setSpan(absoluteSizeSpan, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString spannedString = new SpannedString(s);
        smsTelephoneEt.setHint(spannedString);
    }

    @OnClick(R.id.next)
    public void next(View view) {
        String phone = smsTelephoneEt.getText().toString();
        // The raw text goes through LoginUtils.getPhone before the format check.
        phone = LoginUtils.getPhone(phone);
        if (LoginUtils.checkMobil(phone)) {
            if (!NetworkUtils.isConnected()) {
                LoginUtils.showNetWordError();
                return;
            }
            PermissionRequestUtils.requestReadPhoneState(baseActivity, new PermissionRequestUtils.CallBack() {
                @Override
                public void onGranted(List<String> permissions) {
                    checkphone();
                    TencentGDTAction.startApp();
                }
            });
        } else LoginUtils.showMobilError();
    }

    public void checkphone() {
        // Reads the field again instead of taking the checked value, and runs the same getPhone
        // step on it.
        final String phone = smsTelephoneEt.getText().toString();
        final String phones = LoginUtils.getPhone(phone);
        if (codeType == 1) {
            smsCode(phones, openid, access_token);
        } else if (codeType == 2) {
            personPhone(phones);
        }
    }

    public void personPhone(final String phonenumber) {
        RxHttpUtils.createApi(ApiService.class).checkphone(phonenumber).map(new JsonResultFilter<BindPhoneBean>())
                .compose(Transformer.<BindPhoneBean>switchSchedulers(loadingDialog)).subscribe(new CommonObserver<BindPhoneBean>() {
            @Override
            protected void onSuccess(BindPhoneBean bean) {
                // Type 0 means the number may be used, and a code is sent with empty credentials.
                // Type 1 shows the server's message, and any other type does nothing.
                if (bean.getType() == 0) {
                    smsCode(phonenumber, "", "");
                } else if (bean.getType() == 1) MyToast.info("" + bean.getMsg());
            }
        });
    }

    public void smsCode(final String phone, final String openid, final String access_token) {
        // Always asks for SMS type 1 here, and the code screen opens only after the server accepts
        // the send.
        RxHttpUtils.createApi(ApiService.class).getPhoneCode(phone, 1).compose(Transformer.<Object>switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        LoginUtils.goToSmsCode(baseActivity, phone, codeType, openid, access_token);
                    }
                });
    }

    @OnClick({R.id.back, R.id.jump_over})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.jump_over:
                jumpOver();
                break;
        }
    }

    /**
     * Calls the same endpoint as the code screen's binding, but with the flag "1" and empty phone
     * and code. It then stores access_token on the returned user before finishing login.
     */
    public void jumpOver() {
        RxHttpUtils.createApi(ApiService.class).wxloginreg(openid, access_token, "1", "", "")
                .map(new JsonResultFilter<UserInfoBean>()).compose(Transformer.<UserInfoBean>switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean bean) {
                        bean.setAccess_token(access_token);
                        LoginUtils.loginSuccess(baseActivity, bean);
                    }
                });
    }


    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{R.id.login_sms_input_number};
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the input helper's hold on the phone field after the base teardown.
        mInputHelper.removeViews();
    }
}
