/*
 * Bottom sheet with two choice rows and a cancel row. Tapping a choice dismisses the sheet and
 * then reports 1 (man_layout) or 2 (women_layout) to the callback given at construction. Cancel
 * only dismisses.
 */
package com.net.jiubao.base.ui.view.dialog;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.net.jiubao.R;

public class SexDialog extends BottomBaseDialog<SexDialog> {
    private Context mContext;

    /**
     * Receives the chosen value; it is never called for cancel.
     */
    private ComListener.LeftClickListener backCall;

    public SexDialog(Context mContext, ComListener.LeftClickListener backCall) {
        super(mContext);
        this.mContext = mContext;
        this.backCall = backCall;
    }


    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_sex, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUiBeforShow() {
    }

    @OnClick({R.id.man_layout, R.id.women_layout, R.id.cancel_layout})
    void checked(View v) {
        // dismiss runs before the callback, so the callback runs while the sheet is already
        // closing.
        switch (v.getId()) {
            case R.id.man_layout:
                dismiss();
                backCall.onClick(1);
                break;
            case R.id.women_layout:
                dismiss();
                backCall.onClick(2);
                break;
            case R.id.cancel_layout:
                dismiss();
                break;
        }
    }
}
