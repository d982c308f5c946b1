/*
 * Shows a bottom-anchored one-to-one chat panel with one NIM account inside LiveActivity. setData
 * must run first, because onCreateView reads mContext, accId and the heights. onCreateView builds
 * the views and loads local history; onStart sizes the window and registers for incoming messages,
 * and onStop undoes that registration. History, received and sent messages, and hints from
 * ChatUtils are all appended to chatList and shown through notifyDataChange. The emoji and media
 * panels resize the window by adding fixed dp heights to a base height. Image and video sends
 * arrive as EventBus events.
 */
package com.net.jiubao.live.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.enumstate.ChatItemEnum;
import com.net.jiubao.base.library.emoji.Emoji;
import com.net.jiubao.base.library.emoji.EmojiUtil;
import com.net.jiubao.base.library.emoji.FaceFragment;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.ui.view.TextInputShowHelper;
import com.net.jiubao.base.utils.ButtonUtils;
import com.net.jiubao.chat.utils.ChatBackCall;
import com.net.jiubao.chat.utils.ChatUtils;
import com.net.jiubao.live.adapter.ChatAdapter;
import com.net.jiubao.live.bean.ChatBean;
import com.net.jiubao.live.bean.LiveRoomInfoBean;
import com.net.jiubao.live.ui.activity.LiveActivity;
import com.net.jiubao.live.ui.utils.ChatExBean;
import com.net.jiubao.live.ui.utils.GradeUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.ruffian.library.widget.RTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveCustomerChatDialog extends DialogFragment implements View.OnClickListener, FaceFragment.OnEmojiClickListener {
    private LiveActivity mContext;
    private String accId;
    private LinearLayout window;
    private TextInputShowHelper mInputHelper;
    private NimUserInfo user;
    private LinearLayout media;
    private LinearLayout focusLayout;
    private TextView nameTv;
    private EditText editText;
    private RecyclerView recyclerView;
    /**
     * Backs the adapter directly, so every change here must be followed by a notify call.
     */
    private List<ChatBean> chatList;
    private ChatAdapter adapter;
    private FrameLayout frameLayout;
    private InputMethodManager imm;
    private String headerPath;
    private ChatExBean exBean;
    /**
     * Base window height used when panels open or close; the first onClick replaces it with the
     * window's measured height.
     */
    private int height;
    private RTextView send;
    private Observer<List<IMMessage>> incomingMessageObserver;
    /**
     * Last height applied to the window, reapplied in onResume; it starts at two fifths of the
     * screen.
     */
    private int currentheight;
    private Window windowManage;
    private LiveRoomInfoBean liveRoomInfoBean;
    /**
     * True until the first click captures the base height.
     */
    boolean flag = true;
    /**
     * True when the peer's ex bean has type 3; passed to every send call.
     */
    private boolean isService = false;

    /**
     * Must be called before the dialog is shown. accId must be non-null because it is lowercased
     * here. For example, a 1920 px screen gives a starting currentheight of 768.
     */
    public void setData(LiveActivity context, String accId, int height, String headerPath, LiveRoomInfoBean liveRoomInfoBean) {
        currentheight = ScreenUtils.getScreenHeight() * 2 / 5;
        mContext = context;
        this.liveRoomInfoBean = liveRoomInfoBean;
        this.accId = accId.toLowerCase();
        this.height = height;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // user can be null; then the name, avatar, input helper and add button steps below are
        // skipped and headerPath stays null.
        user = ChatUtils.getNimUserInfo(accId);
        window = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_live_message_chat, null);
        focusLayout = (LinearLayout) window.findViewById(R.id.focus_layout);
        TextView focusButton = (TextView) window.findViewById(R.id.focus_button);
        send = (RTextView) window.findViewById(R.id.send);

        // Registered so that image and video results delivered by EventBus reach
        // onEventMainThread.
        EventBusUtils.register(this);
        focusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                focusLayout.setVisibility(View.GONE);
            }
        });
        nameTv = (TextView) window.findViewById(R.id.chat_name);
        focusLayout.setVisibility(View.GONE);
        ImageButton back = (ImageButton) window.findViewById(R.id.chat_back);
        ImageButton close = (ImageButton) window.findViewById(R.id.chat_close);
        ImageView add = (ImageView) window.findViewById(R.id.message_add);
        ImageView face = (ImageView) window.findViewById(R.id.face);
        media = (LinearLayout) window.findViewById(R.id.chat_media);
        LinearLayout photo = (LinearLayout) window.findViewById(R.id.chat_photo);
        LinearLayout camera = (LinearLayout) window.findViewById(R.id.chat_camera);
        LinearLayout video = (LinearLayout) window.findViewById(R.id.chat_video);
        photo.setOnClickListener(this);
        add.setOnClickListener(this);
        add.setOnClickListener(this);
        send.setOnClickListener(this);
        close.setOnClickListener(this);
        camera.setOnClickListener(this);
        video.setOnClickListener(this);
        back.setOnClickListener(this);
        face.setOnClickListener(this);
        if (user != null) {
            if (user != null && !TextUtils.isEmpty(user.getName())) {
                TextView nameTv = (TextView) window.findViewById(R.id.chat_name);
                nameTv.setText(user.getName());
            }
        }
        window.findViewById(R.id.input_layout).setVisibility(View.VISIBLE);
        editText = (EditText) window.findViewById(R.id.chat_input_message);
        editText.setOnClickListener(this);
        recyclerView = (RecyclerView) window.findViewById(R.id.chat_recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        chatList = new ArrayList<>();
        adapter = new ChatAdapter(chatList);
        recyclerView.setAdapter(adapter);
        frameLayout = (FrameLayout) window.findViewById(R.id.emoji_id);
        FaceFragment instance = FaceFragment.Instance();
        // The face panel is added as a child fragment; its listener routes emoji clicks, deletes
        // and sends back to this dialog.
        getChildFragmentManager().beginTransaction().add(R.id.emoji_id, instance).commit();
        instance.setListener(this);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // exBean is derived from the possibly null user; it decides isService and whether work
        // time hints are added.
        exBean = GradeUtils.getExBean(user);
        if (exBean != null && exBean.getType() == 3) {  //类型3为客服
            isService = true;
        } else
            isService = false;
        if (user != null) {
            if (!TextUtils.isEmpty(user.getName()))
                nameTv.setText(user.getName());
            headerPath = user.getAvatar();
            // The input helper exists only when user is non-null, which is why onClick checks
            // mInputHelper for null.
            initInputHelper(false);
            add.setVisibility(View.VISIBLE);
        }
        // Runs after headerPath is set, since the history load uses it.
        getLocalChatContent();
        return window;
    }

    private void initInputHelper(boolean isService) {
        mInputHelper = new TextInputShowHelper(mContext, send, isService);
        mInputHelper.addViews(editText);
    }

    /**
     * Trimmed input is checked three ways: empty text shows a toast, text that EmojiUtil reports
     * as containing emoji is dropped silently, and anything else is sent.
     */
    private void send() {
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            MyToast.info("不能发送空消息~");
            return;
        }
        if (EmojiUtil.containsEmoji(editText.getText().toString().trim())) {
            return;
        }
        if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
            sendTextMessage(ChatItemEnum.SEND_TEXT, editText.getText().toString().trim());
        }
    }

    /**
     * 刷新数据
     */
    public void notifyDataChange() {
        // Does nothing before onCreateView creates the adapter; otherwise it scrolls smoothly to
        // the newest item.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (chatList != null && chatList.size() > 0) {
                recyclerView.smoothScrollToPosition(chatList.size() - 1);
            }
        }
    }

    /**
     * 加载历史记录和添加本地的一些消息
     */
    private void getLocalChatContent() {
        // The callback appends the history and jumps to the end. It then lets safetyHint append a
        // message, and for a type 3 peer comWorkTime may append another.
        ChatUtils.loadFromLocal(accId, headerPath, new ChatBackCall.HistoryChat() {
            @Override
            public void getHistoryChat(List<ChatBean> list) {
                chatList.addAll(list);
                adapter.notifyDataSetChanged();
                if (chatList != null && chatList.size() > 0)
                    recyclerView.scrollToPosition(chatList.size() - 1);
                ChatUtils.safetyHint(list, new ChatBackCall.SendMessage() {
                    @Override
                    public void sendMessage(ChatBean message, int errorCode) {
                        chatList.add(message);
                        notifyDataChange();
                    }
                });
                if (exBean != null && exBean.getType() == 3) {
                    ChatUtils.comWorkTime(headerPath, new ChatBackCall.SendMessage() {
                        @Override
                        public void sendMessage(ChatBean message, int errorCode) {
                            chatList.add(message);
                            notifyDataChange();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog must be non-null here. The window takes three fifths of the screen, for
        // example 1152 px on a 1920 px screen, with no dim and a transparent background.
        windowManage = getDialog().getWindow();
        WindowManager.LayoutParams attributes = windowManage.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = ScreenUtils.getScreenHeight() * 3 / 5;
        attributes.dimAmount = 0f;
        windowManage.setAttributes(attributes);
        windowManage.setBackgroundDrawable(new ColorDrawable(0));
        // Marks accId as the current P2P chat in NIM; onStop resets this to none.
        NIMClient.getService(MsgService.class).setChattingAccount(accId, SessionTypeEnum.P2P);
        // A fresh observer is created on each start; onStop unregisters that same instance, so
        // starts and stops stay paired.
        initMessageObserver();
    }

    /**
     * 监听消息变化
     */
    private void initMessageObserver() {
        incomingMessageObserver = new Observer<List<IMMessage>>() {
            @Override
            public void onEvent(List<IMMessage> imMessages) {
                // Each incoming batch is handed to ChatUtils with accId and headerPath, and the
                // beans it returns are appended.
                ChatUtils.chatListener(accId, headerPath, imMessages, new ChatBackCall.ChatListener() {
                    @Override
                    public void chatListener(List<ChatBean> list) {
                        chatList.addAll(list);
                        notifyDataChange();
                        // As in getLocalChatContent, a service peer's off-hours hint is added.
                        if (exBean != null && exBean.getType() == 3)
                            ChatUtils.comWorkTime(headerPath, new ChatBackCall.SendMessage() {   //是否是工作时间
                                @Override
                                public void sendMessage(ChatBean message, int errorCode) {
                                    chatList.add(message);
                                    notifyDataChange();
                                }
                            });
                    }
                });
            }
        };
        // true registers the observer; onStop passes false with the same instance.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
    }


    /**
     * 发送消息
     */
    private void sendTextMessage(ChatItemEnum chatItem, String key) {
        // Proceeds only when ButtonUtils.isFastClick returns true. The input is cleared before the
        // send, so the text is gone whatever the result, and the callback appends the returned
        // bean.
        if (ButtonUtils.isFastClick()) {
            editText.setText("");
            ChatUtils.sendTextMsg(accId, chatItem, isService, key, new ChatBackCall.SendMessage() {
                @Override
                public void sendMessage(ChatBean message, int errorCode) {
                    chatList.add(message);
                    notifyDataChange();
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the chat resets the chatting account, clears accId's unread count and stops
        // receiving message events.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        NIMClient.getService(MsgService.class).clearUnreadCount(accId, SessionTypeEnum.P2P);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Runs on the first click of any registered view, before the null check, so the base
        // height reflects the laid-out window.
        if (flag) {
            this.height = window.getHeight();
            flag = false;
        }
        if (v == null) {
            return;
        }
        switch (v.getId()) {
            // Close and back both hide the media panel, dismiss and detach the input helper. Back
            // then reopens the chat list dialog with the stored room info.
            case R.id.chat_close:
                media.setVisibility(View.GONE);
                dismiss();
                if (mInputHelper != null)
                    mInputHelper.removeViews();
                break;
            // Camera, photo and video ask the activity to open a picker and hand it accId.
            case R.id.chat_camera:
                mContext.openCamera();
                mContext.setSessionId(accId);
                break;
            case R.id.chat_input_message:
                hideMediaOrEmoji();
                break;
            case R.id.chat_photo:
                mContext.openPhoto();
                mContext.setSessionId(accId);
                break;
            case R.id.focus_layout:
                focusLayout.setVisibility(View.GONE);
                break;
            case R.id.chat_video:
                mContext.openVideo();
                mContext.setSessionId(accId);
                break;
            case R.id.chat_back:
                media.setVisibility(View.GONE);
                dismiss();
                if (mInputHelper != null)
                    mInputHelper.removeViews();
                new LiveCustomerChatListDialog(mContext, liveRoomInfoBean).show();
                break;
            case R.id.face:
                showEmoji();
                break;
            case R.id.message_add:
                showMedia();
                break;
            case R.id.send:
                send();
                break;
        }
    }

    /**
     * 表情
     */
    protected void showEmoji() {
        // Toggles the emoji panel. Opening it adds 210 dp, hides the keyboard and closes the media
        // panel; with a base of 1000 px and a density of 2, the window becomes 1420 px. Closing it
        // restores the base height.
        if (frameLayout.getVisibility() == View.GONE) {
            frameLayout.setVisibility(View.VISIBLE);
            changeWindowHeight(this.height + ConvertUtils.dp2px(210));
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
            if (media.getVisibility() == View.VISIBLE) {
                media.setVisibility(View.GONE);
            }
        } else {
            frameLayout.setVisibility(View.GONE);
            changeWindowHeight(this.height);
        }
    }

    /**
     * 显示更多
     */
    protected void showMedia() {
        // Toggles the media panel the same way with 120 dp; with a base of 1000 px and a density
        // of 2, it becomes 1240 px. Opening it closes the emoji panel.
        if (media.getVisibility() == View.VISIBLE) {
            media.setVisibility(View.GONE);
            changeWindowHeight(this.height);
        } else {
            media.setVisibility(View.VISIBLE);
            changeWindowHeight(this.height + ConvertUtils.dp2px(120));
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
            if (frameLayout.getVisibility() == View.VISIBLE) {
                frameLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 隐藏表情和更多面板，弹出键盘
     */
    protected void hideMediaOrEmoji() {
        // Focuses the input, restores the base height and shows the keyboard, then closes
        // whichever panel is open.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.requestFocusFromTouch();
        changeWindowHeight(this.height);
        imm.showSoftInput(editText, 0);
        if (frameLayout.getVisibility() == View.VISIBLE) {
            frameLayout.setVisibility(View.GONE);
        }
        if (media.getVisibility() == View.VISIBLE) {
            media.setVisibility(View.GONE);
        }
    }

    /**
     * windowManage is set in onStart, so this must not run earlier. Storing the height lets
     * onResume restore it.
     */
    private void changeWindowHeight(int height) {
        currentheight = height;
        WindowManager.LayoutParams attributes = windowManage.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = height;
        attributes.dimAmount = 0f;
        windowManage.setAttributes(attributes);
    }

    @Override
    public void onEmojiDelete() {
        // Treats a trailing bracketed token as one emoji: "hi[smile]" becomes "hi". Text ending in
        // "]" with no "[" falls back to a simulated delete key, as does any other last character.
        // Empty text is left alone.
        String text = editText.getText().toString();
        if (text.isEmpty()) {
            return;
        }
        if ("]".equals(text.substring(text.length() - 1, text.length()))) {
            int index = text.lastIndexOf("[");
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
        int action = KeyEvent.ACTION_DOWN;
        int code = KeyEvent.KEYCODE_DEL;
        KeyEvent event = new KeyEvent(action, code);
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
    }


    @Override
    public void onEmojiClick(Emoji emoji) {
        if (emoji != null) {
            // A negative selection start means there is no cursor, so the emoji is appended
            // instead of inserted.
            int index = editText.getSelectionStart();
            Editable editable = editText.getEditableText();
            if (index < 0) {
                editable.append(emoji.getContent());
            } else {
                editable.insert(index, emoji.getContent());
            }
        }
    }


    @Override
    public void sendEmoji() {
        // Sends the trimmed input from the emoji panel's send action. Unlike send, it has no
        // EmojiUtil check.
        if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
            sendTextMessage(ChatItemEnum.SEND_TEXT, editText.getText().toString().trim());
        } else {
            MyToast.info("不能发送空消息~");
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the last height; onStart has already set windowManage by the time onResume
        // runs.
        changeWindowHeight(currentheight);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams params) {
        // Only CHAT_FILE_MESSAGE is handled. Its int parameter 1 sends an image and 2 sends a
        // video; other values are ignored. Both parameter objects are cast to String.
        switch (params.getTag()) {
            case CHAT_FILE_MESSAGE:         //图片/视频文件消息
                int code = params.getIntParam();
                if (code == 1) {
                    ChatUtils.sendImgMsg(mContext, (String) params.getObjParam(), ChatItemEnum.SEND_IMG, isService, (String) params.getPrepareParam(), new ChatBackCall.SendMessage() {
                        @Override
                        public void sendMessage(ChatBean message, int errorCode) {
                            addChat(message, errorCode);
                        }
                    });
                } else if (code == 2) {
                    ChatUtils.sendVideoMsg(mContext, (String) params.getObjParam(), isService, (String) params.getPrepareParam(), new ChatBackCall.SendMessage() {
                        @Override
                        public void sendMessage(ChatBean message, int errorCode) {
                            addChat(message, errorCode);
                        }
                    });
                }
                break;
        }
    }

    public void addChat(ChatBean bean, int errorCode) {
        // With errorCode -1 the bean is simply appended. Otherwise an existing entry with the same
        // id is removed first, so the bean replaces it and moves to the end.
        if (errorCode == -1) {
            chatList.add(bean);
            notifyDataChange();
        } else {
            remove(bean);
            chatList.add(bean);
            notifyDataChange();
        }
    }

    public void remove(ChatBean bean) {
        int index = -1;
        if (chatList != null && chatList.size() > 0) {
            // Searches from the newest entry and removes at most one match. A bean with a null or
            // empty id removes nothing.
            for (int i = chatList.size() - 1; i >= 0; i--) {
                if (bean.getId() != null && !TextUtils.isEmpty(bean.getId()) && bean.getId().equals(chatList.get(i).getId())) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                chatList.remove(index);
            }
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // After 80 ms on the main thread, it hides the keyboard and asks ChatUtils for the total
        // unread count.
        Observable.timer(80, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        KeyboardUtils.hideSoftInput(mContext);
                        ChatUtils.getTotalUnreadCount();
                    }
                });
        EventBusUtils.unregister(this);
        super.onDismiss(dialog);
    }

}
