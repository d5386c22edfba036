// Stand-in for CustomizableCalendar (MOLO17, not served), under the obfuscated names the project uses:
// model.b is one day cell of a month page (CalendarItem): its date and whether it is selected.
package com.molo17.customizablecalendar.library.model;

import org.joda.time.DateTime;

public class b {

    private final DateTime dateTime;
    private boolean selected;

    public b(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    public int getDay() {
        return dateTime.getDayOfMonth();
    }

    public int getMonth() {
        return dateTime.getMonthOfYear();
    }

    public int getYear() {
        return dateTime.getYear();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
