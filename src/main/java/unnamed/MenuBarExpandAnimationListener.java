/*
 * Animation callbacks for expanding the menu bar. The animating flag is raised when the animation
 * starts; when it ends, the bar is marked expanded and then the flag is cleared.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2749879.view.BaseMenuBar;

public final class MenuBarExpandAnimationListener implements
        Animation.AnimationListener {
    private BaseMenuBar menuBar;

    public MenuBarExpandAnimationListener(BaseMenuBar menuBar) {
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
        // Expanded is set before animating is cleared, so any code that sees the bar idle also
        // sees it expanded.
        BaseMenuBar.setExpanded(this.menuBar, true);
        BaseMenuBar.setAnimating(this.menuBar, false);
    }
}
