/*
 * Binds customer entities to list rows. Each row shows the name (highlighted when a search keyword
 * is set), a sex icon, the phone, the joined house names and a circular head image loaded with
 * Glide. The keyword is adapter state that setSearchKeyword sets and every bind reads, and the
 * item's select flag picks the row background. Row views are recycled, so each view that one item
 * can hide or change is set again for the next item.
 */
package com.evlenor.guanjia.module.customer.search.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.NullSafeUtils;
import com.evlenor.guanjia.baselib.utils.HighlightUtils;
import com.evlenor.guanjia.corelib.common.entity.CustomerEntity;
import com.evlenor.guanjia.corelib.common.entity.HouseEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CustomerListAdapter extends BaseQuickAdapter<CustomerEntity, BaseViewHolder> {
    
    private Context context;
    
    private int highlightColor;
    
    private int selectedBackgroundColor;
    
    /**
     * Empty or null means no highlighting. A new keyword only reaches rows bound after it is set,
     * because nothing here refreshes the list.
     */
    private String searchKeyword = "";
    
    /**
     * Shared by every Glide load in this adapter: the image is circle-cropped, and the default
     * head image shows while it loads and when the load fails.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .centerCrop()
            .circleCrop()
            .placeholder(R.mipmap.common_default_head_icon)
            .error(R.mipmap.common_default_head_icon);
    
    /**
     * @param context      Context
     * @param layoutResId  Layout resource id
     * @param data         Initial data
     */
    public CustomerListAdapter(Context context, int layoutResId, @Nullable List<CustomerEntity> data) {
        super(layoutResId, data);

        this.context = context;
        
        highlightColor = Color.parseColor("#ffd84e");
        selectedBackgroundColor = Color.parseColor("#FFFCF0");
    }
    
    @Override
    protected void convert(BaseViewHolder helper, CustomerEntity item) {
        // The bound entity is kept on the row view so the view can be mapped back to its customer.
        helper.itemView.setTag(item);

        if (item.isSelect()) {
            helper.itemView.setBackgroundColor(selectedBackgroundColor);
        } else {
            helper.itemView.setBackgroundColor(Color.WHITE);
        }

        if (TextUtils.isEmpty(searchKeyword)) {
            helper.setText(R.id.name, item.getName());
        } else {
            // With a keyword, the name first goes through Html.fromHtml, so any markup becomes
            // plain text before the keyword is matched and highlighted.
            TextView textView = helper.getView(R.id.name);
            String name = item.getName();
            //对名称中的标签进行处理
            Spanned source = Html.fromHtml(name);
            HighlightUtils
                    .highlight(textView, highlightColor, searchKeyword, source.toString(), true);
        }

        // The icon is made visible first so that a view hidden for an earlier item shows again. It
        // is hidden only when sex is neither 1 nor 0.
        helper.setGone(R.id.sex, true);
        if (item.getSex() == 1) {
            helper.setImageResource(R.id.sex, R.drawable.common_list_item_icon_woman_small);
        } else if (item.getSex() == 0) {
            helper.setImageResource(R.id.sex, R.drawable.common_list_item_icon_man_small);
        } else {
            helper.setGone(R.id.sex, false);
        }

        helper.setText(R.id.phone, item.getPhone());

        // Full names are joined with no separator, so houses "A" and "B" show as "AB".
        StringBuilder houseListStrBuilder = new StringBuilder();
        List<HouseEntity> housing = NullSafeUtils.nonNullList(item.getHousing());

        for (HouseEntity houseEntity : housing) {
            houseListStrBuilder.append(houseEntity.getFullName());
        }

        // With no houses, or with houses whose names are all empty, the house line is hidden.
        if (TextUtils.isEmpty(houseListStrBuilder)) {
            helper.setGone(R.id.house, false);
        } else {
            helper.setGone(R.id.house, true);
            helper.setText(R.id.house, houseListStrBuilder);
        }

        // The default head image is set directly when there is no icon URL, after any pending
        // load for the row is cleared. Glide only loads an image when a URL exists.
        if (TextUtils.isEmpty(item.getIcon())) {
            Glide.with(context).clear((ImageView) helper.getView(R.id.icon));
            helper.setImageResource(R.id.icon, R.mipmap.common_default_head_icon);
        } else {
            Glide.with(context)
                    .load(item.getIcon())
                    .apply(requestOptions)
                    .into((ImageView) helper.getView(R.id.icon));
        }
    }
    
    public void setSearchKeyword(String keyword) {
        this.searchKeyword = keyword;
    }
}
