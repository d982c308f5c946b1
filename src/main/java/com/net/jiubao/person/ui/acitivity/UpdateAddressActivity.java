/*
 * Collects a consignee name, phone, region and detailed address for a new or edited delivery
 * address and sends it to the server. initViews reads the isEdit flag and the passed AddressBean,
 * prefills the form, loads the province/city/district tree from a bundled JSON asset into three
 * parallel lists, and builds a three-wheel picker over them. A picker selection writes the shared
 * province, city and county fields. save copies those fields into info once checkContent passes,
 * then calls the update endpoint in edit mode or the add endpoint otherwise. On success saveFinish
 * posts an ADDRESS_REFRESH event carrying info and closes the screen.
 */
package com.net.jiubao.person.ui.acitivity;

import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.tools.MyToast;
import com.net.jiubao.R;
import com.net.jiubao.base.apiservice.ApiService;
import com.net.jiubao.base.library.emoji.EmojiUtil;
import com.net.jiubao.base.library.eventbus.BaseEventbusParams;
import com.net.jiubao.base.library.eventbus.EventBusUtils;
import com.net.jiubao.base.library.eventbus.EventbusTagEnum;
import com.net.jiubao.base.library.rxhttp.RxHttpUtils;
import com.net.jiubao.base.library.rxhttp.interceptor.JsonResultFilter;
import com.net.jiubao.base.library.rxhttp.interceptor.Transformer;
import com.net.jiubao.base.library.rxhttp.observer.CommonObserver;
import com.net.jiubao.base.ui.activity.base.BaseActionBarActivity;
import com.net.jiubao.base.ui.view.ClearEditText;
import com.net.jiubao.base.ui.view.TextInputHelper;
import com.net.jiubao.base.utils.EditViewUtils;
import com.net.jiubao.base.utils.PermissionRequestUtils;
import com.net.jiubao.login.utils.UserUtils;
import com.net.jiubao.person.bean.AddressBean;
import com.net.jiubao.person.bean.JsonFileReader;
import com.net.jiubao.person.bean.ProvinceBean;
import com.net.jiubao.person.bean.ProvinceDateBean;
import com.net.jiubao.person.utils.AddressUtils;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdateAddressActivity extends BaseActionBarActivity {

    @BindView(R.id.name)
    ClearEditText name;
    @BindView(R.id.phone)
    ClearEditText phone;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.save)
    RTextView save;
    @BindView(R.id.area_details)
    ClearEditText areaDetails;
    @BindView(R.id.set_default_address)
    CheckBox setDefaultAddress;


    /**
     * After setEidtData this is never null: it is either the passed bean or a fresh AddressBean,
     * so setDefault and save can write to it without checks.
     */
    private AddressBean info;//传过来的编辑的实体类
    private boolean IS_EDIT;//是否是编辑模式

    private TextInputHelper mInputHelper;

    private OptionsPickerView pvOptions;
    /**
     * provinceBeanList, cityList and districtList are parallel: index k in each is the same
     * province, and cityList.get(k).get(i) and districtList.get(k).get(i) are the same city.
     * cities, district and districts are scratch lists refilled while parsing.
     */
    ArrayList<ProvinceBean> provinceBeanList = new ArrayList<>();
    ArrayList<String> cities;
    ArrayList<List<String>> cityList = new ArrayList<>();//城市集合
    ArrayList<List<List<String>>> districtList = new ArrayList<>();
    ArrayList<String> district;//地区集合
    ArrayList<List<String>> districts;//地区集合


    /**
     * Filled either from the edited bean or from the picker, then copied into info by save. In add
     * mode they stay null until a picker selection, and checkContent refuses to save while the
     * area text is empty.
     */
    private String province;
    private String city;
    private String county;

    @Override
    protected int setContentViewId() {
        return R.layout.activity_person_change_address;
    }

    @Override
    public void initViews() {
        // 当开始进入这个界面的时候，屏幕键盘处于隐藏状态
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setToolbarTitleTv("收货地址");
        // Both extras come from the caller; without "isEdit" the screen runs in add mode.
        IS_EDIT = getIntent().getBooleanExtra("isEdit", false);//获取是否是编辑模式
        info = (AddressBean) getIntent().getSerializableExtra("address");//获取传递过来的地址
        // Must run before any click can reach setDefault or save, because it guarantees info is
        // non-null.
        setEidtData();//设置页面
        EditViewUtils.hideSoftInput(baseActivity, areaDetails);
        initAreaOptions();
        // 按钮未激活 填写前只能设置输入框不为空
        mInputHelper = new TextInputHelper(this, save);
        mInputHelper.addViews(name, phone, area, areaDetails);
    }

    private void setEidtData() {
        if (IS_EDIT) {//如果是修改模式//设置默认地址
            if (info != null) {
                name.setText(info.getConsignee());
                name.setSelection(info.getConsignee().length());
                phone.setText(info.getConsigneePhone());
                area.setText(AddressUtils.filterCity(info));
                province = info.getProvince();
                city = info.getCity();
                county = info.getCounty();
                areaDetails.setText(info.getAddress());//地区详细添加
                // Only an ifCheck of 1 ticks the default box; any other value leaves it unticked.
                if (info.getIfCheck() == 1) {
                    setDefaultAddress.setChecked(true);//默认地址
                } else {
                    setDefaultAddress.setChecked(false);//默认地址
                }
            }
        }

        //如果是添加模式
        if (info == null) info = new AddressBean();
    }

    //初始化选项
    private void initAreaOptions() {

        // Fills the parallel lists first, because setPicker below is handed these same list
        // objects.
        nativeAreaJson();

        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                {//赋值参数必须按上面的规则来，这样可以保证选择的位置获取值的时候，三级联动数据会一样
                    // The three wheel indices address the parallel lists, so options1 picks the
                    // province, options2 a city within it and options3 a district within that
                    // city.
                    province = provinceBeanList.get(options1).getName();
                    city = cityList.get(options1).get(options2);
                    // A city with no districts falls back to its own name as county, so county is
                    // never left from an earlier pick.
                    if (districtList.get(options1).get(options2) != null && districtList.get(options1).get(options2).size() > 0) {
                        county = districtList.get(options1).get(options2).get(options3);
                    } else {
                        county = cityList.get(options1).get(options2);
                    }
                    // 返回时数据就填写好了
                    StringBuilder areaTV = new StringBuilder(province);
                    // Repeated names are dropped from the label: province "A", city "A", county
                    // "B" shows "A B", and a city without districts shows only "A".
                    if (!city.equals(province)) {
                        areaTV.append(" " + city);
                    }
                    if (!city.equals(county)) {
                        areaTV.append(" " + county);
                    }
                    area.setText(areaTV.toString());

                }
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubCalSize(15)//确定和取消文字大小
                .setSubmitColor(0xFFFB484C)//确定按钮文字颜色
                .setCancelColor(0xFF999999)//取消按钮文字颜色
                .setTitleBgColor(0xFFffffff)//标题背景颜色
                .setBgColor(0xFFF0F0F0)//设置外部遮罩颜色
                .setContentTextSize(16)//滚轮文字大小
                .setLineSpacingMultiplier(2.0f)
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvOptions.setPicker(provinceBeanList, cityList, districtList);//添加数据源

    }

    //点击获取联系人
    @OnClick(R.id.phone_icon)
    public void getContractInfo() {
        // The contact picker starts only after the contacts permission is granted; on denial
        // nothing happens here.
        PermissionRequestUtils.requestContacts(baseActivity, new PermissionRequestUtils.CallBack() {
            @Override
            public void onGranted(List<String> permissions) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), REQUEST_GET_CONTRACT);
            }
        });
    }

    @OnClick(R.id.area_layout)
    public void areaClick() {
        // pvOptions is built in initViews, so it exists by the time this click arrives.
        pvOptions.show();
    }

    //点击设为默认
    @OnClick(R.id.set_default_address_layout)
    public void setDefault(View view) {
        // Toggles the checkbox and info's ifCheck together; save later recomputes ifCheck from the
        // checkbox, so the box is what counts.
        if (!setDefaultAddress.isChecked()) {
            setDefaultAddress.setChecked(true);
            info.setIfCheck(1);
        } else {
            setDefaultAddress.setChecked(false);
            info.setIfCheck(0);
        }
    }


    //点击保存操作
    @OnClick(R.id.save)
    public void save() {
        // checkContent stops at the first failed rule, so nothing is sent until every field
        // passes.
        if (checkContent()) {
            //补全地址实体类
            info.setConsignee(name.getText().toString().trim());
            info.setConsigneePhone(phone.getText().toString().trim());
            info.setAddress(areaDetails.getText().toString().trim());
            info.setProvince(province);
            info.setCity(city);
            info.setCounty(county);
            // The owner of the address is always the logged-in user, even when editing.
            info.setCustomerUid(UserUtils.getUserInfo().getuId());
            info.setIfCheck(setDefaultAddress.isChecked() ? 1 : 0);
            // The user agent is always sent as "0".
            info.setUserAgent("0");

            // Edit mode sends info's uId from the passed bean so the server can match the record;
            // add mode sends neither uId nor customerUid.
            if (IS_EDIT) {
                RxHttpUtils.createApi(ApiService.class)
                        .updateAddressInfo(info.getuId(), info.getCustomerUid(), info.getAddress(), info.getConsignee(), info.getConsigneePhone(),
                                info.getProvince(), info.getCity(), info.getCounty(), info.getIfCheck(), info.getUserAgent())
                        .map(new JsonResultFilter<>())
                        .compose(Transformer.switchSchedulers(loadingDialog))
                        .subscribe(new CommonObserver<String>() {
                            @Override
                            protected void onSuccess(String bean) {
                                saveFinish();
                            }
                        });
            } else {
                RxHttpUtils.createApi(ApiService.class)
                        .addAddressInfo(info.getAddress(), info.getConsignee(), info.getConsigneePhone(),
                                info.getProvince(), info.getCity(), info.getCounty(), info.getIfCheck(), info.getUserAgent())
                        .map(new JsonResultFilter<>())
                        .compose(Transformer.switchSchedulers(loadingDialog))
                        .subscribe(new CommonObserver<String>() {
                            @Override
                            protected void onSuccess(String bean) {
                                saveFinish();
                            }
                        });
            }
        }
    }

    private void saveFinish() {
        // Listeners receive the same info object that was submitted; in add mode its uId is never
        // filled in here.
        EventBusUtils.post(new BaseEventbusParams(EventbusTagEnum.ADDRESS_REFRESH, info));
        ActivityUtils.finishActivity(baseActivity);
    }


    //验证内容
    private boolean checkContent() {
        // Each rule shows a toast and returns false, except the two emoji checks, which reject
        // without a message.
        String nameStr = name.getText().toString().trim();
        if (TextUtils.isEmpty(nameStr)) {
            MyToast.error("收货人不能为空");
            return false;
        }
        if (EmojiUtil.containsEmoji(nameStr)) {
            return false;
        }
        if (!compileExChar(nameStr)) {
            MyToast.error("不能输入特殊字符");
            return false;
        }
        // The limit counts characters after trimming, so a 21-character name fails.
        if (nameStr.length() > 20) {
            MyToast.error("收货人长度最大为20个字符");
            return false;
        }

        if (TextUtils.isEmpty(phone.getText().toString().trim())) {
            MyToast.error("联系方式不能为空");
            return false;
        }
        // Only the trimmed length is checked, not the digits: a 10-character entry is rejected,
        // and inner spaces count toward the 11.
        if (phone.getText().toString().trim().length() != 11) {
            MyToast.error("请输入正确的手机号码");
            return false;
        }
        // The area text is set only by the picker or by the edit prefill, so this rule also makes
        // sure a region was chosen.
        if (TextUtils.isEmpty(area.getText())) {
            MyToast.error("请完善地址信息提交！");
            return false;
        }

        if (TextUtils.isEmpty(areaDetails.getText().toString().trim())) {
            MyToast.error("请填写详细地址");
            return false;
        }
        if (EmojiUtil.containsEmoji(areaDetails.getText().toString().trim())) {
            return false;
        }
        // As with the name, the limit counts trimmed characters: 51 fails and 50 passes.
        if (areaDetails.getText().toString().trim().length() > 50) {
            MyToast.error("地址的最大长度不能超过50个字符");
            return false;
        }
        return true;
    }


    private boolean compileExChar(String str) {
        // The class lists ASCII punctuation and full-width punctuation. A match anywhere fails the
        // check, so "Tom" returns true and "Tom!" returns false, while '-' and '_' are not in the
        // class and still pass.
        String limitEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#\u00a5%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern pattern = Pattern.compile(limitEx);
        Matcher m = pattern.matcher(str);
        return !m.find();
    }


    /**
     * 获取联系人
     */
    private final int REQUEST_GET_CONTRACT = 0x110;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is null when the pick is cancelled, so nothing changes. Request codes other than
        // REQUEST_GET_CONTRACT fall through the switch.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_GET_CONTRACT://选择联系人回调
                Cursor cursor = managedQuery(data.getData(), null, null, null, null);
                cursor.moveToFirst();
                String contactNet = getContactPhone(cursor);
                // Spaces are stripped so that a formatted number can still meet the 11-character
                // rule in checkContent.
                phone.setText(contactNet.replaceAll(" ", ""));
                break;
        }
    }

    //解析联系人返回的值
    private String getContactPhone(Cursor cursor) {
        // Reads HAS_PHONE_NUMBER from the first row of the picked contact. If it is positive, the
        // method queries every phone row for that contact id and keeps the number of the last row
        // whose TYPE is 2. The result is "" when no such row exists.
        int phoneColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER);
        int phoneNum = cursor.moveToFirst() ? cursor.getInt(phoneColumn) : 0;
        String num = "";
        if (phoneNum > 0) {
            // 获得联系人的ID号
            int idColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID);
            String contactId = cursor.getString(idColumn);
            // 获得联系人ID获得联联系人电话的cursor
            Cursor phones = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId,
                    null, null);
            if (phones.moveToFirst()) {
                while (!phones.isAfterLast()) {
                    int index = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int typeindex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE);
                    int phone_type = phones.getInt(typeindex);
                    String phoneNumber = phones.getString(index);
                    switch (phone_type) {
                        case 2:
                            num = phoneNumber;
                            break;
                    }
                    phones.moveToNext();
                }
                if (!phones.isClosed()) {
                    phones.close();
                }
            }
        }
        return num;
    }

    /**
     * 解析省市区的Json数据
     */
    public void nativeAreaJson() {
        try {
            String JsonData = JsonFileReader.getJson(UpdateAddressActivity.this, "province_data.json");//获取json文件数据

            Gson gson = new Gson();
            //使用gson转成要解析的类,就可以使用正常的get方法获取想要的数据
            List<ProvinceDateBean> data = gson.fromJson(JsonData, new TypeToken<List<ProvinceDateBean>>() {
            }.getType());
            for (int k = 0; k < data.size(); k++) {
                provinceBeanList.add(new ProvinceBean(data.get(k).getName()));
                // New lists for each province are needed because the previous ones are already
                // stored in the outer lists; reusing them would merge provinces.
                cities = new ArrayList<>();//实例化
                districts = new ArrayList<>();
                for (int i = 0; i < data.get(k).getCityList().size(); i++) {//添加城市
                    String cityName = data.get(k).getCityList().get(i).getName();

                    cities.add(cityName);

                    // A new list for each city, for the same reason, so one city's districts are
                    // not appended to another's.
                    district = new ArrayList<>();//实例化
                    for (int j = 0; j < data.get(k).getCityList().get(i).getAreaList().size(); j++) {//获取该城市的所有地区
                        String districtName = data.get(k).getCityList().get(i).getAreaList().get(j).getName();
                        district.add(districtName);
                    }
                    districts.add(district);
                }
                //某一省所有城市的地区集合
                districtList.add(districts);
                //某一省的所有城市
                cityList.add(cities);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int[] hideSoftByEditViewIds() {
        // These are the text fields handed to the base class for its soft-keyboard handling.
        return new int[]{R.id.name, R.id.phone, R.id.area_details};
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the views registered with the input helper in initViews.
        mInputHelper.removeViews();
    }

}
