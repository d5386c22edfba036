/*
 * Bottom-sheet dialog for picking one of four watermark corners, shown as codes 1 to 4 in a
 * two-by-two grid. The chosen code lives in the current WaterMarkLocAdapter. setLandscape builds a
 * new adapter with a portrait or landscape item layout, then resizes, rotates and re-dims the
 * dialog. A new adapter drops any earlier selection and item click listener, so call
 * setSelectedLocation and setItemClickListener after setLandscape. Confirm is wired to the title
 * text.
 */
package com.evlenor.guanjia.camera.main.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.baselib.views.BgyGridSpaceItemDecoration;
import com.evlenor.guanjia.camera.R;
import com.evlenor.guanjia.camera.databinding.CameraMainWaterMarkLocationDialogBinding;
import com.evlenor.guanjia.corelib.dialogs.FixdBottomSheetDialog;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class WaterMarkLocationDialog extends FixdBottomSheetDialog {
    private CameraMainWaterMarkLocationDialogBinding binding;
    private WaterMarkLocAdapter adapter;
    /**
     * Fixed list 1, 2, 3, 4, filled before setupViews and shared by each adapter built here.
     */
    private List<Integer> locations;
    private Context context;

    public WaterMarkLocationDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * Sends a synthetic ACTION_CANCEL to the grid 20 ms after the last scroll callback of a
     * settling fling. Each callback removes any pending one first.
     */
    private void initScrollListener() {
        binding.locationRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private Handler handler = new Handler(Looper.getMainLooper());
            private int scrollState = -1;
            private Runnable clearTouchRunnable = new Runnable() {
                @Override
                public void run() {
                    // 取消滑动
                    scrollState = -1;
                    // 发送一个取消事件给RecyclerView
                    binding.locationRecyclerView.dispatchTouchEvent(MotionEvent.obtain(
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
                handler.removeCallbacks(clearTouchRunnable);
                if (scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                    handler.postDelayed(clearTouchRunnable, 20);
                }
            }
        });
    }

    private void init(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.camera_main_water_mark_location_dialog, null, false);
        // Must run before setupViews, which builds the adapter from locations.
        initLocations();
        setupViews(context);
        setContentView(binding.getRoot());
        setBottomGravity();
    }

    private void initLocations() {
        locations = new ArrayList<>();
        locations.add(1);
        locations.add(2);
        locations.add(3);
        locations.add(4);
    }

    private void setupViews(Context context) {
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WaterMarkLocationDialog.this.dismiss();
            }
        });

        int layoutId = R.layout.camera_main_watermark_loc_item;

        adapter = new WaterMarkLocAdapter(context, layoutId, locations);
        // Two columns with 12 dp gaps lay the four codes out as a 2-by-2 grid.
        int spanCount = 2;
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        binding.locationRecyclerView.setLayoutManager(layoutManager);
        binding.locationRecyclerView.addItemDecoration(new BgyGridSpaceItemDecoration(SizeUtils.dp2px(12.0F), SizeUtils.dp2px(12.0F)));
        binding.locationRecyclerView.setAdapter(adapter);
        initScrollListener();
    }

    /**
     * right is checked first, so passing both flags rotates by 90. Portrait uses a fixed 420 dp
     * container height. Landscape uses, with m = 8 dp, a container of screen width + m and content
     * of screen width - 2m with a top margin of m. Example: 1080 px wide at density 3 gives 1104
     * px, 1032 px and 24 px.
     */
    public void setLandscape(boolean right, boolean left) {
        // 默认布局参数
        int headerHeight = SizeUtils.dp2px(420.0F);
        int footerHeight = LinearLayout.LayoutParams.MATCH_PARENT;
        int footerMargin = 0;
        int footerBg = R.drawable.core_common_list_dialog_bg;
        int rotation = 0;
        float dimAmount = 0.6f;
        int layoutId = R.layout.camera_main_watermark_loc_item;

        if (right || left) {
            headerHeight = ScreenUtils.getScreenWidth() + SizeUtils.dp2px(8.0F);
            footerHeight = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(8.0F) * 2;
            footerMargin = SizeUtils.dp2px(8.0F);
            layoutId = R.layout.camera_main_watermark_loc_landscape_item;
            dimAmount = 0.0f;
            footerBg = R.drawable.camera_main_landscape_dialog_bg;
            rotation = right ? 90 : -90;
        }

        // Replaces the adapter on every call, so selectedLocation falls back to 0 and any item
        // click listener is gone until set again.
        adapter = new WaterMarkLocAdapter(context, layoutId, locations);
        binding.locationRecyclerView.setAdapter(adapter);

        // dialogContainer must sit in a RelativeLayout and dialogContent in a LinearLayout, or
        // these casts throw ClassCastException.
        RelativeLayout.LayoutParams dialogHeaderParams = (RelativeLayout.LayoutParams) binding.dialogContainer.getLayoutParams();
        dialogHeaderParams.height = headerHeight;
        binding.dialogContainer.setLayoutParams(dialogHeaderParams);

        LinearLayout.LayoutParams dialogFooterParams = (LinearLayout.LayoutParams) binding.dialogContent.getLayoutParams();
        dialogFooterParams.height = footerHeight;
        dialogFooterParams.setMargins(0, footerMargin, 0, 0);
        binding.dialogContent.setLayoutParams(dialogFooterParams);

        binding.dialogContent.setBackgroundResource(footerBg);
        binding.dialogContent.setRotation(rotation);

        getWindow().setDimAmount(dimAmount);
    }

    /**
     * Returns the current adapter's value, which is 0 until setSelectedLocation runs on it. 3 is
     * returned only when there is no adapter.
     */
    public int getSelectedLocation() {
        if (adapter != null) {
            return adapter.getSelectedLocation();
        }
        return 3;
    }

    public void setSelectedLocation(int location) {
        adapter.setSelectedLocation(location);
        // The full rebind moves the bold text and selected image to the new code and clears them
        // from the old one.
        adapter.notifyDataSetChanged();
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        // The confirm action is the click on titleText.
        binding.titleText.setOnClickListener(listener);
    }

    public void setItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }
}
