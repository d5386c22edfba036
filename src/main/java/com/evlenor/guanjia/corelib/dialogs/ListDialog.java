/*
 * Scrolling list dialog of generic items. Each row shows the TextConverter's text, or the item's
 * toString, coloured by the ColorProvider or a default colour, and a row click goes to the
 * ItemClickListener. The converter, colour and click setters only store their argument; rows pick
 * it up the next time they are bound, and show forces that by refreshing the adapter after the
 * dialog appears. Items live in one list owned by the dialog and handed to the adapter at
 * construction, and setItems refills that list in place. Tapping the title row dismisses the
 * dialog.
 */
package com.evlenor.guanjia.corelib.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlenor.guanjia.baselib.utils.color.ColorUtils;
import com.evlenor.guanjia.baselib.views.adapters.BaseAdapter;
import com.evlenor.lib.core.R;
import com.evlenor.lib.core.databinding.CoreDialogListBinding;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListDialog<T> extends FixdBottomSheetDialog {
    private CoreDialogListBinding binding;

    private BaseAdapter<T> adapter;

    /**
     * This exact instance is handed to the adapter, so setItems and setItemsArray refill it rather
     * than assigning a new list.
     */
    private List<T> items = new ArrayList<>();

    private ColorProvider<T> colorProvider;

    private ItemClickListener<T> itemClickListener;

    private TextConverter<T> textConverter;
    public interface TextConverter<T> {
        String convert(T item);
    }

    public interface ItemClickListener<T> {
        public void onItemClick(ListDialog<T> dialog, int index, String value, T item);
    }

    /**
     * The row text under the names another version gave it: getItemName (or getName) gives a
     * row's text; it is used as the TextConverter.
     */
    public interface ItemNameProvider<T> extends TextConverter<T> {
        default String getItemName(T item) {
            return getName(item);
        }

        default String getName(T item) {
            return String.valueOf(item);
        }

        @Override
        default String convert(T item) {
            return getItemName(item);
        }
    }

    /**
     * The row click under the names another version gave it (onItemSelect or onItemSelected);
     * it is used as the ItemClickListener.
     */
    public interface ItemSelectListener<T> extends ItemClickListener<T> {
        default void onItemSelect(ListDialog<T> dialog, int index, String value, T item) {
            onItemSelected(dialog, index, value, item);
        }

        default void onItemSelected(ListDialog<T> dialog, int index, String value, T item) {
        }

        @Override
        default void onItemClick(ListDialog<T> dialog, int index, String value, T item) {
            onItemSelect(dialog, index, value, item);
        }
    }

    /** ItemClickListener under another version's name. */
    public interface OnItemClickListener<T> extends ItemClickListener<T> {
    }

    public interface ColorProvider<T> {
        @ColorInt
        public int colorFor(T item, int index);
    }

    public ListDialog(@NonNull Context context) {
        super(context);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.core_dialog_list, null, false);

        setContentView(binding.getRoot());

        adapter = new BaseAdapter<T>(R.layout.core_item_rv_dialog_list, items) {
            @Override
            protected void bindItem(BaseViewHolder helper, T item, int position) {
                String text;
                if (textConverter != null) {
                    text = textConverter.convert(item);
                } else {
                    text = item.toString();
                }
                helper.setText(R.id.tvItemName, text);
                helper.setTextColor(R.id.tvItemName, colorProvider != null ? colorProvider.colorFor(item, position) :
                        ColorUtils.getColorRes(R.color.default_text));

                // A row bound while no listener is set gets no click handler. On click, value is
                // the same text shown in the row, for example the converter's output rather than
                // toString.
                if (itemClickListener != null) {
                    helper.itemView.setOnClickListener(view -> onItemClick(position, text, item, view));
                }
            }

            private void onItemClick(int index, String value, T item, View view) {
                itemClickListener.onItemClick(ListDialog.this, index, value, item);
            }
        };

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        // Tapping the title text dismisses the dialog, so setButtonText and setTitleText both
        // label this dismiss control.
        binding.titleText.setOnClickListener(this::dismissOnClick);
    }

    private void dismissOnClick(View view) {
        dismiss();
    }

    public ListDialog<T> setButtonText(String btn) {
        binding.titleText.setText(btn);
        return this;
    }

    public ListDialog<T> setColorProvider(ColorProvider<T> color ) {
        this.colorProvider = color;
        return this;
    }

    public ListDialog<T> setTextConverter( TextConverter<T> converter ) {
        this.textConverter = converter;
        return this;
    }

    /**
     * Copies the elements into the owned list, so later edits to the caller's list are not shown.
     * A null list throws from addAll.
     */
    public ListDialog<T> setItems(List<T> list) {
        this.items.clear();
        this.items.addAll(list);
        adapter.notifyDataSetChanged();
        return this;
    }

    public ListDialog<T> setItemsArray(T[] items) {
        this.items.clear();
        // addAll copies the array's elements, so the caller may reuse or change the array
        // afterwards without affecting the rows.
        this.items.addAll( Arrays.asList( items ) );
        adapter.notifyDataSetChanged();
        return this;
    }

    public ListDialog<T> setItemClickListener( ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    /** = setTextConverter. */
    public ListDialog<T> setItemNameProvider(ItemNameProvider<T> provider) {
        return setTextConverter(provider);
    }

    /** = setTextConverter. */
    public ListDialog<T> setItemText(TextConverter<T> converter) {
        return setTextConverter(converter);
    }

    /** = setTextConverter. */
    public ListDialog<T> setItemTextMapper(TextConverter<T> converter) {
        return setTextConverter(converter);
    }

    /** = setItemClickListener. */
    public ListDialog<T> setOnItemSelectListener(ItemClickListener<T> listener) {
        return setItemClickListener(listener);
    }

    /** = setItems. */
    public ListDialog<T> setData(List<T> list) {
        return setItems(list);
    }

    /** The dialog's title is its title row. */
    public ListDialog<T> setTitleText(String title) {
        binding.titleText.setText(title);
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // binding is null until this constructor has inflated the layout; a setTitle call arriving
        // before that only reaches the window title.
        if (binding != null) {
            binding.titleText.setText(title);
        }
    }

    public ListDialog<T> setMessage(String v) {
        binding.subtitleText.setText(v);
        // A null or empty message hides the subtitle with GONE so it takes no space; any other
        // text makes it visible.
        if (TextUtils.isEmpty(v)) {
            binding.subtitleText.setVisibility(View.GONE);
        } else {
            binding.subtitleText.setVisibility(View.VISIBLE);
        }
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Refreshing after show rebinds every row, so a converter, colour provider or click
        // listener set after setItems reaches rows that were bound earlier.
        adapter.notifyDataSetChanged();
    }
}
