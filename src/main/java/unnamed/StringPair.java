/*
 * Plain holder for two public, mutable strings set by the constructor.
 */
package unnamed;

import cn.zhui.client2749879.view.ActionView;

public final class StringPair {
    public String first;
    public String second;

    public StringPair(ActionView actionView, String first,
            String second) {
        this.first = first;
        this.second = second;
    }
}
