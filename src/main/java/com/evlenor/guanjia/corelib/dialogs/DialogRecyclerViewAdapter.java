/*
 * A RecyclerView adapter for strings that tracks one selected item and shows a check mark beside
 * the row equal to it. The adapter passes itself as each view holder's ItemEventListener. It
 * records the clicked row in selectedItem and selectedText, then forwards clicks and long clicks
 * to itemListener2. Row values come from the base class's getItem, while selectedText and
 * getItemAt read the items array, so the two must share positions.
 */
package com.evlenor.guanjia.corelib.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.guanjia.corelib.views.recyclerview.BaseRecyclerAdapter;
import com.evlenor.guanjia.corelib.views.recyclerview.BaseViewHolder;
import com.evlenor.lib.core.R;

public class DialogRecyclerViewAdapter extends BaseRecyclerAdapter<DialogRecyclerViewAdapter.ItemViewHolder, String> implements BaseViewHolder.ItemEventListener<DialogRecyclerViewAdapter.ItemViewHolder> {
    private BaseViewHolder.ItemEventListener<ItemViewHolder> itemListener2;
    private String[] items;
    private String selectedText;
    /**
     * Compared with equals against each bound row to decide which row shows the check; null shows
     * none.
     */
    private String selectedItem;
    private boolean showCheck = true;

    public DialogRecyclerViewAdapter(String[] items) {
        this.items = items;
    }

    public void setItemListener2(BaseViewHolder.ItemEventListener<ItemViewHolder> itemListener2) {
        this.itemListener2 = itemListener2;
    }

    public String getItemAt(int position) {
        if (this.items != null) {
            // No bounds check is made, so position must lie within the array.
            return this.items[position];
        }
        return null;
    }

    public String getSelectedItem() {
        return selectedItem;
    }

    public String getSelectedText() {
        return selectedText;
    }

    @Override
    public void onItemClick(View view, ItemViewHolder holder, int position) {
        // Recorded before itemListener2 runs, so the forwarded listener can read the new selection
        // through getSelectedItem or getSelectedText.
        selectedItem = getItem(position);

        if (this.items != null) {
            selectedText = this.items[position];
        }

        if (itemListener2 != null) {
            itemListener2.onItemClick(view, holder, position);
        }
    }

    @Override
    public void onItemLongClick(View view, ItemViewHolder holder, int position) {
        if (itemListener2 != null) {
            itemListener2.onItemLongClick(view, holder, position);
        }
    }

    @Override
    public ItemViewHolder createViewHolder(View view, int viewType) {
        return new ItemViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        String item = getItem(position);
        holder.nameView.setText(item);
        // The bound item must be non-null; the check shows only when showCheck is on and the item
        // equals selectedItem.
        holder.checkView.setVisibility(showCheck && item.equals(selectedItem) ? View.VISIBLE : View.GONE);
    }

    public void setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;

        if (this.items != null) {
            // Finds the first array entry equal to selectedText and takes the adapter item at the
            // same index; for example, a match at entry 2 sets selectedItem to getItem(2). With no
            // match, selectedItem is left unchanged. Array entries must be non-null.
            int itemPos = 0;
            for (String item : this.items) {
                if (item.equals(selectedText)) {
                    this.selectedItem = getItem(itemPos);
                    break;
                }
                itemPos++;
            }
        }
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.core_dialog_layout_recyclerview_item;
    }

    public static class ItemViewHolder extends BaseViewHolder {
        public TextView nameView;
        ImageView checkView;

        public ItemViewHolder(View view, ItemEventListener listener) {
            super(view, listener);

            nameView = (TextView) view.findViewById(R.id.tv_name);
            checkView = (ImageView) view.findViewById(R.id.iv_selected);
        }
    }
}
