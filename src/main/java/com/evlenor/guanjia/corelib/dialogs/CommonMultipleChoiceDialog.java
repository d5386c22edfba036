/*
 * A bottom-sheet list in which each row toggles in or out of a set of selected positions, and the
 * confirm button reports the chosen items. initView inflates the layout and builds the adapter,
 * which reads items, selectedPositions and itemNameProvider each time a row binds. Each click
 * flips a position and rebinds every row. On confirm, the selected items are gathered in list
 * order and passed to the ChoiceConfirmListener, and the dialog stays open. Call setItems before
 * setSelectedItems, since selections are matched against the current list.
 */
package com.evlenor.guanjia.corelib.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlenor.guanjia.baselib.views.adapters.BaseAdapter;
import com.evlenor.lib.core.R;
import com.evlenor.lib.core.databinding.CoreCommonMultipleChoiceDialogBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CommonMultipleChoiceDialog<T> extends FixdBottomSheetDialog {
    private CoreCommonMultipleChoiceDialogBinding binding;
    private BaseAdapter<T> adapter;
    private ItemNameProvider<T> itemNameProvider;
    private ChoiceConfirmListener<T> choiceListener;
    private Context context;

    /**
     * setItems may set this to null, which the confirm handler tolerates by reporting an empty
     * selection.
     */
    private List<T> items = new ArrayList<>();
    /**
     * Selections are held by index, not by item, so they refer to positions in whatever list items
     * holds at the time; setItems does not clear them.
     */
    private Set<Integer> selectedPositions = new HashSet<>();

    public CommonMultipleChoiceDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CommonMultipleChoiceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected CommonMultipleChoiceDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.core_common_multiple_choice_dialog, null, false);
        setupListeners(context);
        setContentView(binding.getRoot());
    }

    private void setupListeners(Context context) {
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        adapter = new BaseAdapter<T>(R.layout.core_common_multiple_choice_dialog_item, items) {
            @Override
            protected void bindItem(BaseViewHolder helper, T item, int position) {
                // Whether a row is chosen comes only from its position being in the set, shown
                // through the check view's selected flag; with no itemNameProvider the name text
                // is set to null.
                boolean isSelected = selectedPositions.contains(position);
                View checkView = helper.getView(R.id.check);
                checkView.setSelected(isSelected);
                String itemName;
                if (itemNameProvider != null) {
                    itemName = itemNameProvider.getItemName(item);
                } else {
                    itemName = null;
                }
                helper.setText(R.id.name, itemName);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles membership, so clicking row 2 twice leaves the set as it was. The int is
                // boxed to an Integer, so remove matches the stored value rather than an index.
                if (selectedPositions.contains(position)) {
                    selectedPositions.remove(position);
                } else {
                    selectedPositions.add(position);
                }
                // Rebinds every row, because the check views are redrawn only in the adapter's
                // bind step.
                adapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choiceListener != null) {
                    // Walks items in index order, so results follow list order and not click
                    // order; with items [A, B, C], clicking C then A yields [A, C]. Stored
                    // positions beyond the current list size are ignored.
                    List<T> selectedItems = new ArrayList<>();
                    if (items != null) {
                        int itemCount = items.size();
                        for (int index = 0; index < itemCount; index++) {
                            if (selectedPositions.contains(index)) {
                                selectedItems.add(items.get(index));
                            }
                        }
                    }
                    choiceListener.onConfirm(CommonMultipleChoiceDialog.this, v, selectedItems);
                }
            }
        });
    }

    /**
     * Returns this for chaining; positions selected earlier are kept and apply to the new list by
     * index.
     */
    public CommonMultipleChoiceDialog setItems(List<T> items) {
        this.items = items;
        adapter.setNewData(items);
        return this;
    }

    public CommonMultipleChoiceDialog setTitleText(int resId) {
        binding.titleText.setText(resId);
        return this;
    }

    public CommonMultipleChoiceDialog setTitleText(String title) {
        binding.titleText.setText(title);
        return this;
    }

    public CommonMultipleChoiceDialog setItemNameProvider(ItemNameProvider<T> itemNameProvider) {
        this.itemNameProvider = itemNameProvider;
        return this;
    }

    public CommonMultipleChoiceDialog setChoiceListener(ChoiceConfirmListener<T> choiceListener) {
        this.choiceListener = choiceListener;
        return this;
    }

    public CommonMultipleChoiceDialog setSelectedItems(List<T> selectedItems) {
        // Does nothing when either list is null or empty, so it only has an effect after setItems.
        if (items == null || items.isEmpty() || selectedItems == null || selectedItems.isEmpty()) {
            return this;
        }
        int itemCount = items.size();
        // Matches with equals against every entry, so an item present twice in items marks both
        // positions. It only adds to existing selections, and a null entry in selectedItems
        // throws.
        for (T si : selectedItems) {
            for (int index = 0; index < itemCount; index++) {
                if (si.equals(items.get(index))) {
                    selectedPositions.add(index);
                }
            }
        }
        return this;
    }

    /**
     * 转换为String的接口提供者
     */
    public interface ItemNameProvider<T> {
        String getItemName(T item);
    }

    public interface ChoiceConfirmListener<T> {
        void onConfirm(CommonMultipleChoiceDialog<T> multipleChoiceDialog, View view, List<T> selectedItems);
    }

    /** ItemNameProvider under another version's name (getLabel = getItemName). */
    public interface LabelProvider<T> extends ItemNameProvider<T> {
        String getLabel(T item);

        @Override
        default String getItemName(T item) {
            return getLabel(item);
        }
    }

    /** ChoiceConfirmListener under another version's name (onSelectionChanged = onConfirm). */
    public interface SelectionListener<T> extends ChoiceConfirmListener<T> {
        void onSelectionChanged(CommonMultipleChoiceDialog<T> multipleChoiceDialog, View view, List<T> selectedItems);

        @Override
        default void onConfirm(CommonMultipleChoiceDialog<T> multipleChoiceDialog, View view, List<T> selectedItems) {
            onSelectionChanged(multipleChoiceDialog, view, selectedItems);
        }
    }

    /** = setItemNameProvider. */
    public CommonMultipleChoiceDialog setLabelProvider(LabelProvider<T> labelProvider) {
        return setItemNameProvider(labelProvider);
    }

    /** = setChoiceListener. */
    public CommonMultipleChoiceDialog setSelectionListener(SelectionListener<T> selectionListener) {
        return setChoiceListener(selectionListener);
    }

    /** = setSelectedItems. */
    public CommonMultipleChoiceDialog setSelected(List<T> selectedItems) {
        return setSelectedItems(selectedItems);
    }

    /** The dialog's title is its title row. */
    @Override
    public void setTitle(CharSequence title) {
        // binding is null until initView has inflated the layout, so a title set before then
        // reaches only the base dialog.
        super.setTitle(title);
        if (binding != null) {
            binding.titleText.setText(title);
        }
    }
}
