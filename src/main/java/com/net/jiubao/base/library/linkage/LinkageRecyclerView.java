/*
 * Two-pane grouped list: a primary RecyclerView lists the group titles, and a secondary one shows
 * a flat list of header and item rows followed by one footer. init() splits the flat input into
 * group names and the index of each header, and that index list drives syncing in both directions.
 * Tapping a group scrolls the secondary list to its header. Scrolling the secondary list selects
 * the group that owns its first visible row. scrollByClick suppresses this reverse sync during a
 * click-driven scroll until the user drags again. init() must run before the view shows any data.
 */
package com.net.jiubao.base.library.linkage;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.net.jiubao.R;
import com.net.jiubao.base.library.linkage.adapter.viewholder.LinkagePrimaryViewHolder;
import com.net.jiubao.base.library.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.net.jiubao.base.library.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.net.jiubao.base.library.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.net.jiubao.base.library.linkage.bean.BaseGroupedItem;
import com.net.jiubao.base.library.linkage.contract.ILinkagePrimaryAdapterConfig;
import com.net.jiubao.base.library.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 左右联动列表：左边是分组，右边是分组标题及其数据。点左边滚动右边，滚动右边选中左边。
 */
public class LinkageRecyclerView extends LinearLayout {

    /**
     * View types for the secondary list; in grid mode only TYPE_ITEM rows take a single cell, and
     * every other type spans the full row.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_LINEAR_ITEM = 3;

    private final RecyclerView mPrimary;
    private final RecyclerView mSecondary;
    /**
     * groupNames and headerPositions run in parallel: entry i holds the title of group i and the
     * index of its header in items.
     */
    private final List<String> groupNames = new ArrayList<>();
    private final List<Integer> headerPositions = new ArrayList<>();
    private final List<BaseGroupedItem> items = new ArrayList<>();
    private ILinkagePrimaryAdapterConfig primaryConfig;
    private ILinkageSecondaryAdapterConfig secondaryConfig;
    private PrimaryAdapter primaryAdapter;
    private SecondaryAdapter secondaryAdapter;
    /**
     * Index into groupNames of the highlighted group.
     */
    private int selectedGroup = 0;
    private boolean gridMode = false;
    /**
     * True while the scroll caused by a primary click is running; it stops onScrolled from
     * reselecting a group.
     */
    private boolean scrollByClick = false;

    public LinkageRecyclerView(Context context) {
        this(context, null);
    }

    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Inflates into this layout, which must contain rv_primary and rv_secondary.
        LayoutInflater.from(context).inflate(R.layout.layout_linkage_view, this, true);
        mPrimary = findViewById(R.id.rv_primary);
        mSecondary = findViewById(R.id.rv_secondary);
    }

    @SuppressWarnings("unchecked")
    public void init(List<BaseGroupedItem> linkageItems, ILinkagePrimaryAdapterConfig primaryConfig,
                     ILinkageSecondaryAdapterConfig secondaryConfig) {
        this.primaryConfig = primaryConfig;
        this.secondaryConfig = secondaryConfig;
        // Both configs get the context before any adapter is created.
        primaryConfig.setContext(getContext());
        secondaryConfig.setContext(getContext());
        // All three lists are cleared, so a repeated init() replaces the data instead of appending
        // to it.
        items.clear();
        groupNames.clear();
        headerPositions.clear();
        // A null list leaves both panes empty.
        if (linkageItems != null) {
            for (BaseGroupedItem item : linkageItems) {
                // For input [header A, x, y, header B, z], groupNames becomes [A, B] and
                // headerPositions becomes [0, 3], while items keeps all five rows in order.
                if (item.isHeader) {
                    groupNames.add(item.header);
                    headerPositions.add(items.size());
                }
                items.add(item);
            }
        }
        selectedGroup = 0;
        // Adapters are recreated on every init(), which drops any earlier selection.
        primaryAdapter = new PrimaryAdapter();
        mPrimary.setLayoutManager(new LinearLayoutManager(getContext()));
        mPrimary.setAdapter(primaryAdapter);
        secondaryAdapter = new SecondaryAdapter();
        mSecondary.setAdapter(secondaryAdapter);
        // Runs after the secondary adapter exists, so the grid span lookup can query its view
        // types.
        applyLayoutManager();
        // Removes listeners from earlier init() calls so they do not stack up.
        mSecondary.clearOnScrollListeners();
        mSecondary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A user drag ends click mode, so scroll sync resumes.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrollByClick = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (scrollByClick) {
                    return;
                }
                // Before the first header, or when nothing is visible, groupOf returns -1 and the
                // selection stays as it is.
                int first = firstVisible();
                int group = groupOf(first);
                if (group != selectedGroup && group >= 0) {
                    selectGroup(group);
                }
            }
        });
    }

    /**
     * 右侧是否使用网格
     */
    public void setGridMode(boolean grid) {
        gridMode = grid;
        applyLayoutManager();
        // Swapping the layout manager is not enough on its own: notifying makes the rows rebind
        // with grid or linear view types and layouts.
        if (secondaryAdapter != null) {
            secondaryAdapter.notifyDataSetChanged();
        }
    }

    public boolean isGridMode() {
        return gridMode;
    }

    private void applyLayoutManager() {
        if (gridMode && secondaryConfig != null) {
            // Span count is at least 1, even if the config returns 0 or less.
            final int span = Math.max(1, secondaryConfig.getSpanCountOfGridMode());
            GridLayoutManager manager = new GridLayoutManager(getContext(), span);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Headers and the footer fill a whole row; only TYPE_ITEM rows take one cell.
                    return secondaryAdapter != null && secondaryAdapter.getItemViewType(position) != TYPE_ITEM ? span : 1;
                }
            });
            mSecondary.setLayoutManager(manager);
        } else {
            mSecondary.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    private int firstVisible() {
        RecyclerView.LayoutManager manager = mSecondary.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so both modes take this branch.
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        }
        return 0;
    }

    /**
     * Keeps the last header at or before position, which relies on headerPositions being
     * ascending; with [0, 3], position 4 gives 1 and position -1 gives -1.
     */
    private int groupOf(int position) {
        int group = -1;
        for (int i = 0; i < headerPositions.size(); i++) {
            if (headerPositions.get(i) <= position) {
                group = i;
            }
        }
        return group;
    }

    private void selectGroup(int group) {
        int old = selectedGroup;
        selectedGroup = group;
        // Both rows rebind, so the old highlight clears and the new one shows.
        primaryAdapter.notifyItemChanged(old);
        primaryAdapter.notifyItemChanged(group);
        // Keeps the selected title visible in the primary list.
        mPrimary.scrollToPosition(group);
    }

    private class PrimaryAdapter extends RecyclerView.Adapter<LinkagePrimaryViewHolder> {

        @Override
        public LinkagePrimaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(primaryConfig.getLayoutId(), parent, false);
            return new LinkagePrimaryViewHolder(view, primaryConfig);
        }

        @Override
        public void onBindViewHolder(final LinkagePrimaryViewHolder holder, int position) {
            final String title = groupNames.get(position);
            // The selected flag is read from selectedGroup at bind time, which is why selectGroup
            // notifies both rows.
            primaryConfig.onBindViewHolder(holder, position == selectedGroup, title);
            holder.mLayout.setOnClickListener(v -> {
                // Reads the current position rather than the bound one, because the holder may
                // have been rebound; a negative value means the holder is no longer in the
                // adapter.
                int pos = holder.getAdapterPosition();
                if (pos < 0) {
                    return;
                }
                selectGroup(pos);
                // Set before the scroll so onScrolled ignores the frames the scroll causes;
                // otherwise a header near the end that cannot reach the top would leave an earlier
                // group first visible and get reselected.
                scrollByClick = true;
                RecyclerView.LayoutManager manager = mSecondary.getLayoutManager();
                // Offset 0 puts the group's header at the top edge when the list can scroll that
                // far.
                if (manager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(headerPositions.get(pos), 0);
                }
                primaryConfig.onItemClick(holder, v, title);
            });
        }

        @Override
        public int getItemCount() {
            return groupNames.size();
        }
    }

    private class SecondaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Position items.size() is the extra footer row that getItemCount adds.
            if (position == items.size()) {
                return TYPE_FOOTER;
            }
            // Non-header rows report TYPE_ITEM only in grid mode, so in linear mode the span
            // lookup gives them the full width.
            return items.get(position).isHeader ? TYPE_HEADER : (gridMode ? TYPE_ITEM : TYPE_LINEAR_ITEM);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_HEADER) {
                return new LinkageSecondaryHeaderViewHolder(inflater.inflate(secondaryConfig.getHeaderLayoutId(), parent, false));
            } else if (viewType == TYPE_FOOTER) {
                return new LinkageSecondaryFooterViewHolder(inflater.inflate(secondaryConfig.getFooterLayoutId(), parent, false));
            }
            // Item rows use the grid or linear layout id according to the current mode, matching
            // the view type chosen above.
            int layout = gridMode ? secondaryConfig.getGridLayoutId() : secondaryConfig.getLinearLayoutId();
            return new LinkageSecondaryViewHolder(inflater.inflate(layout, parent, false));
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof LinkageSecondaryHeaderViewHolder) {
                secondaryConfig.onBindHeaderViewHolder((LinkageSecondaryHeaderViewHolder) holder, items.get(position));
            } else if (holder instanceof LinkageSecondaryFooterViewHolder) {
                // The footer is bound with the last data row; null would occur only if items were
                // empty, which getItemCount rules out.
                BaseGroupedItem last = items.isEmpty() ? null : items.get(items.size() - 1);
                secondaryConfig.onBindFooterViewHolder((LinkageSecondaryFooterViewHolder) holder, last);
            } else {
                secondaryConfig.onBindViewHolder((LinkageSecondaryViewHolder) holder, items.get(position));
            }
        }

        @Override
        public int getItemCount() {
            // No footer for empty data; otherwise one extra row follows the last item.
            return items.isEmpty() ? 0 : items.size() + 1;
        }
    }
}
