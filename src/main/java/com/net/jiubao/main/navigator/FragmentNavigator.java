/*
 * Keeps one visible fragment per container and finds each fragment by the tag the adapter gives
 * for its position instead of holding references, so fragments the FragmentManager restores are
 * found again. showFragment hides the others and adds or shows the target in one transaction. It
 * commits that transaction at once and then records currentPosition, which getCurrentFragment
 * reads.
 */
package com.net.jiubao.main.navigator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.net.jiubao.main.adapter.FragmentNavigatorAdapter;

/**
 * Switches the fragments of a tab bar inside one container. Each fragment is added the first
 * time its position is shown, under the adapter's tag, and afterwards only shown or hidden, so a
 * tab keeps its state.
 */
public class FragmentNavigator {

    private final FragmentManager fragmentManager;
    private final FragmentNavigatorAdapter adapter;
    private final int containerViewId;

    /**
     * -1 means no position has been chosen yet; getFragment turns it into null.
     */
    private int currentPosition = -1;
    private int defaultPosition = 0;

    public FragmentNavigator(FragmentManager fragmentManager, FragmentNavigatorAdapter adapter, int containerViewId) {
        this.fragmentManager = fragmentManager;
        this.adapter = adapter;
        this.containerViewId = containerViewId;
    }

    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
        // The default seeds currentPosition only before any tab is picked; afterwards it is just
        // stored.
        if (currentPosition == -1) {
            currentPosition = defaultPosition;
        }
    }

    public int getDefaultPosition() {
        return defaultPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public Fragment getCurrentFragment() {
        return getFragment(currentPosition);
    }

    public Fragment getFragment(int position) {
        if (position < 0 || position >= adapter.getCount()) {
            return null;
        }
        return fragmentManager.findFragmentByTag(adapter.getTag(position));
    }

    /**
     * Shows the fragment at position and hides every other one already added.
     */
    public void showFragment(int position) {
        // An out-of-range position leaves the screen and currentPosition unchanged.
        if (position < 0 || position >= adapter.getCount()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (i == position) {
                continue;
            }
            Fragment other = fragmentManager.findFragmentByTag(adapter.getTag(i));
            if (other != null && other.isAdded()) {
                transaction.hide(other);
            }
        }
        String tag = adapter.getTag(position);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = adapter.onCreateFragment(position);
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(containerViewId, fragment, tag);
            }
        } else {
            transaction.show(fragment);
        }
        // Commits synchronously, so the fragment can be found by tag as soon as this returns, and
        // the call does not throw after the activity has saved its state.
        transaction.commitNowAllowingStateLoss();
        currentPosition = position;
    }
}
