package com.welrabex.orderexpress.realm.model;

import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_welrabex_orderexpress_realm_model_ProductDetailModelRealmProxyInterface;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Every accessor goes through the realmGet$/realmSet$ proxy methods instead of fields. On a
 * managed instance, Realm's generated proxy overrides these to read and write the database.
 * Setters on a managed instance therefore need an open write transaction.
 */
@RealmClass
public class ProductDetailModel implements Parcelable, RealmModel,
        com_welrabex_orderexpress_realm_model_ProductDetailModelRealmProxyInterface {

    public void setSameDayRetailFlag(String sameDayRetailFlag) {
        realmSet$sameDayRetailFlag(sameDayRetailFlag);
    }

    /**
     * Prices, costs, quantities and percentages in this model are stored as text. Callers must
     * parse them and handle null or non-numeric values.
     */
    public String getSellPrice() {
        return realmGet$sellPrice();
    }

    public void setSellPrice(String price) {
        realmSet$sellPrice(price);
    }

    public String getShipPackaging() {
        return realmGet$shipPackaging();
    }

    public void setShipPackaging(String shipPackaging) {
        realmSet$shipPackaging(shipPackaging);
    }

    public String getShortDesc() {
        return realmGet$shortDesc();
    }

    public void setShortDesc(String shortDesc) {
        realmSet$shortDesc(shortDesc);
    }

    public String getShortDescription() {
        return realmGet$shortDescription();
    }

    public void setShortDescription(String shortDescription) {
        realmSet$shortDescription(shortDescription);
    }

    public String getSize() {
        return realmGet$size();
    }

    public void setSize(String size) {
        realmSet$size(size);
    }

    public String getSourceItemId() {
        return realmGet$sourceItemId();
    }

    public void setSourceItemId(String sourceItemId) {
        realmSet$sourceItemId(sourceItemId);
    }

    public String getStockStatus() {
        return realmGet$stockStatus();
    }

    public void setStockStatus(String stockStatus) {
        realmSet$stockStatus(stockStatus);
    }

    public String getStockStatusAbbreviation() {
        return realmGet$stockStatusAbbreviation();
    }

    public void setStockStatusAbbreviation(String stockStatusAbbreviation) {
        realmSet$stockStatusAbbreviation(stockStatusAbbreviation);
    }

    public String getStockstatusDefinition() {
        return realmGet$stockstatusDefinition();
    }

    public void setStockstatusDefinition(String stockstatusDefinition) {
        realmSet$stockstatusDefinition(stockstatusDefinition);
    }

    public String getStrength() {
        return realmGet$strength();
    }

    public void setStrength(String strength) {
        realmSet$strength(strength);
    }

    public String getStrengthDescription() {
        return realmGet$strengthDescription();
    }

    public void setStrengthDescription(String strengthDescription) {
        realmSet$strengthDescription(strengthDescription);
    }

    public String getSuggestedOrderQty() {
        return realmGet$suggestedOrderQty();
    }

    public void setSuggestedOrderQty(String suggestedOrderQty) {
        realmSet$suggestedOrderQty(suggestedOrderQty);
    }

    public String getTierRebatePct() {
        return realmGet$tierRebatePct();
    }

    public void setTierRebatePct(String tierRebatePct) {
        realmSet$tierRebatePct(tierRebatePct);
    }

    public String getTieredNetCost() {
        return realmGet$tieredNetCost();
    }

    public void setTieredNetCost(String tieredNetCost) {
        realmSet$tieredNetCost(tieredNetCost);
    }

    public String getTotalItemSize() {
        return realmGet$totalItemSize();
    }

    public void setTotalItemSize(String totalItemSize) {
        realmSet$totalItemSize(totalItemSize);
    }

    public String getTotalSize() {
        return realmGet$totalSize();
    }

    public void setTotalSize(String totalSize) {
        realmSet$totalSize(totalSize);
    }

    public String getTradeName() {
        return realmGet$tradeName();
    }

    public void setTradeName(String tradeName) {
        realmSet$tradeName(tradeName);
    }

    public String getUdf1() {
        return realmGet$udf1();
    }

    public void setUdf1(String udf1) {
        realmSet$udf1(udf1);
    }

    public String getUdf2() {
        return realmGet$udf2();
    }

    public void setUdf2(String udf2) {
        realmSet$udf2(udf2);
    }

    public String getUnitDose() {
        return realmGet$unitDose();
    }

    public void setUnitDose(String unitDose) {
        realmSet$unitDose(unitDose);
    }

    public String getUnitDoseDescription() {
        return realmGet$unitDoseDescription();
    }

    public void setUnitDoseDescription(String unitDoseDescription) {
        realmSet$unitDoseDescription(unitDoseDescription);
    }

    public String getUnitDoseId() {
        return realmGet$unitDoseId();
    }

    public void setUnitDoseId(String unitDoseId) {
        realmSet$unitDoseId(unitDoseId);
    }

    public String getUnitHId() {
        return realmGet$unitHId();
    }

    public void setUnitHId(String unitHId) {
        realmSet$unitHId(unitHId);
    }

    public String getUnitId() {
        return realmGet$unitId();
    }

    public void setUnitId(String unitId) {
        realmSet$unitId(unitId);
    }

    public String getUnitOfMeasureAbbreviation() {
        return realmGet$unitOfMeasureAbbreviation();
    }

    public void setUnitOfMeasureAbbreviation(String uom) {
        realmSet$unitOfMeasureAbbreviation(uom);
    }

    public String getUnitofMeasure() {
        return realmGet$unitofMeasure();
    }

    public void setUnitofMeasure(String unitofMeasure) {
        realmSet$unitofMeasure(unitofMeasure);
    }

    public String getUnitofMeasureDescription() {
        return realmGet$unitofMeasureDescription();
    }

    public void setUnitofMeasureDescription(String unitofMeasureDescription) {
        realmSet$unitofMeasureDescription(unitofMeasureDescription);
    }

    public String getUnitofSale() {
        return realmGet$unitofSale();
    }

    public void setUnitofSale(String unitofSale) {
        realmSet$unitofSale(unitofSale);
    }

    public String getUnprocessedProductList() {
        return realmGet$unprocessedProductList();
    }

    public void setUnprocessedProductList(String unprocessedProductList) {
        realmSet$unprocessedProductList(unprocessedProductList);
    }

    public String getUoiCost() {
        return realmGet$uoiCost();
    }

    public void setUoiCost(String uoiCost) {
        realmSet$uoiCost(uoiCost);
    }

    public String getUoiFactor() {
        return realmGet$uoiFactor();
    }

    public void setUoiFactor(String uoiFactor) {
        realmSet$uoiFactor(uoiFactor);
    }

    public String getUoif() {
        return realmGet$uoif();
    }

    public void setUoif(String uoif) {
        realmSet$uoif(uoif);
    }

    public String getUpc() {
        return realmGet$upc();
    }

    public void setUpc(String upc) {
        realmSet$upc(upc);
    }

    public String getVendorItemNumber() {
        return realmGet$vendorItemNumber();
    }

    public void setVendorItemNumber(String vendorItemNumber) {
        realmSet$vendorItemNumber(vendorItemNumber);
    }

    public String getVendorNumberId() {
        return realmGet$vendorNumberId();
    }

    public void setVendorNumberId(String vendorNumberId) {
        realmSet$vendorNumberId(vendorNumberId);
    }

    public String getAccount() {
        return realmGet$account();
    }

    public void setAccount(String account) {
        realmSet$account(account);
    }
    /**
     * Requires a stored download date. The setters accept null, and with no date here getTime()
     * throws a NullPointerException.
     */
    public Calendar getLastDownloadDateAsCalendar() {
        // The calendar is pinned to UTC, so its fields do not depend on the device time zone. For
        // example, an instant at 00:30 UTC on the 2nd reads as day 2 here, while a device at UTC-5
        // would show the 1st.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US);
        // Only the instant is copied. The field values are then computed in UTC from that instant.
        calendar.setTimeInMillis(realmGet$lastDownloadDate().getTime());
        return calendar;
    }

    /**
     * Returns the stored Date as-is, which may be null. Use getLastDownloadDateAsCalendar only
     * when a date is known to be present.
     */
    public Date getLastDownloadDate() {
        return realmGet$lastDownloadDate();
    }

    /**
     * A null argument clears the stored date. Only the instant is kept: the Calendar's own time
     * zone and locale are dropped, and the getter returns a UTC calendar.
     */
    public void setLastDownloadDate(Calendar lastDownloadDate) {
        realmSet$lastDownloadDate(lastDownloadDate == null ? null : lastDownloadDate.getTime());
    }

    /**
     * A literal null is ambiguous between this overload and the Calendar one and will not compile.
     * Callers must cast it to Date or Calendar.
     */
    public void setLastDownloadDate(Date lastDownloadDate) {
        realmSet$lastDownloadDate(lastDownloadDate);
    }

    public RealmList<ImageModel> getImageModels() {
        return realmGet$imageModels();
    }

    /**
     * The list is handed straight to the Realm setter. On a managed instance this runs under the
     * same write-transaction rule as the other setters.
     */
    public void setImageModels(RealmList<ImageModel> imageModels) {
        realmSet$imageModels(imageModels);
    }
}
