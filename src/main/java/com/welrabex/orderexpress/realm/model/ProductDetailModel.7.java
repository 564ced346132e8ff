package com.welrabex.orderexpress.realm.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.com_welrabex_orderexpress_realm_model_ProductDetailModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import java.util.Date;

/**
 * Realm model that contains Users product detail data.
 *
 */

@RealmClass
public class ProductDetailModel implements Parcelable, RealmModel,
        com_welrabex_orderexpress_realm_model_ProductDetailModelRealmProxyInterface {

    /**
     * Rebuilds the model from a Parcel filled by writeToParcel. The layout is positional, with no
     * field names or version marker. Every read must come in the same order and with the same type
     * as the matching write. Inserting, dropping or swapping one field shifts all later reads onto
     * the wrong data, so any change here needs the same change at the same position in
     * writeToParcel.
     */
    protected ProductDetailModel(Parcel in) {
        // On a Realm-generated subclass, each realmSet$ call below goes through the proxy's
        // accessors, which need the object context in place before the first setter runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Strings need no presence flag, because readString returns null wherever writeString was
        // given null, so null fields round-trip as null.
        realmSet$account(in.readString());
        // -1 is the marker that writeToParcel uses for a missing date.
        long tmpLastDownloadDate = in.readLong();
        // Any value other than -1 becomes a Date with that many milliseconds since the epoch, so 0
        // reads back as the epoch itself, not null. A date whose time is exactly -1 ms cannot be
        // told apart from a missing one and comes back as null.
        realmSet$lastDownloadDate(tmpLastDownloadDate != -1 ? new Date(tmpLastDownloadDate) : null);
        // Read with readValue because the list was written with writeValue, which prefixes a type
        // tag. The RealmList class loader is passed so that any classes named in the stored value
        // can be resolved.
        realmSet$imageModels((RealmList) in.readValue(RealmList.class.getClassLoader()));
        // This is a nullable Long. A leading byte of 0 means null and no long follows, and any
        // other byte means a long follows. The byte must be read before the long, or the flag
        // would be taken as part of the value.
        realmSet$aapCost(in.readByte() == 0 ? null : in.readLong());
        realmSet$abRating(in.readString());
        realmSet$abcRanking(in.readString());
        realmSet$accountDefaultMaximumDays(in.readString());
        realmSet$accountDefaultMinimumDays(in.readString());
        realmSet$accountUoif(in.readString());
        realmSet$additionalComment(in.readString());
        realmSet$additionalDescription(in.readString());
        realmSet$afterRebateCost(in.readString());
        realmSet$ahfsCode(in.readString());
        realmSet$ahfsDescription(in.readString());
        realmSet$altProductContractFlag(in.readString());
        realmSet$altProductFlag(in.readString());
        realmSet$amp(in.readString());
        realmSet$amu(in.readString());
        realmSet$asscColor(in.readString());
        realmSet$availabilityAlert(in.readString());
        realmSet$availabilityAlertAbbreviation(in.readString());
        realmSet$availableMessage(in.readString());
        realmSet$awu(in.readString());
        realmSet$callToOrder(in.readString());
        realmSet$cardFlag(in.readString());
        realmSet$cardinalKey(in.readString());
        realmSet$cardinalRefPrice(in.readString());
        realmSet$caseQty(in.readString());
        realmSet$caseSize(in.readString());
        realmSet$categoryCodeOne(in.readString());
        realmSet$categoryCodeTwo(in.readString());
        realmSet$categoryDescOne(in.readString());
        realmSet$categoryDescTwo(in.readString());
        realmSet$catentryID(in.readString());
        realmSet$changeDate(in.readString());
        realmSet$contract(in.readString());
        realmSet$contractAlias(in.readString());
        realmSet$contractExpires(in.readString());
        realmSet$contractGroup(in.readString());
        realmSet$contractGroupAffiliationNumber(in.readString());
        realmSet$contractGroupNumber(in.readString());
        realmSet$contractName(in.readString());
        realmSet$contractRank(in.readString());
        realmSet$cost(in.readString());
        realmSet$costLastChanged(in.readString());
        realmSet$costLastPurchased(in.readString());
        // Uses the same null-flag layout as aapCost: the byte 0 alone for null, or the byte 1
        // followed by the value.
        realmSet$costMargin(in.readByte() == 0 ? null : in.readLong());
        realmSet$costPerBu(in.readString());
        realmSet$csn(in.readString());
        realmSet$currentCorpNifoDollar(in.readString());
        realmSet$customFields(in.readString());
        realmSet$customerContractRank(in.readString());
        realmSet$dapa(in.readString());
        realmSet$dateLastPurchased(in.readString());
        realmSet$daysLeftForExpiry(in.readString());
        realmSet$deaSchedule(in.readString());
        realmSet$department(in.readString());
        realmSet$description(in.readString());
        realmSet$desiIndicator(in.readString());
        realmSet$disclaimer(in.readString());
        realmSet$disclaimerAdditional(in.readString());
        realmSet$dispensingSize(in.readString());
        realmSet$displayContract(in.readString());
        realmSet$displayNDC(in.readString());
        realmSet$displayNifoCostFlag(in.readString());
        realmSet$displaySize(in.readString());
        realmSet$dtkCode(in.readString());
        realmSet$estimatedNetCost(in.readString());
        realmSet$estimatedRebate(in.readString());
        realmSet$expectedDeliveryDateText(in.readString());
        realmSet$expireDeliveryDate(in.readString());
        realmSet$fdbAWP(in.readString());
        realmSet$fdbAdditionalDesc(in.readString());
        realmSet$fdbColor(in.readString());
        realmSet$fdbFlavorDescription(in.readString());
        realmSet$fdbLabelName(in.readString());
        realmSet$fdbManufacturer(in.readString());
        realmSet$fdbShape(in.readString());
        realmSet$finelineDescription(in.readString());
        realmSet$form(in.readString());
        realmSet$formDescription(in.readString());
        realmSet$formId(in.readString());
        realmSet$formUoif(in.readString());
        realmSet$gcn(in.readString());
        realmSet$gcnAmuThirtyDayQty(in.readString());
        realmSet$gcnAmuWeightAvgQty(in.readString());
        realmSet$gcnText(in.readString());
        realmSet$generic(in.readString());
        realmSet$genericName(in.readString());
        realmSet$hammacherZoneSettings(in.readString());
        realmSet$individualContractExpiry(in.readString());
        realmSet$invoiceCost(in.readString());
        realmSet$isEligible(in.readString());
        realmSet$isForcedSpsPassThroughFlag(in.readString());
        realmSet$isPurchasable(in.readString());
        realmSet$isSpd(in.readString());
        realmSet$itemDescription(in.readString());
        realmSet$itemTypeCode(in.readString());
        realmSet$labelSize(in.readString());
        realmSet$lastOrderedCost(in.readString());
        realmSet$lastOrderedDate(in.readString());
        realmSet$lastOrderedQty(in.readString());
        realmSet$listPrice(in.readString());
        realmSet$longDescription(in.readString());
        realmSet$longForm(in.readString());
        realmSet$majorUnitDescription(in.readString());
        realmSet$majotUnitID(in.readString());
        realmSet$manufacturer(in.readString());
        realmSet$manufacturerAbbreviation(in.readString());
        realmSet$manufacturerPartNumber(in.readString());
        realmSet$marketingDescription(in.readString());
        realmSet$maxDaysOfSupply(in.readString());
        realmSet$maximumQuantity(in.readString());
        realmSet$maximumQuantityOverrideFlag(in.readString());
        realmSet$medicaidJCode(in.readString());
        realmSet$medispanAWP(in.readString());
        realmSet$medispanGPICode(in.readString());
        realmSet$messageText(in.readString());
        realmSet$minDaysOfSupply(in.readString());
        realmSet$minimumQuantity(in.readString());
        realmSet$minimumQuantityOverrideFlag(in.readString());
        realmSet$msdsQraReviewFlag(in.readString());
        realmSet$naviationSource(in.readString());
        realmSet$ndc(in.readString());
        realmSet$netPrice(in.readString());
        realmSet$neverSub(in.readString());
        realmSet$newProductIndicator(in.readString());
        realmSet$nonreturnableIndicator(in.readString());
        realmSet$novrsc(in.readString());
        realmSet$numberOfImages(in.readString());
        realmSet$onFormulary(in.readString());
        realmSet$orangeBookCode(in.readString());
        realmSet$orderSplitFlag(in.readString());
        realmSet$originalDate(in.readString());
        realmSet$packSizeQuantity(in.readString());
        realmSet$packageQuantity(in.readString());
        realmSet$packageSize(in.readString());
        realmSet$previouslyPurchase(in.readString());
        realmSet$primaryImageNumber(in.readString());
        realmSet$privateLabelCode(in.readString());
        realmSet$privateLabelDescription(in.readString());
        realmSet$productImageIndicator(in.readString());
        realmSet$productNumber(in.readString());
        realmSet$productType(in.readString());
        realmSet$programCode(in.readString());
        realmSet$projectedUsage(in.readString());
        realmSet$projectedUsageExpirationDate(in.readString());
        realmSet$quantityAvailable(in.readString());
        realmSet$quantityLastPurchased(in.readString());
        realmSet$reabteTierName(in.readString());
        realmSet$rebateIconHideFlag(in.readString());
        realmSet$rebateIndicator(in.readString());
        realmSet$reorderPoint(in.readString());
        realmSet$reorderQuantity(in.readString());
        realmSet$retailPrice(in.readString());
        realmSet$retailPriceOverride(in.readString());
        realmSet$returnPackaging(in.readString());
        realmSet$returnable(in.readString());
        realmSet$salesRank(in.readString());
        realmSet$sameDayRetailFlag(in.readString());
        realmSet$sellPrice(in.readString());
        realmSet$shipPackaging(in.readString());
        realmSet$shortDesc(in.readString());
        realmSet$shortDescription(in.readString());
        realmSet$size(in.readString());
        realmSet$sourceItemId(in.readString());
        realmSet$stockStatus(in.readString());
        realmSet$stockStatusAbbreviation(in.readString());
        realmSet$stockstatusDefinition(in.readString());
        realmSet$strength(in.readString());
        realmSet$strengthDescription(in.readString());
        realmSet$suggestedOrderQty(in.readString());
        realmSet$tierRebatePct(in.readString());
        realmSet$tieredNetCost(in.readString());
        realmSet$totalItemSize(in.readString());
        realmSet$totalSize(in.readString());
        realmSet$tradeName(in.readString());
        realmSet$udf1(in.readString());
        realmSet$udf2(in.readString());
        realmSet$unitDose(in.readString());
        realmSet$unitDoseDescription(in.readString());
        realmSet$unitDoseId(in.readString());
        realmSet$unitHId(in.readString());
        realmSet$unitId(in.readString());
        realmSet$unitOfMeasureAbbreviation(in.readString());
        realmSet$unitofMeasure(in.readString());
        realmSet$unitofMeasureDescription(in.readString());
        realmSet$unitofSale(in.readString());
        realmSet$unprocessedProductList(in.readString());
        realmSet$uoiCost(in.readString());
        realmSet$uoiFactor(in.readString());
        realmSet$uoif(in.readString());
        realmSet$upc(in.readString());
        realmSet$vendorItemNumber(in.readString());
        // Last field read. Anything added after it must also be appended at the end of
        // writeToParcel.
        realmSet$vendorNumberId(in.readString());
    }

    /**
     * Writes every field in the fixed order that the Parcel constructor reads back one for one.
     * The two methods must be edited together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // account is the first field written, and the constructor reads it first as well.
        dest.writeString(realmGet$account());
        // A missing date is encoded as -1, so this field always takes exactly one long, which
        // matches the single readLong in the constructor.
        dest.writeLong(realmGet$lastDownloadDate() != null ? realmGet$lastDownloadDate().getTime() : -1l);
        // writeValue tags the value with its type, so a null list is accepted here as well. The
        // constructor must read it with readValue at this same position.
        dest.writeValue(realmGet$imageModels());
        // The presence byte comes first so the reader knows whether a long follows. For example,
        // null writes only the byte 0, and a cost of 250 writes the byte 1 followed by the long
        // 250.
        if (realmGet$aapCost() == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            // Unboxing cannot meet null here, because the branch above handles that case.
            dest.writeLong(realmGet$aapCost());
        }
        dest.writeString(realmGet$abRating());
        dest.writeString(realmGet$abcRanking());
        dest.writeString(realmGet$accountDefaultMaximumDays());
        dest.writeString(realmGet$accountDefaultMinimumDays());
        dest.writeString(realmGet$accountUoif());
        dest.writeString(realmGet$additionalComment());
        dest.writeString(realmGet$additionalDescription());
        dest.writeString(realmGet$afterRebateCost());
        dest.writeString(realmGet$ahfsCode());
        dest.writeString(realmGet$ahfsDescription());
        dest.writeString(realmGet$altProductContractFlag());
        dest.writeString(realmGet$altProductFlag());
        dest.writeString(realmGet$amp());
        dest.writeString(realmGet$amu());
        dest.writeString(realmGet$asscColor());
        dest.writeString(realmGet$availabilityAlert());
        dest.writeString(realmGet$availabilityAlertAbbreviation());
        dest.writeString(realmGet$availableMessage());
        dest.writeString(realmGet$awu());
        dest.writeString(realmGet$callToOrder());
        dest.writeString(realmGet$cardFlag());
        dest.writeString(realmGet$cardinalKey());
        dest.writeString(realmGet$cardinalRefPrice());
        dest.writeString(realmGet$caseQty());
        dest.writeString(realmGet$caseSize());
        dest.writeString(realmGet$categoryCodeOne());
        dest.writeString(realmGet$categoryCodeTwo());
        dest.writeString(realmGet$categoryDescOne());
        dest.writeString(realmGet$categoryDescTwo());
        dest.writeString(realmGet$catentryID());
        dest.writeString(realmGet$changeDate());
        dest.writeString(realmGet$contract());
        dest.writeString(realmGet$contractAlias());
        dest.writeString(realmGet$contractExpires());
        dest.writeString(realmGet$contractGroup());
        dest.writeString(realmGet$contractGroupAffiliationNumber());
        dest.writeString(realmGet$contractGroupNumber());
        dest.writeString(realmGet$contractName());
        dest.writeString(realmGet$contractRank());
        dest.writeString(realmGet$cost());
        dest.writeString(realmGet$costLastChanged());
        dest.writeString(realmGet$costLastPurchased());
        // costMargin uses the same presence-byte layout as aapCost. It must stay between
        // costLastPurchased and costPerBu to match the constructor.
        if (realmGet$costMargin() == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(realmGet$costMargin());
        }
        dest.writeString(realmGet$costPerBu());
        dest.writeString(realmGet$csn());
        dest.writeString(realmGet$currentCorpNifoDollar());
        dest.writeString(realmGet$customFields());
        dest.writeString(realmGet$customerContractRank());
        dest.writeString(realmGet$dapa());
        dest.writeString(realmGet$dateLastPurchased());
        dest.writeString(realmGet$daysLeftForExpiry());
        dest.writeString(realmGet$deaSchedule());
        dest.writeString(realmGet$department());
        dest.writeString(realmGet$description());
        dest.writeString(realmGet$desiIndicator());
        dest.writeString(realmGet$disclaimer());
        dest.writeString(realmGet$disclaimerAdditional());
        dest.writeString(realmGet$dispensingSize());
        dest.writeString(realmGet$displayContract());
        dest.writeString(realmGet$displayNDC());
        dest.writeString(realmGet$displayNifoCostFlag());
        dest.writeString(realmGet$displaySize());
        dest.writeString(realmGet$dtkCode());
        dest.writeString(realmGet$estimatedNetCost());
        dest.writeString(realmGet$estimatedRebate());
        dest.writeString(realmGet$expectedDeliveryDateText());
        dest.writeString(realmGet$expireDeliveryDate());
        dest.writeString(realmGet$fdbAWP());
        dest.writeString(realmGet$fdbAdditionalDesc());
        dest.writeString(realmGet$fdbColor());
        dest.writeString(realmGet$fdbFlavorDescription());
        dest.writeString(realmGet$fdbLabelName());
        dest.writeString(realmGet$fdbManufacturer());
        dest.writeString(realmGet$fdbShape());
        dest.writeString(realmGet$finelineDescription());
        dest.writeString(realmGet$form());
        dest.writeString(realmGet$formDescription());
        dest.writeString(realmGet$formId());
        dest.writeString(realmGet$formUoif());
        dest.writeString(realmGet$gcn());
        dest.writeString(realmGet$gcnAmuThirtyDayQty());
        dest.writeString(realmGet$gcnAmuWeightAvgQty());
        dest.writeString(realmGet$gcnText());
        dest.writeString(realmGet$generic());
        dest.writeString(realmGet$genericName());
        dest.writeString(realmGet$hammacherZoneSettings());
        dest.writeString(realmGet$individualContractExpiry());
        dest.writeString(realmGet$invoiceCost());
        dest.writeString(realmGet$isEligible());
        dest.writeString(realmGet$isForcedSpsPassThroughFlag());
        dest.writeString(realmGet$isPurchasable());
        dest.writeString(realmGet$isSpd());
        dest.writeString(realmGet$itemDescription());
        dest.writeString(realmGet$itemTypeCode());
        dest.writeString(realmGet$labelSize());
        dest.writeString(realmGet$lastOrderedCost());
        dest.writeString(realmGet$lastOrderedDate());
        dest.writeString(realmGet$lastOrderedQty());
        dest.writeString(realmGet$listPrice());
        dest.writeString(realmGet$longDescription());
        dest.writeString(realmGet$longForm());
        dest.writeString(realmGet$majorUnitDescription());
        dest.writeString(realmGet$majotUnitID());
        dest.writeString(realmGet$manufacturer());
        dest.writeString(realmGet$manufacturerAbbreviation());
        dest.writeString(realmGet$manufacturerPartNumber());
        dest.writeString(realmGet$marketingDescription());
        dest.writeString(realmGet$maxDaysOfSupply());
        dest.writeString(realmGet$maximumQuantity());
        dest.writeString(realmGet$maximumQuantityOverrideFlag());
        dest.writeString(realmGet$medicaidJCode());
        dest.writeString(realmGet$medispanAWP());
        dest.writeString(realmGet$medispanGPICode());
        dest.writeString(realmGet$messageText());
        dest.writeString(realmGet$minDaysOfSupply());
        dest.writeString(realmGet$minimumQuantity());
        dest.writeString(realmGet$minimumQuantityOverrideFlag());
        dest.writeString(realmGet$msdsQraReviewFlag());
        dest.writeString(realmGet$naviationSource());
        dest.writeString(realmGet$ndc());
        dest.writeString(realmGet$netPrice());
        dest.writeString(realmGet$neverSub());
        dest.writeString(realmGet$newProductIndicator());
        dest.writeString(realmGet$nonreturnableIndicator());
        dest.writeString(realmGet$novrsc());
        dest.writeString(realmGet$numberOfImages());
        dest.writeString(realmGet$onFormulary());
        dest.writeString(realmGet$orangeBookCode());
        dest.writeString(realmGet$orderSplitFlag());
        dest.writeString(realmGet$originalDate());
        dest.writeString(realmGet$packSizeQuantity());
        dest.writeString(realmGet$packageQuantity());
        dest.writeString(realmGet$packageSize());
        dest.writeString(realmGet$previouslyPurchase());
        dest.writeString(realmGet$primaryImageNumber());
        dest.writeString(realmGet$privateLabelCode());
        dest.writeString(realmGet$privateLabelDescription());
        dest.writeString(realmGet$productImageIndicator());
        dest.writeString(realmGet$productNumber());
        dest.writeString(realmGet$productType());
        dest.writeString(realmGet$programCode());
        dest.writeString(realmGet$projectedUsage());
        dest.writeString(realmGet$projectedUsageExpirationDate());
        dest.writeString(realmGet$quantityAvailable());
        dest.writeString(realmGet$quantityLastPurchased());
        dest.writeString(realmGet$reabteTierName());
        dest.writeString(realmGet$rebateIconHideFlag());
        dest.writeString(realmGet$rebateIndicator());
        dest.writeString(realmGet$reorderPoint());
        dest.writeString(realmGet$reorderQuantity());
        dest.writeString(realmGet$retailPrice());
        dest.writeString(realmGet$retailPriceOverride());
        dest.writeString(realmGet$returnPackaging());
        dest.writeString(realmGet$returnable());
        dest.writeString(realmGet$salesRank());
        dest.writeString(realmGet$sameDayRetailFlag());
        dest.writeString(realmGet$sellPrice());
        dest.writeString(realmGet$shipPackaging());
        dest.writeString(realmGet$shortDesc());
        dest.writeString(realmGet$shortDescription());
        dest.writeString(realmGet$size());
        dest.writeString(realmGet$sourceItemId());
        dest.writeString(realmGet$stockStatus());
        dest.writeString(realmGet$stockStatusAbbreviation());
        dest.writeString(realmGet$stockstatusDefinition());
        dest.writeString(realmGet$strength());
        dest.writeString(realmGet$strengthDescription());
        dest.writeString(realmGet$suggestedOrderQty());
        dest.writeString(realmGet$tierRebatePct());
        dest.writeString(realmGet$tieredNetCost());
        dest.writeString(realmGet$totalItemSize());
        dest.writeString(realmGet$totalSize());
        dest.writeString(realmGet$tradeName());
        dest.writeString(realmGet$udf1());
        dest.writeString(realmGet$udf2());
        dest.writeString(realmGet$unitDose());
        dest.writeString(realmGet$unitDoseDescription());
        dest.writeString(realmGet$unitDoseId());
        dest.writeString(realmGet$unitHId());
        dest.writeString(realmGet$unitId());
        dest.writeString(realmGet$unitOfMeasureAbbreviation());
        dest.writeString(realmGet$unitofMeasure());
        dest.writeString(realmGet$unitofMeasureDescription());
        dest.writeString(realmGet$unitofSale());
        dest.writeString(realmGet$unprocessedProductList());
        dest.writeString(realmGet$uoiCost());
        dest.writeString(realmGet$uoiFactor());
        dest.writeString(realmGet$uoif());
        dest.writeString(realmGet$upc());
        dest.writeString(realmGet$vendorItemNumber());
        // Last field written. A new field appended here must also be read at the end of the Parcel
        // constructor.
        dest.writeString(realmGet$vendorNumberId());
    }

}
