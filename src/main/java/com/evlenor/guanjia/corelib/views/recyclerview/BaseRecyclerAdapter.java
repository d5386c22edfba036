/*
 * Base RecyclerView adapter that owns a nullable list of items and derives the item count from it,
 * while subclasses supply the layout id and view holder for each view type. Every add, replace and
 * remove goes through the single data field, which stays null until the first data arrives.
 * addData, replaceData and removeItem notify the RecyclerView, while addItem and clearData change
 * the list without notifying. itemListener is stored here for subclasses, and this class never
 * reads it.
 */
package com.evlenor.guanjia.corelib.views.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<VH extends BaseViewHolder, T> extends RecyclerView.Adapter<VH> {

    private List<T> data;
    protected BaseViewHolder.ItemEventListener itemListener;

    public final List<T> getData() {
        return data;
    }


    @Nullable
    public final T getItem(int position) {
        // Out-of-range positions, including the -1 a holder reports when it is no longer bound,
        // return null instead of throwing.
        if (data == null || position <= -1 || position >= data.size()) {
            return null;
        }
        return data.get(position);
    }

    @Override
    public final int getItemCount() {
        // Goes through getDataCount, so a subclass can change the count even though this method is
        // final.
        return getDataCount();
    }

    public boolean addItem(T item) {
        // Creates the list lazily, and no notify call is made here.
        if (data == null) {
            data = new ArrayList<>();
        }
        return data.add(item);
    }


    /**
     * Hook that runs just before items are appended to an existing list. It is skipped when the
     * list was null, because that path goes through setData instead.
     */
    protected void onDataAppending(List<T> newList) {
    }


    /**
     * 直接添加数据
     */
    public final void addAllData(List<T> data) {
        addData(false, data);
    }

    /**
     * 增加数据
     */
    public final void addData(boolean atTopIfTrue, List<T> data) {
        // A null batch adds nothing but still refreshes the whole list.
        if (data == null) {
            notifyDataSetChanged();
            return;
        }
        if (this.data == null) {
            // With no list yet, the passed list itself becomes the backing list, so later changes
            // made through this adapter also change the caller's list.
            setData(data);
        } else {
            onDataAppending(data);
            if (atTopIfTrue) {
                // Prepending inserts the whole batch at index 0 in its given order: [a,b] added to
                // [x] gives [a,b,x].
                this.data.addAll(0, data);
            } else {
                this.data.addAll(data);
            }
            notifyDataSetChanged();
        }
    }

    public final void clearData() {
        // Empties the old list in place before dropping the reference. There is no notify here, so
        // replaceData follows this call with notifyDataSetChanged.
        if (data != null) {
            data.clear();
            data = null;
        }
    }

    public void removeItem(int adapterPosition, int positionInList) {
        // The list shrinks before notifyItemRemoved, so the count the RecyclerView reads
        // afterwards already excludes the item. The two indexes are passed separately so that an
        // adapter position can differ from the list index.
        removeDataAt(positionInList);
        notifyItemRemoved(adapterPosition);
    }

    public final void setData(@Nullable List<T> newData) {
        replaceData(newData, true);
    }

    /**
     * Overridable source of getItemCount. getSize keeps returning the raw list size even if this
     * is overridden.
     */
    public int getDataCount() {
        return data == null ? 0 : data.size();
    }

    public int getSize() {
        return data == null ? 0 : data.size();
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract VH createViewHolder(View view, int viewType);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the item view itself, and passing parent
        // still applies its layout params.
        View view = inflater.inflate(getItemLayoutId(viewType), parent, false);
        return createViewHolder(view, viewType);
    }

    @Nullable
    protected T removeDataAt(int index) {
        // List.remove(int) throws for an index outside the list; only a null list is guarded here.
        return data == null ? null : data.remove(index);
    }


    protected boolean removeData(T itemData) {
        // Removes the first element equal to itemData. It returns false for a null list or when
        // nothing matches, and it sends no notify.
        return data != null && data.remove(itemData);
    }

    /**
     * With clearOldList true, the previous list is emptied in place first, unless it is the new
     * list itself. Pass false to keep a list the caller still uses.
     */
    public final void replaceData(@Nullable List<T> data, boolean clearOldList) {
        if (clearOldList && data != this.data) {
            clearData();
        }
        this.data = data;
        notifyDataSetChanged();
    }

    public void setItemListener(BaseViewHolder.ItemEventListener listener) {
        this.itemListener = listener;
    }

}
