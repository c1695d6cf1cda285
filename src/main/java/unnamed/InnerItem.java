/*
 * Bundles the chosen action's group, its item group and a flag. Because it is Serializable, its
 * ActionGroup and ItemGroup must serialize too.
 */
package unnamed;

import java.io.Serializable;

/** Travels with an action chosen from a group of several, so that the screen can offer the others. */
public final class InnerItem implements Serializable {
    public boolean showSiblings;
    public ActionGroup actionGroup;
    public ItemGroup itemGroup;

    public InnerItem(boolean showSiblings, ActionGroup actionGroup, ItemGroup itemGroup) {
        this.showSiblings = showSiblings;
        this.actionGroup = actionGroup;
        this.itemGroup = itemGroup;
    }
}
