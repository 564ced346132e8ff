/*
 * Gson fills the four text fields of one programme, and two readers interpret them:
 * isCimAuditMarketingCode matches code against CIM_AUDIT_MARKETING_CODE, and getEndDateAsDate
 * parses endDate with the date pattern held on ShipTo. The object also travels between Android
 * components as a Parcelable, so the Parcel constructor and writeToParcel must keep the same field
 * order: code, description, effectiveDate, endDate.
 */
package com.welrabex.orderexpress.network.entity.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * A marketing programme of a ship-to: {"code", "description", "effectiveDate", "endDate"}, dates
 * as yyyy-MM-dd.
 */
public class MarketingProgram implements Parcelable {

    /**
     * Code of the programme that enables CIM audits for a ship-to. The value the production
     * service uses is not known here; the stand-in backend sends this one.
     */
    public static final String CIM_AUDIT_MARKETING_CODE = "CIMAUDIT";

    @Expose
    @SerializedName("code")
    protected String code;
    @Expose
    @SerializedName("description")
    protected String description;
    @Expose
    @SerializedName("effectiveDate")
    protected String effectiveDate;
    @Expose
    @SerializedName("endDate")
    protected String endDate;

    public MarketingProgram() {
    }

    /**
     * Reads in the exact order writeToParcel writes; swapping two reads would put values in the
     * wrong fields without any error.
     */
    protected MarketingProgram(Parcel in) {
        code = in.readString();
        description = in.readString();
        effectiveDate = in.readString();
        endDate = in.readString();
    }

    /**
     * Calling equalsIgnoreCase on the constant means a null code returns false instead of
     * throwing, and "cimaudit" matches too.
     */
    public boolean isCimAuditMarketingCode() {
        return CIM_AUDIT_MARKETING_CODE.equalsIgnoreCase(code);
    }

    /**
     * @return the end date, or null when it is missing or not yyyy-MM-dd
     */
    public Date getEndDateAsDate() {
        if (endDate == null) {
            return null;
        }
        try {
            // A new SimpleDateFormat is made per call because instances are not thread-safe; parse
            // reads from the start and ignores trailing text, and default leniency rolls an
            // out-of-range day over instead of failing.
            return new SimpleDateFormat(ShipTo.CIM_AUDIT_END_DATE_FORMAT_STRING, Locale.US).parse(endDate);
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MarketingProgram)) return false;
        MarketingProgram that = (MarketingProgram) o;
        return Objects.equals(code, that.code) && Objects.equals(description, that.description)
                && Objects.equals(effectiveDate, that.effectiveDate) && Objects.equals(endDate, that.endDate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, description, effectiveDate, endDate);
    }

    @Override
    public String toString() {
        // Prints only code and endDate, so two unequal programmes can print alike.
        return "MarketingProgram{code=" + code + ", endDate=" + endDate + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(description);
        dest.writeString(effectiveDate);
        dest.writeString(endDate);
    }

    public static final Creator<MarketingProgram> CREATOR = new Creator<MarketingProgram>() {
        @Override
        public MarketingProgram createFromParcel(Parcel in) {
            return new MarketingProgram(in);
        }

        @Override
        public MarketingProgram[] newArray(int size) {
            return new MarketingProgram[size];
        }
    };
}
