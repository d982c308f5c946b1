/*
 * Opens PhotoPreviewActivity on a list of image strings, starting at a given index. The
 * single-string overload wraps one image in a list at index 0.
 */
package com.net.jiubao.base.utils;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.net.jiubao.base.ui.view.photo.PhotoPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoUtils {

    public static void startPhotoActivity(Context context, List<String> list, int position) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        // The list must actually be an ArrayList, since it is cast rather than copied; any other
        // List type throws a ClassCastException.
        ArrayList<String> arrayList = (ArrayList<String>) list;
        intent.putExtra("list", arrayList);
        intent.putExtra("position", position);
        ActivityUtils.startActivity(intent);
    }

    public static void startPhotoActivity(Context context, String pic) {
        List<String> list = new ArrayList<>();

        list.add(pic);

        startPhotoActivity(context, list, 0);
    }
}
