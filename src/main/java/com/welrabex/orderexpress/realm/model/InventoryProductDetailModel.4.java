package com.welrabex.orderexpress.realm.model;
import android.os.Parcelable;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_welrabex_orderexpress_realm_model_InventoryProductDetailModelRealmProxyInterface;

/**
 * Realm model class that is also a Parcelable, so the same object can be stored by Realm and
 * passed between Android components. Its equals compares against ProductDetailModel field by
 * field.
 */
@RealmClass
public class InventoryProductDetailModel implements Parcelable, RealmModel, com_welrabex_orderexpress_realm_model_InventoryProductDetailModelRealmProxyInterface {

    // Compares field by field against a ProductDetailModel.
    @Override
    public boolean equals(Object o) {
        // Returning early for the same reference means no getter runs at all in that case.
        if (this == o) return true;
        // A null argument returns false here, because instanceof is false for null. Only an object
        // that is a ProductDetailModel can get past this point. Any other type is unequal even if
        // every field holds the same value.
        if (!(o instanceof ProductDetailModel)) return false;

        // The instanceof check above guarantees this cast cannot throw.
        ProductDetailModel that = (ProductDetailModel) o;

        // Every field check below follows the same rule. If both values are null they count as
        // equal and the check passes. If only one is null, the method returns false. If both are
        // present, the equals of the value's own type decides. For example, account "A" against a
        // null account returns false at this point.
        if (getAccount() != null ? !getAccount().equals(that.getAccount()) : that.getAccount() != null)
            return false;
        // Each check returns on the first mismatch, so the getters for the remaining fields are
        // never called. The order of the checks changes only how much work is done, never the
        // result.
        if (getLastDownloadDate() != null ? !getLastDownloadDate().equals(that.getLastDownloadDate()) : that.getLastDownloadDate() != null)
            return false;
        // From here the checks run in alphabetical order of getter name. A field that has no check
        // in this chain has no effect on equality. A new field must be given its own check here if
        // two objects that differ in it should compare unequal.
        if (getAapCost() != null ? !getAapCost().equals(that.getAapCost()) : that.getAapCost() != null)
            return false;
        if (getAbRating() != null ? !getAbRating().equals(that.getAbRating()) : that.getAbRating() != null)
            return false;
        if (getAbcRanking() != null ? !getAbcRanking().equals(that.getAbcRanking()) : that.getAbcRanking() != null)
            return false;
        if (getAccountDefaultMaximumDays() != null ? !getAccountDefaultMaximumDays().equals(that.getAccountDefaultMaximumDays()) : that.getAccountDefaultMaximumDays() != null)
            return false;
        if (getAccountDefaultMinimumDays() != null ? !getAccountDefaultMinimumDays().equals(that.getAccountDefaultMinimumDays()) : that.getAccountDefaultMinimumDays() != null)
            return false;
        if (getAccountUoif() != null ? !getAccountUoif().equals(that.getAccountUoif()) : that.getAccountUoif() != null)
            return false;
        if (getAdditionalComment() != null ? !getAdditionalComment().equals(that.getAdditionalComment()) : that.getAdditionalComment() != null)
            return false;
        if (getAdditionalDescription() != null ? !getAdditionalDescription().equals(that.getAdditionalDescription()) : that.getAdditionalDescription() != null)
            return false;
        if (getAfterRebateCost() != null ? !getAfterRebateCost().equals(that.getAfterRebateCost()) : that.getAfterRebateCost() != null)
            return false;
        if (getAhfsCode() != null ? !getAhfsCode().equals(that.getAhfsCode()) : that.getAhfsCode() != null)
            return false;
        if (getAhfsDescription() != null ? !getAhfsDescription().equals(that.getAhfsDescription()) : that.getAhfsDescription() != null)
            return false;
        if (getAltProductContractFlag() != null ? !getAltProductContractFlag().equals(that.getAltProductContractFlag()) : that.getAltProductContractFlag() != null)
            return false;
        if (getAltProductFlag() != null ? !getAltProductFlag().equals(that.getAltProductFlag()) : that.getAltProductFlag() != null)
            return false;
        // This is the same null-aware check written on one line, and the rule is unchanged.
        if (getAmp() != null ? !getAmp().equals(that.getAmp()) : that.getAmp() != null) return false;
        if (getAmu() != null ? !getAmu().equals(that.getAmu()) : that.getAmu() != null)
            return false;
        if (getAsscColor() != null ? !getAsscColor().equals(that.getAsscColor()) : that.getAsscColor() != null)
            return false;
        if (getAvailabilityAlert() != null ? !getAvailabilityAlert().equals(that.getAvailabilityAlert()) : that.getAvailabilityAlert() != null)
            return false;
        if (getAvailabilityAlertAbbreviation() != null ? !getAvailabilityAlertAbbreviation().equals(that.getAvailabilityAlertAbbreviation()) : that.getAvailabilityAlertAbbreviation() != null)
            return false;
        if (getAvailableMessage() != null ? !getAvailableMessage().equals(that.getAvailableMessage()) : that.getAvailableMessage() != null)
            return false;
        if (getAwu() != null ? !getAwu().equals(that.getAwu()) : that.getAwu() != null)
            return false;
        if (getCallToOrder() != null ? !getCallToOrder().equals(that.getCallToOrder()) : that.getCallToOrder() != null)
            return false;
        if (getCardFlag() != null ? !getCardFlag().equals(that.getCardFlag()) : that.getCardFlag() != null)
            return false;
        if (getCardinalKey() != null ? !getCardinalKey().equals(that.getCardinalKey()) : that.getCardinalKey() != null)
            return false;
        if (getCardinalRefPrice() != null ? !getCardinalRefPrice().equals(that.getCardinalRefPrice()) : that.getCardinalRefPrice() != null)
            return false;
        if (getCaseQty() != null ? !getCaseQty().equals(that.getCaseQty()) : that.getCaseQty() != null)
            return false;
        if (getCaseSize() != null ? !getCaseSize().equals(that.getCaseSize()) : that.getCaseSize() != null)
            return false;
        if (getCategoryCodeOne() != null ? !getCategoryCodeOne().equals(that.getCategoryCodeOne()) : that.getCategoryCodeOne() != null)
            return false;
        if (getCategoryCodeTwo() != null ? !getCategoryCodeTwo().equals(that.getCategoryCodeTwo()) : that.getCategoryCodeTwo() != null)
            return false;
        if (getCategoryDescOne() != null ? !getCategoryDescOne().equals(that.getCategoryDescOne()) : that.getCategoryDescOne() != null)
            return false;
        if (getCategoryDescTwo() != null ? !getCategoryDescTwo().equals(that.getCategoryDescTwo()) : that.getCategoryDescTwo() != null)
            return false;
        if (getCatentryID() != null ? !getCatentryID().equals(that.getCatentryID()) : that.getCatentryID() != null)
            return false;
        if (getChangeDate() != null ? !getChangeDate().equals(that.getChangeDate()) : that.getChangeDate() != null)
            return false;
        if (getContract() != null ? !getContract().equals(that.getContract()) : that.getContract() != null)
            return false;
        if (getContractAlias() != null ? !getContractAlias().equals(that.getContractAlias()) : that.getContractAlias() != null)
            return false;
        if (getContractExpires() != null ? !getContractExpires().equals(that.getContractExpires()) : that.getContractExpires() != null)
            return false;
        if (getContractGroup() != null ? !getContractGroup().equals(that.getContractGroup()) : that.getContractGroup() != null)
            return false;
        if (getContractGroupAffiliationNumber() != null ? !getContractGroupAffiliationNumber().equals(that.getContractGroupAffiliationNumber()) : that.getContractGroupAffiliationNumber() != null)
            return false;
        if (getContractGroupNumber() != null ? !getContractGroupNumber().equals(that.getContractGroupNumber()) : that.getContractGroupNumber() != null)
            return false;
        if (getContractName() != null ? !getContractName().equals(that.getContractName()) : that.getContractName() != null)
            return false;
        if (getContractRank() != null ? !getContractRank().equals(that.getContractRank()) : that.getContractRank() != null)
            return false;
        if (getCost() != null ? !getCost().equals(that.getCost()) : that.getCost() != null)
            return false;
        if (getCostLastChanged() != null ? !getCostLastChanged().equals(that.getCostLastChanged()) : that.getCostLastChanged() != null)
            return false;
        if (getCostLastPurchased() != null ? !getCostLastPurchased().equals(that.getCostLastPurchased()) : that.getCostLastPurchased() != null)
            return false;
        if (getCostMargin() != null ? !getCostMargin().equals(that.getCostMargin()) : that.getCostMargin() != null)
            return false;
        if (getCostPerBu() != null ? !getCostPerBu().equals(that.getCostPerBu()) : that.getCostPerBu() != null)
            return false;
        if (getCsn() != null ? !getCsn().equals(that.getCsn()) : that.getCsn() != null)
            return false;
        if (getCurrentCorpNifoDollar() != null ? !getCurrentCorpNifoDollar().equals(that.getCurrentCorpNifoDollar()) : that.getCurrentCorpNifoDollar() != null)
            return false;
        // For non-null values the result depends on the equals of the type getCustomFields
        // returns, not on anything defined in this class.
        if (getCustomFields() != null ? !getCustomFields().equals(that.getCustomFields()) : that.getCustomFields() != null)
            return false;
        if (getCustomerContractRank() != null ? !getCustomerContractRank().equals(that.getCustomerContractRank()) : that.getCustomerContractRank() != null)
            return false;
        if (getDapa() != null ? !getDapa().equals(that.getDapa()) : that.getDapa() != null)
            return false;
        if (getDateLastPurchased() != null ? !getDateLastPurchased().equals(that.getDateLastPurchased()) : that.getDateLastPurchased() != null)
            return false;
        if (getDaysLeftForExpiry() != null ? !getDaysLeftForExpiry().equals(that.getDaysLeftForExpiry()) : that.getDaysLeftForExpiry() != null)
            return false;
        if (getDeaSchedule() != null ? !getDeaSchedule().equals(that.getDeaSchedule()) : that.getDeaSchedule() != null)
            return false;
        if (getDepartment() != null ? !getDepartment().equals(that.getDepartment()) : that.getDepartment() != null)
            return false;
        if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null)
            return false;
        if (getDesiIndicator() != null ? !getDesiIndicator().equals(that.getDesiIndicator()) : that.getDesiIndicator() != null)
            return false;
        if (getDisclaimer() != null ? !getDisclaimer().equals(that.getDisclaimer()) : that.getDisclaimer() != null)
            return false;
        if (getDisclaimerAdditional() != null ? !getDisclaimerAdditional().equals(that.getDisclaimerAdditional()) : that.getDisclaimerAdditional() != null)
            return false;
        if (getDispensingSize() != null ? !getDispensingSize().equals(that.getDispensingSize()) : that.getDispensingSize() != null)
            return false;
        if (getDisplayContract() != null ? !getDisplayContract().equals(that.getDisplayContract()) : that.getDisplayContract() != null)
            return false;
        if (getDisplayNDC() != null ? !getDisplayNDC().equals(that.getDisplayNDC()) : that.getDisplayNDC() != null)
            return false;
        if (getDisplayNifoCostFlag() != null ? !getDisplayNifoCostFlag().equals(that.getDisplayNifoCostFlag()) : that.getDisplayNifoCostFlag() != null)
            return false;
        if (getDisplaySize() != null ? !getDisplaySize().equals(that.getDisplaySize()) : that.getDisplaySize() != null)
            return false;
        if (getDtkCode() != null ? !getDtkCode().equals(that.getDtkCode()) : that.getDtkCode() != null)
            return false;
        if (getEstimatedNetCost() != null ? !getEstimatedNetCost().equals(that.getEstimatedNetCost()) : that.getEstimatedNetCost() != null)
            return false;
        if (getEstimatedRebate() != null ? !getEstimatedRebate().equals(that.getEstimatedRebate()) : that.getEstimatedRebate() != null)
            return false;
        if (getExpectedDeliveryDateText() != null ? !getExpectedDeliveryDateText().equals(that.getExpectedDeliveryDateText()) : that.getExpectedDeliveryDateText() != null)
            return false;
        if (getExpireDeliveryDate() != null ? !getExpireDeliveryDate().equals(that.getExpireDeliveryDate()) : that.getExpireDeliveryDate() != null)
            return false;
        if (getFdbAWP() != null ? !getFdbAWP().equals(that.getFdbAWP()) : that.getFdbAWP() != null)
            return false;
        if (getFdbAdditionalDesc() != null ? !getFdbAdditionalDesc().equals(that.getFdbAdditionalDesc()) : that.getFdbAdditionalDesc() != null)
            return false;
        if (getFdbColor() != null ? !getFdbColor().equals(that.getFdbColor()) : that.getFdbColor() != null)
            return false;
        if (getFdbFlavorDescription() != null ? !getFdbFlavorDescription().equals(that.getFdbFlavorDescription()) : that.getFdbFlavorDescription() != null)
            return false;
        if (getFdbLabelName() != null ? !getFdbLabelName().equals(that.getFdbLabelName()) : that.getFdbLabelName() != null)
            return false;
        if (getFdbManufacturer() != null ? !getFdbManufacturer().equals(that.getFdbManufacturer()) : that.getFdbManufacturer() != null)
            return false;
        if (getFdbShape() != null ? !getFdbShape().equals(that.getFdbShape()) : that.getFdbShape() != null)
            return false;
        if (getFinelineDescription() != null ? !getFinelineDescription().equals(that.getFinelineDescription()) : that.getFinelineDescription() != null)
            return false;
        if (getForm() != null ? !getForm().equals(that.getForm()) : that.getForm() != null)
            return false;
        if (getFormDescription() != null ? !getFormDescription().equals(that.getFormDescription()) : that.getFormDescription() != null)
            return false;
        if (getFormId() != null ? !getFormId().equals(that.getFormId()) : that.getFormId() != null)
            return false;
        if (getFormUoif() != null ? !getFormUoif().equals(that.getFormUoif()) : that.getFormUoif() != null)
            return false;
        if (getGcn() != null ? !getGcn().equals(that.getGcn()) : that.getGcn() != null)
            return false;
        if (getGcnAmuThirtyDayQty() != null ? !getGcnAmuThirtyDayQty().equals(that.getGcnAmuThirtyDayQty()) : that.getGcnAmuThirtyDayQty() != null)
            return false;
        if (getGcnAmuWeightAvgQty() != null ? !getGcnAmuWeightAvgQty().equals(that.getGcnAmuWeightAvgQty()) : that.getGcnAmuWeightAvgQty() != null)
            return false;
        if (getGcnText() != null ? !getGcnText().equals(that.getGcnText()) : that.getGcnText() != null)
            return false;
        if (getGeneric() != null ? !getGeneric().equals(that.getGeneric()) : that.getGeneric() != null)
            return false;
        if (getGenericName() != null ? !getGenericName().equals(that.getGenericName()) : that.getGenericName() != null)
            return false;
        if (getHammacherZoneSettings() != null ? !getHammacherZoneSettings().equals(that.getHammacherZoneSettings()) : that.getHammacherZoneSettings() != null)
            return false;
        if (getIndividualContractExpiry() != null ? !getIndividualContractExpiry().equals(that.getIndividualContractExpiry()) : that.getIndividualContractExpiry() != null)
            return false;
        if (getInvoiceCost() != null ? !getInvoiceCost().equals(that.getInvoiceCost()) : that.getInvoiceCost() != null)
            return false;
        if (getIsEligible() != null ? !getIsEligible().equals(that.getIsEligible()) : that.getIsEligible() != null)
            return false;
        if (getIsForcedSpsPassThroughFlag() != null ? !getIsForcedSpsPassThroughFlag().equals(that.getIsForcedSpsPassThroughFlag()) : that.getIsForcedSpsPassThroughFlag() != null)
            return false;
        if (getIsPurchasable() != null ? !getIsPurchasable().equals(that.getIsPurchasable()) : that.getIsPurchasable() != null)
            return false;
        if (getIsSpd() != null ? !getIsSpd().equals(that.getIsSpd()) : that.getIsSpd() != null)
            return false;
        if (getItemDescription() != null ? !getItemDescription().equals(that.getItemDescription()) : that.getItemDescription() != null)
            return false;
        if (getItemTypeCode() != null ? !getItemTypeCode().equals(that.getItemTypeCode()) : that.getItemTypeCode() != null)
            return false;
        if (getLabelSize() != null ? !getLabelSize().equals(that.getLabelSize()) : that.getLabelSize() != null)
            return false;
        if (getLastOrderedCost() != null ? !getLastOrderedCost().equals(that.getLastOrderedCost()) : that.getLastOrderedCost() != null)
            return false;
        if (getLastOrderedDate() != null ? !getLastOrderedDate().equals(that.getLastOrderedDate()) : that.getLastOrderedDate() != null)
            return false;
        if (getLastOrderedQty() != null ? !getLastOrderedQty().equals(that.getLastOrderedQty()) : that.getLastOrderedQty() != null)
            return false;
        if (getListPrice() != null ? !getListPrice().equals(that.getListPrice()) : that.getListPrice() != null)
            return false;
        if (getLongDescription() != null ? !getLongDescription().equals(that.getLongDescription()) : that.getLongDescription() != null)
            return false;
        if (getLongForm() != null ? !getLongForm().equals(that.getLongForm()) : that.getLongForm() != null)
            return false;
        if (getMajorUnitDescription() != null ? !getMajorUnitDescription().equals(that.getMajorUnitDescription()) : that.getMajorUnitDescription() != null)
            return false;
        // The getter name is used exactly as it is spelled. A check must call the same getter on
        // both sides, or the pair compares different fields.
        if (getMajotUnitID() != null ? !getMajotUnitID().equals(that.getMajotUnitID()) : that.getMajotUnitID() != null)
            return false;
        if (getManufacturer() != null ? !getManufacturer().equals(that.getManufacturer()) : that.getManufacturer() != null)
            return false;
        if (getManufacturerAbbreviation() != null ? !getManufacturerAbbreviation().equals(that.getManufacturerAbbreviation()) : that.getManufacturerAbbreviation() != null)
            return false;
        if (getManufacturerPartNumber() != null ? !getManufacturerPartNumber().equals(that.getManufacturerPartNumber()) : that.getManufacturerPartNumber() != null)
            return false;
        if (getMarketingDescription() != null ? !getMarketingDescription().equals(that.getMarketingDescription()) : that.getMarketingDescription() != null)
            return false;
        if (getMaxDaysOfSupply() != null ? !getMaxDaysOfSupply().equals(that.getMaxDaysOfSupply()) : that.getMaxDaysOfSupply() != null)
            return false;
        if (getMaximumQuantity() != null ? !getMaximumQuantity().equals(that.getMaximumQuantity()) : that.getMaximumQuantity() != null)
            return false;
        if (getMaximumQuantityOverrideFlag() != null ? !getMaximumQuantityOverrideFlag().equals(that.getMaximumQuantityOverrideFlag()) : that.getMaximumQuantityOverrideFlag() != null)
            return false;
        if (getMedicaidJCode() != null ? !getMedicaidJCode().equals(that.getMedicaidJCode()) : that.getMedicaidJCode() != null)
            return false;
        if (getMedispanAWP() != null ? !getMedispanAWP().equals(that.getMedispanAWP()) : that.getMedispanAWP() != null)
            return false;
        if (getMedispanGPICode() != null ? !getMedispanGPICode().equals(that.getMedispanGPICode()) : that.getMedispanGPICode() != null)
            return false;
        if (getMessageText() != null ? !getMessageText().equals(that.getMessageText()) : that.getMessageText() != null)
            return false;
        if (getMinDaysOfSupply() != null ? !getMinDaysOfSupply().equals(that.getMinDaysOfSupply()) : that.getMinDaysOfSupply() != null)
            return false;
        if (getMinimumQuantity() != null ? !getMinimumQuantity().equals(that.getMinimumQuantity()) : that.getMinimumQuantity() != null)
            return false;
        if (getMinimumQuantityOverrideFlag() != null ? !getMinimumQuantityOverrideFlag().equals(that.getMinimumQuantityOverrideFlag()) : that.getMinimumQuantityOverrideFlag() != null)
            return false;
        if (getMsdsQraReviewFlag() != null ? !getMsdsQraReviewFlag().equals(that.getMsdsQraReviewFlag()) : that.getMsdsQraReviewFlag() != null)
            return false;
        if (getNaviationSource() != null ? !getNaviationSource().equals(that.getNaviationSource()) : that.getNaviationSource() != null)
            return false;
        if (getNdc() != null ? !getNdc().equals(that.getNdc()) : that.getNdc() != null)
            return false;
        if (getNetPrice() != null ? !getNetPrice().equals(that.getNetPrice()) : that.getNetPrice() != null)
            return false;
        if (getNeverSub() != null ? !getNeverSub().equals(that.getNeverSub()) : that.getNeverSub() != null)
            return false;
        if (getNewProductIndicator() != null ? !getNewProductIndicator().equals(that.getNewProductIndicator()) : that.getNewProductIndicator() != null)
            return false;
        if (getNonreturnableIndicator() != null ? !getNonreturnableIndicator().equals(that.getNonreturnableIndicator()) : that.getNonreturnableIndicator() != null)
            return false;
        if (getNovrsc() != null ? !getNovrsc().equals(that.getNovrsc()) : that.getNovrsc() != null)
            return false;
        if (getNumberOfImages() != null ? !getNumberOfImages().equals(that.getNumberOfImages()) : that.getNumberOfImages() != null)
            return false;
        if (getOnFormulary() != null ? !getOnFormulary().equals(that.getOnFormulary()) : that.getOnFormulary() != null)
            return false;
        if (getOrangeBookCode() != null ? !getOrangeBookCode().equals(that.getOrangeBookCode()) : that.getOrangeBookCode() != null)
            return false;
        if (getOrderSplitFlag() != null ? !getOrderSplitFlag().equals(that.getOrderSplitFlag()) : that.getOrderSplitFlag() != null)
            return false;
        if (getOriginalDate() != null ? !getOriginalDate().equals(that.getOriginalDate()) : that.getOriginalDate() != null)
            return false;
        if (getPackSizeQuantity() != null ? !getPackSizeQuantity().equals(that.getPackSizeQuantity()) : that.getPackSizeQuantity() != null)
            return false;
        if (getPackageQuantity() != null ? !getPackageQuantity().equals(that.getPackageQuantity()) : that.getPackageQuantity() != null)
            return false;
        if (getPackageSize() != null ? !getPackageSize().equals(that.getPackageSize()) : that.getPackageSize() != null)
            return false;
        if (getPreviouslyPurchase() != null ? !getPreviouslyPurchase().equals(that.getPreviouslyPurchase()) : that.getPreviouslyPurchase() != null)
            return false;
        if (getPrimaryImageNumber() != null ? !getPrimaryImageNumber().equals(that.getPrimaryImageNumber()) : that.getPrimaryImageNumber() != null)
            return false;
        if (getPrivateLabelCode() != null ? !getPrivateLabelCode().equals(that.getPrivateLabelCode()) : that.getPrivateLabelCode() != null)
            return false;
        if (getPrivateLabelDescription() != null ? !getPrivateLabelDescription().equals(that.getPrivateLabelDescription()) : that.getPrivateLabelDescription() != null)
            return false;
        if (getProductImageIndicator() != null ? !getProductImageIndicator().equals(that.getProductImageIndicator()) : that.getProductImageIndicator() != null)
            return false;
        if (getProductNumber() != null ? !getProductNumber().equals(that.getProductNumber()) : that.getProductNumber() != null)
            return false;
        if (getProductType() != null ? !getProductType().equals(that.getProductType()) : that.getProductType() != null)
            return false;
        if (getProgramCode() != null ? !getProgramCode().equals(that.getProgramCode()) : that.getProgramCode() != null)
            return false;
        if (getProjectedUsage() != null ? !getProjectedUsage().equals(that.getProjectedUsage()) : that.getProjectedUsage() != null)
            return false;
        if (getProjectedUsageExpirationDate() != null ? !getProjectedUsageExpirationDate().equals(that.getProjectedUsageExpirationDate()) : that.getProjectedUsageExpirationDate() != null)
            return false;
        if (getQuantityAvailable() != null ? !getQuantityAvailable().equals(that.getQuantityAvailable()) : that.getQuantityAvailable() != null)
            return false;
        if (getQuantityLastPurchased() != null ? !getQuantityLastPurchased().equals(that.getQuantityLastPurchased()) : that.getQuantityLastPurchased() != null)
            return false;
        // As with the getter above, this name must match exactly on both sides of the comparison.
        if (getReabteTierName() != null ? !getReabteTierName().equals(that.getReabteTierName()) : that.getReabteTierName() != null)
            return false;
        if (getRebateIconHideFlag() != null ? !getRebateIconHideFlag().equals(that.getRebateIconHideFlag()) : that.getRebateIconHideFlag() != null)
            return false;
        if (getRebateIndicator() != null ? !getRebateIndicator().equals(that.getRebateIndicator()) : that.getRebateIndicator() != null)
            return false;
        if (getReorderPoint() != null ? !getReorderPoint().equals(that.getReorderPoint()) : that.getReorderPoint() != null)
            return false;
        if (getReorderQuantity() != null ? !getReorderQuantity().equals(that.getReorderQuantity()) : that.getReorderQuantity() != null)
            return false;
        if (getRetailPrice() != null ? !getRetailPrice().equals(that.getRetailPrice()) : that.getRetailPrice() != null)
            return false;
        if (getRetailPriceOverride() != null ? !getRetailPriceOverride().equals(that.getRetailPriceOverride()) : that.getRetailPriceOverride() != null)
            return false;
        if (getReturnPackaging() != null ? !getReturnPackaging().equals(that.getReturnPackaging()) : that.getReturnPackaging() != null)
            return false;
        if (getReturnable() != null ? !getReturnable().equals(that.getReturnable()) : that.getReturnable() != null)
            return false;
        if (getSalesRank() != null ? !getSalesRank().equals(that.getSalesRank()) : that.getSalesRank() != null)
            return false;
        if (getSameDayRetailFlag() != null ? !getSameDayRetailFlag().equals(that.getSameDayRetailFlag()) : that.getSameDayRetailFlag() != null)
            return false;
        if (getSellPrice() != null ? !getSellPrice().equals(that.getSellPrice()) : that.getSellPrice() != null)
            return false;
        if (getShipPackaging() != null ? !getShipPackaging().equals(that.getShipPackaging()) : that.getShipPackaging() != null)
            return false;
        if (getShortDesc() != null ? !getShortDesc().equals(that.getShortDesc()) : that.getShortDesc() != null)
            return false;
        if (getShortDescription() != null ? !getShortDescription().equals(that.getShortDescription()) : that.getShortDescription() != null)
            return false;
        if (getSize() != null ? !getSize().equals(that.getSize()) : that.getSize() != null)
            return false;
        if (getSourceItemId() != null ? !getSourceItemId().equals(that.getSourceItemId()) : that.getSourceItemId() != null)
            return false;
        if (getStockStatus() != null ? !getStockStatus().equals(that.getStockStatus()) : that.getStockStatus() != null)
            return false;
        if (getStockStatusAbbreviation() != null ? !getStockStatusAbbreviation().equals(that.getStockStatusAbbreviation()) : that.getStockStatusAbbreviation() != null)
            return false;
        if (getStockstatusDefinition() != null ? !getStockstatusDefinition().equals(that.getStockstatusDefinition()) : that.getStockstatusDefinition() != null)
            return false;
        if (getStrength() != null ? !getStrength().equals(that.getStrength()) : that.getStrength() != null)
            return false;
        if (getStrengthDescription() != null ? !getStrengthDescription().equals(that.getStrengthDescription()) : that.getStrengthDescription() != null)
            return false;
        if (getSuggestedOrderQty() != null ? !getSuggestedOrderQty().equals(that.getSuggestedOrderQty()) : that.getSuggestedOrderQty() != null)
            return false;
        if (getTierRebatePct() != null ? !getTierRebatePct().equals(that.getTierRebatePct()) : that.getTierRebatePct() != null)
            return false;
        if (getTieredNetCost() != null ? !getTieredNetCost().equals(that.getTieredNetCost()) : that.getTieredNetCost() != null)
            return false;
        if (getTotalItemSize() != null ? !getTotalItemSize().equals(that.getTotalItemSize()) : that.getTotalItemSize() != null)
            return false;
        if (getTotalSize() != null ? !getTotalSize().equals(that.getTotalSize()) : that.getTotalSize() != null)
            return false;
        if (getTradeName() != null ? !getTradeName().equals(that.getTradeName()) : that.getTradeName() != null)
            return false;
        if (getUdf1() != null ? !getUdf1().equals(that.getUdf1()) : that.getUdf1() != null)
            return false;
        if (getUdf2() != null ? !getUdf2().equals(that.getUdf2()) : that.getUdf2() != null)
            return false;
        if (getUnitDose() != null ? !getUnitDose().equals(that.getUnitDose()) : that.getUnitDose() != null)
            return false;
        if (getUnitDoseDescription() != null ? !getUnitDoseDescription().equals(that.getUnitDoseDescription()) : that.getUnitDoseDescription() != null)
            return false;
        if (getUnitDoseId() != null ? !getUnitDoseId().equals(that.getUnitDoseId()) : that.getUnitDoseId() != null)
            return false;
        if (getUnitHId() != null ? !getUnitHId().equals(that.getUnitHId()) : that.getUnitHId() != null)
            return false;
        if (getUnitId() != null ? !getUnitId().equals(that.getUnitId()) : that.getUnitId() != null)
            return false;
        if (getUnitOfMeasureAbbreviation() != null ? !getUnitOfMeasureAbbreviation().equals(that.getUnitOfMeasureAbbreviation()) : that.getUnitOfMeasureAbbreviation() != null)
            return false;
        if (getUnitofMeasure() != null ? !getUnitofMeasure().equals(that.getUnitofMeasure()) : that.getUnitofMeasure() != null)
            return false;
        if (getUnitofMeasureDescription() != null ? !getUnitofMeasureDescription().equals(that.getUnitofMeasureDescription()) : that.getUnitofMeasureDescription() != null)
            return false;
        if (getUnitofSale() != null ? !getUnitofSale().equals(that.getUnitofSale()) : that.getUnitofSale() != null)
            return false;
        // For non-null values the result depends on the equals of the type
        // getUnprocessedProductList returns.
        if (getUnprocessedProductList() != null ? !getUnprocessedProductList().equals(that.getUnprocessedProductList()) : that.getUnprocessedProductList() != null)
            return false;
        if (getUoiCost() != null ? !getUoiCost().equals(that.getUoiCost()) : that.getUoiCost() != null)
            return false;
        if (getUoiFactor() != null ? !getUoiFactor().equals(that.getUoiFactor()) : that.getUoiFactor() != null)
            return false;
        if (getUoif() != null ? !getUoif().equals(that.getUoif()) : that.getUoif() != null)
            return false;
        if (getUpc() != null ? !getUpc().equals(that.getUpc()) : that.getUpc() != null)
            return false;
        if (getVendorItemNumber() != null ? !getVendorItemNumber().equals(that.getVendorItemNumber()) : that.getVendorItemNumber() != null)
            return false;
        // Reaching this line means every earlier field matched, so this last field alone decides
        // the result. It follows the same rule with the test turned into a return value. If both
        // values are present, the method returns their equals result. If this side is null, it
        // returns true only when the other side is null too.
        return getVendorNumberId() != null ? getVendorNumberId().equals(that.getVendorNumberId()) : that.getVendorNumberId() == null;
    }

}
