/*
 * Binds each MusicBean to an item_music row: cover image through GlideUtils, title and subtitle
 * text, and a play indicator shown only on the row whose voiceUrl matches the static
 * MusicService.musicBean. Taps on the user and item views are reported through BaseQuickAdapter's
 * child-click callback.
 */
package com.net.jiubao.sunbaby.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.sunbaby.bean.MusicBean;
import com.net.jiubao.sunbaby.ui.service.MusicService;

import java.util.List;

public class SelectMusicAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {

    public SelectMusicAdapter(@Nullable List<MusicBean> data) {
        super(R.layout.item_music, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicBean item) {
        GlideUtils.orderCover(mContext, item.getVoicePic(), (ImageView) helper.getView(R.id.cover));
        helper.setText(R.id.title, item.getVoiceTitle());
        helper.setText(R.id.desc, item.getVoiceVicetitle());
        ImageView musicPlay = helper.getView(R.id.play);
        // musicPlay and this view are the same R.id.play view, and the image is loaded on every
        // bind, even for rows that then hide it.
        Glide.with(mContext).load(R.mipmap.shop_icon_liveing).into((ImageView) helper.getView(R.id.play));
        // Show the playing indicator only for the track the music service is currently on
        if (MusicService.musicBean != null && TextUtils.equals(MusicService.musicBean.getVoiceUrl(), item.getVoiceUrl())) {
            musicPlay.setVisibility(View.VISIBLE);
        } else {
            // Rows are recycled, so this branch is needed: without it, a row reused from the
            // playing track would keep its indicator visible.
            musicPlay.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.user);
        helper.addOnClickListener(R.id.item);
    }
}
