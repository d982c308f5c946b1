/*
 * A DrawerLayout that takes over mostly sideways swipes. On each move it compares the distance
 * travelled from the touch-down point along both axes and intercepts once the gesture is close
 * enough to horizontal. Down and all other events go to the stock drawer logic. It also carries a
 * public tab index that callers can set.
 */
package com.net.jiubao.base.ui.view.drawerlayout;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.net.jiubao.base.enumstate.TabIndexEnum;

public class XDrawerLayout extends DrawerLayout {

    /**
     * Starts at the HOME value and changes only through setIndexEnum or direct writes to this
     * public field.
     */
    public int indexEnum = TabIndexEnum.HOME.value();

    /**
     * Touch-down position, set only on ACTION_DOWN, so every move distance is measured from where
     * the finger first landed rather than from the previous move.
     */
    float mLastMotionX;
    float    mLastMotionY;

    public XDrawerLayout(Context context) {
        super(context);
    }

    public XDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        try {
            float x = ev.getX();
            float y = ev.getY();

            boolean result = false;
            //返回当前触发的动作  MotionEvent.ACTION_DOWN按下事件 MotionEvent.ACTION_MOVE 移动事件，其余事件交给父类处理
            switch (ev.getAction()) {
                //按下事件
                case MotionEvent.ACTION_DOWN:
                    mLastMotionX = x;
                    mLastMotionY = y;
                    result = super.onInterceptTouchEvent(ev);
                    break;
                //移动事件：水平方向明显大于垂直方向时拦截
                case MotionEvent.ACTION_MOVE:
                    float dx = Math.abs(x - mLastMotionX);
                    float dy = Math.abs(y - mLastMotionY);
                    // Intercepts when the gesture lies within 30 degrees of horizontal. With dx 20
                    // and dy 10, the limit is 17.3 and 20 >= 17.3, so it intercepts. With dx 15
                    // and dy 10, 15 < 17.3, so it does not. The dx > 0 test keeps a move with no
                    // sideways travel from being taken.
                    if (dx > 0 && dx >= dy * Math.sqrt(3)) {
                        result = true;
                    } else {
                        result = false;
                    }
                    break;
                default:
                    result = super.onInterceptTouchEvent(ev);
                    break;
            }
            return result;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setIndexEnum(int indexEnum) {
        this.indexEnum = indexEnum;
    }

}
