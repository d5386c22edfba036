/*
 * Bottom-positioned dialog with a vertical RecyclerView of strings and a cancel text. The list
 * view is created during the superclass constructor; only after that is the adapter attached and
 * given the data. The getters and setters forward to that adapter and return null or do nothing
 * when none is set. show refreshes the adapter before the dialog appears.
 */
package com.evlenor.guanjia.corelib.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.corelib.views.recyclerview.BaseViewHolder;
import com.evlenor.lib.core.R;

import java.util.Arrays;

public class RecyclerDialog extends BasePositionDialog {
    private DialogRecyclerViewAdapter adapter;
    /**
     * Assigned by createContentView while the superclass constructor runs. The field has no
     * initializer, so that value survives; adding "= null" here would erase it before the adapter
     * is attached.
     */
    private RecyclerView recyclerView;

    public RecyclerDialog(Activity mContext, String[] data, String[] checkedValues) {
        this(mContext, data, new DialogRecyclerViewAdapter(checkedValues));
    }

    public RecyclerDialog(Activity mContext, String[] data, DialogRecyclerViewAdapter adapter) {
        // When this returns, recyclerView is set but this.adapter is not, so createContentView
        // must not touch the adapter.
        super(mContext);
        this.adapter = adapter;
        recyclerView.setAdapter(this.adapter);
        // Arrays.asList wraps the array as a fixed-size list; a null data array throws
        // NullPointerException here.
        this.adapter.setData(Arrays.asList(data));
    }

    @Override
    protected View createContentView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.core_dialog_layout_recyclerview, null);
        recyclerView = v.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        return v;
    }

    @Override
    public void cancel() {
        this.dismiss();
    }

    public String getItem(int index) {
        if (this.adapter != null) {
            return this.adapter.getItem(index);
        } else {
            return null;
        }
    }

    public String getSelectedValue() {
        if (this.adapter != null) {
            return this.adapter.getSelectedItem();
        } else {
            return null;
        }
    }

    public String getDefaultValue() {
        if (this.adapter != null) {
            return this.adapter.getSelectedText();
        } else {
            return null;
        }
    }

    public void setItemBinder(BaseViewHolder.ItemEventListener<DialogRecyclerViewAdapter.ItemViewHolder> listener) {
        if (this.adapter != null) {
            this.adapter.setItemListener2(listener);
        }
    }

    /**
     * Sets no window title; the text goes to the adapter's setSelectedText. This overload takes a
     * String, so a non-String CharSequence argument still goes to Dialog.setTitle.
     */
    public void setTitle(String title) {
        if (this.adapter != null) {
            this.adapter.setSelectedText(title);
        }
    }

    public void setCheckable(boolean checkable) {
        if (this.adapter != null) {
            this.adapter.setShowCheck(checkable);
        }
    }

    @Override
    public void show() {
        //显示之前刷新一下Adapter数据
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        super.show();
    }
}
