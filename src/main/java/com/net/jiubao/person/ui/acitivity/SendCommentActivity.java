/*
 * Lets the user rate an order's first item on three star bars, write text, optionally choose
 * anonymity and attach up to maxCount pictures, then uploads it all as one multipart request.
 * uploadList holds the chosen pictures plus, while there is room, a trailing placeholder marked by
 * a non-zero resId. The grid adapter, the picker result handling and the upload all tell
 * placeholder and picture apart by that rule. Publishing runs compressImg on a worker thread,
 * which posts the compressed paths to mHandle; sendSucced then runs on the main thread, checks the
 * text, builds the form fields and posts them. On success it sends an EventBus event, opens the
 * comment details screen and finishes.
 */
package com.net.jiubao.person.ui.acitivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hedgehog.ratingbar.RatingBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.silicompressorr.SiliCompressor;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.bean.ComResult;
import com.net.jiubao.base.library.emoji.EmojiUtil;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.photo.PhotoPreviewActivity;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.base.utils.EditViewUtils;
import com.net.jiubao.base.utils.FileUtil;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.PermissionRequestUtils;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.shop.adapter.ShopCommentUploadImgAdapter;
import com.net.jiubao.shop.bean.OrderDetailBean;
import com.net.jiubao.shop.bean.OrderDetailProductBean;
import com.net.jiubao.shop.ui.activity.ShopCommentDetailsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class SendCommentActivity extends BaseActionBarActivity{
    private List<LocalMedia> uploadList;

    private ShopCommentUploadImgAdapter uploadImgAdapter;
    /**
     * maxCount is both the grid's column count and the picker's selection limit, so every picture
     * fits in one row.
     */
    int maxCount = 5;
    /**
     * The three star counts start at 5 to match setStar(5) in initViews, so a bar the user never
     * touches is sent as 5.
     */
    int ratingbarServiceCount = 5;
    int ratingbarLogisticsCount = 5;
    int ratingbarCount = 5;
    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.upload_recycle)
    RecyclerView recycler;
    @BindView(R.id.set_default_name)
    CheckBox setDefaultName;
    @BindView(R.id.comment_grade_txt)
    TextView commentGradeTxt;
    @BindView(R.id.comment_grade_icon)
    ImageView commentGradeIcon;
    @BindView(R.id.desc)
    EditText desc;
    OrderDetailBean contentEntity;
    @BindView(R.id.ratingbar_service)
    RatingBar ratingbarService;
    @BindView(R.id.ratingbar_logistics)
    RatingBar ratingbarLogistics;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;

    @Override
    public void initViews() {
        setToolbarTitleTv("发表评价");
        getToolbar().getMenu().findItem(R.id.menu_title).setTitle(Html.fromHtml("发布"));
        contentEntity = (OrderDetailBean) getIntent().getSerializableExtra("bean");
        ratingbar.setStar(5);
        ratingbarLogistics.setStar(5);
        ratingbarService.setStar(5);
        //隐藏键盘
        EditViewUtils.hideSoftInput(baseActivity, desc);
        ratingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The main bar picks the label and icon. At 1 or less it shows the negative label,
                // above 3 the positive one, and otherwise the neutral one; for example 3 is
                // neutral and 4 is positive.
                if (RatingCount <= 1) {
                    commentGradeIcon.setBackground(ResUtils.setDrawable(R.mipmap.comment_chaping));
                    commentGradeTxt.setText("差评");
                } else if (RatingCount > 3) {
                    commentGradeIcon.setBackground(ResUtils.setDrawable(R.mipmap.comment_praise));
                    commentGradeTxt.setText("好评");
                } else {
                    commentGradeIcon.setBackground(ResUtils.setDrawable(R.mipmap.comment_zhongping));
                    commentGradeTxt.setText("中评");
                }
                // Math.ceil rounds a partial star up, so 2.5 is stored as 3 for goodsStarLevel.
                ratingbarCount = (int) Math.ceil(RatingCount);
            }
        });
        ratingbarLogistics.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                ratingbarLogisticsCount = (int) Math.ceil(RatingCount);
            }
        });
        ratingbarService.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                ratingbarServiceCount = (int) Math.ceil(RatingCount);
            }
        });

        uploadList = new ArrayList<>();

        // The list starts with only the placeholder, which shows the add button.
        uploadList.add(addImg());

        uploadImgAdapter = new ShopCommentUploadImgAdapter(uploadList);

        GridLayoutManager manager = new GridLayoutManager(baseActivity, maxCount);

        // Each cell gets the right-hand gap from MarginDecoration.
        recycler.addItemDecoration(new MarginDecoration(baseActivity));
        recycler.setLayoutManager(manager);
        recycler.setAdapter(uploadImgAdapter);

        // The order must carry at least one ware. Item 0 supplies this image, orderWareId and the
        // shopUid sent to the details screen.
        GlideUtils.avatar(baseActivity, contentEntity.getWarelist().get(0).getWareMainPictureUrl(), userHead);

        uploadImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.user_head) {
                    // A non-zero resId means the placeholder, which opens the picker; a real
                    // picture opens the preview instead.
                    if (uploadList.get(position).getResId() != 0) {
                        add();
                    } else {
                        // The preview gets only real picture paths. The placeholder is always
                        // last, so the tapped position equals the same picture's index in this
                        // list.
                        List<String> data = new ArrayList<>();
                        for (LocalMedia item : uploadList) {
                            if (item.getResId() == 0) {
                                data.add(item.getPath());
                            }
                        }
                        Intent intent = new Intent(baseActivity, PhotoPreviewActivity.class);
                        intent.putExtra("list", (ArrayList<String>) data);
                        intent.putExtra("position", position);
                        ActivityUtils.startActivity(intent);
                    }
                }
                if (view.getId() == R.id.delete) {
                    // After a removal the placeholder is added back if none is left. For example,
                    // with 5 pictures and no placeholder, deleting one leaves 4 pictures plus the
                    // placeholder.
                    uploadList.remove(position);
                    boolean isHaveNoAdd = false;
                    for (LocalMedia item : uploadList) {
                        if (item.getResId() != 0)
                            isHaveNoAdd = true;
                    }
                    if (!isHaveNoAdd) {
                        uploadList.add(addImg());
                    }
                    uploadImgAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick(R.id.set_default_mine)
    public void setDefault(View view) {
        // Toggles the checkbox so that tapping the surrounding row acts like tapping the box.
        if (!setDefaultName.isChecked()) {
            setDefaultName.setChecked(true);
        } else {
            setDefaultName.setChecked(false);
        }
    }

    @Override
    public boolean callbackOnMenuAction(MenuItem item) {
        if (item.getItemId() != R.id.menu_title) {
            return super.onOptionsItemSelected(item);
        }
        compressImg();
        return true;
    }

    public void add() {
        // The gallery opens only from the granted callback; if permission is not granted, nothing
        // happens.
        PermissionRequestUtils.requestRecordAudio2(baseActivity, new PermissionRequestUtils.CallBack() {
            @Override
            public void onGranted(List<String> grantedPermissions) {
                BaiduMobEventUtils.eventA27(baseActivity);
                initPictureSelector();
            }
        });
    }

    /**
     * selectionMedia preselects the current pictures, so request 188 normally returns the whole
     * selection rather than only additions.
     */
    public void initPictureSelector() {
        PictureSelector.create(SendCommentActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .previewImage(false)
                .previewVideo(true)
                .maxSelectNum(maxCount)
                .enablePreviewAudio(false)
                .isCamera(true)
                .compress(true)
                .glideOverride(160, 160)
                .isGif(false)
                .openClickSound(false)
                .minimumCompressSize(100)
                .selectionMedia(selectionMedia())
                .forResult(188);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaves only when both hold: the result is not OK and the request code is not 909.
        if (resultCode != Activity.RESULT_OK && requestCode != 909) {
            return;
        }

        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // -10 is the fallback when the extra is absent, which leads to the replace branch below.
        int type =  data.getIntExtra("REQUEST_TYPE",-10);
        if (requestCode == 188) {
            // With type 909 the last entry is removed and the picks are appended. A placeholder is
            // added back only when the list was below maxCount beforehand.
            if(type==909){
                if (uploadList.size() == maxCount) {
                    uploadList.remove(uploadList.size() - 1);
                    for (LocalMedia item : selectList) {
                        uploadList.add(item);
                    }
                } else {
                    uploadList.remove(uploadList.size() - 1);
                    for (LocalMedia item : selectList) {
                        uploadList.add(item);
                    }
                    uploadList.add(addImg());
                }
            }else{
                // Otherwise the picks replace the list. For example, 3 picks give 3 pictures plus
                // the placeholder, while 5 picks give 5 pictures and no placeholder.
                uploadList.clear();
                if(selectList.size()==maxCount) {
                    for (LocalMedia item : selectList) {
                        uploadList.add(item);
                    }
                }else{
                    for (LocalMedia item : selectList) {
                        uploadList.add(item);
                    }
                    uploadList.add(addImg());
                }
            }
            refresh();
        }
    }

    private void refresh() {
        uploadImgAdapter.notifyDataSetChanged();
    }

    /**
     * The placeholder is recognised only by its non-zero resId; picker results keep resId 0.
     */
    private LocalMedia addImg() {
        LocalMedia item = new LocalMedia();
        item.setResId(R.mipmap.add_pic);
        return item;
    }
    /**
     * Collects the real pictures, without the placeholder, to pass to the picker as its
     * preselection.
     */
    private List<LocalMedia> selectionMedia(){
        List<LocalMedia> data = new ArrayList<>();
        for(LocalMedia media:uploadList){
            if(media.getResId()==0){
                data.add(media);
            }
        }
        return data;
    }

    public void compressImg(){
        // The copy lets the worker thread iterate without seeing changes the UI makes to
        // uploadList meanwhile.
        final List<LocalMedia> snapshot = new ArrayList<>(uploadList);
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<String> list = new ArrayList<>();
                try {
                    for (LocalMedia item : snapshot) {
                        if (item.getResId() == 0) {
                            File outputDir = new File(FileUtil.getCameraVideoFileFolder().getPath());
                            // Writes a compressed copy into the camera video folder and returns
                            // its path.
                            String fulPalthName = SiliCompressor.with(SendCommentActivity.this).compress(item.getPath(), outputDir);
                            // An empty result falls back to the original path, so the picture is
                            // still uploaded uncompressed.
                            if (!TextUtils.isEmpty(fulPalthName)) {
                                list.add(fulPalthName);
                            } else {
                                list.add(item.getPath());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Posting in finally means sendSucced always runs, even after an exception; in
                    // that case only the paths gathered so far are uploaded.
                    mHandle.obtainMessage(1, list).sendToTarget();
                }
            }
        }.start();
    }

    /**
     * Created while the activity is constructed on the main thread, so its messages are handled
     * there and sendSucced may touch views.
     */
    public Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    List<String> data = (List<String>) msg.obj;
                    sendSucced(data);
                    break;
            }
        }
    };

    public void sendSucced(List<String> data) {
        // The text is checked only after compression has finished. Text containing emoji makes the
        // method return silently, without a toast.
        if(TextUtils.isEmpty(desc.getText().toString())){
            MyToast.error("请填写评价内容");
            return;
        }else if(!TextUtils.isEmpty(desc.getText().toString())&& EmojiUtil.containsEmoji(desc.getText().toString())){
            return;
        }
        Map<String, String> all = new HashMap<>();
        all.put("orderUid", contentEntity.getOrderUid());
        // Mapping: the service bar becomes shopStarLevel, logistics becomes speedStarLevel and the
        // main bar becomes goodsStarLevel.
        all.put("shopStarLevel", ratingbarServiceCount + "");
        all.put("speedStarLevel", ratingbarLogisticsCount + "");
        all.put("sellId", contentEntity.getSeller_id());
        all.put("orderWareId", contentEntity.getWarelist().get(0).getuId());
        all.put("goodsStarLevel", ratingbarCount + "");
        all.put("commentContent", desc.getText().toString());
        // A checked box sends "0" and an unchecked one sends "1".
        all.put("anonymityComment", setDefaultName.isChecked() ? "0" : "1");

        // All pictures go under the form field "file" together with the map entries; loadingDialog
        // is handed to switchSchedulers for this request.
        RxHttpUtils.uploadImgsWithParams("livenet/comment/savecommentlist", "file", all, data)
                .compose(Transformer.<ResponseBody>switchSchedulers(loadingDialog))
                .subscribe(new CommonObserver<ResponseBody>() {

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // Hides the dialog explicitly before showing the error toast.
                        loadingDialog.hideLoadingView();
                        MyToast.error("上传失败,请重试！");
                    }

                    @Override
                    protected void onSuccess(ResponseBody res) {
                        try {
                            // The body is read once with string(). Only a dataCode of "0" counts
                            // as success; a null result or null resultData shows no message at
                            // all.
                            ComResult mSucessResult = new Gson().fromJson(res.string(), ComResult.class);
                            if (mSucessResult != null) {
                                if (mSucessResult != null && mSucessResult.getResultData() != null) {
                                    if (mSucessResult.getResultData() != null && mSucessResult.getResultData() != null) {
                                        if ("0".equals(mSucessResult.getResultData().getDataCode())) {
                                            MyToast.success("评价成功");
                                            Intent mIntent = new Intent(baseActivity, ShopCommentDetailsActivity.class);
                                            mIntent.putExtra("shopUid", contentEntity.getWarelist().get(0).getuId());
                                            // Broadcasts the ALI_PAY tag with 1 and the order uid
                                            // before leaving this screen.
                                            EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.ALI_PAY, 1,contentEntity.getOrderUid()));
                                            ActivityUtils.startActivity(mIntent);
                                            ActivityUtils.finishActivity(baseActivity);
                                        } else {
                                            MyToast.error("评价失败");
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A read or parse failure is reported to the user the same way as a
                            // network failure.
                            e.printStackTrace();
                            loadingDialog.hideLoadingView();
                            MyToast.error("上传失败,请重试！");
                        }
                    }
                });

    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Names the description field for the base class's soft-keyboard handling.
        return new int[]{ R.id.desc};
    }

    @Override
    protected int getMenuLayoutId() {
        return R.menu.toolbar_menu;
    }

    @Override
    protected int setContentViewId() {
        return R.layout.activity_send_comment;
    }


    /**
     * Puts a gap of 5dp, converted to pixels once in the constructor, to the right of every grid
     * cell.
     */
    class MarginDecoration extends RecyclerView.ItemDecoration {
        private int margin;

        public MarginDecoration(Context context) {
            margin = ConvertUtils.dp2px(5);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, margin, 0);
        }
    }
}
