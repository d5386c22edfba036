/*
 * Edits the list of common memo tags: loads the saved tags, adds a typed tag, and deletes a tag
 * after a long-press confirmation. The screen never changes the list directly when the user acts.
 * It asks the shared TagEditModel to load, add or delete, and the model's results come back as
 * Load, Add and Delete events handled on the main thread. Status 1 shows a loading dialog, status
 * 3 toasts the message, and status 2 applies the result to the adapter. Any non-blank text in the
 * input triggers an exit confirmation on both the toolbar back button and the system back button.
 */
package com.evlenor.guanjia.module.plus.memo.tagedit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.KeyboardHelper;
import com.evlenor.guanjia.baselib.utils.color.ColorUtils;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.dialogs.CommonDialog;
import com.evlenor.guanjia.corelib.dialogs.SmartDialog;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.databinding.PlusMemoTagEditActivityBinding;
import com.evlenor.guanjia.module.plus.memo.tagedit.bean.TagEntity;
import com.evlenor.guanjia.module.plus.memo.tagedit.event.AddTagEvent;
import com.evlenor.guanjia.module.plus.memo.tagedit.event.DeleteTagEvent;
import com.evlenor.guanjia.module.plus.memo.tagedit.event.LoadTagsEvent;
import com.evlenor.guanjia.module.plus.memo.tagedit.model.TagEditModel;
import com.evlenor.guanjia.module.plus.memo.tagedit.view.TagsAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemoTagsEditActivity extends BaseActivity {

    private PlusMemoTagEditActivityBinding binding;

    /**
     * Holds the displayed tags; every change goes through its data list followed by
     * notifyDataSetChanged.
     */
    private TagsAdapter tagsAdapter;

    /**
     * Holds the most recent delete confirmation; each long-press replaces it, and onDestroy
     * dismisses it if it is still showing.
     */
    private SmartDialog deleteDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, MemoTagsEditActivity.class);
        // NEW_TASK lets callers start this screen from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Clearing the input after a successful add also stops the exit prompt from firing for text
     * already saved.
     */
    private void addTagToList(TagEntity tag) {
        tagsAdapter.getData().add(tag);
        tagsAdapter.notifyDataSetChanged();
        binding.tagEdit.setText("");
    }

    /**
     * Matches by text rather than by object, removing each entry with the same text. The loop
     * walks backwards so that a removal does not shift entries it has not visited yet.
     */
    private void removeTagFromList(TagEntity tag) {
        if (tag == null) {
            return;
        }
        List<TagEntity> data = tagsAdapter.getData();
        for (int i = data.size() - 1; i >= 0; i--) {
            TagEntity tagEntity = data.get(i);
            if (tag.getText().equals(tagEntity.getText())) {
                data.remove(tagEntity);
            }
        }
        tagsAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the whole list with the loaded tags.
     */
    private void setTags(ArrayList<TagEntity> tags) {
        tagsAdapter.setNewData(tags);
        tagsAdapter.notifyDataSetChanged();
    }

    private void initView() {
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhugeTracker.trackEvent("提醒-常用提醒事项页面-返回");
                if (hasInputText()) {
                    showExitDialog();
                } else {
                    finish();
                }
            }
        });
        binding.toolbar.titleText.setText(R.string.plus_memo_tag_edit_title);
        binding.toolbar.menuText.setVisibility(View.VISIBLE);
        binding.toolbar.menuText.setText(R.string.plus_memo_tag_edit_add);
        binding.toolbar.menuText.setTextColor(Color.parseColor("#2A2B32"));
        binding.toolbar.menuText.setTextSize(16);
        binding.toolbar.menuText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty: "  work " is sent as
                // "work", and "   " shows the empty toast. The list only changes later, when the
                // add-success event arrives.
                Editable txt = binding.tagEdit.getText();
                String trim = txt != null ? txt.toString() : null;
                trim = trim != null ? trim.trim() : trim;
                if (TextUtils.isEmpty(trim)) {
                    ToastUtils.showShort(R.string.plus_memo_tag_edit_empty_tips);
                } else {
                    ZhugeTracker.trackEvent("提醒-常用提醒事项页面-添加");
                    TagEditModel.getInstance(getApplicationContext()).addTag(trim);
                    KeyboardHelper.hideKeyboard(MemoTagsEditActivity.this);
                }
            }
        });
        // Starts empty; the load-success event fills it.
        tagsAdapter = new TagsAdapter(R.layout.plus_memo_tag_edit_list_item,
                new ArrayList<TagEntity>());
        binding.recyclerView.setAdapter(tagsAdapter);
        tagsAdapter.setEmptyView(R.layout.empty_view, binding.recyclerView);
        tagsAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows whose view tag is a TagEntity open the dialog; returning false leaves
                // other long presses unconsumed.
                Object tag = view.getTag();
                if (tag != null && tag instanceof TagEntity) {
                    TagEntity tagEntity = (TagEntity) tag;
                    showDeleteDialog(tagEntity);
                    return true;
                }
                return false;
            }
        });
        binding.tagEdit.requestFocus();
    }

    private void onDeleteCancelClicked(View view) {
        deleteDialog.dismiss();
    }

    /**
     * Dismisses first, then asks the model to delete; the row disappears only on the
     * delete-success event.
     */
    private void onDeleteConfirmClicked(TagEntity tag, View view) {
        ZhugeTracker.trackEvent("提醒-常用提醒事项页面-删除");
        deleteDialog.dismiss();
        TagEditModel.getInstance(getApplicationContext()).deleteTag(tag);
    }

    /**
     * Uses the same trimming as the add button, so whitespace alone never triggers the exit
     * prompt.
     */
    private boolean hasInputText() {
        Editable txt = binding.tagEdit.getText();
        String trim = txt != null ? txt.toString() : null;
        trim = trim != null ? trim.trim() : trim;
        return !TextUtils.isEmpty(trim);
    }

    /**
     * A new dialog is built on every call, and the final tag is captured by the confirm lambda, so
     * confirm deletes the row that was pressed.
     */
    private void showDeleteDialog(final TagEntity tag) {
        deleteDialog = new SmartDialog(this);
        deleteDialog.binding.title.setText(R.string
                .plus_memo_tag_edit_delete_confirm_title);
        deleteDialog.binding.content.setVisibility(View.GONE);
        deleteDialog.binding.cancel.setText(R.string
                .plus_memo_tag_edit_delete_confirm_cancel);
        deleteDialog.binding.cancel.setTextColor(ColorUtils.parseColor("#3291FF"));
        deleteDialog.binding.cancel.setOnClickListener(
                (v) -> onDeleteCancelClicked(v));
        deleteDialog.binding.confirm.setText(
                R.string.plus_memo_tag_edit_delete_confirm_confrim);
        deleteDialog.binding.confirm.setTextColor(ColorUtils.parseColor("#3291FF"));
        deleteDialog.binding.confirm.setOnClickListener(
                (v) -> onDeleteConfirmClicked(tag, v));
        deleteDialog.show();
    }

    private void showExitDialog() {
        // OK dismisses and finishes, dropping the typed text; cancel only dismisses and keeps the
        // user on the screen.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setContentText(getString(R.string.plus_memo_tag_exit_title));
        dialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onOk(CommonDialog _dialog) {
                _dialog.dismiss();
                finish();
            }

            @Override
            public void onCancel(CommonDialog _dialog) {
                _dialog.dismiss();
            }
        });
        dialog.show();
    }

    // Event status: 1 loading, 2 success, 3 error
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAddTagEvent(AddTagEvent event) {
        // Events can still arrive after the screen is destroyed; they are dropped then. Status
        // values other than 1, 2 and 3 are ignored.
        if (isDestroy()) {
            return;
        }
        switch (event.getStatus()) {
            case 1: {
                showLoadingDialog();
                break;
            }
            case 3: {
                ToastUtils.showShort(event.getMessage());
                hideLoadingDialog();
                break;
            }
            case 2: {
                // The success event carries the tag created by the model, and that tag is appended
                // as given.
                addTagToList(event.getData());
                ToastUtils.showShort(R.string.plus_memo_tag_edit_add_success);
                hideLoadingDialog();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDeleteTagEvent(DeleteTagEvent event) {
        if (isDestroy()) {
            return;
        }
        switch (event.getStatus()) {
            case 1: {
                showLoadingDialog();
                break;
            }
            case 3: {
                ToastUtils.showShort(event.getMessage());
                hideLoadingDialog();
                break;
            }
            case 2: {
                // Removes by the text of the tag in the event.
                removeTagFromList(event.getData());
                ToastUtils.showShort(R.string.plus_memo_tag_edit_delete_success);
                hideLoadingDialog();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoadTagsEvent(LoadTagsEvent event) {
        if (isDestroy()) {
            return;
        }
        switch (event.getStatus()) {
            case 1: {
                showLoadingDialog();
                break;
            }
            case 3: {
                ToastUtils.showShort(event.getMessage());
                hideLoadingDialog();
                break;
            }
            case 2: {
                // Replaces the whole list with the event's data, cast to an ArrayList.
                setTags((ArrayList<TagEntity>) event.getData());
                hideLoadingDialog();
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same guard as the toolbar back button, so both back paths behave alike.
        if (hasInputText()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.plus_memo_tag_edit_activity);
        initView();
        // Loading is requested after initView, because the load-success handler writes into
        // tagsAdapter.
        TagEditModel.getInstance(getApplicationContext()).loadTags();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared model that this screen obtained through getInstance.
        TagEditModel.release();
        if (deleteDialog != null) {
            // Dismissing here keeps a showing dialog from outliving the destroyed activity window.
            if (deleteDialog.isShowing()) {
                deleteDialog.dismiss();
            }
            deleteDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts a timed analytics event each time the screen resumes; onStop ends the same named
        // event.
        ZhugeTracker.startEvent("提醒-进入编辑常用提醒事项页面");
    }

    @Override
    protected void onStop() {
        super.onStop();
        ZhugeTracker.endEvent("提醒-进入编辑常用提醒事项页面");
    }
}
