/*
 * Collects an SMS code typed on a custom on-screen keypad, then acts on it according to the
 * integer "type" from the launching intent. Type 0 logs in with the phone and code, type 1
 * completes a binding with openid and access_token, and type 2 binds the phone to the stored user.
 * onCreate reads the intent extras before initViews binds the views, starts a 60-second resend
 * countdown and wires the keypad. Key presses and the field's finished callback both feed
 * smsLogin, which checks the code and routes it by codeType. The countdown owns smsCodeDisposable
 * and the isBack flag, which control resending and the back key.
 */
package com.net.jiubao.login.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.utils.CommonFastClickUtils;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.Keyboard;
import com.net.jiubao.login.utils.LoginUtils;
import com.net.jiubao.login.utils.PayEditText;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.shop.utils.Des3Util;
import com.ruffian.library.widget.RTextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class PhoneSmsCodeActivity extends BaseActivity {
    /**
     * Labels in keypad order. Positions 9 and 11 are the delete and finish keys handled in
     * initEvent, and every other position, including 10, inserts its label as a digit.
     */
    private static final String[] KEY = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "<<", "0", "完成"};

    @BindView(R.id.phone)
    RTextView phone;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.PayEditText_pay)
    PayEditText payEditText;
    @BindView(R.id.KeyboardView_pay)
    Keyboard keyboard;
    @BindView(R.id.back)
    LinearLayout back;

    /**
     * Phone number from the intent extra "name". It is shown on screen, sent with every request
     * and put back as the button text when a countdown ends.
     */
    public String phoneStr = "";
    /**
     * Stays false until the first countdown completes, and onBackPressed ignores the back key
     * until then; nothing sets it back to false.
     */
    boolean isBack = false;
    /**
     * 0 selects SMS login, 1 the openid binding and 2 binding to the stored user; smsLogin sends
     * nothing for any other value.
     */
    public int codeType = 0;
    private String openid, access_token;
    /**
     * Handle of the running countdown, set in onSubscribe and disposed in onDestroy so that ticks
     * stop changing views once the activity is gone.
     */
    private Disposable smsCodeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone_sms_code);
        // These extras must be read before initViews, which displays phoneStr and starts the
        // countdown with it.
        phoneStr = getIntent().getStringExtra("name");
        codeType = getIntent().getIntExtra("type", 0);
        openid = getIntent().getStringExtra("openid");
        access_token = getIntent().getStringExtra("access_token");
        initViews();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        phone.setText(phoneStr);
        // The suffix is built once from the current phone text, so each tick shows the remaining
        // seconds followed by this suffix, starting at 60.
        smsCodeInterval(60, phone, "秒内短信会到达手机 " + phone.getText());
        keyboard.setKeyboardKeys(KEY);
        initEvent();
    }

    private void smsLogin(String code) {
        // Codes shorter than four characters are rejected before any request, and the network
        // check comes next, so no call is made while offline.
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            LoginUtils.showSmsCodeInfoError();
            return;
        }
        if (!NetworkUtils.isConnected()) {
            LoginUtils.showNetWordError();
            return;
        }
        if (codeType == 0) {
            ApiHelper.getApi().smsLogin(phoneStr, code, "0", "")
                    .map(new JsonResultFilter<UserInfoBean>()).compose(Transformer.<UserInfoBean>switchSchedulers(loadingDialog))
                    .subscribe(new CommonObserver<UserInfoBean>() {
                        @Override
                        protected void onSuccess(UserInfoBean bean) {
                            // If the login response carries no phone number, the number from this
                            // screen is filled in before the bean is passed on.
                            if (TextUtils.isEmpty(bean.getPhoneNo())) {
                                bean.setPhoneNo(phoneStr);
                            }
                            LoginUtils.loginNext(baseActivity, codeType, bean);
                        }
                    });
        } else if (codeType == 1) {
            wxBindPhone(phoneStr, code);
        } else if (codeType == 2) {
            personBindPhone(phoneStr, code);
        }

    }

    /**
     * Sends openid, access_token, the flag "0" and the Des3Util-encoded phone and code. On success
     * it stores this screen's access_token on the returned bean before handing the bean to
     * LoginUtils.loginSuccess.
     */
    public void wxBindPhone(final String phone, String code) {
        String encode_phone = phone, encode_code = code;
        try {
            encode_phone = Des3Util.encode(phone);
            encode_code = Des3Util.encode(code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RxHttpUtils.createApi(ApiService.class).wxloginreg(openid, access_token, "0", encode_phone, encode_code)
                .map(new JsonResultFilter<UserInfoBean>()).compose(Transformer.<UserInfoBean>switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean bean) {
                        bean.setAccess_token(access_token);
                        LoginUtils.loginSuccess(baseActivity, bean);
                    }
                });
    }

    /**
     * Sends the encoded phone and code. On success it writes the plain number into the stored user
     * record, then closes both WxBindPhoneActivity and this screen.
     */
    public void personBindPhone(final String phone, String code) {
        String encode_phone = phone;
        try {
            encode_phone = Des3Util.encode(phone);
            code = Des3Util.encode(code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RxHttpUtils.createApi(ApiService.class).wxbindphone(encode_phone, code).map(new JsonResultFilter<String>())
                .compose(Transformer.<String>switchSchedulers(loadingDialog)).subscribe(new CommonObserver<String>() {
            @Override
            protected void onSuccess(String s) {
                UserInfoBean userInfo = UserUtils.getUserInfo();
                userInfo.setPhoneNo(phone);
                userInfo.update(userInfo.getId());
                ActivityUtils.finishActivity(WxBindPhoneActivity.class);
                ActivityUtils.finishActivity(PhoneSmsCodeActivity.this);
            }
        });
    }

    private void initEvent() {
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Positions 0–8 and 10 are digits; for example, position 10 adds "0".
                if (position < 11 && position != 9) {//0-9按钮
                    payEditText.add(value);
                } else {
                    if (position == 9) {//删除按钮
                        payEditText.remove();
                    } else if (position == 11) {//完成按钮
                        // Finish submits whatever has been typed, so a short code still reaches
                        // the length check in smsLogin.
                        smsLogin(payEditText.getText().toString());
                    }
                }
            }
        });
        // Submits as soon as PayEditText reports that input is finished, without waiting for the
        // finish key.
        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String inputText) {
                smsLogin(inputText);
            }
        });
    }

    @OnClick(R.id.phone_layout)
    public void getSmsCode(View view) {
        // The phone view is unclickable while a countdown runs, so a resend can only happen after
        // it completes, and the 800 ms check from CommonFastClickUtils must also pass.
        if (phone.isClickable() && CommonFastClickUtils.isFastMClick(800)) {
            // SMS type 1 for login and for any unmatched codeType, and 2 for both binding types.
            int tpyeSms = 1;
            if (codeType == 0) {
                tpyeSms = 1;
            } else if (codeType == 1) {
                tpyeSms = 2;
            } else if (codeType == 2) {
                tpyeSms = 2;
            }
            RxHttpUtils.createApi(ApiService.class).getPhoneCode(phoneStr, tpyeSms)
                    .compose(Transformer.switchSchedulers()).subscribe(
                    new CommonObserver<Object>() {
                        @Override
                        protected void onSuccess(Object o) {
                            // Clears any partly typed code before restarting the countdown for the
                            // new message.
                            payEditText.removeAll();
                            smsCodeInterval(60, phone, "秒内短信会到达手机 " + phone.getText());
                        }
                    }
            );
        }
    }


    /**
     * Counts down from timer to 0 once a second. interval emits at once, take(timer + 1) keeps
     * ticks 0..timer, and map turns each tick into timer - tick, so timer 60 shows 60, 59, … 0.
     * The button is disabled on subscribe, and the time and back views stay hidden during the
     * ticks. On completion the button is enabled again and shows phoneStr, both views return, and
     * isBack becomes true. Ticks are observed on the main thread because they change views.
     */
    public void smsCodeInterval(int timer, RTextView code_button, String text) {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(timer + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return timer - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        code_button.setClickable(false);
                    }
                })
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        smsCodeDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        time.setVisibility(View.GONE);
                        back.setVisibility(View.GONE);
                        code_button.setText(aLong + text);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        code_button.setClickable(true);
                        code_button.setText(phoneStr);
                        time.setVisibility(View.VISIBLE);
                        back.setVisibility(View.VISIBLE);
                        isBack = true;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Guards against the activity being destroyed before initViews has started a countdown.
        if (smsCodeDisposable != null) {
            smsCodeDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick(R.id.back)
    void back(View view) {
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void onBackPressed() {
        // The back key is ignored until the first countdown finishes, while the back view's click
        // handler closes the screen without this check.
        if (isBack) {
            super.onBackPressed();
        }
    }
}
