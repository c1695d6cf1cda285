/*
 * Draws the dots directly on its canvas; each setter triggers a redraw.
 */
package cn.zhui.client2749879.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of dots, the current page's filled. */
public class PointPageView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private int pageIndex;

    public PointPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageCount(int count) {
        pageCount = count;
        invalidate();
    }

    public void setPageIndex(int index) {
        pageIndex = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is a quarter of the height, and the dots sit four radii apart and are
        // centred. Height 20 and width 200 with 5 pages give radius 5, step 20, the first dot at
        // 60 and the last at 140.
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float x = (getWidth() - step * (pageCount - 1)) / 2;
        for (int i = 0; i < pageCount; i++) {
            // An index outside 0 to pageCount − 1 leaves every dot half transparent.
            paint.setColor(i == pageIndex ? 0xffffffff : 0x80ffffff);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
