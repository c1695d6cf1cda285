/*
 * Serializable receiver address, either empty from the no-argument constructor or read field by
 * field from a JSON object. Missing keys give 0 for the ids, empty strings for the text fields and
 * false for isDefault, because the opt getters never throw.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One receiver address of the user: region ids, street, receiver and phones. */
public class ReceiverAddressInfo implements Serializable {
    public int id;
    public int provinceId;
    public int cityId;
    public int districtId;
    /**
     * The string fields start as empty strings, so an instance made with the no-argument
     * constructor has no null text.
     */
    public String postCode = "";
    /** The street part. */
    public String address = "";
    /** "province city district street". */
    public String fullAddress = "";
    public String receiverName = "";
    public String mobileNumber = "";
    public String areaCode = "";
    public String phoneNumber = "";
    public String phoneExt = "";
    public boolean isDefault;

    public ReceiverAddressInfo() {
    }

    public ReceiverAddressInfo(JSONObject json) {
        // optInt also converts numeric strings, so an id sent as "12" is read as 12.
        this.id = json.optInt("id");
        this.provinceId = json.optInt("provinceId");
        this.cityId = json.optInt("cityId");
        this.districtId = json.optInt("districtId");
        this.postCode = json.optString("postCode");
        this.address = json.optString("address");
        this.fullAddress = json.optString("fullAddress");
        this.receiverName = json.optString("receiverName");
        this.mobileNumber = json.optString("mobileNumber");
        this.areaCode = json.optString("areaCode");
        this.phoneNumber = json.optString("phoneNumber");
        this.phoneExt = json.optString("phoneExt");
        this.isDefault = json.optBoolean("isDefault");
    }
}
