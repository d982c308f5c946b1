/*
 * A loading dialog behind the ILoadingView interface. Show requests are dropped when its Activity
 * is finishing or destroyed, hide requests dismiss it only while it is visible, and setTitle
 * writes into the label found in its layout.
 */
package com.net.jiubao.base.ui.view.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.library.rxhttp.interfaces.ILoadingView;

public class LoadingDialog extends Dialog implements ILoadingView {

    public Context context;

    public TextView tv;

    public LoadingDialog(Context context) {
        this(context, 0);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置透明背景
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The label is looked up only here, so tv stays null and setTitle does nothing until the
        // dialog has been created by its first show.
        this.setContentView(R.layout.base_dialog_loading);
        // 字体
        tv = (TextView) getWindow().findViewById(R.id.tv);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void showLoadingView() {
        // Showing a dialog on a finishing or destroyed Activity can fail with a window token
        // error, so the request is dropped instead.
        if (!isDestroy()) {
            show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void setTitle(String msg) {
        if (ObjectUtils.isNotEmpty(msg) && ObjectUtils.isNotEmpty(tv)) {
            tv.setText(msg);
        }
    }

    //判断Activity是否Destroy
    public boolean isDestroy() {
        // A context that is not an Activity always counts as alive. isDestroyed exists only from
        // API 17, hence the version check before calling it.
        if (ObjectUtils.isNotEmpty(context) && context instanceof Activity) { // 这里判断，如果不是传的Activity的context，下面的判断不进行处理
            if (context == null
                    || ((Activity) context).isFinishing()
                    || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ((Activity) context).isDestroyed())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

}
