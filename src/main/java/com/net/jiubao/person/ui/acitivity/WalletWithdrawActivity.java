/*
 * Shows the wallet balance, lets the user pick one amount from a fixed grid and asks the server to
 * pay it out to a bound WeChat account. The wallet bean comes from the intent extra "bean", and
 * its openId decides which bind views setWxInfo shows. A withdraw tap sends the selected amount,
 * openId and nickname, and the reply's type picks a dialog, a toast or a view refresh. Binding
 * sends a WeChat auth request from wxBind; the result comes back as a WX_LOGIN_SUCCEE event, and
 * onWXResultCallBack posts it to bindwx and updates the bean on success. Event bus registration in
 * initViews is paired with unregistration in onDestroy.
 */
package com.net.jiubao.person.ui.acitivity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.TextInputHelper;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.utils.PermissionRequestUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.live.bean.LiveTypeMsgBean;
import com.net.jiubao.login.utils.LoginUtils;
import com.net.jiubao.person.bean.WalletBean;
import com.net.jiubao.person.bean.WithdrawBean;
import com.net.jiubao.person.utils.WalletDialog;
import com.net.jiubao.person.utils.WalletOkDialog;
import com.net.jiubao.shop.utils.ComRecycleViewDivider;
import com.net.jiubao.wxapi.WXUserInfo;
import com.ruffian.library.widget.RTextView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletWithdrawActivity extends BaseActionBarActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.total_money)
    TextView total_money;
    @BindView(R.id.not_bind)
    TextView notBind;
    @BindView(R.id.bind_success)
    TextView bindSuccess;
    @BindView(R.id.withdraw)
    RTextView withdraw;
    @BindView(R.id.bind_name)
    TextView bindName;
    @BindView(R.id.bind)
    TextView bind;
    /**
     * Draws each entry of data as a bordered cell and reports taps on the cell's item child view.
     */
    private BaseQuickAdapter<WithdrawBean, BaseViewHolder> adapter;
    /**
     * Holds the nine withdraw options; initListData preselects the first, and setSelete keeps
     * exactly one entry selected after that.
     */
    List<WithdrawBean> data;
    /**
     * Read from the intent in initViews; applycash and the bind callbacks change its openId and
     * nickname in place, so later requests use the updated values.
     */
    WalletBean walletBean;
    /**
     * Created with the withdraw button and watching the bind text view; onDestroy calls
     * removeViews to release it.
     */
    private TextInputHelper mInputHelper;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_person_wallet_withdraw;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("红包提现");

        // Registering here lets the WX_LOGIN_SUCCEE event from the WeChat auth flow reach
        // onEventMainThread while this screen is alive.
        EventBusUtils.register(this);
        walletBean = (WalletBean) getIntent().getSerializableExtra("bean");
        // When the extra is missing, the balance and bind views keep their layout defaults.
        if (walletBean != null) {
            total_money.setText("" + walletBean.getAmount());
            setWxInfo();
        }
        initListData();

        mInputHelper = new TextInputHelper(this, withdraw);
        mInputHelper.addViews(bind);
    }

    /**
     * 设置微信信息
     */
    private void setWxInfo() {
        // A non-empty openId counts as bound: the openId goes into the bind view and the nickname
        // into bindName, otherwise only the not-bound prompt is shown.
        if (!TextUtils.isEmpty(walletBean.getOpenId())) {
            //提现微信
            notBind.setVisibility(View.GONE);
            bindSuccess.setVisibility(View.VISIBLE);
            bindName.setVisibility(View.VISIBLE);

            bind.setText("" + walletBean.getOpenId());
            bindName.setText("" + walletBean.getNickName());
        } else {
            //可绑定微信
            notBind.setVisibility(View.VISIBLE);
            bindSuccess.setVisibility(View.GONE);
            bindName.setVisibility(View.GONE);
        }
    }

    public void initListData() {
        // Amounts are kept as strings and sent as-is; the "1" entry starts selected so getSelete
        // has a result as soon as the screen opens.
        data = new ArrayList<>();
        data.add(new WithdrawBean("1", true));
        data.add(new WithdrawBean("5", false));
        data.add(new WithdrawBean("10", false));
        data.add(new WithdrawBean("30", false));
        data.add(new WithdrawBean("50", false));
        data.add(new WithdrawBean("100", false));
        data.add(new WithdrawBean("500", false));
        data.add(new WithdrawBean("1000", false));
        data.add(new WithdrawBean("5000", false));

        adapter = new BaseQuickAdapter<WithdrawBean, BaseViewHolder>(R.layout.item_withdraw, data) {
            @Override
            protected void convert(BaseViewHolder helper, WithdrawBean item) {
                RTextView textView = helper.getView(R.id.title);
                // For example, "5" is shown as "5元".
                textView.setText(item.getMoney() + "元");
                if (item.isSelect()) {
                    // A selected cell gets a theme-coloured border and text; every other cell is
                    // redrawn grey, so a recycled view never keeps an old highlight.
                    textView.getHelper().setBorderColorNormal(ResUtils.getColor(R.color.theme_color));
                    textView.setTextColor(ResUtils.getColor(R.color.theme_color));
                } else {
                    textView.getHelper().setBorderColorNormal(ResUtils.getColor(R.color.line_gap_c3c3c3));
                    textView.setTextColor(ResUtils.getColor(R.color.com_txt_color));

                }

                // Registering the child click on R.id.item is what routes taps to onItemChildClick
                // below.
                helper.addOnClickListener(R.id.item);
            }
        };
        // Three columns turn the nine amounts into three rows; vertical scrolling is turned off so
        // the grid never scrolls on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(baseActivity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new ComRecycleViewDivider(baseActivity, 0, 60, getResources().getColor(R.color.white), 3));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item:
                        // The id check lets only taps on the item view change the selection.
                        setSelete(position);
                        break;
                }

            }
        });
    }

    /**
     * 取消原选中项，选中指定位置
     */
    public void setSelete(int pos) {
        // Stops at the first selected entry, because only one can be selected. For example,
        // tapping position 4 while "1" is selected clears index 0 and selects index 4. Tapping the
        // selected cell clears it and sets it again.
        for (int j = 0; j < data.size(); j++) {
            if (data.get(j).isSelect()) {
                data.get(j).setSelect(false);
                break;
            }
        }
        data.get(pos).setSelect(true);
        // Both the old and the new cell change, so the whole grid is redrawn.
        adapter.notifyDataSetChanged();
    }

    /**
     * 返回当前选中项，没有则返回 null
     */
    public WithdrawBean getSelete() {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                return data.get(i);
            }
        }
        return null;
    }

    /**
     * 申请提现
     */
    @OnClick(R.id.withdraw)
    void applycash(View withdraw) {
        // The local bind state is checked first, so an unbound user never causes a network call.
        if (TextUtils.isEmpty(walletBean.getOpenId())) {
            MyToast.error("请先绑定要提现的微信");
            return;
        }
        String name = "";
        if (!TextUtils.isEmpty(walletBean.getNickName())) {
            name = walletBean.getNickName();
        }
        // Sends the selected amount, such as "10", and an empty nickname when none is known;
        // switchSchedulers shows loadingDialog while the request runs.
        RxHttpUtils.createApi(ApiService.class).applycash("" + getSelete().getMoney(), walletBean.getOpenId(), name + "")
                .map(new JsonResultFilter<LiveTypeMsgBean>())
                .compose(Transformer.switchSchedulers(loadingDialog)).subscribe(new CommonObserver<LiveTypeMsgBean>() {
            @Override
            protected void onSuccess(LiveTypeMsgBean bean) {
                // The type code picks one of six replies from 0 to 5; any other value is ignored
                // with no feedback.
                if (bean.getType() == 0) {//成功
                    // After a successful withdrawal, the dialog's button closes this screen.
                    new WalletOkDialog(baseActivity, new ComListener.LeftClickListener() {
                        @Override
                        public void onClick(int cancel) {
                            ActivityUtils.finishActivity(baseActivity);
                        }
                    }).show();

                } else if (bean.getType() == 1) {//绑定微信

                    // Type 1 means the server wants a binding first, so the dialog button starts
                    // the same flow as tapping wx_layout.
                    new WalletDialog(baseActivity, R.mipmap.wallet_weixin_icon, "绑定微信之后，就能立即提现", "绑定微信", R.color.theme_color, new ComListener.LeftClickListener() {
                        @Override
                        public void onClick(int cancel) {
                            wxBind();
                        }
                    }).show();

                } else if (bean.getType() == 2) {//提示异常
                    MyToast.error("" + bean.getMsg());
                } else if (bean.getType() == 3) {//微信被绑定
                    // Type 3 clears the local binding and redraws, so the not-bound prompt shows
                    // and the user can bind another account.
                    walletBean.setOpenId("");
                    walletBean.setNickName("");
                    MyToast.error("该微信已经被绑定过了");
                    setWxInfo();
                } else if (bean.getType() == 4) {//签到
                    new WalletDialog(baseActivity, R.mipmap.wallet_qiandao, "连续签到三天，就可以得到提现<font color='#DC2525'>5元</font>的资格", "去签到", R.color.color_FBA637, new ComListener.LeftClickListener() {
                        @Override
                        public void onClick(int cancel) {
                            // Type 4 sends the user to the sign-in screen.
                            ActivityUtils.startActivity(SignInActivity.class);
                        }
                    }).show();

                } else if (bean.getType() == 5) {//等待
                    new WalletDialog(baseActivity, R.mipmap.wallet_wait_icon, "您有一笔提现正在进行中", "知道了", R.color.color_FBA637, new ComListener.LeftClickListener() {
                        @Override
                        public void onClick(int cancel) {
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * 绑定微信
     */
    @OnClick(R.id.wx_layout)
    void wxLayout(View wxLayout) {
        // Tapping the WeChat row does nothing once an openId is present.
        if (TextUtils.isEmpty(walletBean.getOpenId())) {
            wxBind();
        }
    }


    public void wxBind() {
        // When offline, it shows the network error and requests no permission.
        if (NetworkUtils.isConnected()) {
            // WeChat is only contacted after the phone-state permission is granted; no denial
            // callback is given here.
            PermissionRequestUtils.requestReadPhoneState(baseActivity, new PermissionRequestUtils.CallBack() {
                @Override
                public void onGranted(List<String> grantedList) {
                    //注册到微信
                    setWxApi(WXAPIFactory.createWXAPI(baseActivity, "YOUR_WX_APP_ID", true));
                    getWxApi().registerApp("YOUR_WX_APP_ID");
                    if (!getWxApi().isWXAppInstalled()) {
                        MyToast.error("请先安装微信应用");
                    } else {
                        //发送的是授权请求
                        SendAuth.Req req = new SendAuth.Req();
                        // The snsapi_userinfo scope asks WeChat for the user's profile, and the
                        // state string is sent back with the auth response.
                        req.scope = "snsapi_userinfo";
                        req.state = "jiubao_wx_login";
                        getWxApi().sendReq(req);
                    }
                }
            });
        } else {
            LoginUtils.showNetWordError();
        }
    }

    /**
     * Stays null until wxBind's permission callback has run at least once.
     */
    protected IWXAPI wxApi;

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public void setWxApi(IWXAPI wxApi) {
        this.wxApi = wxApi;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams events) {
        // Only WX_LOGIN_SUCCEE is handled; its parameter is cast to WXUserInfo, so the sender must
        // attach that type.
        switch (events.getTag()) {
            case WX_LOGIN_SUCCEE:
                onWXResultCallBack((WXUserInfo) events.getPrepareParam());
                break;

            default:
                break;
        }
    }

    /**
     * 绑定微信
     */
    protected void onWXResultCallBack(WXUserInfo wxuserinfo) {
        RxHttpUtils.createApi(ApiService.class).bindwx("" + wxuserinfo.getOpenid(), "" + wxuserinfo.getNickname())
                .map(new JsonResultFilter<LiveTypeMsgBean>())
                .compose(Transformer.switchSchedulers(loadingDialog)).subscribe(new CommonObserver<LiveTypeMsgBean>() {
            @Override
            protected void onSuccess(LiveTypeMsgBean bean) {
                // On type 0 the new openId and nickname are copied into walletBean so that
                // applycash sends them; the views are then redrawn.
                if (bean.getType() == 0) {
                    if (walletBean != null) {
                        walletBean.setOpenId(wxuserinfo.getOpenid());
                        walletBean.setNickName(wxuserinfo.getNickname());
                    }
                    setWxInfo();
                } else {
                    // Any other type shows the server's message and leaves the current binding as
                    // it is.
                    MyToast.info("" + bean.getMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this screen after it is destroyed.
        EventBusUtils.unregister(this);
        mInputHelper.removeViews();
    }

}
