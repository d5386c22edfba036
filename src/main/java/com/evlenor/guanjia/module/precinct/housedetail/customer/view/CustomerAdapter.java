/*
 * Binds the customers of a house into list rows: name, sex icon, avatar, phone, birthday, remark
 * and a row of label tags. Click listeners set on the adapter are attached to each row's phone,
 * edit and tag title views. The customer entity, or the phone number, is stored as the view tag so
 * a shared listener can tell which row was tapped. Tag chips are rebuilt on every bind from the
 * customer's labels. The container's existing children are reused first, then a small pool of
 * detached chip views shared by all rows.
 */
package com.evlenor.guanjia.module.precinct.housedetail.customer.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.route.customer.CustomerIcons;
import com.evlenor.guanjia.corelib.common.entity.CustomerEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 房屋详情，客户列表
 */
public class CustomerAdapter extends BaseQuickAdapter<CustomerEntity, BaseViewHolder> {
    private LayoutInflater inflater;
    private Context context;

    private View.OnClickListener tagTitleClickListener; //标签打开关闭的listener

    private View.OnClickListener editClickListener; //编辑客户
    private View.OnClickListener phoneClickListener; //点击电话
    /**
     * Avatar request options, each with a sex-specific placeholder and a circle crop, built once
     * and picked per row in convert.
     */
    private RequestOptions unknownIconOptions = new RequestOptions().placeholder(CustomerIcons.getCertifiedIcon(false, -1)).circleCrop();
    private RequestOptions maleIconOptions = new RequestOptions().placeholder(CustomerIcons.getCertifiedIcon(false, 0)).circleCrop();
    private RequestOptions femaleIconOptions = new RequestOptions().placeholder(CustomerIcons.getCertifiedIcon(false, 1)).circleCrop();

    /**
     * Upper bound on how many detached tag views the shared pool keeps.
     */
    private final int tagLimit = 10;
    private ArrayList<View> recycledTagViews = new ArrayList<>();

    public CustomerAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<CustomerEntity> data) {
        super(layoutResId, data);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Makes the tag container hold exactly one TextView per label. Children already present are
     * overwritten in place, and missing ones come from the front of the pool or from a fresh
     * inflate. Blank labels stay as hidden views, so child positions still match label indexes.
     */
    private void renderTags(BaseViewHolder holder, CustomerEntity entity) {
        View view;
        List<String> values = entity.getPersonLabel();
        final int count = values != null ? values.size() : 0;

        ViewGroup tag_container = ((ViewGroup) holder.getView(R.id.tag_container));
        tag_container.setTag(entity);
        int total = tag_container.getChildCount();

        // Once the loop ends, i is the number of labels written, which is also the index of the
        // first surplus child.
        int i = 0;
        while (i < count) {
            String value = values.get(i);
            TextView tag_view;
            if (i < total) {
                tag_view = (TextView) tag_container.getChildAt(i);
            } else {
                int new_child_index = 0;
                if (recycledTagViews.size() > 0) {
                    tag_view = (TextView) recycledTagViews.remove(new_child_index);
                } else {
                    tag_view = (TextView) inflater.inflate(R.layout.precinct_housedetail_customer_tag_item, tag_container, false);
                }
                tag_container.addView(tag_view);
            }
            if (tag_view != null) {
                tag_view.setText(value);
                tag_view.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
            }

            ++i;
        }

        // Example: the container had 5 children, the entity has 2 labels and the pool holds 8.
        // recycled_limit is then 2, so children 2 and 3 go to the pool, child 4 is dropped, and
        // removeViews(2, 3) detaches all three.
        if (i < total) {
            int recycled_limit = tagLimit - recycledTagViews.size(); // 控制回收的数量

            for (int j = i; j < total; j++) {
                if (recycled_limit <= 0) {
                    break;
                }
                view = tag_container.getChildAt(j);
                recycledTagViews.add(view);
                recycled_limit--;
            }

            // Removing after pooling detaches the pooled views, which addView above needs, because
            // a view that still has a parent cannot be added again.
            tag_container.removeViews(i, total - i);
        }

        if (count <= 0) {
            holder.setGone(R.id.no_tag_tips, true);
        } else {
            holder.setGone(R.id.no_tag_tips, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerEntity entity) {
        // The row and several child views carry the entity as their tag so the shared listeners
        // can find the customer.
        helper.itemView.setTag(entity);
        helper.setText(R.id.name, entity.getDisplayName());

        ImageView iconView = helper.getView(R.id.icon);
        // Local choice of avatar options, shadowing the field of the same name.
        RequestOptions maleIconOptions;
        if (entity.isMale()) {
            helper.setVisible(R.id.sex, true);
            helper.setImageResource(R.id.sex, R.drawable.common_list_item_icon_man_small);
            maleIconOptions = this.maleIconOptions;
        } else if (entity.isFemale()) {
            helper.setVisible(R.id.sex, true);
            helper.setImageResource(R.id.sex, R.drawable.common_list_item_icon_woman_small);
            maleIconOptions = this.femaleIconOptions;
        } else {
            helper.setVisible(R.id.sex, false);
            maleIconOptions = this.unknownIconOptions;
        }

        Glide.with(context).load(entity.getIcon()).apply(maleIconOptions).into(iconView);

        TextView phoneView = helper.getView(R.id.phone);
        phoneView.setTag(entity.getPhone());
        phoneView.setText(entity.getPhone());
        // Listeners are read from the fields at bind time, so a listener set after rows are bound
        // reaches them only on their next bind.
        phoneView.setOnClickListener(phoneClickListener);

        View editView = helper.getView(R.id.edit);
        editView.setTag(entity);
        editView.setOnClickListener(editClickListener);

        String text = entity.getBirthday();
        // An empty or null birthday is passed through unchanged; only a non-empty one goes through
        // DateUtils formatting.
        helper.setText(R.id.birthday_value, TextUtils.isEmpty(text) ? text : DateUtils.toDateString(text));
        helper.setText(R.id.mark_value, entity.getRemark());

        // The tag divider and content are collapsed on every bind, so a recycled row never keeps
        // another customer's expanded tag section.
        helper.setGone(R.id.tag_divider, true);
        helper.setGone(R.id.tag_content, true);

        View line = helper.getView(R.id.tag_title_layout);
        line.setTag(entity);
        line.setOnClickListener(tagTitleClickListener);

        View tag_content = helper.getView(R.id.tag_content);
        tag_content.setTag(entity);

        renderTags(helper, entity);

        helper.setGone(R.id.divider, true);
    }

    public View.OnClickListener getEditClickListener() {
        return editClickListener;
    }

    public View.OnClickListener getPhoneClickListener() {
        return phoneClickListener;
    }

    /**
     * 编辑客户
     */
    public void setEditClickListener(View.OnClickListener editClickListener) {
        this.editClickListener = editClickListener;
    }


    /**
     * 点击电话
     */
    public void setPhoneClickListener(View.OnClickListener phoneClickListener) {
        this.phoneClickListener = phoneClickListener;
    }


    /**
     * 点击标签打开关闭
     */
    public void setTagTitleClickListener(View.OnClickListener tagTitleClickListener) {
        this.tagTitleClickListener = tagTitleClickListener;
    }
}
