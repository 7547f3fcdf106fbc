/*
 * Wraps another RecyclerView adapter and shows fixed header views above its items and footer views
 * below them. Positions run as headers, then wrapped items, then footers. getItemViewType encodes
 * each position's kind into its own range near Integer.MIN_VALUE, and onCreateViewHolder decodes
 * that range. It builds either a plain holder around a stored view or a holder from the wrapped
 * adapter. A HeaderDataObserver registered in the constructor passes on the wrapped adapter's
 * changes with positions shifted by the header count.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 为 {@link RecyclerView.Adapter} 添加 header 和 footer
 */
public class HeaderViewRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RecyclerView.Adapter wrappedAdapter;
    private RecyclerView.AdapterDataObserver observer;

    private List<View> headerViews;
    private List<View> footerViews;

    /**
     * Maps an adapter class to the base added to its view types. The constructor is the only place
     * an entry is added.
     */
    private Map<Class, Integer> itemTypeOffsets;

    public HeaderViewRecyclerAdapter(RecyclerView.Adapter wrappedAdapter) {
        this.observer = new HeaderDataObserver(this);

        this.headerViews = new ArrayList<>();
        this.footerViews = new ArrayList<>();

        this.itemTypeOffsets = new HashMap<>();

        // Unregister from any previous, if any
        if (this.wrappedAdapter != null) {
            this.wrappedAdapter.unregisterAdapterDataObserver(this.observer);
        }

        this.wrappedAdapter = wrappedAdapter;

        Class wrappedAdapterClass = this.wrappedAdapter.getClass();
        if (!this.itemTypeOffsets.containsKey(wrappedAdapterClass)) {
            // The map is still empty here, so the offset is Integer.MIN_VALUE + 20. Wrapped type 0
            // then becomes MIN_VALUE + 20, and type 1 becomes MIN_VALUE + 21.
            int currentNumberOfDifferentAdapters = this.itemTypeOffsets.size();
            // Wrapped adapter view types start after the header and footer ranges
            int offsetForAdapter = Integer.MIN_VALUE + 20 + (currentNumberOfDifferentAdapters * 100);

            this.itemTypeOffsets.put(wrappedAdapterClass, offsetForAdapter);
        }

        // From here on, the wrapped adapter's notifications reach HeaderDataObserver, which
        // re-announces them on this adapter.
        this.wrappedAdapter.registerAdapterDataObserver(this.observer);
    }

    private int getFooterCount() {
        return footerViews.size();
    }

    public final int getHeaderCount() {
        return headerViews.size();
    }


    private int getViewTypeOffset() {
        Class wrappedAdapterClass = this.wrappedAdapter.getClass();
        return this.itemTypeOffsets.get(wrappedAdapterClass);
    }

    /**
     * No change is announced here, so a header added after the list is shown appears only after a
     * later notify. Headers take types from MIN_VALUE, and footers start at MIN_VALUE + 10. At
     * most ten headers keep types apart from footers, and at most ten footers keep types below the
     * wrapped range.
     */
    public final void addHeader(View header) {
        headerViews.add(header);
    }

    public final void addFooter(View footer) {
        footerViews.add(footer);
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getFooterCount() + wrappedAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        int headerCount = getHeaderCount();

        if (position < headerCount) {
            // Header i gets type MIN_VALUE + i, so header 0 has type MIN_VALUE.
            viewType = Integer.MIN_VALUE + position;
        } else {
            int wrappedAdapterItemCount = wrappedAdapter.getItemCount();
            if (position < headerCount + wrappedAdapterItemCount) {
                int wrappedAdapterPosition = position - headerCount;

                int offset = getViewTypeOffset();
                viewType = offset + wrappedAdapter.getItemViewType(wrappedAdapterPosition);

            } else {
                // Footer view types start right after the header range
                int footerTypeStart = Integer.MIN_VALUE + 10;
                int currentAdapterPosition = position - headerCount - wrappedAdapterItemCount;
                // Example: with 2 headers and 5 items, position 8 is footer 1 and gets type
                // MIN_VALUE + 11.
                viewType = footerTypeStart + currentAdapterPosition;
            }
        }

        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int headerCount = getHeaderCount();
        // Header and footer positions bind nothing, because their holders wrap views that the
        // caller already filled.
        if (position >= headerCount) {
            int adapterCount = wrappedAdapter.getItemCount();
            if (position < headerCount + adapterCount) {
                int wrappedAdapterPosition = position - headerCount;
                wrappedAdapter.onBindViewHolder(viewHolder, wrappedAdapterPosition);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Decoding mirrors getItemViewType. A type below MIN_VALUE + headerCount is a header
        // index, and a type below MIN_VALUE + 10 + footerCount is a footer index counted from
        // MIN_VALUE + 10. Anything else is a wrapped type with the offset removed.
        if (viewType < Integer.MIN_VALUE + getHeaderCount()) {
            View headerView = headerViews.get(viewType - Integer.MIN_VALUE);
            return new StaticViewHolder(headerView);
        }

        int footerTypeStart = Integer.MIN_VALUE + 10;
        if (viewType < footerTypeStart + getFooterCount()) {
            View footerView = footerViews.get(viewType - footerTypeStart);
            return new StaticViewHolder(footerView);
        }

        int offset = getViewTypeOffset();
        return wrappedAdapter.onCreateViewHolder(parent, viewType - offset);
    }

    /**
     * Simple RecyclerView ViewHolder class for static content
     */
    static class StaticViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds a header or footer view as it is, with no binding of its own.
         */
        public StaticViewHolder(View itemView) {
            super(itemView);
        }
    }
}
