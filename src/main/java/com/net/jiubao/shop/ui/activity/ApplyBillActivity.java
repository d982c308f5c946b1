/*
 * Screen for requesting an invoice for an order. It reads a BillBean from the launching Intent, or
 * builds an empty personal one, and shows the order number and paid amount. The user switches
 * between flag "0" (personal) and flag "1" (company), and that flag on the bean's invoice drives
 * both the toggle styling in changeBill and the validation on okBtn. A valid submit calls commit,
 * whose success posts an event and chains into commitDetails, which fetches the invoice result,
 * opens BillDetailsActivity and finishes this screen.
 */
package com.net.jiubao.shop.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.view.ClearEditText;
import com.net.jiubao.base.ui.view.CustomComBaseSingleDialog;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.utils.ComWebUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.shop.bean.BillBean;
import com.ruffian.library.widget.RTextView;

public class ApplyBillActivity extends BaseActivity {
    BillBean bean;
    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.no)
    TextView no;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.personage)
    RTextView personage;
    @BindView(R.id.company)
    RTextView company;
    @BindView(R.id.rise)
    ClearEditText rise;
    @BindView(R.id.identify_desc)
    LinearLayout identifyDesc;
    @BindView(R.id.identify)
    ClearEditText gmfNsrsbh;
    @BindView(R.id.identify_layout)
    LinearLayout identifyLayout;
    @BindView(R.id.detail)
    RTextView detail;
    protected ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_bill);
        ButterKnife.bind(this);
        // The caller passes the invoice under the key "bean". When it is absent, a fresh bean with
        // an empty InvoiceBean is built so later getInvoice() calls never return null, and flag
        // "0" selects the personal layout.
        bean = (BillBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            bean = new BillBean();
            bean.setInvoice(new BillBean.InvoiceBean());
            bean.getInvoice().setFlag("0");
        }
        titleView.setText("申请发票");
        // White status bar with dark icons; init() applies the settings configured on the builder.
        mImmersionBar = ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();

        initViews();
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        return new int[]{
                R.id.identify, R.id.rise, R.id.phone,
        };
    }

    @Override
    public void initViews() {
        // changeBill runs before the texts are filled, so the toggle colours and the tax-number
        // row already match the flag passed in through the Intent.
        changeBill();
        no.setText(bean.getInvoice().getOrderNo());
        // Concatenating with "" turns the paid price into its string form for setText.
        price.setText("" + bean.getInvoice().getActualPayPrice());
    }

    /**
     * ButterKnife routes the six listed ids to this single handler, which switches on the clicked
     * view's id.
     */
    @OnClick({R.id.back_layout, R.id.bill_notice, R.id.personage, R.id.company, R.id.okBtn, R.id.identify_desc})
    void click(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.bill_notice:
                ComWebUtils.goToComWeb(baseActivity, "https://www.shop.example/wallet/dist/#/guide/invoice");
                break;
            case R.id.personage:
                setPersonageBill();
                break;
            case R.id.company:
                setCompanyBill();
                break;
            case R.id.okBtn:
                // flag "1" is a company invoice, which also needs the tax number
                if ("1".equals(bean.getInvoice().getFlag())) {
                    // A company invoice needs both a title and a tax number. Each check returns
                    // early with a toast and leaves the bean untouched. TextUtils.isEmpty only
                    // rejects empty text, so a title made only of spaces passes.
                    if (TextUtils.isEmpty(rise.getText().toString())) {
                        MyToast.error("发票抬头内容不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(gmfNsrsbh.getText().toString())) {
                        MyToast.error("税号不能为空");
                        return;
                    }
                    bean.getInvoice().setGmfMc(rise.getText().toString());
                    bean.getInvoice().setGmfNsrsbh(gmfNsrsbh.getText().toString());
                } else {
                    if (TextUtils.isEmpty(rise.getText().toString())) {
                        MyToast.error("发票抬头内容不能为空");
                        return;
                    }
                    bean.getInvoice().setGmfMc(rise.getText().toString());
                    bean.getInvoice().setGmfNsrsbh("");
                }
                // Reached only after validation has copied the title, and for company the tax
                // number, into the invoice.
                commit();
                break;
            case R.id.identify_desc:
                // Explains what the taxpayer identification number is. The listener body is empty,
                // so pressing the button triggers no extra action here.
                new CustomComBaseSingleDialog(this, "什么是纳税人识别号？", "纳税人识别号为商户营业执照上的统一社会信用代码或税务登记证上的税号，一般为15至20位，部分含英文字母。为确保发票开具的准确性，建议与公司财务确认后填写。", "我知道了", new ComListener.LeftClickListener() {
                    @Override
                    public void onClick(int which) {

                    }
                }).show();
                break;
            default:
                break;
        }
    }

    /**
     * Changes only the flag and the styling; text already typed in the title and tax fields is
     * kept.
     */
    private void setPersonageBill() {
        bean.getInvoice().setFlag("0");
        changeBill();
    }

    private void setCompanyBill() {
        bean.getInvoice().setFlag("1");
        changeBill();
    }

    public void commit() {
        // Sends the invoice request with the trade number turned into a String, the tax number set
        // during validation, the title read again from the field, and the current flag. The
        // remaining arguments are fixed values. Only onSuccess is overridden, so failures get
        // CommonObserver's default handling and commitDetails is not called.
        ApiHelper.getApi().doJsonservice("0", "" + bean.getInvoice().getTradeNo(), bean.getInvoice().getGmfNsrsbh(),
                "DFXJ1001", rise.getText().toString(), bean.getInvoice().getFlag(), "")
                .compose(Transformer.switchSchedulers(loadingDialog)).subscribe(new CommonObserver<Object>() {
            @Override
            protected void onSuccess(Object t) {
                MyToast.success("申请成功");
                // Broadcasts the ALI_PAY tag with 3 and the trade number so other subscribers can
                // react to the applied invoice.
                EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.ALI_PAY, 3, bean.getInvoice().getTradeNo()));
                commitDetails();
            }
        });
    }

    public void commitDetails() {
        // Queries by the same trade number, and JsonResultFilter unwraps the response into a
        // BillBean. On success it opens BillDetailsActivity with that bean under "bean" and
        // finishes this form, so Back does not return to it.
        ApiHelper.getApi().queryinvoicepdfurl(bean.getInvoice().getTradeNo(), "0").map(new JsonResultFilter<BillBean>())
                .compose(Transformer.switchSchedulers(loadingDialog)).subscribe(new CommonObserver<BillBean>() {
            @Override
            protected void onSuccess(BillBean t) {
                Intent intent = new Intent(baseActivity, BillDetailsActivity.class);
                intent.putExtra("bean", t);
                ActivityUtils.startActivity(intent);
                ActivityUtils.finishActivity(baseActivity);
            }
        });
    }

    /**
     * Only flag "1" counts as company. Any other value, including null, takes the personal branch
     * because "1".equals(null) is false. The chosen button gets the tag background with
     * theme-coloured border and text, while the other goes white with grey; the tax-number row is
     * visible only for company.
     */
    public void changeBill() {
        if ("1".equals(bean.getInvoice().getFlag())) {
            identifyLayout.setVisibility(View.VISIBLE);
            personage.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.white));
            personage.getHelper().setBorderColorNormal(ResUtils.getColor(R.color.text_color_999999));
            personage.setTextColor(ResUtils.getColor(R.color.text_color_999999));

            company.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.comment_tag_normal));
            company.getHelper().setBorderColorNormal(ResUtils.getColor(R.color.theme_color));
            company.setTextColor(ResUtils.getColor(R.color.theme_color));
        } else {
            identifyLayout.setVisibility(View.GONE);
            company.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.white));
            company.getHelper().setBorderColorNormal(ResUtils.getColor(R.color.text_color_999999));
            company.setTextColor(ResUtils.getColor(R.color.text_color_999999));

            personage.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.comment_tag_normal));
            personage.getHelper().setBorderColorNormal(ResUtils.getColor(R.color.theme_color));
            personage.setTextColor(ResUtils.getColor(R.color.theme_color));
        }
    }
}
