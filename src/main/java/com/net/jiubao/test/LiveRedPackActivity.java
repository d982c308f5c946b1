/*
 * Hosts six anchor chat fragments in containers fragment1 to fragment6 under a toolbar. The menu
 * item titled for rules toggles show and posts RED_PACKET_HIDE so that every fragment hides or
 * shows its chat list. Fragments read the starting value through getShow when their views are
 * created. timer counts down to 19:30 today and then swaps in a new fragment in fragment3.
 * onDestroy cancels any pending countdown.
 */
package com.net.jiubao.test;

import android.os.CountDownTimer;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 直播代码
 */
public class LiveRedPackActivity extends BaseActionBarActivity {

    public static final String TAG = LiveRedPackActivity.class.getSimpleName();
    /**
     * Held so that a later timer call and onDestroy can cancel a pending countdown.
     */
    CountDownTimer countDownTimer;
    /**
     * 1 means the chat lists are visible and 0 means hidden; only the menu action and initViews
     * change it.
     */
    public int show = 1;
    @Override
    protected int setContentViewId() {
        return R.layout.test_fragment_live_red_pack_tab;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("直播");
        getToolbar().getMenu().findItem(R.id.menu_title).setTitle("规则");
        // Reset before the fragments are added, so newly created fragments start with their lists
        // visible.
        show=1;
        ButterKnife.bind(this);
        addFragments();
    }

    public void addFragments() {
        // After recreation the FragmentManager restores the fragments itself, so adding them again
        // would put duplicates in each container.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment1) != null) {
            return;
        }
        // Each add is its own transaction and is committed asynchronously.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment1, new NHRedPackFragment()).commit();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment2, new YSRedPackFragment()).commit();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment3, new STYRedPackFragment()).commit();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment4, new YJPRedPackFragment()).commit();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment5, new HPMLRedPackFragment()).commit();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment6, new TdRedPackFragment()).commit();
    }

    /**
     * The date-only string gets " 19:30:00" appended and is parsed in the default time zone, then
     * the current time is subtracted from it. For example, at 19:00 the result is 1,800,000 ms. At
     * 20:00 the result is negative, so no timer starts, although any earlier timer is still
     * cancelled.
     */
    public void timer() {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String today = format.format(new Date());// 获取当前日期
            // 距离当前日期19:30的剩余毫秒数
            long todayMillis = TimeUtils.date2Millis(timeFormat.parse(today + " 19:30:00")) - System.currentTimeMillis();
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (todayMillis > 0) {
                // Counts down the remaining milliseconds with a one-second tick interval.
                countDownTimer = new CountDownTimer(todayMillis, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        // replace swaps out the fragment already in fragment3, so the container
                        // holds a single STYRedPackFragment.
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment3, new STYRedPackFragment()).commitAllowingStateLoss();
                        countDownTimer.cancel();
                    }
                };
                countDownTimer.start();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    @Override
    protected int getMenuLayoutId() {
        return R.menu.toolbar_menu;
    }

    @Override
    public boolean callbackOnMenuAction(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_title:
               if (show==1){
                   show=0;
               }else {
                   show=1;
               }
                EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.RED_PACKET_HIDE,show));
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public int getShow(){
        return show;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from running a fragment transaction after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
