/*
 * Keeps an ActionView's list of checkbox selections in step with checkbox state. Each entry name
 * maps, through a StringPair, to a comma-terminated list of option values such as "a,b,". Checking
 * an option appends its value to that entry's list, creating the pair if none exists. Unchecking
 * removes the value.
 */
package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client2749879.view.ActionView;

public final class CatalogCheckListener implements CompoundButton.OnCheckedChangeListener
{
  private ActionView view;
  private ActionEntry entry;

  public CatalogCheckListener(ActionView actionView, ActionEntry actionEntry)
  {
    this.view = actionView;
    this.entry = actionEntry;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked)
  {
    CataOption option = (CataOption)button.getTag();
    if (checked)
    {
      boolean found = false;
      for (int i = 0; i < ActionView.getSelections(this.view).size(); i++)
      {
        if (ActionView.getSelections(this.view).get(i).first.equals(this.entry.name))
          found = true;
        // Prefixing a comma makes the search match whole values only: in "12,3," a search for
        // ",2," finds nothing, while ",3," matches.
        if ((ActionView.getSelections(this.view).get(i).first.equals(this.entry.name)) && (("," + ActionView.getSelections(this.view).get(i).second).indexOf("," + option.value + ",") < 0))
        {
          StringPair pair = ActionView.getSelections(this.view).get(i);
          pair.second = pair.second + option.value + ",";
        }
      }
      if (!found)
      {
        ActionView.getSelections(this.view).add(new StringPair(this.view, this.entry.name, option.value + ","));
      }
    }
    else
    {
      for (int i = 0; i < ActionView.getSelections(this.view).size(); i++)
      {
        if ((ActionView.getSelections(this.view).get(i).first.equals(this.entry.name)) && (("," + ActionView.getSelections(this.view).get(i).second).indexOf("," + option.value + ",") >= 0))
        {
          StringPair pair = ActionView.getSelections(this.view).get(i);
          // E.g. removing 3 from "12,3,": ",12,3," becomes ",12,", and dropping the added leading
          // comma leaves "12,".
          pair.second = ("," + pair.second).replace("," + option.value + ",", ",").substring(1);
        }
      }
    }
  }
}
