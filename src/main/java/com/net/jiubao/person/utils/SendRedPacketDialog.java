/*
 * A dialog for sending a red packet to a user. It shows the offered options in a three-column grid
 * with one selected, plus that option's packet count, the balance and an optional message field.
 * Tapping an option moves the selection and refreshes the grid. The send view posts the selected
 * option's id, the recipient id and the message to the API, and on success closes the dialog,
 * reports 1 to the caller and shows a toast. Selection state lives on the option beans themselves,
 * which are the caller's objects.
 */
package com.net.jiubao.person.utils;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.view.ClearEditText;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.person.bean.WithdrawBean;
import com.net.jiubao.shop.utils.SedRedPacketDivider;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

public class SendRedPacketDialog extends BaseDialog<SendRedPacketDialog> {

    @BindView(R.id.num)
    TextView numTv;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.desc)
    ClearEditText desc;
    /**
     * Holds the same bean objects as the list passed in. Their select flag is the only record of
     * which option is chosen.
     */
    List<WithdrawBean> data;
    BaseQuickAdapter<WithdrawBean, BaseViewHolder> adapter;
    String amount, uid;
    final ComListener.LeftClickListener dialogListener;
    BaseActivity activity;


    public SendRedPacketDialog(BaseActivity activity, String uid, String amount, List<WithdrawBean> response, ComListener.LeftClickListener dialogListener) {
        super(activity);
        this.activity = activity;
        this.amount = amount;
        this.uid = uid;
        data = new ArrayList<>();
        // The first option starts selected and all others are cleared, so exactly one is selected
        // for a non-empty list. This changes the caller's beans. A null or empty list leaves data
        // empty.
        if (response != null && response.size() > 0) {
            for (int i = 0; i < response.size(); i++) {
                if (i == 0) {
                    response.get(i).setSelect(true);
                } else {
                    response.get(i).setSelect(false);
                }
                data.add(response.get(i));
            }
        }
        this.dialogListener = dialogListener;
    }


    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.dialog_send_packet, null);
        // Binding must come before initListData, which uses the bound recycler view.
        ButterKnife.bind(this, inflate);
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        initListData();
        return inflate;
    }


    @Override
    public void setUiBeforShow() {
        // Reads the first option, so at least one option is needed. It matches the option
        // preselected in the constructor.
        numTv.setText("红包个数：" + data.get(0).getNum());
        money.setText("红包余额：" + amount);
    }

    public void initListData() {
        // Each cell shows the amount followed by 元. The selected cell gets the highlight color for
        // its border and text, and the others are white. convert reruns for visible cells on every
        // notifyDataSetChanged, which is how selection changes become visible.
        adapter = new BaseQuickAdapter<WithdrawBean, BaseViewHolder>(
                R.layout.item_send_red_packet, data) {
            @Override
            protected void convert(BaseViewHolder helper, WithdrawBean item) {
                RTextView title = helper.getView(R.id.title);
                title.setText(item.getMoney() + "元");
                if (item.isSelect()) {
                    title.getHelper().setBorderColorNormal(ResUtils.getColor(R.color.color_FCFF00));
                    title.setTextColor(ResUtils.getColor(R.color.color_FCFF00));
                } else {
                    title.getHelper().setBorderColorNormal(ResUtils.getColor(R.color.white));
                    title.setTextColor(ResUtils.getColor(R.color.white));
                }
                // Registers the item view for child clicks, which the listener set below handles.
                helper.addOnClickListener(R.id.item);
            }
        };
        // Three columns, with vertical scrolling turned off for this grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycler.setLayoutManager(gridLayoutManager);
        recycler.addItemDecoration(new SedRedPacketDivider(mContext, 0, 40, 3));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the item view change the selection.
                if (view.getId() == R.id.item) {
                    setSelete(position);
                }
            }
        });

    }

    public void setSelete(int position) {
        // Clears every flag, then sets one, which keeps a single selection. For example, tapping
        // position 2 while 0 is selected leaves only 2 selected and shows its count.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                data.get(i).setSelect(false);
            }
        }
        data.get(position).setSelect(true);
        numTv.setText("红包个数：" + data.get(position).getNum());
        // A full refresh, so both the previously selected cell and the new one are recolored.
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the first bean whose flag is set, or null when none is flagged.
     */
    public WithdrawBean getSelete() {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                return data.get(i);
            }
        }

        return null;
    }

    @OnClick(R.id.close)
    void close(View view) {
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    void send(View view) {
        // The arguments are the selected option's id as a string, the fixed "2", the recipient uid
        // and the message text. The scheduler switch is given the activity's loading dialog.
        ApiHelper.getApi().redenvelope(getSelete().getId() + "", "2", uid, desc.getText().toString())
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(activity.loadingDialog))
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // Only the success path is handled here. It dismisses the dialog, reports
                        // 1 to the caller's listener, then shows the toast.
                        SendRedPacketDialog.this.dismiss();
                        SendRedPacketDialog.this.dialogListener.onClick(1);
                        MyToast.success("红包发送成功");
                    }
                });
    }

}
