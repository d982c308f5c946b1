/*
 * Backs a scrolling list of headline rows, showing each article title. Tapping any row logs an
 * analytics event and opens ComShareWebActivity with the one URL held in the adapter. That URL is
 * set through setUrl, so it is not a per-row address.
 */
package com.net.jiubao.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.activity.base.ComShareWebActivity;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.home.bean.RollingBean;

import java.util.List;

public class RollingAdapter extends BaseAdapter {

    /**
     * Shared by all rows and read at tap time, so a later setUrl also affects rows already shown.
     */
    private String url="";
    private Context context;
    /**
     * Kept as given; getCount reads its live size, so it must not be null.
     */
    List<RollingBean.HeadlistBean> rollingList;

    public RollingAdapter(Context context, List<RollingBean.HeadlistBean> rollingList) {
        this.context = context;
        this.rollingList = rollingList;
    }

    public String getUrl() {
        return url;
    }


    public void setUrl(String url) {
        this.url = url;
    }



    @Override
    public int getCount() {
        return rollingList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the headline bean.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Reuses a recycled row and its ViewHolder from the view tag, inflating
        // item_home_live_rolling only when no recycled view is supplied.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_live_rolling, null);
            holder = new ViewHolder();
            holder.tvOne = (TextView) convertView.findViewById(R.id.one);
            holder.one_layout=convertView.findViewById(R.id.one_layout);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }



        RollingBean.HeadlistBean banner= rollingList.get(position);

        holder.one_layout.setVisibility(View.VISIBLE);
        holder.tvOne.setText(banner.getArticletitle());

        // The listener is set again on every call, so a recycled row never keeps its old handler.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaiduMobEventUtils.eventA62(context);
                Intent intent=new Intent(context, ComShareWebActivity.class);
                intent.putExtra("com_web_url",url);
                ActivityUtils.startActivity(intent);
            }
        });



        return convertView;
    }

    public class ViewHolder {
        public TextView tvOne;
        public LinearLayout one_layout;
    }
}
