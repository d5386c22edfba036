/*
 * Presents a bottom-sheet picker where the user searches for jurisdiction entries (company, area
 * or project) and ticks one or several of them. A search hands the trimmed keyword, the selected
 * area's org id and the personnel type to VerificationDataLoader. Results come back asynchronously
 * as GetAreaOrProjectEvent, which is received only between show() and dismiss(), since that is
 * when the dialog is registered with EventBus. selectedItems outlives each search, and
 * markSelected re-applies the tick marks to fresh results by matching codes. Tapping the title
 * hands the current selection to the OnConfirmListener.
 */
package com.evlenor.guanjia.module.user.verification.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.adapters.BaseAdapter;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.dialogs.FixdBottomSheetDialog;
import com.evlenor.guanjia.databinding.UserVerificationChooseJurisdictionDialogBinding;
import com.evlenor.guanjia.module.user.verification.event.GetAreaOrProjectEvent;
import com.evlenor.guanjia.module.user.verification.model.VerificationDataLoader;
import com.evlenor.guanjia.module.user.verification.data.CompanyAreaProjectEntity;
import com.evlenor.guanjia.module.user.verification.data.PersonnelEntity;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Configure with the chained setters before show(); each setter returns this.
 */
public class VerifyChooseJurisdictionDialog extends FixdBottomSheetDialog {
    private UserVerificationChooseJurisdictionDialogBinding binding;
    private BaseAdapter<CompanyAreaProjectEntity> adapter;
    private BaseActivity activity;
    private Context context;
    private VerificationDataLoader model;
    /**
     * Selection kept across searches and compared by code, not by identity; this same list object
     * is what the confirm listener receives.
     */
    private List<CompanyAreaProjectEntity> selectedItems = new ArrayList<>();
    /**
     * Only its org id is used, to narrow the search; when it is unset the search passes a null org
     * id.
     */
    private CompanyAreaProjectEntity selectedArea;
    private OnConfirmListener listener;
    private String keyword;
    /**
     * search() skips a request when the trimmed text equals this; in this class it is only ever
     * reset to null, by the clear icon.
     */
    private String lastKeyword;
    private ViewGroup emptyView;
    private PersonnelEntity personnel;
    /**
     * When true, ticking a row drops every earlier selection first.
     */
    private boolean singleSelect;

    public VerifyChooseJurisdictionDialog(@NonNull BaseActivity context) {
        super(context);
        this.activity = context;
        // The application context backs the data loader, layout manager and empty view, while the
        // activity is kept for its loading dialog and for hiding the keyboard.
        this.context = context.getApplicationContext();
        initView();
    }

    private void initView() {
        // Inflated with the dialog's own context so the layout picks up the dialog theme; there is
        // no parent, so it is attached by setContentView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.user_verification_choose_jurisdiction_dialog, null, false);
        bindListeners();
        setContentView(binding.getRoot());
        model = new VerificationDataLoader(context);
    }

    private void bindListeners() {
        binding.rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the icon's space, so the search field does not
                // shift while typing.
                if (s != null) {
                    if (TextUtils.isEmpty(s.toString())) {
                        binding.leftIcon.setVisibility(View.INVISIBLE);
                    } else {
                        binding.leftIcon.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is always consumed, but the keyboard is hidden only when
                // search() actually sent a request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (search()) {
                        KeyboardUtils.hideSoftInput(activity);
                    }
                    return true;
                }
                return false;
            }
        });
        binding.leftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting null text also fires afterTextChanged, which hides this icon; resetting
                // lastKeyword lets the same keyword be searched again.
                binding.searchInput.setText(null);
                adapter.setNewData(null);
                lastKeyword = null;
            }
        });
        (adapter = new BaseAdapter<CompanyAreaProjectEntity>(R.layout.user_verification_choose_jurisdiction_dialog_item, null) {
            @Override
            protected void bindItem(BaseViewHolder helper, CompanyAreaProjectEntity item, int position) {
                // The entity is stored as the row's tag so the click handler reads it from the
                // view instead of looking it up by position.
                helper.itemView.setTag(item);
                helper.getView(R.id.check).setSelected(item.isSelect());
                helper.setText(R.id.name, item.getName());
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object tag = view.getTag();
                if (tag == null || !(tag instanceof CompanyAreaProjectEntity)) {
                    return;
                }
                CompanyAreaProjectEntity item = (CompanyAreaProjectEntity) tag;
                // Single-select example: with A ticked, tapping B sets B's flag true,
                // clearSelected unticks A (B is not in the list yet), then B is added; tapping B
                // again sets it false, clears, and leaves nothing selected.
                boolean select = !item.isSelect();
                item.setSelect(select);
                if (singleSelect) {
                    clearSelected();
                    if (select) {
                        addSelected(item);
                    }
                } else {
                    if (select) {
                        addSelected(item);
                    } else {
                        removeSelected(item);
                    }
                }
                // The whole list is refreshed because in single-select mode other rows' flags may
                // also have changed.
                adapter.notifyDataSetChanged();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.jurisdictionList.setLayoutManager(layoutManager);
        binding.jurisdictionList.setAdapter(adapter);
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The dialog stays open here; closing it is left to the listener.
                    listener.onConfirm(VerifyChooseJurisdictionDialog.this, v, selectedItems);
                }
            }
        });
        // Built once and attached lazily by the event handler, only when a result list turns out
        // empty.
        emptyView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
        TextView textView = emptyView.findViewById(R.id.tvMsg);
        textView.setText("暂无搜索结果");
    }

    /**
     * Flags are reset on the entity objects themselves, which may be the same objects the adapter
     * is displaying.
     */
    private void clearSelected() {
        if (selectedItems.isEmpty()) {
            return;
        }
        for (CompanyAreaProjectEntity item : selectedItems) {
            item.setSelect(false);
        }
        selectedItems.clear();
    }

    private void addSelected(CompanyAreaProjectEntity item) {
        if (item == null) {
            return;
        }
        selectedItems.add(item);
    }

    /**
     * Walks backwards so removals do not shift indices still to be visited; every entry sharing
     * the item's code goes, and entries with a null code are never removed.
     */
    private void removeSelected(CompanyAreaProjectEntity item) {
        if (selectedItems.isEmpty() || item == null) {
            return;
        }
        for (int i = selectedItems.size() - 1; i >= 0; i--) {
            CompanyAreaProjectEntity selectedItem = selectedItems.get(i);
            if (selectedItem.getCode() != null && selectedItem.getCode().equals(item.getCode())) {
                selectedItems.remove(i);
            }
        }
    }

    /**
     * Returns true only when a request was fired; the results arrive later through
     * handleGetAreaOrProjectEvent.
     */
    private boolean search() {
        Editable editable = binding.searchInput.getText();
        String keyword = editable != null ? editable.toString() : "";
        keyword = keyword == null ? "" : keyword.trim();
        if (keyword.equals(lastKeyword)) {
            return false;
        }
        this.keyword = keyword;
        // Either filter is passed as null when its source object has not been set.
        String orgId = selectedArea != null ? selectedArea.getOrgId() : null;
        String projectType = personnel != null ? personnel.getType() : null;
        model.searchCompanyAreaProjects(orgId, projectType, keyword);
        return true;
    }

    /**
     * Chooses the search hint from the personnel name: a name containing "项目" gets the project
     * hint, otherwise one containing "区域" gets the area hint, otherwise the general hint; a name
     * holding both picks the project hint.
     */
    public VerifyChooseJurisdictionDialog setPersonnel(PersonnelEntity personnel) {
        this.personnel = personnel;
        String title = personnel != null ? personnel.getName() : null;
        int hintResId = R.string.user_verifity_staff_info_jurisdiction_search_hint_all;
        if (!TextUtils.isEmpty(title)) {
            if (title.contains("项目")) {
                hintResId = R.string.user_verifity_staff_info_jurisdiction_search_hint_project;
            } else if (title.contains("区域")) {
                hintResId = R.string.user_verifity_staff_info_jurisdiction_search_hint_area;
            }
        }
        binding.searchInput.setHint(hintResId);
        return this;
    }

    public VerifyChooseJurisdictionDialog setSelectedArea(CompanyAreaProjectEntity selectedArea) {
        this.selectedArea = selectedArea;
        return this;
    }

    public VerifyChooseJurisdictionDialog setItems(List<CompanyAreaProjectEntity> items) {
        // A null or empty list changes nothing, so earlier selections remain; otherwise every
        // given entry counts as selected and is also shown in the list.
        if (items != null && !items.isEmpty()) {
            selectedItems.clear();
            selectedItems.addAll(items);
            adapter.setNewData(items);
        }
        return this;
    }

    public VerifyChooseJurisdictionDialog setListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public VerifyChooseJurisdictionDialog setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Pairs with the registration in show() so the dialog stops receiving events once closed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetAreaOrProjectEvent(GetAreaOrProjectEvent event) {
        // Events are acted on only while the dialog is visible.
        if (!isShowing()) {
            return;
        }
        switch (event.getState()) {
            // request started
            case 2147483646:
                activity.showLoadingDialog(false);
                break;
            // request failed
            case 2147483644:
                activity.hideLoadingDialog();
                ToastUtils.showLong(event.getMessage());
                // A view can have only one parent, so the empty view is attached only if it is not
                // already in place.
                if (adapter.getItemCount() <= 0 && emptyView.getParent() == null) {
                    adapter.setEmptyView(emptyView);
                }
                break;
            // request succeeded
            case 2147483645:
                List<CompanyAreaProjectEntity> data = (List<CompanyAreaProjectEntity>) event.getData();
                // Flags are set before the data reaches the adapter so rows bind with the correct
                // tick state.
                markSelected(data);
                adapter.setNewData(data);
                activity.hideLoadingDialog();
                if (adapter.getItemCount() <= 0 && emptyView.getParent() == null) {
                    adapter.setEmptyView(emptyView);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each entry ends up ticked exactly when its code matches some selected item's code; entries
     * with a null code are always unticked.
     */
    public void markSelected(List<CompanyAreaProjectEntity> source) {
        if (source == null || source.isEmpty()) {
            return;
        }
        for (CompanyAreaProjectEntity areaProjectEntity : source) {
            boolean selected = false;
            for (CompanyAreaProjectEntity item : selectedItems) {
                if (areaProjectEntity.getCode() != null && areaProjectEntity.getCode().equals(item.getCode())) {
                    selected = true;
                    break;
                }
            }
            areaProjectEntity.setSelect(selected);
        }
    }

    @Override
    public void show() {
        super.show();
        // Registered after super.show() and unregistered in dismiss().
        EventBus.getDefault().register(this);
    }

    /**
     * Receives the dialog, the tapped view and the live selection list.
     */
    public interface OnConfirmListener {
        void onConfirm(VerifyChooseJurisdictionDialog dialog, View v, List<CompanyAreaProjectEntity> selectedItems);
    }
}
