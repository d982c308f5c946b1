/*
 * Covers address management end to end: picking an area on the wheels, adding addresses with phone
 * validation and a default flag, editing only the street, setting a default, deleting, and
 * choosing an address for an order. Data is seeded either through the UI or through the base
 * class's address helper. Screen rows are then compared with saved(), which reads the server's
 * list. The assertions rely on that list keeping insertion order, so the second address added sits
 * at index 1.
 */
package com.net.jiubao.person;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;
import com.net.jiubao.R;
import com.net.jiubao.person.bean.AddressBean;
import com.net.jiubao.person.ui.acitivity.*;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends PersonTestBase {

    static List<AddressBean> saved() {
        return data(api().getAddressInfo());
    }

    /**
     * The view with id box inside the row at that position must be a CheckBox.
     */
    static boolean ticked(RecyclerView list, int position, int box) {
        return ((CheckBox) row(list, position).findViewById(box)).isChecked();
    }

    /**
     * Types name and phone plus a fixed street, then opens the area dialog and confirms it
     * untouched, so the saved area is whatever the picker starts on.
     */
    static void fill(UpdateAddressActivity u, String name, String phone) {
        ((EditText) u.findViewById(R.id.name)).setText(name);
        ((EditText) u.findViewById(R.id.phone)).setText(phone);
        ((EditText) u.findViewById(R.id.area_details)).setText("文三路1号");
        click(u.findViewById(R.id.area_layout));
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    /**
     * NumberPicker.setValue does not notify its listener, so the change callback is invoked by
     * hand with the old and new indexes. This lets the app react as if the user had scrolled the
     * wheel.
     */
    static void spin(ViewGroup wheels, int k, String label) {
        NumberPicker w = (NumberPicker) wheels.getChildAt(k);
        int old = w.getValue(), i = Arrays.asList(w.getDisplayedValues()).indexOf(label);
        w.setValue(i);
        shadowOf(w).getOnValueChangeListener().onValueChange(w, old, i);
    }

    @Test
    public void pickerOffersAProvinceOutsideTheFirstFive() {
        loginAs("13510100001");
        UpdateAddressActivity u = screen(UpdateAddressActivity.class);
        click(u.findViewById(R.id.area_layout));
        View ok = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Relies on the dialog layout: the confirm button's grandparent holds the wheel container
        // as its second child.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) ok.getParent().getParent()).getChildAt(1);
        // Wheels are spun top-down, so each lower wheel is set after the one above it has been
        // applied.
        spin(wheels, 0, "黑龙江省");
        spin(wheels, 1, "哈尔滨市");
        spin(wheels, 2, "南岗区");
        click(ok);
        // The area field joins the three chosen labels with single spaces.
        assertEquals("黑龙江省 哈尔滨市 南岗区", text(u, R.id.area));
    }

    @Test
    public void addTwoAddressesThenListShowsBoth() {
        loginAs("13500000201");
        AddressManageActivity m = screen(AddressManageActivity.class);
        RecyclerView list = m.findViewById(R.id.recycler);
        for (int k = 1; k <= 2; k++) {
            click(m.findViewById(R.id.add));
            UpdateAddressActivity u = open(expect(UpdateAddressActivity.class));
            // The seven-digit phone is rejected with a toast. The phone is then replaced with an
            // eleven-digit number ending in k before saving again.
            fill(u, "收货人" + k, "1350000");
            click(u.findViewById(R.id.save));
            assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
            ((EditText) u.findViewById(R.id.phone)).setText("1350000020" + k);
            // Only the second address is marked as default, which the ifCheck asserts below depend
            // on.
            if (k == 2) click(u.findViewById(R.id.set_default_address_layout));
            click(u.findViewById(R.id.save));
            await(u::isFinishing);
            // The loop variable is copied because the lambda needs an effectively final value.
            int n = k;
            await(() -> count(list) == n);
        }
        List<AddressBean> all = saved();
        assertEquals("收货人2", all.get(1).getConsignee());
        assertEquals(1, all.get(1).getIfCheck());
        assertEquals(0, all.get(0).getIfCheck());
        assertTrue(ticked(list, 1, R.id.set_default_address));
        // The list masks the middle four digits: 13500000202 is shown as 135****0202.
        assertEquals("135****0202", text(row(list, 1), R.id.phone));
    }

    @Test
    public void editWithoutNewAreaKeepsRegionThenSetDefaultAndDelete() {
        loginAs("13500000203");
        // The first seeded address is the default (last argument 1) and the second is not.
        address("王五", "13500000203", "浙江省", "余杭区", 1);
        address("赵六", "13500000204", "上海市", "黄浦区", 0);
        AddressManageActivity m = screen(AddressManageActivity.class);
        RecyclerView list = m.findViewById(R.id.recycler);
        await(() -> count(list) == 2);

        click(row(list, 1).findViewById(R.id.edit));
        UpdateAddressActivity u = open(expect(UpdateAddressActivity.class));
        ((EditText) u.findViewById(R.id.area_details)).setText("南京路8号");
        click(u.findViewById(R.id.save));
        await(u::isFinishing);
        AddressBean edited = saved().get(1);
        assertEquals("南京路8号", edited.getAddress());
        assertEquals("上海市", edited.getProvince());
        assertEquals("黄浦区", edited.getCounty());

        click(row(list, 1).findViewById(R.id.set_default_address_layout));
        await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, saved().get(1).getIfCheck());
        assertEquals(0, saved().get(0).getIfCheck());

        // Deleting asks for confirmation, and the dialog's own delete button performs it.
        click(row(list, 0).findViewById(R.id.delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.delete));
        await(() -> count(list) == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("赵六", saved().get(0).getConsignee());
    }

    @Test
    public void pickAnAddressForAnOrderTicksThePassedOne() {
        loginAs("13500000204");
        address("王五", "13500000204", "浙江省", "余杭区", 1);
        address("赵六", "13500000205", "上海市", "黄浦区", 0);
        // The second saved address is passed as the current choice, so its box, not the default's,
        // starts ticked.
        SelectAddressActivity s = screen(SelectAddressActivity.class, "address", saved().get(1));
        RecyclerView list = s.findViewById(R.id.recycler);
        await(() -> count(list) == 2);
        assertTrue(ticked(list, 1, R.id.select_address));
        assertFalse(ticked(list, 0, R.id.select_address));
        // The default address row is prefixed with a marker in its address text.
        assertTrue(text(row(list, 0), R.id.address).startsWith("[默认地址]"));

        click(row(list, 0).findViewById(R.id.item));
        // Tapping a row returns RESULT_OK with the chosen AddressBean under "address".
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertEquals("王五", ((AddressBean) shadowOf(s).getResultIntent().getSerializableExtra("address")).getConsignee());
    }
}
