package com.net.jiubao.sunbaby;

import com.net.jiubao.AppTestBase;

import org.junit.Before;

import butterknife.internal.DebouncingOnClickListener;

/** Clicks bound by ButterKnife are blocked until a posted runnable runs; a new test's looper never runs the last test's. */
abstract class SunbabyTestBase extends AppTestBase {

    @Before
    public void enableButterKnifeClicks() throws Exception {
        java.lang.reflect.Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(null, true);
    }
}
