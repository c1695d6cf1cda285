/*
 * Applies a tracking response on the handler thread. On success, an entry gets a date label only
 * when its day differs from the entry before it, and that label becomes the today or yesterday
 * string when it matches the current date. The labelled list then goes to the adapter, and the
 * elapsed-time text is filled in from the last entry. The last-seen year, month and day live in
 * the logistic view and carry over from one entry to the next. On failure it posts
 * LogisticErrorRunnable.
 */
package unnamed;

import cn.zhui.client2749879.R;
import cn.zhui.client2749879.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticResultRunnable implements Runnable {
    final LogisticQueryRunnable runner;
    final LogisticResult response;

    LogisticResultRunnable(LogisticQueryRunnable runner, LogisticResult response) {
        this.runner = runner;
        this.response = response;
    }

    @Override
    public final void run() {
        if (this.response.status.success) {
            // Label only the first entry of each day, using "today" or "yesterday" where they apply
            for (int i = 0; i < this.response.data.items.size(); i++) {
                try {
                    LogisticItem item = this.response.data.items.get(i);
                    // An entry whose time fails to parse is skipped by the ParseException catch.
                    // It keeps its existing label and does not move the last-seen day.
                    Date itemDate = WeShopLogisticView.getDateFormat(this.runner.tabListener.logisticView).parse(item.time);
                    // The first entry always starts a new day, so its date seeds the last-seen
                    // fields.
                    if (i == 0) {
                        WeShopLogisticView.setLastYear(this.runner.tabListener.logisticView, itemDate.getYear());
                        WeShopLogisticView.setLastMonth(this.runner.tabListener.logisticView, itemDate.getMonth());
                        WeShopLogisticView.setLastDay(this.runner.tabListener.logisticView, itemDate.getDate());
                        // The label is the text between the first hyphen and the first space, so a
                        // time of the form year-05-06 14:32:10 gives "05-06".
                        item.dateLabel = item.time.substring(item.time.indexOf("-") + 1, item.time.indexOf(" "));
                    } else {
                        // Each entry is compared with the previous labelled day, not with the
                        // first entry, because the fields move to every new day found.
                        if (WeShopLogisticView.getLastYear(this.runner.tabListener.logisticView) == itemDate.getYear() && WeShopLogisticView.getLastMonth(this.runner.tabListener.logisticView) == itemDate.getMonth() && WeShopLogisticView.getLastDay(this.runner.tabListener.logisticView) == itemDate.getDate()) {
                            item.dateLabel = "";
                        } else {
                            WeShopLogisticView.setLastYear(this.runner.tabListener.logisticView, itemDate.getYear());
                            WeShopLogisticView.setLastMonth(this.runner.tabListener.logisticView, itemDate.getMonth());
                            WeShopLogisticView.setLastDay(this.runner.tabListener.logisticView, itemDate.getDate());
                            item.dateLabel = item.time.substring(item.time.indexOf("-") + 1, item.time.indexOf(" "));
                        }
                    }
                    // Only labelled entries are checked against today, so each day keeps a single
                    // heading.
                    if (!item.dateLabel.equals("")) {
                        Date now = new Date();
                        if (itemDate.getYear() == now.getYear() && itemDate.getMonth() == now.getMonth() && itemDate.getDate() == now.getDate()) {
                            item.dateLabel = WeShopLogisticView.getActivity(this.runner.tabListener.logisticView).getString(R.string.order_today);
                        }
                        CalendarHelper calendarHelper = new CalendarHelper(itemDate);
                        // Adding one day and matching the result to today finds yesterday. An
                        // entry cannot match both today and yesterday, so at most one of the two
                        // replacements applies.
                        calendarHelper.addDays(1);
                        if (calendarHelper.getYear() == now.getYear() && calendarHelper.getMonth() == now.getMonth() && calendarHelper.getDay() == now.getDate()) {
                            item.dateLabel = WeShopLogisticView.getActivity(this.runner.tabListener.logisticView).getString(R.string.order_yesterday);
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // The labelled list replaces the adapter's data before the notify call, so the redraw
            // reads the new labels.
            WeShopLogisticView.getAdapter(this.runner.tabListener.logisticView).updateData(this.response.data.items);
            WeShopLogisticView.getAdapter(this.runner.tabListener.logisticView).notifyDataSetChanged();
            try {
                if (this.response.data.items.size() > 0) {
                    Date now = new Date();
                    // Once labelling is done, the last-seen fields are overwritten with today's
                    // date.
                    WeShopLogisticView.setLastYear(this.runner.tabListener.logisticView, now.getYear());
                    WeShopLogisticView.setLastMonth(this.runner.tabListener.logisticView, now.getMonth());
                    WeShopLogisticView.setLastDay(this.runner.tabListener.logisticView, now.getDate());
                    Date oldest = WeShopLogisticView.getDateFormat(this.runner.tabListener.logisticView).parse(this.response.data.items.get(this.response.data.items.size() - 1).time);
                    // Elapsed days and remaining hours since the oldest entry
                    long days = ((now.getTime() - oldest.getTime()) / 1000) / 86400;
                    // Example: a gap of 100000 seconds gives days = 100000/86400 = 1 and hours =
                    // 100000/3600 - 24 = 27 - 24 = 3. Integer division drops each remainder.
                    long hours = (((now.getTime() - oldest.getTime()) / 1000) / 3600) - (24 * days);
                    // In the order_elapsed string, # is replaced by the days and * by the hours.
                    WeShopLogisticView.getElapsedText(this.runner.tabListener.logisticView).setText(WeShopLogisticView.getActivity(this.runner.tabListener.logisticView).getString(R.string.order_elapsed).replace("#", String.valueOf(days)).replace("*", String.valueOf(hours)));
                    return;
                }
                return;
            } catch (ParseException e) {
                e.printStackTrace();
                return;
            }
        }
        // Reached only when the status is not successful, because every success path returns
        // above.
        WeShopLogisticView.getHandler(this.runner.tabListener.logisticView).post(new LogisticErrorRunnable(this));
    }
}
