/*
 * Shows a web page in a WebView and runs a shop-opening flow from one button whose action depends
 * on shopGear, taken from the "type" extra. At gear 0 the button opens a StoreDialog and, once the
 * server accepts its input, moves to gear 4 and shows payment; at gear 4 it shows payment
 * directly; at gears 1 to 3 it opens a share poster. Payment choices go through the Handler, and
 * WeChat results arrive as EventBus events, so the activity registers in initViews and unregisters
 * in onDestroy. Each successful step appends a role to the saved user info, updates the gear and
 * button text, and finishes the activity.
 */
package com.net.jiubao.owner.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.pay.MarginPayDialog;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.main.ui.activity.BaseApplication;
import com.net.jiubao.owner.ui.view.StoreDialog;
import com.net.jiubao.shop.bean.PayResult;
import com.net.jiubao.shop.bean.ShareQRCodeBean;
import com.net.jiubao.shop.bean.WXPayEntity;
import com.net.jiubao.shop.utils.OrderPayUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * WebActivity
 */
public class OwnerInviteWebActivity extends BaseActionBarActivity {

    @BindView(R.id.webViewRefreshLayout)
    SmartRefreshLayout webViewRefreshLayout;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;//进度条
    @BindView(R.id.btn)
    RelativeLayout btn;
    @BindView(R.id.btn_txt)
    TextView btn_txt;


    /**
     * Set false after a non-http link is handed to another app, so the next download callback is
     * skipped once; the listener then resets it to true.
     */
    private boolean isDownload = true;
    String url;
    /**
     * Drives both the button label and the click branch; any value outside 0 to 4 makes the button
     * do nothing.
     */
    int shopGear = 0;

    @Override
    public void initViews() {
        EventBusUtils.register(this);
        url = getIntent().getStringExtra("com_web_url");
        shopGear = getIntent().getIntExtra("type", 0);
        setToolbarTitleTv("开启店主之路");
        setBtnTxt();
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webViewRefreshLayout.setEnableLoadMore(false);
        // When the application-wide flag is set, the cache, disk files included, is wiped before
        // the first load.
        if (BaseApplication.WEBVIEW_CLEAR_CACHE) {
            mWebView.clearCache(true);
        }
        // Mixed-content modes exist only from Lollipop; compatibility mode lets an https page load
        // some http resources instead of blocking them all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBlockNetworkImage(false);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The startsWith check passes both http and https; any other scheme is opened by
                // another app and not loaded here, and the link is consumed even when no app
                // handles it and the exception is printed.
                if (!url.startsWith("http")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        isDownload = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                //设置进度条
                if (newProgress == 100) {
                    OwnerInviteWebActivity.this.progressBar.setVisibility(View.GONE);
                    OwnerInviteWebActivity.this.progressBar.setProgress(0);
                } else {
                    OwnerInviteWebActivity.this.progressBar.setVisibility(View.VISIBLE);//开始加载网页
                    OwnerInviteWebActivity.this.progressBar.setProgress(newProgress);//设置到百分比
                }
            }

            public void onReceivedTitle(WebView view, String title) {
            }
        });
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (isDownload) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(url);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(uri);
                startActivity(intent);
            }
            isDownload = true;
        });
        // Ends the refresh animation at once rather than waiting for the reloaded page.
        webViewRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            mWebView.clearCache(true);
            mWebView.reload();
            refreshLayout.finishRefresh();
        });
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_owner_invite_web;
    }



    @Override
    protected void callbackOnClickNavigationAction(final View v) {
        // The toolbar arrow walks back through the page history first and leaves the activity only
        // when there is none.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            onBackPressed();
        }
    }

    @OnClick(R.id.btn)
    public void click(View v) {
        if (shopGear == 0) {
            // The dialog's second callback value is sent as a String; only on success does the
            // flow append role "10", switch to gear 4 and open payment.
            new StoreDialog(this, (ret, p2, p3) -> {
                ApiHelper.getApi().getshopkeeper((String) p2).map(new JsonResultFilter<>())
                        .compose(Transformer.switchSchedulers(loadingDialog))
                        .subscribe(new CommonObserver<Object>() {
                            @Override
                            protected void onSuccess(Object bean) {
                                updateUserRole("10");
                                shopGear = 4;
                                payDialog();
                            }
                        });
            }).show();
        } else if (shopGear == 4) {
            payDialog();
        } else if (shopGear == 3 || shopGear == 2 || shopGear == 1) {
            shareDialog();
        }
    }

    private void shareDialog() {
        // Requests a code for the current user with type "3" and passes its poster url to the
        // share screen under the "url" extra.
        ApiHelper.getApi().getappletcode(UserUtils.getUserId(), "3").map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<ShareQRCodeBean>() {
                    @Override
                    protected void onSuccess(ShareQRCodeBean bean) {
                        Intent intent = new Intent(baseActivity, OwnerShareDailogActivity.class);
                        intent.putExtra("url", bean.getPosterurl());
                        ActivityUtils.startActivity(intent);
                    }
                });
    }

    MarginPayDialog payDialog;

    /**
     * The dialog is not cancelable, so it closes only through its callback: 1 and 2 are posted to
     * the Handler, while -1 dismisses it, keeps gear 4 and finishes the activity.
     */
    public void payDialog() {
        payDialog = new MarginPayDialog(this, "", true, 1,
                (which) -> {
                    SPUtils.getInstance().put("pay_type", "1");
                    if (which == 1) {
                        handler.obtainMessage(1).sendToTarget();//支付宝支付
                    } else if (which == 2) {
                        handler.obtainMessage(2).sendToTarget();//微信支付
                    } else if (which == -1) {
                        payDialog.dismiss();
                        shopGear = 4;
                        setBtnTxt();
                        ActivityUtils.finishActivity(this);
                    }
                });
        payDialog.setCancelable(false);
        payDialog.show();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams params) {
        switch (params.getTag()) {
            case WX_PAY:
                // A value of 0 counts as a successful WeChat payment: role "4" is recorded, the
                // gear becomes 3 and the activity closes; anything else only shows an error toast.
                if (params.getIntParam() == 0) {
                    MyToast.success("支付成功");
                    updateUserRole("4");
                    shopGear = 3;
                    setBtnTxt();
                    ActivityUtils.finishActivity(this);
                } else {
                    MyToast.error("支付失败");
                }
                break;
        }
    }

    public void setBtnTxt() {
        if (shopGear == 0 || shopGear == 4) {
            btn_txt.setText("立即开店");
        } else {
            btn_txt.setText("马上邀请");
        }
    }


    @Override
    protected void onDestroy() {
        // Matches the register call in initViews so payment events stop reaching a destroyed
        // activity.
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Appends to the stored comma-joined role string and saves it, so role "1" plus "4" becomes
     * "1,4"; repeating a call adds the role again.
     */
    public void updateUserRole(String role) {
        UserInfoBean infoBean = UserUtils.getUserInfo();
        String r = infoBean.getRole();
        r = r + "," + role;
        infoBean.setRole(r);
        infoBean.save();
    }


    /**
     * Message 3 carries the signed Alipay order string in obj. Returning false lets the Handler's
     * own handleMessage run afterwards, which is empty by default.
     */
    Handler handler = new Handler(message -> {
        switch (message.what) {
            //支付宝支付
            case 1:
                requestAlipayPayService();
                break;
            //微信支付
            case 2:
                requestWxPayService();
                break;
            //处理支付宝支付结果
            case 3:
                doPayResult((String) message.obj);
                break;
        }
        return false;
    });

    /**
     * Only a success status records role "4", sets gear 2 and finishes activities of this class.
     */
    public void doPayResult(String str) {
        OrderPayUtils.aliPay(baseActivity, str, map -> {
            PayResult payResult = new PayResult(map);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为“9000”则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                updateUserRole("4");
                shopGear = 2;
                setBtnTxt();
                ActivityUtils.finishActivity(OwnerInviteWebActivity.class);
                //成功
            }
        });

    }


    public void requestAlipayPayService() {
        // The signed string is reposted to the Handler as message 3 instead of being paid inline.
        RxHttpUtils.createApi(ApiService.class)
                .alipaycommonsign("1")
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String info) {
                        handler.obtainMessage(3, info).sendToTarget();
                    }
                });
    }

    public void requestWxPayService() {
        // Unlike the Alipay request, no loading dialog is shown; the payment outcome is handled in
        // onEventMainThread.
        RxHttpUtils.createApi(ApiService.class)
                .payment("", "1")
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<WXPayEntity>() {
                    @Override
                    protected void onSuccess(WXPayEntity wxPayBean) {
                        OrderPayUtils.wxPay(OwnerInviteWebActivity.this, wxPayBean, "", 4);
                    }
                });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key gets the same history-first handling, and returning true consumes
        // the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
