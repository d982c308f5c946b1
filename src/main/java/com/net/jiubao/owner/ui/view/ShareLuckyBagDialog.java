/*
 * Builds a dialog from dialog_lucky_bag at 80% of the screen width and binds its save button,
 * whose handler only dismisses the dialog.
 */
package com.net.jiubao.owner.ui.view;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.net.jiubao.R;

public class ShareLuckyBagDialog extends BaseDialog<ShareLuckyBagDialog> {

    Context context;

    public ShareLuckyBagDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        View inflate = View.inflate(mContext, R.layout.dialog_lucky_bag,null);
        ButterKnife.bind(this, inflate);
        initData();
        // Back presses and taps outside the dialog are both blocked, so save is the only way to
        // close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @OnClick({R.id.save})
    void save(View view){
        dismiss();
    }

    private void initData() {


    }

}
