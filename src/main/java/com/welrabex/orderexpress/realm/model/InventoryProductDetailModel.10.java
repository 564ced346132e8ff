package com.welrabex.orderexpress.realm.model;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmModel;
import io.realm.annotations.Index;
import io.realm.annotations.RealmClass;
import io.realm.com_welrabex_orderexpress_realm_model_InventoryProductDetailModelRealmProxyInterface;

@RealmClass
public class InventoryProductDetailModel implements Parcelable, RealmModel,
        com_welrabex_orderexpress_realm_model_InventoryProductDetailModelRealmProxyInterface {
    @SerializedName("unitId")
    @Expose
    private String unitId;
    @SerializedName("unitHId")
    @Expose
    private String unitHId;
    @SerializedName("productType")
    @Expose
    private String productType;
    @SerializedName("shortDescription")
    @Expose
    private String shortDescription;
    @SerializedName("packageQuantity")
    @Expose
    private String packageQuantity;
    @SerializedName("packageSize")
    @Expose
    private String packageSize;
    @SerializedName("retailPrice")
    @Expose
    private String retailPrice;
    @SerializedName("rebateIndicator")
    @Expose
    private String rebateIndicator;
    @SerializedName("tierRebatePct")
    @Expose
    private String tierRebatePct;
    @SerializedName("privateLabelCode")
    @Expose
    private String privateLabelCode;
    @SerializedName("programCode")
    @Expose
    private String programCode;
    @SerializedName("rebateIconHideFlag")
    @Expose
    private String rebateIconHideFlag;
    @SerializedName("udf1")
    @Expose
    private String udf1;
    @SerializedName("projectedUsage")
    @Expose
    private String projectedUsage;
    @SerializedName("orderSplitFlag")
    @Expose
    private String orderSplitFlag;
    /**
     * This is the only indexed field, so equality queries on it use the index while queries on
     * other fields scan. The index also adds cost to every insert and update of this column.
     */
    @SerializedName("productNumber")
    @Expose
    @Index
    private String productNumber;
    @SerializedName("privateLabelDescription")
    @Expose
    private String privateLabelDescription;
    @SerializedName("tradeName")
    @Expose
    private String tradeName;
    /**
     * The key and the field are spelled exactly as here. A spelling change would stop Gson from
     * matching the incoming key, and it would also rename the stored Realm column.
     */
    @SerializedName("reabteTierName")
    @Expose
    private String reabteTierName;
    @SerializedName("primaryImageNumber")
    @Expose
    private String primaryImageNumber;
    @SerializedName("productImageIndicator")
    @Expose
    private String productImageIndicator;
    @SerializedName("salesRank")
    @Expose
    private String salesRank;
    @SerializedName("size")
    @Expose
    private String size;
    @SerializedName("sellPrice")
    @Expose
    private String sellPrice;
    @SerializedName("shipPackaging")
    @Expose
    private String shipPackaging;
    @SerializedName("udf2")
    @Expose
    private String udf2;
    @SerializedName("sourceItemId")
    @Expose
    private String sourceItemId;
    /**
     * The key is singular "previouslyPurchase", and it must match the payload exactly for Gson to
     * read it.
     */
    @SerializedName("previouslyPurchase")
    @Expose
    private String previouslyPurchase;
    @SerializedName("originalDate")
    @Expose
    private String originalDate;
    @SerializedName("returnPackaging")
    @Expose
    private String returnPackaging;
    @SerializedName("reorderPoint")
    @Expose
    private String reorderPoint;
    @SerializedName("totalItemSize")
    @Expose
    private String totalItemSize;
    @SerializedName("totalSize")
    @Expose
    private String totalSize;
    @SerializedName("unitofMeasure")
    @Expose
    private String unitofMeasure;
    @SerializedName("strength")
    @Expose
    private String strength;
    @SerializedName("unitDoseDescription")
    @Expose
    private String unitDoseDescription;
    @SerializedName("unitDoseId")
    @Expose
    private String unitDoseId;
    @SerializedName("strengthDescription")
    @Expose
    private String strengthDescription;
    @SerializedName("suggestedOrderQty")
    @Expose
    private String suggestedOrderQty;
    @SerializedName("unitOfMeasureAbbreviation")
    @Expose
    private String unitOfMeasureAbbreviation;
    @SerializedName("onFormulary")
    @Expose
    private String onFormulary;
    /**
     * This key is separate from "shortDescription" above. Each is filled only from its own JSON
     * key, and neither falls back to the other.
     */
    @SerializedName("shortDesc")
    @Expose
    private String shortDesc;
    @SerializedName("orangeBookCode")
    @Expose
    private String orangeBookCode;
    @SerializedName("unitofMeasureDescription")
    @Expose
    private String unitofMeasureDescription;
    @SerializedName("unitDose")
    @Expose
    private String unitDose;
    @SerializedName("packSizeQuantity")
    @Expose
    private String packSizeQuantity;
    @SerializedName("returnable")
    @Expose
    private String returnable;
    @SerializedName("numberOfImages")
    @Expose
    private String numberOfImages;
    @SerializedName("quantityLastPurchased")
    @Expose
    private String quantityLastPurchased;
    @SerializedName("quantityAvailable")
    @Expose
    private String quantityAvailable;
    @SerializedName("projectedUsageExpirationDate")
    @Expose
    private String projectedUsageExpirationDate;
    @SerializedName("reorderQuantity")
    @Expose
    private String reorderQuantity;
    /**
     * Gson matches keys case-sensitively, so the lowercase "stockstatus" here and the mixed
     * "unitof"/"unitOf" spellings below must stay exactly as the payload sends them.
     */
    @SerializedName("stockstatusDefinition")
    @Expose
    private String stockstatusDefinition;
    @SerializedName("stockStatusAbbreviation")
    @Expose
    private String stockStatusAbbreviation;
    @SerializedName("stockStatus")
    @Expose
    private String stockStatus;
    @SerializedName("tieredNetCost")
    @Expose
    private String tieredNetCost;
    @SerializedName("sameDayRetailFlag")
    @Expose
    private String sameDayRetailFlag;
    @SerializedName("retailPriceOverride")
    @Expose
    private String retailPriceOverride;
    @SerializedName("unitofSale")
    @Expose
    private String unitofSale;

    /**
     * The realmSet$ methods implement the proxy interface that Realm derives from this class. On a
     * managed object, Realm's proxy overrides them to write into the database, which needs an open
     * write transaction. These plain bodies only run on unmanaged instances, for example right
     * after Gson builds one. Each stores the value as given, with no null check or trimming.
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
     * The field this setter writes is indexed, so a change here also updates the index on managed
     * objects.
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
