/*
 * Shows a generic list of options in a focusable, wrap-content popup and reports the tapped row to
 * a listener. The popup owns one item list, which setItems and setItemsArray clear and refill in
 * place before refreshing the adapter. Each row's text comes from the optional converter or,
 * without one, from toString. The setters return this so calls can be chained. The click handler
 * is attached only when a row is bound, so the listener should be set before rows are bound.
 * showAtAnchor measures the content and places it at screen coordinates, below the anchor or, when
 * the space below is too small, above it.
 */
package com.evlenor.guanjia.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlenor.guanjia.baselib.views.adapters.BaseAdapter;
import com.evlenor.lib.core.R;
import com.evlenor.lib.core.databinding.CorePopupWindowListBinding;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OptionPopupWindow<T> extends PopupWindow {
    private CorePopupWindowListBinding binding;
    private ItemTextConverter<T> textConverter;
    private OnItemClickListener<T> itemClickListener;
    private BaseAdapter<T> adapter;
    /**
     * Created once and handed to the adapter; the setters refill this instance and never replace
     * it.
     */
    private List<T> items = new ArrayList<>();

    public OptionPopupWindow(Context context) {
        super(context);
        // A non-null background together with setOutsideTouchable lets a tap outside the popup
        // dismiss it; colour 0 keeps that background transparent.
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);

        // Inflated with no parent because setContentView makes the popup itself the container.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.core_popup_window_list, null, false);
        setContentView(binding.getRoot());

        adapter = new BaseAdapter<T>(R.layout.core_item_list_popup_window, items) {
            @Override
            protected void convert(BaseViewHolder holder, T item, int position) {
                // The first row hides its divider; INVISIBLE keeps the divider's space in the row
                // layout.
                if (position == 0) {
                    holder.getView(R.id.divider).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.divider).setVisibility(View.VISIBLE);
                }

                // With no converter, a null item throws NullPointerException here.
                String name = textConverter != null ? textConverter.convert(item) : item.toString();
                holder.setText(R.id.tvItemName, name);
                // Checked at bind time, so rows bound before setOnItemClickListener get no handler
                // until they are bound again.
                if (itemClickListener != null) {
                    holder.itemView.setOnClickListener(v -> dispatchItemClick(position, name, item, v));
                }
            }

            private void dispatchItemClick(int position, String name, T item, View v) {
                itemClickListener.onItemClick(OptionPopupWindow.this, position, name, item);
            }
        };
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setAdapter(adapter);
    }

    private int[] calculateOffset(View anchorView, View contentView) {
        int[] offset = new int[2];
        int[] anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);

        int viewHeight = anchorView.getHeight();
        int screenHeight = ScreenUtils.getScreenHeight();
        int screenWidth = ScreenUtils.getScreenWidth();

        // Measured with unspecified size so that the content's natural size is known before the
        // popup is shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int contentViewHeight = contentView.getMeasuredHeight();
        int contentViewWidth = contentView.getMeasuredWidth();
        // 下方空间不足时显示在锚点上方
        boolean isSpaceEnoughToTop = (screenHeight - anchorLocation[1] - viewHeight) < contentViewHeight;
        if (isSpaceEnoughToTop) {
            // Above the anchor the right margin is 20dp; below the anchor it is 30dp.
            offset[0] = screenWidth - contentViewWidth - SizeUtils.dp2px(20);
            // Example: screen height 2000, anchor top 1800 and anchor height 100 leave 100 below.
            // A 300-high list therefore goes above, at y = 1500 + SizeUtils.dp2px(40).
            offset[1] = anchorLocation[1] - contentViewHeight + SizeUtils.dp2px(40);
        } else {
            offset[0] = screenWidth - contentViewWidth - SizeUtils.dp2px(30);
            // Example at density 3: screen width 1080, content width 400, anchor top 400 and
            // height 100 give x = 1080 - 400 - 90 = 590 and y = 400 + 100 + 9 = 509.
            offset[1] = anchorLocation[1] + viewHeight + SizeUtils.dp2px(3);
        }
        return offset;
    }

    public OptionPopupWindow<T> setTextConverter(ItemTextConverter<T> converter) {
        this.textConverter = converter;
        return this;
    }

    public OptionPopupWindow<T> setItems(List<T> items) {
        // The list is cleared before the copy, so a null argument leaves it empty and throws
        // before the adapter is notified.
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
        return this;
    }

    public OptionPopupWindow<T> setItemsArray(T[] itemsArray) {
        this.items.clear();
        // addAll copies the elements, so later writes to itemsArray do not reach the popup.
        this.items.addAll(Arrays.asList(itemsArray));
        adapter.notifyDataSetChanged();
        return this;
    }

    public OptionPopupWindow<T> setOnItemClickListener(OnItemClickListener<T> listener) {
        this.itemClickListener = listener;
        return this;
    }

    public void showAtAnchor(View anchorView) {
        // The offset is computed before showing, because calculateOffset measures the content view
        // itself.
        final int[] xy = calculateOffset(anchorView, getContentView());
        // Set before showAtLocation so that the animation applies to this showing.
        setAnimationStyle(android.R.style.Animation_Dialog);
        // START | TOP makes xy absolute offsets from the top-left, the same frame as
        // getLocationOnScreen.
        showAtLocation(anchorView, Gravity.START | Gravity.TOP, xy[0], xy[1]);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Rebinds every row after showing, which also attaches a listener set after the last bind.
        adapter.notifyDataSetChanged();
    }

    public interface ItemTextConverter<T> {
        /**
         * Returns the text shown for one item; without a converter, rows use toString.
         */
        String convert(T data);
    }

    public interface OnItemClickListener<T> {
        /**
         * position is the adapter position and name the exact text shown in that row.
         */
        void onItemClick(OptionPopupWindow<T> popupWindow, int position, String name, T data);
    }
}
