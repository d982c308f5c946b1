/*
 * Fills the view fields of a LiveOrderActivity from its layout and routes clicks and one
 * check-state change to the activity's handler methods. The constructor looks up each required
 * view in the source tree. It casts the view when the activity holds a typed field for it. It
 * keeps every view that gets a listener in a private field. unbind() later uses those fields to
 * detach the listeners and null the activity's view fields. Create the binding once the layout is
 * in place and call unbind() only once, since a second call throws.
 */
package com.net.jiubao.shop.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.net.jiubao.R;

public class LiveOrderActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It stays non-null until unbind() runs, and a null value is how a
     * repeated unbind() is detected.
     */
    private LiveOrderActivity target;

    /**
     * These fields hold every view that received a listener so unbind() can remove it. Some of
     * them, such as the order, add and lower views, have no field on the activity, so this is the
     * only reference kept.
     */
    private View view2131296841;
    private View view2131296322;
    private View view2131296897;
    private View view2131296575;
    private View view2131297707;
    private View view2131297361;
    private View view2131297708;
    private View view2131296984;
    private View view2131297698;
    private View view2131297476;
    private View view2131296386;
    private View view2131296387;
    private View view2131297701;
    private View view2131297097;
    private View view2131297468;

    @UiThread
    public LiveOrderActivity_ViewBinding(LiveOrderActivity target) {
        // Uses the window's decor view as the search root, so every lookup scans the whole window.
        // This only works after the activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveOrderActivity_ViewBinding(final LiveOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // its message names the field given in the description string.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.freight_price = Utils.findRequiredViewAsType(source, R.id.freight_price, "field 'freight_price'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.buy_count_count = Utils.findRequiredViewAsType(source, R.id.buy_count_count, "field 'buy_count_count'", TextView.class);
        target.all_price = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'all_price'", TextView.class);
        target.pay_price = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'pay_price'", TextView.class);
        // This view is both a field and a click target, so it is looked up once as a plain View,
        // then cast for the field and stored for unbind().
        view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'img'");
        target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
        view2131296841 = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its posted
        // reset runs, so a rapid double tap calls img only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.img(p0);
            }
        });
        target.jbt_layout = Utils.findRequiredViewAsType(source, R.id.jbt_layout, "field 'jbt_layout'", RelativeLayout.class);
        target.jbt_layout_line = Utils.findRequiredView(source, R.id.jbt_layout_line, "field 'jbt_layout_line'");
        target.jbt_sum = Utils.findRequiredViewAsType(source, R.id.jbt_sum, "field 'jbt_sum'", TextView.class);
        target.jbt_sum_money = Utils.findRequiredViewAsType(source, R.id.jbt_sum_money, "field 'jbt_sum_money'", TextView.class);
        view = Utils.findRequiredView(source, R.id.jbt_switch, "field 'jbt_switch' and method 'jbtSwitch'");
        target.jbt_switch = Utils.castView(view, R.id.jbt_switch, "field 'jbt_switch'", CheckBox.class);
        view2131296897 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.jbtSwitch(p1);
            }
        });
        target.chooseAddressTv = Utils.findRequiredViewAsType(source, R.id.choose_address, "field 'chooseAddressTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'nameTv'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'phoneTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressTv'", TextView.class);
        target.userInfolayout = Utils.findRequiredViewAsType(source, R.id.sure_order_user_info, "field 'userInfolayout'", LinearLayout.class);
        // The zhifubao, wx and bank radio buttons, their three layouts and the service view all
        // call the same checked(View). The handler must therefore tell them apart by the view it
        // is given.
        view = Utils.findRequiredView(source, R.id.zhifubao, "field 'zhifubao' and method 'checked'");
        target.zhifubao = Utils.castView(view, R.id.zhifubao, "field 'zhifubao'", RadioButton.class);
        view2131297707 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wx, "field 'wx' and method 'checked'");
        target.wx = Utils.castView(view, R.id.wx, "field 'wx'", RadioButton.class);
        view2131297698 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bank, "field 'bank' and method 'checked'");
        target.bank = Utils.castView(view, R.id.bank, "field 'bank'", RadioButton.class);
        view2131296386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checked(p0);
            }
        });
        // The order view has no activity field, so only its listener is bound and only this
        // binding keeps a reference to it.
        view = Utils.findRequiredView(source, R.id.order, "method 'pay'");
        view2131297097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pay(p0);
            }
        });
        // The add, lower and coupons_layout views all share click(View), so the handler has to
        // branch on the clicked view.
        view = Utils.findRequiredView(source, R.id.add, "method 'click'");
        view2131296322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lower, "method 'click'");
        view2131296984 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupons_layout, "method 'click'");
        view2131296575 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zhifubao_layout, "method 'checked'");
        view2131297708 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wx_layout, "method 'checked'");
        view2131297701 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bank_layout, "method 'checked'");
        view2131296387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.service, "method 'checked'");
        view2131297361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.store, "method 'gotoStore'");
        view2131297468 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoStore(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_order_address_layout, "method 'toAddress'");
        view2131297476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // toAddress takes no arguments, so the clicked view is dropped here.
                target.toAddress();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveOrderActivity target = this.target;
        // A second unbind() call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to views from the layout.
        target.name = null;
        target.title = null;
        target.freight_price = null;
        target.price = null;
        target.buy_count_count = null;
        target.all_price = null;
        target.pay_price = null;
        target.img = null;
        target.jbt_layout = null;
        target.jbt_layout_line = null;
        target.jbt_sum = null;
        target.jbt_sum_money = null;
        target.jbt_switch = null;
        target.chooseAddressTv = null;
        target.nameTv = null;
        target.phoneTv = null;
        target.addressTv = null;
        target.userInfolayout = null;
        target.zhifubao = null;
        target.wx = null;
        target.bank = null;

        // Each listener is removed before its view reference is dropped, because the anonymous
        // listeners capture target and would otherwise keep the activity reachable through the
        // view.
        view2131296841.setOnClickListener(null);
        view2131296841 = null;
        ((CompoundButton) view2131296897).setOnCheckedChangeListener(null);
        view2131296897 = null;
        view2131297707.setOnClickListener(null);
        view2131297707 = null;
        view2131297698.setOnClickListener(null);
        view2131297698 = null;
        view2131296386.setOnClickListener(null);
        view2131296386 = null;
        view2131297097.setOnClickListener(null);
        view2131297097 = null;
        view2131296322.setOnClickListener(null);
        view2131296322 = null;
        view2131296984.setOnClickListener(null);
        view2131296984 = null;
        view2131296575.setOnClickListener(null);
        view2131296575 = null;
        view2131297708.setOnClickListener(null);
        view2131297708 = null;
        view2131297701.setOnClickListener(null);
        view2131297701 = null;
        view2131296387.setOnClickListener(null);
        view2131296387 = null;
        view2131297361.setOnClickListener(null);
        view2131297361 = null;
        view2131297468.setOnClickListener(null);
        view2131297468 = null;
        view2131297476.setOnClickListener(null);
        view2131297476 = null;
    }
}
