/*
 * A bottom dialog that asks for one cancellation reason from a fixed list of four and passes the
 * chosen text to a CancleOrderListener. onCreateView inflates and binds the layout, then
 * initReycler builds the list. Tapping a row calls select, which keeps one row checked and enables
 * OK. ok hands over the checked row's name and dismisses the dialog.
 */
package com.net.jiubao.shop.utils;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class CancleExpressDialog extends BottomBaseDialog<CancleExpressDialog> {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    private CancleSelectAdapter adapter;
    List<CancleOrderBean> data;
    Activity activity;
    ComListener.CancleOrderListener listener;
    @BindView(R.id.ok)
    RTextView ok;

    public CancleExpressDialog(Activity activity, ComListener.CancleOrderListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_cancle_express, null);
        // Binding must come before initReycler, which uses the bound recycler and ok fields.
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
        // Only taps on the child with id item select a row. position indexes data directly because
        // the adapter wraps that same list.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item) {
                select(position);
            }
        });
        // OK starts disabled and in the disabled colour until select runs.
        ok.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.enabled_color));
        ok.setEnabled(false);
    }

    public void setData() {
        data.add(new CancleOrderBean("信息填错了", false));
        data.add(new CancleOrderBean("迟迟未分配快递员，不想等了", false));
        data.add(new CancleOrderBean("不需要寄了", false));
        data.add(new CancleOrderBean("其他原因", false));
    }

    /**
     * Unchecks every row and then checks pos, so at most one row is checked; notifyDataSetChanged
     * redraws the list.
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
     * Returns the first checked row, or null before any selection.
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
        // With nothing selected a toast error is shown and the dialog stays open. Otherwise the
        // listener gets the reason text before dismiss.
        if (getSelect() == null) {
            MyToast.error("请选择取消原因");
        } else {
            listener.onClick(getSelect().getName());
            dismiss();
        }
    }
}
