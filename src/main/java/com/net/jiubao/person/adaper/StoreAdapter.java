/*
 * Binds StoreBean entries to item_store cards. convert sizes the image strip from the screen
 * width, loads the avatar and up to three cover images, and sets the level icon, name and
 * description. Both the store area and the whole item open the store through ShopUtils.store with
 * the bean's uid.
 */
package com.net.jiubao.person.adaper;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.net.jiubao.R;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.shop.bean.StoreBean;
import com.net.jiubao.shop.utils.ShopUtils;

import java.util.List;

public class StoreAdapter extends BaseQuickAdapter<StoreBean, BaseViewHolder> {
    /**
     * Starts at 1080 and is replaced by the screen width in the constructor; every bind reads it
     * to size the image strip.
     */
    public int w = 1080;
    public StoreAdapter(@Nullable List<StoreBean> data) {
        super(R.layout.item_store, data);
        w = ScreenUtils.getScreenWidth();
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int positions) {
        // Only delegates to the base class, so binding still goes through convert.
        super.onBindViewHolder(holder, positions);
    }

    @Override
    protected void convert(BaseViewHolder helper, final StoreBean bean) {
        LinearLayout img_layout = helper.getView(R.id.img_layout);

        // Example: a width of 1080 px with dp2px(50) at density 3 (150 px) gives 930, then 930 ×
        // 0.7 = 651 px. The int cast truncates any fraction.
        int width = w;
        int height = width - ConvertUtils.dp2px(50);
        height = (int) (height * 0.7);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        layoutParams.setMargins(ConvertUtils.dp2px(10), ConvertUtils.dp2px(7), ConvertUtils.dp2px(10), ConvertUtils.dp2px(15));
        img_layout.setLayoutParams(layoutParams);

        GlideUtils.avatar(mContext, bean.getPhotoUrl(), (ImageView) helper.getView(R.id.user_head));
        ImageView cover_1 = helper.getView(R.id.cover_1);
        ImageView cover_2 = helper.getView(R.id.cover_2);
        ImageView cover_3 = helper.getView(R.id.cover_3);
        if (ObjectUtils.isNotEmpty(bean.getMainpictureurlarray())) {
            // Only indexes 0 to 2 load an image; later entries are looped over but ignored. Each
            // element is cast to String.
            for (int i = 0; i < bean.getMainpictureurlarray().size(); i++) {
                if (i == 0) {
                    GlideUtils.shopCover(mContext, (String) bean.getMainpictureurlarray().get(i), cover_1);
                } else if (i == 1) {
                    GlideUtils.shopCover(mContext, (String) bean.getMainpictureurlarray().get(i), cover_2);
                } else if (i == 2) {
                    GlideUtils.shopCover(mContext, (String) bean.getMainpictureurlarray().get(i), cover_3);
                }
            }
            // Unused slots are set INVISIBLE rather than GONE, so they still take their place in
            // the layout. A size of 3 or more shows all three covers.
            if (bean.getMainpictureurlarray().size() == 1) {
                cover_1.setVisibility(View.VISIBLE);
                cover_2.setVisibility(View.INVISIBLE);
                cover_3.setVisibility(View.INVISIBLE);
            } else if (bean.getMainpictureurlarray().size() == 2) {
                cover_1.setVisibility(View.VISIBLE);
                cover_2.setVisibility(View.VISIBLE);
                cover_3.setVisibility(View.INVISIBLE);
            } else {
                cover_1.setVisibility(View.VISIBLE);
                cover_2.setVisibility(View.VISIBLE);
                cover_3.setVisibility(View.VISIBLE);
            }
        } else {
            // A null or empty picture list still shows all three slots and passes fixed strings to
            // shopCover.
            cover_1.setVisibility(View.VISIBLE);
            cover_2.setVisibility(View.VISIBLE);
            cover_3.setVisibility(View.VISIBLE);
            GlideUtils.shopCover(mContext, "dd1", cover_1);
            GlideUtils.shopCover(mContext, "dd2", cover_2);
            GlideUtils.shopCover(mContext, "dd3", cover_3);
        }

        helper.setText(R.id.grade_name, "" + bean.getGearName());
        ImageView grade_level = helper.getView(R.id.grade_level);
        // A gear level other than 1, 2 or 3 leaves the icon that the recycled view already had.
        if (bean.getGearLevel() == 1) {
            grade_level.setImageDrawable(ResUtils.setDrawable(R.mipmap.gear_level_one));
        } else if (bean.getGearLevel() == 2) {
            grade_level.setImageDrawable(ResUtils.setDrawable(R.mipmap.gear_level_two));
        } else if (bean.getGearLevel() == 3) {
            grade_level.setImageDrawable(ResUtils.setDrawable(R.mipmap.gear_level_three));
        }
        helper.setText(R.id.name, "" + bean.getShopname());
        helper.setText(R.id.desc, "" + bean.getAboutStore());

        // The bean is final so the anonymous listeners capture the entry bound at this time. Both
        // listeners call ShopUtils.store with the same uid.
        helper.getView(R.id.store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopUtils.store(mContext, bean.getUid());
            }
        });

        helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopUtils.store(mContext, bean.getUid());
            }
        });
    }
}
