/*
 * Shows a small popup with two actions that open CrmOrderAddActivity for a vacant house, one as a
 * report and one as a repair. The caller fills the house, id, owner and page fields through
 * setters before showing it. The click handlers read those fields at click time, log an analytics
 * event with the operation type, start the activity and dismiss the popup. showAnchored measures
 * the content and places it just above an anchor view.
 */
package com.evlenor.guanjia.module.plus.vacant.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.d.analytics.EventReporter;
import com.evlenor.guanjia.corelib.common.entity.HouseEntity;
import com.evlenor.guanjia.databinding.PlusVacantAddRelationPopupBinding;
import com.evlenor.guanjia.module.plus.crmorder.CrmOrderAddActivity;
import com.blankj.utilcode.util.SizeUtils;

import java.util.HashMap;

/**
 * 空置房报事/报修弹窗
 */
public class VacantRelationPopup extends PopupWindow {
    private PlusVacantAddRelationPopupBinding binding;
    private Context context;

    private HouseEntity house;
    private String houseId;
    private String pageName;
    private String ownerId;

    public VacantRelationPopup(Context context) {
        super(context);
        this.context = context;

        // Inflated with no parent, so the root's own XML layout params are not applied. The window
        // size comes from the WRAP_CONTENT calls below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.plus_vacant_add_relation_popup, null, false);

        bindClickListeners();
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        // Focusable lets the popup take input focus, so it receives key events such as back.
        setFocusable(true);
    }

    private void bindClickListeners() {
        binding.report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 报事
                HashMap<String, String> map = new HashMap<>();
                map.put("EVA_Operationtype_var", "报事");
                EventReporter.reportEventWithParams("EVA_Vacancy_ AppealClick", map);

                // The report and repair handlers differ only in the order type string and the
                // logged operation type. The other fields are passed exactly as the setters left
                // them, including null if never set.
                CrmOrderAddActivity.startWithHouse(context, "TYPE_REPORT",
                        house, houseId,
                        ownerId,
                        2,
                        5, pageName);
                dismiss();
            }
        });

        binding.repair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 报修
                HashMap<String, String> map = new HashMap<>();
                map.put("EVA_Operationtype_var", "报修");
                EventReporter.reportEventWithParams("EVA_Vacancy_ AppealClick", map);

                CrmOrderAddActivity.startWithHouse(context, "TYPE_REPAIR", house, houseId,
                        ownerId,
                        2,
                        5, pageName);
                dismiss();
            }
        });
    }

    /**
     * 锚定到view
     */
    public void showAnchored(View anchor, int offset) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int width = anchor.getWidth();
        int height = anchor.getHeight();
        // Passing 0 for both specs measures with MeasureSpec.UNSPECIFIED, so content that has not
        // been shown yet reports its natural size. Without this call the measured height would
        // still be 0, and the popup would be placed from the anchor's top edge downward instead of
        // above it.
        binding.getRoot().measure(0, 0);
        int popupHeight = binding.getRoot().getMeasuredHeight();
        int popupWidth = binding.getRoot().getMeasuredWidth();
        // The popup's bottom sits just above the anchor's top, overlapping by SizeUtils.dp2px(10). For
        // example, anchor top 800 and popup height 200 give y = 600 + SizeUtils.dp2px(10). x is the anchor's
        // left edge moved left by offset.
        showAtLocation(anchor, Gravity.START | Gravity.TOP, location[0] - offset, location[1] - popupHeight + SizeUtils.dp2px(10));
    }

    public HouseEntity getHouse() {
        return house;
    }

    public void setHouse(HouseEntity house) {
        this.house = house;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /** The contact's name; the form gets it as its contact name (the houseId slot). */
    public void setUserName(String userName) {
        // Writes the same field as setHouseId, so whichever of the two is called last decides the
        // value passed to the activity.
        this.houseId = userName;
    }

    /** The contact's phone; the form gets it as its contact phone (the ownerId slot). */
    public void setUserPhone(String userPhone) {
        // Shares the ownerId field with setOwnerId; the last call wins.
        this.ownerId = userPhone;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
}
