/*
 * Chat panel for one anchor's live room. When the view is created it registers for EventBus, binds
 * the chat list and checks whether the user is blocked by the anchor. If the user is not blocked,
 * it fetches room info. When the seeding state is outside 1 to 3, it enters the NIM chat room and
 * registers one message observer. Each batch of messages goes to LiveChatUtils.chatMsgObserver
 * with this fragment as its LiveChatListener, and that listener's chatMsg and redPacket callbacks
 * append entries or send a grab request. List visibility follows the host activity's show flag at
 * start and RED_PACKET_HIDE events after that.
 */
package com.net.jiubao.test;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.enumstate.LiveChatFromEnum;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.base.ui.view.CustomBaseSingleDialog;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.live.adapter.LiveChatAdapter;
import com.net.jiubao.live.bean.ChatInfo;
import com.net.jiubao.live.bean.CheckIsBlackBean;
import com.net.jiubao.live.bean.LiveRoomInfoBean;
import com.net.jiubao.live.ui.utils.HistoryBackBall;
import com.net.jiubao.live.ui.utils.LiveChatUtils;
import com.net.jiubao.live.ui.utils.LiveHistoryChatUtils;
import com.net.jiubao.live.ui.utils.LiveUtils;
import com.net.jiubao.live.ui.utils.RedPacketUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间Fragment
 */
public abstract class BaseRedPackFragment extends BaseFragment implements ComListener.LiveChatListener {

    public static final String TAG = BaseRedPackFragment.class.getSimpleName();
    @BindView(R.id.recycler)
    RecyclerView chatRecycle;
    @BindView(R.id.refresh)
    RTextView refresh;
    /**
     * Backing list shared with liveChatAdapter and created in initView; entries are only ever
     * appended at the end.
     */
    List<ChatInfo> chatInfo;
    LiveChatAdapter liveChatAdapter;
    /**
     * Null until getLiveInfo succeeds; the message observer reads it on every event, so it sees
     * the latest room data.
     */
    LiveRoomInfoBean roomInfoBean;
    /**
     * Null until enterChatRooms succeeds; it is passed to chatMsgObserver as it stands at each
     * event, so messages that arrive before entry completes get null.
     */
    EnterChatRoomResultData chatRoomParam;
    /**
     * Non-null only while registered with NIM. It blocks a second registration and is cleared in
     * onDestroy.
     */
    Observer<List<ChatRoomMessage>> chatRoomObserver;

    @Override
    protected int getLayoutId() {
        return R.layout.test_fragment_item_red_pack;
    }

    /**
     * Anchor id used by both the blacklist check and the room-info request; each subclass returns
     * a fixed string.
     */
    public abstract String anchoruid();

    @Override
    protected void initView(View view) {
        EventBusUtils.register(this);
        chatInfo = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        chatRecycle.setLayoutManager(manager);
        liveChatAdapter = new LiveChatAdapter(chatInfo);
        chatRecycle.setAdapter(liveChatAdapter);
        // Reads the flag through getSupper, so the fragment must be hosted by LiveRedPackActivity;
        // a flag of 0 starts the list hidden.
        if (getSupper().getShow() == 0){
            chatRecycle.setVisibility(View.GONE);
        }else {
            chatRecycle.setVisibility(View.VISIBLE);
        }
        // Starts the chain of blacklist check, then room info, then chat room entry.
        checkBlack();
    }

    /**
     * A result with isblack 1 shows a dialog whose button finishes the host activity. Any other
     * result, including null, continues to getLiveInfo. The refresh button and addData also re-run
     * this chain.
     */
    private void checkBlack() {
        LiveUtils.checkBlack((BaseActivity) getActivity(), anchoruid(), new ComListener.Listener() {
            @Override
            public void onSuccess(Object o) {
                CheckIsBlackBean isBlackBean = (CheckIsBlackBean) o;
                // The null check lets a missing result fall through to loading the room, the same
                // as not being blocked.
                if (isBlackBean != null && isBlackBean.getIsblack() == 1) {
                    new CustomBaseSingleDialog(getActivity(), "你已被主播拉黑，","请换个直播间观看","确定", new ComListener.LeftClickListener() {
                        @Override
                        public void onClick(int b) {
                            ActivityUtils.finishActivity(getActivity());
                        }
                    }).show();
                } else {
                    getLiveInfo();
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * JsonResultFilter unwraps the response body into a LiveRoomInfoBean before onSuccess receives
     * it.
     */
    private void getLiveInfo() {
        RxHttpUtils.createApi(ApiService.class)
                .getPlayerData(anchoruid())
                .map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<LiveRoomInfoBean>() {
                    @Override
                    protected void onSuccess(LiveRoomInfoBean t) {
                        // Stored before the state check so that enterChatRooms and later message
                        // callbacks can read it. For example, seedingstate 4 enters the room,
                        // while 2 only stores the bean.
                        roomInfoBean = t;
                        //是否能进入聊天室，直播状态，
                        if (roomInfoBean.getLivemap().getSeedingstate() != 1
                                && roomInfoBean.getLivemap().getSeedingstate() != 2
                                && roomInfoBean.getLivemap().getSeedingstate() != 3) {
                            //进入即时聊天室
                            enterChatRooms();
                            //初始化云信监听回调
                            initChatObserver();
                        }

                    }
                });
    }

    /**
     * Joins the room with the roomid from roomInfoBean. Only success changes state, by storing the
     * entry result in chatRoomParam.
     */
    private void enterChatRooms() {
        LiveChatUtils.enterChatRoom(roomInfoBean.getLivemap().getRoomid(), new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
                chatRoomParam = enterChatRoomResultData;
            }

            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }

    private void historyChatList() {
        new LiveHistoryChatUtils(roomInfoBean, new HistoryBackBall() {
            @Override
            public void onSuccess(List<ChatInfo> chatInfos) {
                LiveChatUtils.intervalHistoryChat(chatInfos, chatInfo, chatRecycle, liveChatAdapter);
            }
        });
    }

    /**
     * The second argument true registers the observer; onDestroy passes false with this same
     * instance to unregister it, which is why the instance is kept in a field.
     */
    public void initChatObserver() {
        if (chatRoomObserver != null) return;// already observing: it reads the current room fields
        //注册接收消息
        chatRoomObserver = new Observer<List<ChatRoomMessage>>() {
            @Override
            public void onEvent(List<ChatRoomMessage> chatRoomMessages) {
                //处理接收到的消息
                LiveChatUtils.chatMsgObserver(chatRoomParam, chatRoomMessages, roomInfoBean, BaseRedPackFragment.this);
            }
        };
        NIMClient.getService(ChatRoomServiceObserver.class)
                .observeReceiveMessage(chatRoomObserver, true);//注册消息监听
    }

    @Override
    public void chatMsg(ChatInfo chatInfo) {
        // Entries with no origin are dropped, because a switch on a null enum would throw.
        if (chatInfo == null || chatInfo.getFrom() == null)
            return;
        // Only FOCUS, SHARE, RED_PACKET_GRAB and RED_PACKET_NO entries reach the list; every other
        // origin is ignored.
        switch (chatInfo.getFrom()) {
            case FOCUS:
            case SHARE:
                addData(chatInfo);
                break;
            case RED_PACKET_GRAB:
            case RED_PACKET_NO:
                addData(chatInfo);
                break;
            default:
        }
    }

    @Override
    public void redPacket(LiveChatFromEnum enums, LiveRoomInfoBean.RedPacket redPacket) {
        // Only RED_PACKET_SEND triggers an immediate grab request for that packet's id.
        switch (enums) {
            case RED_PACKET_SEND:
                vieRedPacket(redPacket.getId());
                break;
            default:
        }
    }

    @Override
    public void sendChat(ChatInfo chatInfo) {

    }

    //添加发弹幕
    public void addData(ChatInfo chatInfo) {
        // Once the list holds more than 30 entries, every later insert also re-runs checkBlack.
        // For example, adding the 31st entry (size 30) does not, but adding the 32nd (size 31)
        // does.
        if (this.chatInfo != null && this.chatInfo.size() > 30) {
            checkBlack();
        }
        // Appends at the end and notifies the new last index; with 5 entries after the add,
        // position 4 is inserted.
        this.chatInfo.add(this.chatInfo.size(), chatInfo);
        liveChatAdapter.notifyItemInserted(this.chatInfo.size() - 1);
        scrollBottom();
    }

    //移动到底部
    private void scrollBottom() {
        LiveChatUtils.scrollBottom(chatInfo, chatRecycle, liveChatAdapter);
    }

    /**
     * Hands the packet id to RedPacketUtils, which performs the grab request.
     */
    public void vieRedPacket(String id) {
        RedPacketUtils.vieRedPacket(id, new ComListener.RedPacketListener() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Throws ClassCastException under any other host, and returns null once the fragment is
     * detached because getActivity is null then.
     */
    public LiveRedPackActivity getSupper() {
        return ((LiveRedPackActivity) getActivity());
    }

    /**
     * EventBus总线消息接收
     *
     * @param tag 事件参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams tag) {
        // Runs on the main thread because of ThreadMode.MAIN, so views can be changed directly. A
        // parameter of 0 hides both the list and the refresh button, and any other value shows
        // them.
        switch (tag.getTag()) {
            case RED_PACKET_HIDE:
                if (tag.getIntParam() == 0) {
                    chatRecycle.setVisibility(View.GONE);
                    refresh.setVisibility(View.GONE);
                } else {
                    chatRecycle.setVisibility(View.VISIBLE);
                    refresh.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @OnClick(R.id.refresh)
    void refresh(View view) {
        // Restarts the whole load chain; initChatObserver returns early, so no second NIM observer
        // is added.
        checkBlack();//重新连接
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);//消除订阅
        // Unregistering with the same instance and then nulling it lets a later initChatObserver
        // register again.
        if (chatRoomObserver != null) {
            NIMClient.getService(ChatRoomServiceObserver.class)
                    .observeReceiveMessage(chatRoomObserver, false);
            chatRoomObserver = null;
        }
    }
}
