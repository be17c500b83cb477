/*
 * A text option with an excluding flag that can travel in a Parcel and be written as JSON. Parcel
 * writing and reading must keep the same order, the string and then one byte for the flag, and any
 * nonzero byte reads back as true. toJsonArray turns a list into objects with "text" and
 * "excluding" keys.
 */
package vigo.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Variant implements Parcelable {
    String text;
    boolean excluding;

    public static final Creator<Variant> CREATOR = new Creator<Variant>() {
        @Override
        public Variant createFromParcel(Parcel in) {
            return new Variant(in);
        }

        @Override
        public Variant[] newArray(int size) {
            return new Variant[size];
        }
    };

    Variant(String text, boolean excluding) {
        this.text = text;
        this.excluding = excluding;
    }

    protected Variant(Parcel in) {
        text = in.readString();
        excluding = in.readByte() != 0;
    }

    public static String toJsonArray(List<Variant> variants) {
        JSONArray jvariants = new JSONArray();
        try {
            for (Variant variant : variants) {
                JSONObject jvariant = new JSONObject();
                jvariant.put("text", variant.text);
                jvariant.put("excluding", variant.excluding);
                jvariants.put(jvariant);
            }
        } catch (Exception e) {
            // Any exception while building, including one from a null list, yields the empty array
            // string rather than a partial list.
            return "[]";
        }
        return jvariants.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeByte((byte) (excluding ? 1 : 0));
    }
}
