package com.welrabex.orderexpress.realm.model;

import android.os.Parcelable;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_welrabex_orderexpress_realm_model_ProductDetailModelRealmProxyInterface;

/**
 * Realm model for one product's detail record. It is also Parcelable, so it can be put in an
 * Intent or Bundle. Equality is by value over every property, not by identity. A copy that was
 * parceled and unparceled therefore equals its source as long as no property changed.
 */
@RealmClass
public class ProductDetailModel implements Parcelable, RealmModel,
        com_welrabex_orderexpress_realm_model_ProductDetailModelRealmProxyInterface {

    /**
     * Two instances are equal only when every property read through its getter is pairwise equal.
     * That is 194 getter pairs, from getAccount to getVendorNumberId. The checks read getters, not
     * fields. Whatever a getter returns, including from an overriding subclass, is what gets
     * compared. A property added to the model is not part of equality until a matching check is
     * added here.
     */
    @Override
    public boolean equals(Object in) {
        // Same reference is equal without reading any property. Every later getter call is skipped
        // in that case.
        if (this == in) return true;
        // This uses instanceof rather than a getClass comparison, so any subclass instance passes
        // this check. A subclass instance and a plain ProductDetailModel with the same values
        // compare equal in both directions. That holds only while no subclass overrides equals
        // itself. A null argument fails instanceof, so equals(null) returns false.
        if (!(in instanceof ProductDetailModel)) return false;

        // The cast cannot fail here, because the instanceof check above has already returned false
        // for every other type.
        ProductDetailModel model = (ProductDetailModel) in;

        // Every check below follows this null-safe pattern. Both null counts as equal. One null
        // and one non-null counts as unequal. Both non-null defers to the value's own equals. For
        // example, an account of null on both sides passes, while null on one side and a value on
        // the other returns false.
        if (getAccount() != null ? !getAccount().equals(model.getAccount()) : model.getAccount() != null)
            return false;
        // Checks run top to bottom and return at the first mismatch. Reordering them never changes
        // the result, only how many getters are read before an answer.
        if (getLastDownloadDate() != null ? !getLastDownloadDate().equals(model.getLastDownloadDate()) : model.getLastDownloadDate() != null)
            return false;
        if (getAapCost() != null ? !getAapCost().equals(model.getAapCost()) : model.getAapCost() != null)
            return false;
        if (getAbRating() != null ? !getAbRating().equals(model.getAbRating()) : model.getAbRating() != null)
            return false;
        if (getAbcRanking() != null ? !getAbcRanking().equals(model.getAbcRanking()) : model.getAbcRanking() != null)
            return false;
        if (getAccountDefaultMaximumDays() != null ? !getAccountDefaultMaximumDays().equals(model.getAccountDefaultMaximumDays()) : model.getAccountDefaultMaximumDays() != null)
            return false;
        if (getAccountDefaultMinimumDays() != null ? !getAccountDefaultMinimumDays().equals(model.getAccountDefaultMinimumDays()) : model.getAccountDefaultMinimumDays() != null)
            return false;
        if (getAccountUoif() != null ? !getAccountUoif().equals(model.getAccountUoif()) : model.getAccountUoif() != null)
            return false;
        if (getAdditionalComment() != null ? !getAdditionalComment().equals(model.getAdditionalComment()) : model.getAdditionalComment() != null)
            return false;
        if (getAdditionalDescription() != null ? !getAdditionalDescription().equals(model.getAdditionalDescription()) : model.getAdditionalDescription() != null)
            return false;
        if (getAfterRebateCost() != null ? !getAfterRebateCost().equals(model.getAfterRebateCost()) : model.getAfterRebateCost() != null)
            return false;
        if (getAhfsCode() != null ? !getAhfsCode().equals(model.getAhfsCode()) : model.getAhfsCode() != null)
            return false;
        if (getAhfsDescription() != null ? !getAhfsDescription().equals(model.getAhfsDescription()) : model.getAhfsDescription() != null)
            return false;
        if (getAltProductContractFlag() != null ? !getAltProductContractFlag().equals(model.getAltProductContractFlag()) : model.getAltProductContractFlag() != null)
            return false;
        if (getAltProductFlag() != null ? !getAltProductFlag().equals(model.getAltProductFlag()) : model.getAltProductFlag() != null)
            return false;
        if (getAmp() != null ? !getAmp().equals(model.getAmp()) : model.getAmp() != null)
            return false;
        if (getAmu() != null ? !getAmu().equals(model.getAmu()) : model.getAmu() != null)
            return false;
        if (getAsscColor() != null ? !getAsscColor().equals(model.getAsscColor()) : model.getAsscColor() != null)
            return false;
        if (getAvailabilityAlert() != null ? !getAvailabilityAlert().equals(model.getAvailabilityAlert()) : model.getAvailabilityAlert() != null)
            return false;
        if (getAvailabilityAlertAbbreviation() != null ? !getAvailabilityAlertAbbreviation().equals(model.getAvailabilityAlertAbbreviation()) : model.getAvailabilityAlertAbbreviation() != null)
            return false;
        if (getAvailableMessage() != null ? !getAvailableMessage().equals(model.getAvailableMessage()) : model.getAvailableMessage() != null)
            return false;
        if (getAwu() != null ? !getAwu().equals(model.getAwu()) : model.getAwu() != null)
            return false;
        if (getCallToOrder() != null ? !getCallToOrder().equals(model.getCallToOrder()) : model.getCallToOrder() != null)
            return false;
        if (getCardFlag() != null ? !getCardFlag().equals(model.getCardFlag()) : model.getCardFlag() != null)
            return false;
        if (getCardinalKey() != null ? !getCardinalKey().equals(model.getCardinalKey()) : model.getCardinalKey() != null)
            return false;
        // This and the other cost and price properties are compared with their value type's own
        // equals. Values that a user would read as the same amount still count as different if
        // that type's equals says so.
        if (getCardinalRefPrice() != null ? !getCardinalRefPrice().equals(model.getCardinalRefPrice()) : model.getCardinalRefPrice() != null)
            return false;
        if (getCaseQty() != null ? !getCaseQty().equals(model.getCaseQty()) : model.getCaseQty() != null)
            return false;
        if (getCaseSize() != null ? !getCaseSize().equals(model.getCaseSize()) : model.getCaseSize() != null)
            return false;
        if (getCategoryCodeOne() != null ? !getCategoryCodeOne().equals(model.getCategoryCodeOne()) : model.getCategoryCodeOne() != null)
            return false;
        if (getCategoryCodeTwo() != null ? !getCategoryCodeTwo().equals(model.getCategoryCodeTwo()) : model.getCategoryCodeTwo() != null)
            return false;
        if (getCategoryDescOne() != null ? !getCategoryDescOne().equals(model.getCategoryDescOne()) : model.getCategoryDescOne() != null)
            return false;
        if (getCategoryDescTwo() != null ? !getCategoryDescTwo().equals(model.getCategoryDescTwo()) : model.getCategoryDescTwo() != null)
            return false;
        if (getCatentryID() != null ? !getCatentryID().equals(model.getCatentryID()) : model.getCatentryID() != null)
            return false;
        if (getChangeDate() != null ? !getChangeDate().equals(model.getChangeDate()) : model.getChangeDate() != null)
            return false;
        if (getContract() != null ? !getContract().equals(model.getContract()) : model.getContract() != null)
            return false;
        if (getContractAlias() != null ? !getContractAlias().equals(model.getContractAlias()) : model.getContractAlias() != null)
            return false;
        if (getContractExpires() != null ? !getContractExpires().equals(model.getContractExpires()) : model.getContractExpires() != null)
            return false;
        if (getContractGroup() != null ? !getContractGroup().equals(model.getContractGroup()) : model.getContractGroup() != null)
            return false;
        if (getContractGroupAffiliationNumber() != null ? !getContractGroupAffiliationNumber().equals(model.getContractGroupAffiliationNumber()) : model.getContractGroupAffiliationNumber() != null)
            return false;
        if (getContractGroupNumber() != null ? !getContractGroupNumber().equals(model.getContractGroupNumber()) : model.getContractGroupNumber() != null)
            return false;
        if (getContractName() != null ? !getContractName().equals(model.getContractName()) : model.getContractName() != null)
            return false;
        if (getContractRank() != null ? !getContractRank().equals(model.getContractRank()) : model.getContractRank() != null)
            return false;
        if (getCost() != null ? !getCost().equals(model.getCost()) : model.getCost() != null)
            return false;
        if (getCostLastChanged() != null ? !getCostLastChanged().equals(model.getCostLastChanged()) : model.getCostLastChanged() != null)
            return false;
        if (getCostLastPurchased() != null ? !getCostLastPurchased().equals(model.getCostLastPurchased()) : model.getCostLastPurchased() != null)
            return false;
        if (getCostMargin() != null ? !getCostMargin().equals(model.getCostMargin()) : model.getCostMargin() != null)
            return false;
        if (getCostPerBu() != null ? !getCostPerBu().equals(model.getCostPerBu()) : model.getCostPerBu() != null)
            return false;
        if (getCsn() != null ? !getCsn().equals(model.getCsn()) : model.getCsn() != null)
            return false;
        if (getCurrentCorpNifoDollar() != null ? !getCurrentCorpNifoDollar().equals(model.getCurrentCorpNifoDollar()) : model.getCurrentCorpNifoDollar() != null)
            return false;
        // Custom fields are compared with their own equals. Whatever equality that type defines,
        // element by element or otherwise, decides this step.
        if (getCustomFields() != null ? !getCustomFields().equals(model.getCustomFields()) : model.getCustomFields() != null)
            return false;
        if (getCustomerContractRank() != null ? !getCustomerContractRank().equals(model.getCustomerContractRank()) : model.getCustomerContractRank() != null)
            return false;
        if (getDapa() != null ? !getDapa().equals(model.getDapa()) : model.getDapa() != null)
            return false;
        if (getDateLastPurchased() != null ? !getDateLastPurchased().equals(model.getDateLastPurchased()) : model.getDateLastPurchased() != null)
            return false;
        if (getDaysLeftForExpiry() != null ? !getDaysLeftForExpiry().equals(model.getDaysLeftForExpiry()) : model.getDaysLeftForExpiry() != null)
            return false;
        if (getDeaSchedule() != null ? !getDeaSchedule().equals(model.getDeaSchedule()) : model.getDeaSchedule() != null)
            return false;
        if (getDepartment() != null ? !getDepartment().equals(model.getDepartment()) : model.getDepartment() != null)
            return false;
        if (getDescription() != null ? !getDescription().equals(model.getDescription()) : model.getDescription() != null)
            return false;
        if (getDesiIndicator() != null ? !getDesiIndicator().equals(model.getDesiIndicator()) : model.getDesiIndicator() != null)
            return false;
        if (getDisclaimer() != null ? !getDisclaimer().equals(model.getDisclaimer()) : model.getDisclaimer() != null)
            return false;
        if (getDisclaimerAdditional() != null ? !getDisclaimerAdditional().equals(model.getDisclaimerAdditional()) : model.getDisclaimerAdditional() != null)
            return false;
        if (getDispensingSize() != null ? !getDispensingSize().equals(model.getDispensingSize()) : model.getDispensingSize() != null)
            return false;
        if (getDisplayContract() != null ? !getDisplayContract().equals(model.getDisplayContract()) : model.getDisplayContract() != null)
            return false;
        if (getDisplayNDC() != null ? !getDisplayNDC().equals(model.getDisplayNDC()) : model.getDisplayNDC() != null)
            return false;
        if (getDisplayNifoCostFlag() != null ? !getDisplayNifoCostFlag().equals(model.getDisplayNifoCostFlag()) : model.getDisplayNifoCostFlag() != null)
            return false;
        if (getDisplaySize() != null ? !getDisplaySize().equals(model.getDisplaySize()) : model.getDisplaySize() != null)
            return false;
        if (getDtkCode() != null ? !getDtkCode().equals(model.getDtkCode()) : model.getDtkCode() != null)
            return false;
        if (getEstimatedNetCost() != null ? !getEstimatedNetCost().equals(model.getEstimatedNetCost()) : model.getEstimatedNetCost() != null)
            return false;
        if (getEstimatedRebate() != null ? !getEstimatedRebate().equals(model.getEstimatedRebate()) : model.getEstimatedRebate() != null)
            return false;
        if (getExpectedDeliveryDateText() != null ? !getExpectedDeliveryDateText().equals(model.getExpectedDeliveryDateText()) : model.getExpectedDeliveryDateText() != null)
            return false;
        if (getExpireDeliveryDate() != null ? !getExpireDeliveryDate().equals(model.getExpireDeliveryDate()) : model.getExpireDeliveryDate() != null)
            return false;
        if (getFdbAWP() != null ? !getFdbAWP().equals(model.getFdbAWP()) : model.getFdbAWP() != null)
            return false;
        if (getFdbAdditionalDesc() != null ? !getFdbAdditionalDesc().equals(model.getFdbAdditionalDesc()) : model.getFdbAdditionalDesc() != null)
            return false;
        if (getFdbColor() != null ? !getFdbColor().equals(model.getFdbColor()) : model.getFdbColor() != null)
            return false;
        if (getFdbFlavorDescription() != null ? !getFdbFlavorDescription().equals(model.getFdbFlavorDescription()) : model.getFdbFlavorDescription() != null)
            return false;
        if (getFdbLabelName() != null ? !getFdbLabelName().equals(model.getFdbLabelName()) : model.getFdbLabelName() != null)
            return false;
        if (getFdbManufacturer() != null ? !getFdbManufacturer().equals(model.getFdbManufacturer()) : model.getFdbManufacturer() != null)
            return false;
        if (getFdbShape() != null ? !getFdbShape().equals(model.getFdbShape()) : model.getFdbShape() != null)
            return false;
        if (getFinelineDescription() != null ? !getFinelineDescription().equals(model.getFinelineDescription()) : model.getFinelineDescription() != null)
            return false;
        if (getForm() != null ? !getForm().equals(model.getForm()) : model.getForm() != null)
            return false;
        if (getFormDescription() != null ? !getFormDescription().equals(model.getFormDescription()) : model.getFormDescription() != null)
            return false;
        if (getFormId() != null ? !getFormId().equals(model.getFormId()) : model.getFormId() != null)
            return false;
        if (getFormUoif() != null ? !getFormUoif().equals(model.getFormUoif()) : model.getFormUoif() != null)
            return false;
        if (getGcn() != null ? !getGcn().equals(model.getGcn()) : model.getGcn() != null)
            return false;
        if (getGcnAmuThirtyDayQty() != null ? !getGcnAmuThirtyDayQty().equals(model.getGcnAmuThirtyDayQty()) : model.getGcnAmuThirtyDayQty() != null)
            return false;
        if (getGcnAmuWeightAvgQty() != null ? !getGcnAmuWeightAvgQty().equals(model.getGcnAmuWeightAvgQty()) : model.getGcnAmuWeightAvgQty() != null)
            return false;
        if (getGcnText() != null ? !getGcnText().equals(model.getGcnText()) : model.getGcnText() != null)
            return false;
        if (getGeneric() != null ? !getGeneric().equals(model.getGeneric()) : model.getGeneric() != null)
            return false;
        if (getGenericName() != null ? !getGenericName().equals(model.getGenericName()) : model.getGenericName() != null)
            return false;
        // A settings value is compared as a whole through its own equals, like every other
        // property here.
        if (getHammacherZoneSettings() != null ? !getHammacherZoneSettings().equals(model.getHammacherZoneSettings()) : model.getHammacherZoneSettings() != null)
            return false;
        if (getIndividualContractExpiry() != null ? !getIndividualContractExpiry().equals(model.getIndividualContractExpiry()) : model.getIndividualContractExpiry() != null)
            return false;
        if (getInvoiceCost() != null ? !getInvoiceCost().equals(model.getInvoiceCost()) : model.getInvoiceCost() != null)
            return false;
        if (getIsEligible() != null ? !getIsEligible().equals(model.getIsEligible()) : model.getIsEligible() != null)
            return false;
        if (getIsForcedSpsPassThroughFlag() != null ? !getIsForcedSpsPassThroughFlag().equals(model.getIsForcedSpsPassThroughFlag()) : model.getIsForcedSpsPassThroughFlag() != null)
            return false;
        if (getIsPurchasable() != null ? !getIsPurchasable().equals(model.getIsPurchasable()) : model.getIsPurchasable() != null)
            return false;
        if (getIsSpd() != null ? !getIsSpd().equals(model.getIsSpd()) : model.getIsSpd() != null)
            return false;
        if (getItemDescription() != null ? !getItemDescription().equals(model.getItemDescription()) : model.getItemDescription() != null)
            return false;
        if (getItemTypeCode() != null ? !getItemTypeCode().equals(model.getItemTypeCode()) : model.getItemTypeCode() != null)
            return false;
        if (getLabelSize() != null ? !getLabelSize().equals(model.getLabelSize()) : model.getLabelSize() != null)
            return false;
        if (getLastOrderedCost() != null ? !getLastOrderedCost().equals(model.getLastOrderedCost()) : model.getLastOrderedCost() != null)
            return false;
        if (getLastOrderedDate() != null ? !getLastOrderedDate().equals(model.getLastOrderedDate()) : model.getLastOrderedDate() != null)
            return false;
        if (getLastOrderedQty() != null ? !getLastOrderedQty().equals(model.getLastOrderedQty()) : model.getLastOrderedQty() != null)
            return false;
        if (getListPrice() != null ? !getListPrice().equals(model.getListPrice()) : model.getListPrice() != null)
            return false;
        if (getLongDescription() != null ? !getLongDescription().equals(model.getLongDescription()) : model.getLongDescription() != null)
            return false;
        if (getLongForm() != null ? !getLongForm().equals(model.getLongForm()) : model.getLongForm() != null)
            return false;
        if (getMajorUnitDescription() != null ? !getMajorUnitDescription().equals(model.getMajorUnitDescription()) : model.getMajorUnitDescription() != null)
            return false;
        // The getter is used under its existing name, so two models differ when these values
        // differ.
        if (getMajotUnitID() != null ? !getMajotUnitID().equals(model.getMajotUnitID()) : model.getMajotUnitID() != null)
            return false;
        if (getManufacturer() != null ? !getManufacturer().equals(model.getManufacturer()) : model.getManufacturer() != null)
            return false;
        if (getManufacturerAbbreviation() != null ? !getManufacturerAbbreviation().equals(model.getManufacturerAbbreviation()) : model.getManufacturerAbbreviation() != null)
            return false;
        if (getManufacturerPartNumber() != null ? !getManufacturerPartNumber().equals(model.getManufacturerPartNumber()) : model.getManufacturerPartNumber() != null)
            return false;
        if (getMarketingDescription() != null ? !getMarketingDescription().equals(model.getMarketingDescription()) : model.getMarketingDescription() != null)
            return false;
        if (getMaxDaysOfSupply() != null ? !getMaxDaysOfSupply().equals(model.getMaxDaysOfSupply()) : model.getMaxDaysOfSupply() != null)
            return false;
        if (getMaximumQuantity() != null ? !getMaximumQuantity().equals(model.getMaximumQuantity()) : model.getMaximumQuantity() != null)
            return false;
        if (getMaximumQuantityOverrideFlag() != null ? !getMaximumQuantityOverrideFlag().equals(model.getMaximumQuantityOverrideFlag()) : model.getMaximumQuantityOverrideFlag() != null)
            return false;
        if (getMedicaidJCode() != null ? !getMedicaidJCode().equals(model.getMedicaidJCode()) : model.getMedicaidJCode() != null)
            return false;
        if (getMedispanAWP() != null ? !getMedispanAWP().equals(model.getMedispanAWP()) : model.getMedispanAWP() != null)
            return false;
        if (getMedispanGPICode() != null ? !getMedispanGPICode().equals(model.getMedispanGPICode()) : model.getMedispanGPICode() != null)
            return false;
        if (getMessageText() != null ? !getMessageText().equals(model.getMessageText()) : model.getMessageText() != null)
            return false;
        if (getMinDaysOfSupply() != null ? !getMinDaysOfSupply().equals(model.getMinDaysOfSupply()) : model.getMinDaysOfSupply() != null)
            return false;
        if (getMinimumQuantity() != null ? !getMinimumQuantity().equals(model.getMinimumQuantity()) : model.getMinimumQuantity() != null)
            return false;
        if (getMinimumQuantityOverrideFlag() != null ? !getMinimumQuantityOverrideFlag().equals(model.getMinimumQuantityOverrideFlag()) : model.getMinimumQuantityOverrideFlag() != null)
            return false;
        if (getMsdsQraReviewFlag() != null ? !getMsdsQraReviewFlag().equals(model.getMsdsQraReviewFlag()) : model.getMsdsQraReviewFlag() != null)
            return false;
        // The getter is used under its existing name, and the comparison follows the same
        // null-safe rule as the rest.
        if (getNaviationSource() != null ? !getNaviationSource().equals(model.getNaviationSource()) : model.getNaviationSource() != null)
            return false;
        if (getNdc() != null ? !getNdc().equals(model.getNdc()) : model.getNdc() != null)
            return false;
        if (getNetPrice() != null ? !getNetPrice().equals(model.getNetPrice()) : model.getNetPrice() != null)
            return false;
        if (getNeverSub() != null ? !getNeverSub().equals(model.getNeverSub()) : model.getNeverSub() != null)
            return false;
        if (getNewProductIndicator() != null ? !getNewProductIndicator().equals(model.getNewProductIndicator()) : model.getNewProductIndicator() != null)
            return false;
        if (getNonreturnableIndicator() != null ? !getNonreturnableIndicator().equals(model.getNonreturnableIndicator()) : model.getNonreturnableIndicator() != null)
            return false;
        if (getNovrsc() != null ? !getNovrsc().equals(model.getNovrsc()) : model.getNovrsc() != null)
            return false;
        if (getNumberOfImages() != null ? !getNumberOfImages().equals(model.getNumberOfImages()) : model.getNumberOfImages() != null)
            return false;
        if (getOnFormulary() != null ? !getOnFormulary().equals(model.getOnFormulary()) : model.getOnFormulary() != null)
            return false;
        if (getOrangeBookCode() != null ? !getOrangeBookCode().equals(model.getOrangeBookCode()) : model.getOrangeBookCode() != null)
            return false;
        if (getOrderSplitFlag() != null ? !getOrderSplitFlag().equals(model.getOrderSplitFlag()) : model.getOrderSplitFlag() != null)
            return false;
        if (getOriginalDate() != null ? !getOriginalDate().equals(model.getOriginalDate()) : model.getOriginalDate() != null)
            return false;
        if (getPackSizeQuantity() != null ? !getPackSizeQuantity().equals(model.getPackSizeQuantity()) : model.getPackSizeQuantity() != null)
            return false;
        if (getPackageQuantity() != null ? !getPackageQuantity().equals(model.getPackageQuantity()) : model.getPackageQuantity() != null)
            return false;
        if (getPackageSize() != null ? !getPackageSize().equals(model.getPackageSize()) : model.getPackageSize() != null)
            return false;
        if (getPreviouslyPurchase() != null ? !getPreviouslyPurchase().equals(model.getPreviouslyPurchase()) : model.getPreviouslyPurchase() != null)
            return false;
        if (getPrimaryImageNumber() != null ? !getPrimaryImageNumber().equals(model.getPrimaryImageNumber()) : model.getPrimaryImageNumber() != null)
            return false;
        if (getPrivateLabelCode() != null ? !getPrivateLabelCode().equals(model.getPrivateLabelCode()) : model.getPrivateLabelCode() != null)
            return false;
        if (getPrivateLabelDescription() != null ? !getPrivateLabelDescription().equals(model.getPrivateLabelDescription()) : model.getPrivateLabelDescription() != null)
            return false;
        if (getProductImageIndicator() != null ? !getProductImageIndicator().equals(model.getProductImageIndicator()) : model.getProductImageIndicator() != null)
            return false;
        if (getProductNumber() != null ? !getProductNumber().equals(model.getProductNumber()) : model.getProductNumber() != null)
            return false;
        if (getProductType() != null ? !getProductType().equals(model.getProductType()) : model.getProductType() != null)
            return false;
        if (getProgramCode() != null ? !getProgramCode().equals(model.getProgramCode()) : model.getProgramCode() != null)
            return false;
        if (getProjectedUsage() != null ? !getProjectedUsage().equals(model.getProjectedUsage()) : model.getProjectedUsage() != null)
            return false;
        if (getProjectedUsageExpirationDate() != null ? !getProjectedUsageExpirationDate().equals(model.getProjectedUsageExpirationDate()) : model.getProjectedUsageExpirationDate() != null)
            return false;
        if (getQuantityAvailable() != null ? !getQuantityAvailable().equals(model.getQuantityAvailable()) : model.getQuantityAvailable() != null)
            return false;
        if (getQuantityLastPurchased() != null ? !getQuantityLastPurchased().equals(model.getQuantityLastPurchased()) : model.getQuantityLastPurchased() != null)
            return false;
        // The getter is used under its existing name, and the comparison follows the same
        // null-safe rule as the rest.
        if (getReabteTierName() != null ? !getReabteTierName().equals(model.getReabteTierName()) : model.getReabteTierName() != null)
            return false;
        if (getRebateIconHideFlag() != null ? !getRebateIconHideFlag().equals(model.getRebateIconHideFlag()) : model.getRebateIconHideFlag() != null)
            return false;
        if (getRebateIndicator() != null ? !getRebateIndicator().equals(model.getRebateIndicator()) : model.getRebateIndicator() != null)
            return false;
        if (getReorderPoint() != null ? !getReorderPoint().equals(model.getReorderPoint()) : model.getReorderPoint() != null)
            return false;
        if (getReorderQuantity() != null ? !getReorderQuantity().equals(model.getReorderQuantity()) : model.getReorderQuantity() != null)
            return false;
        if (getRetailPrice() != null ? !getRetailPrice().equals(model.getRetailPrice()) : model.getRetailPrice() != null)
            return false;
        if (getRetailPriceOverride() != null ? !getRetailPriceOverride().equals(model.getRetailPriceOverride()) : model.getRetailPriceOverride() != null)
            return false;
        if (getReturnPackaging() != null ? !getReturnPackaging().equals(model.getReturnPackaging()) : model.getReturnPackaging() != null)
            return false;
        if (getReturnable() != null ? !getReturnable().equals(model.getReturnable()) : model.getReturnable() != null)
            return false;
        if (getSalesRank() != null ? !getSalesRank().equals(model.getSalesRank()) : model.getSalesRank() != null)
            return false;
        if (getSameDayRetailFlag() != null ? !getSameDayRetailFlag().equals(model.getSameDayRetailFlag()) : model.getSameDayRetailFlag() != null)
            return false;
        if (getSellPrice() != null ? !getSellPrice().equals(model.getSellPrice()) : model.getSellPrice() != null)
            return false;
        if (getShipPackaging() != null ? !getShipPackaging().equals(model.getShipPackaging()) : model.getShipPackaging() != null)
            return false;
        // Short description is checked here, and the separate short description property is
        // checked next. Both must match; matching one is not enough.
        if (getShortDesc() != null ? !getShortDesc().equals(model.getShortDesc()) : model.getShortDesc() != null)
            return false;
        if (getShortDescription() != null ? !getShortDescription().equals(model.getShortDescription()) : model.getShortDescription() != null)
            return false;
        if (getSize() != null ? !getSize().equals(model.getSize()) : model.getSize() != null)
            return false;
        if (getSourceItemId() != null ? !getSourceItemId().equals(model.getSourceItemId()) : model.getSourceItemId() != null)
            return false;
        if (getStockStatus() != null ? !getStockStatus().equals(model.getStockStatus()) : model.getStockStatus() != null)
            return false;
        if (getStockStatusAbbreviation() != null ? !getStockStatusAbbreviation().equals(model.getStockStatusAbbreviation()) : model.getStockStatusAbbreviation() != null)
            return false;
        // Stock status, its abbreviation and this definition are three independent properties. All
        // three must be equal.
        if (getStockstatusDefinition() != null ? !getStockstatusDefinition().equals(model.getStockstatusDefinition()) : model.getStockstatusDefinition() != null)
            return false;
        if (getStrength() != null ? !getStrength().equals(model.getStrength()) : model.getStrength() != null)
            return false;
        if (getStrengthDescription() != null ? !getStrengthDescription().equals(model.getStrengthDescription()) : model.getStrengthDescription() != null)
            return false;
        if (getSuggestedOrderQty() != null ? !getSuggestedOrderQty().equals(model.getSuggestedOrderQty()) : model.getSuggestedOrderQty() != null)
            return false;
        if (getTierRebatePct() != null ? !getTierRebatePct().equals(model.getTierRebatePct()) : model.getTierRebatePct() != null)
            return false;
        if (getTieredNetCost() != null ? !getTieredNetCost().equals(model.getTieredNetCost()) : model.getTieredNetCost() != null)
            return false;
        if (getTotalItemSize() != null ? !getTotalItemSize().equals(model.getTotalItemSize()) : model.getTotalItemSize() != null)
            return false;
        if (getTotalSize() != null ? !getTotalSize().equals(model.getTotalSize()) : model.getTotalSize() != null)
            return false;
        if (getTradeName() != null ? !getTradeName().equals(model.getTradeName()) : model.getTradeName() != null)
            return false;
        // The two user-defined fields take part in equality like any other property. Models that
        // differ only in one of them are unequal.
        if (getUdf1() != null ? !getUdf1().equals(model.getUdf1()) : model.getUdf1() != null)
            return false;
        if (getUdf2() != null ? !getUdf2().equals(model.getUdf2()) : model.getUdf2() != null)
            return false;
        if (getUnitDose() != null ? !getUnitDose().equals(model.getUnitDose()) : model.getUnitDose() != null)
            return false;
        if (getUnitDoseDescription() != null ? !getUnitDoseDescription().equals(model.getUnitDoseDescription()) : model.getUnitDoseDescription() != null)
            return false;
        if (getUnitDoseId() != null ? !getUnitDoseId().equals(model.getUnitDoseId()) : model.getUnitDoseId() != null)
            return false;
        // This unit id and the next one are separate properties, and each must match on its own.
        if (getUnitHId() != null ? !getUnitHId().equals(model.getUnitHId()) : model.getUnitHId() != null)
            return false;
        if (getUnitId() != null ? !getUnitId().equals(model.getUnitId()) : model.getUnitId() != null)
            return false;
        if (getUnitOfMeasureAbbreviation() != null ? !getUnitOfMeasureAbbreviation().equals(model.getUnitOfMeasureAbbreviation()) : model.getUnitOfMeasureAbbreviation() != null)
            return false;
        // Unit of measure, its abbreviation, its description and the unit of sale are four
        // separate checks. A model matching on three of them is still unequal.
        if (getUnitofMeasure() != null ? !getUnitofMeasure().equals(model.getUnitofMeasure()) : model.getUnitofMeasure() != null)
            return false;
        if (getUnitofMeasureDescription() != null ? !getUnitofMeasureDescription().equals(model.getUnitofMeasureDescription()) : model.getUnitofMeasureDescription() != null)
            return false;
        if (getUnitofSale() != null ? !getUnitofSale().equals(model.getUnitofSale()) : model.getUnitofSale() != null)
            return false;
        // The unprocessed product list is compared through its own equals. If that type compares
        // element by element, then order and length both count.
        if (getUnprocessedProductList() != null ? !getUnprocessedProductList().equals(model.getUnprocessedProductList()) : model.getUnprocessedProductList() != null)
            return false;
        if (getUoiCost() != null ? !getUoiCost().equals(model.getUoiCost()) : model.getUoiCost() != null)
            return false;
        if (getUoiFactor() != null ? !getUoiFactor().equals(model.getUoiFactor()) : model.getUoiFactor() != null)
            return false;
        // The UOI factor and this property are compared separately, and so are the account and
        // form variants above. Equal cost alone does not make two models equal.
        if (getUoif() != null ? !getUoif().equals(model.getUoif()) : model.getUoif() != null)
            return false;
        if (getUpc() != null ? !getUpc().equals(model.getUpc()) : model.getUpc() != null)
            return false;
        if (getVendorItemNumber() != null ? !getVendorItemNumber().equals(model.getVendorItemNumber()) : model.getVendorItemNumber() != null)
            return false;
        // The last property returns its own comparison directly instead of testing and falling
        // through to true. It uses the same null rule, so null on both sides yields true and null
        // on one side yields false.
        return getVendorNumberId() != null ? getVendorNumberId().equals(model.getVendorNumberId()) : model.getVendorNumberId() == null;

    }
}
