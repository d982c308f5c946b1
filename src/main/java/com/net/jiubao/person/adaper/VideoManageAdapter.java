/*
 * Binds the user's own videos to item_person_video_manage rows: cover, title, details and a
 * formatted collect count. A status banner explains takedown, deletion or review results. Six
 * child views are registered for BaseQuickAdapter's child-click callback, so the owner handles
 * every action.
 */
package com.net.jiubao.person.adaper;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.CountUtil;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.person.bean.VideoBean;

import java.util.List;

public class VideoManageAdapter extends BaseQuickAdapter<VideoBean.ContentBean, BaseViewHolder> {
    public VideoManageAdapter(@Nullable List<VideoBean.ContentBean> data) {
        super(R.layout.item_person_video_manage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.ContentBean item) {
        GlideUtils.shopCover(mContext, item.getVideo_pic(), (ImageView) helper.getView(R.id.cover));
        helper.setText(R.id.name, "" + item.getVideo_title());
        helper.setText(R.id.desc, "" + item.getVideo_details());
        // The count is turned into a string before CountUtil.formatCollect formats it for display
        // after "收藏".
        helper.setText(R.id.collect_count, "收藏" + CountUtil.formatCollect("" + item.getCollect_count()));

        /**
         * 状态: 0=隐藏提示 1=已下架 2=已删除 4=待审核 5=审核未通过(显示原因)
         */
        LinearLayout delete_layout = helper.getView(R.id.manage_delete_layout);
        TextView delete_desc = helper.getView(R.id.manage_delete_desc);
        TextView manage_desc_2 = helper.getView(R.id.manage_desc_2);
        // Hidden on every bind so that a recycled row does not keep an old reason. Only status 5
        // shows it, with the reason in parentheses; for example, reason "X" gives "(X)".
        manage_desc_2.setVisibility(View.GONE);
        // A status outside the listed values leaves the banner's visibility and text as the
        // recycled view had them.
        if (item.getStatus() == 0) {
            delete_layout.setVisibility(View.GONE);
        } else if (item.getStatus() == 1) {
            delete_desc.setText("该视频已被管理员下架了");
            delete_layout.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 2) {
            delete_desc.setText("该视频已被管理员删除了");
            delete_layout.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 4) {
            delete_desc.setText("待审核");
            delete_layout.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 5) {
            delete_desc.setText("审核未通过");
            delete_layout.setVisibility(View.VISIBLE);

            manage_desc_2.setText("(" + item.getReason() + ")");
            manage_desc_2.setVisibility(View.VISIBLE);
        }

        // Each id is reported through the adapter's child-click listener, and the owner tells the
        // actions apart by view id.
        helper.addOnClickListener(R.id.manage_delete);
        helper.addOnClickListener(R.id.share);
        helper.addOnClickListener(R.id.delete);
        helper.addOnClickListener(R.id.collect_count);
        helper.addOnClickListener(R.id.item);
        helper.addOnClickListener(R.id.send_red_packet);
    }
}
