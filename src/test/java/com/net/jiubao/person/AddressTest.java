package com.net.jiubao.person;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiHelper;
import com.net.jiubao.person.bean.AddressBean;
import com.net.jiubao.person.ui.acitivity.AddressManageActivity;
import com.net.jiubao.person.ui.acitivity.SelectAddressActivity;
import com.net.jiubao.person.ui.acitivity.UpdateAddressActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends PersonTestBase {

    static List<AddressBean> saved() {
        return ApiHelper.getApi().getAddressInfo().blockingFirst().getResultData().getData();
    }

    static AddressManageActivity openManage() {
        return open(new Intent(RuntimeEnvironment.getApplication(), AddressManageActivity.class));
    }

    /** Fills the add/edit screen; area picked from the picker when pickArea. */
    static void fill(UpdateAddressActivity u, String name, String phone, String detail, boolean pickArea) {
        ((EditText) u.findViewById(R.id.name)).setText(name);
        ((EditText) u.findViewById(R.id.phone)).setText(phone);
        ((EditText) u.findViewById(R.id.area_details)).setText(detail);
        if (pickArea) {
            click(u.findViewById(R.id.area_layout));
            click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        }
    }

    @Test
    public void addTwoAddressesThenListShowsBoth() {
        loginAs("13500000201");
        AddressManageActivity m = openManage();
        RecyclerView list = m.findViewById(R.id.recycler);
        for (int k = 1; k <= 2; k++) {
            click(m.findViewById(R.id.add));
            UpdateAddressActivity u = open(expect(UpdateAddressActivity.class));
            fill(u, "收货人" + k, "1350000020" + k, "文三路" + k + "号", true);
            if (k == 2) click(u.findViewById(R.id.set_default_address_layout));
            click(u.findViewById(R.id.save));
            assertTrue(waitFor(u::isFinishing, 5000));
            int count = k;
            assertTrue(waitFor(() -> list.getAdapter().getItemCount() == count, 5000));
        }
        List<AddressBean> all = saved();
        assertEquals("收货人2", all.get(1).getConsignee());
        assertEquals(1, all.get(1).getIfCheck());
        assertEquals(0, all.get(0).getIfCheck());
        assertFalse(all.get(0).getProvince().isEmpty());
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.set_default_address)).isChecked());
        assertEquals("135****0202", ((TextView) row(list, 1).findViewById(R.id.phone)).getText().toString());
    }

    @Test
    public void wrongPhoneLengthIsRefused() {
        loginAs("13500000202");
        UpdateAddressActivity u = open(new Intent(RuntimeEnvironment.getApplication(), UpdateAddressActivity.class));
        fill(u, "张三", "1350000", "文三路1号", true);
        click(u.findViewById(R.id.save));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(saved() == null || saved().isEmpty());
    }

    @Test
    public void editWithoutNewAreaKeepsRegionAndDefaultAndDeleteWork() {
        loginAs("13500000203");
        ApiHelper.getApi().addAddressInfo("文一西路1号", "王五", "13500000203", "浙江省", "杭州市", "余杭区", 1, "0").blockingFirst();
        ApiHelper.getApi().addAddressInfo("南京路2号", "赵六", "13500000204", "上海市", "上海市", "黄浦区", 0, "0").blockingFirst();
        AddressManageActivity m = openManage();
        RecyclerView list = m.findViewById(R.id.recycler);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2, 5000));

        click(row(list, 1).findViewById(R.id.edit));
        UpdateAddressActivity u = open(expect(UpdateAddressActivity.class));
        assertEquals("赵六", ((EditText) u.findViewById(R.id.name)).getText().toString());
        ((EditText) u.findViewById(R.id.area_details)).setText("南京路8号");
        click(u.findViewById(R.id.save));
        assertTrue(waitFor(u::isFinishing, 5000));
        AddressBean edited = saved().get(1);
        assertEquals("南京路8号", edited.getAddress());
        assertEquals("上海市", edited.getProvince());
        assertEquals("黄浦区", edited.getCounty());

        click(row(list, 1).findViewById(R.id.set_default_address_layout));
        assertTrue(waitFor(() -> saved().get(1).getIfCheck() == 1, 5000));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, saved().get(0).getIfCheck());

        click(row(list, 0).findViewById(R.id.delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.delete));
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1, 5000));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("赵六", saved().get(0).getConsignee());
    }

    @Test
    public void pickAnAddressForAnOrderTicksThePassedOne() {
        loginAs("13500000204");
        ApiHelper.getApi().addAddressInfo("文一西路1号", "王五", "13500000204", "浙江省", "杭州市", "余杭区", 1, "0").blockingFirst();
        ApiHelper.getApi().addAddressInfo("南京路2号", "赵六", "13500000205", "上海市", "上海市", "黄浦区", 0, "0").blockingFirst();
        AddressBean chosen = saved().get(1);
        SelectAddressActivity s = open(new Intent(RuntimeEnvironment.getApplication(), SelectAddressActivity.class)
                .putExtra("address", chosen));
        RecyclerView list = s.findViewById(R.id.recycler);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2, 5000));
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.select_address)).isChecked());
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.select_address)).isChecked());
        assertTrue(((TextView) row(list, 0).findViewById(R.id.address)).getText().toString().startsWith("[默认地址]"));

        click(row(list, 0).findViewById(R.id.item));
        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertEquals("王五", ((AddressBean) shadowOf(s).getResultIntent().getSerializableExtra("address")).getConsignee());
    }
}
