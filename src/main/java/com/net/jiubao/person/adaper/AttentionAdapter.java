/*
 * Binds followed shops to item_person_attention rows showing the shop name, goods and video
 * counts, comment rating and fan count. The avatar loads through GlideUtils, and the follow button
 * and the whole row are child-click targets.
 */
package com.net.jiubao.person.adaper;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.person.bean.AttentionBean;

import java.util.List;

public class AttentionAdapter extends BaseQuickAdapter<AttentionBean.ListpageBean.ContentBean, BaseViewHolder> {
    public AttentionAdapter(@Nullable List<AttentionBean.ListpageBean.ContentBean> data) {
        super(R.layout.item_person_attention, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionBean.ListpageBean.ContentBean item) {
        // Prefixing "" turns a null shop name into the text "null" instead of passing null to
        // setText.
        helper.setText(R.id.name, "" + item.getShopname());
        helper.setText(R.id.commodity_count, "商品 " + item.getGoodcount());
        helper.setText(R.id.video_count, "视频 " + item.getVideocount());
        helper.setText(R.id.comment_piont,item.getCommentPercent());
        helper.setText(R.id.num, "粉丝数" + item.getNum());
        GlideUtils.avatar(mContext, item.getPhotoUrl(), (ImageView) helper.getView(R.id.user_head));
        helper.addOnClickListener(R.id.attention);
        helper.addOnClickListener(R.id.item);
    }
}
