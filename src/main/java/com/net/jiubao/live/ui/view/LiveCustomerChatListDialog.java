/*
 * Shows a bottom dialog that lists recent chat contacts for a live room, with the room host's name
 * and avatar in its header. onCreate reads the host's profile from the local chat cache, or
 * fetches it remotely when the cache has none, and then sets up the list. onStart fills the list
 * from ChatUtils.getRecentContactList, and while the dialog is registered with EventBus,
 * NEW_MESSAGE_LIST events move updated contacts to the top. Tapping a row or the private-chat
 * button opens a LiveCustomerChatDialog and dismisses this one, and swiping a row reveals a delete
 * item. The EventBus registration made in onCreate is undone by the dismiss listener.
 */
package com.net.jiubao.live.ui.view;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.ui.view.CommonBottomDialog;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.chat.adapter.ChatMsgListAdapter;
import com.net.jiubao.chat.bean.ChatContactBean;
import com.net.jiubao.chat.utils.ChatUtils;
import com.net.jiubao.live.bean.LiveRoomInfoBean;
import com.net.jiubao.live.ui.activity.LiveActivity;
import com.net.jiubao.login.utils.UserUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 历史聊天消息
 */

public class LiveCustomerChatListDialog extends CommonBottomDialog implements View.OnClickListener {
    private SwipeMenuRecyclerView recycler;
    /**
     * Backing list shared by the adapter, doList, the event handler and swipe delete. Each of them
     * changes it in place and then calls notifyDataSetChanged, so it has to stay the instance the
     * adapter was built with.
     */
    private List<ChatContactBean> data;
    private ChatMsgListAdapter adapter;
    private LiveActivity mContext;
    /**
     * Set only to WRAP_CONTENT; it is returned by getHeight and passed to every chat dialog opened
     * here.
     */
    private int height;
    private LiveRoomInfoBean liveRoomInfoBean;
    /**
     * Holds only chat dialogs opened from a list row; the private-chat button opens its own local
     * dialog and leaves this field unchanged.
     */
    LiveCustomerChatDialog liveCustomerChatDialog;
    private TextView nameTv;
    private CircleImageView headerImg;
    /**
     * Host profile from the local cache; when it is null, onCreate calls getCustomerInfo instead
     * of filling the header.
     */
    private NimUserInfo user;
    public LiveCustomerChatListDialog(LiveActivity context, LiveRoomInfoBean liveRoomInfoBean) {
        super(context);
        this.mContext = context;
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.liveRoomInfoBean = liveRoomInfoBean;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化
        recycler = (SwipeMenuRecyclerView) window.findViewById(R.id.recycleView);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        nameTv = findViewById(R.id.user_describe);
        headerImg = findViewById(R.id.header);
        EventBusUtils.register(this);
        // The host account id is lowercased before the cache lookup, and getCustomerInfo
        // lowercases it the same way.
        user = ChatUtils.getNimUserInfo(liveRoomInfoBean.getLivemap().getAccid().toLowerCase());
        if(user != null) {
            nameTv.setText(user.getName());
            Glide.with(mContext)
                    .load("https://img.example:8442/" + user.getAvatar())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.header)
                            .error(R.drawable.header)
                    )
                    .into(headerImg);
        } else {
            // Cache miss: the profile is fetched asynchronously, so the header name and avatar
            // stay empty until that request succeeds.
            getCustomerInfo();
        }
        initReycler();
        ((TextView)findViewById(R.id.private_chat)).setOnClickListener(this);
        ((ImageButton)window.findViewById(R.id.live_message_close)).setOnClickListener(this);
        // Every dismissal, whether from the close button, a row tap or the private-chat button,
        // runs this listener, so list updates stop once the dialog closes.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBusUtils.unregister(LiveCustomerChatListDialog.this);
            }
        });
    }

    /**
     * Builds a new empty list and adapter; it is called once, from onCreate, so the list stays
     * empty until doList in onStart fills it.
     */
    public void initReycler() {
        data = new ArrayList<>();
        adapter = new ChatMsgListAdapter(data);
        recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recycler.setSwipeMenuCreator(swipeMenuCreator);
        recycler.setSwipeMenuItemClickListener(getMenuItemClickListener());
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //清理未读数
                NIMClient.getService(MsgService.class).clearUnreadCount(data.get(position).getContact_id(), SessionTypeEnum.P2P);
                // A row tap first clears that contact's unread count for the P2P session, then
                // opens a chat using the row's contact id and user name.
                liveCustomerChatDialog = new  LiveCustomerChatDialog();
                liveCustomerChatDialog.setData(mContext,  data.get(position).getContact_id(), height, data.get(position).getUser_name(), liveRoomInfoBean);
                liveCustomerChatDialog.show(mContext.getSupportFragmentManager(), "");
                // Dismissing runs onStop, which posts NEW_MESSAGE, and the dismiss listener, which
                // unregisters this dialog from EventBus.
                dismiss();
            }
        });
    }

    /**
     * Returns null until a list row has been tapped at least once.
     */
    public LiveCustomerChatDialog getLiveCustomerChatDialog() {
        return liveCustomerChatDialog;
    }
    //用户信息
    private void getCustomerInfo() {
        String orderId = liveRoomInfoBean.getLivemap().getAccid().toLowerCase();
        // The only caller reaches this when user is null. The fetched profile is shown in the
        // header but never stored back into user.
        if(user == null) {
            List<String> accounts = new ArrayList<>();
            accounts.add(orderId);
            NIMClient.getService(UserService.class)
                    .fetchUserInfo(accounts)
                    .setCallback(new RequestCallback<List<NimUserInfo>>() {
                        @Override
                        public void onSuccess(List<NimUserInfo> param) {
                            // One account was requested, so only the first result is used; a null
                            // or empty result leaves the header unchanged.
                            if (null != param && !param.isEmpty() && null != param.get(0)) {
                                nameTv.setText(param.get(0).getName());
                                Glide.with(mContext)
                                        .load("https://img.example:8442/" + param.get(0).getAvatar())
                                        .apply(new RequestOptions()
                                                .placeholder(R.drawable.header)
                                                .error(R.drawable.header))
                                        .into(headerImg);
                            }
                        }
                        // Failures and exceptions are ignored, so the header simply stays empty.
                        @Override
                        public void onFailed(int code) {
                        }
                        @Override
                        public void onException(Throwable exception) {
                        }
                    });
        }
    }
    @Override
    protected int getHeight() {
        return height;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dialog_live_message;
    }

    @Override
    public void onClick(View v) {
        if (v == null) return;
        switch (v.getId()) {
            case R.id.live_message_close:
                dismiss();
                break;
            // Opens a chat with the host using the room's own accid (not lowercased) and nickname
            // rather than the IM profile name. The user must be logged in.
            case R.id.private_chat:
                //已经登录
                if (UserUtils.isLogin()) {
                    // This dialog is dismissed before the chat dialog is shown, the reverse of the
                    // order used for a row tap.
                    dismiss();
                    LiveCustomerChatDialog liveCustomerChatDialog = new  LiveCustomerChatDialog();
                    liveCustomerChatDialog.setData(mContext,  liveRoomInfoBean.getLivemap().getAccid(), height, liveRoomInfoBean.getLivemap().getNickname(),liveRoomInfoBean);
                    liveCustomerChatDialog.show(mContext.getSupportFragmentManager(), "");
                }else{
                    MyToast.error("请先登录");
                }

                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every show, so the list is reloaded from recent contacts each time the dialog
        // appears.
        doList();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Posted whenever the dialog stops, which includes every dismissal.
        EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.NEW_MESSAGE));
    }



    /**
     * Replaces the whole list with the result, which is cast to List<ChatContactBean>. On error,
     * the previous contents are left as they were.
     */
    private void doList() {
        ChatUtils.getRecentContactList(new ComListener.Listener() {
            @Override
            public void onSuccess(Object param) {
                data.clear();
                data.addAll((List<ChatContactBean>) param);
                adapter.notifyDataSetChanged();
            }
            @Override
            public void onError() {

            }
        });
    }

    /**
     * Example: data [A, B, C] and an update [B', D] first removes the old B, giving [A, C], then
     * inserts the update at the front, giving [B', D, A, C].
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams params) {
        switch (params.getTag()) {
            case NEW_MESSAGE_LIST://消息体更新 重新赋值
                List<ChatContactBean> newData = (List<ChatContactBean>) params.getObjParam();
                // A null or empty update is ignored; for each new contact, only the first old
                // entry with the same contact id is removed.
                if (null != newData && newData.size() > 0) {
                    for (ChatContactBean ccbNew : newData) {
                        for (ChatContactBean ccbOld : data) {
                            if (TextUtils.equals(ccbNew.getContact_id(), ccbOld.getContact_id())) {
                                data.remove(ccbOld);
                                break;
                            }
                        }
                    }
                    data.addAll(0, newData);
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * onitem删除侧滑的实现方法
     */
    protected SwipeMenuItemClickListener getMenuItemClickListener() {
        return new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The open menu is closed before the row is removed, so no swiped-open state is
                // left behind.
                menuBridge.closeMenu();//关闭菜单
                int direction = menuBridge.getDirection();//哪边的Menu
                int adapterPosition = menuBridge.getAdapterPosition();//recyclerView的position
                int menuPosition = menuBridge.getPosition();//菜单项的position
                // swipeMenuCreator adds just one item, on the right, so this check matches only
                // its delete button.
                if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION && menuPosition == 0) {//右面的删除
                    // The recent contact is deleted in the IM service first; adapterPosition then
                    // indexes data directly, which assumes the adapter has no header rows.
                    NIMClient.getService(MsgService.class).deleteRecentContact(data.get(adapterPosition).getRecentContact());
                    data.remove(adapterPosition);
                    adapter.notifyDataSetChanged();
                }
            }
        };
    }

    /**
     * item删除侧滑样式的实现类
     */

    protected SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Every row gets the same right-side delete button: theme-colored, as wide as the
            // dimension resource and as tall as the row. No left menu is created.
            int width = mContext.getResources().getDimensionPixelSize(R.dimen.swipe_menu_item_delete_width);// 选项按钮宽度
            SwipeMenuItem rightItem = new SwipeMenuItem(mContext)
                    .setBackgroundColor(ResUtils.getColor(R.color.theme_color))// 选项按钮的背景颜色
                    .setText("删除")// 选项按钮的标题。
                    .setTextColor(Color.WHITE)// 选项按钮的标题颜色
                    .setWidth(width)// 选项按钮的宽度
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);// 选项按钮的高度
            rightMenu.addMenuItem(rightItem);// 添加到右侧菜单。
        }
    };


}
