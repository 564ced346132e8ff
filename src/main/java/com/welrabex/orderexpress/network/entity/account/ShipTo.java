/*
 * Holds one ship-to account as read from JSON by Gson and passed between Android components as a
 * Parcelable, along with local-only values such as two row ids, last-used and created times and an
 * audit end date. The id is expected in the form "distributionCenter-customerNumber", and the two
 * numeric getters split it apart. The audit end date can be set directly, parsed from a yyyy-MM-dd
 * string, or copied from the first marketing program flagged as the audit code, and
 * isAccountCIMEnabled checks it against the current clock. writeToParcel and the Parcel
 * constructor must keep the same field order, and equals and hashCode cover the same nine fields.
 */
package com.welrabex.orderexpress.network.entity.account;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.welrabex.orderexpress.common.CrashlyticsWrapper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShipTo implements Parcelable {

    //CIM related fields
    public static final String CIM_AUDIT_END_DATE_FORMAT_STRING = "yyyy-MM-dd";
    /**
     * Dates parsed with this pattern carry no time of day, so they land at midnight in the default
     * time zone.
     */
    public static final DateFormat CIM_AUDIT_DATE_FORMAT = new SimpleDateFormat(CIM_AUDIT_END_DATE_FORMAT_STRING);

    @SerializedName("name")
    @Expose
    protected String name;

    @SerializedName("id")
    @Expose
    protected String id;

    @SerializedName("alias")
    @Expose
    protected String alias;

    @SerializedName("marketingPrograms")
    @Expose
    protected List<MarketingProgram> marketingPrograms = null;

    /**
     * This field and the four below set serialize and deserialize to false, so Gson leaves them
     * out whenever it filters by Expose. They are still written to and read from the parcel.
     */
    @Expose(serialize = false, deserialize = false)
    public Timestamp timeLastUsed;

    @Expose(serialize = false, deserialize = false)
    public Timestamp timeCreated;

    /**
     * Starts at -1 until a caller sets it. Because equals compares it, two entries that match in
     * every other field are unequal if this value differs.
     */
    @Expose(serialize = false, deserialize = false)
    public long _UserAccountRelation_ID = -1;

    @Expose(serialize = false, deserialize = false)
    protected Date CIMAuditEndDate;

    @Expose(serialize = false, deserialize = false)
    public long _ID = -1;

    public ShipTo() {
    }

    public ShipTo(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public ShipTo(String name, String id, String alias) {
        this.name = name;
        this.id = id;
        this.alias = alias;
    }

    public ShipTo(String name, String id, String alias, Date CIMAuditEndDate) {
        this.name = name;
        this.id = id;
        this.alias = alias;
        this.CIMAuditEndDate = CIMAuditEndDate;
    }

    public long get_ID() {
        return _ID;
    }

    public void set_ID(long _ID) {
        this._ID = _ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ShipTo withName(String name) {
        this.name = name;
        return this;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ShipTo withId(String id) {
        this.id = id;
        return this;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Gets the distribution center from account 1234-56789 will return 1234
     */
    public long getDistributionCenter() {
        // The id must split into exactly two parts. "1234-56789" gives 1234, while "1234" or
        // "1-2-3" fall through to 0. "1234-" also gives 0, because split drops the trailing empty
        // part.
        if (!TextUtils.isEmpty(id)) {
            String[] parts = id.split("-");
            if (parts.length == 2) {
                // A part that is not a number, such as "AB-56789", makes Long.valueOf throw
                // NumberFormatException instead of returning 0.
                return Long.valueOf(parts[0]);
            }
        }
        return 0;
    }

    /**
     * Gets the customer number from account 1234-56789 will return 56789
     */
    public long getCustomerNumber() {
        if (!TextUtils.isEmpty(id)) {
            String[] parts = id.split("-");
            if (parts.length == 2) {
                // Same two-part rule as getDistributionCenter, and a non-numeric second part
                // throws NumberFormatException.
                return Long.valueOf(parts[1]);
            }
        }
        return 0;
    }

    public Timestamp getTimeLastUsed() {
        return timeLastUsed;
    }

    public void setTimeLastUsed(Timestamp timeLastUsed) {
        this.timeLastUsed = timeLastUsed;
    }

    public long get_UserAccountRelation_ID() {
        return _UserAccountRelation_ID;
    }

    public void set_UserAccountRelation_ID(long _UserAccountRelation_ID) {
        this._UserAccountRelation_ID = _UserAccountRelation_ID;
    }

    /**
     * With id "1234-56789" and alias "Dock" the result is "1234-56789 Dock". With a null or empty
     * alias and name "Main" it is "1234-56789 Main". A null id or name is joined in as the text
     * "null".
     */
    public static String getDisplayAccountName(String id, String name, String alias) {
        String displayStr = id + " ";
        if (TextUtils.isEmpty(alias)) {
            displayStr += name;
        } else {
            displayStr += alias;
        }

        return displayStr;
    }

    public String getDisplayAccountName() {
        return getDisplayAccountName(getId(), getName(), getAlias());
    }

    public List<MarketingProgram> getMarketingPrograms() {
        return marketingPrograms;
    }

    public void setMarketingPrograms(List<MarketingProgram> marketingPrograms) {
        this.marketingPrograms = marketingPrograms;
    }

    public boolean isAccountCIMEnabled() {
        // Without an end date the account is never CIM enabled.
        if (CIMAuditEndDate == null) {
            return false;
        }

        Date currentDate = new Date();

        // add one more day to end date so that the entire day is part of date range
        Date endDate = new Date(CIMAuditEndDate.getTime() + 86400000L);

        // before is strict, so the result turns false exactly one day after the stored end
        // instant. For a midnight end date, that is the start of the following day.
        return currentDate.before(endDate);
    }

    public Date getCIMAuditEndDate() {
        return CIMAuditEndDate;
    }

    public void setCIMAuditEndDate(Date CIMAuditEndDate) {
        this.CIMAuditEndDate = CIMAuditEndDate;
    }

    public void setCIMAuditEndDateFromString(String CIMAuditEndDate) {

        // A null or empty string clears the end date instead of trying to parse it.
        if (TextUtils.isEmpty(CIMAuditEndDate)) {
            this.CIMAuditEndDate = null;
            return;
        }

        try {
            this.CIMAuditEndDate = CIM_AUDIT_DATE_FORMAT.parse(CIMAuditEndDate);
        } catch (ParseException e) {
            // On a parse failure the exception is logged and the previous end date is kept
            // unchanged.
            CrashlyticsWrapper.logException(e);
        }
    }

    public void setCIMAuditEndDateFromMarketingProgram() {

        if ((getMarketingPrograms() == null)) {
            return;
        }

        // Only the first program flagged as the audit code is used, and its end date replaces the
        // current value. If no program matches, the current value is kept.
        for (MarketingProgram marketingProgram : getMarketingPrograms()) {
            if (marketingProgram.isCimAuditMarketingCode()) {
                setCIMAuditEndDate(marketingProgram.getEndDateAsDate());
                break;
            }
        }
    }

    /**
     * Compares both local ids, then name, id, alias, marketing programs, both timestamps and the
     * audit end date, and two nulls count as equal for each one.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ShipTo)) {
            return false;
        }

        ShipTo shipTo = (ShipTo) o;

        if (get_UserAccountRelation_ID() != shipTo.get_UserAccountRelation_ID()) {
            return false;
        }

        if (get_ID() != shipTo.get_ID()) {
            return false;
        }

        if ((getName() != null) ? (!getName().equals(shipTo.getName())) : (shipTo.getName() != null)) {
            return false;
        }

        if ((getId() != null) ? (!getId().equals(shipTo.getId())) : (shipTo.getId() != null)) {
            return false;
        }

        if ((getAlias() != null) ? (!getAlias().equals(shipTo.getAlias())) : (shipTo.getAlias() != null)) {
            return false;
        }

        if ((getMarketingPrograms() != null) ? (!getMarketingPrograms().equals(shipTo.getMarketingPrograms()))
                : (shipTo.getMarketingPrograms() != null)) {
            return false;
        }

        if ((getTimeLastUsed() != null) ? (!getTimeLastUsed().equals(shipTo.getTimeLastUsed())) :
                (shipTo.getTimeLastUsed() != null)) {
            return false;
        }

        if ((timeCreated != null) ? (!timeCreated.equals(shipTo.timeCreated)) : (shipTo.timeCreated != null)) {
            return false;
        }

        if (getCIMAuditEndDate() != null) {
            return getCIMAuditEndDate().equals(shipTo.getCIMAuditEndDate());
        } else if (shipTo.getCIMAuditEndDate() != null) {
            return false;
        }

        return true;
    }

    /**
     * Uses the same nine fields as equals in a multiply-by-31 chain, so equal objects hash alike.
     * Each long XORs its high 32 bits into its low 32 before the int cast.
     */
    public int hashCode() {
        int result = (getName() != null) ? getName().hashCode() : 0;
        result = (31 * result) + ((getId() != null) ? getId().hashCode() : 0);
        result = (31 * result) + ((getAlias() != null) ? getAlias().hashCode() : 0);
        result = (31 * result) + ((getMarketingPrograms() != null) ? getMarketingPrograms().hashCode() : 0);
        result = (31 * result) + ((getTimeLastUsed() != null) ? getTimeLastUsed().hashCode() : 0);
        result = (31 * result) + ((timeCreated != null) ? timeCreated.hashCode() : 0);
        result = (31 * result) + (int) (get_UserAccountRelation_ID() ^ (get_UserAccountRelation_ID() >>> 32));
        result = (31 * result) + ((getCIMAuditEndDate() != null) ? getCIMAuditEndDate().hashCode() : 0);
        result = (31 * result) + (int) (get_ID() ^ (get_ID() >>> 32));
        return result;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side shifts
     * every later read onto the wrong field.
     */
    protected ShipTo(Parcel in) {
        marketingPrograms = null;
        _UserAccountRelation_ID = -1;
        _ID = -1;

        name = in.readString();
        id = in.readString();
        alias = in.readString();
        timeLastUsed = (Timestamp) in.readValue(Timestamp.class.getClassLoader());
        timeCreated = (Timestamp) in.readValue(Timestamp.class.getClassLoader());
        _UserAccountRelation_ID = in.readLong();

        // The marker byte written ahead of the list separates a null list (0x00) from a present
        // one, so an empty list comes back empty rather than null.
        if (in.readByte() == 0x01) {
            marketingPrograms = new ArrayList<>();
            in.readList(marketingPrograms, MarketingProgram.class.getClassLoader());
        } else {
            marketingPrograms = null;
        }

        long tmpCIMAuditEndDate = in.readLong();
        // A value of -1 stands for a null end date, and any other value is the millisecond time
        // from getTime.
        CIMAuditEndDate = tmpCIMAuditEndDate != -1 ? new Date(tmpCIMAuditEndDate) : null;

        _ID = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(id);
        dest.writeString(alias);
        dest.writeValue(timeLastUsed);
        dest.writeValue(timeCreated);
        dest.writeLong(_UserAccountRelation_ID);

        // This write order is mirrored by the Parcel constructor. The marker byte lets a null list
        // survive the round trip.
        if (marketingPrograms == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(marketingPrograms);
        }

        dest.writeLong(CIMAuditEndDate != null ? CIMAuditEndDate.getTime() : -1L);
        dest.writeLong(_ID);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ShipTo> CREATOR = new Parcelable.Creator<ShipTo>() {
        @Override
        public ShipTo createFromParcel(Parcel in) {
            return new ShipTo(in);
        }

        @Override
        public ShipTo[] newArray(int size) {
            return new ShipTo[size];
        }
    };

    @Override
    public String toString() {
        return "ShipTo{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", alias='" + alias + '\'' +
                ", marketingPrograms=" + marketingPrograms +
                ", timeLastUsed=" + timeLastUsed +
                ", timeCreated=" + timeCreated +
                ", _UserAccountRelation_ID=" + _UserAccountRelation_ID +
                ", CIMAuditEndDate=" + CIMAuditEndDate +
                ", _ID=" + _ID +
                '}';
    }
}
