/*
 * Shows the user's wallet totals and leads to the details and withdrawal screens. getData calls
 * getusermoneyinfo on every onResume and on pull to refresh. It writes the amount, income and
 * expenditure into the text views and keeps the result in walletBean. withdraw first requires a
 * bound phone number, then uses walletBean only as proof that a load succeeded: it fetches the
 * wallet again and hands the fresh result to WalletWithdrawActivity.
 */
package com.net.jiubao.person.ui.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.view.BindPhoneDialog;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.LoginUtils;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.person.bean.WalletBean;
import com.ruffian.library.widget.RTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class WalletActivity extends BaseActivity {
    @BindView(R.id.income)
    TextView income;
    @BindView(R.id.expenditure)
    TextView expenditure;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.withdraw)
    RTextView withdraw;

    /**
     * Null until the first successful getData; withdraw refuses to continue while it is null.
     */
    WalletBean walletBean;

    @Override
    protected void onCreate(Bundle paramBundle) {
        // Set before super.onCreate so the base activity sees it; the status bar is then set up
        // below with light font colors.
        standardImmersionBar = false;
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_person_wallet);
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this)
                //针对魅族有色背景，状态栏字体是否可更改
                .flymeOSStatusBarFontColor(R.color.theme_font_white_color)
                // ,默认状态是：状态栏字体是黑色的
                .statusBarDarkFont(false, 0f);
        mImmersionBar.init();

        initViews();

    }

    @Override
    public void initViews() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // Only pull to refresh is used, because the screen shows a single wallet record.
        refreshLayout.setEnableLoadMore(false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first one after onCreate, so the
        // totals are fetched again each time.
        getData();
    }

    private void getData(){
        RxHttpUtils.createApi(ApiService.class)
                .getusermoneyinfo()
                .map(new JsonResultFilter<WalletBean>())
                .compose(Transformer.<WalletBean>switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<WalletBean>() {
                    @Override
                    protected void onSuccess(WalletBean walletBean) {
                        WalletActivity.this.walletBean = walletBean;
                        // Concatenating with "" turns each value into text whatever its type; a
                        // null object would show as "null".
                        total.setText(""+walletBean.getAmount());
                        income.setText(""+walletBean.getIncomeAmount());
                        expenditure.setText(""+walletBean.getExpenditureAmount());
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // On error the old totals and walletBean are kept, and the refresh
                        // indicator is stopped.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @OnClick(R.id.back_layout)
    void back(View view){
        ActivityUtils.finishActivity(this);
    }

    @OnClick(R.id.detals)
    void detals(View view){
        ActivityUtils.startActivity(WalletDetailsActivity.class);
    }
    @OnClick(R.id.withdraw)
    void withdraw(View view){
        UserInfoBean userInfo = UserUtils.getUserInfo();
        // If the user info is missing, this check is skipped and the walletBean test runs; only a
        // user with an empty phone number is sent to bind one.
        if(userInfo!=null&&TextUtils.isEmpty(userInfo.getPhoneNo())){
            new BindPhoneDialog(baseActivity, "绑定手机，立即提现", "去绑定", new ComListener.LeftClickListener() {
                @Override
                public void onClick(int click) {
                    LoginUtils.goToBindPhone(baseActivity,2,userInfo.getOpenId(),userInfo.getAccess_token());
                }
            }).show();
            return;
        }
        if(walletBean!=null){
            // The parameter shadows walletBean, so the fresh response, not the stored field, goes
            // to WalletWithdrawActivity as the "bean" extra, and the field is not updated here.
            RxHttpUtils.createApi(ApiService.class)
                    .getusermoneyinfo()
                    .map(new JsonResultFilter<WalletBean>())
                    .compose(Transformer.<WalletBean>switchSchedulers(loadingDialog))
                    .subscribe(new CommonObserver<WalletBean>() {
                        @Override
                        protected void onSuccess(WalletBean walletBean) {
                            Intent intent = new Intent(baseActivity,WalletWithdrawActivity.class);
                            intent.putExtra("bean",walletBean);
                            ActivityUtils.startActivity(intent);
                        }
                    });

        }else{
            // Reached when no load has succeeded yet; the message asks the user to pull down and
            // refresh.
            MyToast.error("数据异常,请下拉重新刷新");
        }
    }
}
