/*
 * Binds a letter-indexed list of people with sidebar navigation. A row's header letter appears
 * only on the first row for its initial. getSectionForPosition gives the row's initial as a char
 * code, and getPositionForSection returns the first row whose upper-cased initial matches it. Each
 * row also shows a circular avatar with a gender-based placeholder, the name, and up to three
 * house names. Tapping the avatar recovers the item from the view tag and routes to the customer
 * detail page with phone and name.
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
import com.evlenor.guanjia.rongim.customerlist.bean.UnRyUserDataEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 没有加入融云的人员
 */

public class UnRYIMUserAdapter extends BaseSidebarAdapter<UnRyUserDataEntity.UnRyUserListEntity> {
    /**
     * Needed by convert to start Glide loads.
     */
    private Context context;
    /**
     * Created once and reused per bind. The placeholders come from AvatarHelper with false as the
     * first argument, unlike the customer adapter, and each option set applies circle cropping.
     */
    private RequestOptions maleOptions = new RequestOptions().placeholder(AvatarHelper.getDefaultAvatar(false, 0))
            .circleCrop();
    private RequestOptions femaleOptions = new RequestOptions().placeholder(AvatarHelper.getDefaultAvatar(false, 1))
            .circleCrop();
    private RequestOptions defaultOptions = new RequestOptions().placeholder(AvatarHelper.getDefaultAvatar(false, -1))
            .circleCrop();

    /**
     * A single listener shared by every row, which finds its item through the R.id.userPortrait
     * tag.
     */
    private View.OnClickListener avatarClickListener;

    public UnRYIMUserAdapter(Context context, int layoutResId, @Nullable List<UnRyUserDataEntity.UnRyUserListEntity> data) {
        super(layoutResId, data);
        this.context = context;
        this.avatarClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tag that is null or not an UnRyUserListEntity makes the click do nothing.
                Object tag = v.getTag(R.id.userPortrait);
                if (tag != null && tag instanceof UnRyUserDataEntity.UnRyUserListEntity) {
                    UnRyUserDataEntity.UnRyUserListEntity entity = (UnRyUserDataEntity.UnRyUserListEntity) tag;
                    // Only phone and name are sent under "phone" and "name"; this bundle has no
                    // "ryUid" entry.
                    Bundle b = new Bundle();
                    b.putString("phone", entity.getPhone());
                    b.putString("name", entity.getUserName());
                    RouterUtils.navigate("/customer/detail", b);
                }
            }
        };
    }


    @Override
    public int getPositionForSection(int section) {
        // Linear scan returning the first matching index, or -1. With initials A, B, B and section
        // 66 ('B') it returns 1.
        for (int i = 0; i < getData().size(); i++) {
            UnRyUserDataEntity.UnRyUserListEntity visitorEntity = getData().get(i);
            // getLetter() must be non-empty or charAt(0) throws; upper-casing lets a lowercase
            // initial match.
            char firstChar = visitorEntity.getLetter().toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The raw first char is returned as its code and is not upper-cased.
        return getData().get(position).getLetter().charAt(0);
    }

    @Override
    public Object[] getSections() {
        // Sections are char codes, so no array of section objects is supplied.
        return new Object[0];
    }

    @Override
    protected void convert(BaseViewHolder helper, UnRyUserDataEntity.UnRyUserListEntity item, int position) {
        // The whole row view carries the item as its untyped tag, separate from the keyed tag on
        // the avatar.
        helper.itemView.setTag(item);
        TextView title = helper.getView(R.id.letter);
        int section = getSectionForPosition(position);
        int i = getPositionForSection(section);
        // With initials A, B, B, position 2 gives section 66, first found at row 1, so row 2 hides
        // its header.
        if (position == i) {
            title.setVisibility(View.VISIBLE);
            title.setText(item.getLetter());
        } else {
            title.setVisibility(View.GONE);
        }
        ImageView v = helper.getView(R.id.userPortrait);
        // Rewritten on every bind so a recycled avatar points at the current item.
        v.setTag(R.id.userPortrait, item);
        v.setOnClickListener(avatarClickListener);
        RequestOptions options;
        // isMale wins over isFemale; an item reporting neither gets the default placeholder.
        if (item.isMale()) {
            options = maleOptions;
        } else if (item.isFemale()) {
            options = femaleOptions;
        } else {
            options = defaultOptions;
        }
        Glide.with(context)
                .load(item.getUserPortrait())
                .apply(options)
                .into(v);
        helper.setText(R.id.tv_name, item.getUserName());
        //下面显示房屋
        List<String> houseName = item.getHouseName();

        // Cleared first so a recycled row shows no stale address when houseName is null or empty.
        helper.setText(R.id.tvAddress1, "");
        if (houseName != null && !houseName.isEmpty()) {
            helper.setText(R.id.tvAddress1, houseName.get(0));
            // Three or more: the first three names and a total are shown, so four houses show
            // "共4套". Every branch sets both extra rows because holders are recycled.
            if (houseName.size() > 2) {
                helper.getView(R.id.tvAddress2).setVisibility(View.VISIBLE);
                helper.getView(R.id.rlAddress3).setVisibility(View.VISIBLE);
                helper.setText(R.id.tvAddress2, houseName.get(1));
                helper.setText(R.id.tvAddress3, houseName.get(2));
                helper.setText(R.id.tvTip, "共" + houseName.size() + "套");
            } else if (houseName.size() > 1) {
                helper.getView(R.id.tvAddress2).setVisibility(View.VISIBLE);
                helper.getView(R.id.rlAddress3).setVisibility(View.GONE);
                helper.setText(R.id.tvAddress2, houseName.get(1));
            } else {
                helper.getView(R.id.tvAddress2).setVisibility(View.GONE);
                helper.getView(R.id.rlAddress3).setVisibility(View.GONE);
            }
        } else {
            // Null or empty list: both extra rows are hidden.
            helper.getView(R.id.tvAddress2).setVisibility(View.GONE);
            helper.getView(R.id.rlAddress3).setVisibility(View.GONE);
        }
    }


}
