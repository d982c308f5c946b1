/*
 * Comment center tab that differs from its base only by returning 5 from type(); newInstance
 * builds it with an empty argument bundle.
 */
package com.net.jiubao.shop.ui.fragment;

import android.os.Bundle;

public class CompleteCommentFragment extends BaseCommentCenterFragment {
    public static final String TAG = CompleteCommentFragment.class.getSimpleName();

    public static CompleteCommentFragment newInstance() {
        Bundle args = new Bundle();
        CompleteCommentFragment fragment = new CompleteCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int type() {
        return 5;
    }
}
