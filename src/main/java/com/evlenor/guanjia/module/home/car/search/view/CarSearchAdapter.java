/*
 * Binds customers from a car search into list rows: name, round-cropped avatar, sex icon, tappable
 * phone, address, and a three-column grid of car photos. The grid shows only images whose car
 * number contains the current keyword, or all images when the keyword is empty, using
 * CustomerCarEntity.getCarImgsUrl. convert reads the keyword and both click listeners on every
 * bind, so set them before rows bind. Changing them does not refresh rows already shown.
 */
package com.evlenor.guanjia.module.home.car.search.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.home.car.search.bean.CustomerCarEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarSearchAdapter extends BaseQuickAdapter<CustomerCarEntity, BaseViewHolder> {

    private Context context;
    private RequestOptions glideOptions;
    private String keyword;
    private View.OnClickListener phoneClickListener, imgClickListener;

    public CarSearchAdapter(Context context, int layoutResId, @Nullable List<CustomerCarEntity> data) {
        super(layoutResId, data);
        glideOptions = new RequestOptions().placeholder(R.mipmap.common_default_head_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop();
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerCarEntity item) {
        // The row view's tag holds the whole item, so a row click handler can recover it.
        helper.itemView.setTag(item);
        helper.setText(R.id.name, item.getName());
        ImageView iconImg = helper.getView(R.id.icon);
        Glide.with(context)
                .load(item.getIcon())
                .apply(glideOptions)
                .into(iconImg);

        int sex = item.getSex();
        // Sex 0 shows the man icon and 1 shows the woman icon. Any other value hides the view.
        if (sex == 0) {
            helper.setVisible(R.id.sex, true);
            helper.setImageResource(R.id.sex, R.drawable.common_list_item_icon_man_small);
        } else if (sex == 1) {
            helper.setVisible(R.id.sex, true);
            helper.setImageResource(R.id.sex, R.drawable.common_list_item_icon_woman_small);
        } else {
            helper.setVisible(R.id.sex, false);
        }

        TextView phoneTxt = helper.getView(R.id.phone);
        // The phone number is stored on the tag so the shared phoneClickListener can tell which
        // row was tapped.
        phoneTxt.setTag(item.getPhone());
        phoneTxt.setText(item.getPhone());
        phoneTxt.setOnClickListener(phoneClickListener);
        helper.setText(R.id.address, item.getAddress());

        List<String> imgUrls = item.getCarImgsUrl(keyword);
        RecyclerView imgRv = helper.getView(R.id.img_recyclerview);
        // Rows are recycled, so a nested image adapter left from an earlier item is reused with
        // new data instead of being created again.
        RecyclerView.Adapter imgAdapter = imgRv.getAdapter();
        if(imgUrls != null && !imgUrls.isEmpty()) {
            // setGone with true shows the container and with false hides it.
            helper.setGone(R.id.img_container, true);
            if(imgRv.getLayoutManager() == null) {
                imgRv.setLayoutManager(new GridLayoutManager(context, 3));
            }
            if(imgAdapter != null && imgAdapter instanceof CarSearchImgAdapter) {
                ((CarSearchImgAdapter) imgAdapter).setNewData(imgUrls);
            } else {
                CarSearchImgAdapter adapter = new CarSearchImgAdapter(context, R.layout.home_car_search_img_item_layout, imgUrls);
                // The image click listener is attached only when the nested adapter is created, so
                // a listener set later does not reach rows that already have an adapter.
                adapter.setClickListener(imgClickListener);
                imgRv.setAdapter(adapter);
            }
        } else {
            helper.setGone(R.id.img_container, false);
            // Clearing the reused adapter stops the previous customer's photos from lingering in
            // the hidden grid.
            if(imgAdapter != null && imgAdapter instanceof CarSearchImgAdapter) {
                ((CarSearchImgAdapter) imgAdapter).setNewData(null);
            }
        }
    }

    public View.OnClickListener getImgClickListener() {
        return imgClickListener;
    }

    public String getKeyword() {
        return keyword;
    }

    public View.OnClickListener getPhoneClickListener() {
        return phoneClickListener;
    }

    public void setImgClickListener(View.OnClickListener imgClickListener) {
        this.imgClickListener = imgClickListener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPhoneClickListener(View.OnClickListener phoneClickListener) {
        this.phoneClickListener = phoneClickListener;
    }
}
