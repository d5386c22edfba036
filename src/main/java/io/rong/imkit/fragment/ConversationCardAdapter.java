/*
 * Binds CardConfigBean entries into rows of the layout given at construction: each row's icon view
 * is loaded by Glide, using the stored Context, from the bean's icon value, and its name view
 * shows the bean's description.
 */
package io.rong.imkit.fragment;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.imextend.conversation.bean.CardConfigBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.rong.imkit.R;

import java.util.List;

public class ConversationCardAdapter extends BaseQuickAdapter<CardConfigBean, BaseViewHolder> {
    private Context context;

    public ConversationCardAdapter(Context context, int layoutResId, @Nullable List<CardConfigBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardConfigBean item) {
        // Stores the bound bean on the row view, so code that holds only the view can read the
        // bean back through getTag().
        helper.itemView.setTag(item);
        ImageView iconImg = helper.getView(R.id.icon);
        Glide.with(context)
                .load(item.getIcon())
                .into(iconImg);
        helper.setText(R.id.name,item.getDescription());
    }
}
