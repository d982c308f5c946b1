/*
 * Shows store description images as thumbnail tiles and opens a viewer when one is tapped. The
 * adapter's own data holds the tiles shown, while allData, set separately through setAllData,
 * holds every image path. convert reads allData, so setAllData must be called before binding. With
 * more than four images, the tile at position 3 gets a more overlay and opens StoreImgActivity
 * with the raw paths; every other tap opens PhotoPreviewActivity over full URLs at the tapped
 * index.
 */
package com.net.jiubao.shop.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.photo.PhotoPreviewActivity;
import com.net.jiubao.base.utils.GlideLoadUtils;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ImgUrlSizeUtils;
import com.net.jiubao.shop.ui.activity.StoreImgActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StroeDescImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    List<String> allData;
    public void setAllData(List<String> list){
        allData=list;
    }
    public StroeDescImgAdapter(@Nullable List<String> data) {
        super(R.layout.item_store_desc_img, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView img=holder.getView(R.id.user_head);
        GlideUtils.orderCover(mContext,item, img);
        View more=holder.getView(R.id.more);
        // Example: with six paths in allData, the tile at position 3 shows the overlay; with
        // exactly four, no tile does.
        more.setVisibility((holder.getAdapterPosition()==3&&allData.size()>4)?View.VISIBLE:View.GONE);
        holder.getView(R.id.user_head).setOnClickListener(v->{

            List<String> list = new ArrayList<>();
            if(allData.size()>4){
                if(holder.getAdapterPosition()<3){
                    for (String s : allData) {
                        // Each stored path gets a fixed image host prefix and a size suffix that
                        // ImgUrlSizeUtils picks from whether GlideLoadUtils.isPopUrl matches the
                        // path.
                        list.add("https://img.example:8442/" + s + ImgUrlSizeUtils.shopCover(GlideLoadUtils.isPopUrl(s)));
                    }
                    Intent intentHomeImgs = new Intent(mContext, PhotoPreviewActivity.class);
                    intentHomeImgs.putExtra("list", (Serializable) list);
                    intentHomeImgs.putExtra("position", holder.getAdapterPosition());
                    ActivityUtils.startActivity(intentHomeImgs);
                }else {
                    // Unlike the preview branches, the paths go through unprefixed.
                    list.addAll(allData);
                    Intent intent = new Intent(mContext, StoreImgActivity.class);
                    intent.putExtra("list",(Serializable)list);
                    ActivityUtils.startActivity(intent);

                }

            }else {
                for (String s : allData) {
                    list.add("https://img.example:8442/" + s + ImgUrlSizeUtils.shopCover(GlideLoadUtils.isPopUrl(s)));
                }
                Intent intentHomeImgs = new Intent(mContext, PhotoPreviewActivity.class);
                intentHomeImgs.putExtra("list", (Serializable) list);
                intentHomeImgs.putExtra("position", holder.getAdapterPosition());
                ActivityUtils.startActivity(intentHomeImgs);
            }


        });

    }


}
