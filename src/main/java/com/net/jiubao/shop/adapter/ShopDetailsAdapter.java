/*
 * Builds a multi-type product detail list with plain text rows, "key: value" rows and image rows.
 * For image rows, the declared width and height are scaled by 0.8, the row height is stretched to
 * fill the screen width at the same aspect ratio, and a sized image URL is loaded. Tapping an
 * image opens the photo screen with that sized URL.
 */
package com.net.jiubao.shop.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.enumstate.ShopEnum;
import com.net.jiubao.base.utils.CropUrlWHUtils;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.PhotoUtils;
import com.net.jiubao.shop.bean.ShopDetailsListBean;

import java.util.List;

/**
 * 详细内容列表适配器
 */
public class ShopDetailsAdapter extends BaseMultiItemQuickAdapter<ShopDetailsListBean, BaseViewHolder> {
    //图片宽高的缩放比例
    private double scal = 0.8;

    public ShopDetailsAdapter(@Nullable List<ShopDetailsListBean> data) {
        super(data);
        // Every item type that getLayoutType can return must be registered here with a layout, or
        // it has no view to bind.
        addItemType(ShopEnum.ItemType.TEXT.value(), R.layout.item_shop_details_list_text);
        addItemType(ShopEnum.ItemType.KEY_TEXT.value(), R.layout.item_shop_details_list_key_text);
        addItemType(ShopEnum.ItemType.IMG.value(), R.layout.item_shop_details_list_img);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopDetailsListBean item) {
        switch (item.getLayoutType()) {
            case TEXT:
                holder.setText(R.id.desc, "" + item.getValue());
                break;
            case KEY_TEXT:
                holder.setText(R.id.title_tag, item.getKey() + ":");
                holder.setText(R.id.title, "" + item.getValue());
                break;
            case IMG:
                LinearLayout imgBg = holder.getView(R.id.img_bg);
                ImageView img = holder.getView(R.id.img);
                int w = 0;
                // A width of 0, or a width too small to survive scaling (for example 1 × 0.8,
                // which truncates to 0), falls back to the full screen width. This also avoids
                // dividing by zero below.
                if (((int) (item.getWidth() * scal)) == 0) {
                    w = ScreenUtils.getScreenWidth();
                } else {
                    w = (int) (item.getWidth() * scal);
                }

                // Example: width 1000 and height 500 give w 800 and h 400. On a 1080-pixel screen,
                // hh = ceil(1080 × 400 / 800) = 540. If the height is 0, hh is 0 as well.
                int h = (int) (item.getHeight() * scal);
                //计算图片展示宽度占用屏幕的比例来缩放高度
                int hh = (int) Math.ceil((double) ScreenUtils.getScreenWidth() * h / w);
                String imgUrl = item.getValue();
                // The background and the image both get the computed height, so the row keeps its
                // place before the picture loads.
                imgBg.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hh));
                GlideUtils.shopDetailsPic(mContext, imgUrl, img, w, h);
                img.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hh));

                // w is copied because it is reassigned above, and a lambda may only capture
                // effectively final locals.
                int finalW = w;
                holder.getView(R.id.img).setOnClickListener(v -> {
                    // The item is looked up again by adapter position when clicked, so a recycled
                    // holder opens its current row's image. The sized URL uses the same w and h as
                    // the load above.
                    PhotoUtils.startPhotoActivity(mContext, CropUrlWHUtils.crop(mData.get(holder.getAdapterPosition()).getValue(), finalW, h));
                });
                break;
        }
    }
}
