/*
 * Supplies rolling-feed rows for a ListView-style widget: each BargainRollingBean becomes an
 * item_home_bargain_rolling view with an avatar and a text line. Views are reused through
 * convertView, with a ViewHolder stored in the view's tag, so findViewById runs only when a row is
 * first inflated.
 */
package com.net.jiubao.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.net.jiubao.R;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.home.bean.BargainRollingBean;

import java.util.List;

public class BargainRollingAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list is kept as given. getCount reads its size on every call, so a null list
     * throws NullPointerException there.
     */
    List<BargainRollingBean> rollingList;

    public BargainRollingAdapter(Context context, List<BargainRollingBean> list) {
        this.context = context;
        this.rollingList = list;
    }

    @Override
    public int getCount() {
        return rollingList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, boxed as an Integer, rather than the bean, so callers needing the
        // bean must index rollingList themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating against the parent without attaching it gives the row the parent's layout
            // params, and the adapter returns the view for the widget to add.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_bargain_rolling, parent, false);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.user_head = (ImageView) convertView.findViewById(R.id.user_head);
            convertView.setTag(holder);
        } else {
            // A reused view already carries its holder in the tag, so lookups are skipped.
            holder = (ViewHolder) convertView.getTag();
        }

        BargainRollingBean item = rollingList.get(position);

        GlideUtils.avatar(context, item.getArchivePath(), holder.user_head);
        // A null content shows as "null" because of the "" concatenation.
        holder.title.setText("" + item.getContent());

        return convertView;
    }

    public class ViewHolder {
        public ImageView user_head;
        public TextView title;
    }
}
