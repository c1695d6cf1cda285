/*
 * Loads page 1 of a comment list in the background while a loading dialog is shown. On the UI
 * thread it then either opens BaseActivity with the comments and action details as extras, or
 * builds a WeShopCommentListView and adds it to the given layout. The constructor shows the dialog
 * right away, and onPostExecute dismisses it whatever the outcome, so the task should be executed
 * soon after it is built. Errors are reported through ActionDispatcher.showMessage.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import cn.zhui.client2749879.component.LayoutRelative;
import cn.zhui.client2749879.view.WeShopCommentListView;

public final class CommentLoadTask extends AsyncTask
{
  private Context context;
  private LoadingDialog dialog;
  /**
   * 0 starts the activity and 1 starts it for a result with request code 60234. Other non-negative
   * values build the intent but start nothing, and negative values embed the list in layout.
   */
  private int mode;
  private LayoutRelative layout;
  private RelativeLayout.LayoutParams layoutParams;
  private ActionItem action;
  private InnerItem innerItem;
  private CommentResponse comments;
  private Intent intent;

  public CommentLoadTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.action = action;
    this.mode = mode;
    this.innerItem = innerItem;
    this.layout = layout;
    this.layoutParams = layoutParams;
    // The dialog is shown on the thread that builds the task, before doInBackground runs.
    this.dialog = LoadingDialog.create(context);
    this.dialog.show();
  }

  private CommentResponse loadComments()
  {
    try
    {
      // Type 222 selects the product-comments call. Both calls request page 1 with 20 items. An
      // exception leaves comments null.
      if (this.action.actionType == 222)
        this.comments = ApiClient.getProductComments(this.context, this.action.actionParam, 1, 20);
      else
        this.comments = ApiClient.getComments(this.context, this.action.actionParam, 1, 20);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Returns the field, not a local, so after an exception the result is whatever comments
    // already held, which is null on a first run.
    return this.comments;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return loadComments();
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    CommentResponse response = (CommentResponse)result;
    if (response != null)
    {
      if (response.status.success)
      {
        // a non-negative mode opens a new screen, a negative one embeds the list in the layout
        if (this.mode >= 0)
        {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("Comment", this.comments);
          this.intent.putExtra("ActionItem", this.action);
          this.intent.putExtra("ZID", this.action.zid);
          this.intent.putExtra("ActionID", this.action.actionId);
          this.intent.putExtra("SourceID", this.action.sourceId);
          this.intent.putExtra("ActionParam", this.action.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // Without keepHistory the opened screen is not kept in the back stack once the user
          // leaves it.
          if (!this.action.keepHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          if (this.mode == 0)
            this.context.startActivity(this.intent);
          else if (this.mode == 1)
            ((Activity)this.context).startActivityForResult(this.intent, 60234);
        }
        else
        {
          WeShopCommentListView listView = new WeShopCommentListView(this.context);
          listView.setLayoutParams(this.layoutParams);
          // The context must be a BaseActivity here, or the cast throws.
          listView.bind((BaseActivity)this.context, this.action, this.comments);
          this.layout.addView(listView);
        }
      }
      else
      {
        // A failed status shows the server's message and passes the status object along with it.
        ActionDispatcher.showMessage((Activity)this.context, this.comments.status.message, this.comments.status);
      }
    }
    else
    {
      // A null result comes from a failed or thrown call, and it shows the generic load-error
      // string with no status.
      ActionDispatcher.showMessage((Activity)this.context, this.context.getString(R.string.LoadError), null);
    }
    this.dialog.dismiss();
    super.onPostExecute(response);
  }
}
