// Stand-in for CustomizableCalendar (MOLO17, not served), under the obfuscated names the project uses:
// b.g_2 is the view interactor (ViewInteractor) the calendar calls while it builds its views; the
// project's CalendarHeaderHolder implements it. Each hasImplemented* flag says whether the matching
// method's answer replaces the calendar's own behaviour.
package com.molo17.customizablecalendar.library.b;

import android.view.View;
import android.view.ViewGroup;

import com.molo17.customizablecalendar.library.adapter.WeekDaysViewAdapter;
import com.molo17.customizablecalendar.library.model.b;

import org.joda.time.DateTime;

import java.util.List;

public interface g_2 {

    /** Fills the calendar's header container (a RelativeLayout) (onHeaderBindView). */
    void l(ViewGroup container);

    /** Builds a day cell's view (onMonthCellBindView); used when m() is true. */
    View a(View container, b dayContainerModel);

    /** hasImplementedMonthCellBinding */
    boolean m();

    /** Gives the month grid view (getMonthGridView); used when e() is true. */
    View g(View container);

    /** hasImplementedMonthGridView */
    boolean e();

    /** Called with the calendar's root view once built (onCustomizableCalendarBindView). */
    void c(View container);

    /** Called with each month page once built (onMonthBindView). */
    void d(View container);

    /** Chooses the selection for a tapped day (setSelected); used when j() is true. */
    int i(boolean isMonthView, DateTime dateTime);

    /** hasImplementedSelection */
    boolean j();

    /** Formats a week-day name (formatWeekDayName); null keeps the calendar's own. */
    String f(String date);

    /** Called with the week-days row once built (onWeekDaysBindView). */
    void b(View container);

    /** Called for each week-day cell (onWeekDayBindView). */
    void n(WeekDaysViewAdapter.WeekDayVH holder, String day);

    /** hasImplementedDayCalculation */
    boolean o();

    /** Lists the day cells of a month page (calculateDays); used when o() is true. */
    List<b> p(int minOffset, int maxOffset, int firstDayOfWeek, int daysInCalendarPage);

    /** Called with each month page's title view (onMonthHeaderBindView). */
    void k(View header);

    /** Called for each day cell with its text (onDayBindView). */
    void h(View container, String dayStr);
}
