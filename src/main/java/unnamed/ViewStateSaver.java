/*
 * Saves an ActionView's form input into a Bundle, keyed by each field's entry name. EditText
 * fields store their text and Spinner fields their selected position, and other views are skipped.
 * When two fields share a name, the later one overwrites the earlier.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client2749879.view.ActionView;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewStateSaver
  implements BundleSaver
{
  private ActionView view;

  public ViewStateSaver(ActionView actionView)
  {
    this.view = actionView;
  }

  @Override
  public final void saveState(Bundle bundle)
  {
    Iterator iterator = ((ArrayList)ActionView.getFields(this.view)).iterator();
    while (iterator.hasNext())
    {
      ActionField field = (ActionField)iterator.next();
      if ((field.view instanceof EditText))
        bundle.putString(field.entry.name, ((EditText)field.view).getText().toString());
      else if ((field.view instanceof Spinner))
        bundle.putInt(field.entry.name, ((Spinner)field.view).getSelectedItemPosition());
    }
  }
}
