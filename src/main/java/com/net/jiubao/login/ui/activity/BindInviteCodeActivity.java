/*
 * Screen where a user who is signing in enters an invite code, with its behaviour chosen by the
 * LoginTypeEnum passed in the "enum" extra. initViews reads the user bean and that type from the
 * Intent, so both must be present before any click is handled. The finish button sends the code
 * through bindInviteCode for WX_TYPE and QQ_TYPE, or repeats smsLogin for SMS_TYPE. On success it
 * hands a user bean to LoginUtils.loginSuccess. The toolbar menu item takes the same branches,
 * with the social types skipping the server call.
 */
package com.net.jiubao.login.ui.activity;

import android.view.MenuItem;

import butterknife.BindView;
import butterknife.OnClick;

import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.enumstate.LoginTypeEnum;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.ClearEditText;
import com.net.jiubao.base.utils.TencentGDTAction;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.AllCapTransformationMethod;
import com.net.jiubao.login.utils.LoginUtils;

public class BindInviteCodeActivity extends BaseActionBarActivity {

    @BindView(R.id.input_invite_code)
    ClearEditText inviteCodeCet;

    UserInfoBean userInfoBean;

    LoginTypeEnum type;


    @Override
    protected int setContentViewId() {
        return R.layout.activity_login_bind_invite_code;
    }

    @Override
    public void initViews() {
        // The bean arrives through the Intent as a Serializable; for social logins this same
        // object is later passed to loginSuccess.
        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra("bean");
        type = (LoginTypeEnum) getIntent().getSerializableExtra("enum");
        setToolbarTitleTv("填写邀请码");
        // Shows typed letters in capitals; a transformation method changes only the display, so
        // getText still returns what was typed.
        inviteCodeCet.setTransformationMethod(new AllCapTransformationMethod());

    }

    @OnClick(R.id.input_invite_code_finish)
    protected void gotoBindFinish() {

        // Any LoginTypeEnum constant not listed here matches no case and nothing happens.
        switch (type){
            case WX_TYPE:
            case QQ_TYPE:
                // Only the code text is sent and the success value is ignored: the bean from the
                // Intent is what gets logged in, with staStep reset to 0.
                ApiHelper.getApi().bindInviteCode(inviteCodeCet.getText().toString())
                        .compose(Transformer.switchSchedulers(loadingDialog))
                        .subscribe(new CommonObserver<Object>() {
                            @Override
                            protected void onSuccess(Object o) {
                                userInfoBean.setStaStep(0);
                                LoginUtils.loginSuccess(baseActivity, userInfoBean);
                            }
                        });
                break;
            case SMS_TYPE:

                // Repeats the SMS login with the bean's phone number, an empty second argument,
                // "2" and the code. JsonResultFilter maps the response to a new UserInfoBean,
                // which replaces the Intent bean for the register call and loginSuccess.
                ApiHelper.getApi().smsLogin(userInfoBean.getPhoneNo(),"","2",inviteCodeCet.getText().toString())
                        .map(new JsonResultFilter<>())
                        .compose(Transformer.switchSchedulers(loadingDialog))
                        .subscribe(new CommonObserver<UserInfoBean>() {
                            @Override
                            protected void onSuccess(UserInfoBean bean) {
                                TencentGDTAction.register(bean.getuId(),bean.getPhoneNo());
                                bean.setStaStep(0);
                                LoginUtils.loginSuccess(baseActivity,bean);
                            }
                        });
                break;
        }
    }

    @Override
    protected int getMenuLayoutId() {
        return R.menu.toolbar_menu;
    }

    @Override
    public boolean callbackOnMenuAction(MenuItem item) {
        switch (item.getItemId()) {
            // Toolbar action: the social types log in at once with the unchanged Intent bean and
            // no server call, while SMS still calls smsLogin with whatever is in the field, which
            // may be empty.
            case R.id.menu_title:
                switch (type){
                    case WX_TYPE:
                    case QQ_TYPE:
                        LoginUtils.loginSuccess(baseActivity, userInfoBean);
                        break;

                    case SMS_TYPE:
                        ApiHelper.getApi().smsLogin(userInfoBean.getPhoneNo(),"","2",inviteCodeCet.getText().toString())
                                .map(new JsonResultFilter<>())
                                .compose(Transformer.switchSchedulers(loadingDialog))
                                .subscribe(new CommonObserver<UserInfoBean>() {
                                    @Override
                                    protected void onSuccess(UserInfoBean bean) {
                                        TencentGDTAction.register(bean.getuId(),bean.getPhoneNo());
                                        LoginUtils.loginSuccess(baseActivity,bean);
                                    }
                                });
                        break;
                }

                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

}
