/*
 * Holds a user's first and last name, id, settings and list of ShipTo accounts as read from JSON
 * by Gson, and carries them between Android components as a Parcelable. The Parcel constructor
 * reads back exactly what writeToParcel writes, in the same order. A marker byte ahead of the list
 * lets a null list survive the trip. Equality and hashing cover only the names and the list, so
 * two responses that differ only in id or userSettings compare equal.
 */
package com.welrabex.orderexpress.network.entity.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShipToResponse implements Parcelable {

    @SerializedName("firstName")
    @Expose
    protected String firstName;

    @SerializedName("lastName")
    @Expose
    protected String lastName;

    @SerializedName("shipTos")
    @Expose
    protected List<ShipTo> shipTos = new ArrayList<>();

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("userSettings")
    @Expose
    private UserSettings userSettings;

    public ShipToResponse() {
    }

    public ShipToResponse(String firstName, String lastName, List<ShipTo> shipTos) {
        this.firstName = firstName;
        this.lastName = lastName;
        // Stores the caller's list object itself, so later changes to that list show through here.
        this.shipTos = shipTos;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public ShipToResponse withFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public ShipToResponse withLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public List<ShipTo> getShipTos() {
        return shipTos;
    }

    public void setShipTos(List<ShipTo> shipTos) {
        this.shipTos = shipTos;
    }

    public ShipToResponse withShipTos(List<ShipTo> shipTos) {
        this.shipTos = shipTos;
        return this;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    public void setUserSettings(UserSettings userSettings) {
        this.userSettings = userSettings;
    }

    /**
     * The id and userSettings fields take no part in this comparison.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ShipToResponse)) {
            return false;
        }

        ShipToResponse that = (ShipToResponse) o;

        if ((getFirstName() != null) ? (!getFirstName().equals(that.getFirstName())) :
                (that.getFirstName() != null)) {
            return false;
        }

        if ((getLastName() != null) ? (!getLastName().equals(that.getLastName())) :
                (that.getLastName() != null)) {
            return false;
        }

        if ((getShipTos() != null) ? (!getShipTos().equals(that.getShipTos())) :
                (that.getShipTos() != null)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int result = (getFirstName() != null) ? getFirstName().hashCode() : 0;
        result = (31 * result) + ((getLastName() != null) ? getLastName().hashCode() : 0);
        result = (31 * result) + ((getShipTos() != null) ? getShipTos().hashCode() : 0);
        return result;
    }


    /**
     * Must read in the same order writeToParcel writes. The list elements are rebuilt through
     * ShipTo's CREATOR, found with ShipTo's class loader.
     */
    protected ShipToResponse(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        if (in.readByte() == 0x01) {
            shipTos = new ArrayList<ShipTo>();
            in.readList(shipTos, ShipTo.class.getClassLoader());
        } else {
            // A 0x00 marker restores null rather than the empty default list.
            shipTos = null;
        }
        id = in.readString();
        userSettings = (UserSettings) in.readValue(UserSettings.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        // 0x00 marks a null list and 0x01 marks a list that follows, matching the check in the
        // Parcel constructor.
        if (shipTos == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(shipTos);
        }
        dest.writeString(id);
        dest.writeValue(userSettings);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ShipToResponse> CREATOR = new Parcelable
            .Creator<ShipToResponse>() {
        @Override
        public ShipToResponse createFromParcel(Parcel in) {
            return new ShipToResponse(in);
        }

        @Override
        public ShipToResponse[] newArray(int size) {
            return new ShipToResponse[size];
        }
    };
}
