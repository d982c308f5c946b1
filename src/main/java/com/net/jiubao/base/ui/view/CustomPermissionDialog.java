/*
 * Shows PermissionBean rows in a dialog. Tapping a child view in a row requests the permission for
 * that row's position through PermissionRequestUtils. After each request callback, refresh reloads
 * the states from permissionBeanList and redraws the list. Once every entry is granted, refresh
 * closes the dialog and calls the listener with 1. The close button dismisses without calling the
 * listener.
 */
package com.net.jiubao.base.ui.view;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.net.jiubao.R;
import com.net.jiubao.base.bean.PermissionBean;
import com.net.jiubao.base.ui.view.dialog.ComListener;
import com.net.jiubao.base.utils.PermissionRequestUtils;
import com.net.jiubao.live.adapter.PermissionAdapter;

import java.util.List;

/**
 * 拍摄前的权限说明：逐项点击开启相机、麦克风、相册权限，全部开启后回调 onClick(1) 并关闭
 */
public class CustomPermissionDialog extends BaseDialog<CustomPermissionDialog> {

    private final Activity activity;
    /**
     * Shared with the adapter and refilled in place by refresh, so the caller's list changes as
     * well.
     */
    private final List<PermissionBean> list;
    private final ComListener.LeftClickListener listener;
    private PermissionAdapter adapter;

    public CustomPermissionDialog(Activity activity, List<PermissionBean> list, ComListener.LeftClickListener listener) {
        super(activity);
        this.activity = activity;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        View inflate = View.inflate(mContext, R.layout.dialog_custom_permission, null);
        // White background with 8 dp rounded corners.
        inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(8)));
        RecyclerView recycler = inflate.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PermissionAdapter(list);
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Any clickable child of a row triggers the request, and the row's position
                // chooses the permission.
                request(position);
            }
        });
        inflate.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }

    private void request(int position) {
        // The granted flag is ignored; refresh re-reads every state, so a denial just redraws the
        // list.
        PermissionRequestUtils.CallBack callBack = granted -> refresh();
        // Rows are taken to be in the order camera, microphone, storage; position 2 and any higher
        // position request storage.
        switch (position) {
            case 0:
                PermissionRequestUtils.requestCamera(activity, callBack);
                break;
            case 1:
                PermissionRequestUtils.requestRecordAudio2(activity, callBack);
                break;
            default:
                PermissionRequestUtils.requestStorage(activity, callBack);
                break;
        }
    }

    /**
     * 重新读取权限状态，全部开启后进入拍摄
     */
    private void refresh() {
        // The fresh states replace the contents of the shared list, so the adapter that holds it
        // shows them after the notify.
        List<PermissionBean> now = PermissionRequestUtils.permissionBeanList();
        list.clear();
        list.addAll(now);
        adapter.notifyDataSetChanged();
        // An empty list counts as all granted, which also dismisses and calls back.
        boolean all = true;
        for (PermissionBean bean : now) {
            if (!bean.isGranted()) {
                all = false;
            }
        }
        // Dismissal comes before the callback, so the listener runs with the dialog already
        // closed.
        if (all) {
            dismiss();
            if (listener != null) {
                listener.onClick(1);
            }
        }
    }
}
