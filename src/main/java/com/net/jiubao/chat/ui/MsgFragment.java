/*
 * Shows a message center tab that stacks a recent-chat list above a paged list of system messages
 * inside one scroll view, with two tab headers that highlight whichever section is in view. Recent
 * contacts are loaded into allChatData, and showPartMsg or showAllChatMsg copy them into chatData,
 * which the chat adapter displays, adding a type 1 footer row when there are more than three
 * contacts. Pull-to-refresh and load-more both go through getRefreshData, which reloads chats on
 * refresh and fetches one page of system messages into systemData, then passes that page to
 * requestSuccess to set the empty state and load-more. EventBus events merge newly arrived chats,
 * trigger a full refresh, or update the customer service icon. chatListTotalHeigh, computed at
 * 60dp per chat row, is the scroll offset that separates the two sections for both tab clicks and
 * scroll tracking.
 */
package com.net.jiubao.chat.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.ui.view.loading.LoadingUtils;
import com.net.jiubao.base.ui.view.loading.RefreshLayoutUtils;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.MsgConterScrollView;
import com.net.jiubao.base.utils.ResUtils;
import com.net.jiubao.chat.adapter.ChatMsgListAdapter;
import com.net.jiubao.chat.adapter.SystemMsgAdapter;
import com.net.jiubao.chat.bean.ChatContactBean;
import com.net.jiubao.chat.bean.SystemMsgBean;
import com.net.jiubao.chat.ui.activity.ChatActivity;
import com.net.jiubao.chat.ui.activity.SystemMsgWebActivity;
import com.net.jiubao.chat.utils.ChatUtils;
import com.net.jiubao.chat.utils.CustomerServiceUtils;
import com.net.jiubao.home.ui.fragment.BaseMainTabsFragment;
import com.net.jiubao.live.ui.utils.LiveUtils;
import com.net.jiubao.main.utils.MainUtils;
import com.net.jiubao.person.bean.CustserBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息
 */


public class MsgFragment extends BaseMainTabsFragment {

    /**
     * Stores the flag under "bean" in the arguments; initView reads it back to decide whether the
     * toolbar title and its divider line are shown.
     */
    public static MsgFragment newInstance(boolean bean) {
        Bundle args = new Bundle();
        args.putBoolean("bean", bean);
        MsgFragment fragment = new MsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_center;
    }

    public static final String TAG = "MsgFragment";
    @BindView(R.id.fragment_toolbar_line)
    View fragment_toolbar_line;
    @BindView(R.id.fragment_toolbar_title_tv)
    TextView toolbarTitleTv;
    @BindView(R.id.scrollView)
    MsgConterScrollView scrollView;
    @BindView(R.id.chat_tab_title)
    TextView chat_tab_title;
    @BindView(R.id.chat_tab_line)
    TextView chat_tab_line;
    @BindView(R.id.system_tab_title)
    TextView system_tab_title;
    @BindView(R.id.system_tab_line)
    TextView system_tab_line;
    @BindView(R.id.chat_recycler)
    SwipeMenuRecyclerView chat_recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.chat_empty)
    LinearLayout chat_empty;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.service)
    ImageView service;
    @BindView(R.id.system_recycler)
    RecyclerView system_recycler;
    private ChatMsgListAdapter chatAdapter;
    private SystemMsgAdapter systemAdapter;
    private List<ChatContactBean> allChatData;//聊天联系人
    private List<ChatContactBean> chatData;//聊天联系人tab
    List<SystemMsgBean.PageBean.ContentBean> systemData;//系统消息

    /**
     * True while chatData holds every contact plus the "2" footer row; it is only changed when
     * there are more than three contacts, so with three or fewer it keeps its previous value.
     */
    private boolean isShowAllChatMsg = false;//显示全部聊天消息
    /**
     * Cleared by tabClick for 400 ms so that the programmatic scroll started by a tab click does
     * not make the scroll listener select a tab again.
     */
    private boolean autoScroll = true;
    /**
     * Pixel height of the chat section, used as the scroll position where the system section
     * begins; for example, five contacts shown in part mode give 3 rows plus the footer, so 4 ×
     * dp2px(60).
     */
    private int chatListTotalHeigh = 0;
    /**
     * Next system-message page to request; reset to 1 on refresh and advanced only after a page
     * loads successfully, so a failed page is requested again on retry.
     */
    private int pageNum = 1;

    boolean showToolbar = false;

    @Override
    protected void initView(View view) {
        // Subscribes to the NEW_MESSAGE_LIST, CHATTAB_REFRESH and LINE_SERVER events handled in
        // onEventMainThread; onDestroy unregisters.
        EventBusUtils.register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            showToolbar = bundle.getBoolean("bean", false);
        }

        toolbarTitleTv.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        fragment_toolbar_line.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        // The lists and adapters created here must exist before the refresh callbacks registered
        // next can fill them.
        initReycler();
        refreshListener();
        EventBusUtils.register(this);

        CustomerServiceUtils.header(getActivity(), service);
    }

    @Override
    public void refreshTab(Object param1, Object param2) {

    }

    @Override
    public void doTabClick(Object param1, Object param2) {
    }

    @Override
    public void doTabResume(Object param1, Object param2) {
    }

    @Override
    public void doTabPause(Object param1, Object param2) {
        MainUtils.readMsg();
    }

    /**
     * 初始化
     */
    public void initReycler() {
        allChatData = new ArrayList<>();
        chatData = new ArrayList<>();
        systemData = new ArrayList<>();
        // The loading state stays until doList finds contacts or requestSuccess receives a
        // non-empty system page.
        loading.showLoading();
        //聊天消息
        chatAdapter = new ChatMsgListAdapter(chatData);
        // Vertical scrolling is turned off in both recyclers so the outer MsgConterScrollView
        // scrolls the two lists together as one page.
        LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        chat_recycler.setLayoutManager(linearLayout);
        chat_recycler.setSwipeMenuCreator(swipeMenuCreator);
        chat_recycler.setSwipeMenuItemClickListener(getMenuItemClickListener());
        chat_recycler.setAdapter(chatAdapter);
        chatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Clears the contact's unread count in the NIM SDK for the P2P session before
                    // opening ChatActivity with the contact id passed as "accId".
                    case R.id.all_layout:
                        //清除未读数量
                        NIMClient.getService(MsgService.class)
                                .clearUnreadCount(chatData.get(position).getContact_id(), SessionTypeEnum.P2P);
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("accId", chatData.get(position).getContact_id());
                        ActivityUtils.startActivity(intent);
                        break;

                    // The footer row's more_layout toggles between showing the first three
                    // contacts and the full list, using isShowAllChatMsg to know which mode is
                    // current.
                    case R.id.more_layout:
                        if (isShowAllChatMsg) {
                            showPartMsg();
                        } else {
                            showAllChatMsg();
                        }
                        break;
                }
            }
        });

        //系统消息
        systemAdapter = new SystemMsgAdapter(systemData);
        LinearLayoutManager linearLayout2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        system_recycler.setLayoutManager(linearLayout2);
        system_recycler.setAdapter(systemAdapter);
        systemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item:
                        // position indexes systemData directly, because systemData is the same
                        // list the system adapter was built on.
                        details(systemData.get(position));
                        break;

                }
            }
        });


        // Selects the system tab once the scroll reaches chatListTotalHeigh and the chat tab
        // anywhere above it, except while a tab click's 400 ms window has autoScroll turned off.
        scrollView.setOnScrollListener(new MsgConterScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                if (autoScroll) {
                    if (scrollY >= chatListTotalHeigh) {
                        selectTab(1);
                    } else {
                        selectTab(0);
                    }
                }

            }
        });
    }

    /**
     * 系统消息详请
     */
    public void details(SystemMsgBean.PageBean.ContentBean bean) {
        // Marks the message read on the server first, showing the activity's loading dialog, and
        // navigates only if that call succeeds; getActivity() must be a BaseActivity for the cast.
        // Link type 1 opens a live play with linkData, and every other type opens
        // SystemMsgWebActivity with the whole bean.
        ApiHelper.getApi().readmsg(bean.getId()).map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(((BaseActivity) getActivity()).loadingDialog)).
                subscribe(new CommonObserver<Object>() {
                    @Override
                    protected void onSuccess(Object o) {

                        if (bean.getLinkType() == 1) {
                            LiveUtils.gotoLivePlay(getActivity(), bean.getLinkData());
                        } else {
                            Intent intent = new Intent(getActivity(), SystemMsgWebActivity.class);
                            intent.putExtra("bean", bean);
                            ActivityUtils.startActivity(intent);
                        }
                    }
                });
    }

    /**
     * 刷新加载监听
     */
    public void refreshListener() {
        // The callback receives isRefresh and isShowDialog and passes them to getRefreshData
        // unchanged.
        RefreshLayoutUtils.refreshListener(refreshLayout, loading, new ComListener.RefreshLayoutUtils() {
            @Override
            public void refreshType(boolean isRefresh, boolean isShowDialog) {
                getRefreshData(isRefresh, isShowDialog);
            }
        });
    }

    /**
     * 获取刷新数据>>添加统一刷新接口
     *
     * @param isRefresh
     */
    protected void getRefreshData(final boolean isRefresh, final boolean isShowDialog) {
        // Only a refresh restarts system paging at page 1 and reloads the recent contacts; a
        // load-more requests the current pageNum.
        if (isRefresh) {
            pageNum = 1;
            doList();//聊天列表
        }
        ApiHelper.getApi().getmsglist(pageNum).map(new JsonResultFilter<>())
                .compose(Transformer.switchSchedulers(((BaseActivity) getActivity()).loadingDialog, isShowDialog)).subscribe(new CommonObserver<SystemMsgBean>() {
            @Override
            protected void onSuccess(SystemMsgBean beanlist) {
                // A refresh replaces the system list instead of appending to it.
                if (isRefresh) {
                    systemData.clear();
                }
                // data holds only this page, so requestSuccess judges the page size from it, while
                // systemData accumulates every page; for example, a second page of 10 items gives
                // size 10, which is under 16 and turns load-more off.
                List<SystemMsgBean.PageBean.ContentBean> data = new ArrayList<>();
                if (beanlist != null) {
                    if (beanlist.getPage().getContent() != null && beanlist.getPage().getContent().size() > 0) {
                        data.addAll(beanlist.getPage().getContent());
                        systemData.addAll(beanlist.getPage().getContent());
                    }
                }


                requestSuccess(refreshLayout, loading, isRefresh, systemAdapter, data,
                        R.mipmap.com_no_data_icon, "暂无消息");
                pageNum++;
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                // On failure pageNum is left unchanged and the refresh layout, loading view and
                // adapter are reset through requestError.
                RefreshLayoutUtils.requestError(refreshLayout, loading, systemAdapter);
            }
        });
    }

    //-------------聊天菜单-------------------
    protected SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Each row gets a single right-side delete item, its width from the dimension resource
            // and its height matching the row.
            int width = getResources().getDimensionPixelSize(R.dimen.swipe_menu_item_delete_width);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackgroundColor(ResUtils.getColor(R.color.badge_color))
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // 各种文字和图标属性设置。
            rightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
        }
    };

    protected SwipeMenuItemClickListener getMenuItemClickListener() {
        return new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
                menuBridge.closeMenu();
                // 左侧还是右侧菜单：
                int direction = menuBridge.getDirection();
                // 菜单所在Item的Adapter位置。
                int adapterPosition = menuBridge.getAdapterPosition();
                // 菜单在Item中的Position
                int menuPosition = menuBridge.getPosition();
                // Direction -1 with menu position 0 is the delete item added by swipeMenuCreator.
                // adapterPosition indexes allChatData. This lines up with chatData because both
                // display modes start with allChatData in order. The footer row (type 1) gets the
                // menu too but stands for no contact, so its delete does nothing.
                if (direction == -1 && menuPosition == 0 && chatData.get(adapterPosition).getType() != 1) {//右侧菜单，删除联系人
                    NIMClient.getService(MsgService.class).deleteRecentContact(allChatData.get(adapterPosition).getRecentContact());//删除与联系人的聊天会话
                    allChatData.remove(adapterPosition);
                    if (allChatData.size() <= 0) {
                        showChatEmpty();
                    }

                    // Rebuilding chatData in the current mode is what removes the deleted row from
                    // the adapter and recomputes chatListTotalHeigh.
                    if (isShowAllChatMsg) {
                        showAllChatMsg();
                    } else {
                        showPartMsg();
                    }
                }
            }
        };
    }

    /**
     * 显示聊天消息空
     */
    public void showChatEmpty() {
        chat_empty.setVisibility(View.VISIBLE);
        // With no contacts the chat section height is fixed at three 60dp rows, 3 × 60dp, so the
        // system tab's scroll target still has a definite offset.
        chatListTotalHeigh = ConvertUtils.dp2px(3 * 60);
    }

    //-------------alist->blist 聊天数据-------------------
    private void doList() {
        // Replaces allChatData with the recent-contact list and then always switches to part mode,
        // so a refresh collapses an expanded list; on error chatData is not touched and only the
        // empty view is shown.
        ChatUtils.getRecentContactList(new ComListener.Listener() {
            @Override
            public void onSuccess(Object obj) {
                allChatData.clear();
                allChatData.addAll((List<ChatContactBean>) obj);

                if (allChatData.size() > 0) {
                    chat_empty.setVisibility(View.GONE);
                    LoadingUtils.showContent(loading);
                } else {
                    showChatEmpty();
                }
                showPartMsg();
            }

            @Override
            public void onError() {
                showChatEmpty();
            }
        });
    }

    /**
     * 聊天 显示部分消息
     */
    public void showPartMsg() {
        // Rebuilds chatData from scratch; for five contacts it holds contacts 0 to 2 plus a footer
        // with content "1", four rows in all, while three contacts give three rows and no footer.
        chatData.clear();
        if (allChatData != null && allChatData.size() > 0) {
            for (int i = 0; i < allChatData.size(); i++) {
                // i <= 2 keeps indices 0, 1 and 2, the first three contacts.
                if (i <= 2) {//前3个
                    chatData.add(allChatData.get(i));
                }

            }

            if (allChatData.size() > 3) {
                ChatContactBean chatContactBean = new ChatContactBean();
                chatContactBean.setType(1);
                chatContactBean.setContent("1");
                chatData.add(chatContactBean);

                isShowAllChatMsg = false;
            }

            // The height counts the footer row too, at 60dp each, converted to pixels before
            // multiplying.
            chatListTotalHeigh = ConvertUtils.dp2px(60) * chatData.size();
        } else {
            showChatEmpty();
        }
        // Notified in every case, so that a list emptied by a delete is cleared on screen.
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * 聊天 显示所有消息
     */
    public void showAllChatMsg() {
        // Shows every contact and, when there are more than three, a footer with content "2"; for
        // five contacts that is six rows, height 6 × dp2px(60).
        chatData.clear();
        if (allChatData != null && allChatData.size() > 0) {
            chatData.addAll(allChatData);

            if (allChatData.size() > 3) {
                ChatContactBean chatContactBean = new ChatContactBean();
                chatContactBean.setType(1);
                chatContactBean.setContent("2");
                chatData.add(chatContactBean);

                isShowAllChatMsg = true;
            }

            chatListTotalHeigh = ConvertUtils.dp2px(60) * chatData.size();
        } else {
            showChatEmpty();
        }
        chatAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEventbusParams eventMessage) {
        switch (eventMessage.getTag()) {
            // For each incoming contact, the first existing entry with the same contact_id is
            // removed, then the whole new list is inserted at the head, so updated chats move to
            // the top without duplicates; for example, old [A,B,C] with new [B,D] becomes
            // [B,D,A,C]. The break right after remove leaves the loop before its iterator is used
            // again, so no ConcurrentModificationException is thrown.
            case NEW_MESSAGE_LIST://新消息列表
                List<ChatContactBean> newList = (List<ChatContactBean>) eventMessage.getObjParam();
                if (newList != null && newList.size() > 0) {
                    for (ChatContactBean newBean : newList) {
                        for (ChatContactBean oldBean : allChatData) {
                            if (TextUtils.equals(newBean.getContact_id(), oldBean.getContact_id())) {
                                allChatData.remove(oldBean);
                                break;
                            }
                        }
                    }
                    allChatData.addAll(0, newList);

                    if (allChatData.size() > 0) {
                        chat_empty.setVisibility(View.GONE);
                        LoadingUtils.showContent(loading);
                    }
                    if (isShowAllChatMsg) {
                        showAllChatMsg();
                    } else {
                        showPartMsg();
                    }
                }
                break;
            case CHATTAB_REFRESH:
                // Only an int parameter of 1 triggers the refresh, which also shows the loading
                // dialog.
                if (1 == eventMessage.getIntParam()) {
                    getRefreshData(true, true);
                }
                break;
            case LINE_SERVER:
                CustserBean custserBean = (CustserBean) eventMessage.getObjParam();
                GlideUtils.avatar(this, custserBean != null ? custserBean.getPhoto_url() : "dd", service);
                break;
        }
    }

    @OnClick({R.id.chat_tab_layout, R.id.system_tab_layout})
    void tabClick(View v) {
        // Turned off before scrolling so the listener does not override the tab chosen here; the
        // timer below turns it back on.
        autoScroll = false;
        switch (v.getId()) {
            case R.id.chat_tab_layout:
                selectTab(0);
                // The chat tab scrolls to the top, and the system tab scrolls to the chat section
                // height where system messages start.
                scrollView.scrollTo(0, 0);
                break;
            case R.id.system_tab_layout:
                selectTab(1);
                scrollView.scrollTo(0, chatListTotalHeigh);

                break;
        }
        // Re-enables scroll tracking on the main thread 400 ms after the click.
        Observable.timer(400, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                autoScroll = true;
            }
        });
    }

    /**
     * 切换显示页面
     *
     * @param i
     */
    public void selectTab(int i) {
        // 0 selects the chat tab; any other value selects the system tab, with the selected title
        // in the theme color and its underline visible.
        switch (i) {
            case 0:
                chat_tab_line.setVisibility(View.VISIBLE);
                system_tab_line.setVisibility(View.INVISIBLE);
                chat_tab_title.setTextColor(ResUtils.getColor(R.color.theme_color));
                system_tab_title.setTextColor(ResUtils.getColor(R.color.com_txt_color));
                break;
            default:
                chat_tab_line.setVisibility(View.INVISIBLE);
                system_tab_line.setVisibility(View.VISIBLE);
                chat_tab_title.setTextColor(ResUtils.getColor(R.color.com_txt_color));
                system_tab_title.setTextColor(ResUtils.getColor(R.color.theme_color));
                break;
        }
    }

    /**
     * Handles one system page. On refresh it shows content if the page is non-empty, shows the
     * empty state only when chatData is also empty, and keeps load-more only if the page has at
     * least 16 items. On load-more, a page under 16 items turns load-more off. For example, a
     * refresh returning 12 items shows content and disables load-more.
     */
    public void requestSuccess(SmartRefreshLayout smartRefreshLayout, LoadingLayout loadingLayout, boolean isRefresh,
                               BaseQuickAdapter adapter, List list, int imageId, String text) {

        try {
            if (isRefresh) {
                enableLoadMore(smartRefreshLayout, true);
                if (list.size() > 0) {
                    loadingLayout.showContent();
                } else {
                    if (chatData == null || chatData.size() <= 0) {
                        LoadingUtils.showEmpty(loadingLayout, imageId, text);
                    }
                }
                if (list == null || list.size() < 16) {//第一页如果不够一页就不显示没有更多数据布局
                    enableLoadMore(smartRefreshLayout, false);
                } else {
                    enableLoadMore(smartRefreshLayout, true);
                }
            } else {
                if (list != null && list.size() < 16) {
                    enableLoadMore(smartRefreshLayout, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LoadingUtils.servseError(loadingLayout);
        } finally {
            adapter.notifyDataSetChanged();
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    public void enableLoadMore(SmartRefreshLayout smartRefreshLayout, boolean enable) {
        // Each call both sets load-more and finishes any load-more in progress.
        smartRefreshLayout.setEnableLoadMore(enable);
        smartRefreshLayout.finishLoadMore(true);//传入true表示加载成功
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the EventBus registration in initView.
        EventBusUtils.unregister(this);
    }
}
