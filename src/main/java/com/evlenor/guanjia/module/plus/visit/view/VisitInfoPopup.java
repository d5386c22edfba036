/*
 * Pop-up menu with report and repair buttons that opens the work-order form for one visit. The
 * caller sets the uuid, house and customer through the setters, then shows the popup over an
 * anchor with showAt or show. A tap reads those fields at that moment, starts CrmOrderAddActivity
 * with the chosen type, customer order source and visit channel, and dismisses the popup.
 */
package com.evlenor.guanjia.module.plus.visit.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.common.entity.HouseEntity;
import com.evlenor.guanjia.databinding.PlusVacantAddRelationPopupBinding;
import com.evlenor.guanjia.module.plus.crmorder.CrmOrderAddActivity;

/**
 * 拜访报事/报修弹窗: from a visit, opens the work-order form (report or repair) for the visited
 * house and customer. The form posts its CrmOrderAddSuccessEvent with the visit's uuid as notify
 * tag, so the visit screen links the new order.
 */
public class VisitInfoPopup extends PopupWindow {

    /**
     * Kept so openOrder can start the form activity.
     */
    private final Context context;
    private final PlusVacantAddRelationPopupBinding binding;

    private String uuid;
    private HouseEntity houseEntity;
    private String customerName;
    private String customerPhone;

    public VisitInfoPopup(Context context) {
        super(context);
        this.context = context;
        // Inflated without a parent; setContentView below hands its root to the PopupWindow.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.plus_vacant_add_relation_popup, null,
                false);
        binding.report.setOnClickListener(v -> openOrder(CrmOrderAddActivity.TYPE_REPORT));
        binding.repair.setOnClickListener(v -> openOrder(CrmOrderAddActivity.TYPE_REPAIR));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        // Focusable so the popup takes input focus while it is shown.
        setFocusable(true);
    }

    private void openOrder(String type) {
        // Fields are read at tap time, so setters called after show still take effect; any field
        // left unset is passed as null.
        CrmOrderAddActivity.startWithHouse(context, type, houseEntity, customerName, customerPhone,
                CrmOrderAddActivity.ORDER_SOURCE_IS_CUSTOMER, CrmOrderAddActivity.CHANNEL_SOURCE_VISIT, uuid);
        // Dismissed after starting the form so the menu does not stay open behind it.
        dismiss();
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setHouseEntity(HouseEntity houseEntity) {
        this.houseEntity = houseEntity;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    /** Shows the popup above the anchor, its left edge offset to the left. */
    public void showAt(View anchor, int offset) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // measure(0, 0) passes UNSPECIFIED specs (a MeasureSpec of 0), which gives the content's
        // wanted height before it has been laid out.
        binding.getRoot().measure(0, 0);
        int popupHeight = binding.getRoot().getMeasuredHeight();
        // Example: anchor top at y=800, popupHeight 300 and dp2px(10) of 30 on a 3x screen give
        // y=530, so the popup's bottom overlaps the anchor's top by 10dp; x starts offset pixels
        // left of the anchor's left edge.
        showAtLocation(anchor, Gravity.START | Gravity.TOP, location[0] - offset,
                location[1] - popupHeight + SizeUtils.dp2px(10));
    }

    /** Same as showAt. */
    public void show(View anchor, int offset) {
        showAt(anchor, offset);
    }
}
