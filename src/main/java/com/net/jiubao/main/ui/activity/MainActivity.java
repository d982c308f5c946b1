/*
 * Hosts the app's four bottom tabs (home, category, messages, person) inside R.id.container
 * through a FragmentNavigator, and switches among them when the nav bar is clicked, when a
 * SET_MAIN_TAB_INDEX EventBus event arrives, or from the "position" extra it starts with. Every
 * tab change in this class goes through setCurrentTab, which updates the nav bar, shows the
 * fragment, notifies fragments and records currentTabPosition; onResume then resumes the fragment
 * at that position. JPush data arrives two ways: a local broadcast receiver registered in onCreate
 * and unregistered in onDestroy, and the launching intent, read once by handleOpenClick. The back
 * key needs two presses within 2 seconds to end the process.
 */
package com.net.jiubao.main.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.tools.MyToast;
import com.microquation.linkedme.android.LinkedME;
import com.net.jiubao.R;
import com.net.jiubao.base.constants.GlobalConstants;
import com.net.jiubao.base.enumstate.TabIndexEnum;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.view.BaseNavigatorView;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.chat.ui.MsgFragment;
import com.net.jiubao.chat.utils.CustomerServiceUtils;
import com.net.jiubao.home.ui.fragment.BaseMainTabsFragment;
import com.net.jiubao.home.ui.fragment.HomeTabsFragment;
import com.net.jiubao.home.view.HomeNavigatorView;
import com.net.jiubao.login.utils.LoginUtils;
import com.net.jiubao.main.adapter.MainNavigatorFragmentAdapter;
import com.net.jiubao.main.bean.BannerBean;
import com.net.jiubao.main.navigator.FragmentNavigator;
import com.net.jiubao.main.ui.HomePopupView;
import com.net.jiubao.main.utils.LocalBroadcastManager;
import com.net.jiubao.main.utils.MainUtils;
import com.net.jiubao.person.bean.CustserBean;
import com.net.jiubao.person.ui.fragment.PersonTabFragment;
import com.net.jiubao.shop.ui.fragment.CategoryFragment;
import com.net.jiubao.sunbaby.bean.BabyVideoBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主界面
 */
@SuppressLint("ResourceType")
public class MainActivity extends BaseActivity implements BaseNavigatorView.OnBottomNavigatorViewItemClickListener {

    /**
     * Both actions are matched in MessageReceiver: OPENED carries a tapped notification's "extras"
     * string, and RECEIVED triggers a keyword refresh.
     */
    private static final String MESSAGE_OPENED_ACTION = "com.net.jiubao.jpush.NOTIFICATION_OPENED";
    private static final String MESSAGE_RECEIVED_ACTION = "com.net.jiubao.jpush.MESSAGE_RECEIVED";

    @BindView(R.id.bottomNavigatorView)
    HomeNavigatorView bottomNavigatorView;

    @BindView(R.id.activphoto)
    ImageView activphoto;
    @BindView(R.id.home_popup_layout)
    LinearLayout home_popup_layout;

    @BindView(R.id.homepopupcover)
    ImageView homepopupcover;

    @BindView(R.id.homepopupcover_a)
    ImageView homepopupcover_a;

    @BindView(R.id.service)
    ImageView service;

    public BabyVideoBean babyVideoBean;

    /**
     * Indexed by tab position (0 home, 1 category, 2 messages, 3 person); the case numbers in
     * setCurrentTab depend on this order.
     */
    private ArrayList<BaseMainTabsFragment> mFragments;
    private FragmentNavigator mNavigator;
    /**
     * Starts from the "position" extra and is used to index mFragments in onResume, so it must
     * stay within 0..3.
     */
    private int currentTabPosition = 0;//当前页

    /**
     * 再按一次退出
     */
    private static boolean isExit = false;
    /**
     * Created in registerMessageReceiver and unregistered in onDestroy.
     */
    private MessageReceiver mMessageReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs; this activity configures its own bar a few lines below.
        standardImmersionBar = false;
        super.onCreate(savedInstanceState);
        // Registered before any event can target the tabs; the matching unregister is in
        // onDestroy.
        EventBusUtils.register(this);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView because the views are looked up in that layout; until
        // then fields such as service are null.
        ButterKnife.bind(this);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Default is dark status-bar text; status() later reconfigures this same mImmersionBar
        // instance.
        mImmersionBar = ImmersionBar.with(this).flymeOSStatusBarFontColor(R.color.theme_font_black_color).statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
        currentTabPosition = getIntent().getIntExtra("position", 0);
        //创建快捷方式，桌面图标
        MainUtils.createNotification(this);

        //过滤字符等
        MainUtils.getiLlegalKeywords(this);

        // initFragments must run first because initViews uses mNavigator and setCurrentTab indexes
        // mFragments.
        initFragments();
        initViews();

        //首页弹窗
        new HomePopupView(this, activphoto, homepopupcover_a, new ComListener.Listener() {
            @Override
            public void onSuccess(Object in) {
                // The banner is shown on whichever activity is on top at that moment, but only if
                // it is a BaseActivity; in must be a BannerBean or the cast throws
                // ClassCastException.
                if (ActivityUtils.getTopActivity() instanceof BaseActivity) {
                    ((BaseActivity) ActivityUtils.getTopActivity()).homePopupDialog(ActivityUtils.getTopActivity(), (BannerBean) in);
                }

            }

            @Override
            public void onError() {
                // On failure the whole popup layout is hidden, not just the images.
                home_popup_layout.setVisibility(View.GONE);
            }
        });

        //极光推送消息广播
        registerMessageReceiver();  // used for receive msg

        // Runs after the receiver is set up; it handles only the intent that started this
        // activity.
        handleOpenClick();
    }

    @OnClick(R.id.service)
    void click(View view) {
        // Only the service button is bound to this handler.
        switch (view.getId()) {
            case R.id.service:
                //在线客服
                CustomerServiceUtils.chat(baseActivity);
                break;
        }
    }

    public void initFragments() {
        mFragments = new ArrayList<>();
        mFragments.add(HomeTabsFragment.newInstance());
        mFragments.add(CategoryFragment.newInstance());
        mFragments.add(MsgFragment.newInstance(true));
        mFragments.add(PersonTabFragment.newInstance());
        // The navigator places the fragments from this list into R.id.container by position.
        mNavigator = new FragmentNavigator(getSupportFragmentManager(), new MainNavigatorFragmentAdapter(mFragments), R.id.container);
    }

    @Override
    public void initViews() {

        //StatService的start方法是性能监控的入口。
        StatService.start(this);
        // Permissions are requested through BaseActivity each time initViews runs.
        requestPermissionList(this);

        // 设置默认Fragment
        mNavigator.setDefaultPosition(currentTabPosition);

        // Guarded so that a layout without the nav bar does not crash on startup.
        if (bottomNavigatorView != null) {
            bottomNavigatorView.setOnBottomNavigatorViewItemClickListener(this);
        }
        // Passes false so the startup tab gets no doTabClick call, as it would from a real tap.
        setCurrentTab(currentTabPosition, false);
    }

    /**
     * Example: tapping tab 3 while on home selects index 3 in the nav bar, shows fragment 3, calls
     * its doTabClick, pauses the home fragment, logs eventA65, calls tabClick with true, then
     * records 3 as current.
     */
    public void setCurrentTab(int tabIndex, boolean isClick) {
        // Runs on every tab change, including the initial one from initViews.
        MainUtils.bargainClipData(baseActivity);
        bottomNavigatorView.select(tabIndex);
        mNavigator.showFragment(tabIndex);
        // Shown on every switch; only case 1 below hides it again, so leaving the category tab
        // brings it back.
        service.setVisibility(View.VISIBLE);

        if (isClick) {
            mFragments.get(tabIndex).doTabClick(null, null);
        }

        // The home fragment is told to pause whenever another tab is shown, even if home was not
        // the previous tab.
        if (tabIndex != TabIndexEnum.HOME.value()) {
            mFragments.get(TabIndexEnum.HOME.value()).doTabPause(null, null);
        }

        // Only tab 3 passes true to tabClick; any index outside 0..3 matches no case and skips
        // logging and status-bar changes.
        switch (tabIndex) {
            case 0:
                BaiduMobEventUtils.eventA63(baseActivity);
                MainUtils.tabClick(mImmersionBar, false);
                break;
            case 1:
                //类别页面
                MainUtils.tabClick(mImmersionBar, false);
                service.setVisibility(View.GONE);
                break;
            case 2:
                BaiduMobEventUtils.eventA64(baseActivity);
                MainUtils.tabClick(mImmersionBar, false);
                break;
            case 3:
                BaiduMobEventUtils.eventA65(baseActivity);
                MainUtils.tabClick(mImmersionBar, true);
                break;
        }
        // Recorded last, so the code above still sees the previous position in currentTabPosition.
        currentTabPosition = tabIndex;
    }

    @Override
    public void onBottomNavigatorViewItemClick(int position, View icon) {
        // Nav-bar taps count as clicks and trigger the fragment's doTabClick.
        setCurrentTab(position, true);
    }

    /**
     * true gives white status-bar text with dark font off; false gives black text with 0.1 as the
     * alpha argument; each call re-inits the shared bar.
     */
    public void status(boolean isDartDont) {
        if (isDartDont) {
            mImmersionBar.flymeOSStatusBarFontColor(R.color.theme_font_white_color).statusBarDarkFont(false, 0f).init();
        } else {
            mImmersionBar.flymeOSStatusBarFontColor(R.color.theme_font_black_color).statusBarDarkFont(true, 0.1f).init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // IM login and the service-message fetch repeat on every resume, but only while logged in.
        if (LoginUtils.isLogin(this)) {
            //登录极光IM
            MainUtils.loginIM(this);
            //获取客户接待公告、及消息数量等
            MainUtils.serviceWaiterMsg(this);
        }

        //接受最新的linkedme链接参数
        LinkedME.getInstance().setImmediate(true);

        // currentTabPosition holds the last tab set by setCurrentTab, so only the visible fragment
        // is resumed.
        if (mFragments != null) {
            mFragments.get(currentTabPosition).doTabResume(null, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams event) {
        switch (event.getTag()) {
            case SET_MAIN_TAB_INDEX:
                // Tab changes driven by events are treated as clicks, just like nav-bar taps.
                setCurrentTab(event.getIntParam(), true);
                break;
            case LINE_SERVER:
                // The object parameter must be a CustserBean; the helper uses it together with the
                // service button.
                CustserBean custserBean = (CustserBean) event.getObjParam();
                CustomerServiceUtils.header(baseActivity,custserBean,service);
                break;
            case NEW_MESSAGE:
                // Recomputes the message badge from the global counters.
                if (ObjectUtils.isNotEmpty(bottomNavigatorView)) {
                    newMsgBadge(bottomNavigatorView.msg_badge);
                }else{
                    bottomNavigatorView.msg_badge.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    /**
     * Shown when either the system or the chat count is above zero, and hidden only when both are
     * zero or less. Example: system 0 and chat 2 shows it; 0 and 0 hides it.
     */
    public void newMsgBadge(TextView msg_badge) {
        if (GlobalConstants.SYSTEM_MESSAGE_COUNT > 0) {
            msg_badge.setVisibility(View.VISIBLE);
        } else if (GlobalConstants.CHAT_MESSAGE_COUNT > 0) {
            msg_badge.setVisibility(View.VISIBLE);
        } else {
            msg_badge.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    //关闭首页弹窗
    @OnClick({R.id.close})
    void close(View view) {
        // Hides the whole popup layout, the same result as onError in the popup callback.
        switch (view.getId()) {
            case R.id.close:
                home_popup_layout.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver added in registerMessageReceiver, then drops the EventBus
        // subscription.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        EventBusUtils.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so super never sees it; exit() decides whether to
        // quit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 重置退出标记
     */
    Handler handler = new Handler() {
        // Runs 2000 ms after the first back press and clears isExit, so a later press starts over.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * The first press sets isExit, shows a toast and schedules the reset. A second press within 2
     * seconds finishes this activity, then all activities, then ends the process with
     * System.exit(0). isExit is static, so every instance shares it.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            MyToast.info("再按一次退出");
            handler.sendEmptyMessageDelayed(0, 2000);
        } else {
            ActivityUtils.finishActivity(this);
            ActivityUtils.finishAllActivities();
            System.exit(0);
        }
    }

    public void setBabyVideoBean(BabyVideoBean babyVideoBean) {
        this.babyVideoBean = babyVideoBean;
    }


    /**
     * 极光广播接收
     */
    public void registerMessageReceiver() {
        // A new receiver is created on each call and stored in mMessageReceiver.
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();

        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        filter.addAction(MESSAGE_OPENED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * jpush消息接收
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, Intent intent) {
            try {
                // Only the two JPush actions are handled; any other action is ignored.
                if (MESSAGE_OPENED_ACTION.equals(intent.getAction())) {
                    //点击消息
                    String extras = intent.getStringExtra("extras");
                    // Uses the activity, not the receiver's context, to act on the tapped
                    // notification's extras.
                    MainUtils.jpushExtrasJson(baseActivity, extras);

                } else if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    //接收消息，刷新过滤关键字
                    MainUtils.getiLlegalKeywords(context);
                }

            } catch (Exception e) {
                // Every exception is logged with the action and swallowed, so onReceive never
                // throws.
                Log.e("MainActivity", "jpush message handling failed: " + intent.getAction(), e);
            }
        }
    }


    /**
     * Looks for a JPush payload first in the intent's data URI, then in the "JMessageExtra" extra,
     * and returns if neither is non-empty. The JSON is parsed and msg_id and rom_type are reported
     * through reportNotificationOpened; malformed JSON is ignored silently.
     */
    private void handleOpenClick() {
        String data = null;
        //获取intent中的data或extra字段
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(data) && getIntent().getExtras() != null) {
            data = getIntent().getExtras().getString("JMessageExtra");
        }
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(data);
            String msg_id = jsonObject.optString("msg_id");
            // optInt returns 0 when rom_type is absent; the value is narrowed to a byte to match
            // the reporting call.
            byte type = (byte) jsonObject.optInt("rom_type");
            String title = jsonObject.optString("n_title");
            String content = jsonObject.optString("n_content");
            String extra = jsonObject.optString("n_extras");

            //Upload the notification event
            JPushInterface.reportNotificationOpened(this, msg_id, type);
        } catch (JSONException e) {
        }
    }


}
