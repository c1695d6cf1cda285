/*
 * Wraps a Calendar in the default time zone so that a Date can be stepped by whole days. The
 * result is read back in Date's deprecated form.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/** A day to step from, read as Date reads it (years since 1900, months from 0, day of month). */
public class CalendarHelper {
    private final Calendar calendar = Calendar.getInstance();

    public CalendarHelper(Date date) {
        calendar.setTime(date);
    }

    public void addDays(int days) {
        // Negative values step back, and month and year boundaries roll over as Calendar.add does.
        calendar.add(Calendar.DAY_OF_MONTH, days);
    }

    public int getYear() {
        // Subtracting 1900 and keeping Calendar's 0-based month match Date's getYear and getMonth.
        return calendar.get(Calendar.YEAR) - 1900;
    }

    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
