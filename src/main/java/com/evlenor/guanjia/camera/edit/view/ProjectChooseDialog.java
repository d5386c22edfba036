/*
 * Shows a bottom sheet with a plain list of project names. The caller supplies the list through
 * setProjects and handles taps through setOnProjectClickListener, which passes the listener
 * straight to the adapter's item click handling. The close button only dismisses the dialog.
 */
package com.evlenor.guanjia.camera.edit.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlenor.guanjia.camera.R;
import com.evlenor.guanjia.camera.common.data.ProjectEntity;
import com.evlenor.guanjia.camera.databinding.CameraTemplateEditProjectChooseDialogBinding;
import com.evlenor.guanjia.corelib.dialogs.FixdBottomSheetDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProjectChooseDialog extends FixdBottomSheetDialog {
    private CameraTemplateEditProjectChooseDialogBinding binding;
    private Context context;
    private ItemAdapter adapter;
    private List<ProjectEntity> projects;

    public ProjectChooseDialog(@NonNull Context context) {
        super(context);
        initBinding(context);
    }

    private void initBinding(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.camera_template_edit_project_choose_dialog, null, false);
        setupViews(context);
        setContentView(binding.getRoot());
    }

    private void setupViews(Context context) {
        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The adapter starts with no data until setProjects fills it. No empty view is set here,
        // unlike the house dialog.
        adapter = new ItemAdapter(context, R.layout.camera_template_edit_project_choose_item, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
    }

    public void setProjects(List<ProjectEntity> projects) {
        this.projects = projects;
        adapter.setNewData(projects);
    }

    /**
     * The listener gets the tapped position. The ProjectEntity is also stored as the item view tag
     * in convert.
     */
    public void setOnProjectClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public static class ItemAdapter extends BaseQuickAdapter<ProjectEntity, BaseViewHolder> {
        private Context context;

        public ItemAdapter(Context context, int layoutResId, @Nullable List<ProjectEntity> data) {
            super(layoutResId, data);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, ProjectEntity item) {
            // The tag lets a click handler read the entity straight from the clicked view.
            helper.itemView.setTag(item);
            helper.setText(R.id.title, item.getName());
        }
    }
}
