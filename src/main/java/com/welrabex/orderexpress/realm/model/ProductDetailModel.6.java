package com.welrabex.orderexpress.realm.model;

import android.os.Parcelable;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_welrabex_orderexpress_realm_model_ProductDetailModelRealmProxyInterface;

@RealmClass
public class ProductDetailModel implements Parcelable, RealmModel,
        com_welrabex_orderexpress_realm_model_ProductDetailModelRealmProxyInterface {

    /**
     * Builds a one-line dump of every persisted value, for logging and debugging only. Every value
     * is read through a realmGet$ accessor rather than a field, so a managed object prints its
     * stored values. Because of this, calling toString on a managed object follows Realm's access
     * rules: it must run on the thread that owns the Realm, while that Realm is open and the
     * object is still valid. Otherwise the first accessor throws IllegalStateException instead of
     * returning text. Each call reads every column listed, so a loop that logs many managed rows
     * does one read per column per row.
     */
    @Override
    public String toString() {
        // Concatenation turns each value into text with String.valueOf, so a null value prints as
        // null and never throws. For the quoted entries, a null string prints as 'null', which
        // reads the same as a stored string containing the word null. Four entries are printed
        // without quotes: lastDownloadDate, imageModels, aapCost and costMargin. Their text comes
        // from their own toString, or is null when they are null. Each label is spelled exactly
        // like the accessor it reads, so renaming an accessor should also rename its label. After
        // the first three entries the order is alphabetical by accessor name. A newly persisted
        // field does not appear here until a matching line is added by hand.
        return "ProductDetailModel{" +
                "account='" + realmGet$account() + '\'' +
                ", lastDownloadDate=" + realmGet$lastDownloadDate() +
                ", imageModels=" + realmGet$imageModels() +
                ", aapCost=" + realmGet$aapCost() +
                ", abRating='" + realmGet$abRating() + '\'' +
                ", abcRanking='" + realmGet$abcRanking() + '\'' +
                ", accountDefaultMaximumDays='" + realmGet$accountDefaultMaximumDays() + '\'' +
                ", accountDefaultMinimumDays='" + realmGet$accountDefaultMinimumDays() + '\'' +
                ", accountUoif='" + realmGet$accountUoif() + '\'' +
                ", additionalComment='" + realmGet$additionalComment() + '\'' +
                ", additionalDescription='" + realmGet$additionalDescription() + '\'' +
                ", afterRebateCost='" + realmGet$afterRebateCost() + '\'' +
                ", ahfsCode='" + realmGet$ahfsCode() + '\'' +
                ", ahfsDescription='" + realmGet$ahfsDescription() + '\'' +
                ", altProductContractFlag='" + realmGet$altProductContractFlag() + '\'' +
                ", altProductFlag='" + realmGet$altProductFlag() + '\'' +
                ", amp='" + realmGet$amp() + '\'' +
                ", amu='" + realmGet$amu() + '\'' +
                ", asscColor='" + realmGet$asscColor() + '\'' +
                ", availabilityAlert='" + realmGet$availabilityAlert() + '\'' +
                ", availabilityAlertAbbreviation='" + realmGet$availabilityAlertAbbreviation() + '\'' +
                ", availableMessage='" + realmGet$availableMessage() + '\'' +
                ", awu='" + realmGet$awu() + '\'' +
                ", callToOrder='" + realmGet$callToOrder() + '\'' +
                ", cardFlag='" + realmGet$cardFlag() + '\'' +
                ", cardinalKey='" + realmGet$cardinalKey() + '\'' +
                ", cardinalRefPrice='" + realmGet$cardinalRefPrice() + '\'' +
                ", caseQty='" + realmGet$caseQty() + '\'' +
                ", caseSize='" + realmGet$caseSize() + '\'' +
                ", categoryCodeOne='" + realmGet$categoryCodeOne() + '\'' +
                ", categoryCodeTwo='" + realmGet$categoryCodeTwo() + '\'' +
                ", categoryDescOne='" + realmGet$categoryDescOne() + '\'' +
                ", categoryDescTwo='" + realmGet$categoryDescTwo() + '\'' +
                ", catentryID='" + realmGet$catentryID() + '\'' +
                ", changeDate='" + realmGet$changeDate() + '\'' +
                ", contract='" + realmGet$contract() + '\'' +
                ", contractAlias='" + realmGet$contractAlias() + '\'' +
                ", contractExpires='" + realmGet$contractExpires() + '\'' +
                ", contractGroup='" + realmGet$contractGroup() + '\'' +
                ", contractGroupAffiliationNumber='" + realmGet$contractGroupAffiliationNumber() + '\'' +
                ", contractGroupNumber='" + realmGet$contractGroupNumber() + '\'' +
                ", contractName='" + realmGet$contractName() + '\'' +
                ", contractRank='" + realmGet$contractRank() + '\'' +
                ", cost='" + realmGet$cost() + '\'' +
                ", costLastChanged='" + realmGet$costLastChanged() + '\'' +
                ", costLastPurchased='" + realmGet$costLastPurchased() + '\'' +
                ", costMargin=" + realmGet$costMargin() +
                ", costPerBu='" + realmGet$costPerBu() + '\'' +
                ", csn='" + realmGet$csn() + '\'' +
                ", currentCorpNifoDollar='" + realmGet$currentCorpNifoDollar() + '\'' +
                ", customFields='" + realmGet$customFields() + '\'' +
                ", customerContractRank='" + realmGet$customerContractRank() + '\'' +
                ", dapa='" + realmGet$dapa() + '\'' +
                ", dateLastPurchased='" + realmGet$dateLastPurchased() + '\'' +
                ", daysLeftForExpiry='" + realmGet$daysLeftForExpiry() + '\'' +
                ", deaSchedule='" + realmGet$deaSchedule() + '\'' +
                ", department='" + realmGet$department() + '\'' +
                ", description='" + realmGet$description() + '\'' +
                ", desiIndicator='" + realmGet$desiIndicator() + '\'' +
                ", disclaimer='" + realmGet$disclaimer() + '\'' +
                ", disclaimerAdditional='" + realmGet$disclaimerAdditional() + '\'' +
                ", dispensingSize='" + realmGet$dispensingSize() + '\'' +
                ", displayContract='" + realmGet$displayContract() + '\'' +
                ", displayNDC='" + realmGet$displayNDC() + '\'' +
                ", displayNifoCostFlag='" + realmGet$displayNifoCostFlag() + '\'' +
                ", displaySize='" + realmGet$displaySize() + '\'' +
                ", dtkCode='" + realmGet$dtkCode() + '\'' +
                ", estimatedNetCost='" + realmGet$estimatedNetCost() + '\'' +
                ", estimatedRebate='" + realmGet$estimatedRebate() + '\'' +
                ", expectedDeliveryDateText='" + realmGet$expectedDeliveryDateText() + '\'' +
                ", expireDeliveryDate='" + realmGet$expireDeliveryDate() + '\'' +
                ", fdbAWP='" + realmGet$fdbAWP() + '\'' +
                ", fdbAdditionalDesc='" + realmGet$fdbAdditionalDesc() + '\'' +
                ", fdbColor='" + realmGet$fdbColor() + '\'' +
                ", fdbFlavorDescription='" + realmGet$fdbFlavorDescription() + '\'' +
                ", fdbLabelName='" + realmGet$fdbLabelName() + '\'' +
                ", fdbManufacturer='" + realmGet$fdbManufacturer() + '\'' +
                ", fdbShape='" + realmGet$fdbShape() + '\'' +
                ", finelineDescription='" + realmGet$finelineDescription() + '\'' +
                ", form='" + realmGet$form() + '\'' +
                ", formDescription='" + realmGet$formDescription() + '\'' +
                ", formId='" + realmGet$formId() + '\'' +
                ", formUoif='" + realmGet$formUoif() + '\'' +
                ", gcn='" + realmGet$gcn() + '\'' +
                ", gcnAmuThirtyDayQty='" + realmGet$gcnAmuThirtyDayQty() + '\'' +
                ", gcnAmuWeightAvgQty='" + realmGet$gcnAmuWeightAvgQty() + '\'' +
                ", gcnText='" + realmGet$gcnText() + '\'' +
                ", generic='" + realmGet$generic() + '\'' +
                ", genericName='" + realmGet$genericName() + '\'' +
                ", hammacherZoneSettings='" + realmGet$hammacherZoneSettings() + '\'' +
                ", individualContractExpiry='" + realmGet$individualContractExpiry() + '\'' +
                ", invoiceCost='" + realmGet$invoiceCost() + '\'' +
                ", isEligible='" + realmGet$isEligible() + '\'' +
                ", isForcedSpsPassThroughFlag='" + realmGet$isForcedSpsPassThroughFlag() + '\'' +
                ", isPurchasable='" + realmGet$isPurchasable() + '\'' +
                ", isSpd='" + realmGet$isSpd() + '\'' +
                ", itemDescription='" + realmGet$itemDescription() + '\'' +
                ", itemTypeCode='" + realmGet$itemTypeCode() + '\'' +
                ", labelSize='" + realmGet$labelSize() + '\'' +
                ", lastOrderedCost='" + realmGet$lastOrderedCost() + '\'' +
                ", lastOrderedDate='" + realmGet$lastOrderedDate() + '\'' +
                ", lastOrderedQty='" + realmGet$lastOrderedQty() + '\'' +
                ", listPrice='" + realmGet$listPrice() + '\'' +
                ", longDescription='" + realmGet$longDescription() + '\'' +
                ", longForm='" + realmGet$longForm() + '\'' +
                ", majorUnitDescription='" + realmGet$majorUnitDescription() + '\'' +
                ", majotUnitID='" + realmGet$majotUnitID() + '\'' +
                ", manufacturer='" + realmGet$manufacturer() + '\'' +
                ", manufacturerAbbreviation='" + realmGet$manufacturerAbbreviation() + '\'' +
                ", manufacturerPartNumber='" + realmGet$manufacturerPartNumber() + '\'' +
                ", marketingDescription='" + realmGet$marketingDescription() + '\'' +
                ", maxDaysOfSupply='" + realmGet$maxDaysOfSupply() + '\'' +
                ", maximumQuantity='" + realmGet$maximumQuantity() + '\'' +
                ", maximumQuantityOverrideFlag='" + realmGet$maximumQuantityOverrideFlag() + '\'' +
                ", medicaidJCode='" + realmGet$medicaidJCode() + '\'' +
                ", medispanAWP='" + realmGet$medispanAWP() + '\'' +
                ", medispanGPICode='" + realmGet$medispanGPICode() + '\'' +
                ", messageText='" + realmGet$messageText() + '\'' +
                ", minDaysOfSupply='" + realmGet$minDaysOfSupply() + '\'' +
                ", minimumQuantity='" + realmGet$minimumQuantity() + '\'' +
                ", minimumQuantityOverrideFlag='" + realmGet$minimumQuantityOverrideFlag() + '\'' +
                ", msdsQraReviewFlag='" + realmGet$msdsQraReviewFlag() + '\'' +
                ", naviationSource='" + realmGet$naviationSource() + '\'' +
                ", ndc='" + realmGet$ndc() + '\'' +
                ", netPrice='" + realmGet$netPrice() + '\'' +
                ", neverSub='" + realmGet$neverSub() + '\'' +
                ", newProductIndicator='" + realmGet$newProductIndicator() + '\'' +
                ", nonreturnableIndicator='" + realmGet$nonreturnableIndicator() + '\'' +
                ", novrsc='" + realmGet$novrsc() + '\'' +
                ", numberOfImages='" + realmGet$numberOfImages() + '\'' +
                ", onFormulary='" + realmGet$onFormulary() + '\'' +
                ", orangeBookCode='" + realmGet$orangeBookCode() + '\'' +
                ", orderSplitFlag='" + realmGet$orderSplitFlag() + '\'' +
                ", originalDate='" + realmGet$originalDate() + '\'' +
                ", packSizeQuantity='" + realmGet$packSizeQuantity() + '\'' +
                ", packageQuantity='" + realmGet$packageQuantity() + '\'' +
                ", packageSize='" + realmGet$packageSize() + '\'' +
                ", previouslyPurchase='" + realmGet$previouslyPurchase() + '\'' +
                ", primaryImageNumber='" + realmGet$primaryImageNumber() + '\'' +
                ", privateLabelCode='" + realmGet$privateLabelCode() + '\'' +
                ", privateLabelDescription='" + realmGet$privateLabelDescription() + '\'' +
                ", productImageIndicator='" + realmGet$productImageIndicator() + '\'' +
                ", productNumber='" + realmGet$productNumber() + '\'' +
                ", productType='" + realmGet$productType() + '\'' +
                ", programCode='" + realmGet$programCode() + '\'' +
                ", projectedUsage='" + realmGet$projectedUsage() + '\'' +
                ", projectedUsageExpirationDate='" + realmGet$projectedUsageExpirationDate() + '\'' +
                ", quantityAvailable='" + realmGet$quantityAvailable() + '\'' +
                ", quantityLastPurchased='" + realmGet$quantityLastPurchased() + '\'' +
                ", reabteTierName='" + realmGet$reabteTierName() + '\'' +
                ", rebateIconHideFlag='" + realmGet$rebateIconHideFlag() + '\'' +
                ", rebateIndicator='" + realmGet$rebateIndicator() + '\'' +
                ", reorderPoint='" + realmGet$reorderPoint() + '\'' +
                ", reorderQuantity='" + realmGet$reorderQuantity() + '\'' +
                ", retailPrice='" + realmGet$retailPrice() + '\'' +
                ", retailPriceOverride='" + realmGet$retailPriceOverride() + '\'' +
                ", returnPackaging='" + realmGet$returnPackaging() + '\'' +
                ", returnable='" + realmGet$returnable() + '\'' +
                ", salesRank='" + realmGet$salesRank() + '\'' +
                ", sameDayRetailFlag='" + realmGet$sameDayRetailFlag() + '\'' +
                ", sellPrice='" + realmGet$sellPrice() + '\'' +
                ", shipPackaging='" + realmGet$shipPackaging() + '\'' +
                ", shortDesc='" + realmGet$shortDesc() + '\'' +
                ", shortDescription='" + realmGet$shortDescription() + '\'' +
                ", size='" + realmGet$size() + '\'' +
                ", sourceItemId='" + realmGet$sourceItemId() + '\'' +
                ", stockStatus='" + realmGet$stockStatus() + '\'' +
                ", stockStatusAbbreviation='" + realmGet$stockStatusAbbreviation() + '\'' +
                ", stockstatusDefinition='" + realmGet$stockstatusDefinition() + '\'' +
                ", strength='" + realmGet$strength() + '\'' +
                ", strengthDescription='" + realmGet$strengthDescription() + '\'' +
                ", suggestedOrderQty='" + realmGet$suggestedOrderQty() + '\'' +
                ", tierRebatePct='" + realmGet$tierRebatePct() + '\'' +
                ", tieredNetCost='" + realmGet$tieredNetCost() + '\'' +
                ", totalItemSize='" + realmGet$totalItemSize() + '\'' +
                ", totalSize='" + realmGet$totalSize() + '\'' +
                ", tradeName='" + realmGet$tradeName() + '\'' +
                ", udf1='" + realmGet$udf1() + '\'' +
                ", udf2='" + realmGet$udf2() + '\'' +
                ", unitDose='" + realmGet$unitDose() + '\'' +
                ", unitDoseDescription='" + realmGet$unitDoseDescription() + '\'' +
                ", unitDoseId='" + realmGet$unitDoseId() + '\'' +
                ", unitHId='" + realmGet$unitHId() + '\'' +
                ", unitId='" + realmGet$unitId() + '\'' +
                ", unitOfMeasureAbbreviation='" + realmGet$unitOfMeasureAbbreviation() + '\'' +
                ", unitofMeasure='" + realmGet$unitofMeasure() + '\'' +
                ", unitofMeasureDescription='" + realmGet$unitofMeasureDescription() + '\'' +
                ", unitofSale='" + realmGet$unitofSale() + '\'' +
                ", unprocessedProductList='" + realmGet$unprocessedProductList() + '\'' +
                ", uoiCost='" + realmGet$uoiCost() + '\'' +
                ", uoiFactor='" + realmGet$uoiFactor() + '\'' +
                ", uoif='" + realmGet$uoif() + '\'' +
                ", upc='" + realmGet$upc() + '\'' +
                ", vendorItemNumber='" + realmGet$vendorItemNumber() + '\'' +
                ", vendorNumberId='" + realmGet$vendorNumberId() + '\'' +
                '}';
    }
}
