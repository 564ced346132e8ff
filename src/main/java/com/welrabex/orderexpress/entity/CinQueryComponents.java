/*
 * Bundles a content Uri, the columns to query, an index into those columns and an int token, so
 * they can pass between components inside a Parcel.
 */
package com.welrabex.orderexpress.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class CinQueryComponents implements Parcelable {
    
    public Uri cinUri;
    public String[] queryColumns;
    public int cinIndex;
    public int token;

    public CinQueryComponents() {
        
    }
    
    /**
     * Reads in the order writeToParcel writes: the Uri, the column array, then the two ints. A
     * null column array that was written comes back null.
     */
    private CinQueryComponents(Parcel in) {
        cinUri = in.readParcelable(Uri.class.getClassLoader());
        queryColumns = in.createStringArray();
        cinIndex = in.readInt();
        token = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(cinUri, flags);
        dest.writeStringArray(queryColumns);
        dest.writeInt(cinIndex);
        dest.writeInt(token);
    }
    
    /**
     * Android looks up this public static CREATOR field by name when it rebuilds an instance from
     * a Parcel.
     */
    public static final Parcelable.Creator<CinQueryComponents> CREATOR = new Parcelable.Creator<CinQueryComponents>() {
        @Override
        public CinQueryComponents createFromParcel(Parcel in) {
            return new CinQueryComponents(in);
        }

        @Override
        public CinQueryComponents[] newArray(int size) {
            return new CinQueryComponents[size];
        }
    };
}
