/*
 * Parses an update check response: StatusInfo is required and read into UpdateStatus, while
 * version, notes and url default to empty strings.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The answer to /utility/Update: whether a newer version exists, and its version, notes and address. */
final class UpdateInfo {
    UpdateStatus status;
    String version;
    String notes;
    String url;

    UpdateInfo(String responseText) throws JSONException {
        JSONObject json = new JSONObject(responseText);
        this.status = new UpdateStatus(json.getJSONObject("StatusInfo"));
        this.version = json.optString("version");
        this.notes = json.optString("notes");
        this.url = json.optString("url");
    }

    /**
     * Extends ListResult so the usual status fields are parsed by the parent constructor before
     * hasUpdate is read.
     */
    static final class UpdateStatus extends ListResult {
        boolean hasUpdate;

        UpdateStatus(JSONObject statusInfo) {
            super(statusInfo);
            this.hasUpdate = statusInfo.optBoolean("hasUpdate");
        }
    }
}
