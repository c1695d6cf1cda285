/*
 * Copies an EditText's whole contents into a Comment after every edit, so the Comment holds what
 * the field shows; the other two callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps a seller note as it is typed. */
public final class OrderCommentWatcher implements TextWatcher {
    private final Comment comment;

    public OrderCommentWatcher(Comment comment) {
        this.comment = comment;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable text) {
        comment.text = text.toString();
    }
}
