/*
 * Animation callbacks for collapsing the menu bar. The animating flag is raised when the animation
 * starts; when it ends, the bar is marked collapsed and then the flag is cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2749879.view.BaseMenuBar;

public final class MenuBarCollapseAnimationListener implements
        Animation.AnimationListener {
    private BaseMenuBar menuBar;

    public MenuBarCollapseAnimationListener(BaseMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        BaseMenuBar.setAnimating(this.menuBar, true);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Expanded is cleared before animating, so any code that sees the bar idle also sees it
        // collapsed.
        BaseMenuBar.setExpanded(this.menuBar, false);
        BaseMenuBar.setAnimating(this.menuBar, false);
    }
}
