/*
 * Lazy-loading fragment whose subclasses must accept a two-argument refresh call.
 */
package com.net.jiubao.base.ui.fragment;

public abstract class  BaseTabFragment extends BaseFragment {
    public abstract  void refreshTab(Object o,Object o2);
}
