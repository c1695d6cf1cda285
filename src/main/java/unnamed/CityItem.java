/*
 * Holds a region's id and name, and can be passed either as Serializable or as Parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** A province, city or district. */
public class CityItem implements Serializable, Parcelable {
    public int id;
    public String name;

    public CityItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The id is written first and then the name, and CREATOR reads them back in the same
        // order. Changing one order without the other would mix up the fields.
        out.writeInt(id);
        out.writeString(name);
    }

    public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
        public CityItem createFromParcel(Parcel in) {
            return new CityItem(in.readInt(), in.readString());
        }

        public CityItem[] newArray(int size) {
            return new CityItem[size];
        }
    };
}
