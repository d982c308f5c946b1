/*
 * Lists sent lucky-bag records as one grouped card. Each bean's item type picks the layout: type 0
 * uses item_lucky_bag and is filled by displayContent, and type 1 uses lucky_bag_nodata with
 * nothing bound. displayContent shapes a row's corners, divider and bottom margin from its adapter
 * position, so that consecutive rows read as one rounded card. It then fills the time, copy count,
 * refund note, status and amount, with topare formatting the timestamp.
 */
package com.net.jiubao.owner.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.owner.bean.SendLuckyBagRecordBean;
import com.ruffian.library.widget.RLinearLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LuckyBagAdapter extends BaseMultiItemQuickAdapter<SendLuckyBagRecordBean.PageBean.ContentBean, BaseViewHolder> {
    public LuckyBagAdapter(@Nullable List<SendLuckyBagRecordBean.PageBean.ContentBean> data) {
        super(data);
        addItemType(0, R.layout.item_lucky_bag);
        addItemType(1, R.layout.lucky_bag_nodata);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendLuckyBagRecordBean.PageBean.ContentBean item) {
        // Type 1 rows show a static empty-state layout, so only type 0 needs binding.
        switch (item.getItemType()) {
            case 0:
                displayContent(helper, item);
                break;
            default:

                break;
        }
    }

    public void displayContent(final BaseViewHolder helper, final SendLuckyBagRecordBean.PageBean.ContentBean item) {
        RLinearLayout layout = helper.getView(R.id.item);
        View bottomMargin = helper.getView(R.id.bootomMargin);
        LinearLayout line = helper.getView(R.id.line);
        // Rows are recycled, so the margin and divider are reset before the position rules.
        // Without this, a hidden divider or a shown margin left over from an earlier last row
        // would stick.
        bottomMargin.setVisibility(View.GONE);
        line.setVisibility(View.VISIBLE);
        // Data rows are treated as starting at adapter position 1, so the last one sits at
        // mData.size(). With three items, position 1 gets rounded top corners, position 2 stays
        // square, and position 3 gets rounded bottom corners, a bottom margin and no divider.
        if (helper.getAdapterPosition() == 0) {
            line.setVisibility(View.GONE);
        } else if (helper.getAdapterPosition() == 1) {
            // A lone item is both first and last. This branch is tested before the last-row check,
            // so it rounds all four 5dp corners and hides the divider.
            if (mData.size() == 1) {
                layout.getHelper().setCornerRadiusTopLeft(ConvertUtils.dp2px(5));
                layout.getHelper().setCornerRadiusTopRight(ConvertUtils.dp2px(5));
                layout.getHelper().setCornerRadiusBottomLeft(ConvertUtils.dp2px(5));
                layout.getHelper().setCornerRadiusBottomRight(ConvertUtils.dp2px(5));
                line.setVisibility(View.GONE);
            } else {
                layout.getHelper().setCornerRadiusTopLeft(ConvertUtils.dp2px(5));
                layout.getHelper().setCornerRadiusTopRight(ConvertUtils.dp2px(5));
                layout.getHelper().setCornerRadiusBottomLeft(ConvertUtils.dp2px(0));
                layout.getHelper().setCornerRadiusBottomRight(ConvertUtils.dp2px(0));
            }
        } else if (helper.getAdapterPosition() == mData.size()) {
            layout.getHelper().setCornerRadiusTopLeft(ConvertUtils.dp2px(0));
            layout.getHelper().setCornerRadiusTopRight(ConvertUtils.dp2px(0));
            layout.getHelper().setCornerRadiusBottomLeft(ConvertUtils.dp2px(5));
            layout.getHelper().setCornerRadiusBottomRight(ConvertUtils.dp2px(5));
            line.setVisibility(View.GONE);
            bottomMargin.setVisibility(View.VISIBLE);
        } else {
            layout.getHelper().setCornerRadiusTopLeft(ConvertUtils.dp2px(0));
            layout.getHelper().setCornerRadiusTopRight(ConvertUtils.dp2px(0));
            layout.getHelper().setCornerRadiusBottomLeft(ConvertUtils.dp2px(0));
            layout.getHelper().setCornerRadiusBottomRight(ConvertUtils.dp2px(0));

        }
        helper.setText(R.id.time, "" + topare(item.getStartTime()));
        TextView title = helper.getView(R.id.title);
        TextView desc = helper.getView(R.id.desc);
        TextView count = helper.getView(R.id.count);
        // Five copies read as "发送福袋（5个）".
        title.setText("发送福袋（"+item.getCopies() +"个）");
        TextView type = helper.getView(R.id.type);
        // The refund line shows only when some amount came back and the status is 3. Other
        // statuses hide it but keep any earlier text.
        if(item.getBackAmount()>0){
            if(item.getStatus()==3){
                desc.setText("退回"+item.getBackAmount());
                desc.setVisibility(View.VISIBLE);
            }else {
                desc.setVisibility(View.GONE);
            }

        }else {
            desc.setText("");
            desc.setVisibility(View.GONE);
        }
        // Status 2 reads as all claimed and status 3 as expired; any other status clears the
        // label, so a recycled row never keeps a stale one.
        if(item.getStatus()==2){
            type.setText("已领完");
        }else if(item.getStatus()==3){
            type.setText("已过期");
        }else {
            type.setText("");
        }
        count.setText("- ¥ " + item.getAmount());
        helper.addOnClickListener(R.id.item);
    }


    /**
     * Same yyyy-MM-dd HH:mm:ss formatting of epoch milliseconds, in the default time zone, with a
     * new formatter on each call.
     */
    public String topare(long l) {
        Date date = new Date(l);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timedata = sdf.format(date);
        return timedata;

    }
   

}
