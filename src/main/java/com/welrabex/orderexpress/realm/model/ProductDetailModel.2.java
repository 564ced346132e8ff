package com.welrabex.orderexpress.realm.model;

import android.os.Parcelable;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_welrabex_orderexpress_realm_model_ProductDetailModelRealmProxyInterface;

@RealmClass
public class ProductDetailModel implements Parcelable, RealmModel,
        com_welrabex_orderexpress_realm_model_ProductDetailModelRealmProxyInterface {
    /**
     * Every accessor delegates to its realmGet$ or realmSet$ counterpart instead of touching a
     * field directly. On a managed proxy those methods are overridden to read and write the
     * database row, so reading a field directly would bypass the stored value. New accessors must
     * follow the same pattern.
     */
    public String getCategoryDescOne() {
        return realmGet$categoryDescOne();
    }

    /**
     * On a managed instance, Realm rejects any realmSet$ call made outside a write transaction
     * with an IllegalStateException. Managed instances may also only be used on the thread whose
     * Realm produced them. Unmanaged instances have neither restriction.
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
     * The name of each realmGet$/realmSet$ pair is the persisted field name and therefore part of
     * the Realm schema. Renaming the stored field changes the schema and needs a migration, while
     * renaming only the public getter or setter does not.
     */
    public String getCatentryID() {
        return realmGet$catentryID();
    }

    public void setCatentryID(String catentryID) {
        realmSet$catentryID(catentryID);
    }

    /**
     * Dates such as this one are kept as String and never parsed or validated here. Ordering or
     * comparing them needs the caller to parse them first, because string order matches date order
     * only for formats that sort that way.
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
     * Monetary values such as cost, prices, rebates and AWP values are kept as String. This class
     * does no arithmetic or rounding on them, so any total or comparison must first parse the
     * text, and that parse must handle null and non-numeric input.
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
     * This is the only numeric accessor in the class, and it returns a boxed Long. Assigning the
     * result to a primitive long throws NullPointerException when the stored value is null, so
     * callers must check for null before unboxing.
     */
    public Long getCostMargin() {
        return realmGet$costMargin();
    }

    /**
     * Passing null stores null, unlike a primitive field, which would hold zero.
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
     * Holds a day count as text. It is not computed from getContractExpires or
     * getIndividualContractExpiry, so the two can disagree if only one is updated.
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

    public void setDisplayNDC(String displayNDC) {
        realmSet$displayNDC(displayNDC);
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
     * Flags like this one are stored as String, not boolean, so the stored value is whatever text
     * was written, including null. Tests must compare the text explicitly, because nothing here
     * maps it to true or false.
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

    /**
     * The spelling is used as it stands: this getter, its setter and the persisted field all share
     * it. Code that reads the field by name, for example in a Realm query, must use the same
     * spelling.
     */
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
     * Maximum and minimum quantities are independent strings. Nothing here checks that the minimum
     * does not exceed the maximum, or that either value is numeric.
     */
    public String getMaximumQuantity() {
        return realmGet$maximumQuantity();
    }

    public void setMaximumQuantity(String maximumQuantity) {
        realmSet$maximumQuantity(maximumQuantity);
    }

    /**
     * The override flags are separate fields from the quantities they relate to. Setting a
     * quantity does not change its flag, and setting a flag does not change the quantity.
     */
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

    /**
     * The spelling is used as it stands and matches the persisted field name, so queries on this
     * field must use the same string.
     */
    public String getNaviationSource() {
        return realmGet$naviationSource();
    }

    public void setNaviationSource(String naviationSource) {
        realmSet$naviationSource(naviationSource);
    }

    public String getNdc() {
        return realmGet$ndc();
    }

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
     * The image count is kept as text. Using it as a loop bound or array size needs a parse that
     * tolerates null or non-numeric input. The same applies to getPrimaryImageNumber.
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

    /**
     * Pack size and package quantity are stored separately as text, and no relation between them
     * is derived or enforced here.
     */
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

    /**
     * The spelling is used as it stands and matches the persisted field name, so queries on this
     * field must use the same string.
     */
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
     * Both the base retail price and this override are stored. This class does not choose between
     * them, so the caller decides which one applies.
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

    /**
     * As with the other flags, the value is returned as stored text, possibly null, and no boolean
     * meaning is applied here.
     */
    public String getSameDayRetailFlag() {
        return realmGet$sameDayRetailFlag();
    }

}
