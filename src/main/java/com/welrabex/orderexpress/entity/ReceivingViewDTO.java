package com.welrabex.orderexpress.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Extension of ReceivingDTO that is used for View and Management (display) purposes (ex. list views and fragment data)
 * Contains all fields from ReceivingDTO plus specific fields (ex. _ID, trade name, etc) related directly to UI display and necessities.
 */
public class ReceivingViewDTO extends ReceivingDTO implements Parcelable {

    private long _ID;
    private String tradeName;



    // ----- Constructor ----- //

    public ReceivingViewDTO() {

    }


    // ----- Getters / Setters ----- //

    public long get_ID() {
        return _ID;
    }

    public void set_ID(long _ID) {
        this._ID = _ID;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }


    // ----- Methods ----- //

    public int getScannedQuantityInteger(){
        try{
            return Integer.parseInt(this.getScannedCNT());
        } catch (NumberFormatException e){
            return 0;
        }
    }

    public int getReceivedQuantityInteger(){
        try{
            return Integer.parseInt(this.getReceivedQTY());
        } catch (NumberFormatException e){
            return 0;
        }
    }

    public int getShippedQuantityInteger(){
        try{
            return Integer.parseInt(this.getShippedQTY());
        } catch (NumberFormatException e){
            return 0;
        }
    }

    /**
     * Example: received "3" plus scanned "2" gives 5.
     */
    public int getTotalReceivedCalcQuantity(){
        return (getReceivedQuantityInteger() + getScannedQuantityInteger());
    }

    /**
     * Ignores the stored itemStatus and derives the status from quantities. Example: shipped 5,
     * total 5 → RECEIVED; total 2 → PARTIAL; total 0 → NOT_RECEIVED. A shipped value of 0 always
     * gives RECEIVED.
     */
    @Override
    public int getItemStatus() {
        int receivedCalc = getTotalReceivedCalcQuantity();
        if(receivedCalc >= getShippedQuantityInteger()){
            // if total received is greater than or equal to shipped this is Received status (no partial)
            return ItemStatus.RECEIVED.getStatusIdentifier();
        } else if (receivedCalc > 0 && receivedCalc < getShippedQuantityInteger()) {
            // if total received is greater than 0 and (simultaneously) less than shipped, this is Partial status
            return ItemStatus.PARTIAL.getStatusIdentifier();
        } else {
            // otherwise, if calculated received qty doesn't fall into first two checks, this is Not Received status
            return ItemStatus.NOT_RECEIVED.getStatusIdentifier();
        }
    }

    // ----- Overrides ----- //

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReceivingViewDTO)) return false;
        if (!super.equals(o)) return false;

        ReceivingViewDTO that = (ReceivingViewDTO) o;

        if (get_ID() != that.get_ID()) return false;
        return !(getTradeName() != null ? !getTradeName().equals(that.getTradeName()) : that.getTradeName() != null);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (int) (get_ID() ^ (get_ID() >>> 32));
        result = 31 * result + (getTradeName() != null ? getTradeName().hashCode() : 0);
        return result;
    }

    @Override
    public void clear() {
        // Sets _ID to -1 rather than 0; tradeName is left as it is.
        super.clear();
        _ID = -1;
    }

    // ----- Parcelable ---- //
    protected ReceivingViewDTO(Parcel in) {
        _ID = in.readLong();
        tradeName = in.readString();

        //all super class fields must be read here
        setAccountID(in.readString());
        setShipmentID(in.readString());
        setContainerID(in.readString());
        setContainerType(in.readString());
        setContainerLineID(in.readString());
        setItem(in.readString());
        setReceivedQTY(in.readString());
        setShippedQTY(in.readString());
        setScannedCNT(in.readString());
        setInvoiceNumber(in.readString());
        setReceivedType(in.readInt());
        setItemStatus(in.readInt());


    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(_ID);
        dest.writeString(tradeName);

        //all super class fields must be written here
        dest.writeString(getAccountID());
        dest.writeString(getShipmentID());
        dest.writeString(getContainerID());
        dest.writeString(getContainerType());
        dest.writeString(getContainerLineID());
        dest.writeString(getItem());
        dest.writeString(getReceivedQTY());
        dest.writeString(getShippedQTY());
        dest.writeString(getScannedCNT());
        dest.writeString(getInvoiceNumber());
        dest.writeInt(getReceivedType());
        // Writes the derived status from getItemStatus, not the stored field, so the copy holds
        // the computed value.
        dest.writeInt(getItemStatus());

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ReceivingViewDTO> CREATOR = new Creator<ReceivingViewDTO>() {
        @Override
        public ReceivingViewDTO createFromParcel(Parcel in) {
            return new ReceivingViewDTO(in);
        }

        @Override
        public ReceivingViewDTO[] newArray(int size) {
            return new ReceivingViewDTO[size];
        }
    };

    /**
     *
     * Method used to clone using Parcel; Parcel uses byte data streams to transfer data. So creating a clone keeps the
     * references separate.
     * @return - clone of ReceivingViewDTO object
     */
    public ReceivingViewDTO cloneUsingParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeValue(this);
        parcel.setDataPosition(0);
        ReceivingViewDTO clone = (ReceivingViewDTO) parcel.readValue(ReceivingViewDTO.class.getClassLoader());
        parcel.recycle();
        return clone;
    }


    @Override
    public String toString() {
        return "{" +
                "\n    accountID:" + this.getAccountID() +
                "\n    shipmentID:" + this.getShipmentID() +
                "\n    containerID:" + this.getContainerID() +
                "\n    containerType:" + this.getContainerType() +
                "\n    containerLineID:" + this.getContainerLineID() +
                "\n    item:" + this.getItem() +
                "\n    receivedQTY:" + this.getReceivedQTY() +
                "\n    shippedQTY:" + this.getShippedQTY() +
                "\n    scannedCNT:" + this.getScannedCNT() +
                "\n    invoiceNumber:" + this.getInvoiceNumber() +
                "\n    receivedType:" + this.getReceivedType() +
                "\n    itemStatus:" + this.getItemStatus() +
                "\n    _ID:" + _ID +
                "\n    tradeName:" + tradeName +
                "\n}";
    }
}
