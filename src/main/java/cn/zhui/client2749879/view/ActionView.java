/*
 * Renders one server action result as a scrolling vertical form and sends what the user entered.
 * bindItem stores the activity, item and result, hooks the activity's result and state-saving
 * callbacks, and then build turns each entry into views, keeping the inputs and spinners in
 * fields. startAction reads fields and selections into an encoded query and runs the next action.
 * A return from another screen reloads the result through loadRunnable on a worker thread, and
 * refresh rebuilds the form on the UI thread. A result that arrives before the view is loaded is
 * stored as pending and replayed by setLoaded.
 */
package cn.zhui.client2749879.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import unnamed.ActionEntry;
import unnamed.ActionField;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionItemLayout;
import unnamed.ActionLoadRunnable;
import unnamed.ActionLoadTask;
import unnamed.ActionResult;
import unnamed.ActivityResultHandler;
import unnamed.CataOption;
import unnamed.CatalogCheckListener;
import unnamed.CharCountTextWatcher;
import unnamed.CheckBoxLayout;
import unnamed.ComposeLayout;
import unnamed.FirstItemClickListener;
import unnamed.ImageClickListener;
import unnamed.ImagePreviewClickListener;
import unnamed.ListResult;
import unnamed.LoadingDialog;
import unnamed.SpinnerSelectListener;
import unnamed.StringPair;
import unnamed.ViewStateSaver;

/** A server form or result page: its text, its fields, and the action that sends them. */
public class ActionView extends ScrollView {
    /**
     * A main-looper handler, so refresh can be called from worker threads.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final LinearLayout body;
    private BaseActivity activity;
    private ActionItem actionItem;
    private ActionResult result;
    private int shareType;
    private LoadingDialog loadingDialog;
    private ActionLoadRunnable loadRunnable;
    private boolean loaded;
    /**
     * Extra name/value pairs sent after the fields; build clears them, and startAction appends
     * them as they stand.
     */
    private final ArrayList<StringPair> selections = new ArrayList<StringPair>();
    /**
     * Holds only the EditText and Spinner inputs, in layout order; startAction reads values from
     * these, and saved state is restored into them.
     */
    private final ArrayList<ActionField> fields = new ArrayList<ActionField>();
    /**
     * Set, together with requestCode, resultCode and resultIntent, when a result comes in before
     * loading finishes; setLoaded then replays it.
     */
    private boolean pending;
    private int requestCode;
    private int resultCode;
    private Intent resultIntent;

    public ActionView(Context context) {
        super(context);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        // 12 dp in pixels, truncated: a density of 1.5 gives 18 and a density of 2 gives 24.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        body.setPadding(padding, padding, padding, padding);
        addView(body);
    }

    public void bindItem(BaseActivity baseActivity, ActionItem item, ActionResult actionResult, int shareType) {
        this.activity = baseActivity;
        this.actionItem = item;
        this.result = actionResult;
        this.shareType = shareType;
        this.loadingDialog = LoadingDialog.create(baseActivity);
        this.loadRunnable = new ActionLoadRunnable(this);
        // Each call adds one more result listener and state saver to the activity.
        baseActivity.addActivityResultListener(new ActivityResultHandler(this));
        baseActivity.addBundleSaver(new ViewStateSaver(this));
        build();
        // Marking the view loaded last lets a result that came in during binding be replayed now.
        setLoaded(this, true);
    }

    /** Lays the form out from the result, restoring the fields' state after a recreation. */
    private void build() {
        // Everything is cleared first, so build can run again on refresh without duplicating views
        // or keeping stale fields.
        body.removeAllViews();
        fields.clear();
        selections.clear();
        Context context = getContext();
        // An empty title leaves the header as it was.
        if (!result.title.equals(""))
            activity.setHeaderTitle(result.title, null);
        if (!result.text.equals(""))
            body.addView(label(result.text));
        ActionField previous = null;
        for (ActionEntry entry : result.entries) {
            // A compose entry's label becomes its input's hint instead of a separate label.
            if (!entry.label.equals("") && !entry.kind.equals("compose"))
                body.addView(label(entry.label));
            ActionField field = null;
            // A text entry shows its value as a plain label and sends nothing.
            if (entry.kind.equals("text")) {
                body.addView(label(entry.value));
            } else if (entry.kind.equals("input")) {
                EditText input = new EditText(context);
                input.setText(entry.value);
                field = new ActionField(entry, input);
            } else if (entry.kind.equals("compose")) {
                ComposeLayout compose = new ComposeLayout(this, context);
                compose.input.setHint(entry.label);
                compose.input.addTextChangedListener(new CharCountTextWatcher(this, compose));
                compose.input.setText(entry.value);
                // The compose box has its own send button, wired like the form's action button;
                // with no items the button is hidden.
                if (result.items.size() > 0)
                    compose.button.setOnClickListener(new FirstItemClickListener(this, result));
                else
                    compose.button.setVisibility(View.GONE);
                activity.imageLoader.loadImage(context, entry.imageUrl, compose.icon, 0, 0, null, 0);
                compose.icon.setOnClickListener(new ImageClickListener(this, entry));
                body.addView(compose);
                // Added to fields directly, so it never becomes previous and cannot head a spinner
                // chain.
                fields.add(new ActionField(entry, compose.input));
            } else if (entry.kind.equals("checkbox")) {
                // Each option becomes its own box tagged with that option. Checkboxes are not
                // fields, so their values can reach startAction only through selections.
                for (CataOption option : entry.options) {
                    CheckBoxLayout box = new CheckBoxLayout(this, context);
                    box.checkBox.setText(option.label);
                    box.checkBox.setTag(option);
                    box.checkBox.setOnCheckedChangeListener(new CatalogCheckListener(this, entry));
                    body.addView(box);
                }
            } else if (entry.kind.equals("spinner")) {
                Spinner spinner = new Spinner(context, Spinner.MODE_DROPDOWN);
                field = new ActionField(entry, spinner);
                // Labels come from field.options in order, so a spinner position is also an index
                // into those options.
                fill(spinner, field.options);
                // A spinner with a catalogId that follows another spinner field is driven by that
                // spinner's selection. previous skips text, checkbox, image and compose entries,
                // so those do not break the chain.
                if (previous != null && previous.view instanceof Spinner && !entry.catalogId.equals(""))
                    ((Spinner) previous.view).setOnItemSelectedListener(new SpinnerSelectListener(this, field, previous));
            } else if (entry.kind.equals("image")) {
                ImageView image = new ImageView(context);
                image.setAdjustViewBounds(true);
                activity.imageLoader.loadImage(context, entry.imageUrl, image, 0, 0, null, 0);
                image.setOnClickListener(new ImagePreviewClickListener(this, entry));
                body.addView(image);
            }
            // Entries of an unknown kind add only their label.
            if (field != null) {
                body.addView(field.view);
                fields.add(field);
                previous = field;
            }
        }
        // Only the first item becomes a button, and only when no compose entry already offers one.
        if (result.items.size() > 0 && !hasCompose()) {
            ActionItemLayout action = new ActionItemLayout(this, context);
            action.button.setText(result.items.get(0).title);
            action.button.setOnClickListener(new FirstItemClickListener(this, result));
            // With no image URL the first panel is hidden instead of loading an empty URL.
            if (result.items.get(0).imageUrl.equals(""))
                action.firstPanel.setVisibility(View.GONE);
            else
                activity.imageLoader.loadImage(context, result.items.get(0).imageUrl, action.image, 0, 0, null, 0);
            body.addView(action);
        }
        // savedState is set after a recreation. Values are keyed by entry name, so two fields with
        // the same name get the same value.
        if (activity.savedState != null)
            for (ActionField field : fields) {
                if (field.view instanceof EditText && activity.savedState.containsKey(field.entry.name))
                    ((EditText) field.view).setText(activity.savedState.getString(field.entry.name));
                else if (field.view instanceof Spinner && activity.savedState.containsKey(field.entry.name))
                    ((Spinner) field.view).setSelection(activity.savedState.getInt(field.entry.name));
            }
    }

    private boolean hasCompose() {
        for (ActionEntry entry : result.entries)
            if (entry.kind.equals("compose"))
                return true;
        return false;
    }

    private TextView label(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        return view;
    }

    private void fill(Spinner spinner, ArrayList<CataOption> options) {
        String[] labels = new String[options.size()];
        for (int i = 0; i < labels.length; i++)
            labels[i] = options.get(i).label;
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_item, labels);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinner.setAdapter(adapter);
    }

    /** The server refused the action: offers its actions, a reload unless refused, and leaving. */
    public void showMenu(ListResult menu) {
        // The entries are the item titles, then Reload unless retry is disabled, then the leave
        // button last. With 3 items and retry allowed, count is 5: indexes 0 to 2 are items, 3 is
        // Reload and 4 is leave. With retry disabled, count is 4 and index 3 is leave.
        int count = menu.items.size() + (menu.retryDisabled ? 1 : 2);
        CharSequence[] entries = new CharSequence[count];
        for (int i = 0; i < menu.items.size(); i++)
            entries[i] = menu.items.get(i).title;
        if (!menu.retryDisabled)
            entries[menu.items.size()] = activity.getString(R.string.sReload);
        entries[count - 1] = activity.getString(R.string.sStatusDialogButton);
        new AlertDialog.Builder(activity).setTitle(menu.message).setItems(entries, new ActionItemClickListener(this, menu, entries)).show();
    }

    /** A screen opened from this form returned: the form is loaded again. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The codes and data are not used: any return reloads the whole result on a worker thread
        // behind the loading dialog.
        loadingDialog.show();
        new Thread(loadRunnable).start();
    }

    /** Sends the form's values with the action, and opens what the server answers. */
    public static void startAction(ActionView view, BaseActivity activity, ActionItem item, int shareType) {
        StringBuilder params = new StringBuilder();
        for (ActionField field : view.fields) {
            String value = null;
            // An EditText always sends its text, even when it is empty.
            if (field.view instanceof EditText)
                value = ((EditText) field.view).getText().toString();
            else if (field.view instanceof Spinner && ((Spinner) field.view).getSelectedItemPosition() >= 0 && ((Spinner) field.view).getSelectedItemPosition() < field.options.size())
                value = field.options.get(((Spinner) field.view).getSelectedItemPosition()).value;
            if (value != null)
                params.append('&').append(Uri.encode(field.entry.name)).append('=').append(Uri.encode(value));
        }
        // Selections follow the fields, so a name that appears in both is sent twice.
        for (StringPair pair : view.selections)
            params.append('&').append(Uri.encode(pair.first)).append('=').append(Uri.encode(pair.second));
        new ActionLoadTask(activity, item, params.toString(), shareType, 1, null, null, null).execute();
    }

    public static BaseActivity getActivity(ActionView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(ActionView view) {
        return view.actionItem;
    }

    public static ActionResult getResult(ActionView view) {
        return view.result;
    }

    public static void setResult(ActionView view, ActionResult actionResult) {
        view.result = actionResult;
    }

    public static LoadingDialog getLoadingDialog(ActionView view) {
        return view.loadingDialog;
    }

    public static Runnable getLoadRunnable(ActionView view) {
        return view.loadRunnable;
    }

    /** Lays the form out again from its result, on the UI thread. */
    public static void refresh(ActionView view) {
        // build touches views, so it is posted to the main looper whatever thread calls refresh.
        view.handler.post(view::build);
    }

    /** Once loaded, a result that arrived while loading is handled. */
    public static void setLoaded(ActionView view, boolean isLoaded) {
        view.loaded = isLoaded;
        // pending is cleared before the replay, so the stored result is handled only once.
        if (isLoaded && view.pending) {
            view.pending = false;
            view.onActivityResult(view.requestCode, view.resultCode, view.resultIntent);
        }
    }

    public static boolean isLoaded(ActionView view) {
        return view.loaded;
    }

    public static ArrayList<StringPair> getSelections(ActionView view) {
        return view.selections;
    }

    public static ArrayList<ActionField> getFields(ActionView view) {
        return view.fields;
    }

    public static void setRequestCode(ActionView view, int code) {
        view.requestCode = code;
    }

    public static void setResultCode(ActionView view, int code) {
        view.resultCode = code;
    }

    public static void setResultIntent(ActionView view, Intent data) {
        view.resultIntent = data;
    }

    public static void setPending(ActionView view, boolean isPending) {
        view.pending = isPending;
    }
}
