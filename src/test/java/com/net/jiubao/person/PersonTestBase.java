/*
 * Shared helpers for the person tests. They open screens by class, wait on conditions for up to
 * 8000 ms, click and then flush the main looper, read text from views, and consume started intents
 * in order. They also call the API synchronously and seed addresses and orders on the stub server.
 */
package com.net.jiubao.person;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.TextView;
import com.net.jiubao.AppTestBase;
import com.net.jiubao.base.apiservice.*;
import com.net.jiubao.login.bean.UserInfoBean;
import java.io.Serializable;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

abstract class PersonTestBase extends AppTestBase {

    static ApiService api() {
        return ApiHelper.getApi();
    }

    static <T extends Activity> T screen(Class<T> type) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static <T extends Activity> T screen(Class<T> type, String key, Serializable value) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value));
    }

    /**
     * Fails the test if the condition is still false after 8000 ms.
     */
    static void await(BooleanSupplier condition) {
        assertTrue(waitFor(condition, 8000));
    }

    /**
     * Idling the main looper runs handlers posted by the click before the caller asserts anything.
     */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Waits for the next started intent of any type; the one-element array lets the lambda hand
     * the intent out.
     */
    static Intent next() {
        Intent[] n = new Intent[1];
        await(() -> (n[0] = nextStarted()) != null);
        return n[0];
    }

    /**
     * Consumes started intents until one targets the given class, skipping intents without a
     * component. It does not wait, and it fails if none is queued, so skipped intents are lost to
     * later calls.
     */
    static Intent expect(Class<?> type) {
        Intent i;
        do {
            i = nextStarted();
        } while (i != null && (i.getComponent() == null || !type.getName().equals(i.getComponent().getClassName())));
        assertNotNull("started " + type.getSimpleName(), i);
        return i;
    }

    /**
     * Blocks on the first emission and unwraps the payload; a failing or empty call fails the test
     * inside blockingFirst.
     */
    static <T> T data(io.reactivex.Observable<com.net.jiubao.base.library.rxhttp.bean.BaseData<T>> call) {
        return call.blockingFirst().getResultData().getData();
    }

    static UserInfoBean serverUser() {
        return data(api().percenter()).getInfo();
    }

    /**
     * Adds an address with a fixed street and city, then returns the uId of the last entry in the
     * list, which assumes the server appends new addresses.
     */
    static String address(String consignee, String phone, String province, String county, int isDefault) {
        data(api().addAddressInfo("文一西路1号", consignee, phone, province, "杭州市", county, isDefault, "0"));
        List<com.net.jiubao.person.bean.AddressBean> all = data(api().getAddressInfo());
        return all.get(all.size() - 1).getuId();
    }

    /**
     * Places an order for one ware with fixed values for the remaining fields and returns its uid.
     */
    static String order(String addressId, String shop, String ware, String coupon) {
        return data(api().saveShopOrder(addressId, "1", "0", "", shop, ware, coupon)).getOrderUid();
    }

    static void grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Measures and lays out the list at 1080 by 6000 so that holders exist for rows within that
     * height, and fails if the position still has none.
     */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    /**
     * Searches depth-first and returns the first TextView whose text equals the string, or null if
     * none matches.
     */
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
