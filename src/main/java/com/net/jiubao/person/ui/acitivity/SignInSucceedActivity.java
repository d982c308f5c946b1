/*
 * Shows the message passed in the "name" extra, the gift points after a check-in, and then closes
 * itself after two seconds using an RxJava timer. The timer's Disposable is kept so onDestroy can
 * cancel it, so a screen that was already closed is not finished again.
 */
package com.net.jiubao.person.ui.acitivity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.activity.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SignInSucceedActivity extends BaseActivity  {
    @BindView(R.id.content)
    TextView contentTv;
    private Disposable finishDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_persion_signin_succeed);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void initViews() {
        String data = getIntent().getStringExtra("name");
        contentTv.setText(""+data);
        // timer emits once after two seconds on a background scheduler; observeOn moves the finish
        // call onto the main thread.
        finishDisposable = Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        ActivityUtils.finishActivity(SignInSucceedActivity.this);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initViews has created the timer.
        if (finishDisposable != null) {
            finishDisposable.dispose();
        }
        super.onDestroy();
    }

}
