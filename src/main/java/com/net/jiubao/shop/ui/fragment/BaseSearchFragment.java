/*
 * Base for search-result fragments: subclasses implement search(), and getSearchKey reads the
 * current key from the host activity.
 */
package com.net.jiubao.shop.ui.fragment;

import com.net.jiubao.base.ui.fragment.BaseFragment;
import com.net.jiubao.shop.ui.activity.CategoryDetailsActivity;
import com.net.jiubao.shop.ui.activity.SearchActivity;

/**
 * 所有搜索的fragment都回集成该基类
 */
public abstract class BaseSearchFragment extends BaseFragment {
    public static final String TAG = "BaseSearchFragment";

    public abstract void search();

    public String getSearchKey() {
        // Only SearchActivity and CategoryDetailsActivity supply a key. Any other host, or no
        // host, yields an empty string.
        if (getActivity() instanceof SearchActivity) {
            return ((SearchActivity) getActivity()).getSearchKey();
        } else if (getActivity() instanceof CategoryDetailsActivity) {
            return ((CategoryDetailsActivity) getActivity()).getSearchKey();
        } else {
            return "";
        }
    }
}
