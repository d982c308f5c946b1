/*
 * Shows a bottom dialog with an image, HTML-formatted text and one action button, all configured
 * from constructor arguments. onCreateView only inflates and binds the layout. setUiBeforShow then
 * pushes the stored image, text and colour into the bound views, so it relies on binding having
 * happened first. Pressing the button reports 1 to the caller's listener and closes the dialog.
 * The window animations come from two inner animator sets, each created on first use and then
 * reused.
 */
package com.net.jiubao.person.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.net.jiubao.R;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.utils.ResUtils;
import com.ruffian.library.widget.RTextView;

public class WalletDialog extends BottomBaseDialog<WalletDialog>{
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.okBtn)
    RTextView okBtn;
    /**
     * Passed unchanged to ResUtils in setUiBeforShow.
     */
    private int img;
    private String content;
    private String btnTxt;
    private int btnColor;
    private Context context;
    /**
     * Called with 1 when the button is pressed. It must not be null, because okBtn calls it
     * without a check.
     */
    private ComListener.LeftClickListener clickListener;
    private BaseAnimatorSet mWindowInAs;
    private BaseAnimatorSet mWindowOutAs;


    public WalletDialog(Context context, int img, String content, String btnTxt,int btnColor, ComListener.LeftClickListener clickListener) {
        super(context);
        this.img = img;
        this.content = content;
        this.btnTxt = btnTxt;
        this.btnColor = btnColor;
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_wallet, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        ivImg.setImageDrawable(ResUtils.setDrawable(img));
        okBtn.setText(btnTxt);
        okBtn.getHelper().setBackgroundColorNormal(ResUtils.getColor(btnColor));
        // The pressed colour equals the normal colour, so the button keeps the same shade while
        // held.
        okBtn.getHelper().setBackgroundColorPressed(ResUtils.getColor(btnColor  ));
        // Content is parsed as HTML, so any tags in it format the text instead of being shown
        // literally.
        contentTv.setText(Html.fromHtml(content));
    }

    @OnClick({R.id.okBtn})
    void okBtn(View view) {
        // The listener runs before dismiss, while the dialog is still showing.
        clickListener.onClick(1);
        dismiss();
    }

    @Override
    protected BaseAnimatorSet getWindowInAs() {
        // Created once and cached, so later shows reuse the same animator set.
        if (mWindowInAs == null) {
            mWindowInAs = new WindowsInAs();
        }
        return mWindowInAs;
    }

    @Override
    protected BaseAnimatorSet getWindowOutAs() {
        if (mWindowOutAs == null) {
            mWindowOutAs = new WindowsOutAs();
        }
        return mWindowOutAs;
    }

    /**
     * Returned from getWindowOutAs. It grows the view from 80% to full size while sliding it down
     * into place from a tenth of the screen height above, with a short tilt.
     */
    class WindowsOutAs extends BaseAnimatorSet {

        @Override
        public void setAnimation(View view) {
            // Second tilt stage. It starts at 200 ms, as the first 0→10 tilt ends, and returns to
            // 0 by 350 ms, matching the scale and slide durations.
            ObjectAnimator rotationX = ObjectAnimator.ofFloat(view, "rotationX", 10, 0).setDuration(150);
            rotationX.setStartDelay(200);

            // Example: on a screen 2000px tall, the slide starts at -200px and ends at 0.
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f).setDuration(350),
                    ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1f).setDuration(350),
                    ObjectAnimator.ofFloat(view, "rotationX", 0f, 10f).setDuration(200),
                    rotationX,
                    ObjectAnimator.ofFloat(view, "translationY", -0.1f * mDisplayMetrics.heightPixels, 0f).setDuration(350));
        }
    }

    /**
     * Mirror of WindowsOutAs, returned from getWindowInAs. It shrinks the view to 80% and lifts it
     * by a tenth of the screen height, with the same two-stage tilt.
     */
    class WindowsInAs extends BaseAnimatorSet {

        @Override
        public void setAnimation(View view) {
            ObjectAnimator rotationX = ObjectAnimator.ofFloat(view, "rotationX", 10, 0).setDuration(150);
            rotationX.setStartDelay(200);

            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.8f).setDuration(350),
                    ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.8f).setDuration(350),
                    ObjectAnimator.ofFloat(view, "rotationX", 0f, 10f).setDuration(200),
                    rotationX,
                    ObjectAnimator.ofFloat(view, "translationY", 0f, -0.1f * mDisplayMetrics.heightPixels).setDuration(350));
        }
    }
}
