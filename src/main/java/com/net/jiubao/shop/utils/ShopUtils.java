/*
 * Static helpers for the shop screens, with no fields and no state kept between calls. Most of
 * them turn a tap or an item id into a launch of the comment list, store, item detail, video, chat
 * or share screen through ActivityUtils, and log an analytics event through BaiduMobEventUtils
 * along the way. Others set up display details: the price colour for the user's role, button
 * enabled colours, and title text with a red tag prefix chosen from an activity id.
 * parserParameterList and addParameterList turn a ShopBean's Base64-encoded JSON description and
 * its JSON property list into ShopDetailsListBean rows, using strToObj to decode and getItemType
 * to pick each row's layout.
 */
package com.net.jiubao.shop.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.enumstate.ChatItemEnum;
import com.net.jiubao.base.enumstate.FollowTypeEnum;
import com.net.jiubao.base.enumstate.ShopEnum;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.share.ShareUtils;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.base.utils.Base64Local;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.base.utils.collect.CollectListener;
import com.net.jiubao.base.utils.collect.CollectUtils;
import com.net.jiubao.chat.ui.activity.ChatActivity;
import com.net.jiubao.live.bean.ChatBean;
import com.net.jiubao.live.bean.ChatShopBean;
import com.net.jiubao.live.ui.utils.LiveUtils;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.shop.bean.CollectResultBean;
import com.net.jiubao.shop.bean.ShareQRCodeBean;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.bean.ShopDetailsListBean;
import com.net.jiubao.shop.bean.ShopPropertyBean;
import com.net.jiubao.shop.ui.activity.ShopCommentListActivity;
import com.net.jiubao.shop.ui.activity.ShopDetailsActivity;
import com.net.jiubao.shop.ui.activity.ShopShareDailogActivity;
import com.net.jiubao.shop.ui.activity.ShopVideoActivity;
import com.net.jiubao.shop.ui.activity.StoreActivity;
import com.net.jiubao.sunbaby.bean.DiscoverBean;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class ShopUtils {

    /**
     * 点击事件
     * @param view
     * @param activity
     * @param shopBean
     * @param event
     */
    public static void click(View view, BaseActivity activity, ShopBean shopBean, String event) {
        // Dispatches on the tapped view's id, and ids not listed do nothing. Only the share branch
        // checks shopBean for null, so callers must pass a non-null bean for the comment, store
        // and live ids.
        switch (view.getId()) {
            case R.id.comment_header:
            case R.id.more_comment:
                Intent intent = new Intent(activity, ShopCommentListActivity.class);
                intent.putExtra("shopUid", shopBean.getShopuid());
                ActivityUtils.startActivity(intent);
                break;
            case R.id.back:
                // The back id finishes the activity that was passed in, not whatever activity is
                // currently on top.
                ActivityUtils.finishActivity(activity);
                break;
            case R.id.share:
                if (shopBean != null) {
                    ShareUtils.shopShare(activity, shopBean, event);
                }
                break;
            case R.id.store:
                store(activity, shopBean.getShopuid());
                break;
            case R.id.live_tag:
                live(activity, shopBean, event);
                break;
        }
    }

    /**
     * 直播
     * @param activity
     * @param shopBean
     * @param event
     */
    public static void live(BaseActivity activity, ShopBean shopBean, String event) {
        // The live player opens only when livestate is exactly "0" and a live uid is present. Any
        // other state leaves the tap with no effect and logs no event.
        if ("0".equals(shopBean.getLivestate()) && shopBean.getLiveUid() != null) {
            BaiduMobEventUtils.eventA35(activity, shopBean.getLiveUid(), event);
            LiveUtils.gotoLivePlay(activity, shopBean.getLiveUid());
        }
    }

    /**
     * 联系客服
     * @param activity
     * @param shopBean
     */
    public static void contactServiceWaiter(Activity activity, ShopBean shopBean, String accId, String event) {
        // The bean's customer-service accid only gates this branch and feeds the analytics event.
        // The chat itself is opened with the accId argument, so the two can differ.
        if (shopBean.getCustomerServiceAccid() != null) {
            BaiduMobEventUtils.eventA38(activity, event, shopBean.getShopuid(),
                    shopBean.getCustomerServiceAccid());

            ChatBean sendBean = new ChatBean();
            sendBean.setType(ChatItemEnum.SEND_SHOP_LINK);
            ChatShopBean chatShopBean = new ChatShopBean();
            chatShopBean.setTitle(shopBean.getWaretitle());
            chatShopBean.setShopUid(shopBean.getUid());
            // String concatenation turns the bid count into text, so a count of 12 becomes "12".
            chatShopBean.setNumer("" + shopBean.getActBidNum());
            // The price is chosen by activity type. Type 0 shows the text "议价" when the item is
            // open to bargaining and the unit price otherwise. Type 4 shows the top price. Every
            // other type shows the unit price, so type 1, for example, yields getUnitprice().
            if (shopBean.getActivityType() == 0) {
                if (shopBean.getBargain()) {
                    chatShopBean.setPrice("议价");
                } else {
                    chatShopBean.setPrice(shopBean.getUnitprice());
                }
            } else {
                if (shopBean.getActivityType() == 4) {
                    chatShopBean.setPrice(shopBean.getActTopPrice());
                } else {
                    chatShopBean.setPrice(shopBean.getUnitprice());
                }
            }
            chatShopBean.setDesc(shopBean.getWareabstract());
            chatShopBean.setCover(shopBean.getMainPictureUrl());
            // The activity type goes along as text, so the chat side can tell which kind of offer
            // the link card describes.
            chatShopBean.setGood_type("" + shopBean.getActivityType());
            sendBean.setShopBean(chatShopBean);

            // The prepared link card travels as the "bean" extra, and the chat partner as "accId".
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("accId", accId);
            intent.putExtra("bean", sendBean);
            ActivityUtils.startActivity(intent);
        } else {
            MyToast.error("数据异常");
        }
    }

    /**
     * 播放视频
     * @param activity
     * @param shopBean
     * @param event
     */
    public static void play(BaseActivity activity, ShopBean shopBean, String event) {
        // Only the playback URL is filled in on the DiscoverBean. The analytics event is sent
        // after the video screen has been asked to start.
        DiscoverBean discoverBean = new DiscoverBean();
        discoverBean.setPlayback_url(shopBean.getVideoUrl());
        ShopVideoActivity.startActivity(activity, discoverBean);

        BaiduMobEventUtils.eventA32(activity, event, shopBean.getShopuid());
    }

    /**
     * 商品打开
     * @param context
     * @param shopUid
     */
    public static void shopDetails(Context context, String shopUid) {
        // With this overload the uid serves as both "wareId" and "id", the source type is "1" and
        // the name is empty.
        shopDetails(context, shopUid, shopUid, "1", "");
    }

    public static void shopDetails(Context context, String shopUid, String name) {
        shopDetails(context, shopUid, shopUid, "1", name);
    }

    public static void shopDetails(Context context, String shopUid, String id, String from, String name) {
        // The analytics event gets the uid in all three of its slots. id, from and name are only
        // forwarded as the "id", "type" and "name" extras.
        BaiduMobEventUtils.eventA22(context, shopUid, shopUid, shopUid);
        Intent intent = new Intent(context, ShopDetailsActivity.class);
        intent.putExtra("wareId", shopUid);
        intent.putExtra("id", id);
        intent.putExtra("type", from);
        intent.putExtra("name", name);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 商品详情打开商家
     * @param context
     * @param shopBean
     */
    public static void shopDetailsStore(Context context,ShopBean shopBean) {
        // The item's own shop is the default. When both the resale seller id and the resale shop
        // uid are non-empty, the store page opens the resale shop instead.
        String shopuid = shopBean.getShopuid();
        if (ObjectUtils.isNotEmpty(shopBean.getResaleSellerId())
                && ObjectUtils.isNotEmpty(shopBean.getResaleShopUid())) {
            shopuid = shopBean.getResaleShopUid();
        }
        store(context, shopuid);
    }

    /**
     * 商家打开
     * @param context
     * @param shopUid
     */
    public static void store(Context context,String shopUid) {
        // Opens the store on position 0.
        store(context, shopUid, 0);
    }

    /**
     * 商家打开
     * @param context
     * @param shopUid
     * @param currentItem
     */
    public static void store(Context context,String shopUid, int currentItem) {
        BaiduMobEventUtils.eventA37(context, shopUid, shopUid);
        Intent intent = new Intent(context, StoreActivity.class);
        intent.putExtra("shopUid", shopUid);
        // currentItem is passed through unchanged as the "position" extra.
        intent.putExtra("position", currentItem);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 价格颜色，会员为黑色，否则为主题色
     * @param priceView
     * @param symbolView
     */
    public static void shopRolePriceColor(TextView priceView, TextView symbolView) {
        // The symbol and the amount always get the same colour: black when the user has the store
        // VIP role, the theme colour otherwise.
        if (UserUtils.getStoreVipRole()) {
            symbolView.setTextColor(ResUtils.getColor(R.color.black));
            priceView.setTextColor(ResUtils.getColor(R.color.black));
        } else {
            symbolView.setTextColor(ResUtils.getColor(R.color.theme_color));
            priceView.setTextColor(ResUtils.getColor(R.color.theme_color));
        }
    }

    /**
     * 商品分享
     * @param activity
     * @param shopBean
     */
    public static void shopShare(BaseActivity activity, ShopBean shopBean) {
        // Asks the API for a share code using the item uid and type "5". JsonResultFilter unwraps
        // the response, and Transformer switches threads and ties the request to the activity's
        // loading dialog. The share dialog activity opens only in onSuccess, carrying the bean and
        // the returned poster URL.
        ApiHelper.getApi().getappletcode(shopBean.getUid(), "5")
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(activity.loadingDialog))
                .subscribe(new CommonObserver<ShareQRCodeBean>() {
                    @Override
                    protected void onSuccess(ShareQRCodeBean shareQRCodeBean) {
                        Intent intent = new Intent(activity, ShopShareDailogActivity.class);
                        intent.putExtra("bean", shopBean);
                        intent.putExtra("url", shareQRCodeBean.getPosterurl());
                        ActivityUtils.startActivity(intent);
                    }
		});
    }

    /**
     * 将Base64字符串解码为UTF-8字符串
     *
     * @return
     */
    public static String strToObj(String str) {
        // Decodes with flag 0. UTF-8 is a charset every Java platform supports, so the catch is
        // not expected to run; if it did, null would be returned.
        byte[] result = Base64Local.decode(str, 0);
        String data = null;
        try {
            data = new String(result, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 按钮可点和不可点
     * @param activity
     * @param v
     * @param enabled
     */
    public static void buyEnabled(Activity activity, LinearLayout v, boolean enabled) {
        // Purchase buttons use the theme colour when enabled and enabled_color when disabled.
        enabled(activity, v, enabled, R.color.theme_color, R.color.enabled_color);
    }

    /**
     * 按钮可点和不可点
     * @param activity
     * @param v
     * @param enabled
     */
    public static void enabled(Activity activity, LinearLayout v, boolean enabled, int enabledColor, int disenabledColor) {
        // The two colour arguments are resource ids, resolved through ResUtils, not colour values.
        // The enabled flag and the background are updated together so they stay in step.
        v.setEnabled(enabled);
        v.setBackgroundColor(ResUtils.getColor(enabled ? enabledColor : disenabledColor));
    }

    /**
     * 标题
     * @param textView
     * @param text
     */
    public static SpecialTextUnit shopTagStyle(TextView textView, String text, float size) {
        // Builds a red tag span at the given text size, with gravity computed against the target
        // TextView.
        return new SpecialTextUnit(text)
                .setTextSize(size)
                .setTextColor(ResUtils.getColor(R.color.red_color))
                .setGravity(textView, 2);
    }

    /**
     * 标题
     * @param textView
     * @param id
     */
    public static void shopOrderTagTitle(TextView textView, int id, String title, boolean hasTagStyle, float size) {
        SimplifySpanBuild spanBuilder = new SimplifySpanBuild();
        // When the type text is empty, either id 0 or an id with no mapping, no tag span is added
        // and only the title is shown. String concatenation turns a null title into the text
        // "null".
        String type = shopTitleType(id, hasTagStyle);
        if (ObjectUtils.isNotEmpty(type)) {
            spanBuilder.append(shopTagStyle(textView, type, size));
        }
        spanBuilder.append("" + title);
        textView.setText(spanBuilder.build());
    }

    /**
     * 商品
     * @param id
     * @param hasTagStyle
     */
    public static String shopTitleType(int id, boolean hasTagStyle) {
        // Two numbering schemes are used. With hasTagStyle, ids 3–6 map to tags; without it, ids
        // 1–4 do. For example, id 3 gives 【限时秒杀】 with the tag style but 【免费拿】 without it. Ids
        // outside a scheme return "".
        String str = "";
        if (hasTagStyle) {
            switch (id) {
                case 0:
                    str = "";
                    break;
                case 3:
                    str = "【限时秒杀】";
                    break;
                case 4:
                    str = "【新人专享】";
                    break;
                case 5:
                    str = "【免费拿】";
                    break;
                case 6:
                    str = "【拍卖】";
                    break;
            }
        } else {
            switch (id) {
                case 0:
                    str = "";
                    break;
                case 1:
                    str = "【限时秒杀】";
                    break;
                case 2:
                    str = "【新人专享】";
                    break;
                case 3:
                    str = "【免费拿】";
                    break;
                case 4:
                    str = "【拍卖】";
                    break;
            }
        }
        return str;
    }

    /**
     * 商品tag
     * @param id
     */
    public static String shopTag(int id) {
        // Uses the same ids 1–4 as the unstyled branch of shopTitleType, but returns the labels
        // without brackets. Any other id returns "".
        String str = "";
        switch (id) {
            case 0:
                str = "";
                break;
            case 1:
                str = "限时秒杀";
                break;
            case 2:
                str = "新人专享";
                break;
            case 3:
                str = "免费拿";
                break;
            case 4:
                str = "拍卖";
                break;
        }
        return str;
    }

    /**
     * 收藏
     * @param activity
     * @param shopUid
     * @param id
     * @param listener
     */
    public static void collect(BaseActivity activity, String shopUid, String id, ComListener.SuccessListener listener) {
        // Only a result of type 0 reaches the caller's listener, and other types are ignored here.
        // The listener must be non-null.
        CollectUtils.collect(activity, FollowTypeEnum.SHOP, shopUid, id, new CollectListener() {
            @Override
            public void collect(CollectResultBean data, int type) {
                if (type == 0) {
                    listener.success(data);
                }
            }
        });
    }

    public static void scrollToPosition(MyHoveringScrollView mSvHover,
                                        int checkItem, ArrayList<Integer> locationList) {
        try {
            // locationList holds one scroll offset per item, indexed by checkItem. An out-of-range
            // index, or any other failure, is caught and printed, and no scroll happens. The x
            // position is always reset to 0.
            int distance = locationList.get(checkItem);
            mSvHover.getScrollView().scrollTo(0, distance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 详情
     * @param shopBean
     */
    public static List<ShopDetailsListBean> parserParameterList(ShopBean shopBean) {
        List<ShopDetailsListBean> list = new ArrayList<>();
        // A null bean or an empty description yields an empty list.
        if (ObjectUtils.isNotEmpty(shopBean) && ObjectUtils.isNotEmpty(shopBean.getWaredescribe())) {
            Gson gson = new Gson();
            // The description is Base64 text holding a JSON array. If the decoded text is not an
            // array, Gson's getAsJsonArray throws.
            JsonArray jsonArray = new JsonParser().parse(strToObj(shopBean.getWaredescribe())).getAsJsonArray();
            for (JsonElement elem : jsonArray) {
                ShopDetailsListBean bean = gson.fromJson(elem, ShopDetailsListBean.class);
                // Text rows whose value is blank after trimming are dropped, so a value of "  " is
                // skipped. Text rows must therefore carry a non-null value.
                if ("text".equals(bean.getType()) && "".equals(bean.getValue().trim())) {
                    continue;
                }
                // Each row's layout comes from its type string through getItemType.
                bean.setLayoutType(getItemType(bean.getType()));
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * 详情
     * @param shopBean
     */
    public static List<ShopDetailsListBean> addParameterList(ShopBean shopBean) {

        List<ShopDetailsListBean> list = new ArrayList<>();

        if (ObjectUtils.isNotEmpty(shopBean)) {
            List<ShopPropertyBean> dataBeans = null;
            Gson gson = new Gson();
            // Gson returns null for a null or empty property string. The next check turns that
            // into an empty list, so the fixed rows are still added.
            dataBeans = gson.fromJson(shopBean.getProperty(),
                    new TypeToken<List<ShopPropertyBean>>(){}.getType());
            if (dataBeans == null) {
                dataBeans = new ArrayList<>();
            }
            // The item-number row always comes first, followed by the category row only when a
            // type name is present.
            list.add(new ShopDetailsListBean("货号", "" + shopBean.getUid(), ShopEnum.ItemType.KEY_TEXT));
            if (ObjectUtils.isNotEmpty(shopBean.getTypename())) {
                list.add(new ShopDetailsListBean("类目", "" + shopBean.getTypename(), ShopEnum.ItemType.KEY_TEXT));
            }
            for (ShopPropertyBean dataBean : dataBeans) {
                // se1 and se2 properties show their values without a unit. ed properties add their
                // unit, so values ["10","20"] with unit "cm" become "10  20cm". Properties of any
                // other type are left out.
                if ("se1".equals(dataBean.getType()) || "se2".equals(dataBean.getType())) {
                    list.add(new ShopDetailsListBean(dataBean.getName(),
                            getParameterUnitValue(dataBean.getValue(), ""), ShopEnum.ItemType.KEY_TEXT));
                } else if ("ed".equals(dataBean.getType())) {
                    list.add(new ShopDetailsListBean(dataBean.getName(),
                            getParameterUnitValue(dataBean.getValue(), dataBean.getUn()), ShopEnum.ItemType.KEY_TEXT));
                }
            }
            // The stock row is added last, after all property rows.
            if (ObjectUtils.isNotEmpty(shopBean.getStock() + "")) {
                list.add(new ShopDetailsListBean("库存", "" + shopBean.getStock(), ShopEnum.ItemType.KEY_TEXT));
            }
        }
        return list;
    }

    public static String getParameterUnitValue(List<String> list, String unit) {
        StringBuilder builder = new StringBuilder();
        // Values are joined with two spaces, and the unit is added once at the end. A null or
        // empty list gives only the unit, and an empty unit adds nothing.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i ++) {
                if (i == 0) {
                    builder.append(list.get(i));
                } else {
                    builder.append("  ");
                    builder.append(list.get(i));
                }
            }
        }
        return builder.toString() + (ObjectUtils.isEmpty(unit) ? "" : unit);
    }

    public static ShopEnum.ItemType getItemType(String type) {
        // "text" maps to KEY_TEXT and "image" to IMG. "details" and any other or null type fall
        // back to TEXT.
        if ("text".equals(type)) {
            return ShopEnum.ItemType.KEY_TEXT;
        } else if ("details".equals(type)) {
            return ShopEnum.ItemType.TEXT;
        } else if ("image".equals(type)) {
            return ShopEnum.ItemType.IMG;
        }
        return ShopEnum.ItemType.TEXT;
    }

}
