/*
 * Binds ListView comment rows using the same layout as the RecyclerView comment list. Tapping the
 * header, the text, the product name or the image opens the full comment list for one shop,
 * identified by the uid given to setUid. The hide flag, fixed at construction, drops the trailing
 * margin on the last row. Views are reused through a tag-held ViewHolder, and each row builds a
 * nested five-column image grid whose child-click listener sends the full image URLs and the
 * tapped position to the photo preview.
 */
package com.net.jiubao.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.hedgehog.ratingbar.RatingBar;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.ResizableImageView;
import com.net.jiubao.base.ui.view.photo.PhotoPreviewActivity;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.shop.bean.CommentInfoBean;
import com.net.jiubao.shop.ui.activity.ShopCommentListActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopCommentTwoAdapter extends BaseAdapter {
    List<CommentInfoBean.CommentListBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * When true, the bottom margin of the last row is hidden so the list ends without a gap.
     */
    boolean hide = false;

    public ShopCommentTwoAdapter(Context context, @Nullable List<CommentInfoBean.CommentListBean> data, boolean hide) {
        this.mContext = context;
        this.mData = data;

        mInflater = LayoutInflater.from(context);
        this.hide = hide;
    }

    /**
     * Sent as the "shopUid" extra by details(). It must be set before any row is tapped, or the
     * extra is null.
     */
    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final CommentInfoBean.CommentListBean item = mData.get(i);
        // The first bind inflates the row and caches all its subviews in the tag. Recycled rows
        // read them back, so every property below is set again on each bind.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_shop_comment, parent, false);
            holder.user_head = convertView.findViewById(R.id.user_head);
            holder.main_img = convertView.findViewById(R.id.main_img);
            holder.name = convertView.findViewById(R.id.name);
            holder.img = convertView.findViewById(R.id.img);
            holder.desc = convertView.findViewById(R.id.desc);
            holder.time = convertView.findViewById(R.id.time);
            holder.img_desc = convertView.findViewById(R.id.img_desc);
            holder.ratingbar = convertView.findViewById(R.id.ratingbar);
            holder.recyclerView = convertView.findViewById(R.id.img_recycler);
            holder.margin_layout = convertView.findViewById(R.id.margin_layout);
            holder.head = convertView.findViewById(R.id.head);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The product name is limited to one line and ends with an ellipsis on every bind,
        // whatever the layout declares.
        holder.img_desc.setMaxLines(1);
        holder.img_desc.setEllipsize(TextUtils.TruncateAt.END);

        GlideUtils.avatar(mContext, item.getArchivePath(), holder.user_head);
        GlideUtils.avatar(mContext, item.getWare_mainpicture_url(), holder.main_img);

        holder.name.setText(item.getNickname());
        holder.desc.setText(item.getComment_content());
        holder.time.setText(item.getComment_time());
        holder.img_desc.setText(item.getWare_name());
        holder.ratingbar.setStar(item.getComment_star_level());

        RecyclerView recyclerView = holder.recyclerView;
        // A new nested adapter is created per bind, because each comment carries its own image
        // list.
        ShopCommentImgAdapter shopCommentImgAdapter = new ShopCommentImgAdapter(item.getImageList());
        // The full-URL list is built from the item captured for this row. The position from the
        // nested grid picks the starting image, so a tap on the second thumbnail passes 1.
        shopCommentImgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<String> list = new ArrayList<>();
            for (String url : item.getImageList()) {
                list.add("https://img.shop.example:8442/" + url);
            }
            Intent intent = new Intent(mContext, PhotoPreviewActivity.class);
            intent.putExtra("list", (Serializable) list);
            intent.putExtra("position", position);
            ActivityUtils.startActivity(intent);
        });
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        recyclerView.setAdapter(shopCommentImgAdapter);

        if (hide) {
            // For example, with 4 comments only row 3 hides its margin. Rows 0 to 2 set it back to
            // visible, which undoes a hide left by recycling.
            if (i == mData.size() - 1) {
                holder.margin_layout.setVisibility(View.GONE);
            } else {
                holder.margin_layout.setVisibility(View.VISIBLE);
            }
        }

        // Four separate views all lead to the same details screen. The listeners are set again on
        // each bind so recycled views stay wired.
        holder.head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                details();
            }
        });
        holder.desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                details();
            }
        });
        holder.img_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                details();
            }
        });
        // The layout may not contain R.id.img, in which case findViewById returned null, so the
        // listener is only attached when the view exists.
        if (holder.img != null) {
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    details();
                }
            });
        }

        return convertView;
    }

    /**
     * Opens the comment-list screen for the shop uid stored by setUid. Every row opens the same
     * screen.
     */
    public void details() {
        Intent intent = new Intent(mContext, ShopCommentListActivity.class);
        intent.putExtra("shopUid", uid);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private class ViewHolder {
        ImageView user_head;
        ImageView main_img;
        TextView name;
        ResizableImageView img;
        TextView desc;
        TextView time;
        TextView img_desc;
        RatingBar ratingbar;
        RecyclerView recyclerView;
        LinearLayout margin_layout;
        LinearLayout head;
    }
}
