/*
 * Shows a small dialog with a name and a content text, and closes it on its own 1.5 seconds after
 * it is prepared for display. onCreateView inflates the layout and fills it. setUiBeforShow starts
 * an RxJava timer that calls dismiss on the main thread. The timer's Disposable is kept in a
 * field, so a restart or detaching from the window cancels it first.
 */
package com.net.jiubao.base.ui.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.utils.CornerUtils;
import com.net.jiubao.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class GradeHandselDialog extends com.flyco.dialog.widget.base.BaseDialog<GradeHandselDialog> {

    @BindView(R.id.content)
    TextView contentTv;
    @BindView(R.id.name)
    TextView nameTv;
    /**
     * The texts are kept from the constructor and applied in onCreateView, once ButterKnife has
     * bound the views.
     */
    String nameTxt;
    String contentTxt;
    private Disposable dismissTimer;

    public GradeHandselDialog(Context context, String nameTxt, String contentTxt) {
        super(context);
        this.nameTxt = nameTxt;
        this.contentTxt = contentTxt;
    }

    @Override
    public View onCreateView() {
        widthScale(0.4f);
        View inflate = View.inflate(mContext, R.layout.activity_grade_handse_dialog, null);
        ButterKnife.bind(this, inflate);

        // Alpha 00 makes this background fully transparent, and it is given a 10dp corner radius.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#00ffffff"), dp2px(10)));
        nameTv.setText(nameTxt);
        contentTv.setText(contentTxt);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Cancels any earlier timer first, so preparing the dialog again restarts the 1500 ms
        // count instead of queuing two dismiss calls.
        disposeDismissTimer();
        // Observable.timer emits on RxJava's computation scheduler, so observeOn moves dismiss
        // onto the main thread that views require.
        dismissTimer = Observable.timer(1500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                dismiss();
            }
        });

    }

    @Override
    public void onDetachedFromWindow() {
        // Without this, a timer still pending after detaching would later call dismiss and keep
        // the dialog referenced until it fires.
        disposeDismissTimer();
        super.onDetachedFromWindow();
    }

    private void disposeDismissTimer() {
        if (dismissTimer != null) {
            dismissTimer.dispose();
            dismissTimer = null;
        }
    }

}
