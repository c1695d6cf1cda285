/*
 * Parses one new-content notice. The JSON keys are capitalised, such as "SCID" and "NewLastID",
 * and a missing key reads as 0 or "".
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** New content that the server announces: what it is, its text, and the id to ask after next. */
public final class AlarmData implements Serializable {
    public int scid;
    public int softId;
    public long newLastId;
    public String newContent;
    public int zhuiType;
    public int zhuiId;

    public AlarmData(JSONObject json) {
        this.scid = json.optInt("SCID");
        this.softId = json.optInt("SoftID");
        // Unlike the other ids, this one is read as a long, so values beyond the int range are
        // kept.
        this.newLastId = json.optLong("NewLastID");
        this.newContent = json.optString("NewContent");
        this.zhuiType = json.optInt("ZhuiType");
        this.zhuiId = json.optInt("ZhuiID");
    }
}
