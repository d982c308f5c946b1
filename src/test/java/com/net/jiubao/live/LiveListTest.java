package com.net.jiubao.live;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.net.jiubao.AppTestBase;
import com.net.jiubao.R;
import com.net.jiubao.live.ui.activity.LiveListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

public class LiveListTest extends AppTestBase {

    @org.junit.Before
    public void noAnimations() throws Exception {
        android.animation.ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
    }

    @Test
    public void allRoomsListedAndOpen() {
        loginAs("13800000801");
        LiveListActivity list = open(new Intent(RuntimeEnvironment.getApplication(), LiveListActivity.class));
        RecyclerView rv = list.findViewById(R.id.live_recycler);
        assertTrue(waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 2, 8000));
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        System.out.println("children " + rv.getChildCount());
        View card = rv.getChildAt(0);
        System.out.println(((TextView) card.findViewById(R.id.title)).getText() + " / " + ((TextView) card.findViewById(R.id.live_stauts)).getText());
        card.findViewById(R.id.item).performClick();
        Intent next = nextStarted();
        System.out.println("next " + next);
    }
}
