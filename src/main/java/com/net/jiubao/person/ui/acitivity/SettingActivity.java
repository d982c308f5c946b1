/*
 * Shows the settings screen: initViews titles the toolbar and prints the app version with a
 * leading V, and one click handler, wired by the generated binding, dispatches on the clicked
 * view's id. Protocol, feedback and contact entries hand off to helper utilities or the in-app web
 * page; the privacy entry picks a bundled asset page when offline and a remote page otherwise.
 * Logging out asks for confirmation first, then tries a server logout when online with a stored
 * user, and reaches gotoLogin on success, on error or without the request.
 */
package com.net.jiubao.person.ui.acitivity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.library.rxhttp.utils.NetUtils;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.ComDialog;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.utils.ComWebUtils;
import com.net.jiubao.chat.utils.CustomerServiceUtils;
import com.net.jiubao.live.ui.utils.LiveUtils;
import com.net.jiubao.login.bean.LoginOutEntity;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.LoginUtils;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.main.ui.activity.BaseApplication;

/**
 * 设置
 */

public class SettingActivity extends BaseActionBarActivity {


    @BindView(R.id.tv_memory_size)
    TextView tvMemorySize;
    @BindView(R.id.version)
    TextView version;

    @Override
    public void initViews() {
        setToolbarTitleTv("设置");
        // Example: a version name of 2.3.1 displays as V2.3.1.
        version.setText("V" + AppUtils.getAppVersionName());
    }

    @OnClick({R.id.version_layout, R.id.setting_logout, R.id.clear_memory, R.id.feedback_layout, R.id.contact_us, R.id.protocol_layout,R.id.privacy_layout})
    void click(View view) {
        // Ids without a case here, such as version_layout, pass through the switch with no action.
        switch (view.getId()) {
            case R.id.protocol_layout:
                LoginUtils.protocol(this);
                break;
            case R.id.privacy_layout:
                String url;
                // Offline, the page comes from the app's bundled assets so it can still open;
                // online, the remote page is loaded instead.
                if (!NetworkUtils.isConnected()) {
                    url = "file:///android_asset/privacy.html";
                } else {
                    url = "https://www.shop.example/webview/app/shop/agreement?active=2";
                }
                ComWebUtils.goToComWeb(baseActivity, url);
                break;
            case R.id.setting_logout:
                loginOut();
                break;
            case R.id.clear_memory:
                clearMemory();
                break;
            case R.id.feedback_layout:
                CustomerServiceUtils.chat(this);
                break;
            case R.id.contact_us:
                ComWebUtils.goToComWeb(baseActivity, "https://www.shop.example/mod/static/contactUsNew.html");
                break;
        }
    }


    /**
     * 清理缓存
     */
    private void clearMemory() {
        // No cache is deleted in this method; setting the static flag on BaseApplication is the
        // only state change before the success toast is shown.
        BaseApplication.WEBVIEW_CLEAR_CACHE = true;
        MyToast.success("清除完成");
    }

    /**
     * 退出登录
     */
    private void loginOut() {
        new ComDialog(baseActivity, "温馨提示", "", "确定", "您确定要退出示例应用吗？",
                new ComListener.LeftClickListener() {
                    @Override
                    public void onClick(int type) {
                        // Only callback type 2 proceeds to logout; any other type skips it, yet
                        // the floating video is removed for every type.
                        if (type == 2) {
                            UserInfoBean userInfo = UserUtils.getUserInfo();
                            // Without a network or without a stored user, the server call is
                            // skipped and the local logout runs directly.
                            if (NetUtils.isNetworkConnected() && userInfo != null) {
                                // The response is passed through JsonResultFilter before reaching
                                // the observer, and loadingDialog is handed to the scheduler
                                // transformer for the duration of the request.
                                RxHttpUtils.createApi(ApiService.class)
                                        .loginOut()
                                        .map(new JsonResultFilter<>())
                                        .compose(Transformer.switchSchedulers(loadingDialog))
                                        .subscribe(new CommonObserver<LoginOutEntity>() {
                                            @Override
                                            protected void onSuccess(LoginOutEntity entity) {
                                                gotoLogin();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // The local logout still runs after a failed
                                                // request, so a network or server error does not
                                                // stop the user from leaving the account.
                                                super.onError(e);
                                                gotoLogin();
                                            }
                                        });
                            } else {
                                gotoLogin();
                            }
                        }
                        LiveUtils.removeFloatingVideo(baseActivity);
                    }
                }).show();

    }

    private void gotoLogin() {
        // Every logout path in this class ends here, passing true unchanged to
        // LoginUtils.loginOut.
        LoginUtils.loginOut(baseActivity, true);
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_person_set;
    }
}
