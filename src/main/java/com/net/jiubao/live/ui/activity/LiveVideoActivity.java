/*
 * Shows a live room's fallback screen: the id passed in the start intent is used to fetch room
 * info, and the result fills the error views with a blurred cover, the room or anchor name and the
 * follow state. startActivity is the entry point and stores the id under "id". initViews reads
 * that id before getData runs. roomInfoBean stays null until the fetch succeeds, so both click
 * handlers return early until then. Following goes through CollectUtils, which writes the server's
 * new follow value back into the same bean, and udpateAttention then renders it.
 */
package com.net.jiubao.live.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.enumstate.FollowTypeEnum;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.base.utils.ButtonUtils;
import com.net.jiubao.base.utils.CommonFastClickUtils;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.base.utils.collect.CollectListener;
import com.net.jiubao.base.utils.collect.CollectUtils;
import com.net.jiubao.live.bean.LiveMap;
import com.net.jiubao.live.bean.LiveRoomInfoBean;
import com.net.jiubao.live.ui.utils.LiveUtils;
import com.net.jiubao.shop.bean.CollectResultBean;
import com.net.jiubao.shop.utils.ShopUtils;
import com.ruffian.library.widget.RTextView;

public class LiveVideoActivity extends BaseActivity {

    public static final String TAG = "ShopVideoActivity";
    @BindView(R.id.live_water_mark)
    ImageView live_water_mark;
    @BindView(R.id.error_cover)
    ImageView error_cover;
    @BindView(R.id.error_layout)
    RelativeLayout error_layout;
    @BindView(R.id.error_attention)
    RTextView error_attention;
    @BindView(R.id.error_anchor_name)
    TextView error_anchor_name;

    LiveRoomInfoBean roomInfoBean;
    private String uId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        standardImmersionBar = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_video);
        ButterKnife.bind(this);
        // initViews must run first because it reads uId from the intent, and getData sends that id
        // with the request.
        initViews();
        getData();
    }

    @Override
    public void initViews() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
        uId = getIntent().getStringExtra("id");
    }

    private void getData() {
        LiveUtils.getLiveInfo(this, uId, new CommonObserver<LiveRoomInfoBean>() {
            @Override
            protected void onSuccess(LiveRoomInfoBean livebean) {
                roomInfoBean = livebean;
                LiveMap livemap = roomInfoBean.getLivemap();
                GlideUtils.liveBlurCover(baseActivity, roomInfoBean.getLivemap().getCoverPath(), error_cover);
                // Prefers the room name and falls back to the nickname when the room name is null
                // or empty.
                error_anchor_name.setText(!TextUtils.isEmpty(livemap.getSeedroomname()) ? livemap.getSeedroomname() : livemap.getNickname());
                // Here only 1 counts as followed. udpateAttention, called right after, treats
                // every non-zero value as followed and decides the final button state.
                if (roomInfoBean.getLivemap().getIsfollow() == 1) {
                    error_attention.setText("已关注");
                    error_attention.setVisibility(View.GONE);
                    error_attention.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.enabled_color));
                } else {
                    error_attention.setText("关注");
                    error_attention.setVisibility(View.VISIBLE);
                    error_attention.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.theme_color));
                }
                udpateAttention();
            }
        });
    }

    /**
     * Opens the screen for the given room id only when ButtonUtils.isFastClick returns true, and
     * sends a Baidu stats event before starting.
     */
    public static void startActivity(Context context, String uId) {
        if (ButtonUtils.isFastClick()) {
            BaiduMobEventUtils.eventA72(context, uId);
            Intent intent = new Intent(context, LiveVideoActivity.class);
            intent.putExtra("id", uId);
            ActivityUtils.startActivity(intent);
        }

    }

    @OnClick(R.id.more_layout)
    void moreStore() {
        // Ignored until room info has loaded; after that it opens the shop whose id is the room's
        // shopuid.
        if (roomInfoBean == null) {
            return;
        }
        ShopUtils.store(baseActivity, roomInfoBean.getLivemap().getShopuid());
    }

    @OnClick(R.id.error_attention)
    void attention() {
        if (roomInfoBean == null) {
            return;
        }
        // The request goes out only when CommonFastClickUtils.isFastMClick(1500) passes. The
        // current isfollow value is sent as a string together with the store's shopuid.
        if (CommonFastClickUtils.isFastMClick(1500)) {
            CollectUtils.collect(this, FollowTypeEnum.STORE, roomInfoBean.getLivemap().getShopuid(), roomInfoBean.getLivemap().getIsfollow() + "", new CollectListener() {
                @Override
                public void collect(CollectResultBean collectResultBean, int success_failure) {
                    // Code 0 is success. The server's isfollow string is parsed and stored; a
                    // non-numeric value throws NumberFormatException. A stored 0 then shows the
                    // unfollow toast, and any other value shows the follow toast.
                    if (success_failure == 0) {//关注成功之后.
                        roomInfoBean.getLivemap().setIsfollow(Integer.parseInt(collectResultBean.getIsfollow()));
                        udpateAttention();
                        if (roomInfoBean.getLivemap().getIsfollow() == 0) {
                            MyToast.success("取消关注成功");
                            error_attention.setVisibility(View.GONE);
                        } else {
                            MyToast.success("关注成功");
                            error_attention.setVisibility(View.VISIBLE);
                        }
                    } else if (success_failure == 1) {//关注失败
                        MyToast.error("" + collectResultBean.getMsg());
                    }
                }
            });
        }
    }

    /**
     * Renders the follow button from isfollow. A value of 0 shows a visible "关注" (follow) button
     * in the theme colour; any other value hides it as "已关注" (followed) in the disabled colour.
     * roomInfoBean must already be loaded.
     */
    public void udpateAttention() {
        if (roomInfoBean.getLivemap().getIsfollow() == 0) {
            error_attention.setText("关注");
            error_attention.setVisibility(View.VISIBLE);
            error_attention.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.theme_color));
        } else {
            error_attention.setText("已关注");
            error_attention.setVisibility(View.GONE);
            error_attention.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.enabled_color));
        }
    }

    @OnClick(R.id.close)
    public void close() {
        ActivityUtils.finishActivity(this);
    }


}
