/*
 * Shows one invoice held in a serialized BillBean from the intent and offers actions that depend
 * on its status. initViews reads the bean, sets which buttons show and the status text for status
 * 0, 1 or 2, and then fills in trade number, price, category and buyer fields. opt dispatches the
 * three buttons: reapply in ApplyBillActivity, open the PDF link, or ask for an email address. The
 * email dialog is kept in a field so that commit's success callback can close it after the send
 * request completes.
 */
package com.net.jiubao.shop.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.shop.bean.BillBean;
import com.net.jiubao.shop.ui.view.CustomEmailDialog;
import com.ruffian.library.widget.RTextView;

public class BillDetailsActivity extends BaseActionBarActivity {
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.reason_layout)
    LinearLayout reasonLayout;
    @BindView(R.id.no)
    TextView no;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.rise)
    TextView rise;
    @BindView(R.id.apply)
    RTextView apply;
    @BindView(R.id.find)
    RTextView find;
    @BindView(R.id.emial)
    RTextView emial;
    /**
     * bean is set in initViews and read again by opt and commit, so those depend on initViews
     * having run with a valid extra.
     */
    BillBean bean;
    CustomEmailDialog emailDialog;

    @Override
    public void initViews() {
        setToolbarTitleTv("发票详情");
        // If the "bean" extra or its invoice is missing, nothing below runs and every view keeps
        // its layout default.
        bean = (BillBean) getIntent().getSerializableExtra("bean");
        if (bean != null && bean.getInvoice() != null) {
            // Status 0 hides all three action buttons, because the application is still pending.
            if (bean.getInvoice().getStatus() == 0) {
                apply.setVisibility(View.GONE);
                find.setVisibility(View.GONE);
                emial.setVisibility(View.GONE);
                status.setText("申请中");
            } else if (bean.getInvoice().getStatus() == 1) {
                find.setVisibility(View.VISIBLE);
                emial.setVisibility(View.VISIBLE);
                status.setText("开票成功");
            } else if (bean.getInvoice().getStatus() == 2) {
                status.setText("开票失败");
                // Shows a fixed default message when the reason is null or empty.
                if (bean.getInvoice().getReason() != null && !TextUtils.isEmpty(bean.getInvoice().getReason()))
                    reason.setText(bean.getInvoice().getReason());
                else
                    reason.setText("您提交的发票信息有误，请重新提交申请");
                find.setVisibility(View.GONE);
                emial.setVisibility(View.GONE);
                apply.setVisibility(View.VISIBLE);
                reasonLayout.setVisibility(View.VISIBLE);
            }
            // These fields are filled for any status, including values other than 0, 1 or 2.
            no.setText(bean.getInvoice().getTradeNo());
            // Appending "" turns the price into a String. If it is an int, setText(int) would
            // otherwise read it as a string resource id.
            price.setText(bean.getInvoice().getActualPayPrice() + "");
            type.setText(bean.getInvoice().getCategory());
            rise.setText(bean.getInvoice().getGmfMc());
        }
    }

    /**
     * Each button's id decides the action, because all three share this handler.
     */
    @OnClick({R.id.apply, R.id.find, R.id.emial})
    void opt(View view) {
        switch (view.getId()) {
            case R.id.apply:
                // The whole bean goes on to ApplyBillActivity, so the new application starts from
                // this invoice's data.
                Intent intent = new Intent(baseActivity, ApplyBillActivity.class);
                intent.putExtra("bean", bean);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.find:
                String url = bean.getInvoice().getPdfUrl();
                Intent intent1 = new Intent();
                // ACTION_VIEW with the PDF's URI lets the system choose an app to display it.
                intent1.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent1.setData(content_url);
                startActivity(intent1);
                break;
            case R.id.emial:
                // The dialog's right button hands the typed email to commit, and the dialog is
                // stored so commit can dismiss it.
                emailDialog = new CustomEmailDialog(baseActivity, new CustomEmailDialog.DialogClickListener() {
                    @Override
                    public void righClickListener(String email) {
                        commit(email);
                    }
                });
                emailDialog.setCancelable(true);
                emailDialog.show();
                break;
        }
    }

    public void commit(String email) {
        // The request sends the order detail uid, "0" and the email. Its result is handled by the
        // observer below after switchSchedulers with loadingDialog.
        ApiHelper.getApi().emailsend(bean.getInvoice().getOrderDetailUid(), "0", email)
                .compose(Transformer.switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onSuccess(Object bean) {
                        // Only success is handled here, so on failure the dialog stays open for
                        // another try and CommonObserver's own handling applies.
                        if (emailDialog != null)
                            emailDialog.dismiss();
                        MyToast.success("提交成功后，3个工作日内会收到邮件");
                    }
                });
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_bill_details;
    }
}
