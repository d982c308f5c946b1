/*
 * Shows the feedback form for users who cannot log in: a phone field, a description field with a
 * live character count, and a commit button. TextInputHelper links the commit button to both
 * fields and is detached in onDestroy. commit checks the phone number, then checks that the
 * description is not empty. It then sends both values through loginerrorinfo. On success it shows
 * a toast and closes the screen.
 */
package com.net.jiubao.login.ui.activity;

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
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.ClearEditText;
import com.net.jiubao.base.ui.view.TextInputHelper;
import com.net.jiubao.login.utils.LoginUtils;
import com.ruffian.library.widget.RTextView;

public class LoginFeedbackActivity extends BaseActionBarActivity {


    @BindView(R.id.commit)
    RTextView commit;

    @BindView(R.id.phone)
    ClearEditText phone;

    @BindView(R.id.count)
    TextView count;


    @BindView(R.id.desc)
    ClearEditText desc;


    private TextInputHelper mInputHelper;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_login_feedback;
    }

    @Override
    public void initViews() {

        setToolbarTitleTv("问题反馈");


        desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The counter updates only while the length is 200 or less. Above that it keeps
                // its last value; for example, typing a 201st character leaves it at 200.
                if (s.toString().length() <= 200) {
                    LoginFeedbackActivity.this.count.setText(s.toString().length() + "");

                }
            }
        });

        mInputHelper = new TextInputHelper(this, commit);
        mInputHelper.addViews(phone, desc);
    }

    @OnClick(R.id.commit)
    public void commit() {

        // The raw field text is validated as typed. Unlike LoginActivity, no getPhone
        // normalisation is applied.
        if (!LoginUtils.checkMobil(phone.getText().toString())) {
            LoginUtils.showMobilError();
            return;
        }
        if (TextUtils.isEmpty(desc.getText().toString())) {
            MyToast.error("问题描述不能空");
            return;
        }

        // Only onSuccess is overridden, so failures are left to CommonObserver and the form stays
        // open.
        ApiHelper.getApi().loginerrorinfo(phone.getText().toString(), desc.getText().toString())
                .compose(Transformer.switchSchedulers(loadingDialog)).subscribe(new CommonObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                MyToast.success("反馈提交成功，我们会尽快联系您");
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
