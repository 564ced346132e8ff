package com.welrabex.orderexpress.realm.model;

import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.Index;
import io.realm.annotations.RealmClass;
import io.realm.com_welrabex_orderexpress_realm_model_InventoryProductDetailModelRealmProxyInterface;
import java.util.Date;

@RealmClass
public class InventoryProductDetailModel implements Parcelable, RealmModel,
        com_welrabex_orderexpress_realm_model_InventoryProductDetailModelRealmProxyInterface {
    /**
     * The index speeds up equality queries on account, at some cost in write time and file size.
     * Adding or dropping it is a schema change and needs a migration. The JSON key and the field
     * name match here. Renaming the field alone renames the Realm column, while the JSON key stays
     * the same.
     */
    @SerializedName("account")
    @Expose
    @Index
    private String account;
    @SerializedName("catentryID")
    @Expose
    private String catentryID;
    @SerializedName("availableMessage")
    @Expose
    private String availableMessage;
    @SerializedName("abRating")
    @Expose
    private String abRating;
    @SerializedName("abcRanking")
    @Expose
    private String abcRanking;
    /**
     * The maximum and minimum day settings are separate String fields. Nothing in this class
     * enforces that minimum ≤ maximum, or that either value is present.
     */
    @SerializedName("accountDefaultMaximumDays")
    @Expose
    private String accountDefaultMaximumDays;
    @SerializedName("accountDefaultMinimumDays")
    @Expose
    private String accountDefaultMinimumDays;
    @SerializedName("accountUoif")
    @Expose
    private String accountUoif;
    @SerializedName("additionalComment")
    @Expose
    private String additionalComment;
    @SerializedName("additionalDescription")
    @Expose
    private String additionalDescription;
    @SerializedName("afterRebateCost")
    @Expose
    private String afterRebateCost;
    @SerializedName("ahfsCode")
    @Expose
    private String ahfsCode;
    @SerializedName("ahfsDescription")
    @Expose
    private String ahfsDescription;
    @SerializedName("altProductContractFlag")
    @Expose
    private String altProductContractFlag;
    @SerializedName("altProductFlag")
    @Expose
    private String altProductFlag;
    @SerializedName("amp")
    @Expose
    private String amp;
    @SerializedName("amu")
    @Expose
    private String amu;
    @SerializedName("asscColor")
    @Expose
    private String asscColor;
    @SerializedName("availabilityAlert")
    @Expose
    private String availabilityAlert;
    @SerializedName("availabilityAlertAbbreviation")
    @Expose
    private String availabilityAlertAbbreviation;
    @SerializedName("awu")
    @Expose
    private String awu;
    @SerializedName("callToOrder")
    @Expose
    private String callToOrder;
    /**
     * Flags are kept as String, not boolean, so the caller has to interpret values such as empty
     * or null. There is no default value.
     */
    @SerializedName("cardFlag")
    @Expose
    private String cardFlag;
    @SerializedName("cardinalKey")
    @Expose
    private String cardinalKey;
    @SerializedName("cardinalRefPrice")
    @Expose
    private String cardinalRefPrice;
    /**
     * Quantities and sizes are also String. Parse them before doing maths with them, and handle
     * null and empty input.
     */
    @SerializedName("caseQty")
    @Expose
    private String caseQty;
    @SerializedName("caseSize")
    @Expose
    private String caseSize;
    @SerializedName("categoryCodeOne")
    @Expose
    private String categoryCodeOne;
    @SerializedName("categoryCodeTwo")
    @Expose
    private String categoryCodeTwo;
    @SerializedName("categoryDescOne")
    @Expose
    private String categoryDescOne;
    @SerializedName("categoryDescTwo")
    @Expose
    private String categoryDescTwo;
    /**
     * Dates arrive and are stored as text. Parse them before comparing or doing date arithmetic,
     * because string order only matches time order if the format is fixed-width and
     * largest-unit-first.
     */
    @SerializedName("changeDate")
    @Expose
    private String changeDate;
    @SerializedName("contract")
    @Expose
    private String contract;
    @SerializedName("contractAlias")
    @Expose
    private String contractAlias;
    @SerializedName("contractExpires")
    @Expose
    private String contractExpires;
    @SerializedName("contractGroup")
    @Expose
    private String contractGroup;
    @SerializedName("contractGroupAffiliationNumber")
    @Expose
    private String contractGroupAffiliationNumber;
    @SerializedName("contractGroupNumber")
    @Expose
    private String contractGroupNumber;
    @SerializedName("contractName")
    @Expose
    private String contractName;
    @SerializedName("contractRank")
    @Expose
    private String contractRank;
    /**
     * Prices and costs are kept as String, not numbers. Any arithmetic needs parsing first, and
     * callers must cope with null, empty or non-numeric text. Comparing them as strings gives text
     * order, not numeric order: "10.00" sorts before "9.00".
     */
    @SerializedName("cost")
    @Expose
    private String cost;
    @SerializedName("costLastChanged")
    @Expose
    private String costLastChanged;
    @SerializedName("costLastPurchased")
    @Expose
    private String costLastPurchased;
    @SerializedName("costPerBu")
    @Expose
    private String costPerBu;
    @SerializedName("csn")
    @Expose
    private String csn;
    @SerializedName("currentCorpNifoDollar")
    @Expose
    private String currentCorpNifoDollar;
    /**
     * customFields is a single String column, so any structure inside it has to be parsed by the
     * caller.
     */
    @SerializedName("customFields")
    @Expose
    private String customFields;
    @SerializedName("customerContractRank")
    @Expose
    private String customerContractRank;
    @SerializedName("dapa")
    @Expose
    private String dapa;
    @SerializedName("dateLastPurchased")
    @Expose
    private String dateLastPurchased;
    /**
     * Day counts are held as text too, so a value such as "7" must be parsed before any range
     * check.
     */
    @SerializedName("daysLeftForExpiry")
    @Expose
    private String daysLeftForExpiry;
    @SerializedName("deaSchedule")
    @Expose
    private String deaSchedule;
    @SerializedName("department")
    @Expose
    private String department;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("desiIndicator")
    @Expose
    private String desiIndicator;
    @SerializedName("disclaimer")
    @Expose
    private String disclaimer;
    @SerializedName("disclaimerAdditional")
    @Expose
    private String disclaimerAdditional;
    @SerializedName("dispensingSize")
    @Expose
    private String dispensingSize;
    @SerializedName("displayContract")
    @Expose
    private String displayContract;
    /**
     * One of only two numeric fields in this model. It is a boxed Long, so a missing or null JSON
     * value stays null rather than 0. Unboxing it into a long throws NullPointerException in that
     * case, so null must be checked first.
     */
    @SerializedName("costMargin")
    @Expose
    private Long costMargin;

    @SerializedName("aapCost")
    @Expose
    private Long aapCost;

    /**
     * 0 means the flattened form holds no file descriptors, which is true for plain strings,
     * numbers and dates.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The realmGet$ accessors fulfil the Realm proxy interface. On an unmanaged instance they just
     * return the field. On a managed instance Realm's proxy subclass overrides them to read from
     * the database, so the plain fields are not filled in. Code that needs the stored value must
     * go through these accessors, not the fields.
     */
    @Override
    public Long realmGet$aapCost() {
        return aapCost;
    }

    @Override
    public String realmGet$abRating() {
        return abRating;
    }

    @Override
    public String realmGet$abcRanking() {
        return abcRanking;
    }

    /**
     * Reads the indexed account column. This is the field to filter on when looking up rows for
     * one account.
     */
    @Override
    public String realmGet$account() {
        return account;
    }

    @Override
    public String realmGet$accountDefaultMaximumDays() {
        return accountDefaultMaximumDays;
    }

    @Override
    public String realmGet$accountDefaultMinimumDays() {
        return accountDefaultMinimumDays;
    }

    @Override
    public String realmGet$accountUoif() {
        return accountUoif;
    }

    @Override
    public String realmGet$additionalComment() {
        return additionalComment;
    }

    @Override
    public String realmGet$additionalDescription() {
        return additionalDescription;
    }

    @Override
    public String realmGet$afterRebateCost() {
        return afterRebateCost;
    }

    @Override
    public String realmGet$ahfsCode() {
        return ahfsCode;
    }

    @Override
    public String realmGet$ahfsDescription() {
        return ahfsDescription;
    }

    @Override
    public String realmGet$altProductContractFlag() {
        return altProductContractFlag;
    }

    @Override
    public String realmGet$altProductFlag() {
        return altProductFlag;
    }

    @Override
    public String realmGet$amp() {
        return amp;
    }

    @Override
    public String realmGet$amu() {
        return amu;
    }

    @Override
    public String realmGet$asscColor() {
        return asscColor;
    }

    @Override
    public String realmGet$availabilityAlert() {
        return availabilityAlert;
    }

    @Override
    public String realmGet$availabilityAlertAbbreviation() {
        return availabilityAlertAbbreviation;
    }

    @Override
    public String realmGet$availableMessage() {
        return availableMessage;
    }

    @Override
    public String realmGet$awu() {
        return awu;
    }

    @Override
    public String realmGet$callToOrder() {
        return callToOrder;
    }

    @Override
    public String realmGet$cardFlag() {
        return cardFlag;
    }

    @Override
    public String realmGet$cardinalKey() {
        return cardinalKey;
    }

    @Override
    public String realmGet$cardinalRefPrice() {
        return cardinalRefPrice;
    }

    @Override
    public String realmGet$caseQty() {
        return caseQty;
    }

    @Override
    public String realmGet$caseSize() {
        return caseSize;
    }

    @Override
    public String realmGet$categoryCodeOne() {
        return categoryCodeOne;
    }

    @Override
    public String realmGet$categoryCodeTwo() {
        return categoryCodeTwo;
    }

    @Override
    public String realmGet$categoryDescOne() {
        return categoryDescOne;
    }

    @Override
    public String realmGet$categoryDescTwo() {
        return categoryDescTwo;
    }

    /**
     * catentryID is a plain String column with no index, so equality queries on it scan the whole
     * table.
     */
    @Override
    public String realmGet$catentryID() {
        return catentryID;
    }

    @Override
    public String realmGet$changeDate() {
        return changeDate;
    }

    @Override
    public String realmGet$contract() {
        return contract;
    }

    @Override
    public String realmGet$contractAlias() {
        return contractAlias;
    }

    @Override
    public String realmGet$contractExpires() {
        return contractExpires;
    }

    @Override
    public String realmGet$contractGroup() {
        return contractGroup;
    }

    @Override
    public String realmGet$contractGroupAffiliationNumber() {
        return contractGroupAffiliationNumber;
    }

    @Override
    public String realmGet$contractGroupNumber() {
        return contractGroupNumber;
    }

    @Override
    public String realmGet$contractName() {
        return contractName;
    }

    @Override
    public String realmGet$contractRank() {
        return contractRank;
    }

    @Override
    public String realmGet$cost() {
        return cost;
    }

    @Override
    public String realmGet$costLastChanged() {
        return costLastChanged;
    }

    @Override
    public String realmGet$costLastPurchased() {
        return costLastPurchased;
    }

    @Override
    public Long realmGet$costMargin() {
        return costMargin;
    }

    @Override
    public String realmGet$costPerBu() {
        return costPerBu;
    }

    @Override
    public String realmGet$csn() {
        return csn;
    }

    @Override
    public String realmGet$currentCorpNifoDollar() {
        return currentCorpNifoDollar;
    }

    @Override
    public String realmGet$customFields() {
        return customFields;
    }

    @Override
    public String realmGet$customerContractRank() {
        return customerContractRank;
    }

    @Override
    public String realmGet$dapa() {
        return dapa;
    }

    @Override
    public String realmGet$dateLastPurchased() {
        return dateLastPurchased;
    }

    @Override
    public String realmGet$daysLeftForExpiry() {
        return daysLeftForExpiry;
    }

    @Override
    public String realmGet$deaSchedule() {
        return deaSchedule;
    }

    @Override
    public String realmGet$department() {
        return department;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$desiIndicator() {
        return desiIndicator;
    }

    @Override
    public String realmGet$disclaimer() {
        return disclaimer;
    }

    @Override
    public String realmGet$disclaimerAdditional() {
        return disclaimerAdditional;
    }

    @Override
    public String realmGet$dispensingSize() {
        return dispensingSize;
    }

    @Override
    public String realmGet$displayContract() {
        return displayContract;
    }

    @Override
    public String realmGet$displayNDC() {
        return displayNDC;
    }

    @Override
    public String realmGet$displayNifoCostFlag() {
        return displayNifoCostFlag;
    }

    @Override
    public String realmGet$displaySize() {
        return displaySize;
    }

    @Override
    public String realmGet$dtkCode() {
        return dtkCode;
    }

    @Override
    public String realmGet$estimatedNetCost() {
        return estimatedNetCost;
    }

    @Override
    public String realmGet$estimatedRebate() {
        return estimatedRebate;
    }

    @Override
    public String realmGet$expectedDeliveryDateText() {
        return expectedDeliveryDateText;
    }

    @Override
    public String realmGet$expireDeliveryDate() {
        return expireDeliveryDate;
    }

    @Override
    public String realmGet$fdbAWP() {
        return fdbAWP;
    }

    @Override
    public String realmGet$fdbAdditionalDesc() {
        return fdbAdditionalDesc;
    }

    @Override
    public String realmGet$fdbColor() {
        return fdbColor;
    }

    @Override
    public String realmGet$fdbFlavorDescription() {
        return fdbFlavorDescription;
    }

    @Override
    public String realmGet$fdbLabelName() {
        return fdbLabelName;
    }

    @Override
    public String realmGet$fdbManufacturer() {
        return fdbManufacturer;
    }

    @Override
    public String realmGet$fdbShape() {
        return fdbShape;
    }

    @Override
    public String realmGet$finelineDescription() {
        return finelineDescription;
    }

    @Override
    public String realmGet$form() {
        return form;
    }

    @Override
    public String realmGet$formDescription() {
        return formDescription;
    }

    @Override
    public String realmGet$formId() {
        return formId;
    }

    @Override
    public String realmGet$formUoif() {
        return formUoif;
    }

    @Override
    public String realmGet$gcn() {
        return gcn;
    }

    @Override
    public String realmGet$gcnAmuThirtyDayQty() {
        return gcnAmuThirtyDayQty;
    }

    @Override
    public String realmGet$gcnAmuWeightAvgQty() {
        return gcnAmuWeightAvgQty;
    }

    @Override
    public String realmGet$gcnText() {
        return gcnText;
    }

    @Override
    public String realmGet$generic() {
        return generic;
    }

    @Override
    public String realmGet$genericName() {
        return genericName;
    }

    @Override
    public String realmGet$hammacherZoneSettings() {
        return hammacherZoneSettings;
    }

    /**
     * Returns the raw RealmList type with no element type. On a managed object this is a live list
     * backed by the database, so it can only be read on the thread that owns its Realm. Changing
     * it needs an open write transaction.
     */
    @Override
    public RealmList realmGet$imageModels() {
        return imageModels;
    }

    @Override
    public String realmGet$individualContractExpiry() {
        return individualContractExpiry;
    }

    @Override
    public String realmGet$invoiceCost() {
        return invoiceCost;
    }

    @Override
    public String realmGet$isEligible() {
        return isEligible;
    }

    @Override
    public String realmGet$isForcedSpsPassThroughFlag() {
        return isForcedSpsPassThroughFlag;
    }

    @Override
    public String realmGet$isPurchasable() {
        return isPurchasable;
    }

    @Override
    public String realmGet$isSpd() {
        return isSpd;
    }

    @Override
    public String realmGet$itemDescription() {
        return itemDescription;
    }

    @Override
    public String realmGet$itemTypeCode() {
        return itemTypeCode;
    }

    @Override
    public String realmGet$labelSize() {
        return labelSize;
    }

    /**
     * The only Date-typed accessor. Unlike the text dates, it can be compared or ordered directly.
     * It is null when it has not been set.
     */
    @Override
    public Date realmGet$lastDownloadDate() {
        return lastDownloadDate;
    }

    @Override
    public String realmGet$lastOrderedCost() {
        return lastOrderedCost;
    }

    @Override
    public String realmGet$lastOrderedDate() {
        return lastOrderedDate;
    }

    @Override
    public String realmGet$lastOrderedQty() {
        return lastOrderedQty;
    }

    @Override
    public String realmGet$listPrice() {
        return listPrice;
    }

    @Override
    public String realmGet$longDescription() {
        return longDescription;
    }

    @Override
    public String realmGet$longForm() {
        return longForm;
    }

    @Override
    public String realmGet$majorUnitDescription() {
        return majorUnitDescription;
    }

    @Override
    public String realmGet$majotUnitID() {
        return majotUnitID;
    }

    @Override
    public String realmGet$manufacturer() {
        return manufacturer;
    }

    @Override
    public String realmGet$manufacturerAbbreviation() {
        return manufacturerAbbreviation;
    }

    @Override
    public String realmGet$manufacturerPartNumber() {
        return manufacturerPartNumber;
    }

    @Override
    public String realmGet$marketingDescription() {
        return marketingDescription;
    }

    @Override
    public String realmGet$maxDaysOfSupply() {
        return maxDaysOfSupply;
    }

    @Override
    public String realmGet$maximumQuantity() {
        return maximumQuantity;
    }

    @Override
    public String realmGet$maximumQuantityOverrideFlag() {
        return maximumQuantityOverrideFlag;
    }

    @Override
    public String realmGet$medicaidJCode() {
        return medicaidJCode;
    }

    @Override
    public String realmGet$medispanAWP() {
        return medispanAWP;
    }

    @Override
    public String realmGet$medispanGPICode() {
        return medispanGPICode;
    }

    @Override
    public String realmGet$messageText() {
        return messageText;
    }

    @Override
    public String realmGet$minDaysOfSupply() {
        return minDaysOfSupply;
    }

    @Override
    public String realmGet$minimumQuantity() {
        return minimumQuantity;
    }

    @Override
    public String realmGet$minimumQuantityOverrideFlag() {
        return minimumQuantityOverrideFlag;
    }

    @Override
    public String realmGet$msdsQraReviewFlag() {
        return msdsQraReviewFlag;
    }

    @Override
    public String realmGet$naviationSource() {
        return naviationSource;
    }

    @Override
    public String realmGet$ndc() {
        return ndc;
    }

    @Override
    public String realmGet$netPrice() {
        return netPrice;
    }

    @Override
    public String realmGet$neverSub() {
        return neverSub;
    }

    @Override
    public String realmGet$newProductIndicator() {
        return newProductIndicator;
    }

    @Override
    public String realmGet$nonreturnableIndicator() {
        return nonreturnableIndicator;
    }

    @Override
    public String realmGet$novrsc() {
        return novrsc;
    }

    @Override
    public String realmGet$numberOfImages() {
        return numberOfImages;
    }

    @Override
    public String realmGet$onFormulary() {
        return onFormulary;
    }

    @Override
    public String realmGet$orangeBookCode() {
        return orangeBookCode;
    }

    @Override
    public String realmGet$orderSplitFlag() {
        return orderSplitFlag;
    }

    @Override
    public String realmGet$originalDate() {
        return originalDate;
    }

    @Override
    public String realmGet$packSizeQuantity() {
        return packSizeQuantity;
    }

    @Override
    public String realmGet$packageQuantity() {
        return packageQuantity;
    }

    @Override
    public String realmGet$packageSize() {
        return packageSize;
    }

    @Override
    public String realmGet$previouslyPurchase() {
        return previouslyPurchase;
    }

    @Override
    public String realmGet$primaryImageNumber() {
        return primaryImageNumber;
    }

    @Override
    public String realmGet$privateLabelCode() {
        return privateLabelCode;
    }

    @Override
    public String realmGet$privateLabelDescription() {
        return privateLabelDescription;
    }

    @Override
    public String realmGet$productImageIndicator() {
        return productImageIndicator;
    }

    @Override
    public String realmGet$productNumber() {
        return productNumber;
    }

    @Override
    public String realmGet$productType() {
        return productType;
    }

    @Override
    public String realmGet$programCode() {
        return programCode;
    }

    @Override
    public String realmGet$projectedUsage() {
        return projectedUsage;
    }

    @Override
    public String realmGet$projectedUsageExpirationDate() {
        return projectedUsageExpirationDate;
    }

    @Override
    public String realmGet$quantityAvailable() {
        return quantityAvailable;
    }

    @Override
    public String realmGet$quantityLastPurchased() {
        return quantityLastPurchased;
    }

    @Override
    public String realmGet$reabteTierName() {
        return reabteTierName;
    }

    @Override
    public String realmGet$rebateIconHideFlag() {
        return rebateIconHideFlag;
    }

    @Override
    public String realmGet$rebateIndicator() {
        return rebateIndicator;
    }

    @Override
    public String realmGet$reorderPoint() {
        return reorderPoint;
    }

    @Override
    public String realmGet$reorderQuantity() {
        return reorderQuantity;
    }

    @Override
    public String realmGet$retailPrice() {
        return retailPrice;
    }

    @Override
    public String realmGet$retailPriceOverride() {
        return retailPriceOverride;
    }

    @Override
    public String realmGet$returnPackaging() {
        return returnPackaging;
    }

    @Override
    public String realmGet$returnable() {
        return returnable;
    }

    @Override
    public String realmGet$salesRank() {
        return salesRank;
    }

    @Override
    public String realmGet$sameDayRetailFlag() {
        return sameDayRetailFlag;
    }

    @Override
    public String realmGet$sellPrice() {
        return sellPrice;
    }

    @Override
    public String realmGet$shipPackaging() {
        return shipPackaging;
    }

    @Override
    public String realmGet$shortDesc() {
        return shortDesc;
    }

    @Override
    public String realmGet$shortDescription() {
        return shortDescription;
    }

    @Override
    public String realmGet$size() {
        return size;
    }

    @Override
    public String realmGet$sourceItemId() {
        return sourceItemId;
    }

    @Override
    public String realmGet$stockStatus() {
        return stockStatus;
    }

    @Override
    public String realmGet$stockStatusAbbreviation() {
        return stockStatusAbbreviation;
    }

    @Override
    public String realmGet$stockstatusDefinition() {
        return stockstatusDefinition;
    }

    @Override
    public String realmGet$strength() {
        return strength;
    }

    @Override
    public String realmGet$strengthDescription() {
        return strengthDescription;
    }

    @Override
    public String realmGet$suggestedOrderQty() {
        return suggestedOrderQty;
    }

    @Override
    public String realmGet$tierRebatePct() {
        return tierRebatePct;
    }

    @Override
    public String realmGet$tieredNetCost() {
        return tieredNetCost;
    }

    @Override
    public String realmGet$totalItemSize() {
        return totalItemSize;
    }

    @Override
    public String realmGet$totalSize() {
        return totalSize;
    }

    @Override
    public String realmGet$tradeName() {
        return tradeName;
    }

    @Override
    public String realmGet$udf1() {
        return udf1;
    }

    @Override
    public String realmGet$udf2() {
        return udf2;
    }

    @Override
    public String realmGet$unitDose() {
        return unitDose;
    }

    @Override
    public String realmGet$unitDoseDescription() {
        return unitDoseDescription;
    }

    @Override
    public String realmGet$unitDoseId() {
        return unitDoseId;
    }

    @Override
    public String realmGet$unitHId() {
        return unitHId;
    }

    @Override
    public String realmGet$unitId() {
        return unitId;
    }

    @Override
    public String realmGet$unitOfMeasureAbbreviation() {
        return unitOfMeasureAbbreviation;
    }

    @Override
    public String realmGet$unitofMeasure() {
        return unitofMeasure;
    }

    @Override
    public String realmGet$unitofMeasureDescription() {
        return unitofMeasureDescription;
    }

    @Override
    public String realmGet$unitofSale() {
        return unitofSale;
    }

    @Override
    public String realmGet$unprocessedProductList() {
        return unprocessedProductList;
    }

    @Override
    public String realmGet$uoiCost() {
        return uoiCost;
    }

    @Override
    public String realmGet$uoiFactor() {
        return uoiFactor;
    }

    @Override
    public String realmGet$uoif() {
        return uoif;
    }
}
