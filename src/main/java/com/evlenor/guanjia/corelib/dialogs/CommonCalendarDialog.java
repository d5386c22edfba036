/*
 * A bottom-sheet date-range picker. Each constructor inflates the data-bound layout, sets it as
 * content and pins the sheet to the bottom. setDateRange then builds the calendar model, the
 * header holder and the browser view, and hands binding.calendar.b the index of the month holding
 * the end date. Each selection emitted by browserView.r() re-gives the header holder the model.
 * The close control dismisses the dialog, while the confirm button runs a caller's listener
 * without dismissing.
 */
package com.evlenor.guanjia.corelib.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.lib.core.R;
import com.evlenor.lib.core.databinding.CoreCommonCalendarDialogBinding;
import com.molo17.customizablecalendar.library.b.d_2;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.joda.time.DateTime;

public class CommonCalendarDialog extends FixdBottomSheetDialog {
    private CoreCommonCalendarDialogBinding binding;
    private CompositeDisposable subscriptions;
    /**
     * Assigned only in setDateRange and replaced on every call; it is null before that, so the
     * date getters below throw if called first.
     */
    private com.molo17.customizablecalendar.library.model.a calendarModel;
    private Context context;

    public CommonCalendarDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CommonCalendarDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected CommonCalendarDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflated with the dialog's own themed context from getContext(), while the context field
        // keeps the constructor's argument for CalendarHeaderHolder.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.core_common_calendar_dialog, null, false);
        setupCalendar(context);
        setContentView(binding.getRoot());
        // Must follow setContentView, because setBottomGravity reads the bottom sheet that
        // FixdBottomSheetDialog.setContentView creates and is null before.
        setBottomGravity();
    }

    private void setupCalendar(Context context) {
    }

    /**
     * 选择日期
     */
    private void onDateSelected(CalendarHeaderHolder browserViewHolder, d_2.d_3 selection) throws Exception {
        // The selection argument itself is not read; each emitted selection only re-gives the
        // header holder the shared calendarModel.
        browserViewHolder.setModel(calendarModel);
    }

    /**
     * 开始时间
     */
    public DateTime getStartDate() {
        // Returns whatever calendarModel.d() holds, which setDateRange seeded through
        // calendarModel.j with the parsed start date.
        return calendarModel.d();
    }

    /**
     * 结束时间
     */
    public DateTime getEndDate() {
        return calendarModel.e();
    }

    /** = getStartDate. */
    public DateTime getStartTime() {
        return getStartDate();
    }

    /** = getEndDate. */
    public DateTime getEndTime() {
        return getEndDate();
    }

    /**
     * 设置区间
     */
    public void setDateRange(String startDate, String endDate) {
        setDateRange(startDate, endDate, true);
    }

    public void setDateRange(String startDate, String endDate, boolean selectedWeekend) {
        DateTime sD;
        DateTime eD;
        // Both strings must be non-empty to be used. If either is null or empty, start and end
        // both become the current moment; for example, a filled start with an empty end still
        // gives now for both.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            sD = new DateTime(DateUtils.parseTime(startDate, "yyyy-MM-dd"));
            eD = new DateTime(DateUtils.parseTime(endDate, "yyyy-MM-dd"));
        } else {
            sD = new DateTime();
            eD = new DateTime();
        }

        subscriptions = new CompositeDisposable();

        DateTime currentDate = new DateTime();
        // The selectable window runs from the first day of the month 24 months back to the first
        // day of the month 24 months ahead, counted from now, whatever range was passed in.
        DateTime min = currentDate.minusMonths(24).withDayOfMonth(1);
        DateTime max = currentDate.plusMonths(24).withDayOfMonth(1);

        calendarModel = new com.molo17.customizablecalendar.library.model.a(min, max);
        calendarModel.j(sD);
        calendarModel.k(eD);
        calendarModel.m(selectedWeekend);

        final CalendarHeaderHolder headerHolder = new CalendarHeaderHolder(context);
        headerHolder.setCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        d_2 browserView = d_2.j(calendarModel);
        headerHolder.setModel(calendarModel);
        // The subscription is kept in subscriptions, and each selection from the browser view
        // reaches onDateSelected with the same header holder.
        subscriptions.add(browserView.r()
                .subscribe(selection -> onDateSelected(headerHolder, selection)));
        binding.calendar.a(headerHolder);

        List<DateTime> wholeList = calendarModel.f();
        int viewpagerCount = wholeList.size();

        // Picks the first entry of calendarModel.f() that is not earlier than the end date's month
        // start. An end date on the 17th is compared as the 1st of its month, so an entry for that
        // 1st matches. If no entry qualifies, n stays 0 while selectedMonth keeps the end date's
        // month.
        DateTime selectedMonth = eD.withDayOfMonth(1);
        int n = 0;
        for (int i = 0; i < wholeList.size(); i++) {
            DateTime date = wholeList.get(i);
            //找到第一个不早于所选月份的月份
            if (selectedMonth.compareTo(date) <= 0) {
                selectedMonth = date;
                n = i;
                break;
            }
        }
        browserView.u(selectedMonth);
        binding.calendar.b(n);
    }

    /**
     * 选择后确定
     */
    public void setConfirmClickListener(View.OnClickListener listener) {
        // Only wires the click; the dialog stays open unless the listener dismisses it.
        binding.confirmButton.setOnClickListener(listener);
    }

    /** = setConfirmClickListener. */
    public void setOnConfirmListener(View.OnClickListener listener) {
        setConfirmClickListener(listener);
    }
}
