/*
 * Binds one watermark template to the panel's views in a single static call. A null binding does
 * nothing, a null template hides the whole panel, and otherwise the title, the formatted time and
 * the item list are filled. The RecyclerView's MarkItemAdapter is reused when one is already set,
 * so repeated calls only swap its data. The first call installs a LinearLayoutManager (if none is
 * set) and a new adapter. Each call hands the adapter its own copy of the template's item list.
 */
package com.evlenor.guanjia.camera.main.util;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.camera.R;
import com.evlenor.guanjia.camera.common.data.MarkTemplateEntity;
import com.evlenor.guanjia.camera.common.data.MarkTemplateItemEntity;
import com.evlenor.guanjia.camera.databinding.CameraMainMarkTemplateBinding;
import com.evlenor.guanjia.camera.main.views.MarkItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the watermark panel (camera_main_mark_template) with a template: its title and one row
 * per watermark item, the way it is drawn over the preview and the photo.
 */
public final class MarkTemplateBinder {

    private MarkTemplateBinder() {
    }

    public static void bind(Context context, CameraMainMarkTemplateBinding binding, MarkTemplateEntity template) {
        if (binding == null) {
            return;
        }
        if (template == null) {
            binding.markLayout.setVisibility(View.GONE);
            return;
        }
        binding.markLayout.setVisibility(View.VISIBLE);
        binding.markTitle.setText(template.getTitle());
        // The time item's value is epoch millis (WatermarkHelper.fillWatermarkValues), shown as
        // the template editor shows it.
        MarkTemplateItemEntity time = template.getTimeEntity();
        // The time row exists only when the template has a time item; any other template hides it.
        binding.markTime.setVisibility(time != null ? View.VISIBLE : View.GONE);
        if (time != null) {
            String text = time.getValue();
            // If the value is not a number, for example "abc", parsing throws and the raw string
            // stays as the shown text.
            try {
                text = DateUtils.formatTime(Long.parseLong(time.getValue()), "HH:mm");
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.markTime.setText(text);
        }
        List<MarkTemplateItemEntity> items = template.getPhotoWatermarkAttrVos();
        // A null list is treated as empty, so the adapter is cleared rather than left with the
        // previous template's rows.
        if (items == null) {
            items = new ArrayList<>();
        }
        MarkItemAdapter adapter;
        // A RecyclerView with no adapter fails this instanceof check, so the first call takes the
        // else branch.
        if (binding.markRecyclerView.getAdapter() instanceof MarkItemAdapter) {
            adapter = (MarkItemAdapter) binding.markRecyclerView.getAdapter();
            adapter.setNewData(new ArrayList<>(items));
        } else {
            if (binding.markRecyclerView.getLayoutManager() == null) {
                binding.markRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            }
            adapter = new MarkItemAdapter(context, R.layout.camera_main_mark_item, new ArrayList<>(items));
            binding.markRecyclerView.setAdapter(adapter);
        }
        // Arrows show only on editable templates; the full refresh afterwards redraws existing
        // rows with the new arrow state.
        adapter.setArrowVisible(template.canEdit());
        adapter.notifyDataSetChanged();
    }
}
