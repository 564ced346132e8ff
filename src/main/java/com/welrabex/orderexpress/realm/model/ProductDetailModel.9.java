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

@RealmClass
public class ProductDetailModel implements Parcelable, RealmModel,
        com_welrabex_orderexpress_realm_model_ProductDetailModelRealmProxyInterface {
    /**
     * Long rather than long, so a missing or null "aapCost" key leaves null instead of zero, and
     * Realm stores it as a nullable integer column. Check for null before unboxing, or arithmetic
     * on it throws NullPointerException.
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
    @SerializedName("account")
    @Expose
    @Index
    private String account;
    /**
     * Day counts arrive as text and must be parsed before arithmetic. Realm compares String
     * columns by characters, so a query sorted on this field puts "10" before "9".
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
    @SerializedName("catentryID")
    @Expose
    private String catentryID;
    /**
     * changeDate, like the other date-like fields here, is stored as the text the server sent,
     * with no parsing. Sorting or range queries on it follow character order, which matches date
     * order only if the text format does.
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
     * cost and the other price fields are text, while aapCost and costMargin are Longs. Parse
     * these strings explicitly before comparing or adding them to the Long fields, and allow for
     * null and non-numeric text.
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
     * Nullable for the same reason as aapCost: an absent key stays null rather than zero.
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
     * customFields is kept as one string. Any structure inside it is not parsed or validated by
     * this model.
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
     * On an unmanaged instance this accessor returns the field directly. On an object read from a
     * Realm, the generated proxy subclass overrides it to read the database, so the plain field
     * may stay null there. Inside this class, go through the accessors rather than the fields to
     * get the managed value.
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
     * Setters store the argument as given, with no null check, trimming or validation. On a
     * managed object the proxy override writes to the database instead, and Realm throws
     * IllegalStateException unless a write transaction is open.
     */
    @Override
    public void realmSet$aapCost(Long aapCost) {
        this.aapCost = aapCost;
    }

    @Override
    public void realmSet$abRating(String abRating) {
        this.abRating = abRating;
    }

    @Override
    public void realmSet$abcRanking(String abcRanking) {
        this.abcRanking = abcRanking;
    }

    /**
     * Because account is indexed, each call on a managed object also updates the index.
     */
    @Override
    public void realmSet$account(String account) {
        this.account = account;
    }

    @Override
    public void realmSet$accountDefaultMaximumDays(String accountDefaultMaximumDays) {
        this.accountDefaultMaximumDays = accountDefaultMaximumDays;
    }

    @Override
    public void realmSet$accountDefaultMinimumDays(String accountDefaultMinimumDays) {
        this.accountDefaultMinimumDays = accountDefaultMinimumDays;
    }

    @Override
    public void realmSet$accountUoif(String accountUoif) {
        this.accountUoif = accountUoif;
    }

    @Override
    public void realmSet$additionalComment(String additionalComment) {
        this.additionalComment = additionalComment;
    }

    @Override
    public void realmSet$additionalDescription(String additionalDescription) {
        this.additionalDescription = additionalDescription;
    }

    @Override
    public void realmSet$afterRebateCost(String afterRebateCost) {
        this.afterRebateCost = afterRebateCost;
    }

    @Override
    public void realmSet$ahfsCode(String ahfsCode) {
        this.ahfsCode = ahfsCode;
    }

    @Override
    public void realmSet$ahfsDescription(String ahfsDescription) {
        this.ahfsDescription = ahfsDescription;
    }

    @Override
    public void realmSet$altProductContractFlag(String altProductContractFlag) {
        this.altProductContractFlag = altProductContractFlag;
    }

    @Override
    public void realmSet$altProductFlag(String altProductFlag) {
        this.altProductFlag = altProductFlag;
    }

    @Override
    public void realmSet$amp(String amp) {
        this.amp = amp;
    }

    @Override
    public void realmSet$amu(String amu) {
        this.amu = amu;
    }

    @Override
    public void realmSet$asscColor(String asscColor) {
        this.asscColor = asscColor;
    }

    @Override
    public void realmSet$availabilityAlert(String availabilityAlert) {
        this.availabilityAlert = availabilityAlert;
    }

    @Override
    public void realmSet$availabilityAlertAbbreviation(String availabilityAlertAbbreviation) {
        this.availabilityAlertAbbreviation = availabilityAlertAbbreviation;
    }

    @Override
    public void realmSet$availableMessage(String availableMessage) {
        this.availableMessage = availableMessage;
    }

    @Override
    public void realmSet$awu(String awu) {
        this.awu = awu;
    }

    @Override
    public void realmSet$callToOrder(String callToOrder) {
        this.callToOrder = callToOrder;
    }

    @Override
    public void realmSet$cardFlag(String cardFlag) {
        this.cardFlag = cardFlag;
    }

    @Override
    public void realmSet$cardinalKey(String cardinalKey) {
        this.cardinalKey = cardinalKey;
    }

    @Override
    public void realmSet$cardinalRefPrice(String cardinalRefPrice) {
        this.cardinalRefPrice = cardinalRefPrice;
    }

    @Override
    public void realmSet$caseQty(String caseQty) {
        this.caseQty = caseQty;
    }

    @Override
    public void realmSet$caseSize(String caseSize) {
        this.caseSize = caseSize;
    }

    @Override
    public void realmSet$categoryCodeOne(String categoryCodeOne) {
        this.categoryCodeOne = categoryCodeOne;
    }

    @Override
    public void realmSet$categoryCodeTwo(String categoryCodeTwo) {
        this.categoryCodeTwo = categoryCodeTwo;
    }

    @Override
    public void realmSet$categoryDescOne(String categoryDescOne) {
        this.categoryDescOne = categoryDescOne;
    }

    @Override
    public void realmSet$categoryDescTwo(String categoryDescTwo) {
        this.categoryDescTwo = categoryDescTwo;
    }

    @Override
    public void realmSet$catentryID(String catentryID) {
        this.catentryID = catentryID;
    }

    @Override
    public void realmSet$changeDate(String changeDate) {
        this.changeDate = changeDate;
    }

    @Override
    public void realmSet$contract(String contract) {
        this.contract = contract;
    }

    @Override
    public void realmSet$contractAlias(String contractAlias) {
        this.contractAlias = contractAlias;
    }

    @Override
    public void realmSet$contractExpires(String contractExpires) {
        this.contractExpires = contractExpires;
    }

    @Override
    public void realmSet$contractGroup(String contractGroup) {
        this.contractGroup = contractGroup;
    }

    @Override
    public void realmSet$contractGroupAffiliationNumber(String contractGroupAffiliationNumber) {
        this.contractGroupAffiliationNumber = contractGroupAffiliationNumber;
    }

    @Override
    public void realmSet$contractGroupNumber(String contractGroupNumber) {
        this.contractGroupNumber = contractGroupNumber;
    }

    @Override
    public void realmSet$contractName(String contractName) {
        this.contractName = contractName;
    }

    @Override
    public void realmSet$contractRank(String contractRank) {
        this.contractRank = contractRank;
    }

    @Override
    public void realmSet$cost(String cost) {
        this.cost = cost;
    }

    @Override
    public void realmSet$costLastChanged(String costLastChanged) {
        this.costLastChanged = costLastChanged;
    }

    @Override
    public void realmSet$costLastPurchased(String costLastPurchased) {
        this.costLastPurchased = costLastPurchased;
    }

    @Override
    public void realmSet$costMargin(Long costMargin) {
        this.costMargin = costMargin;
    }

    @Override
    public void realmSet$costPerBu(String costPerBu) {
        this.costPerBu = costPerBu;
    }

    @Override
    public void realmSet$csn(String csn) {
        this.csn = csn;
    }

    @Override
    public void realmSet$currentCorpNifoDollar(String currentCorpNifoDollar) {
        this.currentCorpNifoDollar = currentCorpNifoDollar;
    }

    @Override
    public void realmSet$customFields(String customFields) {
        this.customFields = customFields;
    }

    @Override
    public void realmSet$customerContractRank(String customerContractRank) {
        this.customerContractRank = customerContractRank;
    }

    @Override
    public void realmSet$dapa(String dapa) {
        this.dapa = dapa;
    }

    @Override
    public void realmSet$dateLastPurchased(String dateLastPurchased) {
        this.dateLastPurchased = dateLastPurchased;
    }

    @Override
    public void realmSet$daysLeftForExpiry(String daysLeftForExpiry) {
        this.daysLeftForExpiry = daysLeftForExpiry;
    }

    @Override
    public void realmSet$deaSchedule(String deaSchedule) {
        this.deaSchedule = deaSchedule;
    }

    @Override
    public void realmSet$department(String department) {
        this.department = department;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$desiIndicator(String desiIndicator) {
        this.desiIndicator = desiIndicator;
    }

    @Override
    public void realmSet$disclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    @Override
    public void realmSet$disclaimerAdditional(String disclaimerAdditional) {
        this.disclaimerAdditional = disclaimerAdditional;
    }

    @Override
    public void realmSet$dispensingSize(String dispensingSize) {
        this.dispensingSize = dispensingSize;
    }

    @Override
    public void realmSet$displayContract(String displayContract) {
        this.displayContract = displayContract;
    }

    @Override
    public void realmSet$displayNDC(String displayNDC) {
        this.displayNDC = displayNDC;
    }

    @Override
    public void realmSet$displayNifoCostFlag(String displayNifoCostFlag) {
        this.displayNifoCostFlag = displayNifoCostFlag;
    }

    @Override
    public void realmSet$displaySize(String displaySize) {
        this.displaySize = displaySize;
    }

    @Override
    public void realmSet$dtkCode(String dtkCode) {
        this.dtkCode = dtkCode;
    }

    @Override
    public void realmSet$estimatedNetCost(String estimatedNetCost) {
        this.estimatedNetCost = estimatedNetCost;
    }

    @Override
    public void realmSet$estimatedRebate(String estimatedRebate) {
        this.estimatedRebate = estimatedRebate;
    }

    @Override
    public void realmSet$expectedDeliveryDateText(String expectedDeliveryDateText) {
        this.expectedDeliveryDateText = expectedDeliveryDateText;
    }

    @Override
    public void realmSet$expireDeliveryDate(String expireDeliveryDate) {
        this.expireDeliveryDate = expireDeliveryDate;
    }

    @Override
    public void realmSet$fdbAWP(String fdbAWP) {
        this.fdbAWP = fdbAWP;
    }

    @Override
    public void realmSet$fdbAdditionalDesc(String fdbAdditionalDesc) {
        this.fdbAdditionalDesc = fdbAdditionalDesc;
    }

    @Override
    public void realmSet$fdbColor(String fdbColor) {
        this.fdbColor = fdbColor;
    }

    @Override
    public void realmSet$fdbFlavorDescription(String fdbFlavorDescription) {
        this.fdbFlavorDescription = fdbFlavorDescription;
    }

    @Override
    public void realmSet$fdbLabelName(String fdbLabelName) {
        this.fdbLabelName = fdbLabelName;
    }

    @Override
    public void realmSet$fdbManufacturer(String fdbManufacturer) {
        this.fdbManufacturer = fdbManufacturer;
    }

    @Override
    public void realmSet$fdbShape(String fdbShape) {
        this.fdbShape = fdbShape;
    }

    @Override
    public void realmSet$finelineDescription(String finelineDescription) {
        this.finelineDescription = finelineDescription;
    }

    @Override
    public void realmSet$form(String form) {
        this.form = form;
    }

    @Override
    public void realmSet$formDescription(String formDescription) {
        this.formDescription = formDescription;
    }

    @Override
    public void realmSet$formId(String formId) {
        this.formId = formId;
    }

    @Override
    public void realmSet$formUoif(String formUoif) {
        this.formUoif = formUoif;
    }

    @Override
    public void realmSet$gcn(String gcn) {
        this.gcn = gcn;
    }

    @Override
    public void realmSet$gcnAmuThirtyDayQty(String gcnAmuThirtyDayQty) {
        this.gcnAmuThirtyDayQty = gcnAmuThirtyDayQty;
    }

    @Override
    public void realmSet$gcnAmuWeightAvgQty(String gcnAmuWeightAvgQty) {
        this.gcnAmuWeightAvgQty = gcnAmuWeightAvgQty;
    }

    @Override
    public void realmSet$gcnText(String gcnText) {
        this.gcnText = gcnText;
    }

    @Override
    public void realmSet$generic(String generic) {
        this.generic = generic;
    }

    @Override
    public void realmSet$genericName(String genericName) {
        this.genericName = genericName;
    }

    @Override
    public void realmSet$hammacherZoneSettings(String hammacherZoneSettings) {
        this.hammacherZoneSettings = hammacherZoneSettings;
    }

    /**
     * The raw RealmList lets the compiler accept a list of any element type. Callers must pass the
     * element type the Realm schema declares for this list. On an unmanaged instance only the
     * reference is stored, so later changes to the passed list show through this object.
     */
    @Override
    public void realmSet$imageModels(RealmList imageModels) {
        this.imageModels = imageModels;
    }

    @Override
    public void realmSet$individualContractExpiry(String individualContractExpiry) {
        this.individualContractExpiry = individualContractExpiry;
    }

    @Override
    public void realmSet$invoiceCost(String invoiceCost) {
        this.invoiceCost = invoiceCost;
    }

    /**
     * This flag is a String, not a Boolean, like the other flag and indicator fields here. Test it
     * by string comparison and allow for null when the key was absent.
     */
    @Override
    public void realmSet$isEligible(String isEligible) {
        this.isEligible = isEligible;
    }

    @Override
    public void realmSet$isForcedSpsPassThroughFlag(String isForcedSpsPassThroughFlag) {
        this.isForcedSpsPassThroughFlag = isForcedSpsPassThroughFlag;
    }

    @Override
    public void realmSet$isPurchasable(String isPurchasable) {
        this.isPurchasable = isPurchasable;
    }

    @Override
    public void realmSet$isSpd(String isSpd) {
        this.isSpd = isSpd;
    }

    @Override
    public void realmSet$itemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    @Override
    public void realmSet$itemTypeCode(String itemTypeCode) {
        this.itemTypeCode = itemTypeCode;
    }

    @Override
    public void realmSet$labelSize(String labelSize) {
        this.labelSize = labelSize;
    }

    /**
     * On an unmanaged instance the Date reference itself is stored. Mutating that Date afterwards
     * changes the value this object holds.
     */
    @Override
    public void realmSet$lastDownloadDate(Date lastDownloadDate) {
        this.lastDownloadDate = lastDownloadDate;
    }

    @Override
    public void realmSet$lastOrderedCost(String lastOrderedCost) {
        this.lastOrderedCost = lastOrderedCost;
    }

    @Override
    public void realmSet$lastOrderedDate(String lastOrderedDate) {
        this.lastOrderedDate = lastOrderedDate;
    }

    @Override
    public void realmSet$lastOrderedQty(String lastOrderedQty) {
        this.lastOrderedQty = lastOrderedQty;
    }

    @Override
    public void realmSet$listPrice(String listPrice) {
        this.listPrice = listPrice;
    }

    @Override
    public void realmSet$longDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    @Override
    public void realmSet$longForm(String longForm) {
        this.longForm = longForm;
    }

    @Override
    public void realmSet$majorUnitDescription(String majorUnitDescription) {
        this.majorUnitDescription = majorUnitDescription;
    }

    /**
     * The Realm column uses this exact spelling, so changing the field or method name is a schema
     * change. The proxy interface method must change with it.
     */
    @Override
    public void realmSet$majotUnitID(String majotUnitID) {
        this.majotUnitID = majotUnitID;
    }

    @Override
    public void realmSet$manufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    @Override
    public void realmSet$manufacturerAbbreviation(String manufacturerAbbreviation) {
        this.manufacturerAbbreviation = manufacturerAbbreviation;
    }

    @Override
    public void realmSet$manufacturerPartNumber(String manufacturerPartNumber) {
        this.manufacturerPartNumber = manufacturerPartNumber;
    }

    @Override
    public void realmSet$marketingDescription(String marketingDescription) {
        this.marketingDescription = marketingDescription;
    }

    @Override
    public void realmSet$maxDaysOfSupply(String maxDaysOfSupply) {
        this.maxDaysOfSupply = maxDaysOfSupply;
    }

    @Override
    public void realmSet$maximumQuantity(String maximumQuantity) {
        this.maximumQuantity = maximumQuantity;
    }

    @Override
    public void realmSet$maximumQuantityOverrideFlag(String maximumQuantityOverrideFlag) {
        this.maximumQuantityOverrideFlag = maximumQuantityOverrideFlag;
    }

    @Override
    public void realmSet$medicaidJCode(String medicaidJCode) {
        this.medicaidJCode = medicaidJCode;
    }

    @Override
    public void realmSet$medispanAWP(String medispanAWP) {
        this.medispanAWP = medispanAWP;
    }

    @Override
    public void realmSet$medispanGPICode(String medispanGPICode) {
        this.medispanGPICode = medispanGPICode;
    }

    @Override
    public void realmSet$messageText(String messageText) {
        this.messageText = messageText;
    }

    @Override
    public void realmSet$minDaysOfSupply(String minDaysOfSupply) {
        this.minDaysOfSupply = minDaysOfSupply;
    }

    @Override
    public void realmSet$minimumQuantity(String minimumQuantity) {
        this.minimumQuantity = minimumQuantity;
    }

    @Override
    public void realmSet$minimumQuantityOverrideFlag(String minimumQuantityOverrideFlag) {
        this.minimumQuantityOverrideFlag = minimumQuantityOverrideFlag;
    }

    @Override
    public void realmSet$msdsQraReviewFlag(String msdsQraReviewFlag) {
        this.msdsQraReviewFlag = msdsQraReviewFlag;
    }

    /**
     * Same rule as majotUnitID: the spelling is part of the stored schema and of the proxy
     * interface.
     */
    @Override
    public void realmSet$naviationSource(String naviationSource) {
        this.naviationSource = naviationSource;
    }

    @Override
    public void realmSet$ndc(String ndc) {
        this.ndc = ndc;
    }

    @Override
    public void realmSet$netPrice(String netPrice) {
        this.netPrice = netPrice;
    }

    @Override
    public void realmSet$neverSub(String neverSub) {
        this.neverSub = neverSub;
    }

    @Override
    public void realmSet$newProductIndicator(String newProductIndicator) {
        this.newProductIndicator = newProductIndicator;
    }

    @Override
    public void realmSet$nonreturnableIndicator(String nonreturnableIndicator) {
        this.nonreturnableIndicator = nonreturnableIndicator;
    }

    @Override
    public void realmSet$novrsc(String novrsc) {
        this.novrsc = novrsc;
    }

}
