package com.net.jiubao.home.ui.fragment;

import com.net.jiubao.base.ui.fragment.BaseTabFragment;
import com.net.jiubao.chat.utils.ChatUtils;
import com.ruffian.library.widget.RTextView;

/**
 * Base of every page that sits in a main (bottom) tab or a home tab. The host forwards the tab
 * events to the page: doTabClick when its tab is tapped again, doTabResume when the host resumes
 * with this page current, doTabPause when the host leaves it. Subclasses decide what the two
 * untyped arguments mean (the hosts pass nulls).
 */
public abstract class BaseMainTabsFragment extends BaseTabFragment {

    public abstract void doTabClick(Object o, Object o2);

    public abstract void doTabResume(Object o, Object o2);

    public abstract void doTabPause(Object o, Object o2);

    /**
     * Shows the unread message count (system + chat) already known in the badge.
     */
    protected void updateMessage(RTextView msgBadge) {
        updateMessage(msgBadge, false);
    }

    /**
     * Shows the unread message count in the badge; with query true the counts are fetched again
     * first (used when the page is created).
     */
    protected void updateMessage(RTextView msgBadge, boolean query) {
        ChatUtils.updateMessage(msgBadge, query);
    }
}
