/*
 * Shows a bottom sheet for picking a start date, an end date and an optional status filter. Three
 * wheels for year, month and day feed whichever date field is active. Every wheel change rebuilds
 * that field's text through chageSelectTime, and a year or month change first rebuilds the day
 * list for that month. Tapping a date field switches the active one and the status chip toggles a
 * flag. The confirm button checks the dates and then hands start, end and status to the Menu
 * callback before dismissing. onCreateView must run before any listener fires, because it binds
 * the views and makes the start field active.
 */
package com.net.jiubao.owner.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.contrarywind.view.WheelView;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.listener.BaseListener;
import com.net.jiubao.base.utils.ResUtils;
import com.ruffian.library.widget.RTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LuckyBagTimeDialog extends BottomBaseDialog<LuckyBagTimeDialog> {
    @BindView(R.id.year)
    WheelView year;
    @BindView(R.id.month)
    WheelView month;
    @BindView(R.id.day)
    WheelView day;

    @BindView(R.id.start_time)
    RTextView startTime;
    @BindView(R.id.end_time)
    RTextView endTime;
    @BindView(R.id.status)
    RTextView status;


    /**
     * Stays 0 until onCreateView runs, and at 0 chageSelectTime writes to neither field.
     */
    private int selectTime = 0;//1：开始时间  2：结束时间
    /**
     * Holds either "" for no status filter or "2" once the status chip is toggled on, and is
     * passed unchanged as the callback's third argument.
     */
    private String selectGoBack = "";
    BaseListener.Menu menu;
    /**
     * These lists back the wheels by index, so each wheel's current item must index into its list.
     * yearList holds "2017" to "2030" and monthList holds "01" to "12".
     */
    List<String> yearList;
    List<String> monthList;
    List<String> dayList;

    private SimpleDateFormat format;
    public LuckyBagTimeDialog(Context context, BaseListener.Menu menu) {
        super(context);
        this.menu = menu;
        yearList = new ArrayList<>();
        monthList = new ArrayList<>();
        dayList = new ArrayList<>();
        format = new SimpleDateFormat("yyyy-MM-dd");
        initData();
    }
    public void initData(){
        for (int i = 2017; i < 2031; i++) {
            yearList.add(i + "");
        }
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                monthList.add("0" + i);
            } else {
                monthList.add(i + "");
            }
        }
        // Starts with "01" to "30" for every month, and getDayList replaces it with the real month
        // length only after the year or month wheel fires.
        for (int i = 1; i < 31; i++) {
            if (i < 10) {
                dayList.add("0" + i);
            } else {
                dayList.add(i + "");
            }
        }
    }
    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_lucky_bag_time, null);
        ButterKnife.bind(this, inflate);
        setWheelViewStyle(year);
        setWheelViewStyle(month);
        setWheelViewStyle(day);
        // Index 3 in yearList is 2020.
        year.setCurrentItem(3);
        year.setAdapter(new ArrayWheelAdapter<>(yearList));
        month.setAdapter(new ArrayWheelAdapter<>(monthList));
        day.setAdapter(new ArrayWheelAdapter<>(dayList));
        year.setOnItemSelectedListener(index -> {
            getDayList();
            chageSelectTime();
        });
        month.setOnItemSelectedListener(index -> {
            // Remembers whether the day wheel sat on the month's last day, so that after the
            // rebuild it stays on the last day. For example, 31 in January becomes 28 on moving to
            // February 2021.
            boolean isEnd = false;
            if (dayList.size() - 1 == day.getCurrentItem()) {
                isEnd = true;
            }
            getDayList();
            if (isEnd) {
                day.setCurrentItem(dayList.size() - 1);
            }
            chageSelectTime();
        });
        day.setOnItemSelectedListener(index -> {
            chageSelectTime();
        });
        selectTime = 1;
        setSelectStyle(startTime);
        startTime.setHintTextColor(ResUtils.getColor(R.color.red_color));
        return inflate;
    }


    @Override
    public void setUiBeforShow() {

    }

    /**
     * Joins the three selections as yyyy-MM-dd, the same pattern as format, so confirm can parse
     * the result back. For example, indices 3, 1 and 14 give 2020-02-15.
     */
    public void chageSelectTime() {
        String time = yearList.get(year.getCurrentItem()) + "-" +
                monthList.get(month.getCurrentItem()) + "-" +
                dayList.get(day.getCurrentItem());
        if (selectTime == 1) {
            startTime.setText(time);
        } else if (selectTime == 2) {
            endTime.setText(time);
        }

    }

    /**
     * 获取指定月份的天数
     */
    public void getDayList() {
        // The day is set to 1, then year and month are replaced on the current date, so the month
        // cannot roll over. Months are parsed as 1–12 and
        // shifted by one because Calendar months start at 0. getActualMaximum then gives 28–31,
        // e.g. 2020-02 gives 29.
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.DAY_OF_MONTH, 1);
        instance.set(Calendar.YEAR, Integer.parseInt(yearList.get(year.getCurrentItem())));
        instance.set(Calendar.MONTH, Integer.parseInt(monthList.get(month.getCurrentItem())) - 1);
        int actualMaximum = instance.getActualMaximum(Calendar.DATE);
        dayList.clear();
        for (int i = 1; i < actualMaximum + 1; i++) {
            if (i < 10) {
                dayList.add("0" + i);
            } else {
                dayList.add(i + "");
            }
        }
        day.setAdapter(new ArrayWheelAdapter<>(dayList));
    }

    public void setWheelViewStyle(WheelView wheelView) {
        // A non-cyclic wheel stops at the ends of its list instead of wrapping from the last entry
        // to the first.
        wheelView.setCyclic(false);
        wheelView.setItemsVisibleCount(3);
        wheelView.setDividerColor(ResUtils.getColor(R.color.white));

    }

    @OnClick({R.id.tv_left, R.id.tv_right,R.id.start_time, R.id.end_time, R.id.status})
    void click(View view) {
        // All five bound views share this handler, and the view id chooses the action.
        switch (view.getId()) {
            case R.id.start_time:
                selectTime = 1;
                setSelectStyle(startTime);
                break;
            case R.id.end_time:
                selectTime = 2;
                setSelectStyle(endTime);
                break;
            case R.id.status:
                if(ObjectUtils.isEmpty(selectGoBack)){
                    selectGoBack = "2";
                    status.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.theme_color));
                    status.setTextColor(ResUtils.getColor(R.color.white));
                }else{
                    selectGoBack ="";
                    status.getHelper().setBackgroundColorNormal(ResUtils.getColor(R.color.person_center_line));
                    status.setTextColor(ResUtils.getColor(R.color.text_color_999999));
                }
                break;
            case R.id.tv_left:
                dismiss();
                break;
            // Setting either date forces both to be present and ordered. With no dates set, only
            // the status flag can pass the filter check below.
            case R.id.tv_right:
                String startTimeStr = "";
                String endTimeStr = "";
                if (ObjectUtils.isNotEmpty(startTime.getText().toString())
                        || ObjectUtils.isNotEmpty(endTime.getText().toString())) {
                    if (ObjectUtils.isEmpty(startTime.getText().toString())) {
                        MyToast.info("开始时间不能为空");
                        return;
                    }
                    if (ObjectUtils.isEmpty(endTime.getText().toString())) {
                        MyToast.info("结束时间不能为空");
                        return;
                    }
                    // Equal dates pass because only an end earlier than the start is rejected. For
                    // example, start 2020-03-05 with end 2020-03-01 shows the toast and keeps the
                    // dialog open.
                    long startms = TimeUtils.string2Millis(startTime.getText().toString(), format);
                    long endms = TimeUtils.string2Millis(endTime.getText().toString(), format);
                    if (endms < startms) {
                        MyToast.info("结束时间不能小于开始时间");
                        return;
                    }
                    startTimeStr = startTime.getText().toString();
                    endTimeStr = endTime.getText().toString();
                }
                // Arrives here with empty strings when no date was set, and the status flag alone
                // is then enough to continue.
                if (ObjectUtils.isEmpty(startTimeStr) && ObjectUtils.isEmpty(endTimeStr) && ObjectUtils.isEmpty(selectGoBack)){
                    MyToast.info("请选择筛选条件");
                    return ;
                }

                // When the callback runs, the dates are either both empty or both set and ordered.
                // The dialog closes only after the callback returns.
                menu.onMenuItemClick(startTimeStr, endTimeStr, selectGoBack);
                dismiss();
                break;
        }
    }


    /**
     * Resets both date fields to grey and then marks the chosen one red, so the red field matches
     * the value just stored in selectTime.
     */
    public void setSelectStyle(TextView item) {
        startTime.setTextColor(ResUtils.getColor(R.color.text_color_999999));
        startTime.setHintTextColor(ResUtils.getColor(R.color.text_color_999999));
        endTime.setTextColor(ResUtils.getColor(R.color.text_color_999999));
        endTime.setHintTextColor(ResUtils.getColor(R.color.text_color_999999));
        item.setTextColor(ResUtils.getColor(R.color.red_color));
        item.setHintTextColor(ResUtils.getColor(R.color.red_color));
    }
}
