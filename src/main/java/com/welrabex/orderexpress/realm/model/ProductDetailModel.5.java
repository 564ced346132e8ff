package com.welrabex.orderexpress.realm.model;
import android.os.Parcelable;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_welrabex_orderexpress_realm_model_ProductDetailModelRealmProxyInterface;

/**
 * Realm model holding one product's detail row. It also implements Parcelable so it can be passed
 * between Android components. Because it is a RealmModel with the generated proxy interface, an
 * instance may be unmanaged (a plain Java object) or managed by a Realm. The code below reads
 * every value through accessors rather than fields so that both kinds behave the same.
 */
@RealmClass
public class ProductDetailModel implements Parcelable, RealmModel,
        com_welrabex_orderexpress_realm_model_ProductDetailModelRealmProxyInterface {

    /**
     * Hash built from every persisted field in one fixed order, recomputed on each call with no
     * caching. The cost grows with the number of fields. The value changes whenever any field
     * changes. An instance must therefore not be mutated while it is a HashMap key or a HashSet
     * element: it would stay in the bucket chosen by the old hash, and later lookups, removals and
     * contains checks would miss it. Java requires that instances which compare equal return the
     * same hash. Any field that takes part in equality must therefore also appear in this chain.
     */
    @Override
    public int hashCode() {
        // Seeds the running value from the first field. A null field contributes 0 instead of
        // throwing, so every field may be null, and an instance with all fields null hashes to
        // exactly 0. Each getter is called twice, once for the null test and once for hashCode. On
        // a managed instance these calls read through the Realm proxy. This method must then run
        // on the thread that owns the Realm and while the object is still valid, or the accessor
        // throws before any hash is produced.
        int result = getAccount() != null ? getAccount().hashCode() : 0;
        // Every step multiplies the running value by 31 and then adds the next field's hash, so
        // the position of each line matters. Swapping or reordering two lines changes the hash of
        // almost every instance, even though the same fields are covered. As a worked example with
        // only the first two fields: if account hashes to 5 and lastDownloadDate hashes to 7, the
        // result is 5 * 31 + 7 = 162. With account null and the same date, it is 0 * 31 + 7 = 7. A
        // field whose own hashCode is 0 is indistinguishable here from a null field, so the two
        // cases collide.
        result = 31 * result + (getLastDownloadDate() != null ? getLastDownloadDate().hashCode() : 0);
        // From here on, each line follows the same rule of multiplying by 31 and adding the field
        // hash or 0. A new field can be added anywhere in the chain, as long as the chain stays a
        // single pass over each field. Adding one field changes the hash of every existing
        // instance. That matters only if a hash value is persisted or compared across runs;
        // in-memory collections rebuild their buckets from the current values.
        result = 31 * result + (getAapCost() != null ? getAapCost().hashCode() : 0);
        result = 31 * result + (getAbRating() != null ? getAbRating().hashCode() : 0);
        result = 31 * result + (getAbcRanking() != null ? getAbcRanking().hashCode() : 0);
        result = 31 * result + (getAccountDefaultMaximumDays() != null ? getAccountDefaultMaximumDays().hashCode() : 0);
        result = 31 * result + (getAccountDefaultMinimumDays() != null ? getAccountDefaultMinimumDays().hashCode() : 0);
        result = 31 * result + (getAccountUoif() != null ? getAccountUoif().hashCode() : 0);
        result = 31 * result + (getAdditionalComment() != null ? getAdditionalComment().hashCode() : 0);
        result = 31 * result + (getAdditionalDescription() != null ? getAdditionalDescription().hashCode() : 0);
        result = 31 * result + (getAfterRebateCost() != null ? getAfterRebateCost().hashCode() : 0);
        result = 31 * result + (getAhfsCode() != null ? getAhfsCode().hashCode() : 0);
        result = 31 * result + (getAhfsDescription() != null ? getAhfsDescription().hashCode() : 0);
        result = 31 * result + (getAltProductContractFlag() != null ? getAltProductContractFlag().hashCode() : 0);
        result = 31 * result + (getAltProductFlag() != null ? getAltProductFlag().hashCode() : 0);
        result = 31 * result + (getAmp() != null ? getAmp().hashCode() : 0);
        result = 31 * result + (getAmu() != null ? getAmu().hashCode() : 0);
        result = 31 * result + (getAsscColor() != null ? getAsscColor().hashCode() : 0);
        result = 31 * result + (getAvailabilityAlert() != null ? getAvailabilityAlert().hashCode() : 0);
        result = 31 * result + (getAvailabilityAlertAbbreviation() != null ? getAvailabilityAlertAbbreviation().hashCode() : 0);
        result = 31 * result + (getAvailableMessage() != null ? getAvailableMessage().hashCode() : 0);
        result = 31 * result + (getAwu() != null ? getAwu().hashCode() : 0);
        result = 31 * result + (getCallToOrder() != null ? getCallToOrder().hashCode() : 0);
        result = 31 * result + (getCardFlag() != null ? getCardFlag().hashCode() : 0);
        result = 31 * result + (getCardinalKey() != null ? getCardinalKey().hashCode() : 0);
        result = 31 * result + (getCardinalRefPrice() != null ? getCardinalRefPrice().hashCode() : 0);
        result = 31 * result + (getCaseQty() != null ? getCaseQty().hashCode() : 0);
        result = 31 * result + (getCaseSize() != null ? getCaseSize().hashCode() : 0);
        result = 31 * result + (getCategoryCodeOne() != null ? getCategoryCodeOne().hashCode() : 0);
        result = 31 * result + (getCategoryCodeTwo() != null ? getCategoryCodeTwo().hashCode() : 0);
        result = 31 * result + (getCategoryDescOne() != null ? getCategoryDescOne().hashCode() : 0);
        result = 31 * result + (getCategoryDescTwo() != null ? getCategoryDescTwo().hashCode() : 0);
        result = 31 * result + (getCatentryID() != null ? getCatentryID().hashCode() : 0);
        result = 31 * result + (getChangeDate() != null ? getChangeDate().hashCode() : 0);
        result = 31 * result + (getContract() != null ? getContract().hashCode() : 0);
        result = 31 * result + (getContractAlias() != null ? getContractAlias().hashCode() : 0);
        result = 31 * result + (getContractExpires() != null ? getContractExpires().hashCode() : 0);
        result = 31 * result + (getContractGroup() != null ? getContractGroup().hashCode() : 0);
        result = 31 * result + (getContractGroupAffiliationNumber() != null ? getContractGroupAffiliationNumber().hashCode() : 0);
        result = 31 * result + (getContractGroupNumber() != null ? getContractGroupNumber().hashCode() : 0);
        result = 31 * result + (getContractName() != null ? getContractName().hashCode() : 0);
        result = 31 * result + (getContractRank() != null ? getContractRank().hashCode() : 0);
        result = 31 * result + (getCost() != null ? getCost().hashCode() : 0);
        result = 31 * result + (getCostLastChanged() != null ? getCostLastChanged().hashCode() : 0);
        result = 31 * result + (getCostLastPurchased() != null ? getCostLastPurchased().hashCode() : 0);
        result = 31 * result + (getCostMargin() != null ? getCostMargin().hashCode() : 0);
        result = 31 * result + (getCostPerBu() != null ? getCostPerBu().hashCode() : 0);
        result = 31 * result + (getCsn() != null ? getCsn().hashCode() : 0);
        result = 31 * result + (getCurrentCorpNifoDollar() != null ? getCurrentCorpNifoDollar().hashCode() : 0);
        result = 31 * result + (getCustomFields() != null ? getCustomFields().hashCode() : 0);
        result = 31 * result + (getCustomerContractRank() != null ? getCustomerContractRank().hashCode() : 0);
        result = 31 * result + (getDapa() != null ? getDapa().hashCode() : 0);
        result = 31 * result + (getDateLastPurchased() != null ? getDateLastPurchased().hashCode() : 0);
        result = 31 * result + (getDaysLeftForExpiry() != null ? getDaysLeftForExpiry().hashCode() : 0);
        result = 31 * result + (getDeaSchedule() != null ? getDeaSchedule().hashCode() : 0);
        result = 31 * result + (getDepartment() != null ? getDepartment().hashCode() : 0);
        result = 31 * result + (getDescription() != null ? getDescription().hashCode() : 0);
        result = 31 * result + (getDesiIndicator() != null ? getDesiIndicator().hashCode() : 0);
        result = 31 * result + (getDisclaimer() != null ? getDisclaimer().hashCode() : 0);
        result = 31 * result + (getDisclaimerAdditional() != null ? getDisclaimerAdditional().hashCode() : 0);
        result = 31 * result + (getDispensingSize() != null ? getDispensingSize().hashCode() : 0);
        result = 31 * result + (getDisplayContract() != null ? getDisplayContract().hashCode() : 0);
        result = 31 * result + (getDisplayNDC() != null ? getDisplayNDC().hashCode() : 0);
        result = 31 * result + (getDisplayNifoCostFlag() != null ? getDisplayNifoCostFlag().hashCode() : 0);
        result = 31 * result + (getDisplaySize() != null ? getDisplaySize().hashCode() : 0);
        result = 31 * result + (getDtkCode() != null ? getDtkCode().hashCode() : 0);
        result = 31 * result + (getEstimatedNetCost() != null ? getEstimatedNetCost().hashCode() : 0);
        result = 31 * result + (getEstimatedRebate() != null ? getEstimatedRebate().hashCode() : 0);
        result = 31 * result + (getExpectedDeliveryDateText() != null ? getExpectedDeliveryDateText().hashCode() : 0);
        result = 31 * result + (getExpireDeliveryDate() != null ? getExpireDeliveryDate().hashCode() : 0);
        result = 31 * result + (getFdbAWP() != null ? getFdbAWP().hashCode() : 0);
        result = 31 * result + (getFdbAdditionalDesc() != null ? getFdbAdditionalDesc().hashCode() : 0);
        result = 31 * result + (getFdbColor() != null ? getFdbColor().hashCode() : 0);
        result = 31 * result + (getFdbFlavorDescription() != null ? getFdbFlavorDescription().hashCode() : 0);
        result = 31 * result + (getFdbLabelName() != null ? getFdbLabelName().hashCode() : 0);
        result = 31 * result + (getFdbManufacturer() != null ? getFdbManufacturer().hashCode() : 0);
        result = 31 * result + (getFdbShape() != null ? getFdbShape().hashCode() : 0);
        result = 31 * result + (getFinelineDescription() != null ? getFinelineDescription().hashCode() : 0);
        result = 31 * result + (getForm() != null ? getForm().hashCode() : 0);
        result = 31 * result + (getFormDescription() != null ? getFormDescription().hashCode() : 0);
        result = 31 * result + (getFormId() != null ? getFormId().hashCode() : 0);
        result = 31 * result + (getFormUoif() != null ? getFormUoif().hashCode() : 0);
        result = 31 * result + (getGcn() != null ? getGcn().hashCode() : 0);
        result = 31 * result + (getGcnAmuThirtyDayQty() != null ? getGcnAmuThirtyDayQty().hashCode() : 0);
        result = 31 * result + (getGcnAmuWeightAvgQty() != null ? getGcnAmuWeightAvgQty().hashCode() : 0);
        result = 31 * result + (getGcnText() != null ? getGcnText().hashCode() : 0);
        result = 31 * result + (getGeneric() != null ? getGeneric().hashCode() : 0);
        result = 31 * result + (getGenericName() != null ? getGenericName().hashCode() : 0);
        result = 31 * result + (getHammacherZoneSettings() != null ? getHammacherZoneSettings().hashCode() : 0);
        result = 31 * result + (getIndividualContractExpiry() != null ? getIndividualContractExpiry().hashCode() : 0);
        result = 31 * result + (getInvoiceCost() != null ? getInvoiceCost().hashCode() : 0);
        result = 31 * result + (getIsEligible() != null ? getIsEligible().hashCode() : 0);
        result = 31 * result + (getIsForcedSpsPassThroughFlag() != null ? getIsForcedSpsPassThroughFlag().hashCode() : 0);
        result = 31 * result + (getIsPurchasable() != null ? getIsPurchasable().hashCode() : 0);
        result = 31 * result + (getIsSpd() != null ? getIsSpd().hashCode() : 0);
        result = 31 * result + (getItemDescription() != null ? getItemDescription().hashCode() : 0);
        result = 31 * result + (getItemTypeCode() != null ? getItemTypeCode().hashCode() : 0);
        result = 31 * result + (getLabelSize() != null ? getLabelSize().hashCode() : 0);
        result = 31 * result + (getLastOrderedCost() != null ? getLastOrderedCost().hashCode() : 0);
        result = 31 * result + (getLastOrderedDate() != null ? getLastOrderedDate().hashCode() : 0);
        result = 31 * result + (getLastOrderedQty() != null ? getLastOrderedQty().hashCode() : 0);
        result = 31 * result + (getListPrice() != null ? getListPrice().hashCode() : 0);
        result = 31 * result + (getLongDescription() != null ? getLongDescription().hashCode() : 0);
        result = 31 * result + (getLongForm() != null ? getLongForm().hashCode() : 0);
        result = 31 * result + (getMajorUnitDescription() != null ? getMajorUnitDescription().hashCode() : 0);
        result = 31 * result + (getMajotUnitID() != null ? getMajotUnitID().hashCode() : 0);
        result = 31 * result + (getManufacturer() != null ? getManufacturer().hashCode() : 0);
        result = 31 * result + (getManufacturerAbbreviation() != null ? getManufacturerAbbreviation().hashCode() : 0);
        result = 31 * result + (getManufacturerPartNumber() != null ? getManufacturerPartNumber().hashCode() : 0);
        result = 31 * result + (getMarketingDescription() != null ? getMarketingDescription().hashCode() : 0);
        result = 31 * result + (getMaxDaysOfSupply() != null ? getMaxDaysOfSupply().hashCode() : 0);
        result = 31 * result + (getMaximumQuantity() != null ? getMaximumQuantity().hashCode() : 0);
        result = 31 * result + (getMaximumQuantityOverrideFlag() != null ? getMaximumQuantityOverrideFlag().hashCode() : 0);
        result = 31 * result + (getMedicaidJCode() != null ? getMedicaidJCode().hashCode() : 0);
        result = 31 * result + (getMedispanAWP() != null ? getMedispanAWP().hashCode() : 0);
        result = 31 * result + (getMedispanGPICode() != null ? getMedispanGPICode().hashCode() : 0);
        result = 31 * result + (getMessageText() != null ? getMessageText().hashCode() : 0);
        result = 31 * result + (getMinDaysOfSupply() != null ? getMinDaysOfSupply().hashCode() : 0);
        result = 31 * result + (getMinimumQuantity() != null ? getMinimumQuantity().hashCode() : 0);
        result = 31 * result + (getMinimumQuantityOverrideFlag() != null ? getMinimumQuantityOverrideFlag().hashCode() : 0);
        result = 31 * result + (getMsdsQraReviewFlag() != null ? getMsdsQraReviewFlag().hashCode() : 0);
        result = 31 * result + (getNaviationSource() != null ? getNaviationSource().hashCode() : 0);
        result = 31 * result + (getNdc() != null ? getNdc().hashCode() : 0);
        result = 31 * result + (getNetPrice() != null ? getNetPrice().hashCode() : 0);
        result = 31 * result + (getNeverSub() != null ? getNeverSub().hashCode() : 0);
        result = 31 * result + (getNewProductIndicator() != null ? getNewProductIndicator().hashCode() : 0);
        result = 31 * result + (getNonreturnableIndicator() != null ? getNonreturnableIndicator().hashCode() : 0);
        result = 31 * result + (getNovrsc() != null ? getNovrsc().hashCode() : 0);
        result = 31 * result + (getNumberOfImages() != null ? getNumberOfImages().hashCode() : 0);
        result = 31 * result + (getOnFormulary() != null ? getOnFormulary().hashCode() : 0);
        result = 31 * result + (getOrangeBookCode() != null ? getOrangeBookCode().hashCode() : 0);
        result = 31 * result + (getOrderSplitFlag() != null ? getOrderSplitFlag().hashCode() : 0);
        result = 31 * result + (getOriginalDate() != null ? getOriginalDate().hashCode() : 0);
        result = 31 * result + (getPackSizeQuantity() != null ? getPackSizeQuantity().hashCode() : 0);
        result = 31 * result + (getPackageQuantity() != null ? getPackageQuantity().hashCode() : 0);
        result = 31 * result + (getPackageSize() != null ? getPackageSize().hashCode() : 0);
        result = 31 * result + (getPreviouslyPurchase() != null ? getPreviouslyPurchase().hashCode() : 0);
        result = 31 * result + (getPrimaryImageNumber() != null ? getPrimaryImageNumber().hashCode() : 0);
        result = 31 * result + (getPrivateLabelCode() != null ? getPrivateLabelCode().hashCode() : 0);
        result = 31 * result + (getPrivateLabelDescription() != null ? getPrivateLabelDescription().hashCode() : 0);
        result = 31 * result + (getProductImageIndicator() != null ? getProductImageIndicator().hashCode() : 0);
        result = 31 * result + (getProductNumber() != null ? getProductNumber().hashCode() : 0);
        result = 31 * result + (getProductType() != null ? getProductType().hashCode() : 0);
        result = 31 * result + (getProgramCode() != null ? getProgramCode().hashCode() : 0);
        result = 31 * result + (getProjectedUsage() != null ? getProjectedUsage().hashCode() : 0);
        result = 31 * result + (getProjectedUsageExpirationDate() != null ? getProjectedUsageExpirationDate().hashCode() : 0);
        result = 31 * result + (getQuantityAvailable() != null ? getQuantityAvailable().hashCode() : 0);
        result = 31 * result + (getQuantityLastPurchased() != null ? getQuantityLastPurchased().hashCode() : 0);
        result = 31 * result + (getReabteTierName() != null ? getReabteTierName().hashCode() : 0);
        result = 31 * result + (getRebateIconHideFlag() != null ? getRebateIconHideFlag().hashCode() : 0);
        result = 31 * result + (getRebateIndicator() != null ? getRebateIndicator().hashCode() : 0);
        result = 31 * result + (getReorderPoint() != null ? getReorderPoint().hashCode() : 0);
        result = 31 * result + (getReorderQuantity() != null ? getReorderQuantity().hashCode() : 0);
        result = 31 * result + (getRetailPrice() != null ? getRetailPrice().hashCode() : 0);
        result = 31 * result + (getRetailPriceOverride() != null ? getRetailPriceOverride().hashCode() : 0);
        result = 31 * result + (getReturnPackaging() != null ? getReturnPackaging().hashCode() : 0);
        result = 31 * result + (getReturnable() != null ? getReturnable().hashCode() : 0);
        result = 31 * result + (getSalesRank() != null ? getSalesRank().hashCode() : 0);
        result = 31 * result + (getSameDayRetailFlag() != null ? getSameDayRetailFlag().hashCode() : 0);
        result = 31 * result + (getSellPrice() != null ? getSellPrice().hashCode() : 0);
        result = 31 * result + (getShipPackaging() != null ? getShipPackaging().hashCode() : 0);
        result = 31 * result + (getShortDesc() != null ? getShortDesc().hashCode() : 0);
        result = 31 * result + (getShortDescription() != null ? getShortDescription().hashCode() : 0);
        result = 31 * result + (getSize() != null ? getSize().hashCode() : 0);
        result = 31 * result + (getSourceItemId() != null ? getSourceItemId().hashCode() : 0);
        result = 31 * result + (getStockStatus() != null ? getStockStatus().hashCode() : 0);
        result = 31 * result + (getStockStatusAbbreviation() != null ? getStockStatusAbbreviation().hashCode() : 0);
        result = 31 * result + (getStockstatusDefinition() != null ? getStockstatusDefinition().hashCode() : 0);
        result = 31 * result + (getStrength() != null ? getStrength().hashCode() : 0);
        result = 31 * result + (getStrengthDescription() != null ? getStrengthDescription().hashCode() : 0);
        result = 31 * result + (getSuggestedOrderQty() != null ? getSuggestedOrderQty().hashCode() : 0);
        result = 31 * result + (getTierRebatePct() != null ? getTierRebatePct().hashCode() : 0);
        result = 31 * result + (getTieredNetCost() != null ? getTieredNetCost().hashCode() : 0);
        result = 31 * result + (getTotalItemSize() != null ? getTotalItemSize().hashCode() : 0);
        result = 31 * result + (getTotalSize() != null ? getTotalSize().hashCode() : 0);
        result = 31 * result + (getTradeName() != null ? getTradeName().hashCode() : 0);
        result = 31 * result + (getUdf1() != null ? getUdf1().hashCode() : 0);
        result = 31 * result + (getUdf2() != null ? getUdf2().hashCode() : 0);
        result = 31 * result + (getUnitDose() != null ? getUnitDose().hashCode() : 0);
        result = 31 * result + (getUnitDoseDescription() != null ? getUnitDoseDescription().hashCode() : 0);
        result = 31 * result + (getUnitDoseId() != null ? getUnitDoseId().hashCode() : 0);
        result = 31 * result + (getUnitHId() != null ? getUnitHId().hashCode() : 0);
        result = 31 * result + (getUnitId() != null ? getUnitId().hashCode() : 0);
        result = 31 * result + (getUnitOfMeasureAbbreviation() != null ? getUnitOfMeasureAbbreviation().hashCode() : 0);
        result = 31 * result + (getUnitofMeasure() != null ? getUnitofMeasure().hashCode() : 0);
        result = 31 * result + (getUnitofMeasureDescription() != null ? getUnitofMeasureDescription().hashCode() : 0);
        result = 31 * result + (getUnitofSale() != null ? getUnitofSale().hashCode() : 0);
        result = 31 * result + (getUnprocessedProductList() != null ? getUnprocessedProductList().hashCode() : 0);
        result = 31 * result + (getUoiCost() != null ? getUoiCost().hashCode() : 0);
        result = 31 * result + (getUoiFactor() != null ? getUoiFactor().hashCode() : 0);
        result = 31 * result + (getUoif() != null ? getUoif().hashCode() : 0);
        result = 31 * result + (getUpc() != null ? getUpc().hashCode() : 0);
        result = 31 * result + (getVendorItemNumber() != null ? getVendorItemNumber().hashCode() : 0);
        // Last field folded in. Any later field must be appended before the return so that it is
        // mixed in with the same multiply-and-add step as the others.
        result = 31 * result + (getVendorNumberId() != null ? getVendorNumberId().hashCode() : 0);
        // With close to two hundred terms, the repeated multiplication by 31 overflows int within
        // a handful of steps. Java int arithmetic wraps silently modulo 2^32 and never throws, so
        // the result can be any int value, including negative ones. A caller that turns this hash
        // into an array index must use Math.floorMod or mask off the sign bit, because the plain %
        // operator keeps a negative sign.
        return result;
    }
}
