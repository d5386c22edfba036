/*
 * Binds a customer list for a letter-indexed sidebar. Each row shows a letter header only when it
 * is the first row with that initial, then a circular avatar with a gender-based placeholder, the
 * name, and up to three house names. getSectionForPosition turns a row into the char code of its
 * initial. getPositionForSection finds the first row whose upper-cased initial equals that code,
 * and convert compares the two to decide the header. An avatar click reads the item stored on the
 * view and routes to the customer detail page.
 */
package com.evlenor.guanjia.rongim.customerlist.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.baselib.views.adapters.BaseSidebarAdapter;
import com.evlenor.guanjia.common.util.image.AvatarHelper;
import com.evlenor.guanjia.corelib.router.RouterUtils;
import com.evlenor.guanjia.rongim.R;
import com.evlenor.guanjia.rongim.customerlist.bean.CustomerEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RYIMUserAdapter extends BaseSidebarAdapter<CustomerEntity> {

    /**
     * Needed by convert to start Glide loads; held for the adapter's whole lifetime.
     */
    private Context context;
    /**
     * Built once and reused on every bind. The three option sets differ only in the placeholder
     * from AvatarHelper, and each crops the image to a circle.
     */
    private RequestOptions maleOptions = new RequestOptions().placeholder(AvatarHelper.getDefaultAvatar(true, 0))
            .circleCrop();
    private RequestOptions femaleOptions = new RequestOptions().placeholder(AvatarHelper.getDefaultAvatar(true, 1))
            .circleCrop();
    private RequestOptions defaultOptions = new RequestOptions().placeholder(AvatarHelper.getDefaultAvatar(true, -1))
            .circleCrop();

    /**
     * One listener is shared by every row. It finds its row through the item tag set in convert,
     * not a captured position, so a recycled view reports the item it was bound to last.
     */
    private View.OnClickListener avatarClickListener;

    public RYIMUserAdapter(Context context, int layoutResId, @Nullable List<CustomerEntity> data) {
        super(layoutResId, data);
        this.context = context;
        this.avatarClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // convert stores the bound CustomerEntity under the R.id.userPortrait key; a
                // missing tag or one of another type makes the click do nothing.
                Object tag = v.getTag(R.id.userPortrait);
                if (tag != null && tag instanceof CustomerEntity) {
                    CustomerEntity entity = (CustomerEntity) tag;
                    // mobile, ryUserId and userName travel under the keys "phone", "ryUid" and
                    // "name" to the "/customer/detail" route.
                    Bundle b = new Bundle();
                    b.putString("phone", entity.mobile);
                    b.putString("ryUid", entity.ryUserId);
                    b.putString("name", entity.userName);
                    RouterUtils.navigate("/customer/detail", b);
                }
            }
        };
    }


    @Override
    public int getPositionForSection(int section) {
        // Linear scan that returns the first match, run once per bound row. With initials A, A, B
        // and section 'B' (66) it returns 2; a code no row has returns -1.
        for (int i = 0; i < getData().size(); i++) {
            CustomerEntity visitorEntity = getData().get(i);
            // getLetter() must be non-empty or charAt(0) throws; upper-casing lets a lowercase
            // initial match an upper-case section code.
            char firstChar = visitorEntity.getLetter().toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw first char as its code, without upper-casing; "B" gives 66.
        return getData().get(position).getLetter().charAt(0);
    }

    @Override
    public Object[] getSections() {
        // Section numbers here are char codes, not indexes into a section array, so none is
        // supplied.
        return new Object[0];
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerEntity item, int position) {
        TextView title = helper.getView(R.id.letter);
        int section = getSectionForPosition(position);
        int i = getPositionForSection(section);
        // With initials A, A, B, position 1 gives section 65, whose first row is 0, so position 1
        // hides its header.
        if (position == i) {
            title.setVisibility(View.VISIBLE);
            title.setText(item.getLetter());
        } else {
            title.setVisibility(View.GONE);
        }
        ImageView v = helper.getView(R.id.userPortrait);
        // Reset on every bind so the shared listener sees the current row's item.
        v.setTag(R.id.userPortrait, item);
        v.setOnClickListener(avatarClickListener);
        RequestOptions options;
        // isMale is tested first, so an item reporting both gets the male placeholder; an item
        // reporting neither gets the default.
        if (item.isMale()) {
            options = maleOptions;
        } else if (item.isFemale()) {
            options = femaleOptions;
        } else {
            options = defaultOptions;
        }

        Glide.with(context)
                .load(item.userPortrait)
                .apply(options)
                .into(v);
        helper.setText(R.id.tv_name, item.userName);
        //下面显示房屋

        helper.setText(R.id.tvAddress1, "");
        // tvAddress1 was cleared just above so a recycled row shows no stale address when the list
        // is null or empty.
        List<String> houseName = item.houseName;
        if (houseName != null && !houseName.isEmpty()) {
            helper.setText(R.id.tvAddress1, item.houseName.get(0));
            // Three or more houses show the first three plus a total: five houses show names 1 to
            // 3 and "共5套". Each branch sets both extra rows' visibility because holders are
            // recycled.
            if (item.houseName.size() > 2) {
                helper.getView(R.id.tvAddress2).setVisibility(View.VISIBLE);
                helper.getView(R.id.rlAddress3).setVisibility(View.VISIBLE);
                helper.setText(R.id.tvAddress2, item.houseName.get(1));
                helper.setText(R.id.tvAddress3, item.houseName.get(2));
                helper.setText(R.id.tvTip, "共" + item.houseName.size() + "套");
            } else if (item.houseName.size() > 1) {
                helper.getView(R.id.tvAddress2).setVisibility(View.VISIBLE);
                helper.getView(R.id.rlAddress3).setVisibility(View.GONE);
                helper.setText(R.id.tvAddress2, item.houseName.get(1));
            } else {
                helper.getView(R.id.tvAddress2).setVisibility(View.GONE);
                helper.getView(R.id.rlAddress3).setVisibility(View.GONE);
            }
        } else {
            // Null or empty list: both extra rows are hidden and the first line stays empty.
            helper.getView(R.id.tvAddress2).setVisibility(View.GONE);
            helper.getView(R.id.rlAddress3).setVisibility(View.GONE);
        }
    }


}
