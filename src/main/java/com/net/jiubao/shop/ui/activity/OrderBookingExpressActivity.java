/*
 * Shows one return-goods order and lets the user book, cancel or track the courier pickup for it.
 * initViews starts three independent requests: the order detail, which fills the order views
 * through showData; the express record, whose status makes shotBtn choose a description block and
 * a commit-button label; and the list of carrier names for the picker. While the express status is
 * 0, a repeating 11-second countdown re-fetches the record after each cycle. The commit button
 * goes through commit and opt to shipping, cancelshipping or the logistics screen. Each successful
 * booking or cancel sets the cached status locally and redraws with shotBtn.
 */
package com.net.jiubao.shop.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.CustomBaseSingleDialog;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ListUtils;
import com.net.jiubao.base.utils.textview.RTextViewHelperUtils;
import com.net.jiubao.chat.ui.activity.ChatActivity;
import com.net.jiubao.chat.ui.activity.MsgCenterActivity;
import com.net.jiubao.chat.utils.ChatUtils;
import com.net.jiubao.shop.bean.ExpressDeliveryBean;
import com.net.jiubao.shop.bean.OrderDetailBean;
import com.net.jiubao.shop.bean.OrderDetailProductBean;
import com.net.jiubao.shop.bean.SendBackBean;
import com.net.jiubao.shop.utils.CancleExpressDialog;
import com.net.jiubao.shop.utils.OrderUtils;
import com.net.jiubao.shop.utils.ShopUtils;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

public class OrderBookingExpressActivity extends BaseActionBarActivity {
  @BindView(R.id.msg_badge)
  RTextView msgBadge;
  @BindView(R.id.msg_layout)
  LinearLayout msgLayout;
  @BindView(R.id.store_name)
  TextView storeName;
  @BindView(R.id.shop_title)
  TextView shopTitle;
  @BindView(R.id.type)
  TextView type;
  @BindView(R.id.img)
  ImageView img;
  @BindView(R.id.count)
  TextView count;
  @BindView(R.id.shop_price)
  TextView shop_price;
  @BindView(R.id.fare)
  TextView fare;
  @BindView(R.id.price)
  TextView price;
  @BindView(R.id.sender_layout)
  LinearLayout sender_layout;
  @BindView(R.id.sender_name)
  TextView sender_name;
  @BindView(R.id.sender_phone)
  TextView sender_phone;
  @BindView(R.id.sender_address)
  TextView sender_address;
  @BindView(R.id.receiver_layout)
  LinearLayout receiver_layout;
  @BindView(R.id.receiver_name)
  TextView receiver_name;
  @BindView(R.id.receiver_phone)
  TextView receiver_phone;
  @BindView(R.id.receiver_address)
  TextView receiver_address;
  @BindView(R.id.sender_empty)
  TextView sender_empty;
  @BindView(R.id.receiver_empty)
  TextView receiver_empty;
  @BindView(R.id.express_delivery)
  TextView express_delivery;
  @BindView(R.id.time)
  TextView time;
  @BindView(R.id.desc_layout_one)
  LinearLayout desc_layout_one;
  @BindView(R.id.desc_layout_two)
  LinearLayout desc_layout_two;
  @BindView(R.id.desc_layout_three)
  LinearLayout desc_layout_three;
  @BindView(R.id.desc_layout_zero)
  LinearLayout desc_layout_zero;
  @BindView(R.id.desc_layout_negative_one)
  LinearLayout desc_layout_negative_one;
  @BindView(R.id.one_code)
  TextView one_code;
  @BindView(R.id.two_code)
  TextView two_code;
  @BindView(R.id.express_delivery_no)
  TextView express_delivery_no;
  @BindView(R.id.commit)
  RTextView commit;
  @BindView(R.id.express_delivery_phone)
  TextView express_delivery_phone;

  /**
   * Read from the "orderUid" intent extra and passed to every API call here, and to the logistics
   * screen.
   */
  String orderUid;

  /**
   * Null until the first non-null fetch. Its status decides both what shotBtn shows and what opt
   * does.
   */
  ExpressDeliveryBean expressDeliveryBean;

  /**
   * 快递公司选择器
   */
  OptionsPickerView pvOptions;
  /**
   * Carrier names for the picker. The same list instance is handed to the picker, and it is
   * cleared and refilled in place.
   */
  ArrayList<String> expressDeliveryList;

  /**
   * Order detail. It stays null until getOrder succeeds, so the click handlers check it first.
   */
  OrderDetailBean bean;

  /**
   * The single active countdown. interval cancels any previous one before creating the next, so
   * cycles never stack.
   */
  CountDownTimer downTimer;
  /**
   * Countdown tick period in milliseconds.
   */
  public static long INTERVAL = 1000;

  /**
   * The callback returns false, so it never consumes a message.
   */
  Handler handler = new Handler(new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg) {
      int what = msg.what;
      return false;
    }
  });

  @Override
  public void initViews() {
    orderUid = getIntent().getStringExtra("orderUid");

    hideToolbar(true);
    msgLayout.setVisibility(View.VISIBLE);
    hideToolbar(true);

    expressDeliveryList = new ArrayList<>();
    ChatUtils.updateMessage(msgBadge, true);
    // The three requests run concurrently, and their callbacks may arrive in any order. showData
    // and shotBtn each use only the bean their own request stored.
    getOrder();
    // The first fetch shows the loading dialog. Polling refetches pass false so the screen is not
    // blocked every cycle.
    getReturngoodsexpressinfo(true);
    getexpresslist();
  }

  @Override
  protected void onResume() {
    super.onResume();
    ChatUtils.updateMessage(msgBadge, false);
  }

  /**
   * 初始化快递公司选择器
   */
  private void pickerView() {
    // Rebuilt each time the carrier field is tapped. options1 indexes the single column, and the
    // guard ignores a selection when the list is empty.
    pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
      //返回的分别是三个级别的选中位置
      if (ListUtils.isNotEmpty(expressDeliveryList)) {
        express_delivery.setText(expressDeliveryList.get(options1));
      }
    })
      .setSubmitText("确定")//确定按钮文字
      .setCancelText("取消")//取消按钮文字
      .setSubCalSize(15)//确定和取消文字大小
      .setSubmitColor(0xFFFB484C)//确定按钮文字颜色
      .setCancelColor(0xFF999999)//取消按钮文字颜色
      .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
      .setBgColor(0xFFF0F0F0)//滚轮背景颜色
      .setContentTextSize(16)//滚轮文字大小
      .setLineSpacingMultiplier(2f)
      .setCyclic(false, false, false)//循环与否
      .setSelectOptions(0, 0, 0)  //设置默认选中项
      .setOutSideCancelable(false)
      .isDialog(false)//是否显示为对话框样式
      .build();

    // If getexpresslist has not returned yet, the picker opens with no options.
    pvOptions.setPicker(expressDeliveryList);
    pvOptions.show();
  }

  //退货订单详情
  private void getOrder() {
    ApiHelper.getApi().getreturngoodsorderinfo(orderUid)
      .map(new JsonResultFilter<>())
      .compose(Transformer.switchSchedulers(loadingDialog))
      .subscribe(new CommonObserver<OrderDetailBean>() {
        @Override
        protected void onSuccess(OrderDetailBean bean) {
          OrderBookingExpressActivity.this.bean = bean;
          showData();
        }
      });
  }

  //10秒刷新一次
  private void interval() {
    // Cancels the running countdown so a restart, for example after shipping succeeds during
    // polling, does not leave two timers fetching.
    if (ObjectUtils.isNotEmpty(downTimer)) {
      downTimer.cancel();
    }

    // Runs 11000 ms with 1000 ms ticks. Each tick shows whole seconds by integer division, so
    // 10998 ms remaining prints "10s".
    downTimer = new CountDownTimer(11 * 1000, INTERVAL) {
      @Override
      public void onTick(long millisUntilFinished) {
        time.setText(millisUntilFinished / 1000 + "s");
      }

      @Override
      public void onFinish() {
        // The next countdown starts before the fetch. If the fetch then returns a non-zero status,
        // getReturngoodsexpressinfo cancels it, so polling continues only while the status stays
        // 0.
        interval();
        //获取运单
        getReturngoodsexpressinfo(false);
      }
    }.start();
  }

  //支持的物流公司列表
  private void getexpresslist() {
    ApiHelper.getApi().getexpresslist(orderUid)
      .map(new JsonResultFilter<>())
      .compose(Transformer.switchSchedulers(loadingDialog))
      .subscribe(new CommonObserver<List<String>>() {
        @Override
        protected void onSuccess(List<String> list) {
          // Clearing first keeps repeated calls from duplicating names. A null or empty response
          // leaves the list empty.
          expressDeliveryList.clear();
          if (ListUtils.isNotEmpty(list)) {
            expressDeliveryList.addAll(list);
          }
        }
      });
  }

  //获取退货单详情
  private void getReturngoodsexpressinfo(boolean showDialog) {
    ApiHelper.getApi().getreturngoodsexpressinfo(orderUid)
      .map(new JsonResultFilter<>())
      .compose(Transformer.switchSchedulers(loadingDialog, showDialog))
      .subscribe(new CommonObserver<ExpressDeliveryBean>() {
        @Override
        protected void onSuccess(ExpressDeliveryBean bean) {
          // A null response keeps the previous record and leaves the timer untouched.
          if (ObjectUtils.isNotEmpty(bean)) {
            expressDeliveryBean = bean;
            shotBtn();
            //等待打单时继续轮询，否则停止
            if (bean.getStatus() == 0) {
              interval();
            } else if (ObjectUtils.isNotEmpty(downTimer)) {
              downTimer.cancel();
            }
            // Only a non-empty company name replaces the field text.
            if (ObjectUtils.isNotEmpty(bean.getCompanyName())) {
              express_delivery.setText("" + bean.getCompanyName());
            }

          }
        }
      });
  }

  /**
   * Hides all five description blocks, then shows the one matching the status. A status other than
   * -1, 0, 1, 2, 5 or 6 leaves every block hidden and the commit text unchanged. Nothing happens
   * while no record is cached.
   */
  public void shotBtn() {
    if (ObjectUtils.isNotEmpty(expressDeliveryBean)) {
      desc_layout_negative_one.setVisibility(View.GONE);
      desc_layout_zero.setVisibility(View.GONE);
      desc_layout_one.setVisibility(View.GONE);
      desc_layout_two.setVisibility(View.GONE);
      desc_layout_three.setVisibility(View.GONE);

      //-1：无物流单，6:物流拒绝
      if ((expressDeliveryBean.getStatus() == -1) || (expressDeliveryBean.getStatus() == 6)) {
        desc_layout_negative_one.setVisibility(View.VISIBLE);
        commit.setText("立即预约寄件");
        // The only branch that re-enables the carrier field, so a carrier can be picked again
        // before booking.
        express_delivery.setEnabled(true);
        RTextViewHelperUtils.backgroundStyle(commit, true, R.color.theme_color,
          R.color.theme_color);
        //0:等待打单
      } else if (expressDeliveryBean.getStatus() == 0) {
        // Starts the shown countdown at 10s. The timer's ticks overwrite this text.
        time.setText("10s");
        if (ObjectUtils.isNotEmpty(expressDeliveryBean.getCompanyName())) {
          express_delivery.setText("" + expressDeliveryBean.getCompanyName());
        }
        express_delivery.setEnabled(false);
        desc_layout_zero.setVisibility(View.VISIBLE);
        commit.setText("取消寄件");
        RTextViewHelperUtils.backgroundStyle(commit, true, R.color.shop_opt_yellow,
          R.color.shop_opt_yellow);

      } else if (expressDeliveryBean.getStatus() == 1) {
        // Status 1 sets neither express_delivery's enabled state nor the time text.
        desc_layout_two.setVisibility(View.VISIBLE);

        //取货码
        two_code.setText("" + expressDeliveryBean.getPrintCode());
        //员工电话
        express_delivery_phone.setText("" + expressDeliveryBean.getUserMobile());
        if (ObjectUtils.isNotEmpty(expressDeliveryBean.getCompanyName())) {
          express_delivery.setText("" + expressDeliveryBean.getCompanyName());
        }
        commit.setText("取消寄件");
        RTextViewHelperUtils.backgroundStyle(commit, true, R.color.shop_opt_yellow,
          R.color.shop_opt_yellow);
      } else if (expressDeliveryBean.getStatus() == 2) {
        if (ObjectUtils.isNotEmpty(expressDeliveryBean.getCompanyName())) {
          express_delivery.setText("" + expressDeliveryBean.getCompanyName());
        }
        express_delivery.setEnabled(false);
        desc_layout_one.setVisibility(View.VISIBLE);
        //取货码
        one_code.setText("" + expressDeliveryBean.getPrintCode());
        commit.setText("取消寄件");
        RTextViewHelperUtils.backgroundStyle(commit, true, R.color.shop_opt_yellow,
          R.color.shop_opt_yellow);
      } else if (expressDeliveryBean.getStatus() == 5) {
        desc_layout_three.setVisibility(View.VISIBLE);
        // Prefixes the tracking number label to the bill code.
        express_delivery_no.setText("快递单号：" + expressDeliveryBean.getBillCode());
        commit.setText("查看物流");
        if (ObjectUtils.isNotEmpty(expressDeliveryBean.getCompanyName())) {
          express_delivery.setText("" + expressDeliveryBean.getCompanyName());
        }
        express_delivery.setEnabled(false);
        RTextViewHelperUtils.backgroundStyle(commit, true, R.color.theme_color,
          R.color.theme_color);
      }
    }
  }

  /**
   * Requires bean to be loaded, with at least one warelist entry and non-null sender and receiver.
   * Double.parseDouble throws if orderAllFreight is null or not numeric.
   */
  public void showData() {
    storeName.setText(bean.getShopName());
    if (bean.getOrderType() == 1) {
      //直播订单抬头
      shopTitle.setText(OrderUtils.liveTag(bean));
    } else {
      ShopUtils.shopOrderTagTitle(shopTitle, bean.getOrderType(),
        ((OrderDetailProductBean) bean.getWarelist().get(0)).getWareName(), true, 14);
    }

    // The comparison is numeric, so "0", "0.0" and "0.00" all print ¥0.00. Any other value is
    // printed as received, for example "12.5" becomes ¥12.5.
    if (Double.parseDouble(bean.getOrderAllFreight()) == 0) {
      fare.setText("（含运费" + "¥0.00" + "）");
    } else {
      fare.setText("（含运费" + "¥" + bean.getOrderAllFreight() + "）");
    }

    // append adds to the text already in type rather than replacing it. Any other afterSaleType
    // adds nothing.
    if (TextUtils.equals(bean.getAfterSaleType(), "refund")) {
      //只退款
      type.append("退款方式：我要退款");
    } else if (TextUtils.equals(bean.getAfterSaleType(), "refundAndReturnWare")) {
      //退货退款
      type.append("退款方式：我要退货退款");
    }
    count.setText("数量 : " + bean.getNumber());
    shop_price.setText("" + ((OrderDetailProductBean) bean.getWarelist().get(0)).getPrice());
    price.setText("" + bean.getOrdertotalprice());

    GlideUtils.orderCover(baseActivity,
      ((OrderDetailProductBean) bean.getWarelist().get(0)).getWareMainPictureUrl(), img);

    // The placeholder replaces the sender block only when address, name and mobile are all empty.
    // Any one of them being present shows the block.
    if (ObjectUtils.isEmpty(bean.getSender().getAddress()) &&
      ObjectUtils.isEmpty(bean.getSender().getName()) &&
      ObjectUtils.isEmpty(bean.getSender().getMobile())) {
      sender_layout.setVisibility(View.GONE);
      sender_empty.setVisibility(View.VISIBLE);
    } else {
      sender_layout.setVisibility(View.VISIBLE);
      sender_empty.setVisibility(View.GONE);
      sender_name.setText("寄件人：" + bean.getSender().getName());
      sender_phone.setText("电话：" + bean.getSender().getMobile());
      sender_address.setText("" + bean.getSender().getAddress());
    }

    // Same all-three-empty rule as the sender block, applied to the receiver.
    if (ObjectUtils.isEmpty(bean.getReceiver().getAddress()) &&
      ObjectUtils.isEmpty(bean.getReceiver().getName()) &&
      ObjectUtils.isEmpty(bean.getReceiver().getMobile())) {
      receiver_layout.setVisibility(View.GONE);
      receiver_empty.setVisibility(View.VISIBLE);
    } else {
      receiver_layout.setVisibility(View.VISIBLE);
      receiver_empty.setVisibility(View.GONE);
      receiver_name.setText("收件人：" + bean.getReceiver().getName());
      receiver_phone.setText("电话：" + bean.getReceiver().getMobile());
      receiver_address.setText("" + bean.getReceiver().getAddress());
    }
  }

  @OnClick({ R.id.back_layout, R.id.msg_layout, R.id.store_layout,
    R.id.express_delivery, R.id.express_delivery_icon, R.id.express_delivery_phone,
    R.id.express_delivery_phone_icon, R.id.express_delivery_title,
    R.id.commit })
  void click(View v) {
    switch (v.getId()) {
      case R.id.back_layout://返回——————————‐
        ActivityUtils.finishActivity(this);
        break;
      case R.id.msg_layout://消息——————————‐
        BaiduMobEventUtils.eventA30(baseActivity);
        ActivityUtils.startActivity(MsgCenterActivity.class);
        break;
      case R.id.store_layout://进入店铺——————————‐
        // The order may not have loaded yet, so the tap is ignored until then.
        if (bean != null) {
          OrderUtils.gotoStore(baseActivity, bean.getShopId());
        }
        break;
      case R.id.express_delivery:
        pickerView();
        break;
      case R.id.express_delivery_icon:
      case R.id.express_delivery_title://说明——————————‐
        if (expressDeliveryBean != null) {
          // Shows the record's remark. The dialog's callback does nothing beyond dismissing.
          new CustomBaseSingleDialog(baseActivity, "目前发货仅支持以下快递公司", expressDeliveryBean.getRemark(), "好的，知道了",
            s -> {

            }).show();
        }
        break;
      case R.id.express_delivery_phone:
      case R.id.express_delivery_phone_icon://拨打电话——————————‐
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);//用于指定要对intent数据执行的操作
        intent.setData(Uri.parse("tel:" + expressDeliveryBean.getUserMobile()));
        startActivity(intent);
        break;
      case R.id.commit://提交——————————‐
        commit();
        break;
      default:
        break;
    }
  }

  /**
   * 提交寄件操作
   */
  public void commit() {
    //先选择快递公司
    if (ObjectUtils.isEmpty(express_delivery.getText().toString())) {
      // The field is empty until a carrier is picked or a fetched record supplies a company name.
      MyToast.info("请选择选择物流公司");
      return;
    }
    // With no order loaded there are no address ids to send, so the tap is dropped silently.
    if (bean == null) {
      return;
    }
    //寄件地址
    if (ObjectUtils.isEmpty(bean.getSender().getAddress()) &&
      ObjectUtils.isEmpty(bean.getSender().getName()) &&
      ObjectUtils.isEmpty(bean.getSender().getMobile())) {
      // Uses the same all-three-empty sender test as showData, so this fires exactly when the
      // sender placeholder is visible.
      MyToast.info("您还未设置默认收件地址");
      return;
    }

    //收件地址
    if (ObjectUtils.isEmpty(bean.getReceiver().getAddress()) &&
      ObjectUtils.isEmpty(bean.getReceiver().getName()) &&
      ObjectUtils.isEmpty(bean.getReceiver().getMobile())) {
      // Uses the same all-three-empty test for the receiver.
      MyToast.info("商家还未设置退货地址，请联系商家");
      return;
    }
    // Once every check passes, the known status is acted on. Without a cached record it is fetched
    // instead, and that fetch does not call opt, so the user must tap again.
    if (ObjectUtils.isNotEmpty(expressDeliveryBean)) {
      opt();
    } else {
      getReturngoodsexpressinfo(true);
    }
  }

  /**
   * 点击操作
   */
  public void opt() {
    //-1:无物流单 -> 6:物流拒绝
    if (expressDeliveryBean.getStatus() == -1 || expressDeliveryBean.getStatus() == 6) {
      // Status -1 or 6 books a new pickup, and 0, 1 or 2 offers cancellation. 5 opens logistics
      // with the record's company and bill code, and any other status does nothing.
      shipping();
      //0 -> 1 -> 2 -> 取消寄件
    } else if (expressDeliveryBean.getStatus() == 0 || expressDeliveryBean.getStatus() == 1 ||
      expressDeliveryBean.getStatus() == 2) {
      cancleExpressDialog();
      //查看物流
    } else if (expressDeliveryBean.getStatus() == 5) {
      OrderUtils.doLogistics(this, orderUid, expressDeliveryBean.getCompanyName(),
        expressDeliveryBean.getBillCode(), 1);
    }
  }

  public void cancleExpressDialog() {
    // The reason string returned by the dialog becomes the cancel reason.
    new CancleExpressDialog(baseActivity,
      s -> cancelshipping(s)).show();
  }

  //申请物流单
  public void shipping() {
    // Sends the carrier name currently displayed together with the order's sender and receiver
    // address ids. commit's checks ensure bean is loaded before this is reached.
    ApiHelper.getApi().shipping(orderUid, express_delivery.getText().toString(),
      bean.getSender().getAddressId(), bean.getReceiver().getAddressId())
      .compose(Transformer.switchSchedulers(loadingDialog))
      .subscribe(new CommonObserver<Object>() {
        @Override
        protected void onSuccess(Object o) {
          // The status is set locally instead of re-fetched, so shotBtn shows the waiting state at
          // once. The interval call that follows polls for the real state.
          expressDeliveryBean.setStatus(0);
          String name = "";
          String billCode = "";
          if (ObjectUtils.isNotEmpty(expressDeliveryBean)) {
            name = expressDeliveryBean.getCompanyName();
            billCode = expressDeliveryBean.getBillCode();//物流单号
          }
          // Name and bill code come from the record cached before this booking, not from the
          // response.
          SendBackBean bean = new SendBackBean(orderUid, name, billCode);
          EventBusUtils.post(
            new BaseEventbusParams(EventbusTagEnum.ORDER_QUIT_REFRESH, bean, 2, 2));
          // Redraws with status 0, then starts polling so the record is refreshed every cycle.
          shotBtn();
          interval();
        }

        @Override
        protected void onError(ApiException e) {
          super.onError(e);
        }
      });
  }

  //取消寄件
  public void cancelshipping(String reason) {
    ApiHelper.getApi().cancelshipping(orderUid, reason, bean.getAfterSaleNo())
      .compose(Transformer.switchSchedulers(loadingDialog))
      .subscribe(new CommonObserver<Object>() {
        @Override
        protected void onSuccess(Object o) {
          // Setting the status to -1 makes shotBtn show the booking button again. A running
          // countdown is not cancelled here, and its next fetch overwrites this local status.
          expressDeliveryBean.setStatus(-1);
          shotBtn();
        }

        @Override
        protected void onError(ApiException e) {
          super.onError(e);
        }
      });
  }

  @OnClick(2131297364)
  void gotoChat() {
    // Opens chat with the shop's account id only once the order has loaded.
    if (bean != null) {
      Intent intent = new Intent(baseActivity, ChatActivity.class);
      intent.putExtra("accId", bean.getShopAccid());
      ActivityUtils.startActivity(intent);
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops the countdown so it no longer ticks or fetches after the activity is destroyed.
    if (ObjectUtils.isNotEmpty(downTimer)) {
      downTimer.cancel();
    }
  }

  @Override
  protected int setContentViewId() {
    // The layout whose views the @BindView fields above refer to.
    return R.layout.activity_order_book_details;
  }
}
