/*
 * Reads the customer-service contact stored in SPUtils under "inlayUid" as a serialized string and
 * uses it to open a chat or show an avatar. chat starts ChatActivity for that contact only when
 * the stored value converts to an object. header loads the contact's photo into an ImageView,
 * either from the stored contact or from one passed in.
 */
package com.net.jiubao.chat.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.net.jiubao.base.utils.BaiduMobEventUtils;
import com.net.jiubao.base.utils.GlideUtils;
import com.net.jiubao.base.utils.ObjectUtil;
import com.net.jiubao.chat.ui.activity.ChatActivity;
import com.net.jiubao.person.bean.CustserBean;

/**
 * Description com.net.jiubao.chat.utils
 */

public class CustomerServiceUtils {

    public static void chat(Context context) {
        // A null result makes the call do nothing: no event is logged and no screen opens.
        CustserBean chat = (CustserBean) ObjectUtil.baseStringToObject(SPUtils.getInstance().getString("inlayUid"));
        if (chat != null) {
            BaiduMobEventUtils.eventA46(context);
            Intent intent = new Intent(context, ChatActivity.class);
            // ChatActivity receives the contact's account id under "accId" and isService set to
            // true.
            intent.putExtra("accId", chat.getAccid());
            intent.putExtra("isService", true);
            ActivityUtils.startActivity(intent);
        }
    }

    public static void header(Context context, ImageView consHeader) {
        try {
            // Any exception from reading or casting the stored value is printed and swallowed, so
            // this overload never throws to its caller.
            CustserBean chat = (CustserBean) ObjectUtil.baseStringToObject(SPUtils.getInstance().getString("inlayUid"));
            header(context, chat, consHeader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void header(Context context, CustserBean chat, ImageView consHeader) {
        try {
            // With no contact, the literal "dd" is passed to GlideUtils.avatar in place of a photo
            // URL.
            GlideUtils.avatar(context, chat != null ? chat.getPhoto_url() : "dd", consHeader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
