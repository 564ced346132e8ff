package com.welrabex.orderexpress.realm.model;

import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmModel;
import io.realm.annotations.Index;
import io.realm.annotations.RealmClass;
import io.realm.com_welrabex_orderexpress_realm_model_ProductDetailModelRealmProxyInterface;

/**
 * Realm-persisted product detail, filled from JSON through Gson.
 */
@RealmClass
public class ProductDetailModel implements Parcelable, RealmModel,
        com_welrabex_orderexpress_realm_model_ProductDetailModelRealmProxyInterface {

    /**
     * Every field is a String, so prices, quantities, flags and dates are stored as the raw JSON
     * text, and any parsing happens where they are read. A key absent from the payload leaves its
     * field null. Gson fills fields by reflection, so the realmSet$ methods below are not called
     * while parsing.
     */
    @SerializedName("numberOfImages")
    @Expose
    private String numberOfImages;
    @SerializedName("onFormulary")
    @Expose
    private String onFormulary;
    @SerializedName("orangeBookCode")
    @Expose
    private String orangeBookCode;
    @SerializedName("orderSplitFlag")
    @Expose
    private String orderSplitFlag;
    @SerializedName("originalDate")
    @Expose
    private String originalDate;
    @SerializedName("packSizeQuantity")
    @Expose
    private String packSizeQuantity;
    @SerializedName("packageQuantity")
    @Expose
    private String packageQuantity;
    @SerializedName("packageSize")
    @Expose
    private String packageSize;
    @SerializedName("previouslyPurchase")
    @Expose
    private String previouslyPurchase;
    @SerializedName("primaryImageNumber")
    @Expose
    private String primaryImageNumber;
    @SerializedName("privateLabelCode")
    @Expose
    private String privateLabelCode;
    @SerializedName("privateLabelDescription")
    @Expose
    private String privateLabelDescription;
    @SerializedName("productImageIndicator")
    @Expose
    private String productImageIndicator;
    @SerializedName("productNumber")
    @Expose
    @Index
    private String productNumber;
    @SerializedName("productType")
    @Expose
    private String productType;
    @SerializedName("programCode")
    @Expose
    private String programCode;
    @SerializedName("projectedUsage")
    @Expose
    private String projectedUsage;
    @SerializedName("projectedUsageExpirationDate")
    @Expose
    private String projectedUsageExpirationDate;
    @SerializedName("quantityAvailable")
    @Expose
    private String quantityAvailable;
    @SerializedName("quantityLastPurchased")
    @Expose
    private String quantityLastPurchased;
    /**
     * The annotation value must match the payload key character for character. The Java field may
     * be renamed, but changing this string breaks the mapping unless the server sends the new key.
     */
    @SerializedName("reabteTierName")
    @Expose
    private String reabteTierName;
    @SerializedName("rebateIconHideFlag")
    @Expose
    private String rebateIconHideFlag;
    @SerializedName("rebateIndicator")
    @Expose
    private String rebateIndicator;
    @SerializedName("reorderPoint")
    @Expose
    private String reorderPoint;
    @SerializedName("reorderQuantity")
    @Expose
    private String reorderQuantity;
    @SerializedName("retailPrice")
    @Expose
    private String retailPrice;
    @SerializedName("retailPriceOverride")
    @Expose
    private String retailPriceOverride;
    @SerializedName("returnPackaging")
    @Expose
    private String returnPackaging;
    @SerializedName("returnable")
    @Expose
    private String returnable;
    @SerializedName("salesRank")
    @Expose
    private String salesRank;
    @SerializedName("sameDayRetailFlag")
    @Expose
    private String sameDayRetailFlag;
    @SerializedName("sellPrice")
    @Expose
    private String sellPrice;
    @SerializedName("shipPackaging")
    @Expose
    private String shipPackaging;
    @SerializedName("shortDesc")
    @Expose
    private String shortDesc;
    /**
     * shortDesc and shortDescription map to two separate keys and are stored independently.
     * Nothing here copies one into the other, so either may be null while the other is set.
     */
    @SerializedName("shortDescription")
    @Expose
    private String shortDescription;
    @SerializedName("size")
    @Expose
    private String size;
    @SerializedName("sourceItemId")
    @Expose
    private String sourceItemId;
    @SerializedName("stockStatus")
    @Expose
    private String stockStatus;
    @SerializedName("stockStatusAbbreviation")
    @Expose
    private String stockStatusAbbreviation;

    /**
     * The lowercase "s" in "status" is part of the JSON key, unlike stockStatus and
     * stockStatusAbbreviation above. Keep it as it is, or the field stays null.
     */
    @SerializedName("stockstatusDefinition")
    @Expose
    private String stockstatusDefinition;
    @SerializedName("strength")
    @Expose
    private String strength;
    @SerializedName("strengthDescription")
    @Expose
    private String strengthDescription;
    @SerializedName("suggestedOrderQty")
    @Expose
    private String suggestedOrderQty;
    @SerializedName("tierRebatePct")
    @Expose
    private String tierRebatePct;
    @SerializedName("tieredNetCost")
    @Expose
    private String tieredNetCost;
    @SerializedName("totalItemSize")
    @Expose
    private String totalItemSize;
    @SerializedName("totalSize")
    @Expose
    private String totalSize;
    @SerializedName("tradeName")
    @Expose
    private String tradeName;
    @SerializedName("udf1")
    @Expose
    private String udf1;
    @SerializedName("udf2")
    @Expose
    private String udf2;
    @SerializedName("unitDose")
    @Expose
    private String unitDose;
    @SerializedName("unitDoseDescription")
    @Expose
    private String unitDoseDescription;
    @SerializedName("unitDoseId")
    @Expose
    private String unitDoseId;
    @SerializedName("unitHId")
    @Expose
    private String unitHId;
    @SerializedName("unitId")
    @Expose
    private String unitId;
    @SerializedName("unitOfMeasureAbbreviation")
    @Expose
    private String unitOfMeasureAbbreviation;
    /**
     * This key spells "unitofMeasure" with a lowercase "of", unlike unitOfMeasureAbbreviation
     * above. Gson matches keys exactly, so the casing must follow the payload.
     */
    @SerializedName("unitofMeasure")
    @Expose
    private String unitofMeasure;
    @SerializedName("unitofMeasureDescription")
    @Expose
    private String unitofMeasureDescription;
    @SerializedName("unitofSale")
    @Expose
    private String unitofSale;

    /**
     * These realmSet$ methods implement Realm's proxy interface. For a managed object, Realm's
     * generated proxy overrides them so the value is written to the database, which must happen
     * inside a write transaction. The plain field assignment here only affects an unmanaged
     * instance, such as one Gson has just filled.
     */
    @Override
    public void realmSet$numberOfImages(String numberOfImages) {
        this.numberOfImages = numberOfImages;
    }

    @Override
    public void realmSet$onFormulary(String onFormulary) {
        this.onFormulary = onFormulary;
    }

    @Override
    public void realmSet$orangeBookCode(String orangeBookCode) {
        this.orangeBookCode = orangeBookCode;
    }

    @Override
    public void realmSet$orderSplitFlag(String orderSplitFlag) {
        this.orderSplitFlag = orderSplitFlag;
    }

    @Override
    public void realmSet$originalDate(String originalDate) {
        this.originalDate = originalDate;
    }

    @Override
    public void realmSet$packSizeQuantity(String packSizeQuantity) {
        this.packSizeQuantity = packSizeQuantity;
    }

    @Override
    public void realmSet$packageQuantity(String packageQuantity) {
        this.packageQuantity = packageQuantity;
    }

    @Override
    public void realmSet$packageSize(String packageSize) {
        this.packageSize = packageSize;
    }

    @Override
    public void realmSet$previouslyPurchase(String previouslyPurchase) {
        this.previouslyPurchase = previouslyPurchase;
    }

    @Override
    public void realmSet$primaryImageNumber(String primaryImageNumber) {
        this.primaryImageNumber = primaryImageNumber;
    }

    @Override
    public void realmSet$privateLabelCode(String privateLabelCode) {
        this.privateLabelCode = privateLabelCode;
    }

    @Override
    public void realmSet$privateLabelDescription(String privateLabelDescription) {
        this.privateLabelDescription = privateLabelDescription;
    }

    @Override
    public void realmSet$productImageIndicator(String productImageIndicator) {
        this.productImageIndicator = productImageIndicator;
    }

    /**
     * On a managed object, this write also updates the productNumber index.
     */
    @Override
    public void realmSet$productNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    @Override
    public void realmSet$productType(String productType) {
        this.productType = productType;
    }

    @Override
    public void realmSet$programCode(String programCode) {
        this.programCode = programCode;
    }

    @Override
    public void realmSet$projectedUsage(String projectedUsage) {
        this.projectedUsage = projectedUsage;
    }

    @Override
    public void realmSet$projectedUsageExpirationDate(String projectedUsageExpirationDate) {
        this.projectedUsageExpirationDate = projectedUsageExpirationDate;
    }

    @Override
    public void realmSet$quantityAvailable(String quantityAvailable) {
        this.quantityAvailable = quantityAvailable;
    }

    @Override
    public void realmSet$quantityLastPurchased(String quantityLastPurchased) {
        this.quantityLastPurchased = quantityLastPurchased;
    }

    @Override
    public void realmSet$reabteTierName(String reabteTierName) {
        this.reabteTierName = reabteTierName;
    }

    @Override
    public void realmSet$rebateIconHideFlag(String rebateIconHideFlag) {
        this.rebateIconHideFlag = rebateIconHideFlag;
    }

    @Override
    public void realmSet$rebateIndicator(String rebateIndicator) {
        this.rebateIndicator = rebateIndicator;
    }

    @Override
    public void realmSet$reorderPoint(String reorderPoint) {
        this.reorderPoint = reorderPoint;
    }

    @Override
    public void realmSet$reorderQuantity(String reorderQuantity) {
        this.reorderQuantity = reorderQuantity;
    }

    @Override
    public void realmSet$retailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    @Override
    public void realmSet$retailPriceOverride(String retailPriceOverride) {
        this.retailPriceOverride = retailPriceOverride;
    }

    @Override
    public void realmSet$returnPackaging(String returnPackaging) {
        this.returnPackaging = returnPackaging;
    }

    @Override
    public void realmSet$returnable(String returnable) {
        this.returnable = returnable;
    }

    @Override
    public void realmSet$salesRank(String salesRank) {
        this.salesRank = salesRank;
    }

    @Override
    public void realmSet$sameDayRetailFlag(String sameDayRetailFlag) {
        this.sameDayRetailFlag = sameDayRetailFlag;
    }

    @Override
    public void realmSet$sellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    @Override
    public void realmSet$shipPackaging(String shipPackaging) {
        this.shipPackaging = shipPackaging;
    }

    @Override
    public void realmSet$shortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    @Override
    public void realmSet$shortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    @Override
    public void realmSet$size(String size) {
        this.size = size;
    }

    @Override
    public void realmSet$sourceItemId(String sourceItemId) {
        this.sourceItemId = sourceItemId;
    }

    @Override
    public void realmSet$stockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
    }

    @Override
    public void realmSet$stockStatusAbbreviation(String stockStatusAbbreviation) {
        this.stockStatusAbbreviation = stockStatusAbbreviation;
    }

    @Override
    public void realmSet$stockstatusDefinition(String stockstatusDefinition) {
        this.stockstatusDefinition = stockstatusDefinition;
    }

    @Override
    public void realmSet$strength(String strength) {
        this.strength = strength;
    }

    @Override
    public void realmSet$strengthDescription(String strengthDescription) {
        this.strengthDescription = strengthDescription;
    }

    @Override
    public void realmSet$suggestedOrderQty(String suggestedOrderQty) {
        this.suggestedOrderQty = suggestedOrderQty;
    }

    @Override
    public void realmSet$tierRebatePct(String tierRebatePct) {
        this.tierRebatePct = tierRebatePct;
    }

    @Override
    public void realmSet$tieredNetCost(String tieredNetCost) {
        this.tieredNetCost = tieredNetCost;
    }

    @Override
    public void realmSet$totalItemSize(String totalItemSize) {
        this.totalItemSize = totalItemSize;
    }

    @Override
    public void realmSet$totalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    public void realmSet$tradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    @Override
    public void realmSet$udf1(String udf1) {
        this.udf1 = udf1;
    }

    @Override
    public void realmSet$udf2(String udf2) {
        this.udf2 = udf2;
    }

    @Override
    public void realmSet$unitDose(String unitDose) {
        this.unitDose = unitDose;
    }

    @Override
    public void realmSet$unitDoseDescription(String unitDoseDescription) {
        this.unitDoseDescription = unitDoseDescription;
    }

    @Override
    public void realmSet$unitDoseId(String unitDoseId) {
        this.unitDoseId = unitDoseId;
    }

    @Override
    public void realmSet$unitHId(String unitHId) {
        this.unitHId = unitHId;
    }

    @Override
    public void realmSet$unitId(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public void realmSet$unitOfMeasureAbbreviation(String unitOfMeasureAbbreviation) {
        this.unitOfMeasureAbbreviation = unitOfMeasureAbbreviation;
    }

    @Override
    public void realmSet$unitofMeasure(String unitofMeasure) {
        this.unitofMeasure = unitofMeasure;
    }

    @Override
    public void realmSet$unitofMeasureDescription(String unitofMeasureDescription) {
        this.unitofMeasureDescription = unitofMeasureDescription;
    }

    @Override
    public void realmSet$unitofSale(String unitofSale) {
        this.unitofSale = unitofSale;
    }

    @Override
    public void realmSet$unprocessedProductList(String unprocessedProductList) {
        this.unprocessedProductList = unprocessedProductList;
    }

    @Override
    public void realmSet$uoiCost(String uoiCost) {
        this.uoiCost = uoiCost;
    }

    @Override
    public void realmSet$uoiFactor(String uoiFactor) {
        this.uoiFactor = uoiFactor;
    }

    @Override
    public void realmSet$uoif(String uoif) {
        this.uoif = uoif;
    }

    @Override
    public void realmSet$upc(String upc) {
        this.upc = upc;
    }

    @Override
    public void realmSet$vendorItemNumber(String vendorItemNumber) {
        this.vendorItemNumber = vendorItemNumber;
    }

    @Override
    public void realmSet$vendorNumberId(String vendorNumberId) {
        this.vendorNumberId = vendorNumberId;
    }

}
