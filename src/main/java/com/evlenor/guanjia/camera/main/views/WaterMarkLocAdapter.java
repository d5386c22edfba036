/*
 * Binds location codes 1 to 4 to cells with a Chinese corner label (top-left, top-right,
 * bottom-left, bottom-right) and one visible corner marker. The cell whose code equals
 * selectedLocation gets the selected image, bold text, the select view and the selected state.
 * Each bind first resets all of these, because holders are reused.
 */
package com.evlenor.guanjia.camera.main.views;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.camera.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WaterMarkLocAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private Context context;
    /**
     * Defaults to 0, which matches none of 1 to 4, so no cell is selected until a value is set.
     */
    private int selectedLocation;

    public WaterMarkLocAdapter(Context context, int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public int getSelectedLocation() {
        return selectedLocation;
    }

    public void setSelectedLocation(int selectedLocation) {
        this.selectedLocation = selectedLocation;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.itemView.setTag(item);
        final int NORMAL_IMG = R.drawable.camera_main_watermark_loc_normal_img;
        final int SELECTED_IMG = R.drawable.camera_main_watermark_loc_select_img;

        // setGone(..., false) hides each corner image and the select view, undoing a previous bind
        // before only the current corner is shown.
        helper.setGone(R.id.left_top_img, false);
        helper.setImageResource(R.id.left_top_img, NORMAL_IMG);
        helper.setGone(R.id.right_top_img, false);
        helper.setImageResource(R.id.right_top_img, NORMAL_IMG);
        helper.setGone(R.id.left_bottom_img, false);
        helper.setImageResource(R.id.left_bottom_img, NORMAL_IMG);
        helper.setGone(R.id.right_bottom_img, false);
        helper.setImageResource(R.id.right_bottom_img, NORMAL_IMG);
        helper.setGone(R.id.select, false);
        helper.itemView.setSelected(false);

        TextView textView = helper.getView(R.id.text);
        textView.getPaint().setTypeface(Typeface.DEFAULT);
        // Starts at left_top, so a code outside 1 to 4 keeps the label text the view already had
        // and shows the top-left marker. Example: item 5 leaves the text unchanged and shows
        // left_top_img.
        int locId = R.id.left_top_img;
        switch (item) {
            case 1:
                textView.setText("左上");
                locId = R.id.left_top_img;
                break;

            case 2:
                textView.setText("右上");
                locId = R.id.right_top_img;
                break;

            case 3:
                textView.setText("左下");
                locId = R.id.left_bottom_img;
                break;

            case 4:
                textView.setText("右下");
                locId = R.id.right_bottom_img;
                break;
        }

        helper.setGone(locId, true);

        // item is unboxed for the comparison. Example: selectedLocation 3 makes the bottom-left
        // cell bold, with the selected image on left_bottom_img.
        if (item == selectedLocation) {
            helper.setGone(R.id.select, true);
            textView.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
            helper.setImageResource(locId, SELECTED_IMG);
            helper.itemView.setSelected(true);
        }
    }
}
