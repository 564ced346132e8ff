/*
 * Sends one numeric enumeration key inside request bodies and passes it between Android components
 * as a Parcelable; equality and hashing depend on the code alone.
 */
package com.welrabex.orderexpress.network.entity.inventory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Numeric key of a server enumeration (cost type, count type): {"code": 3}.
 */
public class KeyValueClient implements Parcelable {

    @Expose
    @SerializedName("code")
    protected Integer code;

    public KeyValueClient() {
    }

    protected KeyValueClient(Parcel in) {
        // readValue pairs with writeValue, which writes a type tag first, so a null code survives
        // the trip where readInt could not carry null.
        code = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof KeyValueClient)) return false;
        KeyValueClient that = (KeyValueClient) o;
        // Two null codes are equal and hash to 0; equals compares Integer values, so 1000 matches
        // 1000.
        return code != null ? code.equals(that.code) : that.code == null;
    }

    @Override
    public int hashCode() {
        return code != null ? code.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay writeValue to match readValue in the Parcel constructor.
        dest.writeValue(code);
    }

    public static final Creator<KeyValueClient> CREATOR = new Creator<KeyValueClient>() {
        @Override
        public KeyValueClient createFromParcel(Parcel in) {
            return new KeyValueClient(in);
        }

        @Override
        public KeyValueClient[] newArray(int size) {
            return new KeyValueClient[size];
        }
    };
}
