/*
 * Builds a plain list from a CommentResponse: each comment becomes one text row holding its name,
 * two spaces and its time, then its content on a new line.
 */
package cn.zhui.client2749879.view;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.zhui.client2749879.BaseActivity;
import cn.zhui.client2749879.R;
import unnamed.ActionItem;
import unnamed.Comment;
import unnamed.CommentResponse;

import java.util.ArrayList;

/** The comments of a response: name and time, then the text. */
public class WeShopCommentListView extends FrameLayout {

    public WeShopCommentListView(Context context) {
        super(context);
    }

    public void bind(BaseActivity activity, ActionItem action, CommentResponse response) {
        ArrayList<String> rows = new ArrayList<String>();
        // Rows keep the response's order, and an empty response gives an empty list.
        for (Comment comment : response.items)
            rows.add(comment.name + "  " + comment.time + "\n" + comment.content);
        ListView list = new ListView(activity);
        list.setId(R.id.comment_list);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
        addView(list);
    }
}
