/*
 * Serves files under external storage through content URIs of its own authority. getUri turns a
 * file's absolute path into a URI path relative to the storage root. openFile maps that path back
 * onto the root and opens the file in the requested mode. Only openFile and getType do real work;
 * query, insert, delete and update return null or 0.
 */
package cn.zhui.client2749879;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/** Hands the camera app the file under external storage that it writes the photo to. */
public class CameraFileProvider extends ContentProvider {
    public static final String AUTHORITY = "cn.zhui.client2749879.camera";

    public static Uri getUri(File file) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        return Uri.parse("content://" + AUTHORITY + "/" + Uri.encode(file.getAbsolutePath().substring(root.length() + 1), "/"));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(Environment.getExternalStorageDirectory(), uri.getPath());
        // Paths that contain ".." are rejected before anything is opened, so a path can't climb
        // above the storage root.
        if (uri.getPath().contains(".."))
            throw new FileNotFoundException(uri.toString());
        // parseMode turns strings such as "r" or "rw" into the matching open flags.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI is reported as a JPEG, whatever file it names.
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
