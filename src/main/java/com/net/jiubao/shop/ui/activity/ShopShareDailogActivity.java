/*
 * Fills a share card for the product passed in the launching intent under "bean", loads the QR
 * image from the "url" extra, and routes its button taps through one click handler. Tapping the
 * transparent layout closes the activity. The wx button builds a ShareBean and hands it to
 * ShareSDKUtils at once. The wx_fc and share_save buttons first store a pending action in
 * afterSave, then draw shareLayout into a bitmap. Once permissions are granted, the bitmap is
 * saved as share_shop_code.png and that action runs. Successful shares and saves post message 2 to
 * the handler, which reports a share count for the product.
 */
package com.net.jiubao.shop.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit;
import cn.sharesdk.framework.Platform;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.constants.GlobalConstants;
import com.net.jiubao.base.library.rxhttp.interfaces.ILoadingView;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.loading.LoadingDialog;
import com.net.jiubao.base.ui.view.share.ShareBeanUtils;
import com.net.jiubao.base.ui.view.share.ShareSDKUtils;
import com.net.jiubao.base.ui.view.share.ShareUtils;
import com.net.jiubao.base.utils.GlideLoadUtils;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ImgUrlSizeUtils;
import com.net.jiubao.base.utils.PermissionRequestUtils;
import com.net.jiubao.base.utils.PhotoAlbumUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.live.bean.ShareBean;
import com.net.jiubao.login.bean.UserInfoBean;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.shop.bean.ShopBean;
import com.net.jiubao.shop.utils.CommissionUtils;
import com.net.jiubao.shop.utils.ShopUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

public class ShopShareDailogActivity extends Activity {
    public ILoadingView loading;
    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.qrcode)
    ImageView qrcode;
    @BindView(R.id.qrcode_2)
    ImageView qrcode_2;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.price_suffix)
    TextView price_suffix;
    @BindView(R.id.price_symbol_icon)
    TextView price_symbol_icon;
    @BindView(R.id.shareTitle)
    TextView shareTitle;

    @BindView(R.id.share_layout)
    LinearLayout shareLayout;
    @BindView(R.id.bargain_layout)
    LinearLayout bargain_layout;
    @BindView(R.id.defualt_code)
    LinearLayout defualt_code;

    @BindView(R.id.transparent_layout)
    LinearLayout transparentLayout;
    protected ImmersionBar mImmersionBar;

    /**
     * Read from the "url" extra in onCreate and loaded into both QR image views by initViews.
     */
    String qrcodeurl;

    /**
     * Deserialized from the "bean" extra before initViews runs. initViews and click dereference it
     * without checks, so a launch without the extra fails at the first getter.
     */
    ShopBean shopBean;
    // Runs once the card PNG has been written by the permission callback.
    private Runnable afterSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws once content
        // has been added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_shop_share_dailog);
        shopBean = (ShopBean) getIntent().getSerializableExtra("bean");
        qrcodeurl = getIntent().getStringExtra("url");
        // Binding has to happen before initViews, because the @BindView fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        initKProgressHUD();
        initViews();
    }

    private void initKProgressHUD() {
        loading = new LoadingDialog(this);
    }


    public void initViews() {
        UserInfoBean info = UserUtils.getUserInfo();
        name.setText("我是" + info.getNickName());
        GlideUtils.avatar(this, info.getArchivePath(), userHead);
        GlideUtils.shopCover(this, shopBean.getMainPictureUrl(), cover);
        // This visibility is only the default. Type 0 with bargain and type 3 hide the commission
        // line again below, whatever the user's role.
        if (UserUtils.getStoreVipRole()) {
            shareTitle.setVisibility(View.VISIBLE);
        } else {
            shareTitle.setVisibility(View.GONE);
        }
        SimplifySpanBuild build = new SimplifySpanBuild();
        // Types other than 0 to 4 keep this tag from ShopUtils and leave desc and the price views
        // at their layout values.
        String tag = ShopUtils.shopTag(shopBean.getActivityType());
        if (shopBean.getActivityType() == 0) {
            tag = "一口价";
            desc.setText("为您寻找一款好物");
            if (shopBean.getBargain()) {
                price_symbol_icon.setText(" ¥");
            } else {
                price_symbol_icon.setText("久宝价 ¥");
            }
            // A bargain item shows the bargain text where the number would go, and the branch
            // below drops the commission line, since there is no fixed price to apply a rate to.
            price.setText(shopBean.getBargain() ? "议价" : shopBean.getUnitprice() + "");
            if (shopBean.getBargain()) {
                shareTitle.setVisibility(View.GONE);
            } else {
                // The commission is an amount, worked out by CommissionUtils.mulCommission from
                // the unit price and commission rate. Type 4 below shows the rate as a percentage
                // instead.
                shareTitle.setText("成功推荐好友购买，可获得¥" + CommissionUtils.mulCommission(shopBean.getUnitprice(), shopBean.getCommissionRate()) + "佣金");
            }
        } else if (shopBean.getActivityType() == 1) {
            shareTitle.setText("成功推荐好友购买，可获得¥" + CommissionUtils.mulCommission(shopBean.getUnitprice(), shopBean.getCommissionRate()) + "佣金");
            desc.setText("任性放漏秒杀，快来抢！");
            price_symbol_icon.setText("秒杀价 ¥");
            price.setText(shopBean.getUnitprice() + "");
        } else if (shopBean.getActivityType() == 2) {
            shareTitle.setText("成功推荐好友购买，可获得¥" + CommissionUtils.mulCommission(shopBean.getUnitprice(), shopBean.getCommissionRate()) + "佣金");
            desc.setText("【新人专享】抢到就是赚到！");
            price_symbol_icon.setText("新人价 ¥");
            price.setText(shopBean.getUnitprice() + "");
        } else if (shopBean.getActivityType() == 3) {
            shareTitle.setVisibility(View.GONE);
            tag = "免费拿";
            desc.setText("超值好物0元拿！再不出手就没了");
            price_symbol_icon.setText("久宝价 ¥");
            // Only bargainShareType 1 swaps the default code block for the bargain block. Any
            // other value leaves the layout's defaults.
            if (shopBean.getBargainShareType() == 1) {
                bargain_layout.setVisibility(View.VISIBLE);
                defualt_code.setVisibility(View.GONE);
            }
            price.setText(shopBean.getUnitprice() + "");
        } else if (shopBean.getActivityType() == 4) {
            shareTitle.setText("成功推荐好友购买，可获得" + shopBean.getCommissionRate() + "%佣金");
            desc.setText("为您寻找到一款好物");
            // With no bids yet (actBidNum 0 or below), the plain symbol and the price suffix are
            // shown. Once bids exist, the "current price" label is shown and the suffix is hidden.
            // Either way the number shown is actTopPrice.
            if (shopBean.getActBidNum() <= 0) {
                price_symbol_icon.setText(" ¥");
                price_suffix.setVisibility(View.VISIBLE);
            } else {
                price_symbol_icon.setText("当前价 ¥");
                price_suffix.setVisibility(View.GONE);
            }
            price.setText(shopBean.getActTopPrice() + "");
        }
        // When the tag is empty, no label is built and the title is just a space plus the trimmed
        // product name.
        if (ObjectUtils.isNotEmpty(tag)) {
            build.append(new SpecialLabelUnit(tag, Color.WHITE, ConvertUtils.dp2px(11), ResUtils.getColor(R.color.red_color)).setLabelBgRadius(ConvertUtils.dp2px(2)).setPadding(
                    ConvertUtils.dp2px(8)).setPaddingLeft(ConvertUtils.dp2px(5)).setPaddingRight(ConvertUtils.dp2px(5)).setGravity(2));
        }
        // The leading space separates the text from the label span. A null waretitle would throw
        // here.
        build.append(" " + shopBean.getWaretitle().trim() + "");

        title.setText(build.build());
        // Both QR views get the same URL. Which one is seen depends on whether defualt_code or
        // bargain_layout is visible.
        GlideUtils.qrCode(this, qrcodeurl, qrcode);
        GlideUtils.qrCode(this, qrcodeurl, qrcode_2);
    }

    /**
     * Renders v into a white ARGB_8888 bitmap of v's current size, then asks for camera and
     * storage permissions, then saves the bitmap and runs afterSave. If v has not been laid out
     * yet, its width or height is 0, createBitmap throws, and the catch below swallows it. In that
     * case nothing is saved and afterSave is not run.
     */
    public void viewConversionBitmap(View v) {
        try {
            int w = v.getWidth();
            int h = v.getHeight();
            final Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bmp);
            // Fills with white so areas of the card without a background come out white in the PNG
            // instead of transparent.
            c.drawColor(Color.WHITE);
            // Centres a 260dp-wide card horizontally. For example, on a 1080px screen at density
            // 3, 260dp is 780px, so left = (1080 - 780) * 0.5 = 150.
            int paddingleft = (int) ((ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(260)) * 0.5);
            // Centres the card vertically inside transparentLayout, using the same
            // half-of-the-spare-space rule as the left offset.
            int paddingtop = (int) ((transparentLayout.getHeight() - h) * 0.5);
            v.layout(paddingleft, paddingtop, w + paddingleft, h + paddingtop);
            v.draw(c);
            // The save and the follow-up action happen only in onGranted. If permission is
            // refused, no file is written and afterSave stays set until the next button tap
            // replaces it.
            PermissionRequestUtils.requestCameraAndStorage(this, new PermissionRequestUtils.CallBack() {
                @Override
                public void onGranted(List<String> permissionsList) {
                    // 存储到应用私有目录
                    ImageUtils.save(bmp, getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/share_shop_code.png"), Bitmap.CompressFormat.PNG);
                    if (afterSave != null) {
                        // afterSave is cleared before it runs, so a later grant callback cannot
                        // repeat the same share or save.
                        Runnable next = afterSave;
                        afterSave = null;
                        next.run();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ShareBean shareBean = (ShareBean) msg.obj;
                    ShareSDKUtils.wxInviteFcShare(ShopShareDailogActivity.this, shareBean, new ComListener.ShareListener() {
                        @Override
                        public void onSuccess(Platform platform, Platform.ShareParams shareParams) {
                            platform.share(shareParams);
                            // The share count is reported as soon as platform.share has been
                            // called, not on any confirmation of delivery.
                            handler.obtainMessage(2).sendToTarget();
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    break;
                case 2:
                    // Sends the product uid with the literal "1" to ShareUtils.sharecount. Both
                    // share paths and a successful album save end up here.
                    ShareUtils.sharecount(shopBean.getUid(),"1");
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @OnClick({R.id.transparent_layout, R.id.wx, R.id.wx_fc, R.id.share_save, R.id.share_layout})
    void click(View view) {
        switch (view.getId()) {
            case R.id.transparent_layout:
                ActivityUtils.finishActivity(this);
                break;
            case R.id.wx:
                ShareBean shareBean = ShareBeanUtils.getShopShare(this, shopBean, shopBean.getUid());
                String resale = "";
                //判断是否是转卖
                if (shopBean.getResaleState() == 1) {
                    resale = ",resale";
                }
                shareBean.setPagesUrl("packageShop/pages/ware-detail/index?scene=" + shopBean.getUid() + "," + UserUtils.getUserId() + resale);

                // The title follows the activity type. Any other type keeps whatever title
                // ShareBeanUtils.getShopShare set.
                if (shopBean.getActivityType() == 0) {
                    shareBean.setTitle("为您寻找到一款好物【" + shopBean.getWaretitle() + "】！");
                } else if (shopBean.getActivityType() == 1) {
                    shareBean.setTitle("任性放漏秒杀，快来抢！【" + shopBean.getWaretitle() + "】");
                } else if (shopBean.getActivityType() == 2) {
                    shareBean.setTitle("【新人专享】抢到就是赚到！【" + shopBean.getWaretitle() + "】");
                } else if (shopBean.getActivityType() == 3) {
                    shareBean.setTitle("超值好物0元拿！再不出手就没了【" + shopBean.getWaretitle() + "】");
                    if (shopBean.getBargainShareType() == 1) {
                        // For type 3 with bargain share type 1, a bargain sharing page replaces
                        // the product detail path, keeping the same scene.
                        shareBean.setPagesUrl("packageShop/pages/bargain/share/index?scene=" + shopBean.getUid() + "," + UserUtils.getUserId() + resale);
                    }
                } else if (shopBean.getActivityType() == 4) {
                    // Long names are cut to six characters. For example, an eight-character name
                    // keeps its first six characters followed by "...". A name of six or fewer
                    // characters is used whole.
                    if (shopBean.getWaretitle().length() > 6) {
                        shareBean.setTitle("快来看看【" + shopBean.getWaretitle().substring(0, 6) + "...】，拍到多少钱了！");
                    } else {
                        shareBean.setTitle("快来看看【" + shopBean.getWaretitle() + "】，拍到多少钱了！");
                    }
                }
                // The product's main picture path goes on a fixed image host, followed by 400x400
                // size parameters from ImgUrlSizeUtils.setWH. Its first argument depends on
                // whether GlideLoadUtils.isPopUrl accepts the path.
                shareBean.setImgUrl("https://img.shop.example:8442/" + shopBean.getMainPictureUrl() + ImgUrlSizeUtils.setWH(GlideLoadUtils.isPopUrl(shopBean.getMainPictureUrl()), 400, 400));
                // Type 0 is used for the mini-program share here. The wx_fc path sets type 1 for
                // its image share.
                shareBean.setType(0);
                ShareSDKUtils.wxAppletsShare(this, shareBean, new ComListener.ShareListener() {
                    @Override
                    public void onSuccess(Platform platform, Platform.ShareParams shareParams) {
                        platform.share(shareParams);
                        handler.obtainMessage(2).sendToTarget();
                    }

                    @Override
                    public void onError() {
                    }
                });
                break;
            case R.id.wx_fc:
                // The card is rendered first because this share uses the local share_shop_code.png
                // as its image: the share runs once the PNG is written.
                afterSave = () -> {
                ShareBean shareBean2 = ShareBeanUtils.getShopShare(this, shopBean, shopBean.getUid());
                shareBean2.setImgUrl(ShareUtils.getLocalLogo(this, "share_shop_code.png"));
                shareBean2.setType(1);
                // This title and detail are the same for every activity type, unlike the wx branch
                // above.
                shareBean2.setTitle("超值好物0元拿！再不出手就没了【" + shopBean.getWaretitle() + "】！");
                shareBean2.setDetail("超值好物0元拿！再不出手就没了【" + shopBean.getWaretitle() + "】！");
                // Posted to the handler, which calls ShareSDKUtils.wxInviteFcShare and then counts
                // the share on success.
                handler.obtainMessage(0, shareBean2).sendToTarget();
                };
                viewConversionBitmap(shareLayout);
                break;
            case R.id.share_save:
                afterSave = () -> {
                try {
                    // The album file name comes from PhotoAlbumUtils.fileName() plus ".png", so
                    // each save goes to its own file in GlobalConstants.VIDEO_DOWNLOAD_PATH.
                    String data = PhotoAlbumUtils.fileName() + ".png";
                    File path = new File(GlobalConstants.VIDEO_DOWNLOAD_PATH + data);
                    // 从应用私有目录复制到相册目录
                    File getPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES + "/share_shop_code.png");
                    // If the rendered card file is missing, nothing happens and no toast is shown.
                    // Only a failed copy reports an error.
                    if (FileUtils.isFileExists(getPath)) {
                        if (FileUtils.copy(getPath, path)) {
                            // The broadcast lets the gallery list the copied file. A successful
                            // save also counts as a share through message 2.
                            PhotoAlbumUtils.sendBroadcast(this, GlobalConstants.VIDEO_DOWNLOAD_PATH, data);
                            MyToast.success("图片已保存到相册");
                            handler.obtainMessage(2).sendToTarget();
                        } else {
                            MyToast.error("保存失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                };
                viewConversionBitmap(shareLayout);
                break;
        }
    }
}
