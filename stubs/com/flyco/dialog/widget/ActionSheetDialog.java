// Stand-in for FlycoDialog (com.flyco.dialog), written from this app's calls.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BottomBaseDialog;

/** Bottom sheet: optional title, one row per item, and a cancel row. Item clicks go to the listener. */
public class ActionSheetDialog extends BottomBaseDialog<ActionSheetDialog> {
    private final String[] items;
    private String title = "提示";
    private boolean titleShow = true;
    private float titleTextSizeSp = 17.5f;
    private OnOperItemClickL onOperItemClickL;

    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context, animateView);
        this.items = items;
    }

    public ActionSheetDialog isTitleShow(boolean show) {
        titleShow = show;
        return this;
    }

    public ActionSheetDialog title(String title) {
        this.title = title;
        return this;
    }

    public ActionSheetDialog titleTextSize_SP(float sizeSp) {
        titleTextSizeSp = sizeSp;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        onOperItemClickL = listener;
    }

    private TextView row(String text) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.BLACK);
        tv.setBackgroundColor(Color.WHITE);
        tv.setMinHeight(dp2px(48));
        return tv;
    }

    @Override
    public View onCreateView() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = row(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSizeSp);
        titleView.setTextColor(Color.GRAY);
        titleView.setVisibility(titleShow ? View.VISIBLE : View.GONE);
        layout.addView(titleView);
        ListView list = new ListView(mContext);
        list.setBackgroundColor(Color.WHITE);
        // Rows here are plain list items with no rounded corners, dividers or press colours, which
        // the library's sheet draws.
        list.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (onOperItemClickL != null) onOperItemClickL.onOperItemClick(parent, view, position, id);
        });
        layout.addView(list);
        TextView cancel = row("取消");
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp2px(8);
        cancel.setOnClickListener(v -> dismiss());
        layout.addView(cancel, lp);
        return layout;
    }

    @Override
    public void setUiBeforShow() {
    }
}
