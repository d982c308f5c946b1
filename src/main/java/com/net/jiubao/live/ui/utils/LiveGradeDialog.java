/*
 * Shows a bottom dialog with the viewer's live grade: the score line, the current and next grade
 * badges, a progress bar and two task lists. The constructor only stores the activity and the
 * grade bean. onCreateView inflates the layout and binds the annotated views through ButterKnife,
 * then runs initReycler and data(), both of which need those bound views. data() reads
 * gradeListBean with no null check, so the bean passed in must not be null. Tapping a per-day task
 * dismisses the dialog, and the explain button opens a web page before dismissing; both can post
 * EventBus events for the live screen to act on.
 */
package com.net.jiubao.live.ui.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.net.jiubao.R;
import com.net.jiubao.base.enumstate.UserGradeEnum;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.base.utils.ComWebUtils;
import com.net.jiubao.base.utils.CountUtil;
import com.net.jiubao.base.utils.MoneyUtils;
import com.net.jiubao.live.adapter.EveryDayTaskAdapter;
import com.net.jiubao.live.adapter.OtherTaskAdapter;
import com.net.jiubao.live.bean.LiveGradeListBean;
import com.net.jiubao.live.ui.activity.LiveActivity;
import com.net.jiubao.login.utils.UserUtils;
import com.ruffian.library.widget.RLinearLayout;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameterised with its own type, as the base dialog class expects.
 */
public class LiveGradeDialog extends BottomBaseDialog<LiveGradeDialog> {

    @BindView(R.id.grade_title)
    TextView grade_title;
    @BindView(R.id.currt_grade)
    RLinearLayout currt_grade;
    @BindView(R.id.currt_grade_icon)
    ImageView currt_grade_icon;
    @BindView(R.id.currt_grade_title)
    TextView currt_grade_title;
    @BindView(R.id.next_grade)
    RLinearLayout next_grade;
    @BindView(R.id.next_grade_icon)
    ImageView next_grade_icon;
    @BindView(R.id.next_grade_title)
    TextView next_grade_title;

    /**
     * Holds score progress: max is the next grade's score and progress is the current score, or
     * both are 100 once the top grade is reached.
     */
    @BindView(R.id.seekBar)
    IndicatorSeekBar seekBar;


    @BindView(R.id.day_recycler)
    RecyclerView day_recycler;

    @BindView(R.id.other_task_recycler)
    RecyclerView other_task_recycler;


    /**
     * Adapters are built on the two list fields below, so the per-day click handler can use the
     * adapter position directly as an index into perDayTaskList.
     */
    private EveryDayTaskAdapter dayAdapter;
    private OtherTaskAdapter toherTaskAdapter;

    /**
     * Local copies of the bean's task lists. They stay empty when the bean or its lists are null
     * or empty.
     */
    private List<LiveGradeListBean.PerDayTaskListBean> perDayTaskList;
    private List<LiveGradeListBean.ExtraTaskListBean> extraTaskList;

    /**
     * Used as the context for the layout managers, the grade badges and the web page navigation.
     */
    private LiveActivity activity;
    private LiveGradeListBean gradeListBean;

    public LiveGradeDialog(LiveActivity context, LiveGradeListBean gradeListBean) {
        super(context);
        this.activity = context;
        this.gradeListBean = gradeListBean;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_live_grade, null);
        ButterKnife.bind(this, inflate);
        // The dialog closes on back press and on a touch outside it, as well as through the close
        // button.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // initReycler must run before data() only in the sense that both need the views bound on
        // the line above.
        initReycler();
        data();
        return inflate;
    }

    public void data() {
        // A next score of "-1" means the user already has the highest grade
        if ("-1".equals(gradeListBean.getNextScore())) {
            // Top grade reached: only the current badge is shown, and the bar is forced full.
            String msg = "我的宝值" + MoneyUtils.money(gradeListBean.getJiubaoScore()) + "，在星河已经天下无敌了~";
            grade_title.setText(msg);
            GradeUtils.displayGrade(activity, currt_grade, currt_grade_icon, currt_grade_title, UserGradeEnum.getLiveStateEnumCode(gradeListBean.getVipLevel()));
            next_grade.setVisibility(View.GONE);
            // Max and progress are both 100, so the bar reads full whatever the actual score is.
            seekBar.setMax(100);
            seekBar.setProgress(100);
        } else {
            String my = MoneyUtils.money(gradeListBean.getJiubaoScore());
            String level = UserGradeEnum.getLiveStateEnumCode(gradeListBean.getNextLevel()).getMsg();
            // Gap to the next grade. For example, nextScore "500" and jiubaoScore "320" give
            // 180.0, which is formatted twice before display. Both strings must parse as numbers,
            // or parseDouble throws NumberFormatException.
            String reduceMoney = CountUtil.formatMoney2((Double.parseDouble(gradeListBean.getNextScore()) - Double.parseDouble(gradeListBean.getJiubaoScore())));
            String cha = MoneyUtils.money(reduceMoney);
            String msg = "我的宝值" + my + "，距离“" + level + "”还差" + cha;
            grade_title.setText(msg);
            // The bar works in raw score units. With max 500 and progress 320, it is about 64%
            // full.
            seekBar.setMax(Float.parseFloat(gradeListBean.getNextScore()));
            seekBar.setProgress(Float.parseFloat(gradeListBean.getJiubaoScore()));
            GradeUtils.displayGrade(activity, currt_grade, currt_grade_icon, currt_grade_title, UserGradeEnum.getLiveStateEnumCode(gradeListBean.getVipLevel()));
            GradeUtils.displayGrade(activity, next_grade, next_grade_icon, next_grade_title, UserGradeEnum.getLiveStateEnumCode(gradeListBean.getNextLevel()));
        }



    }

    /**
     * Fills the local task lists from the bean and attaches both adapters. Only the per-day list
     * reacts to item child clicks.
     */
    public void initReycler() {
        perDayTaskList = new ArrayList<>();
        extraTaskList = new ArrayList<>();
        if (gradeListBean != null) {
            if (gradeListBean.getPerDayTaskList() != null && gradeListBean.getPerDayTaskList().size() > 0) {
                perDayTaskList.addAll(gradeListBean.getPerDayTaskList());
            }
            if (gradeListBean.getExtraTaskList() != null && gradeListBean.getExtraTaskList().size() > 0) {
                extraTaskList.addAll(gradeListBean.getExtraTaskList());
            }
        }

        dayAdapter = new EveryDayTaskAdapter(perDayTaskList);
        // Vertical scrolling is disabled, so these lists never scroll by themselves and leave
        // scrolling to the views around them.
        LinearLayoutManager dayLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        day_recycler.setLayoutManager(dayLayoutManager);
        day_recycler.setAdapter(dayAdapter);
        dayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes perDayTaskList, which is the same list the adapter shows.
                LiveGradeListBean.PerDayTaskListBean bean = perDayTaskList.get(position);
                // Task "T004" opens the live share dialog
                if ("T004".equals(bean.getId())) {
                    dismiss();
                    EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.SHOW_LIVE_SHARE_DIALOG));
                } else {
                    // Any other task id just closes the dialog and posts no event.
                    dismiss();
                }
            }
        });

        // The extra-task adapter gets no click listener, so its rows only display.
        toherTaskAdapter = new OtherTaskAdapter(extraTaskList);
        LinearLayoutManager otherLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        other_task_recycler.setLayoutManager(otherLayoutManager);
        other_task_recycler.setAdapter(toherTaskAdapter);
    }

    /**
     * Left empty because all setup happens in onCreateView.
     */
    @Override
    public void setUiBeforShow() {

    }

    @OnClick(R.id.close)
    void colse(View view) {
        dismiss();
    }

    @OnClick(R.id.grade_explain)
    void gradeExplain(View view) {
        // Records an analytics event, then opens the member rank web page with the current user
        // token appended as a query parameter. It then posts FLOW_WINDOW and closes the dialog.
        BaiduMobEventUtils.eventA68(activity);
        ComWebUtils.goToComWeb(activity, "https://" + "www.livemall.example" + "/mod/static/memberRank.html?userToken=" + UserUtils.getUserToken());
        EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.FLOW_WINDOW));
        dismiss();
    }
}
