/*
 * Every public call goes through read, which opens one HttpURLConnection, writes a form body when
 * there is one, requires status 200 and returns the whole body as bytes. request and post decode
 * those bytes as UTF-8 text, and downloadBitmap hands them to BitmapFactory. Nothing is kept
 * between calls, so each call is a fresh round trip.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Plain HTTP GETs to the app's server, and POSTs for forms that carry a password. */
public final class HttpHelper {

    /**
     * Fetches a URL as text. The callers pass their cache mode, whether reading is allowed and
     * whether it is an account call; every call goes to the server.
     */
    public static String request(Context context, String url, int cacheMode, boolean cacheAllowed, boolean accountCall) throws IOException {
        return new String(read(url, null), "UTF-8");
    }

    /** Posts a form, such as one with a password, that must not stand in a URL, and fetches the answer as text. */
    public static String post(Context context, String url, String form) throws IOException {
        return new String(read(url, form), "UTF-8");
    }

    /**
     * Returns null, not an exception, when the bytes are not a decodable image; ImageLoader checks
     * for that.
     */
    public static Bitmap downloadBitmap(Context context, String url) throws IOException {
        byte[] data = read(url, null);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * A null form means GET; any non-null form, even an empty one, turns the request into a POST.
     */
    private static byte[] read(String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting gives up after 15 seconds and each read after 30 seconds; both surface as
        // IOException.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes("UTF-8"));
                }
            }
            // getResponseCode sends the request. Any code but 200, including other 2xx codes,
            // throws with the code and URL in the message.
            if (connection.getResponseCode() != 200)
                throw new IOException("HTTP " + connection.getResponseCode() + ": " + url);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
            return out.toByteArray();
        } finally {
            // disconnect runs on success and on every exception path, so a failed call does not
            // leave the connection open.
            connection.disconnect();
        }
    }
}
