/*
 * One two-thread pool, one main-thread Handler and one 64-entry LRU bitmap cache are shared by all
 * calls. loadImage tags the view with its URL and answers from the cache when it can. Otherwise it
 * fetches on the pool, scales, caches and posts the bitmap back. The post only lands if the view's
 * tag still equals that URL, which is how recycled views keep their newest request.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from the server into ImageViews in the background, keeping recent ones in memory.
 * A view that was handed another URL meanwhile keeps the newer image.
 */
public final class ImageLoader {
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * LruCache without an overridden sizeOf counts entries, so this holds up to 64 bitmaps
     * whatever their byte size.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(64);

    /** placeholder: a Drawable, Bitmap or drawable resource id shown until the image arrives. */
    public void loadImage(Context context, String url, ImageView view, Object placeholder, int width, int height, Object listener, int mode) {
        if (placeholder instanceof Drawable)
            view.setImageDrawable((Drawable) placeholder);
        else if (placeholder instanceof Bitmap)
            view.setImageBitmap((Bitmap) placeholder);
        else if (placeholder instanceof Integer)
            view.setImageResource((Integer) placeholder);
        // The placeholder is set first, so it shows while the background load runs; a cache hit
        // replaces it at once.
        loadImage(context, url, view, width, height, listener, mode);
    }

    public void loadImage(final Context context, final String url, final ImageView view, final int width, final int height, Object listener, int mode) {
        // Tagging comes before the empty-URL return, so an empty URL still cancels any load
        // pending for this view.
        view.setTag(url);
        if (url == null || url.equals(""))
            return;
        Bitmap cached = cache.get(url);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        executor.execute(() -> {
            try {
                // Mode 5 treats url as a numeric MediaStore id; a non-numeric one throws
                // NumberFormatException, which is only logged below.
                Bitmap bitmap = mode == 5 ? loadPhoto(context, url, width, height) : HttpHelper.downloadBitmap(context, url);
                if (bitmap == null)
                    return;
                if (width > 0 && height > 0)
                    bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                final Bitmap image = bitmap;
                cache.put(url, image);
                handler.post(() -> {
                    if (url.equals(view.getTag()))
                        view.setImageBitmap(image);
                });
            } catch (Exception e) {
                ApiClient.warn("ImageLoader", url + ": " + e);
            }
        });
    }

    /** A MediaStore photo by its id, at thumbnail size. */
    private static Bitmap loadPhoto(Context context, String id, int width, int height) throws java.io.IOException {
        android.net.Uri uri = android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(id));
        if (android.os.Build.VERSION.SDK_INT < 29)
            return android.provider.MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), Long.parseLong(id), android.provider.MediaStore.Images.Thumbnails.MINI_KIND, null);
        // On API 29 and up the requested size is used, or 160 on a side that is zero or negative.
        // Older versions return the fixed mini thumbnail, which the caller then scales.
        return context.getContentResolver().loadThumbnail(uri, new android.util.Size(width > 0 ? width : 160, height > 0 ? height : 160), null);
    }
}
