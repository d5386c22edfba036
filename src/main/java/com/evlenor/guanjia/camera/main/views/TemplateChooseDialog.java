/*
 * Bottom-sheet dialog that lists mark templates in a two-column grid and, above it, the mark
 * layout of the selected template. The host pushes state in through setTemplates,
 * setSelectedTemplate and setMaskHidden. The dialog stores that state and copies the selection id
 * and the hide-mask flag into TemplateItemAdapter before refreshing it. Clicks go back to the host
 * through the listener setters. setLandscape swaps header and footer sizes, footer rotation,
 * background and window dim between the portrait and landscape values. A scroll listener sends a
 * cancel touch event to the grid once a settling fling stops reporting scrolls.
 */
package com.evlenor.guanjia.camera.main.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.baselib.views.BgyGridSpaceItemDecoration;
import com.evlenor.guanjia.camera.R;
import com.evlenor.guanjia.camera.common.data.MarkTemplateEntity;
import com.evlenor.guanjia.camera.common.data.MarkTemplateItemEntity;
import com.evlenor.guanjia.camera.databinding.CameraMainTemplateChooseDialogBinding;
import com.evlenor.guanjia.camera.main.util.MarkTemplateBinder;
import com.evlenor.guanjia.corelib.dialogs.FixdBottomSheetDialog;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class TemplateChooseDialog extends FixdBottomSheetDialog {
    /**
     * Inflated once in init; every view in the dialog is reached through this binding, so it must
     * exist before setupViews runs.
     */
    private CameraMainTemplateChooseDialogBinding binding;
    private TemplateItemAdapter templateAdapter;
    private MarkItemAdapter markAdapter;

    /**
     * Holds the list reference last given to setTemplates, or null before that. refreshTimestamps
     * edits the entities reached through it.
     */
    private List<MarkTemplateEntity> templates;
    /**
     * Changed only by setMaskHidden. Toggling templateSwitch by hand calls the listener from
     * setMaskCheckedListener but leaves this field unchanged.
     */
    private boolean maskHidden = false;
    private MarkTemplateEntity selectedTemplate;
    private Context context;

    public TemplateChooseDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * During a settling fling, each onScrolled posts a synthetic ACTION_CANCEL to the grid 20 ms
     * later and removes any earlier one. The cancel therefore fires only after 20 ms with no
     * scroll callback.
     */
    private void initScrollListener() {
        binding.templateRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private Handler handler = new Handler(Looper.getMainLooper());
            // -1 is none of RecyclerView's scroll states (IDLE 0, DRAGGING 1, SETTLING 2), so it
            // means no state has been reported since the last cancel.
            private int scrollState = -1;
            private Runnable clearTouchRunnable = new Runnable() {
                // Builds the event with down time and event time both set to now, at coordinates
                // (0, 0) with meta state 0, and dispatches it straight to the grid.
                @Override
                public void run() {
                    // 取消滑动
                    scrollState = -1;
                    // 发送一个取消事件给RecyclerView
                    binding.templateRecyclerView.dispatchTouchEvent(MotionEvent.obtain(
                            SystemClock.uptimeMillis(),
                            SystemClock.uptimeMillis(),
                            MotionEvent.ACTION_CANCEL,
                            0,
                            0,
                            0)
                    );
                }
            };

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Removing first keeps at most one cancel pending. Scroll callbacks arriving less
                // than 20 ms apart keep pushing it back.
                handler.removeCallbacks(clearTouchRunnable);
                // Only SETTLING reschedules. While dragging or idle, the removal above just drops
                // any pending cancel.
                if (scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    handler.postDelayed(clearTouchRunnable, 20);
                }
            }
        });
    }

    /**
     * Order matters: binding must be inflated before setupViews wires its views, and the root is
     * set as content only after that. Inflation uses the dialog's getContext(), while the adapters
     * get the constructor's context.
     */
    private void init(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.camera_main_template_choose_dialog, null, false);
        setupViews(context);
        setContentView(binding.getRoot());
        setBottomGravity();
    }

    private void setupViews(Context context) {
        // The close button and the dialogContent area both dismiss. setLandscape hides
        // dialogContent, so tapping that area dismisses only in portrait.
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TemplateChooseDialog.this.dismiss();
            }
        });

        binding.dialogContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TemplateChooseDialog.this.dismiss();
            }
        });

        // Vertical list inside the markTemplate include. Only its item click listener is exposed,
        // through setMarkItemClickListener.
        markAdapter = new MarkItemAdapter(context, R.layout.camera_main_mark_item, null);
        binding.markTemplate.markRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.markTemplate.markRecyclerView.setAdapter(markAdapter);

        templateAdapter = new TemplateItemAdapter(context, R.layout.camera_main_choose_template_item, null);
        // Two columns with 12 dp horizontal and vertical gaps from the decoration. The empty view
        // set below shows while the template list is empty.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        binding.templateRecyclerView.setLayoutManager(layoutManager);
        binding.templateRecyclerView.addItemDecoration(new BgyGridSpaceItemDecoration(SizeUtils.dp2px(12.0F), SizeUtils.dp2px(12.0F)));
        binding.templateRecyclerView.setAdapter(templateAdapter);
        templateAdapter.setEmptyView(R.layout.core_common_empty_view, binding.templateRecyclerView);
        initScrollListener();

        // dialogHeader must sit in a RelativeLayout, or this cast fails. The portrait branch of
        // setLandscape repeats the height ScreenUtils.getScreenHeight() - SizeUtils.dp2px(350), so keep the two the same.
        RelativeLayout.LayoutParams dialogHeaderParams = (RelativeLayout.LayoutParams) binding.dialogHeader.getLayoutParams();
        // Example: on a 2000 px tall screen at density 3, 350 dp is 1050 px, so the header is 950
        // px.
        dialogHeaderParams.height = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(350.0F);
        binding.dialogHeader.setLayoutParams(dialogHeaderParams);
    }

    /**
     * right is checked first, so passing both as true rotates by 90. Either flag selects the
     * landscape values, with m = SizeUtils.dp2px(8): header ScreenUtils.getScreenWidth() + m, footer ScreenUtils.getScreenWidth() - 2m with a top margin
     * of m, no dim, and dialogContent gone. Both false restore the portrait values.
     */
    public void setLandscape(boolean right, boolean left) {
        // 默认布局参数
        int headerHeight = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(350.0F);
        int footerHeight = LinearLayout.LayoutParams.MATCH_PARENT;
        int footerMargin = 0;
        int footerBg = R.drawable.core_common_list_dialog_bg;
        int rotation = 0;
        int visibility = View.VISIBLE;
        float dimAmount = 0.6f;

        if (right || left) {
            headerHeight = ScreenUtils.getScreenWidth() + SizeUtils.dp2px(8.0F);
            // Example: screen width 1080 px at density 3 gives m = 24, so header 1104 px, footer
            // 1032 px and top margin 24 px.
            footerHeight = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(8.0F) * 2;
            footerMargin = SizeUtils.dp2px(8.0F);
            dimAmount = 0.0f;
            footerBg = R.drawable.camera_main_landscape_dialog_bg;
            visibility = View.GONE;
            rotation = right ? 90 : -90;
        }

        // The casts need dialogHeader to sit in a RelativeLayout and dialogFooter in a
        // LinearLayout, or a ClassCastException is thrown.
        RelativeLayout.LayoutParams dialogHeaderParams = (RelativeLayout.LayoutParams) binding.dialogHeader.getLayoutParams();
        dialogHeaderParams.height = headerHeight;
        binding.dialogHeader.setLayoutParams(dialogHeaderParams);

        LinearLayout.LayoutParams dialogFooterParams = (LinearLayout.LayoutParams) binding.dialogFooter.getLayoutParams();
        dialogFooterParams.height = footerHeight;
        dialogFooterParams.setMargins(0, footerMargin, 0, 0);
        binding.dialogFooter.setLayoutParams(dialogFooterParams);

        binding.dialogFooter.setBackgroundResource(footerBg);
        // Rotation turns the footer about its pivot, which defaults to its centre. 0 undoes an
        // earlier landscape call.
        binding.dialogFooter.setRotation(rotation);

        // Dim 0 leaves the camera behind the dialog undarkened in landscape. Portrait restores
        // 0.6.
        getWindow().setDimAmount(dimAmount);

        // Also turns off the dialogContent tap-to-dismiss set in setupViews, since a GONE view
        // gets no clicks.
        binding.dialogContent.setVisibility(visibility);
    }

    public List<MarkTemplateEntity> getTemplates() {
        return templates;
    }

    public boolean isMaskHidden() {
        return maskHidden;
    }

    /**
     * 刷新时间戳为当前时间
     */
    public void refreshTimestamps() {
        String value;
        // Every template gets the same millisecond string, which TemplateItemAdapter parses with
        // Long.parseLong, and the same day for its date item (shown by value). A null or empty
        // list returns without notifying.
        if (templates != null && !templates.isEmpty()) {
            // Read the clock once so every template's time and date agree to the millisecond.
            value = String.valueOf(System.currentTimeMillis());
            for (MarkTemplateEntity t : templates) {
                MarkTemplateItemEntity time = t.getTimeEntity();
                if (time != null) {
                    time.setValue(value);
                }
                MarkTemplateItemEntity date = t.getDateEntity();
                if (date != null) {
                    date.setValue(DateUtils.formatDate(Long.parseLong(value)));
                }
            }
            // Notifying after the loop rebinds every cell once, and TemplateItemAdapter reformats
            // the new time as HH:mm.
            templateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A non-null template shows markLayout and binds it through MarkTemplateBinder. Null hides it
     * and sends id 0 to the adapter, which then marks any template whose id is 0. markLayout is
     * shown here even if the mask is hidden, so call setMaskHidden afterwards to keep it hidden.
     */
    public void setSelectedTemplate(MarkTemplateEntity t) {
        this.selectedTemplate = t;
        if (t != null) {
            binding.markTemplate.markLayout.setVisibility(View.VISIBLE);
            MarkTemplateBinder.bind(context, binding.markTemplate, t);
        } else {
            binding.markTemplate.markLayout.setVisibility(View.GONE);
        }

        long selectedId = 0L;
        if (t != null) {
            selectedId = t.getId();
        }
        templateAdapter.setSelectedId(selectedId);
        templateAdapter.notifyDataSetChanged();
    }

    public void setTemplates(List<MarkTemplateEntity> templates) {
        // Replaces the grid's data only. The selection id and hide flag stay in the adapter, so a
        // selected id carries over if the new list contains it.
        this.templates = templates;
        templateAdapter.setNewData(templates);
    }

    public void setMaskHidden(boolean maskHidden) {
        this.maskHidden = maskHidden;
        // setChecked calls the listener from setMaskCheckedListener when the checked state
        // actually changes. A host that calls back into setMaskHidden from that listener gets a
        // second pass with the same value, which changes nothing.
        binding.templateSwitch.setChecked(maskHidden);

        if (maskHidden) {
            binding.markTemplate.markLayout.setVisibility(View.GONE);
        } else {
            binding.markTemplate.markLayout.setVisibility(View.VISIBLE);
        }

        // With hideMask true the adapter shows no cell as selected, whatever the stored id.
        templateAdapter.setHideMask(maskHidden);
        templateAdapter.notifyDataSetChanged();
    }

    public void setMaskClickListener(View.OnClickListener listener) {
        // The click target is the whole markLayout, which is visible only while a template is
        // selected and the mask is not hidden.
        binding.markTemplate.markLayout.setOnClickListener(listener);
    }

    public void setMarkItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        markAdapter.setOnItemClickListener(listener);
    }

    public void setTemplateItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        templateAdapter.setOnItemClickListener(listener);
    }

    public void setMaskCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
        binding.templateSwitch.setOnCheckedChangeListener(listener);
    }
}
