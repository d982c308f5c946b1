/*
 * Static helpers for order screens: dialogs and network calls to confirm receipt, cancel, remind
 * shipment, handle invoices and recalculate coupons and discounts, plus intents that open the
 * related activities. Most network helpers follow one path: call ApiHelper's API, unwrap a typed
 * bean with JsonResultFilter when one is needed, run through Transformer.switchSchedulers with the
 * caller's loading dialog, and let a CommonObserver start an activity, show a toast, post an
 * EventBus event or report to a ComListener.Listener. The display helpers build state text, tag
 * spans placed before the ware name, and coupon tag bitmaps drawn from off-screen RTextViews.
 * Apart from stateTitle, the class keeps no state.
 */
package com.net.jiubao.shop.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.enumstate.CouponIndexEnum;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.library.rxhttp.bean.BaseData;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.view.CenteredImageSpan;
import com.net.jiubao.base.ui.view.CustomBaseMultiDialog;
import com.net.jiubao.base.ui.view.CustomOrderRefundDialog;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.utils.MoneyUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.person.bean.AddressBean;
import com.net.jiubao.person.bean.CouponListBean;
import com.net.jiubao.person.ui.acitivity.SelectAddressActivity;
import com.net.jiubao.person.ui.acitivity.SendCommentActivity;
import com.net.jiubao.shop.bean.BillBean;
import com.net.jiubao.shop.bean.DiscountBean;
import com.net.jiubao.shop.bean.OrderDetailBean;
import com.net.jiubao.shop.bean.OrderDetailProductBean;
import com.net.jiubao.shop.bean.OrderTempBean;
import com.net.jiubao.shop.bean.PayCommitOrderResult;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.ui.activity.ApplyBillActivity;
import com.net.jiubao.shop.ui.activity.AutcionConfirmOrderActivity;
import com.net.jiubao.shop.ui.activity.BankActivity;
import com.net.jiubao.shop.ui.activity.BillDetailsActivity;
import com.net.jiubao.shop.ui.activity.LiveConfirmOrderActivity;
import com.net.jiubao.shop.ui.activity.LogisticsActivity;
import com.net.jiubao.shop.ui.activity.OrderDetailsActivity;
import com.net.jiubao.shop.ui.activity.OrderRefundDetailsActivity;
import com.net.jiubao.shop.ui.activity.OrderSendBackActivity;
import com.net.jiubao.shop.ui.activity.PartPayActivity;
import com.net.jiubao.shop.ui.activity.ShopCommentDetailsActivity;
import com.net.jiubao.shop.ui.activity.ShopConfirmOrderActivity;
import com.ruffian.library.widget.RTextView;

import java.util.List;

public class OrderUtils {

    /**
     * Titles indexed directly by order state in displayStateTxt: 0 is empty, 1 awaiting payment, 2
     * awaiting merchant shipment, 3 awaiting receipt, 4 and 5 both "transaction successful", 6
     * closed, 7 refund in progress, 8 refund done and closed. States 4 and 5 share a title, but
     * doComment treats them differently. A state outside 0 to 8 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String[] stateTitle={"","待付款","待商家发货","待收货","交易成功","交易成功","交易关闭","退款处理中","退款完成，交易关闭"};

    /**
     * Shows a warning that confirming receipt pays the merchant, and acts only when the dialog
     * reports 2. It then calls affirmgetGoods with the current user id, an empty second argument
     * and the order uid. On success it posts ALI_PAY with code 6 and the order uid for listeners,
     * then opens orderCommentDialog on the same bean.
     */
    public static void doAffirmReceive(BaseActivity activity,OrderDetailBean bean) {
        new CustomBaseMultiDialog(activity, "确认收货后将打款给商家，请谨慎操作！", "", R.color.theme_color, "取消", "确定", new ComListener.LeftClickListener() {

            @Override
            public void onClick(int which) {
                if (which == 2) {
                    ApiHelper.getApi().affirmgetGoods(UserUtils.getUserId(),"",bean.getOrderUid()).compose(Transformer.switchSchedulers(activity.loadingDialog)).subscribe(new CommonObserver<Object>() {
                        @Override
                        protected void onSuccess(Object o) {
                            EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.ALI_PAY, 6,bean.getOrderUid()));
                            orderCommentDialog(activity,bean);
                        }
                    });
                }
            }
        }).show();
    }

    /**
     * Follow-up shown after a successful receipt. Only a click reported as 2 opens
     * SendCommentActivity, with the whole bean under the key "bean". Any other value does nothing
     * here.
     */
    public static void orderCommentDialog(BaseActivity activity,OrderDetailBean bean) {
        new CustomBaseMultiDialog(activity, "收货成功！", "评价晒单最多可得50个久宝币~", R.color.theme_color, "取消", "立即评价", new ComListener.LeftClickListener() {
            @Override
            public void onClick(int which) {
                if (which == 2) {
                    Intent intent = new Intent(activity, SendCommentActivity.class);
                    intent.putExtra("bean", bean);
                    ActivityUtils.startActivity(intent);
                }
            }
        }).show();
    }

    /**
     * The refund dialog reports a value, and only 1 opens the refund details screen for this order
     * uid. Other values are ignored here.
     */
    public static void doReimburse(BaseActivity activity,String orderUid) {
        new CustomOrderRefundDialog(activity, (which) -> {
            if (which == 1) {
                Intent intent1 = new Intent(activity, OrderRefundDetailsActivity.class);
                intent1.putExtra("orderUid", orderUid);
                ActivityUtils.startActivity(intent1);
            }
        }).show();
    }

    /**
     * Only packs the four values as extras. The int type is passed through unchanged, and
     * LogisticsActivity reads all four under these exact keys.
     */
    public static void doLogistics(BaseActivity activity,String orderUid,String name,String no,int type) {
        Intent intent = new Intent(activity, LogisticsActivity.class);
        intent.putExtra("orderUid", orderUid);
        intent.putExtra("name", name);
        intent.putExtra("no", no);
        intent.putExtra("type", type);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Opens the send-back screen, keyed only by the order uid.
     */
    public static void doBookingExpress(BaseActivity activity,String orderUid) {
        Intent intent = new Intent(activity, OrderSendBackActivity.class);
        intent.putExtra("orderUid", orderUid);
        ActivityUtils.startActivity(intent);
    }

    /**
     * The toast text comes from the raw response. No JsonResultFilter is mapped here, so the value
     * is cast to BaseData and getResultData().getData() is string-concatenated. A null data
     * therefore shows as "null".
     */
    public static void doRemind(BaseActivity activity,String orderUid){
        ApiHelper.getApi().remindshipment(orderUid).compose(Transformer.switchSchedulers(activity.loadingDialog)).subscribe(new CommonObserver<Object>() {
            @Override
            protected void onSuccess(Object o) {
                 MyToast.success(""+((BaseData)o).getResultData().getData());
            }
        });
    }

    /**
     * State 4 opens the comment form with the full bean. State 5 opens the existing comment
     * details for the first ware's uid, so warelist must hold at least one entry. Every other
     * state does nothing.
     */
    public static void doComment(BaseActivity activity,OrderDetailBean bean) {
        if(bean.getOrderstate()==4){
            Intent intent = new Intent(activity, SendCommentActivity.class);
            intent.putExtra("bean", bean);
            ActivityUtils.startActivity(intent);
        }else if(bean.getOrderstate()==5){
            Intent intent = new Intent(activity, ShopCommentDetailsActivity.class);
            intent.putExtra("shopUid", bean.getWarelist().get(0).getuId());
            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * Status -1 builds a new BillBean whose InvoiceBean holds the trade number, the order number
     * and the pay price as text (99.5 becomes "99.5"), then opens ApplyBillActivity. Status 0, 1
     * or 2 queries the invoice by trade number with "0" as the second argument and opens
     * BillDetailsActivity with the returned bean. Any other status, such as -2, does nothing.
     * These values match those used by displayFbstatusState.
     */
    public static void doFbstatus(BaseActivity activity,String orderNo,String tradeNo,double payPrice,int status) {
        if (status == -1) {
            Intent intent = new Intent(activity, ApplyBillActivity.class);
            BillBean bean = new BillBean();
            BillBean.InvoiceBean invoice = new BillBean.InvoiceBean();
            invoice.setTradeNo(tradeNo);
            invoice.setOrderNo(orderNo);
            invoice.setActualPayPrice(payPrice+"");
            bean.setInvoice(invoice);

            intent.putExtra("bean",bean);
            ActivityUtils.startActivity(intent);
        } else if (status == 0 || status == 1 || status == 2) {

            ApiHelper.getApi().queryinvoicepdfurl(tradeNo,"0")
                    .map(new JsonResultFilter<>())
                    .compose(Transformer.switchSchedulers(activity.loadingDialog))
                    .subscribe(new CommonObserver<BillBean>() {
                        @Override
                        protected void onSuccess(final BillBean bean) {
                            Intent intent = new Intent(activity, BillDetailsActivity.class);
                            intent.putExtra("bean", bean);
                            ActivityUtils.startActivity(intent);
                        }
                    });
        }
    }

    /**
     * Both paths post ALI_PAY with code 2 and the order uid on success. An expired order is
     * cancelled at once with type 2 and a fixed "payment time expired, order invalidated
     * automatically" reason. Any other order first asks for a reason through CancleOrderDialog and
     * sends type 1 with that reason. The number is forwarded unchanged.
     */
    public static void doCancelOrder(BaseActivity activity,String orderNo,String orderUid, int number,boolean isExpired) {
        if (isExpired) {
            ApiHelper.getApi().cancelOrder(orderNo,orderUid, 2, "支付时间过期，订单自动失效", number).compose(Transformer.switchSchedulers(activity.loadingDialog)).subscribe(new CommonObserver<Object>() {
                @Override
                protected void onSuccess(Object o) {
                    MyToast.success("取消订单成功");
                    EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.ALI_PAY, 2,orderUid));
                }

                @Override
                protected void onError(ApiException e) {
                    // The expired path runs the base error handling first, then adds its own
                    // "cancel failed" toast.
                    super.onError(e);
                    MyToast.error("取消订单失败");
                }
            });

        } else {

            new CancleOrderDialog(activity, new ComListener.CancleOrderListener() {

                @Override
                public void onClick(String reason) {

                    ApiHelper.getApi().cancelOrder(orderNo,orderUid, 1, reason, number)
                            .compose(Transformer.switchSchedulers(activity.loadingDialog))
                            .subscribe(new CommonObserver<Object>() {
                                @Override
                                protected void onSuccess(Object o) {
                                    MyToast.success("取消订单成功");
                                    EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.ALI_PAY, 2,orderUid));
                                }

                                @Override
                                protected void onError(ApiException e) {
                                    // The manual path replaces the exception message with a fixed
                                    // "cancel failed" text before handing it to the base handler,
                                    // instead of showing a second toast.
                                    e.setMessage("取消订单失败");
                                    super.onError(e);
                                }
                            });
                }
            }).show();
        }
    }
    /**
     * Submits payment for a live order with the pay type, coupon and remark. The filtered
     * PayCommitOrderResult goes to listener.onSuccess. On failure the base handler runs first,
     * then listener.onError, so the caller always gets one of the two callbacks.
     */
    public static void getLivePayorder(BaseActivity activity,String orderUid, String userUid, String payType, String couponUid, String remark, ComListener.Listener listener) {
        ApiHelper.getApi().getLivePayorder(orderUid, userUid, payType, couponUid, remark)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(activity.loadingDialog))
                .subscribe(new CommonObserver<PayCommitOrderResult>() {
                    @Override
                    protected void onSuccess(PayCommitOrderResult bean) {
                        listener.onSuccess(bean);
                    }
                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        listener.onError();
                    }
                });
    }
    /**
     * Loads the order details and forwards them to gotoLiveOrder. getAuctionOrderInfo makes the
     * same request but opens the auction confirm screen.
     */
    public static void getLiveOrderInfo(BaseActivity activity,String orderUid) {
        ApiHelper.getApi().getOrderDetails(orderUid)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(activity.loadingDialog))
                .subscribe(new CommonObserver<OrderDetailBean>() {
                    @Override
                    protected void onSuccess(OrderDetailBean bean) {
                        gotoLiveOrder(activity,bean);
                    }
                });
    }

    public static void gotoLiveOrder(Context context,OrderDetailBean bean) {
        Intent intent = new Intent(context, LiveConfirmOrderActivity.class);
        intent.putExtra("bean", bean);
        ActivityUtils.startActivity(intent);
    }

    public static void gotoPartPay(Context context, OrderTempBean bean) {
        Intent intent = new Intent(context, PartPayActivity.class);
        intent.putExtra("bean", bean);
        ActivityUtils.startActivity(intent);
    }

    /**
     * The amount is formatted by MoneyUtils.money and sent as a String under the key "momey",
     * spelled as it stands. BankActivity must read it as a string with that key.
     */
    public static void gotoBankDetails(Context context, String no, double momey) {
        Intent intent = new Intent(context, BankActivity.class);
        intent.putExtra("no", no);
        intent.putExtra("momey", MoneyUtils.money(momey)+"");
        ActivityUtils.startActivity(intent);
    }

    public static void gotoShopOrder(Context context, ShopBean bean) {
        Intent intent = new Intent(context, ShopConfirmOrderActivity.class);
        intent.putExtra("bean", bean);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Any open OrderDetailsActivity is finished before the new one starts, so a details page for
     * another order is closed rather than left under the new one.
     */
    public static void gotoOrderDetails(Context context, String orderUid) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("orderUid", orderUid);
        ActivityUtils.finishActivity(OrderDetailsActivity.class);
        ActivityUtils.startActivity(intent);
    }


    /**
     * A null or empty uid shows a "store no longer exists" toast and returns. Otherwise it hands
     * off to ShopUtils.store.
     */
    public static void gotoStore(Context context, String storeUid) {
        if (TextUtils.isEmpty(storeUid)) {
            MyToast.error("店铺已不存在");
            return;
        }
        ShopUtils.store(context, storeUid);
    }


    /**
     * Starts the address picker for a result with request code 200, so the calling activity's
     * onActivityResult must check 200. The current address is attached only when it is non-null.
     */
    public static void selectAddress(Activity activity, AddressBean bean) {
        Intent intent = new Intent(activity, SelectAddressActivity.class);
        if (bean != null) {
            intent.putExtra("address", bean);
        }
        activity.startActivityForResult(intent, 200);
    }

    /**
     * couponRl is hidden in every case. A list of 3 shows "3张可用" ("3 available") in the normal
     * text color. A null or empty list shows "暂无可用" ("none available") in grey.
     */
    public static void displayConpon(Activity activity, TextView couponTv, RelativeLayout couponRl, List<CouponListBean.PageBean.CouponBean> list){
        couponRl.setVisibility(View.GONE);
        if (list != null && list.size() > 0) {
            couponTv.setText(list.size() + "张可用");
            couponTv.setTextColor(ResUtils.getColor(R.color.com_txt_color));
        } else {
            couponTv.setText("暂无可用");
            couponTv.setTextColor(ResUtils.getColor(R.color.text_color_999999));
        }
    }

    /**
     * The invoice button appears only when type is 1. Status -2 hides it, -1 labels it "apply for
     * invoice", and every other status labels it "view invoice".
     */
    public static void displayFbstatusState(TextView fbstatus,int type,int status) {
        if (type == 1) {
            if (status == -2) {
                fbstatus.setVisibility(View.GONE);
            } else {
                fbstatus.setVisibility(View.VISIBLE);
                if (status == -1) {
                    fbstatus.setText("申请发票");
                } else {
                    fbstatus.setText("查看发票");
                }
            }
        } else {
            fbstatus.setVisibility(View.GONE);
        }
    }



    /**
     * Recalculates the discount for the selected coupon and hands the DiscountBean to
     * listener.onSuccess. Unlike its siblings, the error path skips the base handler: it toasts
     * the exception message itself, then calls listener.onError.
     */
    public static void getReckcoupons(BaseActivity activity,String orderUid, String userUid, String shopUid, String couponUid, ComListener.Listener listener) {
        ApiHelper.getApi().reckcoupons(orderUid, userUid,shopUid, couponUid)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(activity.loadingDialog))
                .subscribe(new CommonObserver<DiscountBean>() {
                    @Override
                    protected void onSuccess(DiscountBean bean) {
                        listener.onSuccess(bean);
                    }
                    @Override
                    protected void onError(ApiException e) {
                        MyToast.error(e.getMessage());
                        listener.onError();
                    }
                });
    }

    /**
     * The filtered result is passed to the listener as a plain Object, so the caller must cast it.
     * On error the base handler runs before listener.onError.
     */
    public static void getAddcount(BaseActivity activity,String orderUid, String userUid, String shopUid, String couponUid, ComListener.Listener listener) {
        ApiHelper.getApi().addcount(orderUid, userUid,shopUid, couponUid)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(activity.loadingDialog))
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        listener.onSuccess(o);
                    }
                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        listener.onError();
                    }
                });
    }

    /**
     * Same details request as getLiveOrderInfo, but the bean opens AutcionConfirmOrderActivity.
     */
    public static void getAuctionOrderInfo(BaseActivity activity,String orderUid) {
        ApiHelper.getApi().getOrderDetails(orderUid)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(activity.loadingDialog))
                .subscribe(new CommonObserver<OrderDetailBean>() {
                    @Override
                    protected void onSuccess(OrderDetailBean bean) {
                        Intent intent = new Intent(activity, AutcionConfirmOrderActivity.class);
                        intent.putExtra("bean", bean);
                        ActivityUtils.startActivity(intent);
                    }
                });
    }

    /**
     * getdiscount takes userUid before orderUid, the reverse of this method's parameters, so the
     * order of these arguments matters. Results and errors reach the listener the same way as in
     * getLivePayorder.
     */
    public static void getDiscountInfo(BaseActivity activity,String orderUid, String userUid, String couponUid, String remark,ComListener.Listener listener){
        ApiHelper.getApi().getdiscount(userUid, orderUid, couponUid, remark)
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(activity.loadingDialog))
                .subscribe(new CommonObserver<DiscountBean>() {
                    @Override
                    protected void onSuccess(DiscountBean bean) {
                        listener.onSuccess(bean);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        listener.onError();
                    }
                });
    }

    /**
     * Indexes stateTitle directly, so state must be in 0 to 8.
     */
    public static void displayStateTxt(TextView stateTxt,int state) {
        stateTxt.setText(stateTitle[state]);
    }

    /**
     * Each attribute flag equal to 1 adds a bordered label and a space, in a fixed order: 镶嵌 and
     * 打孔 in blue, then 石纹, 瑕疵 and 不退不换 in orange. The first ware's name comes last. With only the
     * 打孔 and 瑕疵 flags set, the result is the 打孔 label, a space, the 瑕疵 label, a space, then the
     * name.
     */
    public static SpannableStringBuilder liveTag(OrderDetailBean bean) {
        SimplifySpanBuild build=new SimplifySpanBuild();

        if(bean.getAttrXngq()==1){
            build.append(setLiveTagStyle("镶嵌", R.color.order_title_tag_blue,12));
            build.append(" ");
        }
        if(bean.getAttrDakn()==1){
            build.append(setLiveTagStyle("打孔",R.color.order_title_tag_blue,12));
            build.append(" ");
        }
        if(bean.getAttrShiw()==1){
            build.append(setLiveTagStyle("石纹",R.color.order_title_tag_orange,12));
            build.append(" ");
        }
        if(bean.getAttrXiac()==1){
            build.append(setLiveTagStyle("瑕疵",R.color.order_title_tag_orange,12));
            build.append(" ");
        }
        if(bean.getAttrBtbh()==1){
            build.append(setLiveTagStyle("不退不换",R.color.order_title_tag_orange,12));
            build.append(" ");
        }

        // The "" + prefix turns a null ware name into the text "null". warelist must hold at least
        // one entry.
        build.append(""+bean.getWarelist().get(0).getWareName());

        return build.build();
    }

    /**
     * Text and border share the given color resource. textSize is in dp and converted to px, and
     * the label radius is 3dp. Padding is 5 overall and 10 on the left and right, and the border
     * width is 2.5. Gravity 2 is passed through to SpecialLabelUnit as it stands.
     */
    public static SpecialLabelUnit setLiveTagStyle(String text,int color,float textSize) {
        return new SpecialLabelUnit(text, ResUtils.getColor(color), ConvertUtils.dp2px(textSize), 0)
                .setLabelBgRadius(ConvertUtils.dp2px(3))
                .showBorder(ResUtils.getColor(color), 2.5f)
                .setPadding(5)
                .setPaddingLeft(10).setPaddingRight(10)
                .setGravity(2);
    }


    /**
     * Prefixes the text with "- " and puts a centered image span over the first character only.
     * The dash is drawn as the coupon-type tag, followed by a space and the text, so "X" shows as
     * the tag, a space, then X.
     */
    public static void getCouponTitleTagBitmap(Context context, TextView tv, String string, CouponIndexEnum couponIndexEnum, int type) {
        String str = "" + "- " + string;
        SpannableString spannableString = new SpannableString(str);
        Bitmap textViewBitmap = getTextViewBitmap(context, couponIndexEnum, type);
        CenteredImageSpan centeredImageSpan = new CenteredImageSpan(context, textViewBitmap);
        spannableString.setSpan(centeredImageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    /**
     * Draws an off-screen pill tag with 7dp horizontal padding, 2dp bottom padding and white 11sp
     * text. Type 1 gives an orange-red "店铺券" (shop coupon) and type 2 an orange "平台券" (platform
     * coupon). Any other type leaves the text and background unset. USED, PERIODIC and
     * UNAVAILABLE_COUPON replace the background with grey whatever the type.
     */
    public static Bitmap getTextViewBitmap(Context context, CouponIndexEnum couponIndexEnum, int type) {
        RTextView tv = new RTextView(context);
        tv.setDrawingCacheEnabled(true);
        tv.buildDrawingCache(true);
        int padding = ConvertUtils.dp2px(7);
        tv.setPadding(padding, 0, padding, ConvertUtils.dp2px(2));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tv.getHelper().setCornerRadius(100);
        tv.setTextColor(ResUtils.getColor(R.color.white));
        if (type == 1) {
            tv.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.color_coupon_orange_red));
            tv.setText("店铺券");
        } else if (type == 2) {
            tv.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.color_coupon_orange));
            tv.setText("平台券");
        }
        if (couponIndexEnum == CouponIndexEnum.USED || couponIndexEnum == CouponIndexEnum.PERIODIC || couponIndexEnum == CouponIndexEnum.UNAVAILABLE_COUPON) {
            tv.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.line_gap_c3c3c3));
        }
        // UNSPECIFIED specs let the view take its natural text size. Without this measure and
        // layout the size stays 0, the drawing cache has nothing to capture, and createBitmap in
        // the fallback rejects a zero width or height.
        tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
        // The drawing cache can come back null, so the code then falls back to drawing the view
        // onto a fresh bitmap of the same measured size.
        Bitmap bmp = tv.getDrawingCache();
        if (bmp == null) {
            bmp = loadBitmapFromView(tv);
        }
        return bmp;
    }

    /**
     * Overload for attribute tags. It sets the text first, then uses 2dp horizontal padding and
     * 12sp text. Type 1 uses a blue border and text, and type 2 orange. color is the background
     * color resource. Any other type gets no border or color styling, and the result is then
     * measured, laid out and captured as in the overload above.
     */
    public static Bitmap getTextViewBitmap(Context context, String string, int type, int color) {
        RTextView tv = new RTextView(context);
        tv.setText(string);
        tv.setDrawingCacheEnabled(true);
        tv.buildDrawingCache(true);
        int padding = ConvertUtils.dp2px(2);
        tv.setPadding(padding, 0, padding, 0);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        if (type == 1) {
            setTextStyle(context, tv, color, R.color.order_title_tag_blue);
        } else if (type == 2) {
            setTextStyle(context, tv, color, R.color.order_title_tag_orange);
        }
        tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
        Bitmap bmp = tv.getDrawingCache();
        if (bmp == null) {
            bmp = loadBitmapFromView(tv);
        }
        return bmp;
    }

    /**
     * Both color and textColor are color resource ids resolved through ResUtils. textColor colors
     * both the border and the text. Border width 2 and corner radius 5 are passed as raw values to
     * the RTextView helper.
     */
    public static void setTextStyle(Context context, RTextView tv, int color, int textColor) {
        tv.getHelper().setBorderColorNormal(ResUtils.getColor(textColor));
        tv.getHelper().setBackgroundColorNormal(ResUtils.getColor(color));
        tv.getHelper().setBorderWidthNormal(2);
        tv.getHelper().setCornerRadius(5);
        tv.setTextColor(ResUtils.getColor(textColor));
    }


    /**
     * Draws the view onto a new ARGB_8888 bitmap of its measured size. The view must already be
     * measured, because createBitmap rejects a zero width or height. Layout is set again at the
     * origin so the drawn bounds match the bitmap.
     */
    public static Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.draw(c);
        return b;
    }

    /**
     * Returns the fixed value 1000, with no inputs involved.
     */
    public static double partPaylimit(){

        return 1000;
    }
    /**
     * True when the total is at least 5000: 4999.99 gives false and 5000 gives true. The literal
     * repeats 1000 rather than calling partPaylimit(), so changing one value leaves the other as
     * it is.
     */
    public static boolean partPaylimit(double total){

        return total >= (1000*5);
    }

}
