// Stand-in for CustomizableCalendar (MOLO17, not served), under the obfuscated names the project uses:
// b.d_2 holds the calendar model shared by the calendar view and its owner (AUCalendar): the view
// reports taps here, the model's selection changes, and the owner hears of it through r().
package com.molo17.customizablecalendar.library.b;

import com.molo17.customizablecalendar.library.model.a;

import io.reactivex.Flowable;
import io.reactivex.processors.PublishProcessor;

import org.joda.time.DateTime;

public class d_2 {

    private static d_2 instance;

    private final a calendar;
    private final PublishProcessor<d_3> changes = PublishProcessor.create();
    private DateTime currentMonth;
    private boolean pendingRangeEnd;

    private d_2(a calendar) {
        this.calendar = calendar;
        this.currentMonth = calendar.f().isEmpty() ? new DateTime().withDayOfMonth(1) : calendar.f().get(0);
    }

    /** The shared instance, made anew for this model when the model changes (getInstance). */
    public static synchronized d_2 j(a calendar) {
        if (instance == null || instance.calendar != calendar) {
            instance = new d_2(calendar);
        }
        return instance;
    }

    /** The shared instance, or null before j(model). */
    public static synchronized d_2 getInstance() {
        return instance;
    }

    public a getCalendar() {
        return calendar;
    }

    /** The selection changes (observeChangesOnCalendar). */
    public Flowable<d_3> r() {
        return changes.onBackpressureLatest();
    }

    /** Sets the month the calendar shows (setCurrentMonth). */
    public void u(DateTime month) {
        this.currentMonth = month;
        changes.onNext(new d_3(calendar.d(), calendar.e(), month));
    }

    public DateTime getCurrentMonth() {
        return currentMonth;
    }

    /**
     * A tapped day: one-day mode selects it; range mode starts a new range on it, and the next tap
     * ends the range there (the earlier of the two days becomes the first).
     */
    public void onDayTapped(DateTime day) {
        DateTime d = day.withTimeAtStartOfDay();
        if (!calendar.isMultipleSelection() || !pendingRangeEnd || calendar.d() == null) {
            calendar.j(d);
            calendar.k(d);
            pendingRangeEnd = calendar.isMultipleSelection();
        } else {
            DateTime first = calendar.d().withTimeAtStartOfDay();
            if (d.isBefore(first)) {
                calendar.j(d);
                calendar.k(first);
            } else {
                calendar.k(d);
            }
            pendingRangeEnd = false;
        }
        changes.onNext(new d_3(calendar.d(), calendar.e(), currentMonth));
    }

    /** A change of the selection or of the shown month (ChangeSet). */
    public static class d_3 {
        private final DateTime firstSelectedDay;
        private final DateTime lastSelectedDay;
        private final DateTime currentMonth;

        public d_3(DateTime firstSelectedDay, DateTime lastSelectedDay, DateTime currentMonth) {
            this.firstSelectedDay = firstSelectedDay;
            this.lastSelectedDay = lastSelectedDay;
            this.currentMonth = currentMonth;
        }

        public DateTime getFirstSelectedDay() {
            return firstSelectedDay;
        }

        public DateTime getLastSelectedDay() {
            return lastSelectedDay;
        }

        public DateTime getCurrentMonth() {
            return currentMonth;
        }
    }
}
