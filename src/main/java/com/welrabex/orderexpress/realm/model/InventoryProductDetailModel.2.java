package com.welrabex.orderexpress.realm.model;
import android.os.Parcelable;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_welrabex_orderexpress_realm_model_InventoryProductDetailModelRealmProxyInterface;

/**
 * Inventory product detail model. Its getter and setter pairs delegate to the Realm
 * field accessors for contract, cost, description, and related product attributes.
 */
@RealmClass
public class InventoryProductDetailModel implements Parcelable, RealmModel,
        com_welrabex_orderexpress_realm_model_InventoryProductDetailModelRealmProxyInterface {

    /**
     * Every accessor goes through realmGet$/realmSet$ instead of touching a field. When the
     * instance is managed, Realm's generated proxy overrides these methods to read from and write
     * to the database, and the plain fields are not filled in. Reading a field directly on a
     * managed object would give a default value, not the stored one, so new accessors should keep
     * this pattern.
     */
    public String getCategoryDescOne() {
        return realmGet$categoryDescOne();
    }

    /**
     * On a managed instance, Realm requires every setter to run inside a write transaction and
     * throws IllegalStateException otherwise. On an unmanaged instance the value is only held in
     * memory and is persisted only if the object is later copied into a Realm.
     */
    public void setCategoryDescOne(String categoryDescOne) {
        realmSet$categoryDescOne(categoryDescOne);
    }

    public String getCategoryDescTwo() {
        return realmGet$categoryDescTwo();
    }

    public void setCategoryDescTwo(String categoryDescTwo) {
        realmSet$categoryDescTwo(categoryDescTwo);
    }

    /**
     * A managed instance may only be used on the thread whose Realm produced it. Calling any
     * getter from another thread makes Realm throw IllegalStateException, so pass identifiers
     * across threads, not this object.
     */
    public String getCatentryID() {
        return realmGet$catentryID();
    }

    public void setCatentryID(String catentryID) {
        realmSet$catentryID(catentryID);
    }

    /**
     * Dates throughout this model are plain Strings with no format enforced. Comparing two of them
     * without parsing gives text order, which matches date order only if every value shares one
     * fixed, zero-padded layout.
     */
    public String getChangeDate() {
        return realmGet$changeDate();
    }

    public void setChangeDate(String changeDate) {
        realmSet$changeDate(changeDate);
    }

    public String getContract() {
        return realmGet$contract();
    }

    public void setContract(String contract) {
        realmSet$contract(contract);
    }

    public String getContractAlias() {
        return realmGet$contractAlias();
    }

    public void setContractAlias(String contractAlias) {
        realmSet$contractAlias(contractAlias);
    }

    public String getContractExpires() {
        return realmGet$contractExpires();
    }

    public void setContractExpires(String contractExpires) {
        realmSet$contractExpires(contractExpires);
    }

    public String getContractGroup() {
        return realmGet$contractGroup();
    }

    public void setContractGroup(String contractGroup) {
        realmSet$contractGroup(contractGroup);
    }

    public String getContractGroupAffiliationNumber() {
        return realmGet$contractGroupAffiliationNumber();
    }

    public void setContractGroupAffiliationNumber(String contractGroupAffiliationNumber) {
        realmSet$contractGroupAffiliationNumber(contractGroupAffiliationNumber);
    }

    public String getContractGroupNumber() {
        return realmGet$contractGroupNumber();
    }

    public void setContractGroupNumber(String contractGroupNumber) {
        realmSet$contractGroupNumber(contractGroupNumber);
    }

    public String getContractName() {
        return realmGet$contractName();
    }

    public void setContractName(String contractName) {
        realmSet$contractName(contractName);
    }

    public String getContractRank() {
        return realmGet$contractRank();
    }

    public void setContractRank(String contractRank) {
        realmSet$contractRank(contractRank);
    }

    /**
     * Cost is kept as text, and this class does no numeric parsing or validation. Callers that do
     * arithmetic must parse it themselves and handle null or non-numeric content.
     */
    public String getCost() {
        return realmGet$cost();
    }

    public void setCost(String cost) {
        realmSet$cost(cost);
    }

    public String getCostLastChanged() {
        return realmGet$costLastChanged();
    }

    public void setCostLastChanged(String costLastChanged) {
        realmSet$costLastChanged(costLastChanged);
    }

    public String getCostLastPurchased() {
        return realmGet$costLastPurchased();
    }

    public void setCostLastPurchased(String costLastPurchased) {
        realmSet$costLastPurchased(costLastPurchased);
    }

    /**
     * costMargin is the only value here held as a boxed Long rather than a String. It can come
     * back null, so check it before unboxing it into a primitive long, or a NullPointerException
     * is thrown.
     */
    public Long getCostMargin() {
        return realmGet$costMargin();
    }

    /**
     * The value is stored as given, with no range or sign check. A null argument reaches the Realm
     * setter unchanged.
     */
    public void setCostMargin(Long costMargin) {
        realmSet$costMargin(costMargin);
    }

    public String getCostPerBu() {
        return realmGet$costPerBu();
    }

    public void setCostPerBu(String costPerBu) {
        realmSet$costPerBu(costPerBu);
    }

    public String getCsn() {
        return realmGet$csn();
    }

    public void setCsn(String csn) {
        realmSet$csn(csn);
    }

    public String getCurrentCorpNifoDollar() {
        return realmGet$currentCorpNifoDollar();
    }

    public void setCurrentCorpNifoDollar(String currentCorpNifoDollar) {
        realmSet$currentCorpNifoDollar(currentCorpNifoDollar);
    }

    /**
     * customFields is a single String. Whatever structure its content carries is not parsed or
     * checked by this class.
     */
    public String getCustomFields() {
        return realmGet$customFields();
    }

    public void setCustomFields(String customFields) {
        realmSet$customFields(customFields);
    }

    public String getCustomerContractRank() {
        return realmGet$customerContractRank();
    }

    public void setCustomerContractRank(String customerContractRank) {
        realmSet$customerContractRank(customerContractRank);
    }

    public String getDapa() {
        return realmGet$dapa();
    }

    public void setDapa(String dapa) {
        realmSet$dapa(dapa);
    }

    public String getDateLastPurchased() {
        return realmGet$dateLastPurchased();
    }

    public void setDateLastPurchased(String dateLastPurchased) {
        realmSet$dateLastPurchased(dateLastPurchased);
    }

    /**
     * This is a stored value, not computed from contractExpires. If only one of them is updated,
     * the two can disagree.
     */
    public String getDaysLeftForExpiry() {
        return realmGet$daysLeftForExpiry();
    }

    public void setDaysLeftForExpiry(String daysLeftForExpiry) {
        realmSet$daysLeftForExpiry(daysLeftForExpiry);
    }

    public String getDeaSchedule() {
        return realmGet$deaSchedule();
    }

    public void setDeaSchedule(String deaSchedule) {
        realmSet$deaSchedule(deaSchedule);
    }

    public String getDepartment() {
        return realmGet$department();
    }

    public void setDepartment(String department) {
        realmSet$department(department);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getDesiIndicator() {
        return realmGet$desiIndicator();
    }

    public void setDesiIndicator(String desiIndicator) {
        realmSet$desiIndicator(desiIndicator);
    }

    public String getDisclaimer() {
        return realmGet$disclaimer();
    }

    public void setDisclaimer(String disclaimer) {
        realmSet$disclaimer(disclaimer);
    }

    public String getDisclaimerAdditional() {
        return realmGet$disclaimerAdditional();
    }

    public void setDisclaimerAdditional(String disclaimerAdditional) {
        realmSet$disclaimerAdditional(disclaimerAdditional);
    }

    public String getDispensingSize() {
        return realmGet$dispensingSize();
    }

    public void setDispensingSize(String dispensingSize) {
        realmSet$dispensingSize(dispensingSize);
    }

    public String getDisplayContract() {
        return realmGet$displayContract();
    }

    public void setDisplayContract(String displayContract) {
        realmSet$displayContract(displayContract);
    }

    public String getDisplayNDC() {
        return realmGet$displayNDC();
    }

    /**
     * The parameter is named ndc, but this writes only displayNDC. The ndc value is set separately
     * through setNdc, and the two are never kept in step by this class.
     */
    public void setDisplayNDC(String ndc) {
        realmSet$displayNDC(ndc);
    }

    public String getDisplayNifoCostFlag() {
        return realmGet$displayNifoCostFlag();
    }

    public void setDisplayNifoCostFlag(String displayNifoCostFlag) {
        realmSet$displayNifoCostFlag(displayNifoCostFlag);
    }

    public String getDisplaySize() {
        return realmGet$displaySize();
    }

    public void setDisplaySize(String displaySize) {
        realmSet$displaySize(displaySize);
    }

    public String getDtkCode() {
        return realmGet$dtkCode();
    }

    public void setDtkCode(String dtkCode) {
        realmSet$dtkCode(dtkCode);
    }

    public String getEstimatedNetCost() {
        return realmGet$estimatedNetCost();
    }

    public void setEstimatedNetCost(String estimatedNetCost) {
        realmSet$estimatedNetCost(estimatedNetCost);
    }

    public String getEstimatedRebate() {
        return realmGet$estimatedRebate();
    }

    public void setEstimatedRebate(String estimatedRebate) {
        realmSet$estimatedRebate(estimatedRebate);
    }

    public String getExpectedDeliveryDateText() {
        return realmGet$expectedDeliveryDateText();
    }

    public void setExpectedDeliveryDateText(String expectedDeliveryDateText) {
        realmSet$expectedDeliveryDateText(expectedDeliveryDateText);
    }

    public String getExpireDeliveryDate() {
        return realmGet$expireDeliveryDate();
    }

    public void setExpireDeliveryDate(String expireDeliveryDate) {
        realmSet$expireDeliveryDate(expireDeliveryDate);
    }

    public String getFdbAWP() {
        return realmGet$fdbAWP();
    }

    public void setFdbAWP(String fdbAWP) {
        realmSet$fdbAWP(fdbAWP);
    }

    public String getFdbAdditionalDesc() {
        return realmGet$fdbAdditionalDesc();
    }

    public void setFdbAdditionalDesc(String fdbAdditionalDesc) {
        realmSet$fdbAdditionalDesc(fdbAdditionalDesc);
    }

    public String getFdbColor() {
        return realmGet$fdbColor();
    }

    public void setFdbColor(String fdbColor) {
        realmSet$fdbColor(fdbColor);
    }

    public String getFdbFlavorDescription() {
        return realmGet$fdbFlavorDescription();
    }

    public void setFdbFlavorDescription(String fdbFlavorDescription) {
        realmSet$fdbFlavorDescription(fdbFlavorDescription);
    }

    public String getFdbLabelName() {
        return realmGet$fdbLabelName();
    }

    public void setFdbLabelName(String fdbLabelName) {
        realmSet$fdbLabelName(fdbLabelName);
    }

    public String getFdbManufacturer() {
        return realmGet$fdbManufacturer();
    }

    public void setFdbManufacturer(String fdbManufacturer) {
        realmSet$fdbManufacturer(fdbManufacturer);
    }

    public String getFdbShape() {
        return realmGet$fdbShape();
    }

    public void setFdbShape(String fdbShape) {
        realmSet$fdbShape(fdbShape);
    }

    public String getFinelineDescription() {
        return realmGet$finelineDescription();
    }

    public void setFinelineDescription(String finelineDescription) {
        realmSet$finelineDescription(finelineDescription);
    }

    public String getForm() {
        return realmGet$form();
    }

    public void setForm(String form) {
        realmSet$form(form);
    }

    public String getFormDescription() {
        return realmGet$formDescription();
    }

    public void setFormDescription(String formDescription) {
        realmSet$formDescription(formDescription);
    }

    public String getFormId() {
        return realmGet$formId();
    }

    public void setFormId(String formId) {
        realmSet$formId(formId);
    }

    public String getFormUoif() {
        return realmGet$formUoif();
    }

    public void setFormUoif(String formUoif) {
        realmSet$formUoif(formUoif);
    }

    public String getGcn() {
        return realmGet$gcn();
    }

    public void setGcn(String gcn) {
        realmSet$gcn(gcn);
    }

    public String getGcnAmuThirtyDayQty() {
        return realmGet$gcnAmuThirtyDayQty();
    }

    public void setGcnAmuThirtyDayQty(String gcnAmuThirtyDayQty) {
        realmSet$gcnAmuThirtyDayQty(gcnAmuThirtyDayQty);
    }

    public String getGcnAmuWeightAvgQty() {
        return realmGet$gcnAmuWeightAvgQty();
    }

    public void setGcnAmuWeightAvgQty(String gcnAmuWeightAvgQty) {
        realmSet$gcnAmuWeightAvgQty(gcnAmuWeightAvgQty);
    }

    public String getGcnText() {
        return realmGet$gcnText();
    }

    public void setGcnText(String gcnText) {
        realmSet$gcnText(gcnText);
    }

    public String getGeneric() {
        return realmGet$generic();
    }

    public void setGeneric(String generic) {
        realmSet$generic(generic);
    }

    public String getGenericName() {
        return realmGet$genericName();
    }

    public void setGenericName(String genericName) {
        realmSet$genericName(genericName);
    }

    public String getHammacherZoneSettings() {
        return realmGet$hammacherZoneSettings();
    }

    public void setHammacherZoneSettings(String hammacherZoneSettings) {
        realmSet$hammacherZoneSettings(hammacherZoneSettings);
    }

    public String getIndividualContractExpiry() {
        return realmGet$individualContractExpiry();
    }

    public void setIndividualContractExpiry(String individualContractExpiry) {
        realmSet$individualContractExpiry(individualContractExpiry);
    }

    public String getInvoiceCost() {
        return realmGet$invoiceCost();
    }

    public void setInvoiceCost(String invoiceCost) {
        realmSet$invoiceCost(invoiceCost);
    }

    /**
     * Flags such as this one are Strings, not booleans, and nothing here converts them. Callers
     * compare the text, and a null value is passed through as null.
     */
    public String getIsEligible() {
        return realmGet$isEligible();
    }

    public void setIsEligible(String isEligible) {
        realmSet$isEligible(isEligible);
    }

    public String getIsForcedSpsPassThroughFlag() {
        return realmGet$isForcedSpsPassThroughFlag();
    }

    public void setIsForcedSpsPassThroughFlag(String isForcedSpsPassThroughFlag) {
        realmSet$isForcedSpsPassThroughFlag(isForcedSpsPassThroughFlag);
    }

    public String getIsPurchasable() {
        return realmGet$isPurchasable();
    }

    public void setIsPurchasable(String isPurchasable) {
        realmSet$isPurchasable(isPurchasable);
    }

    public String getIsSpd() {
        return realmGet$isSpd();
    }

    public void setIsSpd(String isSpd) {
        realmSet$isSpd(isSpd);
    }

    public String getItemDescription() {
        return realmGet$itemDescription();
    }

    public void setItemDescription(String itemDescription) {
        realmSet$itemDescription(itemDescription);
    }

    public String getItemTypeCode() {
        return realmGet$itemTypeCode();
    }

    public void setItemTypeCode(String itemTypeCode) {
        realmSet$itemTypeCode(itemTypeCode);
    }

    public String getLabelSize() {
        return realmGet$labelSize();
    }

    public void setLabelSize(String labelSize) {
        realmSet$labelSize(labelSize);
    }

    public String getLastOrderedCost() {
        return realmGet$lastOrderedCost();
    }

    public void setLastOrderedCost(String lastOrderedCost) {
        realmSet$lastOrderedCost(lastOrderedCost);
    }

    public String getLastOrderedDate() {
        return realmGet$lastOrderedDate();
    }

    public void setLastOrderedDate(String lastOrderedDate) {
        realmSet$lastOrderedDate(lastOrderedDate);
    }

    public String getLastOrderedQty() {
        return realmGet$lastOrderedQty();
    }

    public void setLastOrderedQty(String lastOrderedQty) {
        realmSet$lastOrderedQty(lastOrderedQty);
    }

    /**
     * Like the other price values, list price is a String, and no relation to cost or netPrice is
     * enforced here.
     */
    public String getListPrice() {
        return realmGet$listPrice();
    }

    public void setListPrice(String listPrice) {
        realmSet$listPrice(listPrice);
    }

    public String getLongDescription() {
        return realmGet$longDescription();
    }

    public void setLongDescription(String longDescription) {
        realmSet$longDescription(longDescription);
    }

    public String getLongForm() {
        return realmGet$longForm();
    }

    public void setLongForm(String longForm) {
        realmSet$longForm(longForm);
    }

    public String getMajorUnitDescription() {
        return realmGet$majorUnitDescription();
    }

    public void setMajorUnitDescription(String majorUnitDescription) {
        realmSet$majorUnitDescription(majorUnitDescription);
    }

    public String getMajotUnitID() {
        return realmGet$majotUnitID();
    }

    public void setMajotUnitID(String majotUnitID) {
        realmSet$majotUnitID(majotUnitID);
    }

    public String getManufacturer() {
        return realmGet$manufacturer();
    }

    public void setManufacturer(String manufacturer) {
        realmSet$manufacturer(manufacturer);
    }

    public String getManufacturerAbbreviation() {
        return realmGet$manufacturerAbbreviation();
    }

    public void setManufacturerAbbreviation(String manufacturerAbbreviation) {
        realmSet$manufacturerAbbreviation(manufacturerAbbreviation);
    }

    public String getManufacturerPartNumber() {
        return realmGet$manufacturerPartNumber();
    }

    public void setManufacturerPartNumber(String manufacturerPartNumber) {
        realmSet$manufacturerPartNumber(manufacturerPartNumber);
    }

    public String getMarketingDescription() {
        return realmGet$marketingDescription();
    }

    public void setMarketingDescription(String marketingDescription) {
        realmSet$marketingDescription(marketingDescription);
    }

    public String getMaxDaysOfSupply() {
        return realmGet$maxDaysOfSupply();
    }

    public void setMaxDaysOfSupply(String maxDaysOfSupply) {
        realmSet$maxDaysOfSupply(maxDaysOfSupply);
    }

    /**
     * No check here keeps maximumQuantity at or above minimumQuantity, and both are text. The
     * override flags are separate fields that these accessors never consult.
     */
    public String getMaximumQuantity() {
        return realmGet$maximumQuantity();
    }

    public void setMaximumQuantity(String maximumQuantity) {
        realmSet$maximumQuantity(maximumQuantity);
    }

    public String getMaximumQuantityOverrideFlag() {
        return realmGet$maximumQuantityOverrideFlag();
    }

    public void setMaximumQuantityOverrideFlag(String maximumQuantityOverrideFlag) {
        realmSet$maximumQuantityOverrideFlag(maximumQuantityOverrideFlag);
    }

    public String getMedicaidJCode() {
        return realmGet$medicaidJCode();
    }

    public void setMedicaidJCode(String medicaidJCode) {
        realmSet$medicaidJCode(medicaidJCode);
    }

    public String getMedispanAWP() {
        return realmGet$medispanAWP();
    }

    public void setMedispanAWP(String medispanAWP) {
        realmSet$medispanAWP(medispanAWP);
    }

    public String getMedispanGPICode() {
        return realmGet$medispanGPICode();
    }

    public void setMedispanGPICode(String medispanGPICode) {
        realmSet$medispanGPICode(medispanGPICode);
    }

    public String getMessageText() {
        return realmGet$messageText();
    }

    public void setMessageText(String messageText) {
        realmSet$messageText(messageText);
    }

    public String getMinDaysOfSupply() {
        return realmGet$minDaysOfSupply();
    }

    public void setMinDaysOfSupply(String minDaysOfSupply) {
        realmSet$minDaysOfSupply(minDaysOfSupply);
    }

    /**
     * The same holds here: the value is stored unvalidated, and minimumQuantityOverrideFlag has no
     * effect on what this returns.
     */
    public String getMinimumQuantity() {
        return realmGet$minimumQuantity();
    }

    public void setMinimumQuantity(String minimumQuantity) {
        realmSet$minimumQuantity(minimumQuantity);
    }

    public String getMinimumQuantityOverrideFlag() {
        return realmGet$minimumQuantityOverrideFlag();
    }

    public void setMinimumQuantityOverrideFlag(String minimumQuantityOverrideFlag) {
        realmSet$minimumQuantityOverrideFlag(minimumQuantityOverrideFlag);
    }

    public String getMsdsQraReviewFlag() {
        return realmGet$msdsQraReviewFlag();
    }

    public void setMsdsQraReviewFlag(String msdsQraReviewFlag) {
        realmSet$msdsQraReviewFlag(msdsQraReviewFlag);
    }

    public String getNaviationSource() {
        return realmGet$naviationSource();
    }

    public void setNaviationSource(String naviationSource) {
        realmSet$naviationSource(naviationSource);
    }

    public String getNdc() {
        return realmGet$ndc();
    }

    /**
     * This is independent of displayNDC. Changing one leaves the other as it was, so code that
     * updates both must call both setters.
     */
    public void setNdc(String ndc) {
        realmSet$ndc(ndc);
    }

    public String getNetPrice() {
        return realmGet$netPrice();
    }

    public void setNetPrice(String netPrice) {
        realmSet$netPrice(netPrice);
    }

    public String getNeverSub() {
        return realmGet$neverSub();
    }

    public void setNeverSub(String neverSub) {
        realmSet$neverSub(neverSub);
    }

    public String getNewProductIndicator() {
        return realmGet$newProductIndicator();
    }

    public void setNewProductIndicator(String newProductIndicator) {
        realmSet$newProductIndicator(newProductIndicator);
    }

    public String getNonreturnableIndicator() {
        return realmGet$nonreturnableIndicator();
    }

    public void setNonreturnableIndicator(String nonreturnableIndicator) {
        realmSet$nonreturnableIndicator(nonreturnableIndicator);
    }

    public String getNovrsc() {
        return realmGet$novrsc();
    }

    public void setNovrsc(String novrsc) {
        realmSet$novrsc(novrsc);
    }

    /**
     * Both the image count and the primary image number are stored as text. Nothing here keeps the
     * primary number within the count.
     */
    public String getNumberOfImages() {
        return realmGet$numberOfImages();
    }

    public void setNumberOfImages(String numberOfImages) {
        realmSet$numberOfImages(numberOfImages);
    }

    public String getOnFormulary() {
        return realmGet$onFormulary();
    }

    public void setOnFormulary(String onFormulary) {
        realmSet$onFormulary(onFormulary);
    }

    public String getOrangeBookCode() {
        return realmGet$orangeBookCode();
    }

    public void setOrangeBookCode(String orangeBookCode) {
        realmSet$orangeBookCode(orangeBookCode);
    }

    public String getOrderSplitFlag() {
        return realmGet$orderSplitFlag();
    }

    public void setOrderSplitFlag(String orderSplitFlag) {
        realmSet$orderSplitFlag(orderSplitFlag);
    }

    public String getOriginalDate() {
        return realmGet$originalDate();
    }

    public void setOriginalDate(String originalDate) {
        realmSet$originalDate(originalDate);
    }

    public String getPackSizeQuantity() {
        return realmGet$packSizeQuantity();
    }

    public void setPackSizeQuantity(String packSizeQuantity) {
        realmSet$packSizeQuantity(packSizeQuantity);
    }

    public String getPackageQuantity() {
        return realmGet$packageQuantity();
    }

    public void setPackageQuantity(String packageQuantity) {
        realmSet$packageQuantity(packageQuantity);
    }

    public String getPackageSize() {
        return realmGet$packageSize();
    }

    public void setPackageSize(String packageSize) {
        realmSet$packageSize(packageSize);
    }

    public String getPreviouslyPurchase() {
        return realmGet$previouslyPurchase();
    }

    public void setPreviouslyPurchase(String previouslyPurchase) {
        realmSet$previouslyPurchase(previouslyPurchase);
    }

    public String getPrimaryImageNumber() {
        return realmGet$primaryImageNumber();
    }

    public void setPrimaryImageNumber(String primaryImageNumber) {
        realmSet$primaryImageNumber(primaryImageNumber);
    }

    public String getPrivateLabelCode() {
        return realmGet$privateLabelCode();
    }

    public void setPrivateLabelCode(String privateLabelCode) {
        realmSet$privateLabelCode(privateLabelCode);
    }

    public String getPrivateLabelDescription() {
        return realmGet$privateLabelDescription();
    }

    public void setPrivateLabelDescription(String privateLabelDescription) {
        realmSet$privateLabelDescription(privateLabelDescription);
    }

    public String getProductImageIndicator() {
        return realmGet$productImageIndicator();
    }

    public void setProductImageIndicator(String productImageIndicator) {
        realmSet$productImageIndicator(productImageIndicator);
    }

    public String getProductNumber() {
        return realmGet$productNumber();
    }

    public void setProductNumber(String productNumber) {
        realmSet$productNumber(productNumber);
    }

    public String getProductType() {
        return realmGet$productType();
    }

    public void setProductType(String productType) {
        realmSet$productType(productType);
    }

    public String getProgramCode() {
        return realmGet$programCode();
    }

    public void setProgramCode(String programCode) {
        realmSet$programCode(programCode);
    }

    public String getProjectedUsage() {
        return realmGet$projectedUsage();
    }

    public void setProjectedUsage(String projectedUsage) {
        realmSet$projectedUsage(projectedUsage);
    }

    public String getProjectedUsageExpirationDate() {
        return realmGet$projectedUsageExpirationDate();
    }

    public void setProjectedUsageExpirationDate(String projectedUsageExpirationDate) {
        realmSet$projectedUsageExpirationDate(projectedUsageExpirationDate);
    }

    /**
     * The available quantity is text, not a number, so callers must parse it before comparing it
     * with order quantities. A null value is returned as null.
     */
    public String getQuantityAvailable() {
        return realmGet$quantityAvailable();
    }

    public void setQuantityAvailable(String quantityAvailable) {
        realmSet$quantityAvailable(quantityAvailable);
    }

    public String getQuantityLastPurchased() {
        return realmGet$quantityLastPurchased();
    }

    public void setQuantityLastPurchased(String quantityLastPurchased) {
        realmSet$quantityLastPurchased(quantityLastPurchased);
    }

    public String getReabteTierName() {
        return realmGet$reabteTierName();
    }

    public void setReabteTierName(String reabteTierName) {
        realmSet$reabteTierName(reabteTierName);
    }

    public String getRebateIconHideFlag() {
        return realmGet$rebateIconHideFlag();
    }

    public void setRebateIconHideFlag(String rebateIconHideFlag) {
        realmSet$rebateIconHideFlag(rebateIconHideFlag);
    }

    public String getRebateIndicator() {
        return realmGet$rebateIndicator();
    }

    public void setRebateIndicator(String rebateIndicator) {
        realmSet$rebateIndicator(rebateIndicator);
    }

    /**
     * The reorder point and reorder quantity are stored independently, and nothing here checks one
     * against the other.
     */
    public String getReorderPoint() {
        return realmGet$reorderPoint();
    }

    public void setReorderPoint(String reorderPoint) {
        realmSet$reorderPoint(reorderPoint);
    }

    public String getReorderQuantity() {
        return realmGet$reorderQuantity();
    }

    public void setReorderQuantity(String reorderQuantity) {
        realmSet$reorderQuantity(reorderQuantity);
    }

    public String getRetailPrice() {
        return realmGet$retailPrice();
    }

    public void setRetailPrice(String retailPrice) {
        realmSet$retailPrice(retailPrice);
    }

    /**
     * The override is its own field. Setting it does not change retailPrice, and this class never
     * picks between the two, so any "override wins" rule lives with the caller.
     */
    public String getRetailPriceOverride() {
        return realmGet$retailPriceOverride();
    }

    public void setRetailPriceOverride(String retailPriceOverride) {
        realmSet$retailPriceOverride(retailPriceOverride);
    }

    public String getReturnPackaging() {
        return realmGet$returnPackaging();
    }

    public void setReturnPackaging(String returnPackaging) {
        realmSet$returnPackaging(returnPackaging);
    }

    public String getReturnable() {
        return realmGet$returnable();
    }

    public void setReturnable(String returnable) {
        realmSet$returnable(returnable);
    }

    public String getSalesRank() {
        return realmGet$salesRank();
    }

    public void setSalesRank(String salesRank) {
        realmSet$salesRank(salesRank);
    }

    public String getSameDayRetailFlag() {
        return realmGet$sameDayRetailFlag();
    }
}
