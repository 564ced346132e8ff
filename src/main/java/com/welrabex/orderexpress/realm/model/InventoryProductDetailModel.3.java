package com.welrabex.orderexpress.realm.model;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_welrabex_orderexpress_realm_model_InventoryProductDetailModelRealmProxyInterface;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Every accessor goes through the realmGet$/realmSet$ methods, so a managed instance reads and
 * writes the database. Under Realm's rules, calling a setter on a managed instance needs an open
 * write transaction.
 */
@RealmClass
public class InventoryProductDetailModel implements Parcelable, RealmModel,
		com_welrabex_orderexpress_realm_model_InventoryProductDetailModelRealmProxyInterface {

	public void setSameDayRetailFlag(String sameDayRetailFlag) {
		realmSet$sameDayRetailFlag(sameDayRetailFlag);
	}

	/**
	 * Prices, quantities, percentages and factors are all stored as strings. Nothing here parses
	 * or checks them, so callers must handle empty or non-numeric text.
	 */
	public String getSellPrice() {
		return realmGet$sellPrice();
	}

	public void setSellPrice(String sellPrice) {
		realmSet$sellPrice(sellPrice);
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

	public void setUnitOfMeasureAbbreviation(String unitOfMeasureAbbreviation) {
		realmSet$unitOfMeasureAbbreviation(unitOfMeasureAbbreviation);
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
	 * Throws a NullPointerException when no download date is stored, even though the setters
	 * accept null. The result uses UTC with a US locale, so its hour and day fields are UTC on any
	 * device. Each call builds a new Calendar, so changing it does not change the stored date.
	 */
	public Calendar getLastDownloadDateAsCalendar() {
		Calendar lastDownloadDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US);
		// Only the epoch milliseconds are copied, so the time zone changes how the fields read but
		// never moves the instant.
		lastDownloadDate.setTimeInMillis(realmGet$lastDownloadDate().getTime());
		return lastDownloadDate;
	}

	/**
	 * May return null if the date was never set or was cleared; check before using it.
	 */
	public Date getLastDownloadDate() {
		return realmGet$lastDownloadDate();
	}

	public void setLastDownloadDate(Calendar lastDownloadDate) {
		// A null Calendar clears the stored date instead of throwing. Only the instant is kept;
		// the Calendar's own time zone is not stored.
		realmSet$lastDownloadDate(lastDownloadDate == null ? null : lastDownloadDate.getTime());
	}

	public void setLastDownloadDate(Date lastDownloadDate) {
		realmSet$lastDownloadDate(lastDownloadDate);
	}

	/**
	 * On a managed instance this is Realm's list, so changes to it follow Realm's transaction
	 * rules.
	 */
	public RealmList<ImageModel> getImageModels() {
		return realmGet$imageModels();
	}

	public void setImageModels(RealmList<ImageModel> imageModels) {
		realmSet$imageModels(imageModels);
	}
}
