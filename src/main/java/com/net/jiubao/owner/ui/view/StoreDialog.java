/*
 * Collects a code in a bottom dialog and hands it to the caller's BaseListener.Menu. The ok button
 * runs commit. commit needs the agreement checkbox to be ticked and the code to be non-empty; it
 * then calls onMenuItemClick with index 0 and the code, hides the keyboard and dismisses. The
 * protocol text opens the agreement page through ComWebUtils.
 */
package com.net.jiubao.owner.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.ui.view.ClearEditText;
import com.net.jiubao.base.utils.ComWebUtils;

/**
 * 输入店铺邀请码
 */
public class StoreDialog extends BottomBaseDialog<StoreDialog> {

    @BindView(R.id.code)ClearEditText code;
    @BindView(R.id.agree_protocol_checkbox)CheckBox checkbox;
    @BindView(R.id.protocol)TextView protocol;

    private BaseListener.Menu click;
    private Context context ;

    public StoreDialog(Context context, BaseListener.Menu click) {
        super(context);
        this.context = context;
        this.click = click;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_store, null);
        ButterKnife.bind(this,inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @OnClick({R.id.ok,R.id.protocol})
    void click(View view){
        // Both bound views share this handler, which tells them apart by view id.
        switch (view.getId()){
            case R.id.ok:
                commit();
                break;
            case R.id.protocol:
                ComWebUtils.goToComWeb(context, "https://www.shopapp.example/webview/app/shop/agreement?active=0");
                break;
        }
    }

    //提交
    public void commit(){
        // The checks run in order, agreement first and then the code. If either fails, a toast
        // appears and the dialog stays open with its input kept.
        if(!checkbox.isChecked()){
            MyToast.info("请先阅读并同意店主推广服务协议");
            return;
        }
        if(ObjectUtils.isEmpty(code.getText().toString())){
            MyToast.info("请输入邀请码");
            return;
        }
        // The listener is called before the keyboard hides and the dialog closes. The third
        // argument is always null here.
        click.onMenuItemClick(0,code.getText().toString(),null);
        KeyboardUtils.hideSoftInput(code);
        dismiss();
    }

}
