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

/**
 * Realm persists this class through the RealmModel interface rather than by subclassing
 * RealmObject. Its annotation processor generates a proxy subclass that overrides the
 * realmGet$/realmSet$ accessors for managed instances. On a plain, unmanaged instance those
 * accessors only read and write the fields declared here. Gson fills the same fields from JSON by
 * their SerializedName keys. Keys absent from the payload leave the field null.
 */
@RealmClass
public class InventoryProductDetailModel
    implements Parcelable, RealmModel, com_welrabex_orderexpress_realm_model_InventoryProductDetailModelRealmProxyInterface
{

    /**
     * Boxed Long, not long, so a missing or JSON-null aapCost stays null instead of becoming 0.
     * Callers that unbox it must check for null first or they get a NullPointerException.
     */
    @SerializedName("aapCost")
    @Expose
    private Long aapCost;
    @SerializedName("abRating")
    @Expose
    private String abRating;
    @SerializedName("abcRanking")
    @Expose
    private String abcRanking;
    /**
     * Realm keeps a search index on account, so equality queries on it avoid a full table scan.
     * The cost is extra work on every insert and every change to this field.
     */
    @SerializedName("account")
    @Expose
    @Index
    private String account;
    /**
     * The day counts are kept as the raw strings from the payload. Any comparison or arithmetic
     * must parse them and must handle null or non-numeric text.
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
    /**
     * Flag and indicator fields are strings, not booleans. A check must compare against the exact
     * text the payload uses, and null must be treated as neither true nor false.
     */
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
    @SerializedName("availableMessage")
    @Expose
    private String availableMessage;
    @SerializedName("awu")
    @Expose
    private String awu;
    @SerializedName("callToOrder")
    @Expose
    private String callToOrder;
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
     * Quantities and sizes are strings, not numbers, so "12" and "012" are stored and compared as
     * different values. Sorting or summing them needs an explicit parse.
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
     * Identifier kept as a string, so leading zeros in the payload survive. Converting it to a
     * number would drop them and could make two distinct ids look equal.
     */
    @SerializedName("catentryID")
    @Expose
    private String catentryID;
    /**
     * Dates in this model are kept as text in whatever format the payload used. Realm sorts them
     * lexically, so an order such as "10/02" before "9/30" follows string order, not calendar
     * order.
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
     * Monetary values other than aapCost and costMargin are strings. Parsing them with double
     * loses exact cents, while BigDecimal keeps the text's precision, so "19.99" stays 19.99
     * instead of becoming a binary approximation.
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
    /**
     * Boxed Long like aapCost, so null means "not supplied" and is distinct from a margin of 0.
     */
    @SerializedName("costMargin")
    @Expose
    private Long costMargin;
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
     * Held as one opaque string. Any structure inside it is decoded elsewhere, and an empty or
     * null value must be tolerated there.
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
     * Stored as text even though it holds a day count. A value such as "-3" or "" must be handled
     * by whoever parses it.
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
    /**
     * The descriptive text fields may be null or empty independently of each other. Display code
     * should not assume that one being present implies another is.
     */
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("desiIndicator")
    @Expose
    private String desiIndicator;
    @SerializedName("disclaimer")
    @Expose
    private String disclaimer;
    /**
     * upc and the two vendor fields have plain getters. Code that needs them reads these accessors
     * directly.
     */
    @SerializedName("upc")
    @Expose
    private String upc;
    @SerializedName("vendorItemNumber")
    @Expose
    private String vendorItemNumber;
    @SerializedName("vendorNumberId")
    @Expose
    private String vendorNumberId;


    /**
     * These getters return the field as is, so null comes back when the JSON lacked the key. The
     * managed proxy's override reads from the database instead of this field.
     */
    @Override
    public String realmGet$upc() {
        return upc;
    }

    @Override
    public String realmGet$vendorItemNumber() {
        return vendorItemNumber;
    }

    @Override
    public String realmGet$vendorNumberId() {
        return vendorNumberId;
    }

    
    /**
     * Each realmSet$ writes only the local field when the object is unmanaged. Once the object is
     * managed by a Realm, the proxy override applies and the call has to happen inside a write
     * transaction.
     */
    @Override
    public void realmSet$aapCost(Long value) {
        this.aapCost = value;
    }

    
    @Override
    public void realmSet$abRating(String value) {
        this.abRating = value;
    }

    
    @Override
    public void realmSet$abcRanking(String value) {
        this.abcRanking = value;
    }

    
    /**
     * Setting account on a managed object also updates the search index built for this field.
     */
    @Override
    public void realmSet$account(String value) {
        this.account = value;
    }

    
    @Override
    public void realmSet$accountDefaultMaximumDays(String value) {
        this.accountDefaultMaximumDays = value;
    }

    
    @Override
    public void realmSet$accountDefaultMinimumDays(String value) {
        this.accountDefaultMinimumDays = value;
    }

    
    @Override
    public void realmSet$accountUoif(String value) {
        this.accountUoif = value;
    }

    
    @Override
    public void realmSet$additionalComment(String value) {
        this.additionalComment = value;
    }

    
    @Override
    public void realmSet$additionalDescription(String value) {
        this.additionalDescription = value;
    }

    
    @Override
    public void realmSet$afterRebateCost(String value) {
        this.afterRebateCost = value;
    }

    
    @Override
    public void realmSet$ahfsCode(String value) {
        this.ahfsCode = value;
    }

    
    @Override
    public void realmSet$ahfsDescription(String value) {
        this.ahfsDescription = value;
    }

    
    @Override
    public void realmSet$altProductContractFlag(String value) {
        this.altProductContractFlag = value;
    }

    
    @Override
    public void realmSet$altProductFlag(String value) {
        this.altProductFlag = value;
    }

    
    @Override
    public void realmSet$amp(String value) {
        this.amp = value;
    }

    
    @Override
    public void realmSet$amu(String value) {
        this.amu = value;
    }

    
    @Override
    public void realmSet$asscColor(String value) {
        this.asscColor = value;
    }

    
    @Override
    public void realmSet$availabilityAlert(String value) {
        this.availabilityAlert = value;
    }

    
    @Override
    public void realmSet$availabilityAlertAbbreviation(String value) {
        this.availabilityAlertAbbreviation = value;
    }

    
    @Override
    public void realmSet$availableMessage(String value) {
        this.availableMessage = value;
    }

    
    @Override
    public void realmSet$awu(String value) {
        this.awu = value;
    }

    
    @Override
    public void realmSet$callToOrder(String value) {
        this.callToOrder = value;
    }

    
    @Override
    public void realmSet$cardFlag(String value) {
        this.cardFlag = value;
    }

    
    @Override
    public void realmSet$cardinalKey(String value) {
        this.cardinalKey = value;
    }

    
    @Override
    public void realmSet$cardinalRefPrice(String value) {
        this.cardinalRefPrice = value;
    }

    
    @Override
    public void realmSet$caseQty(String value) {
        this.caseQty = value;
    }

    
    @Override
    public void realmSet$caseSize(String value) {
        this.caseSize = value;
    }

    
    @Override
    public void realmSet$categoryCodeOne(String value) {
        this.categoryCodeOne = value;
    }

    
    @Override
    public void realmSet$categoryCodeTwo(String value) {
        this.categoryCodeTwo = value;
    }

    
    @Override
    public void realmSet$categoryDescOne(String value) {
        this.categoryDescOne = value;
    }

    
    @Override
    public void realmSet$categoryDescTwo(String value) {
        this.categoryDescTwo = value;
    }

    
    @Override
    public void realmSet$catentryID(String value) {
        this.catentryID = value;
    }

    
    @Override
    public void realmSet$changeDate(String value) {
        this.changeDate = value;
    }

    
    @Override
    public void realmSet$contract(String value) {
        this.contract = value;
    }

    
    @Override
    public void realmSet$contractAlias(String value) {
        this.contractAlias = value;
    }

    
    @Override
    public void realmSet$contractExpires(String value) {
        this.contractExpires = value;
    }

    
    @Override
    public void realmSet$contractGroup(String value) {
        this.contractGroup = value;
    }

    
    @Override
    public void realmSet$contractGroupAffiliationNumber(String value) {
        this.contractGroupAffiliationNumber = value;
    }

    
    @Override
    public void realmSet$contractGroupNumber(String value) {
        this.contractGroupNumber = value;
    }

    
    @Override
    public void realmSet$contractName(String value) {
        this.contractName = value;
    }

    
    @Override
    public void realmSet$contractRank(String value) {
        this.contractRank = value;
    }

    
    @Override
    public void realmSet$cost(String value) {
        this.cost = value;
    }

    
    @Override
    public void realmSet$costLastChanged(String value) {
        this.costLastChanged = value;
    }

    
    @Override
    public void realmSet$costLastPurchased(String value) {
        this.costLastPurchased = value;
    }

    
    /**
     * Accepts null, which clears the margin. It is not coerced to 0, so readers must keep treating
     * null as "absent".
     */
    @Override
    public void realmSet$costMargin(Long value) {
        this.costMargin = value;
    }

    
    @Override
    public void realmSet$costPerBu(String value) {
        this.costPerBu = value;
    }

    
    @Override
    public void realmSet$csn(String value) {
        this.csn = value;
    }

    
    @Override
    public void realmSet$currentCorpNifoDollar(String value) {
        this.currentCorpNifoDollar = value;
    }

    
    @Override
    public void realmSet$customFields(String value) {
        this.customFields = value;
    }

    
    @Override
    public void realmSet$customerContractRank(String value) {
        this.customerContractRank = value;
    }

    
    @Override
    public void realmSet$dapa(String value) {
        this.dapa = value;
    }

    
    @Override
    public void realmSet$dateLastPurchased(String value) {
        this.dateLastPurchased = value;
    }

    
    @Override
    public void realmSet$daysLeftForExpiry(String value) {
        this.daysLeftForExpiry = value;
    }

    
    @Override
    public void realmSet$deaSchedule(String value) {
        this.deaSchedule = value;
    }

    
    @Override
    public void realmSet$department(String value) {
        this.department = value;
    }

    
    @Override
    public void realmSet$description(String value) {
        this.description = value;
    }

    
    @Override
    public void realmSet$desiIndicator(String value) {
        this.desiIndicator = value;
    }

    
    @Override
    public void realmSet$disclaimer(String value) {
        this.disclaimer = value;
    }

    
    @Override
    public void realmSet$disclaimerAdditional(String value) {
        this.disclaimerAdditional = value;
    }

    
    @Override
    public void realmSet$dispensingSize(String value) {
        this.dispensingSize = value;
    }

    
    @Override
    public void realmSet$displayContract(String value) {
        this.displayContract = value;
    }

    
    @Override
    public void realmSet$displayNDC(String value) {
        this.displayNDC = value;
    }

    
    @Override
    public void realmSet$displayNifoCostFlag(String value) {
        this.displayNifoCostFlag = value;
    }

    
    @Override
    public void realmSet$displaySize(String value) {
        this.displaySize = value;
    }

    
    @Override
    public void realmSet$dtkCode(String value) {
        this.dtkCode = value;
    }

    
    @Override
    public void realmSet$estimatedNetCost(String value) {
        this.estimatedNetCost = value;
    }

    
    @Override
    public void realmSet$estimatedRebate(String value) {
        this.estimatedRebate = value;
    }

    
    @Override
    public void realmSet$expectedDeliveryDateText(String value) {
        this.expectedDeliveryDateText = value;
    }

    
    @Override
    public void realmSet$expireDeliveryDate(String value) {
        this.expireDeliveryDate = value;
    }

    
    @Override
    public void realmSet$fdbAWP(String value) {
        this.fdbAWP = value;
    }

    
    @Override
    public void realmSet$fdbAdditionalDesc(String value) {
        this.fdbAdditionalDesc = value;
    }

    
    @Override
    public void realmSet$fdbColor(String value) {
        this.fdbColor = value;
    }

    
    @Override
    public void realmSet$fdbFlavorDescription(String value) {
        this.fdbFlavorDescription = value;
    }

    
    @Override
    public void realmSet$fdbLabelName(String value) {
        this.fdbLabelName = value;
    }

    
    @Override
    public void realmSet$fdbManufacturer(String value) {
        this.fdbManufacturer = value;
    }

    
    @Override
    public void realmSet$fdbShape(String value) {
        this.fdbShape = value;
    }

    
    @Override
    public void realmSet$finelineDescription(String value) {
        this.finelineDescription = value;
    }

    
    @Override
    public void realmSet$form(String value) {
        this.form = value;
    }

    
    @Override
    public void realmSet$formDescription(String value) {
        this.formDescription = value;
    }

    
    @Override
    public void realmSet$formId(String value) {
        this.formId = value;
    }

    
    @Override
    public void realmSet$formUoif(String value) {
        this.formUoif = value;
    }

    
    @Override
    public void realmSet$gcn(String value) {
        this.gcn = value;
    }

    
    @Override
    public void realmSet$gcnAmuThirtyDayQty(String value) {
        this.gcnAmuThirtyDayQty = value;
    }

    
    @Override
    public void realmSet$gcnAmuWeightAvgQty(String value) {
        this.gcnAmuWeightAvgQty = value;
    }

    
    @Override
    public void realmSet$gcnText(String value) {
        this.gcnText = value;
    }

    
    @Override
    public void realmSet$generic(String value) {
        this.generic = value;
    }

    
    @Override
    public void realmSet$genericName(String value) {
        this.genericName = value;
    }

    
    @Override
    public void realmSet$hammacherZoneSettings(String value) {
        this.hammacherZoneSettings = value;
    }

    
    /**
     * Takes a raw RealmList, so the element type is not checked at compile time. On an unmanaged
     * object the field keeps the caller's own list instance, and later edits to that list show
     * through this object.
     */
    @Override
    public void realmSet$imageModels(RealmList value) {
        this.imageModels = value;
    }

    
    @Override
    public void realmSet$individualContractExpiry(String value) {
        this.individualContractExpiry = value;
    }

    
    @Override
    public void realmSet$invoiceCost(String value) {
        this.invoiceCost = value;
    }

    
    @Override
    public void realmSet$isEligible(String value) {
        this.isEligible = value;
    }

    
    @Override
    public void realmSet$isForcedSpsPassThroughFlag(String value) {
        this.isForcedSpsPassThroughFlag = value;
    }

    
    @Override
    public void realmSet$isPurchasable(String value) {
        this.isPurchasable = value;
    }

    
    @Override
    public void realmSet$isSpd(String value) {
        this.isSpd = value;
    }

    
    @Override
    public void realmSet$itemDescription(String value) {
        this.itemDescription = value;
    }

    
    @Override
    public void realmSet$itemTypeCode(String value) {
        this.itemTypeCode = value;
    }

    
    @Override
    public void realmSet$labelSize(String value) {
        this.labelSize = value;
    }

    
    /**
     * Unlike the string date fields, lastDownloadDate is a real Date. Comparing it and sorting on
     * it follow time order. A null clears it.
     */
    @Override
    public void realmSet$lastDownloadDate(Date value) {
        this.lastDownloadDate = value;
    }

    
    @Override
    public void realmSet$lastOrderedCost(String value) {
        this.lastOrderedCost = value;
    }

    
    @Override
    public void realmSet$lastOrderedDate(String value) {
        this.lastOrderedDate = value;
    }

    
    @Override
    public void realmSet$lastOrderedQty(String value) {
        this.lastOrderedQty = value;
    }

    
    @Override
    public void realmSet$listPrice(String value) {
        this.listPrice = value;
    }

    
    @Override
    public void realmSet$longDescription(String value) {
        this.longDescription = value;
    }

    
    @Override
    public void realmSet$longForm(String value) {
        this.longForm = value;
    }

    
    @Override
    public void realmSet$majorUnitDescription(String value) {
        this.majorUnitDescription = value;
    }

    
    @Override
    public void realmSet$majotUnitID(String value) {
        this.majotUnitID = value;
    }

    
    @Override
    public void realmSet$manufacturer(String value) {
        this.manufacturer = value;
    }

    
    @Override
    public void realmSet$manufacturerAbbreviation(String value) {
        this.manufacturerAbbreviation = value;
    }

    
    @Override
    public void realmSet$manufacturerPartNumber(String value) {
        this.manufacturerPartNumber = value;
    }

    
    @Override
    public void realmSet$marketingDescription(String value) {
        this.marketingDescription = value;
    }

    
    @Override
    public void realmSet$maxDaysOfSupply(String value) {
        this.maxDaysOfSupply = value;
    }

    
    @Override
    public void realmSet$maximumQuantity(String value) {
        this.maximumQuantity = value;
    }

    
    @Override
    public void realmSet$maximumQuantityOverrideFlag(String value) {
        this.maximumQuantityOverrideFlag = value;
    }

    
    @Override
    public void realmSet$medicaidJCode(String value) {
        this.medicaidJCode = value;
    }

    
    @Override
    public void realmSet$medispanAWP(String value) {
        this.medispanAWP = value;
    }

    
    @Override
    public void realmSet$medispanGPICode(String value) {
        this.medispanGPICode = value;
    }

    
    @Override
    public void realmSet$messageText(String value) {
        this.messageText = value;
    }

    
    @Override
    public void realmSet$minDaysOfSupply(String value) {
        this.minDaysOfSupply = value;
    }

    
    @Override
    public void realmSet$minimumQuantity(String value) {
        this.minimumQuantity = value;
    }

    
    @Override
    public void realmSet$minimumQuantityOverrideFlag(String value) {
        this.minimumQuantityOverrideFlag = value;
    }

    
    @Override
    public void realmSet$msdsQraReviewFlag(String value) {
        this.msdsQraReviewFlag = value;
    }

    
    @Override
    public void realmSet$naviationSource(String value) {
        this.naviationSource = value;
    }

    
    @Override
    public void realmSet$ndc(String value) {
        this.ndc = value;
    }

    
    @Override
    public void realmSet$netPrice(String value) {
        this.netPrice = value;
    }

    
    @Override
    public void realmSet$neverSub(String value) {
        this.neverSub = value;
    }

    
    @Override
    public void realmSet$newProductIndicator(String value) {
        this.newProductIndicator = value;
    }

    
    @Override
    public void realmSet$nonreturnableIndicator(String value) {
        this.nonreturnableIndicator = value;
    }

    
    @Override
    public void realmSet$novrsc(String value) {
        this.novrsc = value;
    }

}
