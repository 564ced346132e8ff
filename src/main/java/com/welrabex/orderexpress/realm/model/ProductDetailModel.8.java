package com.welrabex.orderexpress.realm.model;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.Index;
import io.realm.annotations.RealmClass;
import io.realm.com_welrabex_orderexpress_realm_model_ProductDetailModelRealmProxyInterface;
import java.util.Date;

/**
 * Product record that Gson fills straight from JSON and Realm persists as a row, so one class
 * serves as both the wire format and the stored schema. Through the proxy interface, Realm
 * overrides the realmGet$ accessors. On a managed instance they read from the database. On an
 * unmanaged instance, such as one freshly parsed and not yet copied into Realm, the plain field
 * values come back. Renaming, adding, removing or retyping a persisted field changes the Realm
 * schema, so it needs a schema version bump with a migration, or a configuration that tolerates
 * the mismatch.
 */
@RealmClass
public class ProductDetailModel implements Parcelable,RealmModel,
        com_welrabex_orderexpress_realm_model_ProductDetailModelRealmProxyInterface {


    /**
     * The SerializedName value is the JSON key and must match the server payload exactly, case
     * included. The Java field name is separate from it but doubles as the Realm column name.
     * Expose only matters when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation. In that case, dropping it leaves the field null after
     * parsing and leaves it out of serialized output, with no error.
     */
    @SerializedName("availableMessage")
    @Expose
    private String availableMessage;

    /**
     * Stored as text even when the server sends a number, so leading zeros and the exact digits
     * received are kept. Comparisons against it must be string comparisons.
     */
    @SerializedName("catentryID")
    @Expose
    private String catentryID;
    /**
     * changeDate and the other date-like values in this class are stored as raw text. A Realm sort
     * or comparison on them is by string order, which matches chronological order only if the
     * server's format does. Any date parsing happens at the caller.
     */
    @SerializedName("changeDate")
    @Expose
    private String changeDate;
    @SerializedName("disclaimer")
    @Expose
    private String disclaimer;
    @SerializedName("disclaimerAdditional")
    @Expose
    private String disclaimerAdditional;
    @SerializedName("callToOrder")
    @Expose
    private String callToOrder;
    @SerializedName("customerContractRank")
    @Expose
    private String customerContractRank;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("accountDefaultMinimumDays")
    @Expose
    private String accountDefaultMinimumDays;
    @SerializedName("accountDefaultMaximumDays")
    @Expose
    private String accountDefaultMaximumDays;
    @SerializedName("cardinalKey")
    @Expose
    private String cardinalKey;
    @SerializedName("csn")
    @Expose
    private String csn;
    @SerializedName("contract")
    @Expose
    private String contract;
    /**
     * Prices, costs and quantities such as cost, costPerBu and caseQty are kept as text. Gson
     * accepts either a JSON string or a JSON number into a String field, storing the number's
     * literal digits, so 12.50 arrives as "12.50" with no rounding. Callers must parse before
     * doing arithmetic and must handle null, which is what an absent key leaves.
     */
    @SerializedName("cost")
    @Expose
    private String cost;
    @SerializedName("costPerBu")
    @Expose
    private String costPerBu;
    @SerializedName("dispensingSize")
    @Expose
    private String dispensingSize;
    @SerializedName("caseQty")
    @Expose
    private String caseQty;
    @SerializedName("dapa")
    @Expose
    private String dapa;
    @SerializedName("amp")
    @Expose
    private String amp;
    @SerializedName("categoryCodeOne")
    @Expose
    private String categoryCodeOne;
    @SerializedName("categoryDescOne")
    @Expose
    private String categoryDescOne;
    @SerializedName("categoryCodeTwo")
    @Expose
    private String categoryCodeTwo;
    @SerializedName("categoryDescTwo")
    @Expose
    private String categoryDescTwo;
    @SerializedName("availabilityAlert")
    @Expose
    private String availabilityAlert;
    @SerializedName("availabilityAlertAbbreviation")
    @Expose
    private String availabilityAlertAbbreviation;
    @SerializedName("cardinalRefPrice")
    @Expose
    private String cardinalRefPrice;

    @SerializedName("amu")
    @Expose
    private String amu;
    @SerializedName("awu")
    @Expose
    private String awu;
    @SerializedName("additionalComment")
    @Expose
    private String additionalComment;
    @SerializedName("additionalDescription")
    @Expose
    private String additionalDescription;
    @SerializedName("accountUoif")
    @Expose
    private String accountUoif;
    @SerializedName("contractGroup")
    @Expose
    private String contractGroup;
    @SerializedName("contractGroupNumber")
    @Expose
    private String contractGroupNumber;
    @SerializedName("contractGroupAffiliationNumber")
    @Expose
    private String contractGroupAffiliationNumber;
    @SerializedName("afterRebateCost")
    @Expose
    private String afterRebateCost;
    @SerializedName("abcRanking")
    @Expose
    private String abcRanking;
    /**
     * Boxed Long, so Realm keeps a nullable integer column and a missing or null JSON value stays
     * null instead of becoming 0. Switching to primitive long would make the column required and
     * is a schema change. Gson reads it with its long adapter: an integral number such as 12, 12.0
     * or "12" parses, but a fractional value such as 12.5 makes the whole deserialization fail
     * with a JsonSyntaxException.
     */
    @SerializedName("costMargin")
    @Expose
    private Long costMargin;
    @SerializedName("abRating")
    @Expose
    private String abRating;
    @SerializedName("contractAlias")
    @Expose
    private String contractAlias;
    @SerializedName("deaSchedule")
    @Expose
    private String deaSchedule;
    @SerializedName("department")
    @Expose
    private String department;
    /**
     * The index speeds up equality and IN queries on account, at the cost of extra storage and
     * slower inserts; adding or removing it is also a schema change. It does not enforce
     * uniqueness, so many rows may share the same account value, and lookups by account can return
     * several products.
     */
    @SerializedName("account")
    @Expose
    @Index
    private String account;
    @SerializedName("altProductFlag")
    @Expose
    private String altProductFlag;
    @SerializedName("displayContract")
    @Expose
    private String displayContract;
    @SerializedName("caseSize")
    @Expose
    private String caseSize;
    /**
     * Like costMargin, this is a nullable Long. A missing value stays null, and a fractional JSON
     * number fails Gson deserialization.
     */
    @SerializedName("aapCost")
    @Expose
    private Long aapCost;
    @SerializedName("customFields")
    @Expose
    private String customFields;
    @SerializedName("costLastPurchased")
    @Expose
    private String costLastPurchased;
    @SerializedName("ahfsCode")
    @Expose
    private String ahfsCode;
    @SerializedName("ahfsDescription")
    @Expose
    private String ahfsDescription;
    @SerializedName("daysLeftForExpiry")
    @Expose
    private String daysLeftForExpiry;
    @SerializedName("dateLastPurchased")
    @Expose
    private String dateLastPurchased;
    @SerializedName("contractExpires")
    @Expose
    private String contractExpires;
    @SerializedName("contractName")
    @Expose
    private String contractName;
    @SerializedName("contractRank")
    @Expose
    private String contractRank;
    @SerializedName("cardFlag")
    @Expose
    private String cardFlag;
    @SerializedName("asscColor")
    @Expose
    private String asscColor;
    @SerializedName("desiIndicator")
    @Expose
    private String desiIndicator;
    @SerializedName("costLastChanged")
    @Expose
    private String costLastChanged;

    @SerializedName("currentCorpNifoDollar")
    @Expose
    private String currentCorpNifoDollar;
    @SerializedName("altProductContractFlag")
    @Expose
    private String altProductContractFlag;

    /**
     * Returning 0 declares that the parcel carries no file descriptors. It has to become
     * CONTENTS_FILE_DESCRIPTOR if a descriptor is ever written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each accessor here only returns its backing field. For managed objects, Realm's proxy
     * overrides every one of them, so any logic added to these bodies is bypassed there and only
     * runs on unmanaged copies. Name and return type must stay identical to the proxy interface
     * method, or the class no longer compiles against it. On a managed object, calling an accessor
     * from a thread other than the one that loaded it, or after its Realm is closed, throws
     * IllegalStateException.
     */
    @Override
    public Long realmGet$aapCost() {
        return this.aapCost;
    }

    @Override
    public String realmGet$abRating() {
        return this.abRating;
    }

    @Override
    public String realmGet$abcRanking() {
        return this.abcRanking;
    }

    /**
     * account is the indexed column, so filtering on it in a query is cheaper than filtering on
     * the other text values. The returned value is whatever the server sent, with no trimming or
     * case folding, so equality queries must match it exactly.
     */
    @Override
    public String realmGet$account() {
        return this.account;
    }

    @Override
    public String realmGet$accountDefaultMaximumDays() {
        return this.accountDefaultMaximumDays;
    }

    @Override
    public String realmGet$accountDefaultMinimumDays() {
        return this.accountDefaultMinimumDays;
    }

    @Override
    public String realmGet$accountUoif() {
        return this.accountUoif;
    }

    @Override
    public String realmGet$additionalComment() {
        return this.additionalComment;
    }

    @Override
    public String realmGet$additionalDescription() {
        return this.additionalDescription;
    }

    @Override
    public String realmGet$afterRebateCost() {
        return this.afterRebateCost;
    }

    @Override
    public String realmGet$ahfsCode() {
        return this.ahfsCode;
    }

    @Override
    public String realmGet$ahfsDescription() {
        return this.ahfsDescription;
    }

    @Override
    public String realmGet$altProductContractFlag() {
        return this.altProductContractFlag;
    }

    @Override
    public String realmGet$altProductFlag() {
        return this.altProductFlag;
    }

    @Override
    public String realmGet$amp() {
        return this.amp;
    }

    @Override
    public String realmGet$amu() {
        return this.amu;
    }

    @Override
    public String realmGet$asscColor() {
        return this.asscColor;
    }

    @Override
    public String realmGet$availabilityAlert() {
        return this.availabilityAlert;
    }

    @Override
    public String realmGet$availabilityAlertAbbreviation() {
        return this.availabilityAlertAbbreviation;
    }

    @Override
    public String realmGet$availableMessage() {
        return this.availableMessage;
    }

    @Override
    public String realmGet$awu() {
        return this.awu;
    }

    @Override
    public String realmGet$callToOrder() {
        return this.callToOrder;
    }

    @Override
    public String realmGet$cardFlag() {
        return this.cardFlag;
    }

    @Override
    public String realmGet$cardinalKey() {
        return this.cardinalKey;
    }

    @Override
    public String realmGet$cardinalRefPrice() {
        return this.cardinalRefPrice;
    }

    @Override
    public String realmGet$caseQty() {
        return this.caseQty;
    }

    @Override
    public String realmGet$caseSize() {
        return this.caseSize;
    }

    @Override
    public String realmGet$categoryCodeOne() {
        return this.categoryCodeOne;
    }

    @Override
    public String realmGet$categoryCodeTwo() {
        return this.categoryCodeTwo;
    }

    @Override
    public String realmGet$categoryDescOne() {
        return this.categoryDescOne;
    }

    @Override
    public String realmGet$categoryDescTwo() {
        return this.categoryDescTwo;
    }

    @Override
    public String realmGet$catentryID() {
        return this.catentryID;
    }

    @Override
    public String realmGet$changeDate() {
        return this.changeDate;
    }

    @Override
    public String realmGet$contract() {
        return this.contract;
    }

    @Override
    public String realmGet$contractAlias() {
        return this.contractAlias;
    }

    @Override
    public String realmGet$contractExpires() {
        return this.contractExpires;
    }

    @Override
    public String realmGet$contractGroup() {
        return this.contractGroup;
    }

    @Override
    public String realmGet$contractGroupAffiliationNumber() {
        return this.contractGroupAffiliationNumber;
    }

    @Override
    public String realmGet$contractGroupNumber() {
        return this.contractGroupNumber;
    }

    @Override
    public String realmGet$contractName() {
        return this.contractName;
    }

    @Override
    public String realmGet$contractRank() {
        return this.contractRank;
    }

    @Override
    public String realmGet$cost() {
        return this.cost;
    }

    @Override
    public String realmGet$costLastChanged() {
        return this.costLastChanged;
    }

    @Override
    public String realmGet$costLastPurchased() {
        return this.costLastPurchased;
    }

    /**
     * May return null when the server omitted costMargin; assigning the result to a primitive long
     * unboxes it and throws NullPointerException.
     */
    @Override
    public Long realmGet$costMargin() {
        return this.costMargin;
    }

    @Override
    public String realmGet$costPerBu() {
        return this.costPerBu;
    }

    @Override
    public String realmGet$csn() {
        return this.csn;
    }

    /**
     * Text like the other monetary values here; callers parse it before any arithmetic and handle
     * null when the key was absent.
     */
    @Override
    public String realmGet$currentCorpNifoDollar() {
        return this.currentCorpNifoDollar;
    }

    @Override
    public String realmGet$customFields() {
        return this.customFields;
    }

    @Override
    public String realmGet$customerContractRank() {
        return this.customerContractRank;
    }

    @Override
    public String realmGet$dapa() {
        return this.dapa;
    }

    @Override
    public String realmGet$dateLastPurchased() {
        return this.dateLastPurchased;
    }

    @Override
    public String realmGet$daysLeftForExpiry() {
        return this.daysLeftForExpiry;
    }

    @Override
    public String realmGet$deaSchedule() {
        return this.deaSchedule;
    }

    @Override
    public String realmGet$department() {
        return this.department;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public String realmGet$desiIndicator() {
        return this.desiIndicator;
    }

    @Override
    public String realmGet$disclaimer() {
        return this.disclaimer;
    }

    @Override
    public String realmGet$disclaimerAdditional() {
        return this.disclaimerAdditional;
    }

    @Override
    public String realmGet$dispensingSize() {
        return this.dispensingSize;
    }

    @Override
    public String realmGet$displayContract() {
        return this.displayContract;
    }

    @Override
    public String realmGet$displayNDC() {
        return this.displayNDC;
    }

    @Override
    public String realmGet$displayNifoCostFlag() {
        return this.displayNifoCostFlag;
    }

    @Override
    public String realmGet$displaySize() {
        return this.displaySize;
    }

    @Override
    public String realmGet$dtkCode() {
        return this.dtkCode;
    }

    @Override
    public String realmGet$estimatedNetCost() {
        return this.estimatedNetCost;
    }

    @Override
    public String realmGet$estimatedRebate() {
        return this.estimatedRebate;
    }

    @Override
    public String realmGet$expectedDeliveryDateText() {
        return this.expectedDeliveryDateText;
    }

    @Override
    public String realmGet$expireDeliveryDate() {
        return this.expireDeliveryDate;
    }

    @Override
    public String realmGet$fdbAWP() {
        return this.fdbAWP;
    }

    @Override
    public String realmGet$fdbAdditionalDesc() {
        return this.fdbAdditionalDesc;
    }

    @Override
    public String realmGet$fdbColor() {
        return this.fdbColor;
    }

    @Override
    public String realmGet$fdbFlavorDescription() {
        return this.fdbFlavorDescription;
    }

    @Override
    public String realmGet$fdbLabelName() {
        return this.fdbLabelName;
    }

    @Override
    public String realmGet$fdbManufacturer() {
        return this.fdbManufacturer;
    }

    @Override
    public String realmGet$fdbShape() {
        return this.fdbShape;
    }

    @Override
    public String realmGet$finelineDescription() {
        return this.finelineDescription;
    }

    @Override
    public String realmGet$form() {
        return this.form;
    }

    @Override
    public String realmGet$formDescription() {
        return this.formDescription;
    }

    @Override
    public String realmGet$formId() {
        return this.formId;
    }

    @Override
    public String realmGet$formUoif() {
        return this.formUoif;
    }

    @Override
    public String realmGet$gcn() {
        return this.gcn;
    }

    @Override
    public String realmGet$gcnAmuThirtyDayQty() {
        return this.gcnAmuThirtyDayQty;
    }

    @Override
    public String realmGet$gcnAmuWeightAvgQty() {
        return this.gcnAmuWeightAvgQty;
    }

    @Override
    public String realmGet$gcnText() {
        return this.gcnText;
    }

    @Override
    public String realmGet$generic() {
        return this.generic;
    }

    @Override
    public String realmGet$genericName() {
        return this.genericName;
    }

    @Override
    public String realmGet$hammacherZoneSettings() {
        return this.hammacherZoneSettings;
    }

    /**
     * Returned as a raw RealmList, so the element type is not checked at compile time and callers
     * cast each element. On a managed object this is a live list that reflects later database
     * changes and can only be modified inside a write transaction. On an unmanaged object it is
     * just the plain field value.
     */
    @Override
    public RealmList realmGet$imageModels() {
        return this.imageModels;
    }

    @Override
    public String realmGet$individualContractExpiry() {
        return this.individualContractExpiry;
    }

    @Override
    public String realmGet$invoiceCost() {
        return this.invoiceCost;
    }

    @Override
    public String realmGet$isEligible() {
        return this.isEligible;
    }

    @Override
    public String realmGet$isForcedSpsPassThroughFlag() {
        return this.isForcedSpsPassThroughFlag;
    }

    @Override
    public String realmGet$isPurchasable() {
        return this.isPurchasable;
    }

    @Override
    public String realmGet$isSpd() {
        return this.isSpd;
    }

    @Override
    public String realmGet$itemDescription() {
        return this.itemDescription;
    }

    @Override
    public String realmGet$itemTypeCode() {
        return this.itemTypeCode;
    }

    @Override
    public String realmGet$labelSize() {
        return this.labelSize;
    }

    /**
     * This is the only accessor in the class typed as Date. Unlike the text dates, it sorts and
     * range-queries chronologically in Realm queries. It may be null on a row that has never been
     * stamped.
     */
    @Override
    public Date realmGet$lastDownloadDate() {
        return this.lastDownloadDate;
    }

    @Override
    public String realmGet$lastOrderedCost() {
        return this.lastOrderedCost;
    }

    @Override
    public String realmGet$lastOrderedDate() {
        return this.lastOrderedDate;
    }

    @Override
    public String realmGet$lastOrderedQty() {
        return this.lastOrderedQty;
    }

    @Override
    public String realmGet$listPrice() {
        return this.listPrice;
    }

    @Override
    public String realmGet$longDescription() {
        return this.longDescription;
    }

    @Override
    public String realmGet$longForm() {
        return this.longForm;
    }

    @Override
    public String realmGet$majorUnitDescription() {
        return this.majorUnitDescription;
    }

    @Override
    public String realmGet$majotUnitID() {
        return this.majotUnitID;
    }

    @Override
    public String realmGet$manufacturer() {
        return this.manufacturer;
    }

    @Override
    public String realmGet$manufacturerAbbreviation() {
        return this.manufacturerAbbreviation;
    }

    @Override
    public String realmGet$manufacturerPartNumber() {
        return this.manufacturerPartNumber;
    }

    @Override
    public String realmGet$marketingDescription() {
        return this.marketingDescription;
    }

    @Override
    public String realmGet$maxDaysOfSupply() {
        return this.maxDaysOfSupply;
    }

    @Override
    public String realmGet$maximumQuantity() {
        return this.maximumQuantity;
    }

    @Override
    public String realmGet$maximumQuantityOverrideFlag() {
        return this.maximumQuantityOverrideFlag;
    }

    @Override
    public String realmGet$medicaidJCode() {
        return this.medicaidJCode;
    }

    @Override
    public String realmGet$medispanAWP() {
        return this.medispanAWP;
    }

    @Override
    public String realmGet$medispanGPICode() {
        return this.medispanGPICode;
    }

    @Override
    public String realmGet$messageText() {
        return this.messageText;
    }

    @Override
    public String realmGet$minDaysOfSupply() {
        return this.minDaysOfSupply;
    }

    @Override
    public String realmGet$minimumQuantity() {
        return this.minimumQuantity;
    }

    @Override
    public String realmGet$minimumQuantityOverrideFlag() {
        return this.minimumQuantityOverrideFlag;
    }

    @Override
    public String realmGet$msdsQraReviewFlag() {
        return this.msdsQraReviewFlag;
    }

    @Override
    public String realmGet$naviationSource() {
        return this.naviationSource;
    }

    @Override
    public String realmGet$ndc() {
        return this.ndc;
    }

    @Override
    public String realmGet$netPrice() {
        return this.netPrice;
    }

    @Override
    public String realmGet$neverSub() {
        return this.neverSub;
    }

    @Override
    public String realmGet$newProductIndicator() {
        return this.newProductIndicator;
    }

    @Override
    public String realmGet$nonreturnableIndicator() {
        return this.nonreturnableIndicator;
    }

    @Override
    public String realmGet$novrsc() {
        return this.novrsc;
    }

    @Override
    public String realmGet$numberOfImages() {
        return this.numberOfImages;
    }

    @Override
    public String realmGet$onFormulary() {
        return this.onFormulary;
    }

    @Override
    public String realmGet$orangeBookCode() {
        return this.orangeBookCode;
    }

    @Override
    public String realmGet$orderSplitFlag() {
        return this.orderSplitFlag;
    }

    @Override
    public String realmGet$originalDate() {
        return this.originalDate;
    }

    @Override
    public String realmGet$packSizeQuantity() {
        return this.packSizeQuantity;
    }

    @Override
    public String realmGet$packageQuantity() {
        return this.packageQuantity;
    }

    @Override
    public String realmGet$packageSize() {
        return this.packageSize;
    }

    @Override
    public String realmGet$previouslyPurchase() {
        return this.previouslyPurchase;
    }

    @Override
    public String realmGet$primaryImageNumber() {
        return this.primaryImageNumber;
    }

    @Override
    public String realmGet$privateLabelCode() {
        return this.privateLabelCode;
    }

    @Override
    public String realmGet$privateLabelDescription() {
        return this.privateLabelDescription;
    }

    @Override
    public String realmGet$productImageIndicator() {
        return this.productImageIndicator;
    }

    @Override
    public String realmGet$productNumber() {
        return this.productNumber;
    }

    @Override
    public String realmGet$productType() {
        return this.productType;
    }

    @Override
    public String realmGet$programCode() {
        return this.programCode;
    }

    @Override
    public String realmGet$projectedUsage() {
        return this.projectedUsage;
    }

    @Override
    public String realmGet$projectedUsageExpirationDate() {
        return this.projectedUsageExpirationDate;
    }

    @Override
    public String realmGet$quantityAvailable() {
        return this.quantityAvailable;
    }

    @Override
    public String realmGet$quantityLastPurchased() {
        return this.quantityLastPurchased;
    }

    @Override
    public String realmGet$reabteTierName() {
        return this.reabteTierName;
    }

    @Override
    public String realmGet$rebateIconHideFlag() {
        return this.rebateIconHideFlag;
    }

    @Override
    public String realmGet$rebateIndicator() {
        return this.rebateIndicator;
    }

    @Override
    public String realmGet$reorderPoint() {
        return this.reorderPoint;
    }

    @Override
    public String realmGet$reorderQuantity() {
        return this.reorderQuantity;
    }

    @Override
    public String realmGet$retailPrice() {
        return this.retailPrice;
    }

    @Override
    public String realmGet$retailPriceOverride() {
        return this.retailPriceOverride;
    }

    @Override
    public String realmGet$returnPackaging() {
        return this.returnPackaging;
    }

    @Override
    public String realmGet$returnable() {
        return this.returnable;
    }

    @Override
    public String realmGet$salesRank() {
        return this.salesRank;
    }

    @Override
    public String realmGet$sameDayRetailFlag() {
        return this.sameDayRetailFlag;
    }

    @Override
    public String realmGet$sellPrice() {
        return this.sellPrice;
    }

    @Override
    public String realmGet$shipPackaging() {
        return this.shipPackaging;
    }

    @Override
    public String realmGet$shortDesc() {
        return this.shortDesc;
    }

    @Override
    public String realmGet$shortDescription() {
        return this.shortDescription;
    }

    @Override
    public String realmGet$size() {
        return this.size;
    }

    @Override
    public String realmGet$sourceItemId() {
        return this.sourceItemId;
    }

    @Override
    public String realmGet$stockStatus() {
        return this.stockStatus;
    }

    @Override
    public String realmGet$stockStatusAbbreviation() {
        return this.stockStatusAbbreviation;
    }

    @Override
    public String realmGet$stockstatusDefinition() {
        return this.stockstatusDefinition;
    }

    @Override
    public String realmGet$strength() {
        return this.strength;
    }

    @Override
    public String realmGet$strengthDescription() {
        return this.strengthDescription;
    }

    @Override
    public String realmGet$suggestedOrderQty() {
        return this.suggestedOrderQty;
    }

    @Override
    public String realmGet$tierRebatePct() {
        return this.tierRebatePct;
    }

    @Override
    public String realmGet$tieredNetCost() {
        return this.tieredNetCost;
    }

    @Override
    public String realmGet$totalItemSize() {
        return this.totalItemSize;
    }

    @Override
    public String realmGet$totalSize() {
        return this.totalSize;
    }

    @Override
    public String realmGet$tradeName() {
        return this.tradeName;
    }

    @Override
    public String realmGet$udf1() {
        return this.udf1;
    }

    @Override
    public String realmGet$udf2() {
        return this.udf2;
    }

    @Override
    public String realmGet$unitDose() {
        return this.unitDose;
    }

    @Override
    public String realmGet$unitDoseDescription() {
        return this.unitDoseDescription;
    }

    @Override
    public String realmGet$unitDoseId() {
        return this.unitDoseId;
    }

    @Override
    public String realmGet$unitHId() {
        return this.unitHId;
    }

    @Override
    public String realmGet$unitId() {
        return this.unitId;
    }

    @Override
    public String realmGet$unitOfMeasureAbbreviation() {
        return this.unitOfMeasureAbbreviation;
    }

    @Override
    public String realmGet$unitofMeasure() {
        return this.unitofMeasure;
    }

    @Override
    public String realmGet$unitofMeasureDescription() {
        return this.unitofMeasureDescription;
    }

    @Override
    public String realmGet$unitofSale() {
        return this.unitofSale;
    }

    @Override
    public String realmGet$unprocessedProductList() {
        return this.unprocessedProductList;
    }

    @Override
    public String realmGet$uoiCost() {
        return this.uoiCost;
    }

    @Override
    public String realmGet$uoiFactor() {
        return this.uoiFactor;
    }

    @Override
    public String realmGet$uoif() {
        return this.uoif;
    }
}
