/*
 * A bottom dialog for picking one of five order-cancellation reasons and passing its text to a
 * CancleOrderListener. The layout is inflated and bound in onCreateView, and initReycler then
 * fills the list and disables OK. A row tap goes through select, which checks that row alone and
 * enables OK. ok sends the checked reason and closes the dialog, or shows an error toast if
 * nothing is checked.
 */
package com.net.jiubao.shop.utils;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.shop.adapter.CancleSelectAdapter;
import com.net.jiubao.shop.bean.CancleOrderBean;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

public class CancleOrderDialog extends BottomBaseDialog<CancleOrderDialog> {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    private CancleSelectAdapter adapter;
    List<CancleOrderBean> data;
    Activity activity;
    ComListener.CancleOrderListener listener;
    @BindView(R.id.ok)
    RTextView ok;

    public CancleOrderDialog(Activity activity, ComListener.CancleOrderListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_cancle_order, null);
        // The bound recycler and ok fields are null until this runs, so initReycler must come
        // after it.
        ButterKnife.bind(this, inflate);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initReycler();
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    public void initReycler() {
        data = new ArrayList<>();
        setData();
        adapter = new CancleSelectAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
        // Row taps are counted only when the tapped child has id item. The position maps straight
        // into data, which is the adapter's list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item) {
                    select(position);
                }
            }
        });
        // OK begins greyed and disabled, so the dialog cannot be confirmed before a reason is
        // chosen.
        ok.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.enabled_color));
        ok.setEnabled(false);
    }

    public void setData() {
        data.add(new CancleOrderBean("抱歉拍错了", false));
        data.add(new CancleOrderBean("信息填错，重拍", false));
        data.add(new CancleOrderBean("sorry，不想买了", false));
        data.add(new CancleOrderBean("商家缺货", false));
        data.add(new CancleOrderBean("其他原因", false));
    }

    /**
     * Every flag is cleared before the chosen row is set, giving single choice. For example,
     * tapping row 3 after row 1 leaves only row 3 checked.
     */
    public void select(int pos) {
        for (CancleOrderBean bean : data
        ) {
            bean.setCheck(false);
        }
        data.get(pos).setCheck(true);
        adapter.notifyDataSetChanged();
        ok.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.theme_color));
        ok.setEnabled(true);

    }

    /**
     * Scans in list order and returns null when no row is checked.
     */
    public CancleOrderBean getSelect() {
        for (CancleOrderBean bean : data
        ) {
            if (bean.isCheck()) return bean;
        }
        return null;
    }

    @OnClick(R.id.close)
    void colse(View view) {
        dismiss();
    }

    @OnClick(R.id.ok)
    public void ok() {
        // The listener receives only the reason's name, and the dialog closes after it.
        if (getSelect() == null) {
            MyToast.error("请选择取消订单原因");
        } else {
            listener.onClick(getSelect().getName());
            dismiss();
        }
    }
}
