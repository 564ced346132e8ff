/*
 * Declares the accessors through which a Realm-managed inventory product detail record exposes its
 * stored fields. Each field has a realmGet$ method that returns its value and a realmSet$ method
 * that takes a value of the same type. Nearly every field is text, including prices, quantities,
 * dates and flags, so callers that parse them supply any numeric or boolean meaning. The
 * exceptions are one java.util.Date, two boxed Long values and one RealmList of ImageModel links.
 * Realm routes field reads and writes through these methods, so on a managed object a setter is a
 * database write and must run inside a write transaction on the thread that owns the Realm. No
 * accessor depends on another, so calls may come in any order.
 */
package io.realm;

import com.welrabex.orderexpress.realm.model.ImageModel;

import java.util.Date;

/**
 * The interface declares only abstract accessors, with no defaults or constants, so any concrete
 * implementing class must supply every pair. A change to one field's name or type has to be made
 * in both its getter and its setter to keep the pair matched.
 */
public interface com_welrabex_orderexpress_realm_model_InventoryProductDetailModelRealmProxyInterface {
    /**
     * Codes like this one are Strings, so a value with leading zeros keeps them. Converting it to
     * an int would drop them and turn "007" into 7.
     */
    public String realmGet$itemTypeCode();
    public void realmSet$itemTypeCode(String value);
    public String realmGet$amu();
    public void realmSet$amu(String value);
    public String realmGet$labelSize();
    public void realmSet$labelSize(String value);
    public String realmGet$stockStatusAbbreviation();
    public void realmSet$stockStatusAbbreviation(String value);
    public String realmGet$manufacturerAbbreviation();
    public void realmSet$manufacturerAbbreviation(String value);
    /**
     * catentryID is held as text, like the other identifiers, so lookups by it compare characters.
     * "0123" and "123" are different keys even though both parse to the same number.
     */
    public String realmGet$catentryID();
    public void realmSet$catentryID(String value);
    public String realmGet$unitDose();
    public void realmSet$unitDose(String value);
    /**
     * Quantities such as this one arrive as text, so a caller computing totals must parse them.
     * Integer.parseInt("") and Integer.parseInt(null) both throw NumberFormatException, so empty
     * values need a guard before any arithmetic.
     */
    public String realmGet$packageQuantity();
    public void realmSet$packageQuantity(String value);
    public String realmGet$packageSize();
    public void realmSet$packageSize(String value);
    /**
     * reorderPoint and reorderQuantity are separate text fields, and nothing in this contract ties
     * one to the other. Any rule between them belongs to the code that sets them.
     */
    public String realmGet$reorderPoint();
    public void realmSet$reorderPoint(String value);
    public String realmGet$reorderQuantity();
    public void realmSet$reorderQuantity(String value);
    public String realmGet$manufacturerPartNumber();
    public void realmSet$manufacturerPartNumber(String value);
    /**
     * The minimum and maximum quantities have independent setters, so the interface does not keep
     * the minimum at or below the maximum. A caller can store "10" as the minimum and "5" as the
     * maximum, so any check has to run before the setters.
     */
    public String realmGet$minimumQuantity();
    public void realmSet$minimumQuantity(String value);
    public String realmGet$maximumQuantity();
    public void realmSet$maximumQuantity(String value);
    public String realmGet$genericName();
    public void realmSet$genericName(String value);
    public String realmGet$fdbShape();
    public void realmSet$fdbShape(String value);
    public String realmGet$fdbColor();
    public void realmSet$fdbColor(String value);
    public String realmGet$fdbFlavorDescription();
    public void realmSet$fdbFlavorDescription(String value);
    public String realmGet$dispensingSize();
    public void realmSet$dispensingSize(String value);
    public String realmGet$medicaidJCode();
    public void realmSet$medicaidJCode(String value);
    public String realmGet$generic();
    public void realmSet$generic(String value);
    public String realmGet$categoryDescOne();
    public void realmSet$categoryDescOne(String value);
    public String realmGet$categoryCodeOne();
    public void realmSet$categoryCodeOne(String value);
    public String realmGet$categoryDescTwo();
    public void realmSet$categoryDescTwo(String value);
    public String realmGet$categoryCodeTwo();
    public void realmSet$categoryCodeTwo(String value);
    public String realmGet$tradeName();
    public void realmSet$tradeName(String value);
    public String realmGet$ahfsDescription();
    public void realmSet$ahfsDescription(String value);
    public String realmGet$ahfsCode();
    public void realmSet$ahfsCode(String value);
    public String realmGet$deaSchedule();
    public void realmSet$deaSchedule(String value);
    public String realmGet$strengthDescription();
    public void realmSet$strengthDescription(String value);
    public String realmGet$medispanGPICode();
    public void realmSet$medispanGPICode(String value);
    public String realmGet$fdbLabelName();
    public void realmSet$fdbLabelName(String value);
    /**
     * Prices here are text, and comparing two of them as Strings orders by characters, not amount.
     * "9.50" sorts after "10.00" because '9' comes after '1'. Comparing or summing amounts needs
     * them parsed first, for example to BigDecimal.
     */
    public String realmGet$fdbAWP();
    public void realmSet$fdbAWP(String value);
    public String realmGet$longDescription();
    public void realmSet$longDescription(String value);
    public String realmGet$longForm();
    public void realmSet$longForm(String value);
    public String realmGet$medispanAWP();
    public void realmSet$medispanAWP(String value);
    public String realmGet$itemDescription();
    public void realmSet$itemDescription(String value);
    public String realmGet$stockStatus();
    public void realmSet$stockStatus(String value);
    public String realmGet$vendorItemNumber();
    public void realmSet$vendorItemNumber(String value);
    /**
     * quantityAvailable is a String, so any in-stock check has to parse it. "2.0" and "2" differ
     * under equals, yet new BigDecimal("2.0").compareTo(new BigDecimal("2")) returns 0.
     */
    public String realmGet$quantityAvailable();
    public void realmSet$quantityAvailable(String value);
    public String realmGet$productNumber();
    public void realmSet$productNumber(String value);
    public String realmGet$formUoif();
    public void realmSet$formUoif(String value);
    public String realmGet$contractGroup();
    public void realmSet$contractGroup(String value);
    public String realmGet$customerContractRank();
    public void realmSet$customerContractRank(String value);
    public String realmGet$tierRebatePct();
    public void realmSet$tierRebatePct(String value);
    /**
     * uoiCost is one of several cost fields, and each is stored on its own. No method here derives
     * one cost from another, so values computed from them go stale when any one is set again.
     */
    public String realmGet$uoiCost();
    public void realmSet$uoiCost(String value);
    public String realmGet$naviationSource();
    public void realmSet$naviationSource(String value);
    public String realmGet$unitofSale();
    public void realmSet$unitofSale(String value);
    public String realmGet$udf2();
    public void realmSet$udf2(String value);
    public String realmGet$netPrice();
    public void realmSet$netPrice(String value);
    public String realmGet$unitId();
    public void realmSet$unitId(String value);
    /**
     * expectedDeliveryDateText keeps its date as text rather than as a Date, unlike
     * lastDownloadDate. Sorting or comparing deliveries therefore needs the text parsed in
     * whatever format the stored value uses.
     */
    public String realmGet$expectedDeliveryDateText();
    public void realmSet$expectedDeliveryDateText(String value);
    public String realmGet$suggestedOrderQty();
    public void realmSet$suggestedOrderQty(String value);
    public String realmGet$costLastPurchased();
    public void realmSet$costLastPurchased(String value);
    public String realmGet$availabilityAlertAbbreviation();
    public void realmSet$availabilityAlertAbbreviation(String value);
    public String realmGet$ndc();
    public void realmSet$ndc(String value);
    public String realmGet$unitDoseId();
    public void realmSet$unitDoseId(String value);
    public String realmGet$shortDesc();
    public void realmSet$shortDesc(String value);
    public String realmGet$csn();
    public void realmSet$csn(String value);
    public String realmGet$dapa();
    public void realmSet$dapa(String value);
    /**
     * dateLastPurchased, changeDate, originalDate and lastOrderedDate are also plain text. Only
     * lastDownloadDate further down is typed as java.util.Date, so date arithmetic on these needs
     * parsing first.
     */
    public String realmGet$dateLastPurchased();
    public void realmSet$dateLastPurchased(String value);
    public String realmGet$rebateIndicator();
    public void realmSet$rebateIndicator(String value);
    public String realmGet$changeDate();
    public void realmSet$changeDate(String value);
    public String realmGet$formDescription();
    public void realmSet$formDescription(String value);
    public String realmGet$retailPrice();
    public void realmSet$retailPrice(String value);
    public String realmGet$fdbManufacturer();
    public void realmSet$fdbManufacturer(String value);
    public String realmGet$originalDate();
    public void realmSet$originalDate(String value);
    public String realmGet$shortDescription();
    public void realmSet$shortDescription(String value);
    public String realmGet$callToOrder();
    public void realmSet$callToOrder(String value);
    public String realmGet$department();
    public void realmSet$department(String value);
    public String realmGet$contractRank();
    public void realmSet$contractRank(String value);
    public String realmGet$unitofMeasure();
    public void realmSet$unitofMeasure(String value);
    public String realmGet$unitHId();
    public void realmSet$unitHId(String value);
    public String realmGet$costLastChanged();
    public void realmSet$costLastChanged(String value);
    public String realmGet$availableMessage();
    public void realmSet$availableMessage(String value);
    public String realmGet$asscColor();
    public void realmSet$asscColor(String value);
    /**
     * uoiFactor is stored apart from uoiCost and the uoif fields, and none of them is computed
     * from another here. Setting one leaves the others unchanged.
     */
    public String realmGet$uoiFactor();
    public void realmSet$uoiFactor(String value);
    public String realmGet$additionalComment();
    public void realmSet$additionalComment(String value);
    public String realmGet$daysLeftForExpiry();
    public void realmSet$daysLeftForExpiry(String value);
    public String realmGet$orangeBookCode();
    public void realmSet$orangeBookCode(String value);
    public String realmGet$cost();
    public void realmSet$cost(String value);
    /**
     * Flag and indicator fields throughout are Strings, not booleans, so null, an empty string and
     * any other text are all possible values. Compare them with equals, because == checks
     * references and can report false for equal text.
     */
    public String realmGet$rebateIconHideFlag();
    public void realmSet$rebateIconHideFlag(String value);
    public String realmGet$displayNifoCostFlag();
    public void realmSet$displayNifoCostFlag(String value);
    public String realmGet$currentCorpNifoDollar();
    public void realmSet$currentCorpNifoDollar(String value);
    public String realmGet$afterRebateCost();
    public void realmSet$afterRebateCost(String value);
    public String realmGet$costPerBu();
    public void realmSet$costPerBu(String value);
    public String realmGet$fdbAdditionalDesc();
    public void realmSet$fdbAdditionalDesc(String value);
    public String realmGet$additionalDescription();
    public void realmSet$additionalDescription(String value);
    public String realmGet$estimatedRebate();
    public void realmSet$estimatedRebate(String value);
    public String realmGet$quantityLastPurchased();
    public void realmSet$quantityLastPurchased(String value);
    public String realmGet$messageText();
    public void realmSet$messageText(String value);
    public String realmGet$availabilityAlert();
    public void realmSet$availabilityAlert(String value);
    public String realmGet$orderSplitFlag();
    public void realmSet$orderSplitFlag(String value);
    public String realmGet$lastOrderedQty();
    public void realmSet$lastOrderedQty(String value);
    public String realmGet$sameDayRetailFlag();
    public void realmSet$sameDayRetailFlag(String value);
    public String realmGet$form();
    public void realmSet$form(String value);
    public String realmGet$privateLabelDescription();
    public void realmSet$privateLabelDescription(String value);
    public String realmGet$lastOrderedCost();
    public void realmSet$lastOrderedCost(String value);
    public String realmGet$neverSub();
    public void realmSet$neverSub(String value);
    /**
     * isPurchasable, isEligible and isSpd read like booleans but return String, so an if statement
     * cannot use them directly. The caller decides which text counts as true.
     */
    public String realmGet$isPurchasable();
    public void realmSet$isPurchasable(String value);
    public String realmGet$salesRank();
    public void realmSet$salesRank(String value);
    public String realmGet$tieredNetCost();
    public void realmSet$tieredNetCost(String value);
    public String realmGet$nonreturnableIndicator();
    public void realmSet$nonreturnableIndicator(String value);
    public String realmGet$newProductIndicator();
    public void realmSet$newProductIndicator(String value);
    public String realmGet$abRating();
    public void realmSet$abRating(String value);
    public String realmGet$isForcedSpsPassThroughFlag();
    public void realmSet$isForcedSpsPassThroughFlag(String value);
    public String realmGet$privateLabelCode();
    public void realmSet$privateLabelCode(String value);
    public String realmGet$caseQty();
    public void realmSet$caseQty(String value);
    public String realmGet$onFormulary();
    public void realmSet$onFormulary(String value);
    public String realmGet$returnable();
    public void realmSet$returnable(String value);
    public String realmGet$estimatedNetCost();
    public void realmSet$estimatedNetCost(String value);
    public String realmGet$upc();
    public void realmSet$upc(String value);
    public String realmGet$desiIndicator();
    public void realmSet$desiIndicator(String value);
    public String realmGet$primaryImageNumber();
    public void realmSet$primaryImageNumber(String value);
    public String realmGet$amp();
    public void realmSet$amp(String value);
    public String realmGet$projectedUsageExpirationDate();
    public void realmSet$projectedUsageExpirationDate(String value);
    public String realmGet$contractAlias();
    public void realmSet$contractAlias(String value);
    public String realmGet$marketingDescription();
    public void realmSet$marketingDescription(String value);
    public String realmGet$manufacturer();
    public void realmSet$manufacturer(String value);
    public String realmGet$projectedUsage();
    public void realmSet$projectedUsage(String value);
    public String realmGet$gcn();
    public void realmSet$gcn(String value);
    public String realmGet$contract();
    public void realmSet$contract(String value);
    public String realmGet$productType();
    public void realmSet$productType(String value);
    public String realmGet$displayContract();
    public void realmSet$displayContract(String value);
    public String realmGet$totalItemSize();
    public void realmSet$totalItemSize(String value);
    public String realmGet$programCode();
    public void realmSet$programCode(String value);
    public String realmGet$majotUnitID();
    public void realmSet$majotUnitID(String value);
    public String realmGet$majorUnitDescription();
    public void realmSet$majorUnitDescription(String value);
    public String realmGet$unitOfMeasureAbbreviation();
    public void realmSet$unitOfMeasureAbbreviation(String value);
    public String realmGet$unitofMeasureDescription();
    public void realmSet$unitofMeasureDescription(String value);
    public String realmGet$packSizeQuantity();
    public void realmSet$packSizeQuantity(String value);
    public String realmGet$disclaimer();
    public void realmSet$disclaimer(String value);
    /**
     * lastDownloadDate is the one Date-typed field. It holds an instant in milliseconds since the
     * epoch, so two downloads can be compared with getTime(), before() or after() without any
     * parsing.
     */
    public Date realmGet$lastDownloadDate();
    public void realmSet$lastDownloadDate(Date value);
    public String realmGet$sellPrice();
    public void realmSet$sellPrice(String value);
    public String realmGet$invoiceCost();
    public void realmSet$invoiceCost(String value);
    public String realmGet$contractName();
    public void realmSet$contractName(String value);
    public String realmGet$individualContractExpiry();
    public void realmSet$individualContractExpiry(String value);
    public String realmGet$contractGroupNumber();
    public void realmSet$contractGroupNumber(String value);
    public String realmGet$contractGroupAffiliationNumber();
    public void realmSet$contractGroupAffiliationNumber(String value);
    public String realmGet$returnPackaging();
    public void realmSet$returnPackaging(String value);
    public String realmGet$size();
    public void realmSet$size(String value);
    public String realmGet$strength();
    public void realmSet$strength(String value);
    /**
     * customFields is a single String, so any structure inside it is opaque at this level. Setting
     * a new value replaces the whole text rather than merging with the old one.
     */
    public String realmGet$customFields();
    public void realmSet$customFields(String value);
    public String realmGet$isSpd();
    public void realmSet$isSpd(String value);
    public String realmGet$formId();
    public void realmSet$formId(String value);
    public String realmGet$msdsQraReviewFlag();
    public void realmSet$msdsQraReviewFlag(String value);
    public String realmGet$gcnAmuThirtyDayQty();
    public void realmSet$gcnAmuThirtyDayQty(String value);
    public String realmGet$gcnText();
    public void realmSet$gcnText(String value);
    public String realmGet$gcnAmuWeightAvgQty();
    public void realmSet$gcnAmuWeightAvgQty(String value);
    public String realmGet$retailPriceOverride();
    public void realmSet$retailPriceOverride(String value);
    public String realmGet$awu();
    public void realmSet$awu(String value);
    /**
     * minDaysOfSupply and maxDaysOfSupply sit beside accountDefaultMinimumDays and
     * accountDefaultMaximumDays as separate fields. Item values and account defaults are stored
     * side by side, and no setter updates its counterpart.
     */
    public String realmGet$minDaysOfSupply();
    public void realmSet$minDaysOfSupply(String value);
    public String realmGet$accountDefaultMinimumDays();
    public void realmSet$accountDefaultMinimumDays(String value);
    public String realmGet$maxDaysOfSupply();
    public void realmSet$maxDaysOfSupply(String value);
    public String realmGet$accountDefaultMaximumDays();
    public void realmSet$accountDefaultMaximumDays(String value);
    public String realmGet$isEligible();
    public void realmSet$isEligible(String value);
    public String realmGet$contractExpires();
    public void realmSet$contractExpires(String value);
    /**
     * The override flags are stored apart from maximumQuantity and minimumQuantity, so setting a
     * quantity does not change its flag. A caller that changes one must set the other itself if
     * the two have to agree.
     */
    public String realmGet$maximumQuantityOverrideFlag();
    public void realmSet$maximumQuantityOverrideFlag(String value);
    public String realmGet$minimumQuantityOverrideFlag();
    public void realmSet$minimumQuantityOverrideFlag(String value);
    public String realmGet$totalSize();
    public void realmSet$totalSize(String value);
    public String realmGet$dtkCode();
    public void realmSet$dtkCode(String value);
    public String realmGet$account();
    public void realmSet$account(String value);
    public String realmGet$hammacherZoneSettings();
    public void realmSet$hammacherZoneSettings(String value);
    public String realmGet$novrsc();
    public void realmSet$novrsc(String value);
    public String realmGet$cardFlag();
    public void realmSet$cardFlag(String value);
    public String realmGet$disclaimerAdditional();
    public void realmSet$disclaimerAdditional(String value);
    public String realmGet$shipPackaging();
    public void realmSet$shipPackaging(String value);
    public String realmGet$cardinalKey();
    public void realmSet$cardinalKey(String value);
    /**
     * imageModels is a to-many link to ImageModel objects. On a managed record the returned
     * RealmList is live, so it reflects later database changes. Adding or removing elements is a
     * write, and like every setter here it must happen inside a transaction.
     */
    public RealmList<ImageModel> realmGet$imageModels();
    public void realmSet$imageModels(RealmList<ImageModel> value);
    public String realmGet$altProductFlag();
    public void realmSet$altProductFlag(String value);
    public String realmGet$altProductContractFlag();
    public void realmSet$altProductContractFlag(String value);
    public String realmGet$cardinalRefPrice();
    public void realmSet$cardinalRefPrice(String value);
    public String realmGet$sourceItemId();
    public void realmSet$sourceItemId(String value);
    public String realmGet$vendorNumberId();
    public void realmSet$vendorNumberId(String value);
    /**
     * aapCost and costMargin use boxed Long, so the type admits null. Assigning the getter's
     * result straight to a primitive, as in long c = realmGet$aapCost(), throws
     * NullPointerException when the value is null. As whole numbers they cannot hold a fraction
     * such as 12.5.
     */
    public Long realmGet$aapCost();
    public void realmSet$aapCost(Long value);
    public Long realmGet$costMargin();
    public void realmSet$costMargin(Long value);
    public String realmGet$abcRanking();
    public void realmSet$abcRanking(String value);
    public String realmGet$accountUoif();
    public void realmSet$accountUoif(String value);
    public String realmGet$caseSize();
    public void realmSet$caseSize(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$displayNDC();
    public void realmSet$displayNDC(String value);
    public String realmGet$displaySize();
    public void realmSet$displaySize(String value);
    public String realmGet$expireDeliveryDate();
    public void realmSet$expireDeliveryDate(String value);
    public String realmGet$finelineDescription();
    public void realmSet$finelineDescription(String value);
    public String realmGet$lastOrderedDate();
    public void realmSet$lastOrderedDate(String value);
    public String realmGet$listPrice();
    public void realmSet$listPrice(String value);
    public String realmGet$numberOfImages();
    public void realmSet$numberOfImages(String value);
    public String realmGet$previouslyPurchase();
    public void realmSet$previouslyPurchase(String value);
    public String realmGet$productImageIndicator();
    public void realmSet$productImageIndicator(String value);
    public String realmGet$reabteTierName();
    public void realmSet$reabteTierName(String value);
    public String realmGet$stockstatusDefinition();
    public void realmSet$stockstatusDefinition(String value);
    public String realmGet$udf1();
    public void realmSet$udf1(String value);
    public String realmGet$unitDoseDescription();
    public void realmSet$unitDoseDescription(String value);
    /**
     * unprocessedProductList is one String, so any list it stands for is kept as text. Its reader
     * has to split or decode it.
     */
    public String realmGet$unprocessedProductList();
    public void realmSet$unprocessedProductList(String value);
    /**
     * uoif sits beside formUoif and accountUoif as three separate text fields, and none is derived
     * from another here. Updating one leaves the other two as they were.
     */
    public String realmGet$uoif();
    public void realmSet$uoif(String value);
}
