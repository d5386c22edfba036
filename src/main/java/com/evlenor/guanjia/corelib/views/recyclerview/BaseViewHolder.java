/*
 * View holder that turns item-view clicks and long clicks into calls on an ItemEventListener,
 * passing the view, itself and its layout position.
 */
package com.evlenor.guanjia.corelib.views.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    private ItemEventListener listener;

    public BaseViewHolder(View itemView, ItemEventListener listener) {
        this(itemView, listener, false);
    }


    public BaseViewHolder(View itemView, ItemEventListener listener, boolean force) {
        super(itemView);
        // Handlers are attached only when there is a listener or force is set. With force and a
        // null listener, the view becomes clickable but its clicks do nothing.
        if (force || listener != null) {
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(v, this, getLayoutPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (listener != null) {
            listener.onItemLongClick(v, this, getLayoutPosition());
            // Returning true consumes the long press so that no click follows it. Without a
            // listener, false lets the long press fall through.
            return true;
        }
        return false;
    }

    public interface ItemEventListener<T extends BaseViewHolder> {
        void onItemClick(View view, T holder, int position);
        void onItemLongClick(View view, T holder, int position);
    }

}
