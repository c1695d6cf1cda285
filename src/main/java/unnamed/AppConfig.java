/*
 * Holds the app-wide request settings in static fields. Callers ask getServerUrl for the host and
 * append getCommonParams to each query, so a login or location change shows up in the next
 * request.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import cn.zhui.client2749879.R;

/** The server address, the page extension and the query that every request carries. */
public final class AppConfig {
    /** Read from the string resource ServerUrl on first use; a run or a test may point it elsewhere. */
    public static String serverUrl;
    public static String pageExtension = "aspx";
    /** The login token that the server gave at login or registration. */
    public static String loginString = "";
    /** The last location fix, "lat,lng". */
    public static String latLng = "";

    /** The server to call: the given path when one is set, else the app's own server. */
    public static String getServerUrl(Context context, String path) {
        // A non-empty path wins and leaves the cached serverUrl untouched; null or "" falls
        // through to the app's server.
        if (path != null && !path.equals(""))
            return path;
        // The resource is read once and cached, so a value assigned to serverUrl beforehand is
        // kept.
        if (serverUrl == null)
            serverUrl = context.getString(R.string.ServerUrl);
        return serverUrl;
    }

    /** Parameters appended to every request, each starting with "&". */
    public static String getCommonParams(Context context) {
        // With empty login and location this gives "&SoftID=<id>&LoginStr=&LatLng=". Uri.encode
        // turns the comma in "lat,lng" into "%2C".
        return "&SoftID=" + context.getString(R.string.SoftID) + "&LoginStr=" + Uri.encode(loginString) + "&LatLng=" + Uri.encode(latLng);
    }
}
