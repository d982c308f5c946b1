/*
 * Shows a red packet's message and amount in a pop-up that cannot be cancelled, and lets the user
 * share it to one of five social targets. A click on a share button reaches share(View), which
 * builds a ShareBean from the stored RedPacketMsgBean and passes it to the matching ShareSDKUtils
 * helper. On helper success the returned Platform and parameters go to share(Platform,
 * ShareParams), which attaches a result listener and starts the share. On helper error the dialog
 * is dismissed. The view fields are only filled once onCreateView binds the layout, so initData
 * must run after binding.
 */
package com.net.jiubao.person.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.enumstate.ScoreEnum;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.share.ShareBeanUtils;
import com.net.jiubao.base.ui.view.share.ShareSDKUtils;
import com.net.jiubao.live.bean.RedPacketMsgBean;
import com.net.jiubao.live.bean.ShareBean;
import com.net.jiubao.main.utils.MainUtils;
import com.net.jiubao.wxapi.WXEntryActivity;

import java.util.HashMap;

public class VieRedPacketDialog extends BaseDialog<VieRedPacketDialog> {
    @BindView(R.id.remarks)
    TextView remarks;
    @BindView(R.id.money)
    TextView money;

    /**
     * Source of both the displayed text and the share content. It is read in initData and again on
     * every share click.
     */
    RedPacketMsgBean redPacketMsgBean;
    /**
     * Kept apart from the base class's mContext and used only by the ShareSDKUtils calls.
     */
    Context context;

    public VieRedPacketDialog(Context context, RedPacketMsgBean redPacketMsgBean) {
        super(context);
        this.context = context;
        this.redPacketMsgBean = redPacketMsgBean;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        // Sizes the dialog to 0.8 of the screen width, for example 864px on a screen 1080px wide.
        widthScale(0.8f);
        View inflate = View.inflate(mContext, R.layout.dialog_vie_red_packet, null);
        // Binding must come before initData, which writes to remarks and money.
        ButterKnife.bind(this, inflate);
        //对话框的背景色
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#00ffffff"), dp2px(5)));
        initData();
        // The back key and taps outside do not close it. Only the close button, a share click or a
        // helper error dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return inflate;
    }

    /**
     * @描述：    描述： 微信分享
     */
    private void wxShare(ShareBean shareBean) {
        // All five share helpers follow this pattern: on success the prepared platform goes to
        // share(Platform, ShareParams), and on error the dialog closes without sharing.
        ShareSDKUtils.wxShare(context, shareBean, new ComListener.ShareListener() {
            @Override
            public void onSuccess(Platform platform, Platform.ShareParams shareParams) {
                share(platform, shareParams);
            }

            @Override
            public void onError() {
                dismiss();
            }
        });
    }

    /**
     * @描述：    描述： 朋友圈分享
     */
    private void wxFcShare(ShareBean shareBean) {
        ShareSDKUtils.wxFcShare(context, shareBean, new ComListener.ShareListener() {
            @Override
            public void onSuccess(Platform platform, Platform.ShareParams shareParams) {
                share(platform, shareParams);
            }

            @Override
            public void onError() {
                dismiss();
            }
        });
    }

    /**
     * @描述：    描述： qq分享
     */
    private void qqShare(ShareBean shareBean) {
        ShareSDKUtils.qqShare(context, shareBean, new ComListener.ShareListener() {
            @Override
            public void onSuccess(Platform platform, Platform.ShareParams shareParams) {
                share(platform, shareParams);
            }

            @Override
            public void onError() {
                dismiss();
            }
        });
    }

    /**
     * @描述：    描述： 微博分享
     */
    private void sinaShare(ShareBean shareBean) {
        ShareSDKUtils.sinaShare(context, shareBean, new ComListener.ShareListener() {
            @Override
            public void onSuccess(Platform platform, Platform.ShareParams shareParams) {
                share(platform, shareParams);
            }

            @Override
            public void onError() {
                dismiss();
            }
        });
    }

    /**
     * @描述：    描述： qq空间分享
     */
    private void qqZoneShare(ShareBean shareBean) {
        ShareSDKUtils.qqZoneShare(context, shareBean, new ComListener.ShareListener() {
            @Override
            public void onSuccess(Platform platform, Platform.ShareParams shareParams) {
                share(platform, shareParams);
            }

            @Override
            public void onError() {
                dismiss();
            }
        });
    }

    private void initData() {
        // A null or empty message shows as an empty string. Any other message is shown unchanged.
        remarks.setText(TextUtils.isEmpty(redPacketMsgBean.getRedMsg()) ? "" : ("" + redPacketMsgBean.getRedMsg()));
        // The amount becomes text through string concatenation, so it appears exactly as the bean
        // returns it.
        money.setText("" + redPacketMsgBean.getAmount());
    }


    @OnClick(R.id.close)
    void close(View view) {
        dismiss();
    }

    /**
     * All five buttons build the same ShareBean from the red packet. Only the helper that receives
     * it differs.
     */
    @OnClick({R.id.wx, R.id.wx_fc, R.id.sina, R.id.qq, R.id.qq_zone})
    void share(View view) {
        switch (view.getId()) {
            case R.id.wx:
                wxShare(ShareBeanUtils.getRedPacketShare(mContext,redPacketMsgBean));
                break;
            case R.id.wx_fc:
                wxFcShare(ShareBeanUtils.getRedPacketShare(mContext,redPacketMsgBean));
                break;
            case R.id.sina:
                sinaShare(ShareBeanUtils.getRedPacketShare(mContext,redPacketMsgBean));
                break;
            case R.id.qq:
                qqShare(ShareBeanUtils.getRedPacketShare(mContext,redPacketMsgBean));
                break;
            case R.id.qq_zone:
                qqZoneShare(ShareBeanUtils.getRedPacketShare(mContext,redPacketMsgBean));
                break;
        }
        // Runs right after the helper call for every button. The dialog therefore closes as soon
        // as a share is started, before any listener below reports back.
        dismiss();
    }

    private void share(Platform platform, Platform.ShareParams shareParams) {
        // Set on a static field of WXEntryActivity before the share starts, so any code reading it
        // during this share sees 2.
        WXEntryActivity.SHARE_TYPE = 2;
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int i, HashMap<String, Object> hashMap) {
                ShareSDKUtils.shareToast(platform, true);
                // Score is added only on completion, never on error or cancel.
                MainUtils.addUserScore(ScoreEnum.SHARE_REDPACKET);
                dismiss();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // An error shows the throwable's message and leaves the dialog as it is.
                MyToast.error(throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // A cancel uses the same toast helper as completion, with false as the flag.
                ShareSDKUtils.shareToast(platform, false);
            }
        });
        platform.share(shareParams);
    }
}
