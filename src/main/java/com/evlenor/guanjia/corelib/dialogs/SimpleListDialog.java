/*
 * Plain list dialog of generic items on a transparent, title-less window stretched to full screen
 * width. Each row shows the TextConverter's text, or the item's toString, and stores both the item
 * and that text on the row view as tags. The adapter's click handler reads them back and passes
 * them, with the position, to the ItemClickListener. Items live in a list owned by the dialog and
 * given to the adapter once, and setItems refills that list in place.
 */
package com.evlenor.guanjia.corelib.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.baselib.views.adapters.BaseAdapter;
import com.evlenor.lib.core.R;
import com.evlenor.lib.core.databinding.CoreDialogCommonSimpleListLayoutBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SimpleListDialog<T> extends Dialog {
    private CoreDialogCommonSimpleListLayoutBinding binding;

    private BaseAdapter<T> adapter;

    /**
     * Passed to the adapter in setupAdapter, so setItems must keep refilling this same instance.
     */
    private List<T> items = new ArrayList<>();

    private ItemClickListener<T> itemClickListener;

    private TextConverter<T> textConverter;

    public interface TextConverter<T> {
        String convert(T item);
    }

    public interface ItemClickListener<T> {
        void onItemClick(@NonNull SimpleListDialog<T> dialog, int index, String value, T item);
    }

    public SimpleListDialog(@NonNull Context context) {
        super(context);
        // Requested before setContentView, because window features cannot be added once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.core_dialog_common_simple_list_layout, null, false);
        setContentView(binding.getRoot());
        setupAdapter();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width with the height wrapping the list, replacing whatever size the dialog
        // theme would give.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    private void setupAdapter() {
        adapter = new BaseAdapter<T>(R.layout.core_dialog_simple_list_item, items) {
            @Override
            protected void bindItem(BaseViewHolder helper, T item, int index) {
                // Passes index != 0 to setGone, so the divider's visibility differs between the
                // first row and every later row.
                helper.setGone(R.id.divider, index != 0);
                String name = null;
                if (textConverter != null) {
                    name = textConverter.convert(item);
                } else {
                    // A null item with no converter throws NullPointerException here.
                    name = item.toString();
                }
                helper.setText(R.id.name, name);
                // The item goes in the default tag and its text under the R.id.name key, so the
                // click handler needs neither the list nor the converter.
                helper.itemView.setTag(item);
                helper.itemView.setTag(R.id.name, name);
            }

        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemClickListener != null) {
                    // Unchecked cast back to T, relying on bindItem having stored the item as this
                    // view's tag. The listener is read at click time, so it may be set after the
                    // items.
                    T item = (T) view.getTag();
                    String text = (String) view.getTag(R.id.name);
                    itemClickListener.onItemClick(SimpleListDialog.this, position, text, item);
                }
            }
        });
        binding.listView.setAdapter(adapter);
    }

    public SimpleListDialog<T> setTextConverter(TextConverter<T> converter) {
        this.textConverter = converter;
        return this;
    }

    /**
     * Copies the elements into the owned list, so later edits to the caller's list are not shown
     * until setItems runs again. A null list throws.
     */
    public SimpleListDialog<T> setItems(List<T> list) {
        this.items.clear();
        this.items.addAll(list);
        adapter.notifyDataSetChanged();
        return this;
    }

    public SimpleListDialog<T> setItemClickListener( ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }
}
