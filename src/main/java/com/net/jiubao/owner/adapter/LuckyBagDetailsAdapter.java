/*
 * Lists the recipients of a lucky bag as one grouped card. Each bean's item type selects
 * item_lucky_bag_details (type 0, filled by displayContent) or lucky_bag_nodata (type 1, left
 * unbound). displayContent loads the avatar and uses the adapter position to set corners, divider
 * and bottom margin. It then writes the recipient's name, the shop-follow note, a type or status
 * label and the amount, with topare formatting the time.
 */
package com.net.jiubao.owner.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.owner.bean.LuckyBagDetailsListInfo;
import com.ruffian.library.widget.RLinearLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LuckyBagDetailsAdapter extends BaseMultiItemQuickAdapter<LuckyBagDetailsListInfo.ContentBean, BaseViewHolder> {

    public LuckyBagDetailsAdapter(@Nullable List<LuckyBagDetailsListInfo.ContentBean> data) {
        super(data);
        addItemType(0, R.layout.item_lucky_bag_details);
        addItemType(1, R.layout.lucky_bag_nodata);
    }

    @Override
    protected void convert(BaseViewHolder helper, LuckyBagDetailsListInfo.ContentBean item) {
        switch (item.getItemType()) {
            case 0:
                displayContent(helper, item);
                break;
            default:

                break;
        }
    }

    /**
     * The avatar is requested before the layout work, so the image can load while the rest of the
     * row binds.
     */
    public void displayContent(final BaseViewHolder helper, final LuckyBagDetailsListInfo.ContentBean item) {
        GlideUtils.avatar(mContext, item.getHeadUrl(), (ImageView) helper.getView(R.id.user_avatar));
        RLinearLayout layout = helper.getView(R.id.item);
        View bottomMargin = helper.getView(R.id.bootomMargin);
        LinearLayout line = helper.getView(R.id.line);
        // Recycled rows carry old visibility, so margin and divider are reset before the position
        // rules apply.
        bottomMargin.setVisibility(View.GONE);
        line.setVisibility(View.VISIBLE);
        // Data rows are assumed to start at adapter position 1, with the last one at mData.size().
        // For two items, position 1 rounds only its top corners and position 2 rounds only its
        // bottom corners, hides its divider and shows the bottom margin.
        if (helper.getAdapterPosition() == 0) {
            line.setVisibility(View.GONE);
        } else if (helper.getAdapterPosition() == 1) {
            // A single item is tested here before the last-row branch, so it gets all four 5dp
            // corners and no divider.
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
        helper.setText(R.id.time, "" + topare(item.getCreateTime()));
        TextView type = helper.getView(R.id.type);
        TextView title = helper.getView(R.id.title);
        TextView desc = helper.getView(R.id.desc);
        TextView count = helper.getView(R.id.count);
        title.setText(item.getUserName());
        // An attention status of 1 adds the note that the shop was followed; any other value hides
        // the note.
        if (item.getAttentionStatus() == 1) {
            desc.setText("成功关注店铺");
            desc.setVisibility(View.VISIBLE);
        } else {
            desc.setVisibility(View.GONE);
        }
        // Type 2 always reads as a share reward, whatever the status. For other types, status 2
        // reads as fully refunded, and anything else clears the label for recycled rows.
        if (item.getType() == 2) {
            type.setText("分享奖励");
        } else {
            if (item.getStatus() == 2) {
                type.setText("已全额退回");
            } else {
                type.setText("");
            }
        }
        // An amount of 1.5 displays as "- ¥ 1.5元".
        count.setText("- ¥ " + item.getAmount() + "元");

    }


    /**
     * Formats epoch milliseconds as yyyy-MM-dd HH:mm:ss in the default time zone.
     */
    public String topare(long l) {
        Date date = new Date(l);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timedata = sdf.format(date);
        return timedata;

    }


}
