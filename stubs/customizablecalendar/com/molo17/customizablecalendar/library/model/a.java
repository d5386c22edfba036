// Stand-in for CustomizableCalendar (MOLO17, not served), under the obfuscated names the project uses:
// model.a is the calendar model: the months it spans and the selected first/last day.
package com.molo17.customizablecalendar.library.model;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

public class a {

    private final DateTime firstMonth;
    private final DateTime lastMonth;
    private final List<DateTime> months = new ArrayList<>();
    private DateTime firstSelectedDay;
    private DateTime lastSelectedDay;
    private boolean multipleSelection = true;
    private int firstDayOfWeek = org.joda.time.DateTimeConstants.MONDAY;

    /** Spans the months from the month of firstMonth to the month of lastMonth (each as its 1st). */
    public a(DateTime firstMonth, DateTime lastMonth) {
        this.firstMonth = firstMonth.withDayOfMonth(1).withTimeAtStartOfDay();
        this.lastMonth = lastMonth.withDayOfMonth(1).withTimeAtStartOfDay();
        DateTime month = this.firstMonth;
        while (!month.isAfter(this.lastMonth)) {
            months.add(month);
            month = month.plusMonths(1);
        }
    }

    public DateTime getFirstMonth() {
        return firstMonth;
    }

    public DateTime getLastMonth() {
        return lastMonth;
    }

    /** First selected day (getFirstSelectedDay). */
    public DateTime d() {
        return firstSelectedDay;
    }

    /** Last selected day (getLastSelectedDay). */
    public DateTime e() {
        return lastSelectedDay;
    }

    /** The months, each as its 1st day (getMonths). */
    public List<DateTime> f() {
        return months;
    }

    /** Sets the first selected day (setFirstSelectedDay). */
    public void j(DateTime day) {
        this.firstSelectedDay = day;
    }

    /** Sets the last selected day (setLastSelectedDay). */
    public void k(DateTime day) {
        this.lastSelectedDay = day;
    }

    /** true: a range from first to last day is chosen; false: one day (setMultipleSelection). */
    public void m(boolean multipleSelection) {
        this.multipleSelection = multipleSelection;
    }

    public boolean isMultipleSelection() {
        return multipleSelection;
    }

    public int getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }

    /** Whether the day lies in the selected range (or is the selected day). */
    public boolean isSelected(DateTime day) {
        if (firstSelectedDay == null) {
            return false;
        }
        DateTime d = day.withTimeAtStartOfDay();
        DateTime first = firstSelectedDay.withTimeAtStartOfDay();
        DateTime last = lastSelectedDay == null ? first : lastSelectedDay.withTimeAtStartOfDay();
        return !d.isBefore(first) && !d.isAfter(last);
    }
}
