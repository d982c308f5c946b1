/*
 * Runs a one-to-one chat screen on the NIM SDK. The peer's account id from the intent drives every
 * step: local history is loaded, incoming messages are observed, and text, image, video and goods
 * messages are sent through ChatUtils. Each of these paths delivers ChatBean items that are
 * appended to chatList, which backs the adapter, and then calls notifyDataChange to refresh the
 * list and scroll to the end after a delay. The emoji panel, the media panel and the soft keyboard
 * close one another so that at most one bottom area shows. Camera captures come back through
 * onActivityResult with a file path that survives recreation.
 */
package com.net.jiubao.chat.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.enumstate.ChatItemEnum;
import com.net.jiubao.base.library.emoji.Emoji;
import com.net.jiubao.base.library.emoji.EmojiUtil;
import com.net.jiubao.base.library.emoji.FaceFragment;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.TextInputShowHelper;
import com.net.jiubao.base.utils.ButtonUtils;
import com.net.jiubao.base.utils.FileUtil;
import com.net.jiubao.base.utils.MediaUtil;
import com.net.jiubao.base.utils.PermissionRequestUtils;
import com.net.jiubao.base.utils.PictureSelectorUitls;
import com.net.jiubao.chat.utils.ChatBackCall;
import com.net.jiubao.chat.utils.ChatUtils;
import com.net.jiubao.live.adapter.ChatAdapter;
import com.net.jiubao.live.bean.ChatBean;
import com.net.jiubao.live.ui.utils.ChatExBean;
import com.net.jiubao.live.ui.utils.GradeUtils;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.shop.utils.ShopUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.ruffian.library.widget.RTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Receives emoji taps and deletes from FaceFragment, and keyboard height changes from
 * KeyboardUtils, which it uses to close the emoji panel.
 */
public class ChatActivity extends BaseActionBarActivity implements FaceFragment.OnEmojiClickListener, KeyboardUtils.OnSoftInputChangedListener {

    //底部媒体选择
    @BindView(R.id.chat_media)
    LinearLayout chat_media;
    @BindView(R.id.chat_video)
    LinearLayout chat_video;
    //表情
    @BindView(R.id.emoji_id)
    FrameLayout frameLayout;
    //聊天布局
    @BindView(R.id.chat_layout)
    LinearLayout media;
    //底部view
    @BindView(R.id.input_layout)
    LinearLayout inputLayout;
    @BindView(R.id.chat_input_message)
    EditText editText;
    @BindView(R.id.send)
    RTextView send;
    @BindView(R.id.message_add)
    ImageView addBt;
    //拍照，照片
    @BindView(R.id.chat_camera)
    LinearLayout cameraTv;
    @BindView(R.id.chat_photo)
    LinearLayout photoTv;
    @BindView(R.id.chat_recycleView)
    RecyclerView recyclerView;

    private ChatAdapter adapter;
    /**
     * Peer account id from the "accId" extra. History, sending, the incoming filter and clearing
     * the unread count in onDestroy all use it.
     */
    private String accId;
    /**
     * Peer avatar taken from the cached user info; stays null when no cached info exists, and is
     * passed into every ChatBean builder.
     */
    private String headerPath;
    private NimUserInfo user;
    private InputMethodManager imm;
    /**
     * The only list backing the adapter. Every path appends to it and then calls notifyDataChange.
     */
    private List<ChatBean> chatList;
    public static final String Accid = "accId";
    /**
     * Kept in a field so that onDestroy can unregister the same instance it registered.
     */
    private Observer<List<IMMessage>> incomingMessageObserver;
    //客服模式
    private boolean isCustser = false;
    /**
     * Target file for the latest camera capture. It is saved in onSaveInstanceState so a recreated
     * activity can still find the file.
     */
    private String path;
    private TextInputShowHelper mInputHelper;

    /**
     * Optional goods item from the "bean" extra. It is shown after the history and is what the
     * send_goods button sends.
     */
    private ChatBean chatShopBean;
    ChatExBean exBean;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initViews() {
        chat_media.setVisibility(View.VISIBLE);
        // accId must be read first, because the user lookup, loginChat and loadFromLocal all
        // depend on it.
        accId = getIntent().getStringExtra(Accid);
        chatShopBean = (ChatBean) getIntent().getSerializableExtra("bean");
        isCustser = getIntent().getBooleanExtra("isService", false);
        // Can be null when the peer is not cached. The title then starts empty until loginChat's
        // fetch succeeds.
        user = ChatUtils.getNimUserInfo(accId);
        FaceFragment fragment = FaceFragment.Instance();
        getSupportFragmentManager().beginTransaction().add(R.id.emoji_id, fragment).commit();
        fragment.setListener(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        KeyboardUtils.registerSoftInputChangedListener(baseActivity, this);
        chatList = new ArrayList<>();
        // The adapter holds chatList itself, so later list mutations appear after any notify call.
        adapter = new ChatAdapter(chatList);
        if (user != null) {
            setToolbarTitleTv(user.getName() + "");
            headerPath = user.getAvatar();
        } else {
            setToolbarTitleTv("");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        exBean = GradeUtils.getExBean(user);
        // Type 3 marks a customer service peer. This replaces the intent flag both ways: a true
        // extra with a non-type-3 peer still becomes false.
        if (exBean != null && exBean.getType() == 3) {//判断客服
            isCustser = true;
        } else {
            isCustser = false;
        }
        // The observer is registered in loginChat before history loads, so incoming batches may be
        // appended around the same time as the history.
        loginChat();
        loadFromLocal();
        editText.setHorizontallyScrolling(false);
        editText.setMaxLines(5);
        // Returns false so the touch still reaches the RecyclerView and scrolling keeps working
        // after the panel closes.
        recyclerView.setOnTouchListener((v, event) -> {//隐藏表情
            frameLayout.setVisibility(View.GONE);
            return false;
        });
        initInputHelper(false);
        addBt.setVisibility(View.VISIBLE);
        // position indexes chatList directly because the adapter wraps that list.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.conten_layout:
                    ShopUtils.shopDetails(baseActivity, chatList.get(position).getShopBean().getShopUid());//跳转至商品详情页
                    break;
                case R.id.send_goods:
                    // Sends the intent's chatShopBean, not the tapped row's goods. The returned
                    // bean is appended like any sent message.
                    ChatUtils.sendCustomMessage(accId, isCustser, chatShopBean, (bean, position1) -> {
                        chatList.add(bean);
                        notifyDataChange();
                    });
                    break;
            }
        });
    }

    private void sendText() {
        // All checks use the trimmed text, so input of only spaces counts as empty and shows the
        // toast.
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            MyToast.info("不能发送空消息~");
            return;
        }
        // Text that EmojiUtil.containsEmoji flags returns here without sending and without any
        // notice to the user.
        if (EmojiUtil.containsEmoji(editText.getText().toString().trim())) {
            return;
        }
        if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
            sendTextMessage(ChatItemEnum.SEND_TEXT, editText.getText().toString().trim());//发送文本消息
        }
    }

    //表情、发送按钮
    @OnClick({R.id.face, R.id.send})
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.send://发送消息
                sendText();
                break;
            case R.id.face:
                // Opening the emoji panel hides the keyboard and the media panel so only one
                // bottom area is visible.
                if (frameLayout.getVisibility() == View.GONE) {//显示表情
                    frameLayout.setVisibility(View.VISIBLE);
                    if (imm.isActive()) {//关闭键盘
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    }
                    if (media.getVisibility() == View.VISIBLE) {//关闭媒体选择
                        media.setVisibility(View.GONE);
                    }
                } else {//隐藏表情
                    frameLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    //显示媒体选择
    @OnClick(R.id.message_add)
    protected void showMedia() {
        // Works like the emoji toggle in click(): showing the media panel hides the keyboard and
        // the emoji panel, while hiding it changes nothing else.
        if (media.getVisibility() == View.VISIBLE) {//隐藏
            media.setVisibility(View.GONE);
        } else {//显示
            media.setVisibility(View.VISIBLE);
            if (imm.isActive()) {//关闭键盘
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
            if (frameLayout.getVisibility() == View.VISIBLE) {//隐藏表情
                frameLayout.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.chat_input_layout)
    protected void hideMediaOrEmoji() {
        // Forces focus and the keyboard onto the input, then closes both panels. The final
        // notifyDataChange scrolls to the last message after the list height shrinks.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.requestFocusFromTouch();
        imm.showSoftInput(editText, 0);
        if (frameLayout.getVisibility() == View.VISIBLE) {//隐藏表情
            frameLayout.setVisibility(View.GONE);
        }
        if (media.getVisibility() == View.VISIBLE) {//隐藏媒体选择
            media.setVisibility(View.GONE);
        }
        notifyDataChange();
    }

    //登陆
    private void loginChat() {
        List<String> list = new ArrayList<>();
        list.add(accId);
        // Fetches fresh peer info from the server, but only the title is updated on success.
        // headerPath is not refreshed, and failures keep the earlier title.
        NIMClient.getService(UserService.class).fetchUserInfo(list).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> param) {
                if (param != null && param.size() > 0) {
                    setToolbarTitleTv(param.get(0).getName() + "");
                }
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
        initMessageObserver();
    }

    //加载历史聊天记录
    private void loadFromLocal() {
        // The callback runs in a fixed order. History is appended and jumped to without animation,
        // then the goods card is added, then safety hints from the history, then the work-time
        // hint.
        ChatUtils.loadFromLocal(accId, headerPath, new ChatBackCall.HistoryChat() {
            @Override
            public void getHistoryChat(List<ChatBean> chatBeanList) {
                chatList.addAll(chatBeanList);
                adapter.notifyDataSetChanged();
                if (chatList != null && chatList.size() > 0) {
                    recyclerView.scrollToPosition(chatList.size() - 1);
                }
                if (chatShopBean != null) {//发送商品
                    // Stamping the goods card with the current time places it after all loaded
                    // history.
                    chatShopBean.setDate(System.currentTimeMillis());
                    chatList.add(chatShopBean);
                    notifyDataChange();
                }
                ChatUtils.safetyHint(chatBeanList, new ChatBackCall.SendMessage() {
                    @Override
                    public void sendMessage(ChatBean chatBean, int position) {
                        chatList.add(chatBean);
                        notifyDataChange();
                    }
                });
                addWorkTimeHint();
            }
        });
    }

    private void addWorkTimeHint() {
        // Only applies to customer service peers (type 3). It runs after history and again after
        // every incoming batch, so the hint can be appended more than once.
        if (exBean != null && exBean.getType() == 3)
            ChatUtils.comWorkTime(headerPath, new ChatBackCall.SendMessage() {
                @Override
                public void sendMessage(ChatBean chatBean, int position) {
                    chatList.add(chatBean);
                    notifyDataChange();
                }
            });
    }

    public void notifyDataChange() {
        // Refreshes the list right away and posts a scroll 500 ms later, which gives layout time
        // to measure new rows. Each call queues its own scroll message.
        if (adapter != null && recyclerView != null) {
            adapter.notifyDataSetChanged();
            Message message = Message.obtain();
            message.what = 0;
            handler.sendMessageDelayed(message, 500);
        }
    }

    /**
     * Created during field initialisation on the UI thread, so it posts to the main looper. The
     * message's what value is never checked.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Guards against an empty list, where size() - 1 would be -1.
            if (chatList != null && chatList.size() > 0) {
                recyclerView.smoothScrollToPosition(chatList.size() - 1);
            }
        }
    };

    //监听消息
    private void initMessageObserver() {
        incomingMessageObserver = new Observer<List<IMMessage>>() {
            @Override
            public void onEvent(List<IMMessage> imMessages) {
                // Each batch of incoming messages goes to ChatUtils with accId, and the list it
                // hands back is appended.
                ChatUtils.chatListener(accId, headerPath, imMessages, new ChatBackCall.ChatListener() {
                    @Override
                    public void chatListener(List<ChatBean> list) {
                        chatList.addAll(list);
                        notifyDataChange();
                        addWorkTimeHint();
                    }
                });
            }
        };
        // true registers the observer. onDestroy passes false with the same instance to remove it.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
    }

    //发送文本消息
    private void sendTextMessage(ChatItemEnum chatItemEnum, String text) {
        // The send and the clearing of the input only happen when ButtonUtils.isFastClick returns
        // true; otherwise the typed text stays.
        if (ButtonUtils.isFastClick()) {
            editText.setText("");
            ChatUtils.sendTextMsg(accId, chatItemEnum, isCustser, text, new ChatBackCall.SendMessage() {
                @Override
                public void sendMessage(ChatBean chatBean, int position) {
                    chatList.add(chatBean);
                    notifyDataChange();
                }
            });
        }
    }

    //发送图片消息
    private void sendImgMessage(ChatItemEnum chatItemEnum, String filePath) {
        ChatUtils.sendImgMsg(this, accId, chatItemEnum, isCustser, filePath, new ChatBackCall.SendMessage() {
            @Override
            public void sendMessage(ChatBean chatBean, int type) {
                // The callback can fire twice for one image: type -1 adds a placeholder, and a
                // later call removes the entry with the same id and re-adds it at the end. If the
                // id is empty, remove finds nothing and both entries stay.
                if (type == -1)//正在发送
                {
                    chatList.add(chatBean);
                    notifyDataChange();
                } else//发送成功
                {
                    remove(chatBean);
                    chatList.add(chatBean);
                    notifyDataChange();
                }
            }
        });

    }

    //发送视频消息
    private void sendVideoMessage(final String filePath) {
        ChatUtils.sendVideoMsg(this, accId, isCustser, filePath, new ChatBackCall.SendMessage() {
            @Override
            public void sendMessage(ChatBean chatBean, int type) {
                // Same two-step flow as images: -1 appends a placeholder, and any other type
                // replaces the matching id and moves it to the end.
                if (type == -1)//正在发送
                {
                    chatList.add(chatBean);
                    notifyDataChange();
                } else//发送成功
                {
                    remove(chatBean);
                    chatList.add(chatBean);
                    notifyDataChange();

                }

            }
        });

    }

    @Override
    public void onEmojiDelete() {
        String text = editText.getText().toString();
        if (text.isEmpty()) {
            return;
        }
        // A trailing "]" deletes back to the last "[" as one token. For example, "hi[ab]" becomes
        // "hi". This works on the end of the text, not the cursor.
        if ("]".equals(text.substring(text.length() - 1, text.length()))) {
            int index = text.lastIndexOf("[");
            // With no "[" in the text, the code falls back to a single simulated delete key.
            if (index == -1) {
                int action = KeyEvent.ACTION_DOWN;
                int code = KeyEvent.KEYCODE_DEL;
                KeyEvent event = new KeyEvent(action, code);
                editText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                return;
            }
            editText.getText().delete(index, text.length());
            return;
        }
        // Any other final character is removed by a simulated DEL key press, which acts at the
        // cursor.
        int action = KeyEvent.ACTION_DOWN;
        int code = KeyEvent.KEYCODE_DEL;
        KeyEvent event = new KeyEvent(action, code);
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
    }

    @Override
    public void onEmojiClick(Emoji mEmoji) {
        if (mEmoji != null) {
            // getSelectionStart returns -1 when the field has no selection, so the emoji is
            // appended to the end.
            int index = editText.getSelectionStart();
            Editable editable = editText.getEditableText();
            if (index < 0) {
                editable.append(mEmoji.getContent());
            } else {
                editable.insert(index, mEmoji.getContent());
            }
        }
    }

    @Override
    public void sendEmoji() {
        // The send path from the emoji panel. Unlike sendText, it does not check for emoji before
        // sending.
        if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
            sendTextMessage(ChatItemEnum.SEND_TEXT, editText.getText().toString().trim());//发送文本消息
        } else {
            MyToast.info("不能发送空消息~");
        }

    }

    /**
     * Sets only the account id, so chats opened this way have no goods card and no service flag
     * from the intent.
     */
    public static void startActivity(Context context, String imId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(Accid, imId);
        context.startActivity(intent);
    }

    //相册
    @OnClick(R.id.chat_photo)
    protected void photo() {
        // Picker results are handled in onActivityResult as request 188.
        PermissionRequestUtils.requestStorage(baseActivity, new PermissionRequestUtils.CallBack() {
            @Override
            public void onGranted(List<String> permiss) {
                //进入相册
                PictureSelectorUitls.chatPictureSelector(baseActivity);
            }
        });
    }

    //相机
    @OnClick(R.id.chat_camera)
    protected void camera() {
        PermissionRequestUtils.requestCameraAndStorage(baseActivity, new PermissionRequestUtils.CallBack() {
            @Override
            public void onGranted(List<String> permiss) {
                openCamera();
            }
        });

    }

    //小视频
    @OnClick(R.id.chat_video)
    protected void video() {
        PermissionRequestUtils.requestCameraAndStorage(baseActivity, new PermissionRequestUtils.CallBack() {
            @Override
            public void onGranted(List<String> permiss) {
                openVideo();
            }
        });

    }

    //打开相机
    public void openCamera() {
        // The random .jpg path is stored in the field before launching, so the 909 result can find
        // the photo.
        File tempFile = randomFile(FileUtil.getTempFileFolder().getPath(), false);
        path = tempFile.getAbsolutePath();
        MediaUtil.takeImageFromCameraToFile(this, 909, path);
    }

    //打开相机摄像机
    public void openVideo() {
        // The fast-click gate drops repeated taps. The .mp4 path is stored before launching
        // request 200.
        if (ButtonUtils.isFastClick()) {
            File tempFile = randomFile(FileUtil.getTempFileFolder().getPath(), true);
            path = tempFile.getAbsolutePath();
            MediaUtil.takeVideioFromCameraToFile(this, 200, path);
        }

    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so cancelled or failed results are ignored.
        if (resultCode == -1) {
            switch (requestCode) {
                case 188://相册选择
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        // Each selected item is classified by substring of its type. For example,
                        // "image/jpeg" is sent as an image, "video/mp4" as a video, and anything
                        // else shows an error toast.
                        if (selectList.get(i).getPictureType().contains("image"))//图片类型
                        {
                            sendImgMessage(ChatItemEnum.SEND_IMG, selectList.get(i).getPath());
                        } else if (selectList.get(i).getPictureType().contains("video"))//视频类型
                        {
                            sendVideoMessage(selectList.get(i).getPath());
                        } else {
                            MyToast.error("不支持发送该文件");
                        }

                    }
                    break;
                case 200://相机视频
                    // path is set by openVideo/openCamera and restored after recreation. If it is
                    // null here, a new random path is made.
                    if (path == null) {
                        File tempFile = randomFile(FileUtil.getTempFileFolder().getPath(), true);
                        path = tempFile.getAbsolutePath();
                    }
                    sendVideoMessage(path);
                    break;
                case 909://相机拍照
                    // UserUtils resolves the photo location from data and path. If the result
                    // differs from path, the file is copied into path, but the message is always
                    // sent with cameraPath.
                    String cameraPath = UserUtils.getCameraPicturePath(this, data, path);
                    if (path == null) {
                        File tempFile = randomFile(FileUtil.getTempFileFolder().getPath(), false);
                        path = tempFile.getAbsolutePath();
                    }
                    if (!cameraPath.equals(path)) {
                        FileUtil.copyFile(cameraPath, path);
                    }
                    sendImgMessage(ChatItemEnum.SEND_IMG, cameraPath);
                    break;
            }
        }
    }

    public void remove(ChatBean chatBean) {
        if (chatList == null || chatList.size() <= 0)
            return;
        int tag = -1;
        // Scans from the end so the newest entry with the matching id is removed, and only that
        // one. A null or empty id removes nothing.
        for (int i = chatList.size() - 1; i >= 0; i--) {
            if (chatBean.getId() != null && !TextUtils.isEmpty(chatBean.getId()) && chatBean.getId().equals(chatList.get(i).getId())) {
                tag = i;
                break;
            }
        }
        if (tag != -1) {
            chatList.remove(tag);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the capture path so that, if the activity is recreated while the camera is open,
        // onActivityResult still knows the target file.
        outState.putString("path", path);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores only when path is still null, so a value already set is not overwritten.
        if (path == null) {
            path = savedInstanceState.getString("path");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears unread messages for this P2P session, unregisters the observer, releases the
        // input helper built in initViews, refreshes the total unread count, and stops keyboard
        // callbacks.
        NIMClient.getService(MsgService.class).clearUnreadCount(accId, SessionTypeEnum.P2P);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
        mInputHelper.removeViews();
        ChatUtils.getTotalUnreadCount();
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
    }


    /**
     * 随机生成一个文件存放的地方
     *
     * @param folder 父路径
     * @param isV    是否是视频
     */
    public File randomFile(String folder, boolean isV) {
        // A random UUID name makes clashes between captures unlikely. Only the File object is
        // built; nothing is created on disk.
        String fileName = UUID.randomUUID().toString() + (isV ? ".mp4" : ".jpg");
        return new File(folder, fileName);
    }


    private void initInputHelper(boolean releaseComment) {
        // Links the input field to the send button through TextInputShowHelper, with
        // releaseComment passed as false from initViews.
        mInputHelper = new TextInputShowHelper(baseActivity, send, releaseComment);
        mInputHelper.addViews(editText);
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // Touches on these views, the input field and the send button, leave the keyboard open in
        // dispatchTouchEvent.
        return new int[]{R.id.chat_input_message, R.id.send};
    }

    /**
     * 点击屏幕关闭键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN. When the focused view is one of the input ids and the touch
        // lands outside them, it hides the keyboard, clears focus and closes the emoji panel. The
        // event always goes to super, so taps still reach their target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchView(filterViewByIds(), ev)) return super.dispatchTouchEvent(ev);
            if (hideSoftByEditViewIds() == null || hideSoftByEditViewIds().length == 0)
                return super.dispatchTouchEvent(ev);
            View v = getCurrentFocus();
            if (isFocusEditText(v, hideSoftByEditViewIds())) {
                if (isTouchView(hideSoftByEditViewIds(), ev)) return super.dispatchTouchEvent(ev);
                KeyboardUtils.hideSoftInput(this);
                clearViewFocus(v, hideSoftByEditViewIds());
                frameLayout.setVisibility(View.GONE);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onSoftInputChanged(int height) {
        // A positive height means the keyboard is showing, so the emoji panel is closed to avoid
        // overlap. The media panel is not changed here.
        if (height > 0) {
            frameLayout.setVisibility(View.GONE);
        }
    }
}
