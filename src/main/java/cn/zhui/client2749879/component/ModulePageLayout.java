/*
 * Builds a vertical stack of views from a PageData, one per block, choosing the view, adapter and
 * click listener by block type. Galleries and the roller advance on their own: gallery steps are
 * posted on this view and kept in autoScrolls, while the roller uses a daemon Timer and
 * rollHandler. stop() removes both, and every rebuild and every detach from the window runs it
 * first. Helper classes reach this layout's state through the static accessors, and every touch
 * goes to touchCallback before the children see it.
 */
package cn.zhui.client2749879.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Timer;

import cn.zhui.client2749879.BaseActivity;

import unnamed.ActivityTouchListener;
import unnamed.ApiClient;
import unnamed.AutoPageTask;
import unnamed.CustomViewLayout;
import unnamed.DisplayUtil;
import unnamed.FrameImageHolder;
import unnamed.FrameImageLayout;
import unnamed.GalleryLayout;
import unnamed.GalleryPagerLayout;
import unnamed.GridLayout;
import unnamed.GroupClickHandler;
import unnamed.GroupDisplayClickListener;
import unnamed.GroupOpenClickListener;
import unnamed.GroupShowClickListener;
import unnamed.ImageLoader;
import unnamed.ItemGroup;
import unnamed.ListHolder;
import unnamed.ListLayout;
import unnamed.ModuleAdapter;
import unnamed.ModuleBlock;
import unnamed.ModuleGroupClickListener;
import unnamed.ModuleItemClickListener;
import unnamed.PageData;
import unnamed.PageFlipHandler;
import unnamed.PageSelectedListener;
import unnamed.PagerAutoScrollRunnable;
import unnamed.PagerAutoScrollTask;
import unnamed.RollerLayout;
import unnamed.SearchBoxLayout;
import unnamed.SearchClickListener;
import unnamed.TextCell;
import unnamed.TextListAdapter;
import unnamed.TouchCallback;

/**
 * Draws a page's blocks natively, one under the other. Block types: 0 image tiles in a grid,
 * 1 gallery, 2 gallery pager with dots, 3 text list, 4 image list, 5 roller, 6 search box,
 * 7 text cells, 8 layout chosen by name, 9 framed images, 10 framed images in columns.
 */
public class ModulePageLayout extends LinearLayout {
    /** Flips the roller's pages (a PageFlipHandler). */
    public Handler rollHandler;
    /**
     * The context the blocks' actions run in: the constructor's context until render supplies the
     * activity.
     */
    private Context actionContext;
    /**
     * The screen width in pixels, which is the full width of a framed image; column layouts divide
     * it.
     */
    private int contentWidth;
    /**
     * Which roller page is shown; each rebuild sets it back to 0, and the roller's helpers move it
     * through the accessors.
     */
    private int rollIndex;
    /**
     * Kept by index and paired with firstItemStates (see isTouchBlocked); both are cleared on
     * every rebuild.
     */
    private final ArrayList<Boolean> touchStates = new ArrayList<Boolean>();
    private final ArrayList<Boolean> firstItemStates = new ArrayList<Boolean>();
    /**
     * Gallery steps already posted, kept so that stop() can remove them.
     */
    private final ArrayList<Runnable> autoScrolls = new ArrayList<Runnable>();
    private final ImageLoader imageLoader = new ImageLoader();
    private final Drawable placeholder = new ColorDrawable(0xffdddddd);
    private Timer timer;
    /** Told of each touch first: a page inside a BaseActivity tells its screen (ActivityTouchListener). */
    private TouchCallback touchCallback;

    public ModulePageLayout(Context context) {
        this(context, null);
    }

    public ModulePageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        actionContext = context;
        contentWidth = getResources().getDisplayMetrics().widthPixels;
    }

    public void render(PageData page, Activity activity) {
        // Later actions run in the activity rather than in the constructor's context.
        actionContext = activity;
        // The touch callback is created once, on the first render inside a BaseActivity; later
        // renders keep it.
        if (activity instanceof BaseActivity && touchCallback == null)
            touchCallback = new ActivityTouchListener(this, (BaseActivity) activity);
        addModulePage(page, null);
    }

    /** Replaces what is shown by the page's blocks, under the header if one is given. */
    public boolean addModulePage(PageData page, View header) {
        // Stopping first means no gallery step or roller tick from the old page runs on views that
        // are about to be removed.
        stop();
        removeAllViews();
        touchStates.clear();
        firstItemStates.clear();
        rollIndex = 0;
        if (header != null)
            addView(header);
        for (ModuleBlock block : page.blocks)
            addBlock(block);
        // True when anything is shown, including a header alone; false for a page with no blocks
        // and no header.
        return getChildCount() > 0;
    }

    private void addBlock(ModuleBlock block) {
        Context context = getContext();
        ArrayList<ItemGroup> groups = block.groups;
        switch (block.type) {
        case 0: {
            GridLayout grid = new GridLayout(this, context);
            // A column count of zero or below falls back to a single column.
            grid.grid.setNumColumns(block.style.columnCount > 0 ? block.style.columnCount : 1);
            grid.grid.setAdapter(new ModuleAdapter(this, context, groups, block.style.displayMode, block.style));
            grid.grid.setOnItemClickListener(new ModuleGroupClickListener(this, groups));
            addView(grid);
            break;
        }
        case 1: {
            GalleryLayout gallery = new GalleryLayout(this, context);
            gallery.gallery.setAdapter(new ModuleAdapter(this, context, groups, block.style.displayMode, block.style));
            gallery.gallery.setOnItemClickListener(new ModuleItemClickListener(this, groups));
            addView(gallery);
            startAutoScroll(new PagerAutoScrollTask(this, gallery, groups, block.style));
            break;
        }
        case 2: {
            GalleryPagerLayout pager = new GalleryPagerLayout(this, context);
            // One dot per group.
            pager.pointView.setPageCount(groups.size());
            pager.gallery.setAdapter(new ModuleAdapter(this, context, groups, block.style.displayMode, block.style));
            pager.gallery.setOnItemSelectedListener(new PageSelectedListener(this, pager));
            pager.gallery.setOnItemClickListener(new ModuleItemClickListener(this, groups));
            addView(pager);
            startAutoScroll(new PagerAutoScrollRunnable(this, pager, groups));
            break;
        }
        case 3: {
            ListLayout list = new ListLayout(this, context);
            list.list.setAdapter(new TextListAdapter(this, context, groups, block.style));
            list.list.setOnItemClickListener(new ModuleGroupClickListener(this, groups));
            addView(list);
            break;
        }
        case 4: {
            ListHolder list = new ListHolder(this, context);
            list.list.setAdapter(new ModuleAdapter(this, context, groups, block.style.displayMode, block.style));
            list.list.setOnItemClickListener(new ModuleItemClickListener(this, groups));
            addView(list);
            break;
        }
        case 5: {
            RollerLayout roller = new RollerLayout(this, context);
            // The handler gets the group count, the roller, the style and a text adapter for the
            // roller's pages.
            rollHandler = new PageFlipHandler(this, groups.size(), roller, block.style, new TextListAdapter(this, context, groups, block.style), null);
            addView(roller);
            // Sent at once, before the timer's first tick three seconds later.
            rollHandler.sendEmptyMessage(1);
            // A daemon timer, so its thread does not keep the process alive; AutoPageTask then
            // runs every 3000 ms after a first wait of 3000 ms.
            timer = new Timer(true);
            timer.schedule(new AutoPageTask(this), 3000, 3000);
            break;
        }
        case 6: {
            SearchBoxLayout search = new SearchBoxLayout(this, context);
            search.label.setOnClickListener(new SearchClickListener(this, search, block.style));
            addView(search);
            break;
        }
        case 7: {
            LinearLayout row = null;
            for (int i = 0; i < groups.size(); i++) {
                // A new row starts at the first cell and at each multiple of the column count:
                // with 3 columns, cells 0, 3 and 6 open rows. A count of zero or below keeps all
                // cells in one row.
                if (row == null || (block.style.columnCount > 0 && i % block.style.columnCount == 0))
                    addView(row = new LinearLayout(context));
                // Only the first cell is told it is first.
                TextCell cell = new TextCell(this, context, block.style, i == 0);
                cell.label.setText(groups.get(i).title);
                cell.setOnClickListener(new GroupClickHandler(this, groups.get(i)));
                row.addView(cell);
            }
            break;
        }
        case 8: {
            CustomViewLayout custom = new CustomViewLayout(this, context, block.content);
            // Only the first group's action is wired, to the whole layout; no groups means no
            // click.
            if (!groups.isEmpty())
                custom.setOnClickListener(new GroupOpenClickListener(this, groups.get(0)));
            addView(custom);
            break;
        }
        case 9:
            for (ItemGroup group : groups) {
                FrameImageHolder frame = new FrameImageHolder(this, context);
                // Full screen width: on a 1080 px screen the image is 1080 by 540.
                loadFramed(frame.image, group, contentWidth);
                frame.setOnClickListener(new GroupDisplayClickListener(this, group));
                addView(frame);
            }
            break;
        case 10: {
            // The same fallback to one column as block type 0.
            int columns = block.style.columnCount > 0 ? block.style.columnCount : 1;
            LinearLayout row = null;
            for (int i = 0; i < groups.size(); i++) {
                if (i % columns == 0)
                    addView(row = new LinearLayout(context));
                FrameImageLayout frame = new FrameImageLayout(this, context);
                // Each column gets an equal share: 1080 px over 3 columns gives 360 by 180 images.
                loadFramed(frame.image, groups.get(i), contentWidth / columns);
                frame.setOnClickListener(new GroupShowClickListener(this, groups.get(i)));
                row.addView(frame);
            }
            break;
        }
        default:
            // Unknown types add nothing and only log a warning.
            ApiClient.warn("ModulePageLayout", "no block of type " + block.type);
        }
    }

    /**
     * Gives the image a 2:1 box of the given width and asks the loader for a URL built at that
     * same size, showing the grey placeholder until the image arrives. The image must already
     * carry layout params, since they are written directly.
     */
    private void loadFramed(FrameImageView image, ItemGroup group, int width) {
        image.getLayoutParams().width = width;
        image.getLayoutParams().height = width / 2;
        imageLoader.loadImage(getContext(), ApiClient.buildImageUrl(getContext(), group.image, width, width / 2), image, placeholder, width, width / 2, null, 0);
    }

    private void startAutoScroll(Runnable step) {
        autoScrolls.add(step);
        // The first step runs 3000 ms after the block is added.
        postDelayed(step, 3000);
    }

    /** Stops the galleries' and the roller's timers. */
    public void stop() {
        for (Runnable step : autoScrolls)
            removeCallbacks(step);
        // Cleared so a later stop() does not remove the same steps again, and so a rebuild starts
        // with an empty list.
        autoScrolls.clear();
        if (timer != null)
            timer.cancel();
        // Dropped after cancelling, because a cancelled Timer cannot schedule again; the next
        // roller block creates a new one.
        timer = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timers before the view leaves, so no step or tick reaches it afterwards.
        stop();
        super.onDetachedFromWindow();
    }

    public static Context getActionContext(ModulePageLayout layout) {
        return layout.actionContext;
    }

    public static int getContentWidth(ModulePageLayout layout) {
        return layout.contentWidth;
    }

    public static ArrayList<Boolean> getTouchStates(ModulePageLayout layout) {
        return layout.touchStates;
    }

    public static ArrayList<Boolean> getFirstItemStates(ModulePageLayout layout) {
        return layout.firstItemStates;
    }

    public static ImageLoader getImageLoader(ModulePageLayout layout) {
        return layout.imageLoader;
    }

    /** What an image shows until it arrives. */
    public static Drawable getPlaceholder(ModulePageLayout layout) {
        return layout.placeholder;
    }

    /** The width of a text cell's frame, in pixels. */
    public static int getFrameWidth(ModulePageLayout layout) {
        // 1 dp in pixels, worked out on each call: at a density of 3 this is 3 px.
        return DisplayUtil.dipToPx(layout.getContext(), 1);
    }

    public static int getRollIndex(ModulePageLayout layout) {
        return layout.rollIndex;
    }

    public static void setRollIndex(ModulePageLayout layout, int index) {
        layout.rollIndex = index;
    }

    public static void incrementRollIndex(ModulePageLayout layout) {
        layout.rollIndex++;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs for every event before the children and any gallery see it.
        if (touchCallback != null)
            touchCallback.onTouched(event);
        return super.dispatchTouchEvent(event);
    }

    /** A gallery that is touched away from its first picture needs the swipes: the screen's swipe back waits. */
    public static boolean isTouchBlocked(ModulePageLayout layout) {
        // Example: touchStates [false, true] with firstItemStates [false, true] gives false,
        // because the touched gallery is on its first picture. With firstItemStates [false] it
        // gives true, because a missing entry counts as not first.
        for (int i = 0; i < layout.touchStates.size(); i++)
            if (layout.touchStates.get(i) && !(i < layout.firstItemStates.size() && layout.firstItemStates.get(i)))
                return true;
        return false;
    }
}
