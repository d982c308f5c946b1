/*
 * Shows a home pop-up dialog with a banner's image at a 0.7 width scale. The dialog cannot be
 * dismissed by the back key or by an outside touch. A close button is revealed 1200 ms after the
 * content is built. Tapping the image routes the banner through BannerUtils.bannerClick and then
 * dismisses the dialog.
 */
package com.net.jiubao.main.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.dialog.widget.base.BaseDialog;
import com.net.jiubao.R;
import com.net.jiubao.main.bean.BannerBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class HomePopupDialog extends BaseDialog<HomePopupDialog> {
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.close)
    ImageView close;

    private Context context;
    BannerBean bannerBean;

    public HomePopupDialog(Context context, BannerBean bannerBean) {
        super(context);
        this.context = context;
        this.bannerBean = bannerBean;
    }


    @Override
    public View onCreateView() {
        widthScale(0.7f);

        View view = View.inflate(mContext, R.layout.dailog_home_popup, null);

        // Must run before initData, which loads into cover and later shows close.
        ButterKnife.bind(this, view);

        initData();

        // Only the close button and a tap on the image can dismiss the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return view;
    }

    @Override
    public void setUiBeforShow() {
    }

    private void initData() {


        Glide.with(context)
                .load(bannerBean.getArchivePath())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(cover);


        // 延迟显示关闭按钮
        Observable.timer(1200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    // observeOn moves this callback to the main thread, which the visibility
                    // change needs.
                    @Override
                    public void accept(Long aLong) throws Exception {
                        close.setVisibility(View.VISIBLE);
                    }
                });
    }


    @OnClick(R.id.cover)
    void cover(View view) {

        // With a null banner the tap does nothing and the dialog stays open.
        if (bannerBean != null) {
            BannerUtils.bannerClick(context, bannerBean);
            dismiss();
        }

    }

    @OnClick(R.id.close)
    void close(View view) {
        dismiss();
    }
}
