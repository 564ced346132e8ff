/*
 * Gson fills memberGroups from the user reply, and the Parcelable methods carry that list between
 * Android components as a string list.
 */
package com.welrabex.orderexpress.network.entity.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The userSettings part of the user reply: {"memberGroups": ["..."]}.
 */
public class UserSettings implements Parcelable {

    @Expose
    @SerializedName("memberGroups")
    protected List<String> memberGroups;

    public UserSettings() {
    }

    protected UserSettings(Parcel in) {
        // createStringArrayList builds a new ArrayList, or returns null when writeStringList was
        // given null, so a missing list stays null after the trip.
        memberGroups = in.createStringArrayList();
    }

    /**
     * Returns the stored list itself, so a caller's changes show here.
     */
    public List<String> getMemberGroups() {
        return memberGroups;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(memberGroups);
    }

    public static final Creator<UserSettings> CREATOR = new Creator<UserSettings>() {
        @Override
        public UserSettings createFromParcel(Parcel in) {
            return new UserSettings(in);
        }

        @Override
        public UserSettings[] newArray(int size) {
            return new UserSettings[size];
        }
    };
}
