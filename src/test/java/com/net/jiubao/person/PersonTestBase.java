package com.net.jiubao.person;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.net.jiubao.AppTestBase;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;

import java.lang.reflect.Field;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.login.bean.UserInfoBean;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the person-area tests. */
abstract class PersonTestBase extends AppTestBase {

    /** ButterKnife's click debounce is a static flag re-armed by a post; a test that stopped mid-click leaves it off. */
    @Before
    public void rearmClicks() throws Exception {
        Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    /** Taps a view and lets the main looper run (ButterKnife's debounce re-arms on a post). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next started intent naming the given screen (earlier other intents are skipped). */
    static Intent expect(Class<?> type) {
        Intent i;
        do {
            i = nextStarted();
        } while (i != null && (i.getComponent() == null || !type.getName().equals(i.getComponent().getClassName())));
        assertNotNull("started " + type.getSimpleName(), i);
        return i;
    }

    /** The user as the server now has it (through the app's own API). */
    static UserInfoBean serverUser() {
        return ApiHelper.getApi().percenter().blockingFirst().getResultData().getData().getInfo();
    }

    /** The user has granted these permissions earlier. */
    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    static void grantMedia() {
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The item view of an adapter position, after laying the list out on a tall screen. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    /** The first view under root whose text is the given one. */
    static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View f = findText(((ViewGroup) v).getChildAt(k), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
