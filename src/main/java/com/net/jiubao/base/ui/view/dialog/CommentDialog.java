/*
 * Shows one video's comment thread in a bottom sheet. It loads pages of top-level comments into a
 * RecyclerView, lets the user post a comment or a reply through a second input dialog with an
 * emoji panel, and offers copy, delete and like actions on items. Click handlers record the reply
 * target in commentType and in the tags of inputIcon and faceIcon; crateDialog opens the input,
 * and startSendEmoji reads those values back to pick the request. Every network success changes
 * commentList in place and then notifies the adapter. Posting or deleting a comment also updates
 * the visible total and the count kept in babyVideoBean and shown through helper.
 */
package com.net.jiubao.base.ui.view.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.enumstate.FollowTypeEnum;
import com.net.jiubao.base.library.emoji.Emoji;
import com.net.jiubao.base.library.emoji.EmojiUtil;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.exception.ApiException;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActivity;
import com.net.jiubao.base.ui.view.ComDialog;
import com.net.jiubao.base.ui.view.LoadingLayout;
import com.net.jiubao.base.utils.CountUtil;
import com.net.jiubao.base.utils.ReplyListener;
import com.net.jiubao.base.utils.collect.CollectListener;
import com.net.jiubao.base.utils.collect.CollectUtils;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.shop.adapter.VideoCommentAdapter;
import com.net.jiubao.shop.bean.CollectResultBean;
import com.net.jiubao.shop.bean.VideoCommentBean;
import com.net.jiubao.shop.bean.VideoReplyBean;
import com.net.jiubao.sunbaby.bean.BabyVideoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet whose content view is inflated and bound in onCreateView, so the ButterKnife fields
 * stay null until that call has run.
 */
public class CommentDialog extends BottomBaseDialog<CommentDialog> {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.top)
    View top;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;


    @BindView(R.id.input_icon)
    TextView inputIcon;
    @BindView(R.id.face_icon)
    ImageView faceIcon;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.comment_total_count)
    TextView comment_total_count;



    /**
     * These belong to the separate input dialog and are assigned only in initView, which is why
     * several click handlers check mEditText for null before setting a hint.
     */
    ImageView face;
    EditText mEditText;
    FrameLayout frameLayout;



    InputMethodManager imm;

    /**
     * Built lazily on the first crateDialog call and reused for every later comment or reply.
     */
    BottomDialog bottomDialog;

    /**
     * View holder of the video row outside this dialog; its comment_count text is rewritten
     * whenever a comment is added or deleted here.
     */
    private BaseViewHolder helper;


    BabyVideoBean  babyVideoBean;



    VideoCommentAdapter commentAdapter;

    /**
     * Backing list shared with commentAdapter; every change to it is followed by
     * notifyDataSetChanged.
     */
    List<VideoCommentBean.PageBean.ContentBean>  commentList;


    /**
     * Next page of top-level comments to request; a refresh resets it to 1 and bumps it to 2 after
     * the first page arrives.
     */
    private int pageNum = 1;

    /**
     * Types 2 and 3 target the head reply (replyInfo index 0) and the footer reply, and 4 targets
     * an item of the paged replyInfoList; crateDialog sets it, and initView, startSendEmoji and
     * savecommentreply read it.
     */
    private int commentType = 0;//0：评论, 1：回复评论  2：回复1级回复  3：回复2级回复 4：回复回复


    BaseActivity baseActivity;

    public CommentDialog(BaseActivity context, BaseViewHolder helper, BabyVideoBean babyVideoBean) {
        super(context);
        this.helper=helper;
        this.baseActivity = context;
        this.babyVideoBean=babyVideoBean;
    }

    @Override
    public View onCreateView() {
        // The views must be bound before init runs, because init wires listeners and adapters onto
        // the bound fields.
        View inflate = View.inflate(baseActivity, R.layout.dialog_baby_comment, null);
        imm = (InputMethodManager) baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        ButterKnife.bind(this, inflate);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        init();
        return inflate;
    }



    /**
     * Builds the adapter over commentList, wires item clicks and long clicks, and starts the first
     * load through refreshListener while the loading layout shows progress.
     */
    private void init() {
        commentList=new ArrayList<>();
        commentAdapter = new VideoCommentAdapter(commentList, new ReplyListener() {
            @Override
            public void conetntClick(int commentPos, int replyPos, VideoCommentBean.PageBean.ContentBean.ReplyInfoBean bean) {
                // A tap on a reply in the expanded list opens the input only for replies written
                // by someone else; the comment index goes into inputIcon's tag and the reply index
                // into faceIcon's tag, for startSendEmoji to read later.
                if (!UserUtils.getUserId().equals(commentList.get(commentPos).getReplyInfoList().get(replyPos).getCustomerUid())) {
                    inputIcon.setTag(commentPos);
                    faceIcon.setTag(replyPos);
                    crateDialog(4,replyPos);
                    if (mEditText!=null){
                        mEditText.setHint("回复"+commentList.get(commentPos).getReplyInfoList().get(replyPos).getNickName());
                    }
                }
            }

            @Override
            public void conetntLongClick(int commentPos, int replyPos, VideoCommentBean.PageBean.ContentBean.ReplyInfoBean bean) {
                // Opens the copy/delete sheet for the pressed list reply; posType 4 and type "1"
                // tell romoveComment to look in replyInfoList at replyPos.
                replyEidt(commentPos, replyPos, 4, commentList.get(commentPos).getReplyInfoList().get(replyPos), "1");
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(commentAdapter);
        commentAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Each long-click branch checks that the current user wrote the pressed item, so
                // only one's own comment, head reply or footer reply offers copy and delete.
                if (view.getId() == R.id.content) {
                    if (UserUtils.getUserId().equals(commentList.get(position).getCommentUserUid())) {
                        commentEidt(position, "0");
                    }
                } else if (view.getId() == R.id.head_item) {
                    if (UserUtils.getUserId().equals(commentList.get(position).getReplyInfo().get(0).getCustomerUid())) {
                        replyEidt(position,-1, 2,commentList.get(position).getReplyInfo().get(0), "1");
                    }
                } else if (view.getId() == R.id.footer_item) {
                    if (UserUtils.getUserId().equals(commentList.get(position).getFooterInfo().getCustomerUid())) {
                        replyEidt(position, -1, 3, commentList.get(position).getFooterInfo(), "1");
                    }
                }
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });

        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.collect_icon) {
                    doCollect(position);
                } else if (view.getId() == R.id.content) {
                    // Tapping a comment, head reply or footer reply opens the input only when
                    // someone else wrote it, which prevents replying to oneself; each branch
                    // stores the comment index in inputIcon's tag and passes a matching
                    // commentType 1, 2 or 3.
                    if (!UserUtils.getUserId().equals(commentList.get(position).getCommentUserUid())) {
                        inputIcon.setTag(position);
                        crateDialog(1,-1);
                        if (mEditText!=null){
                            mEditText.setHint("回复"+commentList.get(position).getCommentUserName());
                        }
                    }

                } else if (view.getId() == R.id.head_item) {
                    if (!UserUtils.getUserId().equals(commentList.get(position).getReplyInfo().get(0).getCustomerUid())) {
                        inputIcon.setTag(position);
                        crateDialog(2,-1);
                        if (mEditText!=null){
                            mEditText.setHint("回复"+commentList.get(position).getReplyInfo().get(0).getNickName());
                        }
                    }
                } else if (view.getId() == R.id.footer_item) {
                    if (!UserUtils.getUserId().equals(commentList.get(position).getFooterInfo().getCustomerUid())) {
                        inputIcon.setTag(position);
                        crateDialog(3,-1);
                        if (mEditText!=null){
                            mEditText.setHint("回复"+commentList.get(position).getFooterInfo().getNickName());
                        }
                    }
                } else if (view.getId() == R.id.load_layout) {
                    // The load row toggles. While more is true it fetches the next page of three
                    // replies; otherwise it collapses the list and resets pageNum to 1 with more
                    // true. For example, after all 7 replies are shown, one tap clears them and
                    // the next tap fetches page 1 again.
                    if (commentList.get(position).isMore()) {
                        getMoreReplyData(position);
                    } else {
                        if (commentList.get(position).getReplyInfoList() != null && commentList.get(position).getReplyInfoList().size() > 0) {
                            commentList.get(position).getReplyInfoList().clear();
                        }
                        commentList.get(position).setPageNum(1);
                        commentList.get(position).setMore(true);
                        commentAdapter.notifyDataSetChanged();
                    }

                }

            }
        });

        refreshListener();

        // The retry button calls autoRefresh, which fires the OnRefreshListener and so reloads
        // page 1 through getRefreshCommentData.
        loading.showLoading();
        this.loading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Registers the pull-to-refresh and load-more handlers and fires the first page load at once.
     * Load-more is disabled here, so pulling up does not call getLoadMore unless it is enabled
     * again.
     */
    public void refreshListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getRefreshCommentData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getLoadMore();
            }
        });
        refreshLayout.setEnableLoadMore(false);
        getRefreshCommentData();
        refreshLayout.setEnableOverScrollDrag(true);
    }




    @Override
    public void setUiBeforShow() {
        // Both the close icon and the top area dismiss the sheet. The face icon and the input text
        // both open the input for a new top-level comment (type 0).
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        faceIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               crateDialog(0,-1);
            }
        });
        inputIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                crateDialog(0,-1);
            }
        });
    }


    /**
     * Content that EmojiUtil reports as containing emoji returns without a request, leaving the
     * input dialog open. On success the new comment goes to index 0 of the list. The total shown
     * is raised by parsing the TextView's own text, which holds a plain number set by
     * getRefreshCommentData.
     */
    public void sendCommentData(String content) {
        if (EmojiUtil.containsEmoji(content)){
            return;
        }
        RxHttpUtils.createApi(ApiService.class).savecomment(babyVideoBean.getUid(), babyVideoBean.getType() + "",content, babyVideoBean.getLiveUid()).map(new JsonResultFilter<VideoCommentBean.PageBean.ContentBean>()).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<VideoCommentBean.PageBean.ContentBean>() {
            @Override
            protected void onSuccess(VideoCommentBean.PageBean.ContentBean bean) {
                commentList.add(0, bean);
                loading.showContent();
                comment_total_count.setText(Integer.parseInt(comment_total_count.getText().toString()) + 1 + "");
                babyVideoBean.setCommentCount(babyVideoBean.getCommentCount()+1);
                helper .setText(R.id.comment_count, CountUtil.formatCollect(babyVideoBean.getCommentCount()+""));
                commentAdapter.notifyDataSetChanged();
                mEditText.setText("");
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * commentListPos picks the local entry to update, commentUid is the top-level comment's uid
     * sent to the server, and customerUid is the user being replied to.
     */
    public void savecommentreply(int commentListPos, String commentUid, String customerUid, String content) {
        if (EmojiUtil.containsEmoji(content)){
            return;
        }
        RxHttpUtils.createApi(ApiService.class).savecommentreply(commentUid, customerUid + "", content).map(new JsonResultFilter<VideoCommentBean.PageBean.ContentBean.ReplyInfoBean>()).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<VideoCommentBean.PageBean.ContentBean.ReplyInfoBean>() {
            @Override
            protected void onSuccess(VideoCommentBean.PageBean.ContentBean.ReplyInfoBean bean) {
                if (bean != null) {
                    // A direct reply to a comment fills the head slot first and then the footer
                    // slot. Example: with replyInfo [A] and no footer, reply B becomes the footer.
                    // A later reply C moves B into replyInfo, giving [A, B], and C becomes the
                    // footer.
                    if (commentType == 1) {
                        List<VideoCommentBean.PageBean.ContentBean.ReplyInfoBean> replyInfo = commentList.get(commentListPos).getReplyInfo();
                        if (replyInfo == null || replyInfo.size() == 0) {
                            if (replyInfo == null) commentList.get(commentListPos).setReplyInfo(replyInfo = new ArrayList<>());
                            replyInfo.add(0, bean);
                        } else {
                            if (commentList.get(commentListPos).getFooterInfo() != null) {
                                replyInfo.add(commentList.get(commentListPos).getFooterInfo());
                            }
                            commentList.get(commentListPos).setFooterInfo(bean);
                        }
                    } else if (commentType == 2) {
                        commentList.get(commentListPos).setFooterInfo(bean);
                    } else if (commentType == 3) {
                        commentList.get(commentListPos).setFooterInfo(bean);
                    } else if(commentType==4){
                        // The reply is appended to the paged list only when every counted reply
                        // has already been loaded. Example: with replyCnt 5 and 5 loaded, it is
                        // appended and the count becomes 6. With only 3 loaded, just the count
                        // becomes 6.
                        if (commentList.get(commentListPos).getReplyInfoList().size()==commentList.get(commentListPos).getReplyCnt()){
                            commentList.get(commentListPos).getReplyInfoList().add(bean);
                            commentAdapter.notifyDataSetChanged();
                        }
                        commentList.get(commentListPos).setReplyCnt(commentList.get(commentListPos).getReplyCnt()+1);
                    }
                }
                // These steps run even when bean is null: the adapter refreshes, the input is
                // cleared and the input dialog closes.
                commentAdapter.notifyDataSetChanged();
                mEditText.setText("");
                bottomDialog.dismiss();
            }
        });
    }

    private void crateDialog(int commentType,int replyPos) {
        // The type is stored before the dialog is shown so that initView and startSendEmoji see
        // the current target.
        this.commentType=commentType;
        if (bottomDialog == null) {
            // The view listener and emoji callbacks are attached only when the dialog is first
            // built. initView therefore receives that first call's replyPos, and it reads the
            // type-4 reply index from faceIcon's tag instead.
            bottomDialog = BottomDialog.create(baseActivity,baseActivity.getSupportFragmentManager())
                    .setLayoutRes(R.layout.dialog_comment_view).setViewListener(new BottomDialog.ViewListener() {
                        @Override
                        public void bindView(View v) {
                            initView(v,replyPos);
                        }
                    })
                    .setDimAmount(0.1f).setCancelOutside(false).setTag("comment");
            bottomDialog.setListener(new BaseDialog.OnEmojiClickListener() {
                @Override
                public void onEmojiDelete() {
                    emojiDelete();
                }

                @Override
                public void onEmojiClick(Emoji emoji) {
                    emojiClick(emoji);
                }

                @Override
                public void sendEmoji() {
                    startSendEmoji();
                }
            });
        }
        bottomDialog.show();
    }

    /**
     * Looks up the input dialog's views, opens the keyboard, makes Enter or the IME send action
     * submit, and sets a hint that names the person being replied to, using the type and the
     * stored tags.
     */
    private void initView(View v,int replyPos) {
        mEditText = (EditText) v.findViewById(R.id.comment);
        face = (ImageView) v.findViewById(R.id.face);
        frameLayout = (FrameLayout) v.findViewById(R.id.emoji_layout);
        // Posting defers showSoftInput until the EditText has been laid out, so the keyboard
        // request targets a view that is already in the window.
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                    InputMethodManager imm = (InputMethodManager)baseActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mEditText,0);
            }
        });
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the IME send action or a hardware Enter key sends. Returning true
                // consumes the event, so Enter does not add a new line.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    startSendEmoji();
                    return true;
                }
                return false;
            }
        });
        // Turning off horizontal scrolling lets long text wrap, and the editor grows to at most 5
        // lines.
        mEditText.setHorizontallyScrolling(false);
        mEditText.setMaxLines(5);
        face.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEmoji();
            }
        });
        // Types 1 to 4 cast the tags straight to int, so crateDialog must only be called with
        // those types after the click handler has set the tags.
        if (commentType == 0) {
            mEditText.setHint("神评我来造...");
        } else if(commentType == 1) {
            int intValue = (int) inputIcon.getTag();
            mEditText.setHint("回复 "+commentList.get(intValue).getCommentUserName());
        } else if(commentType==2) {
            int intValue = (int) inputIcon.getTag();
            mEditText.setHint("回复"+commentList.get(intValue).getReplyInfo().get(0).getNickName());
        } else if(commentType==3) {
            int intValue = (int) inputIcon.getTag();
            mEditText.setHint("回复"+commentList.get(intValue).getFooterInfo().getNickName());
        } else if(commentType==4){
            int intValue = (int) inputIcon.getTag();
            int replyIcon = (int) faceIcon.getTag();
            mEditText.setHint("回复"+commentList.get(intValue).getReplyInfoList().get(replyIcon).getNickName());
        }

    }

    /**
     * Toggles the emoji panel and hides the keyboard when the panel opens. The frameLayout null
     * checks cover calls made before initView has run.
     */
    protected void showEmoji() {
        if (frameLayout != null && frameLayout.getVisibility() == View.GONE) {
            frameLayout.setVisibility(View.VISIBLE);
            //隐藏键盘
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(mEditText.getWindowToken(),0);
            }
        } else if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
            // Hiding the emoji panel keeps commentType, so the next send still goes to the
            // current target.
        }
    }

    /**
     * Sends the trimmed text, routed by commentType. Every reply type sends the top-level
     * comment's uid, and only the replied-to user differs: the comment author, the head reply's
     * author, the footer's author, or the author of the list reply at faceIcon's tag.
     */
    public void startSendEmoji() {
        if (!TextUtils.isEmpty(mEditText.getText().toString().trim())) {
            if(commentType==0){
                sendCommentData(mEditText.getText().toString().trim());
            } else if(commentType==1){
                int intValue = (int)inputIcon.getTag();
                savecommentreply(intValue, commentList.get(intValue).getUid(), commentList.get(intValue).getCommentUserUid(),mEditText.getText().toString().trim());
            }else if(commentType==2){
                int intValue = (int)inputIcon.getTag();
                savecommentreply(intValue, commentList.get(intValue).getUid(), commentList.get(intValue).getReplyInfo().get(0).getCustomerUid(),mEditText.getText().toString().trim());
            } else if(commentType==3){
                int intValue = (int)inputIcon.getTag();
                savecommentreply(intValue, commentList.get(intValue).getUid(), commentList.get(intValue).getFooterInfo().getCustomerUid(),mEditText.getText().toString().trim());
            } else if(commentType==4){
                int intValue = (int)inputIcon.getTag();
                int replyIcon = (int) faceIcon.getTag();
                savecommentreply(intValue, commentList.get(intValue).getUid(), commentList.get(intValue).getReplyInfoList().get(replyIcon).getCustomerUid(),mEditText.getText().toString().trim());
            }
        } else {
            // Blank or whitespace-only input sends nothing and only shows a toast.
            MyToast.info("不能发送空消息~");
        }
    }


    /**
     * Shows a two-item sheet for one's own top-level comment: item 0 copies its content to the
     * clipboard and item 1 asks to delete it. type "0" marks it as a comment for romoveComment.
     */
    public void commentEidt(int pos, String type) {
        String[] ss = {"复制", "删除"};
        ActionSheetDialog dialog = new ActionSheetDialog(baseActivity, ss, null);
        dialog.isTitleShow(false).titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    ClipboardManager cmb = (ClipboardManager) baseActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cmb != null && !TextUtils.isEmpty(commentList.get(pos).getContent() + "")) {
                        cmb.setText(commentList.get(pos).getContent() + "");
                        MyToast.success("复制成功");
                    }
                } else {
                    romoveComment(pos, -1, -1, type);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Works like commentEidt for a reply. It copies contentBean's reply text and passes posType
     * and replyPos through, so romoveComment can find the reply's uid in the head, footer or paged
     * list.
     */
    public void replyEidt(int commentPos, int replyPos, int posType, VideoCommentBean.PageBean.ContentBean.ReplyInfoBean contentBean, String type) {
        String[] ss = {"复制", "删除"};
        ActionSheetDialog dialog = new ActionSheetDialog(baseActivity, ss, null);
        dialog.isTitleShow(false).titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    ClipboardManager cmb = (ClipboardManager) baseActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    if (cmb != null && !TextUtils.isEmpty(contentBean.getReplyContent() + "")) {
                        cmb.setText(contentBean.getReplyContent() + "");
                        MyToast.success("复制成功");
                    }
                } else {
                    romoveComment(commentPos, replyPos, posType, type);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Asks for confirmation and then deletes on the server. type "0" deletes the comment by its
     * uid; any other type deletes a reply, and posType selects the source of its replyUid: 2 is
     * the head reply, 3 the footer, and 4 the list entry at replyPos.
     */
    private void romoveComment(int commentPos, int replyPos, int posType, String type) {
        ComDialog dialog = new ComDialog(baseActivity, "", "", "确定", "0".equals(type) ? "您确定要删除该评价？" : "您确定要删除该回复？", new ComListener.LeftClickListener() {
            @Override
            public void onClick(int which) {
                // Only the callback value 2 triggers the deletion; every other value leaves the
                // data untouched.
                if (which == 2) {
                    String targetId = "";
                    if ("0".equals(type)) {
                        targetId = commentList.get(commentPos).getUid();
                    } else {
                        if (posType == 2) {
                            targetId = commentList.get(commentPos).getReplyInfo().get(0).getReplyUid();
                        } else if (posType == 3) {
                            targetId = commentList.get(commentPos).getFooterInfo().getReplyUid();
                        } else if (posType == 4) {
                            targetId = commentList.get(commentPos).getReplyInfoList().get(replyPos).getReplyUid();
                        }
                    }

                    // Unlike the other requests, this passes the activity's loading dialog to the
                    // scheduler transformer.
                    RxHttpUtils.createApi(ApiService.class).delcomment(targetId, type).compose(Transformer.switchSchedulers(baseActivity.loadingDialog)).subscribe(new CommonObserver<Object>() {
                        @Override
                        protected void onSuccess(Object o) {
                            MyToast.success("删除成功");
                            if ("0".equals(type)) {
                                // Removing a comment lowers the visible total, the bean's count
                                // and the row's count by one, and switches to the empty state once
                                // the list is empty.
                                commentList.remove(commentList.get(commentPos));
                                comment_total_count.setText(Integer.parseInt(comment_total_count.getText().toString()) - 1 + "");
                                babyVideoBean.setCommentCount(babyVideoBean.getCommentCount()-1);
                                helper .setText(R.id.comment_count, CountUtil.formatCollect(babyVideoBean.getCommentCount()+""));
                                if (commentList.size() == 0) {
                                    showEmpty();
                                }
                                commentAdapter.notifyDataSetChanged();
                            } else {
                                // Deleting the head reply or a list reply reloads the whole
                                // comment from the server. Deleting the footer only clears it
                                // locally.
                                if (posType == 2) {
                                    commentList.get(commentPos).getReplyInfo().clear();
                                    getvideocommentinfobyuid(commentPos);
                                } else if (posType == 3) {
                                    commentList.get(commentPos).setFooterInfo(null);
                                    commentAdapter.notifyDataSetChanged();
                                }else if (posType == 4) {
                                    getvideocommentinfobyuid(commentPos);
                                }
                            }
                        }
                    });
                }

            }
        });
        dialog.show();
    }

    /**
     * Toggles the like state of one comment. Result codes 0 and 1 both store the server's follow
     * flag and count; code 1 also shows the server's message as an error toast.
     */
    public void doCollect(int position) {
        CollectUtils.collect((BaseActivity) mContext, FollowTypeEnum.VIDEO_COMMENT, commentList.get(position).getUid(), commentList.get(position).getIsAttention() + "", new CollectListener() {
            @Override
            public void collect(CollectResultBean bean, int code) {
                if (code == 0 || code == 1) {
                    commentList.get(position).setIsAttention(Integer.parseInt(bean.getIsfollow()));
                    commentList.get(position).setParaseCount(bean.getCount());
                    commentAdapter.notifyDataSetChanged();
                    if (code == 1) {
                        MyToast.error(bean.getMsg() + "");
                    }
                }

            }
        });
    }

    /**
     * Reloads from page 1 and replaces the whole list. An empty or missing page sets the total to
     * "0" and shows the empty state, and an error shows the error state with the retry button.
     */
    public void getRefreshCommentData() {
        pageNum=1;
        RxHttpUtils.createApi(ApiService.class).getvideocommentlist(pageNum, babyVideoBean.getUid()).map(new JsonResultFilter<VideoCommentBean>()).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<VideoCommentBean>() {
            @Override
            protected void onSuccess(VideoCommentBean bean) {
                // The list is cleared before the new items are added, so a refresh never keeps
                // stale or duplicated entries.
                commentList.clear();
                if(bean!=null&&bean.getPage()!=null&&bean.getPage().getContent()!=null&&bean.getPage().getContent().size()>0){
                    commentList.addAll(bean.getPage().getContent());
                    loading.showContent();
                    comment_total_count.setText(bean.getPage().getTotalElements()+"");
                }else {
                    comment_total_count.setText("0");
                    showEmpty();
                }
                // The counter is raised after a successful first page, so the next getLoadMore
                // request asks for page 2.
                pageNum++;
                refreshLayout.finishRefresh();
                commentAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                servseError();
                refreshLayout.finishRefresh();
            }
        });
    }


    /**
     * Fetches a fresh copy of one comment and puts it in place at commentPos. Its reply paging is
     * reset to page 1 with more true, so its replies collapse and load again from the start.
     */
    public void getvideocommentinfobyuid(int commentPos) {
        RxHttpUtils.createApi(ApiService.class).getvideocommentinfobyuid(commentList.get(commentPos).getUid()).map(new JsonResultFilter<VideoCommentBean.PageBean.ContentBean>()).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<VideoCommentBean.PageBean.ContentBean>() {
            @Override
            protected void onSuccess(VideoCommentBean.PageBean.ContentBean bean) {
                bean.setMore(true);
                bean.setPageNum(1);
                commentList.set(commentPos, bean);
                commentAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Requests the comment's next page of three replies. A full page of three keeps more true; a
     * short or empty page sets it false. Example: with 7 replies, pages of 3, 3 and 1 are
     * returned, and the third sets more false.
     */
    public void getMoreReplyData(int pos) {//3条

        // The footer's replyUid is sent with the request when a footer exists; otherwise an empty
        // string is sent.
        String replyUid = "";
        if (commentList.get(pos).getFooterInfo() != null) {
            replyUid = commentList.get(pos).getFooterInfo().getReplyUid();
        }
        RxHttpUtils.createApi(ApiService.class).getvideocommentreplylist(commentList.get(pos).getPageNum(), 3, commentList.get(pos).getUid(), replyUid).map(new JsonResultFilter<VideoReplyBean>()).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<VideoReplyBean>() {
            @Override
            protected void onSuccess(VideoReplyBean bean) {
                if(bean!=null&&bean.getPage()!=null&&bean.getPage().getContent()!=null&&bean.getPage().getContent().size()>0){
                    if (commentList.get(pos).getReplyInfoList() == null) {
                        commentList .get(pos).setReplyInfoList(new ArrayList<>());
                    }
                    commentList.get(pos).getReplyInfoList().addAll(bean.getPage().getContent());
                    commentList.get(pos).setPageNum(commentList.get(pos).getPageNum() + 1);
                    if (bean.getPage().getContent().size() == 3) {
                        commentList.get(pos).setMore(true);
                    } else {
                        commentList .get(pos).setMore(false);
                    }
                }else {
                    commentList .get(pos).setMore(false);
                }
                commentAdapter.notifyDataSetChanged();
            }

        });
    }
    /**
     * Requests the current pageNum and appends any items it returns. An empty page changes nothing
     * but still ends the load-more animation.
     */
    public void getLoadMore() {
        RxHttpUtils.createApi(ApiService.class).getvideocommentlist(pageNum, babyVideoBean.getUid()).map(new JsonResultFilter<VideoCommentBean>()).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<VideoCommentBean>() {
            @Override
            protected void onSuccess(VideoCommentBean bean) {
                if(bean!=null&&bean.getPage()!=null&& bean.getPage().getContent()!=null&&bean.getPage().getContent().size()>0){
                    commentList.addAll(bean.getPage().getContent());
                }
                refreshLayout.finishLoadMore();
                commentAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                refreshLayout.finishLoadMore();
            }
        });

    }


    /**
     * Deletes backwards from the end of the text. If the text ends with "]" and contains "[",
     * everything from the last "[" onward goes in one step: "hi[xy]" has its last "[" at index 2,
     * so delete(2, 6) leaves "hi". Otherwise a DEL key press is simulated, which removes one
     * character at the cursor.
     */
    public void emojiDelete() {
        String text = mEditText.getText().toString();
        if (text.isEmpty()) {
            return;
        }

        if ("]".equals(text.substring(text.length() - 1, text.length()))) {
            int index = text.lastIndexOf("[");
            if (index == -1) {
                int action = KeyEvent.ACTION_DOWN;
                int code = KeyEvent.KEYCODE_DEL;
                KeyEvent event = new KeyEvent(action, code);
                mEditText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                return;
            }
            mEditText.getText().delete(index, text.length());
            return;
        }
        int action = KeyEvent.ACTION_DOWN;
        int code = KeyEvent.KEYCODE_DEL;
        KeyEvent event = new KeyEvent(action, code);
        mEditText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
    }


    /**
     * Inserts the emoji's text at the cursor. getSelectionStart returns a negative value when
     * there is no cursor, and then the text is appended at the end.
     */
    public void emojiClick(Emoji emoji) {
        if (emoji != null) {
            int index = mEditText.getSelectionStart();
            Editable editable = mEditText.getEditableText();

            if (index < 0) {
                editable.append(emoji.getContent());
            } else {
                editable.insert(index, emoji.getContent());
            }
        }
    }



    /**
     * Shows the network-error image and the network-error string and stops the refresh animation.
     */
    private void netWordError() {
        refreshLayout.finishRefresh();
        loading.setErrorImage(R.drawable.no_network_bg);
        loading.setErrorText(baseActivity.getResources().getString(R.string.com_net_word_error));
        loading.showError();
    }

    /**
     * Stops both the refresh and the load-more animations, then shows the error image with empty
     * text.
     */
    private void servseError() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loading.setErrorImage(R.drawable.no_network_bg);
        loading.setErrorText("");
        loading.showError();
    }


    /**
     * Shown after an empty first page or after the last comment has been deleted.
     */
    private void showEmpty() {
        loading.showEmpty();
    }

}
