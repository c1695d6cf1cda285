/*
 * Builds a left-side menu panel that starts hidden and slides in and out over the screen. The
 * constructor fills a full-size list from MenuBarAdapter and makes the given button call toggle.
 * toggle reads animating and expanded but never sets them; they change only through setAnimating
 * and setExpanded.
 */
package cn.zhui.client2749879.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client2749879.R;
import unnamed.ActionItem;
import unnamed.ImageLoader;
import unnamed.MenuBarActionListener;
import unnamed.MenuBarAdapter;
import unnamed.MenuBarCollapseAnimationListener;
import unnamed.MenuBarExpandAnimationListener;
import unnamed.MenuBarToggleListener;

/** The menu that slides out from the left over a screen: home, the home page's actions, the screen's action, feedback, logout. */
public class BaseMenuBar extends LinearLayout {
    private final ImageLoader imageLoader;
    public MenuBarActionListener actionListener;
    private boolean animating;
    private boolean expanded;

    public BaseMenuBar(Activity activity, ImageLoader loader, ArrayList<ActionItem> items, String title, View toggleButton) {
        super(activity);
        this.imageLoader = loader;
        setOrientation(VERTICAL);
        // Stays hidden until the first toggle makes it visible.
        setVisibility(GONE);
        setBackgroundResource(R.color.menu_background);
        ListView list = new ListView(activity);
        list.setAdapter(new MenuBarAdapter(this, activity, items, title));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        toggleButton.setOnClickListener(new MenuBarToggleListener(this));
    }

    /** Slides the menu in, or out when it is open. */
    public void toggle() {
        // A tap during an animation is ignored, so slides cannot overlap.
        if (animating)
            return;
        Animation slide;
        if (expanded) {
            // Collapsing moves the panel from its place to one full width to the left. It stays
            // visible until setExpanded(false) hides it.
            slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, 0, 0, 0, 0);
            slide.setAnimationListener(new MenuBarCollapseAnimationListener(this));
        } else {
            // Made visible before the slide starts, since a GONE view would not show the
            // animation.
            setVisibility(VISIBLE);
            slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0, 0, 0, 0, 0);
            slide.setAnimationListener(new MenuBarExpandAnimationListener(this));
        }
        // Both directions take 250 ms.
        slide.setDuration(250);
        startAnimation(slide);
    }

    public static MenuBarActionListener getActionListener(BaseMenuBar bar) {
        return bar.actionListener;
    }

    public static ImageLoader getImageLoader(BaseMenuBar bar) {
        return bar.imageLoader;
    }

    public static void setAnimating(BaseMenuBar bar, boolean isAnimating) {
        bar.animating = isAnimating;
    }

    /** Once collapsed, the menu leaves the screen. */
    public static void setExpanded(BaseMenuBar bar, boolean isExpanded) {
        bar.expanded = isExpanded;
        // Hiding the panel after collapse takes it out of layout and touch handling.
        if (!isExpanded)
            bar.setVisibility(GONE);
    }
}
