/*
 * Shows one conversation as a list, with a send input below it. Older pages are fetched on a
 * worker thread and inserted above the messages already shown. bind must be called once after
 * construction: it stores the target query, marks a load as running, builds the list and input,
 * and starts the first page. A scroll listener and a sender reach the paging state, the messages
 * and the input through the static accessors, and the scroll listener can rerun the same loader.
 * The loading flag is set before a fetch and cleared only when its result or failure reaches the
 * main thread through the handler.
 */
package cn.zhui.client2749879.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.component.MySendMessage;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.MessageSender;
import unnamed.HistoryScrollListener;
import unnamed.MessageHistoryAdapter;
import unnamed.MessageItem;
import unnamed.MessageListResult;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/** A conversation: its messages, older pages loaded at the top, and the input that sends. */
public class WeShopMessageHistroyListView extends LinearLayout {
    /** The other side of the conversation, as the query that names it ("&toUID=..."). */
    public static final class Target {
        /**
         * Empty until bind copies the action's parameter in; the loader passes it unchanged to the
         * history request.
         */
        public String queryParams = "";
    }

    public MessageHistoryAdapter adapter;
    private BaseActivity activity;
    private final Target target = new Target();
    private ListView listView;
    private MySendMessage messageInput;
    /**
     * Ordered oldest first: each new page is inserted at index 0, so the list grows at the top.
     */
    private final ArrayList<MessageItem> messages = new ArrayList<MessageItem>();
    /**
     * The last page index the server returned; it is 0 until the first page arrives, and the
     * loader always asks for the page after it.
     */
    private int currentPage;
    /**
     * Starts at 1, so before any answer arrives there is taken to be a page to load.
     */
    private int pageCount = 1;
    private boolean loading;
    /**
     * Set from the first page only and then handed out through getLastTime and setLastTime.
     */
    private String lastTime = "";
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One loader instance serves every page; it reads currentPage when it runs, so each run
     * fetches the next page.
     */
    private final Runnable loadRunnable = new HistoryPageLoader();

    public WeShopMessageHistroyListView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
    }

    public void bind(BaseActivity activity, ActionItem item) {
        target.queryParams = item.actionParam;
        // Set before the thread starts, so a scroll event that arrives in between already sees a
        // load in progress.
        startLoading(this);
        listView = new ListView(activity);
        listView.setId(R.id.message_list);
        listView.setOnScrollListener(new HistoryScrollListener(this));
        // Height 0 with weight 1 lets the list take all the space the input below leaves free.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        messageInput = new MySendMessage(activity);
        // Created once per bind and captured by the send listener.
        final MessageSender sender = new MessageSender(this);
        messageInput.setSendListener(new MySendMessage.SendListener() {
            public void onSend() {
                sender.send();
            }
        });
        addView(messageInput);
        new Thread(loadRunnable).start();
    }

    /** Loads the next older page and puts it above the messages shown. */
    private final class HistoryPageLoader implements Runnable {
        public void run() {
            try {
                // Runs off the main thread; currentPage is read here, but it is only written in
                // showPage on the main thread.
                final MessageListResult result = ApiClient.getMessageHistory(activity, target.queryParams, currentPage + 1);
                handler.post(new Runnable() {
                    public void run() {
                        showPage(result);
                    }
                });
            } catch (Exception e) {
                ApiClient.logError("AppDebug", "message history", e);
                handler.post(new Runnable() {
                    public void run() {
                        // On failure only the flag is cleared, on the main thread, so paging can
                        // be tried again; currentPage stays where it was.
                        loading = false;
                    }
                });
            }
        }
    }

    private void showPage(MessageListResult result) {
        loading = false;
        // A failed status shows the server's message and leaves the list and the page counters
        // unchanged.
        if (!result.status.success) {
            showMessage(this, activity, result.status.message);
            return;
        }
        // Hides the time of any message less than 20 minutes after the one before it. With 10:00,
        // 10:05 and 10:30, the first and third keep their times, and 10:05 is blanked because 5 <
        // 20. The comparison always uses the saved original time, and the first item of each page
        // always keeps its own.
        String previous = "";
        for (MessageItem message : result.items) {
            String time = message.time;
            try {
                if (!previous.equals("") && (dateFormat.parse(time).getTime() - dateFormat.parse(previous).getTime()) / 60000 < 20)
                    message.time = "";
            } catch (java.text.ParseException e) {
                // An unparsable time keeps its text and is logged; previous still moves on to it.
                ApiClient.logError("AppDebug", "message time", e);
            }
            previous = time;
        }
        // On the first page only, previous now holds the original time of that page's last item.
        if (currentPage == 0)
            lastTime = previous;
        currentPage = result.pageIndex;
        pageCount = result.pageCount;
        messages.addAll(0, result.items);
        if (adapter == null) {
            adapter = new MessageHistoryAdapter(this, activity, messages);
            listView.setAdapter(adapter);
            // First page: scroll to the last row.
            listView.setSelection(messages.size() - 1);
        } else {
            adapter.notifyDataSetChanged();
            // For later pages, selecting the number of inserted rows brings back to the top the
            // row that was topmost before, so the visible position does not jump.
            listView.setSelection(result.items.size());
        }
    }

    public static BaseActivity getActivity(WeShopMessageHistroyListView view) {
        return view.activity;
    }

    public static int getCurrentPage(WeShopMessageHistroyListView view) {
        return view.currentPage;
    }

    public static int getPageCount(WeShopMessageHistroyListView view) {
        return view.pageCount;
    }

    public static boolean isLoading(WeShopMessageHistroyListView view) {
        return view.loading;
    }

    public static void startLoading(WeShopMessageHistroyListView view) {
        view.loading = true;
    }

    public static Runnable getLoadRunnable(WeShopMessageHistroyListView view) {
        return view.loadRunnable;
    }

    public static DateFormat getDateFormat(WeShopMessageHistroyListView view) {
        return view.dateFormat;
    }

    public static String getLastTime(WeShopMessageHistroyListView view) {
        return view.lastTime;
    }

    public static void setLastTime(WeShopMessageHistroyListView view, String time) {
        view.lastTime = time;
    }

    public static ArrayList<MessageItem> getMessages(WeShopMessageHistroyListView view) {
        return view.messages;
    }

    public static ListView getListView(WeShopMessageHistroyListView view) {
        return view.listView;
    }

    public static MySendMessage getMessageInput(WeShopMessageHistroyListView view) {
        return view.messageInput;
    }

    public static Target getTarget(WeShopMessageHistroyListView view) {
        return view.target;
    }

    public static Handler getHandler(WeShopMessageHistroyListView view) {
        return view.handler;
    }

    public static void showMessage(WeShopMessageHistroyListView view, BaseActivity activity, String message) {
        // The view argument is not used; the message goes through ActionDispatcher with no status.
        ActionDispatcher.showMessage(activity, message, null);
    }
}
