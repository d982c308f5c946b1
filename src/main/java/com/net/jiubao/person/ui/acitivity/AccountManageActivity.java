/*
 * Shows the signed-in user's profile from the locally cached user record and lets them change
 * avatar, nickname, sex, birthday and phone binding. initViews builds the birthday picker and
 * fills the views once a cached user exists. onResume fills them again, so changes written to the
 * cache while another screen was on top appear on return. Sex and birthday are saved through one
 * upload, upLoadSexInfo, which sends both values and, on success, writes them into the cached
 * record and re-renders. The nickname, birthday and phone rows lock themselves once the cached
 * record says they may no longer change, and the click handler rechecks birthday and phone.
 */
package com.net.jiubao.person.ui.acitivity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.dialog.SexDialog;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.ui.activity.LoginActivity;
import com.net.jiubao.login.utils.LoginUtils;
import com.net.jiubao.login.utils.UserUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 功能简介:账户管理
 */
public class AccountManageActivity extends BaseActionBarActivity {

    @BindView(R.id.head_image)
    CircleImageView headImage;
    @BindView(R.id.name_layout)
    RelativeLayout name_layout;
    @BindView(R.id.name_icon)
    ImageView name_icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.phone_icon)
    ImageView phone_icon;
    @BindView(R.id.phone_layout)
    RelativeLayout phoneLayout;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.birthday_layout)
    RelativeLayout birthday_layout;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.birthday_icon)
    ImageView birthday_icon;

    /**
     * Built once by initTimePickerBuilder during initViews and shown only from the birthday row;
     * choosing a date both updates the label and uploads it.
     */
    private TimePickerView pvTime;

    @Override
    public void initViews() {
        setToolbarTitleTv("我的资料");
        initTimePickerBuilder();
        // Fills the views only when a cached user exists; otherwise checkUserInfo has already sent
        // the user to login.
        requestUserInfoData();
    }

    private void requestUserInfoData() {
        if (checkUserInfo()) {
            setUserInfoData();
        }
    }

    /**
     * Renders every profile row from UserUtils.getUserInfo() and does nothing when no record is
     * cached, which is why onResume can call it without going through checkUserInfo.
     */
    private void setUserInfoData() {
        UserInfoBean userInfoBean = UserUtils.getUserInfo();
        if (userInfoBean != null) {
            name.setText(TextUtils.isEmpty(userInfoBean.getNickName()) ? "请设置昵称" : userInfoBean.getNickName());
            // Sex codes: 1 shows 男, 2 shows 女, and any other value, such as 0, shows 未设置.
            if (userInfoBean.getSex() == 1) {
                sex.setText("男");
            } else if (userInfoBean.getSex() == 2) {
                sex.setText("女");
            } else {
                sex.setText("未设置");
            }
            // The avatar URL is the server base plus the cached archive path; the header drawable
            // is shown while it loads, and dontAnimate turns off the load transition into the
            // circular view.
            Glide.with(this)
                    .load("https://www.app-server.example:8442/" + userInfoBean.getArchivePath())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.header)
                            .dontAnimate()
                    )
                    .into(headImage);
            // Only the exact string "0" unlocks the nickname row; null or any other value disables
            // the row and hides its arrow, so taps on it no longer reach click.
            if ("0".equals(userInfoBean.getIsUpdateName())) {
                name_layout.setEnabled(true);
                name_icon.setVisibility(View.VISIBLE);
            } else {
                name_layout.setEnabled(false);
                name_icon.setVisibility(View.GONE);
            }
            // Birthday can be set once: an empty value shows the reward hint and enables the row,
            // while a stored value is shown read-only.
            if (TextUtils.isEmpty(userInfoBean.getBirthday())) {
                birthday.setHint("填写生日，奖励20久币");
                birthday_layout.setEnabled(true);
                birthday_icon.setVisibility(View.VISIBLE);
            } else {
                birthday.setText("" + userInfoBean.getBirthday());
                birthday_layout.setEnabled(false);
                birthday_icon.setVisibility(View.GONE);
            }
            // Phone follows the same pattern: when unbound the row and arrow are enabled, and when
            // bound the number is shown and the row disabled.
            if (TextUtils.isEmpty(userInfoBean.getPhoneNo())) {
                phone.setHint("去绑定,领取大礼包");
                phoneLayout.setEnabled(true);
                phone_icon.setVisibility(View.VISIBLE);
            } else {
                phone.setText("" + userInfoBean.getPhoneNo());
                phoneLayout.setEnabled(false);
                phone_icon.setVisibility(View.GONE);
            }
        }
    }


    /**
     * All five rows are routed here by the binding class, which attaches one listener per row id.
     */
    @OnClick({R.id.header_layout, R.id.name_layout,  R.id.sex_layout, R.id.phone_layout, R.id.birthday_layout
    })
    void click(View view) {
        switch (view.getId()) {
            case R.id.header_layout:
                ActivityUtils.startActivity(UpdateArchiveActivity.class);
                break;
            case R.id.name_layout:
                ActivityUtils.startActivity(UpdateNicknameActivity.class);
                break;
            case R.id.sex_layout:
                // Picking a sex uploads it together with the cached birthday, so the birthday
                // already on record is sent back unchanged.
                SexDialog sexDialog = new SexDialog(baseActivity, new ComListener.LeftClickListener() {
                    @Override
                    public void onClick(int sex) {
                        UserInfoBean userInfoBean = UserUtils.getUserInfo();
                        upLoadSexInfo(sex, userInfoBean.getBirthday());
                    }
                });
                sexDialog.show();
                break;
            case R.id.birthday_layout:
                UserInfoBean userInfoBean1 = UserUtils.getUserInfo();
                // Rechecks the cached birthday, so the picker opens only while no birthday is on
                // record.
                if (TextUtils.isEmpty(userInfoBean1.getBirthday())) {
                    pvTime.show();
                }
                break;
            case R.id.phone_layout:
                UserInfoBean userInfoBean = UserUtils.getUserInfo();
                // Binding is offered only while no phone number is stored; the cached openId and
                // access token are passed along.
                if (TextUtils.isEmpty(userInfoBean.getPhoneNo())) {
                    LoginUtils.goToBindPhone(this, 2, userInfoBean.getOpenId(), userInfoBean.getAccess_token());
                }
                break;
        }
    }

    /**
     * Sends the user id, the given sex and birthday, and empty strings for the other two fields,
     * behind loadingDialog. Only on success are sex and birthday written into the cached
     * UserInfoBean, stored back through update(getId()), and the screen re-rendered, so a failed
     * upload leaves the cache as it was.
     */
    private void upLoadSexInfo(int sex, String birthday) {
        ApiHelper.getApi().upLoadAccountInfo(UserUtils.getUserId(), "", sex, "", birthday)
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onSuccess(Object obj) {
                        UserInfoBean userInfoBean = UserUtils.getUserInfo();
                        userInfoBean.setSex(sex);
                        userInfoBean.setBirthday(birthday);
                        userInfoBean.update(userInfoBean.getId());
                        setUserInfoData();
                    }
                });
    }


    /**
     * Limits the picker to year, month and day between 1 January 1920 and today, opening on 1
     * January 1991. Calendar months are zero-based, so 0 is January, and today's Calendar.MONTH
     * can be passed straight back: on 15 March it reads 2, and endDate becomes 15 March.
     */
    private void initTimePickerBuilder() {
        Calendar selectedDate = Calendar.getInstance();
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        //设置默认时间
        Calendar defaultDate = Calendar.getInstance();
        // 开始时间
        Calendar startDate = Calendar.getInstance();
        // 终止时间
        Calendar endDate = Calendar.getInstance();
        startDate.set(1920, 0, 1);
        endDate.set(year, month, day);
        defaultDate.set(1991, 0, 1);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The date is shown and uploaded in yyyy-MM-dd form, for example 1991-01-01. The
                // upload passes the cached sex along.
                birthday.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));
                // The sex argument comes from the cache, so a birthday change keeps the current
                // sex.
                upLoadSexInfo(UserUtils.getUserInfo().getSex(), TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));
            }
        })

                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubCalSize(15)//确定和取消文字大小
                .setSubmitColor(0xFFFB484C)//确定按钮文字颜色
                .setCancelColor(0xFF999999)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFF0F0F0)//滚轮背景颜色
                .setContentTextSize(16)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .setDate(defaultDate)// 默认选中时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "", "", "")//年月日标签
                .isCenterLabel(false) //标签不只显示在中间选中项
                .build();
    }

    /**
     * 检查用户信息是否存在
     */
    private boolean checkUserInfo() {
        // With no cached user there is nothing to show, so the user is told to sign in again, the
        // login screen is opened and the open activities are finished; returning false stops
        // requestUserInfoData from filling views.
        if (UserUtils.getUserInfo() == null) {
            MyToast.error("用户信息异常,请重新登录");
            ActivityUtils.startActivity(LoginActivity.class);
            ActivityUtils.finishAllActivities();
            return false;
        }
        return true;
    }

    /**
     * 返回此页面时重新加载用户信息
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Re-renders from the cache each time the screen comes back to the foreground, so edits
        // made in the avatar, nickname or phone screens show here.
        setUserInfoData();
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_person_account_manage;
    }

}
