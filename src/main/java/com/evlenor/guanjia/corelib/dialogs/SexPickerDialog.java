package com.evlenor.guanjia.corelib.dialogs;

import android.app.Activity;
import android.view.View;

import com.evlenor.guanjia.corelib.views.recyclerview.BaseViewHolder;

/**
 * Single-choice picker over a label list (性别, 缴费对象 ...). With the (labels, values) form the
 * selection is read back as a value (getSelectedSex) or as its label (getSelectedLabel).
 */
public class SexPickerDialog extends RecyclerDialog {
    private final String[] labels;
    private final String[] values;
    /**
     * -1 until an item is clicked or setSelectedSex finds its value.
     */
    private int selectedIndex = -1;
    private BaseViewHolder.ItemEventListener<DialogRecyclerViewAdapter.ItemViewHolder> listener;

    public SexPickerDialog(Activity context, String[] labels, String[] values) {
        super(context, labels, values);
        this.labels = labels;
        this.values = values;
        bindListener();
    }

    public SexPickerDialog(Activity context, String[] labels, DialogRecyclerViewAdapter adapter) {
        super(context, labels, adapter);
        this.labels = labels;
        this.values = null;
        bindListener();
    }

    private void bindListener() {
        setItemBinder(new BaseViewHolder.ItemEventListener<DialogRecyclerViewAdapter.ItemViewHolder>() {
            @Override
            public void onItemClick(View view, DialogRecyclerViewAdapter.ItemViewHolder holder, int position) {
                selectedIndex = position;
                if (listener != null) {
                    listener.onItemClick(view, holder, position);
                }
            }

            @Override
            public void onItemLongClick(View view, DialogRecyclerViewAdapter.ItemViewHolder holder, int position) {
                if (listener != null) {
                    listener.onItemLongClick(view, holder, position);
                }
            }
        });
    }

    public void setOnItemClickListener(BaseViewHolder.ItemEventListener<DialogRecyclerViewAdapter.ItemViewHolder> listener) {
        this.listener = listener;
    }

    public String getItemText(int position) {
        if (labels == null || position < 0 || position >= labels.length) {
            return "";
        }
        return labels[position];
    }

    /**
     * @return the value of the selected item ("" when nothing is selected)
     */
    public String getSelectedSex() {
        if (selectedIndex < 0) {
            return "";
        }
        if (values != null && selectedIndex < values.length) {
            return values[selectedIndex];
        }
        return getItemText(selectedIndex);
    }

    public String getSelectedLabel() {
        return selectedIndex < 0 ? "" : getItemText(selectedIndex);
    }

    /**
     * Selects the item whose value (or label) equals sex; an unknown value clears the selection.
     */
    public void setSelectedSex(String sex) {
        selectedIndex = -1;
        if (sex == null) {
            return;
        }
        String[] keys = values != null ? values : labels;
        for (int i = 0; keys != null && i < keys.length; i++) {
            if (sex.equals(keys[i]) || (labels != null && i < labels.length && sex.equals(labels[i]))) {
                selectedIndex = i;
                return;
            }
        }
    }

    public void release() {
        listener = null;
        setItemBinder(null);
    }
}
