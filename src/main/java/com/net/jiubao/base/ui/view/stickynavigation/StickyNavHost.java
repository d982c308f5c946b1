/*
 * Horizontal tab bar that builds one equal-width TextView per NavBean and colors the selected tab
 * red. It draws top and bottom divider lines plus a red indicator under the selected tab. tabs and
 * types are parallel lists, where index i holds the view and type of the same entry, and
 * selectedIndex points into both. Clicks only report a tab's type to the listener; the selection
 * changes only through setSelectedType, for example from StickNavHostSubject.
 */
package com.net.jiubao.base.ui.view.stickynavigation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.net.jiubao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 吸顶tab栏：列表头部和页面顶部各放一个，由StickNavHostSubject同步选中状态
 */
public class StickyNavHost extends LinearLayout {

    public interface TabItemClickListener {
        void onTabItemSelected(int type);
    }

    private final List<TextView> tabs = new ArrayList<>();
    private final List<Integer> types = new ArrayList<>();
    private final Paint linePaint = new Paint();
    private final Paint indicatorPaint = new Paint();
    private TabItemClickListener listener;
    private boolean showTopLine = true;
    private int selectedIndex = -1;

    public StickyNavHost(Context context) {
        this(context, null);
    }

    public StickyNavHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        linePaint.setColor(getResources().getColor(R.color.person_center_line));
        indicatorPaint.setColor(getResources().getColor(R.color.red_color));
    }

    public void setTabItemClickListener(TabItemClickListener listener) {
        this.listener = listener;
    }

    public void setShowTopLine(boolean show) {
        showTopLine = show;
        invalidate();
    }

    /**
     * 按顺序生成tab，默认选中第一个
     */
    public void initTabData(NavBean[] navs) {
        // Clears the old tabs first, so a repeat call replaces the tabs rather than appending. A
        // null array leaves the bar empty.
        removeAllViews();
        tabs.clear();
        types.clear();
        if (navs == null) {
            return;
        }
        for (final NavBean nav : navs) {
            // Null entries are skipped, so tab indices can differ from array indices.
            if (nav == null) {
                continue;
            }
            TextView tab = new TextView(getContext());
            tab.setText(nav.title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Reports the type captured for this tab and does not change the selection itself.
            tab.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTabItemSelected(nav.type);
                }
            });
            // Zero width with weight 1 splits the bar evenly between the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
            types.add(nav.type);
        }
        if (!types.isEmpty()) {
            // The first non-null entry's type becomes selected, whatever the NavBean.selected
            // flags say.
            setSelectedType(types.get(0));
        }
    }

    /**
     * 选中某类型的tab（只改变显示）
     */
    public void setSelectedType(int type) {
        // indexOf finds the first tab with this type. An unknown type gives -1, so every tab shows
        // as unselected and no indicator is drawn.
        selectedIndex = types.indexOf(type);
        for (int i = 0; i < tabs.size(); i++) {
            boolean selected = i == selectedIndex;
            tabs.get(i).setSelected(selected);
            tabs.get(i).setTextColor(getResources().getColor(selected ? R.color.red_color : R.color.com_txt_color));
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The lines and indicator are drawn after the children, so they sit on top of the tab
        // views.
        super.dispatchDraw(canvas);
        if (showTopLine) {
            canvas.drawRect(0, 0, getWidth(), 1, linePaint);
        }
        canvas.drawRect(0, getHeight() - 1, getWidth(), getHeight(), linePaint);
        if (selectedIndex >= 0 && selectedIndex < tabs.size()) {
            TextView tab = tabs.get(selectedIndex);
            // The indicator is a third of the tab width, centered. A 300 px tab at left 600 gives
            // width 100 and left 700.
            int width = tab.getWidth() / 3;
            int left = tab.getLeft() + (tab.getWidth() - width) / 2;
            // 2 dp converted to pixels sets the indicator height, measured up from the bottom
            // edge.
            float h = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
            canvas.drawRect(left, getHeight() - h, left + width, getHeight(), indicatorPaint);
        }
    }
}
