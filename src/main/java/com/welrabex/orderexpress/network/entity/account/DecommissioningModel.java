/*
 * Carries the decommissioning notice: a launched flag, a store link, and the pre- and post-launch
 * screen contents, each with a title, a description, mail fields and a list of buttons. Gson fills
 * it from JSON, and the Parcelable implementation reuses Gson: writeToParcel writes the whole
 * object as one JSON string and CREATOR parses that string back. The nested LaunchContent and
 * LaunchButton values therefore travel inside that string. Fields are protected and exposed
 * through getters only.
 */
package com.welrabex.orderexpress.network.entity.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Decommissioning notice, parsed from the remote-config JSON "orderExpressDecommission":
 * {"isOrderExpress2Launched", "appStoreLink", "preLaunchContent", "postLaunchContent"}.
 * Parcelled as its JSON text, so the nested types need no Parcel code of their own.
 */
public class DecommissioningModel implements Parcelable {

    /**
     * Read through getIsOrderExpress2Launched; a missing key leaves it false.
     */
    @Expose
    @SerializedName("isOrderExpress2Launched")
    protected boolean isOrderExpress2Launched;
    @Expose
    @SerializedName("appStoreLink")
    protected String appStoreLink;
    @Expose
    @SerializedName("preLaunchContent")
    protected LaunchContent preLaunchContent;
    @Expose
    @SerializedName("postLaunchContent")
    protected LaunchContent postLaunchContent;

    /**
     * Gson creates instances through this constructor, so any key missing from the JSON leaves its
     * field at the Java default, null or false.
     */
    public DecommissioningModel() {
    }

    public boolean getIsOrderExpress2Launched() {
        return isOrderExpress2Launched;
    }

    public String getAppStoreLink() {
        return appStoreLink;
    }

    public LaunchContent getPreLaunchContent() {
        return preLaunchContent;
    }

    public LaunchContent getPostLaunchContent() {
        return postLaunchContent;
    }

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A default Gson serialises every non-transient field whether or not it has @Expose, uses
        // the same @SerializedName keys as parsing, and omits null fields, which then read back as
        // null.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<DecommissioningModel> CREATOR = new Creator<DecommissioningModel>() {
        @Override
        public DecommissioningModel createFromParcel(Parcel in) {
            // Expects exactly the one string writeToParcel wrote at this position in the parcel.
            return new Gson().fromJson(in.readString(), DecommissioningModel.class);
        }

        @Override
        public DecommissioningModel[] newArray(int size) {
            return new DecommissioningModel[size];
        }
    };

    /**
     * Text and buttons of the pre- or post-launch screen.
     */
    public static class LaunchContent {
        @Expose
        @SerializedName("title")
        protected String title;
        @Expose
        @SerializedName("description")
        protected String description;
        @Expose
        @SerializedName("mailId")
        protected String mailId;
        @Expose
        @SerializedName("mailSubject")
        protected String mailSubject;
        @Expose
        @SerializedName("mailBody")
        protected String mailBody;
        /**
         * Stays null rather than empty when the key is missing, so callers iterating it need a
         * null check.
         */
        @Expose
        @SerializedName("buttons")
        protected List<LaunchButton> buttons;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getMailId() {
            return mailId;
        }

        public String getMailSubject() {
            return mailSubject;
        }

        public String getMailBody() {
            return mailBody;
        }

        public List<LaunchButton> getButtons() {
            return buttons;
        }
    }

    /**
     * A button; dismissAction true closes the dialog instead of acting.
     */
    public static class LaunchButton {
        @Expose
        @SerializedName("title")
        protected String title;
        /**
         * A missing key reads as false, so a button acts unless the JSON sets dismissAction true.
         */
        @Expose
        @SerializedName("dismissAction")
        protected boolean dismissAction;

        public String getTitle() {
            return title;
        }

        public boolean getDismissAction() {
            return dismissAction;
        }
    }
}
