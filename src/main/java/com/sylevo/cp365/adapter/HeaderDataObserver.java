/*
 * Relays change events from a wrapped adapter to the HeaderViewRecyclerAdapter around it. Each
 * position is moved past the header rows so the outer list updates the right items.
 * HeaderViewRecyclerAdapter's constructor registers this observer on the wrapped adapter. Footers
 * follow the wrapped items, so only the header count is ever added.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;

class HeaderDataObserver extends RecyclerView.AdapterDataObserver {

    final HeaderViewRecyclerAdapter adapter;

    HeaderDataObserver(HeaderViewRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        this.adapter.notifyDataSetChanged();

    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        // Example: with 2 headers, a change at inner position 3 is announced at outer position 5,
        // with the same item count.
        this.adapter.notifyItemRangeChanged(this.adapter.getHeaderCount() + positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        this.adapter.notifyItemRangeInserted(this.adapter.getHeaderCount() + positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        int headerCount = this.adapter.getHeaderCount();
        // A single-item move is shifted like the other events. A block move is reported as a full
        // data change, because RecyclerView.Adapter can only announce moves one item at a time.
        if (itemCount == 1) {
            this.adapter.notifyItemMoved(fromPosition + headerCount, toPosition + headerCount);
        } else {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        this.adapter.notifyItemRangeRemoved(this.adapter.getHeaderCount() + positionStart, itemCount);
    }

}
