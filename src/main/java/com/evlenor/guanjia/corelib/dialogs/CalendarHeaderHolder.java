/*
 * Inflates a calendar header layout with a close button and answers the other g_2 callbacks with
 * neutral values: null views, false flags, -1 and empty bodies. The close listener and the model
 * can be supplied before or after the header is inflated. l wires whatever listener is held at
 * that moment, and setCloseListener rewires the button once it exists.
 */
package com.evlenor.guanjia.corelib.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evlenor.lib.core.R;
import com.molo17.customizablecalendar.library.adapter.WeekDaysViewAdapter;
import com.molo17.customizablecalendar.library.b.g_2;
import com.molo17.customizablecalendar.library.model.a;
import com.molo17.customizablecalendar.library.model.b;

import java.util.List;

import org.joda.time.DateTime;

public class CalendarHeaderHolder implements g_2 {

    private Context context;
    private View.OnClickListener closeListener;
    private View closeButton;
    private a model;

    CalendarHeaderHolder(Context context) {
        this.context = context;
    }

    @Override
    public void l(ViewGroup container) {
        // Inflating with container as root attaches the layout to it and returns the container
        // itself. The cast therefore requires container to be a RelativeLayout, and findViewById
        // searches the whole container.
        RelativeLayout v =  (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.core_calendar_header, container);
        closeButton = v.findViewById(R.id.close);
        // closeListener may still be null here; a later setCloseListener call attaches it to this
        // button.
        closeButton.setOnClickListener(closeListener);

        setModel(model);
    }

    @Override
    public View a(View container, b dayContainerModel) {
        return null;
    }

    @Override
    public boolean m() {
        return false;
    }

    @Override
    public View g(View container) {

        return null;
    }

    @Override
    public boolean e() {
        return false;
    }

    @Override
    public void c(View container) {

    }

    @Override
    public void d(View container) {

    }

    /**
     * Returns -1 for every combination of month-view flag and date.
     */
    @Override
    public int i(boolean isMonthView, DateTime dateTime) {
        return -1;
    }

    @Override
    public boolean j() {
        return false;
    }

    @Override
    public String f(String date) {
        return null;
    }

    @Override
    public void b(View container) {

    }

    @Override
    public void n(WeekDaysViewAdapter.WeekDayVH holder, String day) {

    }

    @Override
    public boolean o() {
        return false;
    }

    @Override
    public List<b> p(int minOffset, int maxOffset, int firstDayOfWeek, int daysInCalendarPage) {
        return null;
    }

    @Override
    public void k(View header) {

    }

    /**
     * Safe to call before or after l: the listener is kept for l to apply, and it is applied at
     * once if the button already exists.
     */
    public void setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
        if(this.closeButton !=null){
            this.closeButton.setOnClickListener(this.closeListener);
        }
    }

    void setModel(a model) {
        this.model = model;
    }

    @Override
    public void h(View container, String dayStr) {

    }
}
