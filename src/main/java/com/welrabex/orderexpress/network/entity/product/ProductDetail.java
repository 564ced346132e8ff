/*
 * Holds one product's detail record as it is read from a JSON payload. Each private field is tied
 * by @SerializedName to a JSON key with the same spelling, and a getter and setter pair reads and
 * writes it with no logic in between. When Gson deserializes this type it fills the fields by
 * reflection, and any field whose key is absent stays null. A default Gson also leaves null fields
 * out when writing an instance back out. Two fields, aapCost and costMargin, are Integer; every
 * other field is a String, so prices, quantities, dates and flags all arrive as text, and no
 * field's value depends on another's.
 */
package com.welrabex.orderexpress.network.entity.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * There is no explicit constructor, so Gson can call the compiler-supplied no-argument constructor
 * before it sets fields. If a constructor with parameters were added and no no-argument one kept,
 * Gson would create instances through its fallback allocation instead, which runs no constructor
 * and no field initializer. Gson skips JSON keys that match no field here. The class does not
 * override equals, hashCode or toString, so two instances holding identical values compare unequal
 * and print as the default object string.
 */
public class ProductDetail {

    /**
     * aapCost is one of the two Integer fields. Gson reads a JSON number such as 42 directly and
     * also accepts a quoted numeral such as "42". A fractional value such as 12.5 makes
     * deserialization throw a JsonSyntaxException and abandons the whole record. A JSON null or a
     * missing key leaves the field null, not 0.
     */
    @SerializedName("aapCost")
    @Expose
    private Integer aapCost;
    /**
     * abRating, like every String field in this class, takes a JSON string as it is. Gson also
     * turns a JSON number or boolean under the key into its literal text, so 12.50 becomes "12.50"
     * and true becomes "true". A JSON object or array under a String field's key makes the parse
     * fail.
     */
    @SerializedName("abRating")
    @Expose
    private String abRating;
    /**
     * Rankings are kept as text. If two values are numerals, comparing them as Strings goes
     * character by character, so "10" sorts before "9"; a numeric order needs parsing first.
     */
    @SerializedName("abcRanking")
    @Expose
    private String abcRanking;
    /**
     * This field and accountDefaultMinimumDays on the next field are filled independently. Nothing
     * here checks that the minimum is at or below the maximum, and either one can be null while
     * the other is set.
     */
    @SerializedName("accountDefaultMaximumDays")
    @Expose
    private String accountDefaultMaximumDays;
    @SerializedName("accountDefaultMinimumDays")
    @Expose
    private String accountDefaultMinimumDays;
    /**
     * accountUoif, formUoif and uoif are three separate keys held in three fields. The class never
     * copies one into another or falls back from one to the next.
     */
    @SerializedName("accountUoif")
    @Expose
    private String accountUoif;
    @SerializedName("additionalComment")
    @Expose
    private String additionalComment;
    @SerializedName("additionalDescription")
    @Expose
    private String additionalDescription;
    /**
     * Money values are kept as the payload's text, so 5.10 arrives as "5.10" and not as the double
     * 5.1. new BigDecimal("5.10") keeps that two-digit scale, while Double.parseDouble returns
     * 5.1. Either parse throws on null or on an empty string.
     */
    @SerializedName("afterRebateCost")
    @Expose
    private String afterRebateCost;
    /**
     * ahfsCode and ahfsDescription come from two keys. Nothing enforces that the description is
     * present when the code is, or the other way round.
     */
    @SerializedName("ahfsCode")
    @Expose
    private String ahfsCode;
    @SerializedName("ahfsDescription")
    @Expose
    private String ahfsDescription;
    /**
     * Flags are held as String, not boolean. A JSON true arrives as the text "true".
     * Boolean.parseBoolean returns false for null and for any text other than "true" in some
     * letter case, so a flag sent with any other spelling tests as false that way.
     */
    @SerializedName("altProductContractFlag")
    @Expose
    private String altProductContractFlag;
    /**
     * altProductFlag and altProductContractFlag are separate keys, and setting one leaves the
     * other unchanged.
     */
    @SerializedName("altProductFlag")
    @Expose
    private String altProductFlag;
    @SerializedName("amp")
    @Expose
    private String amp;
    @SerializedName("amu")
    @Expose
    private String amu;
    /**
     * asscColor and fdbColor are two distinct keys stored side by side, and neither falls back to
     * the other when it is null.
     */
    @SerializedName("asscColor")
    @Expose
    private String asscColor;
    /**
     * availabilityAlert and availabilityAlertAbbreviation are filled independently. An
     * abbreviation can arrive without the full value, or the full value without it.
     */
    @SerializedName("availabilityAlert")
    @Expose
    private String availabilityAlert;
    @SerializedName("availabilityAlertAbbreviation")
    @Expose
    private String availabilityAlertAbbreviation;
    /**
     * When a JSON key appears twice in one object, Gson's reflective reader sets the field once
     * for each occurrence, so the last value in the payload is the one kept here.
     */
    @SerializedName("availableMessage")
    @Expose
    private String availableMessage;
    @SerializedName("awu")
    @Expose
    private String awu;
    /**
     * callToOrder is kept as text like the other flags, so any test of it depends on the exact
     * spelling the payload uses.
     */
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
     * caseQty and caseSize are two keys with no conversion between them. Multiplying either by
     * another quantity needs both to be parsed as numbers first.
     */
    @SerializedName("caseQty")
    @Expose
    private String caseQty;
    @SerializedName("caseSize")
    @Expose
    private String caseSize;
    /**
     * The category codes and descriptions form two code/description pairs, one for "One" and one
     * for "Two". Each of the four values is stored on its own field.
     */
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
     * Identifiers kept as text keep any leading zeros, so "00123" stays "00123", where converting
     * it to an int would give 123 and lose the original form.
     */
    @SerializedName("catentryID")
    @Expose
    private String catentryID;
    /**
     * Dates in this class are raw text. No format or time zone is fixed here, so ordering or
     * comparing them requires parsing with a pattern that matches the payload.
     */
    @SerializedName("changeDate")
    @Expose
    private String changeDate;
    /**
     * contract holds the key's value as text. The contract-related keys that follow are each
     * stored on their own field with no links between them.
     */
    @SerializedName("contract")
    @Expose
    private String contract;
    @SerializedName("contractAlias")
    @Expose
    private String contractAlias;
    /**
     * contractExpires and individualContractExpiry are two distinct keys, and the class does not
     * reconcile them.
     */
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
    /**
     * contractRank and customerContractRank are separate ranks, each kept as text.
     */
    @SerializedName("contractRank")
    @Expose
    private String contractRank;
    /**
     * cost is one of several price fields, along with invoiceCost, listPrice, netPrice, sellPrice,
     * retailPrice, uoiCost and others. Each comes from its own key, and none is computed from
     * another.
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
     * costMargin is the second Integer field. Unboxing it when the key was absent, for example int
     * m = getCostMargin(), throws a NullPointerException because the stored value is null.
     */
    @SerializedName("costMargin")
    @Expose
    private Integer costMargin;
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
     * customFields is typed as a String. A payload that sends a JSON object or array under this
     * key makes Gson throw a JsonSyntaxException instead of storing anything.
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
    /**
     * dateLastPurchased, costLastPurchased and quantityLastPurchased are three independent keys.
     * Nothing ensures they come from the same purchase or that all three are present together.
     */
    @SerializedName("dateLastPurchased")
    @Expose
    private String dateLastPurchased;
    /**
     * daysLeftForExpiry is text. "0", "" and null are three different states here, and only the
     * first parses as a number.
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
     * description, itemDescription, longDescription, shortDesc, shortDescription and
     * marketingDescription are all distinct keys. There is no fallback between them, so a reader
     * that wants whichever one is present has to check each field.
     */
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("desiIndicator")
    @Expose
    private String desiIndicator;
    /**
     * disclaimer and disclaimerAdditional are kept apart, and no joining of the two happens here.
     */
    @SerializedName("disclaimer")
    @Expose
    private String disclaimer;
    @SerializedName("disclaimerAdditional")
    @Expose
    private String disclaimerAdditional;
    @SerializedName("dispensingSize")
    @Expose
    private String dispensingSize;
    @SerializedName("displayContract")
    @Expose
    private String displayContract;
    /**
     * displayNDC and ndc are separate keys, and each holds its own text.
     */
    @SerializedName("displayNDC")
    @Expose
    private String displayNDC;
    @SerializedName("displayNifoCostFlag")
    @Expose
    private String displayNifoCostFlag;
    /**
     * displaySize, labelSize, packageSize, size, totalSize, totalItemSize and dispensingSize are
     * all independent text fields.
     */
    @SerializedName("displaySize")
    @Expose
    private String displaySize;
    @SerializedName("dtkCode")
    @Expose
    private String dtkCode;
    /**
     * estimatedNetCost and estimatedRebate are stored as given. The class does not compute one
     * from the other or check that they agree with afterRebateCost.
     */
    @SerializedName("estimatedNetCost")
    @Expose
    private String estimatedNetCost;
    @SerializedName("estimatedRebate")
    @Expose
    private String estimatedRebate;
    /**
     * expectedDeliveryDateText keeps whatever text the payload sends, with no date parsing.
     */
    @SerializedName("expectedDeliveryDateText")
    @Expose
    private String expectedDeliveryDateText;
    @SerializedName("expireDeliveryDate")
    @Expose
    private String expireDeliveryDate;
    /**
     * fdbAWP and medispanAWP come from different keys and are never merged.
     */
    @SerializedName("fdbAWP")
    @Expose
    private String fdbAWP;
    @SerializedName("fdbAdditionalDesc")
    @Expose
    private String fdbAdditionalDesc;
    @SerializedName("fdbColor")
    @Expose
    private String fdbColor;
    @SerializedName("fdbFlavorDescription")
    @Expose
    private String fdbFlavorDescription;
    @SerializedName("fdbLabelName")
    @Expose
    private String fdbLabelName;
    @SerializedName("fdbManufacturer")
    @Expose
    private String fdbManufacturer;
    @SerializedName("fdbShape")
    @Expose
    private String fdbShape;
    @SerializedName("finelineDescription")
    @Expose
    private String finelineDescription;
    /**
     * form, formDescription, formId and longForm are four separate keys.
     */
    @SerializedName("form")
    @Expose
    private String form;
    @SerializedName("formDescription")
    @Expose
    private String formDescription;
    @SerializedName("formId")
    @Expose
    private String formId;
    @SerializedName("formUoif")
    @Expose
    private String formUoif;
    /**
     * gcn and the gcn-prefixed fields that follow are filled independently, and quantities among
     * them stay as text.
     */
    @SerializedName("gcn")
    @Expose
    private String gcn;
    @SerializedName("gcnAmuThirtyDayQty")
    @Expose
    private String gcnAmuThirtyDayQty;
    @SerializedName("gcnAmuWeightAvgQty")
    @Expose
    private String gcnAmuWeightAvgQty;
    @SerializedName("gcnText")
    @Expose
    private String gcnText;
    @SerializedName("generic")
    @Expose
    private String generic;
    @SerializedName("genericName")
    @Expose
    private String genericName;
    /**
     * The key string must match the payload exactly, because Gson's name matching is
     * case-sensitive.
     */
    @SerializedName("hammacherZoneSettings")
    @Expose
    private String hammacherZoneSettings;
    @SerializedName("individualContractExpiry")
    @Expose
    private String individualContractExpiry;
    @SerializedName("invoiceCost")
    @Expose
    private String invoiceCost;
    @SerializedName("isEligible")
    @Expose
    private String isEligible;
    @SerializedName("isForcedSpsPassThroughFlag")
    @Expose
    private String isForcedSpsPassThroughFlag;
    /**
     * isPurchasable is text like the other flags. Its getter is getIsPurchasable, not a boolean
     * isPurchasable method.
     */
    @SerializedName("isPurchasable")
    @Expose
    private String isPurchasable;
    @SerializedName("isSpd")
    @Expose
    private String isSpd;
    @SerializedName("itemDescription")
    @Expose
    private String itemDescription;
    @SerializedName("itemTypeCode")
    @Expose
    private String itemTypeCode;
    @SerializedName("labelSize")
    @Expose
    private String labelSize;
    /**
     * lastOrderedCost, lastOrderedDate and lastOrderedQty are filled from three keys with no check
     * that they describe the same order.
     */
    @SerializedName("lastOrderedCost")
    @Expose
    private String lastOrderedCost;
    @SerializedName("lastOrderedDate")
    @Expose
    private String lastOrderedDate;
    @SerializedName("lastOrderedQty")
    @Expose
    private String lastOrderedQty;
    @SerializedName("listPrice")
    @Expose
    private String listPrice;
    @SerializedName("longDescription")
    @Expose
    private String longDescription;
    @SerializedName("longForm")
    @Expose
    private String longForm;
    @SerializedName("majorUnitDescription")
    @Expose
    private String majorUnitDescription;
    @SerializedName("majotUnitID")
    @Expose
    private String majotUnitID;
    /**
     * manufacturer, manufacturerAbbreviation and fdbManufacturer are three separate keys.
     */
    @SerializedName("manufacturer")
    @Expose
    private String manufacturer;
    @SerializedName("manufacturerAbbreviation")
    @Expose
    private String manufacturerAbbreviation;
    @SerializedName("manufacturerPartNumber")
    @Expose
    private String manufacturerPartNumber;
    @SerializedName("marketingDescription")
    @Expose
    private String marketingDescription;
    /**
     * maxDaysOfSupply and minDaysOfSupply are separate strings. Nothing here orders or validates
     * them against each other.
     */
    @SerializedName("maxDaysOfSupply")
    @Expose
    private String maxDaysOfSupply;
    /**
     * maximumQuantity and its override flag are independent fields. The flag does not change what
     * getMaximumQuantity returns.
     */
    @SerializedName("maximumQuantity")
    @Expose
    private String maximumQuantity;
    @SerializedName("maximumQuantityOverrideFlag")
    @Expose
    private String maximumQuantityOverrideFlag;
    @SerializedName("medicaidJCode")
    @Expose
    private String medicaidJCode;
    @SerializedName("medispanAWP")
    @Expose
    private String medispanAWP;
    @SerializedName("medispanGPICode")
    @Expose
    private String medispanGPICode;
    @SerializedName("messageText")
    @Expose
    private String messageText;
    @SerializedName("minDaysOfSupply")
    @Expose
    private String minDaysOfSupply;
    /**
     * minimumQuantity and minimumQuantityOverrideFlag mirror the maximum pair above. They are
     * stored as text with no interaction in this class.
     */
    @SerializedName("minimumQuantity")
    @Expose
    private String minimumQuantity;
    @SerializedName("minimumQuantityOverrideFlag")
    @Expose
    private String minimumQuantityOverrideFlag;
    @SerializedName("msdsQraReviewFlag")
    @Expose
    private String msdsQraReviewFlag;
    /**
     * naviationSource is bound to the key spelled exactly this way.
     */
    @SerializedName("naviationSource")
    @Expose
    private String naviationSource;
    @SerializedName("ndc")
    @Expose
    private String ndc;
    @SerializedName("netPrice")
    @Expose
    private String netPrice;
    @SerializedName("neverSub")
    @Expose
    private String neverSub;
    @SerializedName("newProductIndicator")
    @Expose
    private String newProductIndicator;
    @SerializedName("nonreturnableIndicator")
    @Expose
    private String nonreturnableIndicator;
    @SerializedName("novrsc")
    @Expose
    private String novrsc;
    /**
     * numberOfImages and primaryImageNumber are counts and indices kept as text. Nothing here
     * checks that the primary image number is within the count.
     */
    @SerializedName("numberOfImages")
    @Expose
    private String numberOfImages;
    @SerializedName("onFormulary")
    @Expose
    private String onFormulary;
    @SerializedName("orangeBookCode")
    @Expose
    private String orangeBookCode;
    @SerializedName("orderSplitFlag")
    @Expose
    private String orderSplitFlag;
    /**
     * originalDate is unparsed text, like the other date fields.
     */
    @SerializedName("originalDate")
    @Expose
    private String originalDate;
    /**
     * packSizeQuantity and packageQuantity come from different keys and are not related by any
     * code here.
     */
    @SerializedName("packSizeQuantity")
    @Expose
    private String packSizeQuantity;
    @SerializedName("packageQuantity")
    @Expose
    private String packageQuantity;
    @SerializedName("packageSize")
    @Expose
    private String packageSize;
    @SerializedName("previouslyPurchase")
    @Expose
    private String previouslyPurchase;
    @SerializedName("primaryImageNumber")
    @Expose
    private String primaryImageNumber;
    @SerializedName("privateLabelCode")
    @Expose
    private String privateLabelCode;
    @SerializedName("privateLabelDescription")
    @Expose
    private String privateLabelDescription;
    @SerializedName("productImageIndicator")
    @Expose
    private String productImageIndicator;
    @SerializedName("productNumber")
    @Expose
    private String productNumber;
    @SerializedName("productType")
    @Expose
    private String productType;
    @SerializedName("programCode")
    @Expose
    private String programCode;
    @SerializedName("projectedUsage")
    @Expose
    private String projectedUsage;
    @SerializedName("projectedUsageExpirationDate")
    @Expose
    private String projectedUsageExpirationDate;
    /**
     * quantityAvailable is text. A comparison such as "available >= requested" needs both sides
     * parsed, and the parse throws on null or on non-numeric text.
     */
    @SerializedName("quantityAvailable")
    @Expose
    private String quantityAvailable;
    @SerializedName("quantityLastPurchased")
    @Expose
    private String quantityLastPurchased;
    /**
     * reabteTierName is bound to the key spelled exactly this way. It sits beside the rebate flag
     * and percentage fields but is read and written only through its own accessors.
     */
    @SerializedName("reabteTierName")
    @Expose
    private String reabteTierName;
    @SerializedName("rebateIconHideFlag")
    @Expose
    private String rebateIconHideFlag;
    @SerializedName("rebateIndicator")
    @Expose
    private String rebateIndicator;
    /**
     * reorderPoint and reorderQuantity are separate text values, and no reorder calculation
     * happens here.
     */
    @SerializedName("reorderPoint")
    @Expose
    private String reorderPoint;
    @SerializedName("reorderQuantity")
    @Expose
    private String reorderQuantity;
    /**
     * retailPrice and retailPriceOverride are both kept. The override does not replace retailPrice
     * inside the class, so the reader decides which one to use.
     */
    @SerializedName("retailPrice")
    @Expose
    private String retailPrice;
    @SerializedName("retailPriceOverride")
    @Expose
    private String retailPriceOverride;
    /**
     * returnPackaging, returnable and nonreturnableIndicator are three independent keys. The class
     * does not check that returnable and nonreturnableIndicator agree.
     */
    @SerializedName("returnPackaging")
    @Expose
    private String returnPackaging;
    @SerializedName("returnable")
    @Expose
    private String returnable;
    @SerializedName("salesRank")
    @Expose
    private String salesRank;
    @SerializedName("sameDayRetailFlag")
    @Expose
    private String sameDayRetailFlag;
    @SerializedName("sellPrice")
    @Expose
    private String sellPrice;
    @SerializedName("shipPackaging")
    @Expose
    private String shipPackaging;
    @SerializedName("shortDesc")
    @Expose
    private String shortDesc;
    @SerializedName("shortDescription")
    @Expose
    private String shortDescription;
    @SerializedName("size")
    @Expose
    private String size;
    @SerializedName("sourceItemId")
    @Expose
    private String sourceItemId;
    /**
     * stockStatus, stockStatusAbbreviation and stockstatusDefinition differ in case as well as in
     * name, and each key must match the payload's spelling exactly.
     */
    @SerializedName("stockStatus")
    @Expose
    private String stockStatus;
    @SerializedName("stockStatusAbbreviation")
    @Expose
    private String stockStatusAbbreviation;
    @SerializedName("stockstatusDefinition")
    @Expose
    private String stockstatusDefinition;
    /**
     * strength and strengthDescription are filled separately.
     */
    @SerializedName("strength")
    @Expose
    private String strength;
    @SerializedName("strengthDescription")
    @Expose
    private String strengthDescription;
    @SerializedName("suggestedOrderQty")
    @Expose
    private String suggestedOrderQty;
    /**
     * tierRebatePct is a percentage kept as text. Whether it reads as 5 or as 0.05 is fixed by the
     * payload, not by this class.
     */
    @SerializedName("tierRebatePct")
    @Expose
    private String tierRebatePct;
    @SerializedName("tieredNetCost")
    @Expose
    private String tieredNetCost;
    @SerializedName("totalItemSize")
    @Expose
    private String totalItemSize;
    @SerializedName("totalSize")
    @Expose
    private String totalSize;
    @SerializedName("tradeName")
    @Expose
    private String tradeName;
    /**
     * udf1 and udf2 are plain text slots.
     */
    @SerializedName("udf1")
    @Expose
    private String udf1;
    @SerializedName("udf2")
    @Expose
    private String udf2;
    /**
     * unitDose, unitDoseDescription and unitDoseId follow the same code/description/id split seen
     * elsewhere, with no link enforced between them.
     */
    @SerializedName("unitDose")
    @Expose
    private String unitDose;
    @SerializedName("unitDoseDescription")
    @Expose
    private String unitDoseDescription;
    @SerializedName("unitDoseId")
    @Expose
    private String unitDoseId;
    @SerializedName("unitHId")
    @Expose
    private String unitHId;
    @SerializedName("unitId")
    @Expose
    private String unitId;
    @SerializedName("unitOfMeasureAbbreviation")
    @Expose
    private String unitOfMeasureAbbreviation;
    /**
     * unitofMeasure uses a lower-case "of", while unitOfMeasureAbbreviation uses an upper-case
     * "Of". Because Gson's matching is case-sensitive, a payload key "unitOfMeasure" would leave
     * this field null.
     */
    @SerializedName("unitofMeasure")
    @Expose
    private String unitofMeasure;
    @SerializedName("unitofMeasureDescription")
    @Expose
    private String unitofMeasureDescription;
    @SerializedName("unitofSale")
    @Expose
    private String unitofSale;
    /**
     * unprocessedProductList is typed as a String. A JSON array under this key makes
     * deserialization throw rather than store a list.
     */
    @SerializedName("unprocessedProductList")
    @Expose
    private String unprocessedProductList;
    /**
     * uoiCost, uoiFactor and uoif are separate fields, and no cost is derived from the factor
     * here.
     */
    @SerializedName("uoiCost")
    @Expose
    private String uoiCost;
    @SerializedName("uoiFactor")
    @Expose
    private String uoiFactor;
    @SerializedName("uoif")
    @Expose
    private String uoif;
    /**
     * A upc held as text keeps leading zeros, so "012345678905" keeps its first digit, which a
     * numeric type would drop.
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
     * 
     * @return
     *     The aapCost
     */
    public Integer getAapCost() {
        // This returns the boxed Integer as stored, which is null when the key was absent. Callers
        // that unbox it need a null check first.
        return aapCost;
    }

    /**
     * 
     * @param aapCost
     *     The aapCost
     */
    public void setAapCost(Integer aapCost) {
        // A null argument is stored as given. A later Gson write with default settings then leaves
        // the aapCost key out of the output.
        this.aapCost = aapCost;
    }

    /**
     * 
     * @return
     *     The abRating
     */
    public String getAbRating() {
        // The same String reference that Gson or a setter stored is returned. Strings are
        // immutable, so a caller cannot change the field through it.
        return abRating;
    }

    /**
     * 
     * @param abRating
     *     The abRating
     */
    public void setAbRating(String abRating) {
        // The setter stores its argument without trimming, validation or a null check. An empty
        // string and null remain different values afterwards.
        this.abRating = abRating;
    }

    /**
     * 
     * @return
     *     The abcRanking
     */
    public String getAbcRanking() {
        return abcRanking;
    }

    /**
     * 
     * @param abcRanking
     *     The abcRanking
     */
    public void setAbcRanking(String abcRanking) {
        // Setting this has no effect on any other field. Every setter in this class touches only
        // its own field.
        this.abcRanking = abcRanking;
    }

    /**
     * 
     * @return
     *     The accountDefaultMaximumDays
     */
    public String getAccountDefaultMaximumDays() {
        return accountDefaultMaximumDays;
    }

    /**
     * 
     * @param accountDefaultMaximumDays
     *     The accountDefaultMaximumDays
     */
    public void setAccountDefaultMaximumDays(String accountDefaultMaximumDays) {
        // Nothing here compares this value with accountDefaultMinimumDays, so a maximum below the
        // minimum is accepted as is.
        this.accountDefaultMaximumDays = accountDefaultMaximumDays;
    }

    /**
     * 
     * @return
     *     The accountDefaultMinimumDays
     */
    public String getAccountDefaultMinimumDays() {
        return accountDefaultMinimumDays;
    }

    /**
     * 
     * @param accountDefaultMinimumDays
     *     The accountDefaultMinimumDays
     */
    public void setAccountDefaultMinimumDays(String accountDefaultMinimumDays) {
        this.accountDefaultMinimumDays = accountDefaultMinimumDays;
    }

    /**
     * 
     * @return
     *     The accountUoif
     */
    public String getAccountUoif() {
        return accountUoif;
    }

    /**
     * 
     * @param accountUoif
     *     The accountUoif
     */
    public void setAccountUoif(String accountUoif) {
        this.accountUoif = accountUoif;
    }

    /**
     * 
     * @return
     *     The additionalComment
     */
    public String getAdditionalComment() {
        return additionalComment;
    }

    /**
     * 
     * @param additionalComment
     *     The additionalComment
     */
    public void setAdditionalComment(String additionalComment) {
        this.additionalComment = additionalComment;
    }

    /**
     * 
     * @return
     *     The additionalDescription
     */
    public String getAdditionalDescription() {
        return additionalDescription;
    }

    /**
     * 
     * @param additionalDescription
     *     The additionalDescription
     */
    public void setAdditionalDescription(String additionalDescription) {
        this.additionalDescription = additionalDescription;
    }

    /**
     * 
     * @return
     *     The afterRebateCost
     */
    public String getAfterRebateCost() {
        // This returns the text exactly as received, for example "5.10", so it does not have to
        // match a parsed or re-formatted number.
        return afterRebateCost;
    }

    /**
     * 
     * @param afterRebateCost
     *     The afterRebateCost
     */
    public void setAfterRebateCost(String afterRebateCost) {
        // Any string is accepted, including one that is not a number. A later parse by the reader
        // is what would fail.
        this.afterRebateCost = afterRebateCost;
    }

    /**
     * 
     * @return
     *     The ahfsCode
     */
    public String getAhfsCode() {
        return ahfsCode;
    }

    /**
     * 
     * @param ahfsCode
     *     The ahfsCode
     */
    public void setAhfsCode(String ahfsCode) {
        this.ahfsCode = ahfsCode;
    }

    /**
     * 
     * @return
     *     The ahfsDescription
     */
    public String getAhfsDescription() {
        return ahfsDescription;
    }

    /**
     * 
     * @param ahfsDescription
     *     The ahfsDescription
     */
    public void setAhfsDescription(String ahfsDescription) {
        this.ahfsDescription = ahfsDescription;
    }

    /**
     * 
     * @return
     *     The altProductContractFlag
     */
    public String getAltProductContractFlag() {
        return altProductContractFlag;
    }

    /**
     * 
     * @param altProductContractFlag
     *     The altProductContractFlag
     */
    public void setAltProductContractFlag(String altProductContractFlag) {
        this.altProductContractFlag = altProductContractFlag;
    }

    /**
     * 
     * @return
     *     The altProductFlag
     */
    public String getAltProductFlag() {
        return altProductFlag;
    }

    /**
     * 
     * @param altProductFlag
     *     The altProductFlag
     */
    public void setAltProductFlag(String altProductFlag) {
        this.altProductFlag = altProductFlag;
    }

    /**
     * 
     * @return
     *     The amp
     */
    public String getAmp() {
        // This returns the raw text stored for amp.
        return amp;
    }

    /**
     * 
     * @param amp
     *     The amp
     */
    public void setAmp(String amp) {
        this.amp = amp;
    }

    /**
     * 
     * @return
     *     The amu
     */
    public String getAmu() {
        // This returns the raw text stored for amu.
        return amu;
    }

    /**
     * 
     * @param amu
     *     The amu
     */
    public void setAmu(String amu) {
        this.amu = amu;
    }

    /**
     * 
     * @return
     *     The asscColor
     */
    public String getAsscColor() {
        return asscColor;
    }

    /**
     * 
     * @param asscColor
     *     The asscColor
     */
    public void setAsscColor(String asscColor) {
        this.asscColor = asscColor;
    }

    /**
     * 
     * @return
     *     The availabilityAlert
     */
    public String getAvailabilityAlert() {
        return availabilityAlert;
    }

    /**
     * 
     * @param availabilityAlert
     *     The availabilityAlert
     */
    public void setAvailabilityAlert(String availabilityAlert) {
        this.availabilityAlert = availabilityAlert;
    }

    /**
     * 
     * @return
     *     The availabilityAlertAbbreviation
     */
    public String getAvailabilityAlertAbbreviation() {
        return availabilityAlertAbbreviation;
    }

    /**
     * 
     * @param availabilityAlertAbbreviation
     *     The availabilityAlertAbbreviation
     */
    public void setAvailabilityAlertAbbreviation(String availabilityAlertAbbreviation) {
        this.availabilityAlertAbbreviation = availabilityAlertAbbreviation;
    }

    /**
     * 
     * @return
     *     The availableMessage
     */
    public String getAvailableMessage() {
        return availableMessage;
    }

    /**
     * 
     * @param availableMessage
     *     The availableMessage
     */
    public void setAvailableMessage(String availableMessage) {
        this.availableMessage = availableMessage;
    }

    /**
     * 
     * @return
     *     The awu
     */
    public String getAwu() {
        // This returns the raw text stored for awu.
        return awu;
    }

    /**
     * 
     * @param awu
     *     The awu
     */
    public void setAwu(String awu) {
        this.awu = awu;
    }

    /**
     * 
     * @return
     *     The callToOrder
     */
    public String getCallToOrder() {
        return callToOrder;
    }

    /**
     * 
     * @param callToOrder
     *     The callToOrder
     */
    public void setCallToOrder(String callToOrder) {
        this.callToOrder = callToOrder;
    }

    /**
     * 
     * @return
     *     The cardFlag
     */
    public String getCardFlag() {
        return cardFlag;
    }

    /**
     * 
     * @param cardFlag
     *     The cardFlag
     */
    public void setCardFlag(String cardFlag) {
        this.cardFlag = cardFlag;
    }

    /**
     * 
     * @return
     *     The cardinalKey
     */
    public String getCardinalKey() {
        return cardinalKey;
    }

    /**
     * 
     * @param cardinalKey
     *     The cardinalKey
     */
    public void setCardinalKey(String cardinalKey) {
        this.cardinalKey = cardinalKey;
    }

    /**
     * 
     * @return
     *     The cardinalRefPrice
     */
    public String getCardinalRefPrice() {
        return cardinalRefPrice;
    }

    /**
     * 
     * @param cardinalRefPrice
     *     The cardinalRefPrice
     */
    public void setCardinalRefPrice(String cardinalRefPrice) {
        this.cardinalRefPrice = cardinalRefPrice;
    }

    /**
     * 
     * @return
     *     The caseQty
     */
    public String getCaseQty() {
        return caseQty;
    }

    /**
     * 
     * @param caseQty
     *     The caseQty
     */
    public void setCaseQty(String caseQty) {
        this.caseQty = caseQty;
    }

    /**
     * 
     * @return
     *     The caseSize
     */
    public String getCaseSize() {
        return caseSize;
    }

    /**
     * 
     * @param caseSize
     *     The caseSize
     */
    public void setCaseSize(String caseSize) {
        this.caseSize = caseSize;
    }

    /**
     * 
     * @return
     *     The categoryCodeOne
     */
    public String getCategoryCodeOne() {
        return categoryCodeOne;
    }

    /**
     * 
     * @param categoryCodeOne
     *     The categoryCodeOne
     */
    public void setCategoryCodeOne(String categoryCodeOne) {
        this.categoryCodeOne = categoryCodeOne;
    }

    /**
     * 
     * @return
     *     The categoryCodeTwo
     */
    public String getCategoryCodeTwo() {
        return categoryCodeTwo;
    }

    /**
     * 
     * @param categoryCodeTwo
     *     The categoryCodeTwo
     */
    public void setCategoryCodeTwo(String categoryCodeTwo) {
        this.categoryCodeTwo = categoryCodeTwo;
    }

    /**
     * 
     * @return
     *     The categoryDescOne
     */
    public String getCategoryDescOne() {
        return categoryDescOne;
    }

    /**
     * 
     * @param categoryDescOne
     *     The categoryDescOne
     */
    public void setCategoryDescOne(String categoryDescOne) {
        this.categoryDescOne = categoryDescOne;
    }

    /**
     * 
     * @return
     *     The categoryDescTwo
     */
    public String getCategoryDescTwo() {
        return categoryDescTwo;
    }

    /**
     * 
     * @param categoryDescTwo
     *     The categoryDescTwo
     */
    public void setCategoryDescTwo(String categoryDescTwo) {
        this.categoryDescTwo = categoryDescTwo;
    }

    /**
     * 
     * @return
     *     The catentryID
     */
    public String getCatentryID() {
        // This returns the identifier as text with any leading zeros intact.
        return catentryID;
    }

    /**
     * 
     * @param catentryID
     *     The catentryID
     */
    public void setCatentryID(String catentryID) {
        this.catentryID = catentryID;
    }

    /**
     * 
     * @return
     *     The changeDate
     */
    public String getChangeDate() {
        // This returns the date exactly as the payload sent it, with no format applied.
        return changeDate;
    }

    /**
     * 
     * @param changeDate
     *     The changeDate
     */
    public void setChangeDate(String changeDate) {
        this.changeDate = changeDate;
    }

    /**
     * 
     * @return
     *     The contract
     */
    public String getContract() {
        return contract;
    }

    /**
     * 
     * @param contract
     *     The contract
     */
    public void setContract(String contract) {
        this.contract = contract;
    }

    /**
     * 
     * @return
     *     The contractAlias
     */
    public String getContractAlias() {
        return contractAlias;
    }

    /**
     * 
     * @param contractAlias
     *     The contractAlias
     */
    public void setContractAlias(String contractAlias) {
        this.contractAlias = contractAlias;
    }

    /**
     * 
     * @return
     *     The contractExpires
     */
    public String getContractExpires() {
        return contractExpires;
    }

    /**
     * 
     * @param contractExpires
     *     The contractExpires
     */
    public void setContractExpires(String contractExpires) {
        this.contractExpires = contractExpires;
    }

    /**
     * 
     * @return
     *     The contractGroup
     */
    public String getContractGroup() {
        return contractGroup;
    }

    /**
     * 
     * @param contractGroup
     *     The contractGroup
     */
    public void setContractGroup(String contractGroup) {
        this.contractGroup = contractGroup;
    }

    /**
     * 
     * @return
     *     The contractGroupAffiliationNumber
     */
    public String getContractGroupAffiliationNumber() {
        return contractGroupAffiliationNumber;
    }

    /**
     * 
     * @param contractGroupAffiliationNumber
     *     The contractGroupAffiliationNumber
     */
    public void setContractGroupAffiliationNumber(String contractGroupAffiliationNumber) {
        this.contractGroupAffiliationNumber = contractGroupAffiliationNumber;
    }

    /**
     * 
     * @return
     *     The contractGroupNumber
     */
    public String getContractGroupNumber() {
        return contractGroupNumber;
    }

    /**
     * 
     * @param contractGroupNumber
     *     The contractGroupNumber
     */
    public void setContractGroupNumber(String contractGroupNumber) {
        this.contractGroupNumber = contractGroupNumber;
    }

    /**
     * 
     * @return
     *     The contractName
     */
    public String getContractName() {
        return contractName;
    }

    /**
     * 
     * @param contractName
     *     The contractName
     */
    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    /**
     * 
     * @return
     *     The contractRank
     */
    public String getContractRank() {
        return contractRank;
    }

    /**
     * 
     * @param contractRank
     *     The contractRank
     */
    public void setContractRank(String contractRank) {
        this.contractRank = contractRank;
    }

    /**
     * 
     * @return
     *     The cost
     */
    public String getCost() {
        // This returns the cost text as stored. It is not computed from any other price field.
        return cost;
    }

    /**
     * 
     * @param cost
     *     The cost
     */
    public void setCost(String cost) {
        // Changing cost leaves every other price field untouched, so values that depended on it
        // stay as they were.
        this.cost = cost;
    }

    /**
     * 
     * @return
     *     The costLastChanged
     */
    public String getCostLastChanged() {
        return costLastChanged;
    }

    /**
     * 
     * @param costLastChanged
     *     The costLastChanged
     */
    public void setCostLastChanged(String costLastChanged) {
        this.costLastChanged = costLastChanged;
    }

    /**
     * 
     * @return
     *     The costLastPurchased
     */
    public String getCostLastPurchased() {
        return costLastPurchased;
    }

    /**
     * 
     * @param costLastPurchased
     *     The costLastPurchased
     */
    public void setCostLastPurchased(String costLastPurchased) {
        this.costLastPurchased = costLastPurchased;
    }

    /**
     * 
     * @return
     *     The costMargin
     */
    public Integer getCostMargin() {
        // This may return null. Writing int m = getCostMargin() when the key was absent throws a
        // NullPointerException during unboxing.
        return costMargin;
    }

    /**
     * 
     * @param costMargin
     *     The costMargin
     */
    public void setCostMargin(Integer costMargin) {
        // Passing null clears the value rather than setting it to 0.
        this.costMargin = costMargin;
    }

    /**
     * 
     * @return
     *     The costPerBu
     */
    public String getCostPerBu() {
        return costPerBu;
    }

    /**
     * 
     * @param costPerBu
     *     The costPerBu
     */
    public void setCostPerBu(String costPerBu) {
        this.costPerBu = costPerBu;
    }

    /**
     * 
     * @return
     *     The csn
     */
    public String getCsn() {
        return csn;
    }

    /**
     * 
     * @param csn
     *     The csn
     */
    public void setCsn(String csn) {
        this.csn = csn;
    }

    /**
     * 
     * @return
     *     The currentCorpNifoDollar
     */
    public String getCurrentCorpNifoDollar() {
        return currentCorpNifoDollar;
    }

    /**
     * 
     * @param currentCorpNifoDollar
     *     The currentCorpNifoDollar
     */
    public void setCurrentCorpNifoDollar(String currentCorpNifoDollar) {
        this.currentCorpNifoDollar = currentCorpNifoDollar;
    }

    /**
     * 
     * @return
     *     The customFields
     */
    public String getCustomFields() {
        // This returns the stored text. It is filled only when the payload sent a string, number
        // or boolean under the key.
        return customFields;
    }

    /**
     * 
     * @param customFields
     *     The customFields
     */
    public void setCustomFields(String customFields) {
        this.customFields = customFields;
    }

    /**
     * 
     * @return
     *     The customerContractRank
     */
    public String getCustomerContractRank() {
        return customerContractRank;
    }

    /**
     * 
     * @param customerContractRank
     *     The customerContractRank
     */
    public void setCustomerContractRank(String customerContractRank) {
        this.customerContractRank = customerContractRank;
    }

    /**
     * 
     * @return
     *     The dapa
     */
    public String getDapa() {
        return dapa;
    }

    /**
     * 
     * @param dapa
     *     The dapa
     */
    public void setDapa(String dapa) {
        this.dapa = dapa;
    }

    /**
     * 
     * @return
     *     The dateLastPurchased
     */
    public String getDateLastPurchased() {
        return dateLastPurchased;
    }

    /**
     * 
     * @param dateLastPurchased
     *     The dateLastPurchased
     */
    public void setDateLastPurchased(String dateLastPurchased) {
        this.dateLastPurchased = dateLastPurchased;
    }

    /**
     * 
     * @return
     *     The daysLeftForExpiry
     */
    public String getDaysLeftForExpiry() {
        return daysLeftForExpiry;
    }

    /**
     * 
     * @param daysLeftForExpiry
     *     The daysLeftForExpiry
     */
    public void setDaysLeftForExpiry(String daysLeftForExpiry) {
        this.daysLeftForExpiry = daysLeftForExpiry;
    }

    /**
     * 
     * @return
     *     The deaSchedule
     */
    public String getDeaSchedule() {
        return deaSchedule;
    }

    /**
     * 
     * @param deaSchedule
     *     The deaSchedule
     */
    public void setDeaSchedule(String deaSchedule) {
        this.deaSchedule = deaSchedule;
    }

    /**
     * 
     * @return
     *     The department
     */
    public String getDepartment() {
        return department;
    }

    /**
     * 
     * @param department
     *     The department
     */
    public void setDepartment(String department) {
        this.department = department;
    }

    /**
     * 
     * @return
     *     The description
     */
    public String getDescription() {
        // This returns only the description key's value. It does not fall back to itemDescription
        // or shortDescription when null.
        return description;
    }

    /**
     * 
     * @param description
     *     The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 
     * @return
     *     The desiIndicator
     */
    public String getDesiIndicator() {
        return desiIndicator;
    }

    /**
     * 
     * @param desiIndicator
     *     The desiIndicator
     */
    public void setDesiIndicator(String desiIndicator) {
        this.desiIndicator = desiIndicator;
    }

    /**
     * 
     * @return
     *     The disclaimer
     */
    public String getDisclaimer() {
        return disclaimer;
    }

    /**
     * 
     * @param disclaimer
     *     The disclaimer
     */
    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    /**
     * 
     * @return
     *     The disclaimerAdditional
     */
    public String getDisclaimerAdditional() {
        return disclaimerAdditional;
    }

    /**
     * 
     * @param disclaimerAdditional
     *     The disclaimerAdditional
     */
    public void setDisclaimerAdditional(String disclaimerAdditional) {
        this.disclaimerAdditional = disclaimerAdditional;
    }

    /**
     * 
     * @return
     *     The dispensingSize
     */
    public String getDispensingSize() {
        return dispensingSize;
    }

    /**
     * 
     * @param dispensingSize
     *     The dispensingSize
     */
    public void setDispensingSize(String dispensingSize) {
        this.dispensingSize = dispensingSize;
    }

    /**
     * 
     * @return
     *     The displayContract
     */
    public String getDisplayContract() {
        return displayContract;
    }

    /**
     * 
     * @param displayContract
     *     The displayContract
     */
    public void setDisplayContract(String displayContract) {
        this.displayContract = displayContract;
    }

    /**
     * 
     * @return
     *     The displayNDC
     */
    public String getDisplayNDC() {
        // This is independent of getNdc, and the two can differ or be null separately.
        return displayNDC;
    }

    /**
     * 
     * @param displayNDC
     *     The displayNDC
     */
    public void setDisplayNDC(String displayNDC) {
        this.displayNDC = displayNDC;
    }

    /**
     * 
     * @return
     *     The displayNifoCostFlag
     */
    public String getDisplayNifoCostFlag() {
        return displayNifoCostFlag;
    }

    /**
     * 
     * @param displayNifoCostFlag
     *     The displayNifoCostFlag
     */
    public void setDisplayNifoCostFlag(String displayNifoCostFlag) {
        this.displayNifoCostFlag = displayNifoCostFlag;
    }

    /**
     * 
     * @return
     *     The displaySize
     */
    public String getDisplaySize() {
        return displaySize;
    }

    /**
     * 
     * @param displaySize
     *     The displaySize
     */
    public void setDisplaySize(String displaySize) {
        this.displaySize = displaySize;
    }

    /**
     * 
     * @return
     *     The dtkCode
     */
    public String getDtkCode() {
        return dtkCode;
    }

    /**
     * 
     * @param dtkCode
     *     The dtkCode
     */
    public void setDtkCode(String dtkCode) {
        this.dtkCode = dtkCode;
    }

    /**
     * 
     * @return
     *     The estimatedNetCost
     */
    public String getEstimatedNetCost() {
        return estimatedNetCost;
    }

    /**
     * 
     * @param estimatedNetCost
     *     The estimatedNetCost
     */
    public void setEstimatedNetCost(String estimatedNetCost) {
        this.estimatedNetCost = estimatedNetCost;
    }

    /**
     * 
     * @return
     *     The estimatedRebate
     */
    public String getEstimatedRebate() {
        return estimatedRebate;
    }

    /**
     * 
     * @param estimatedRebate
     *     The estimatedRebate
     */
    public void setEstimatedRebate(String estimatedRebate) {
        this.estimatedRebate = estimatedRebate;
    }

    /**
     * 
     * @return
     *     The expectedDeliveryDateText
     */
    public String getExpectedDeliveryDateText() {
        return expectedDeliveryDateText;
    }

    /**
     * 
     * @param expectedDeliveryDateText
     *     The expectedDeliveryDateText
     */
    public void setExpectedDeliveryDateText(String expectedDeliveryDateText) {
        this.expectedDeliveryDateText = expectedDeliveryDateText;
    }

    /**
     * 
     * @return
     *     The expireDeliveryDate
     */
    public String getExpireDeliveryDate() {
        return expireDeliveryDate;
    }

    /**
     * 
     * @param expireDeliveryDate
     *     The expireDeliveryDate
     */
    public void setExpireDeliveryDate(String expireDeliveryDate) {
        this.expireDeliveryDate = expireDeliveryDate;
    }

    /**
     * 
     * @return
     *     The fdbAWP
     */
    public String getFdbAWP() {
        return fdbAWP;
    }

    /**
     * 
     * @param fdbAWP
     *     The fdbAWP
     */
    public void setFdbAWP(String fdbAWP) {
        this.fdbAWP = fdbAWP;
    }

    /**
     * 
     * @return
     *     The fdbAdditionalDesc
     */
    public String getFdbAdditionalDesc() {
        return fdbAdditionalDesc;
    }

    /**
     * 
     * @param fdbAdditionalDesc
     *     The fdbAdditionalDesc
     */
    public void setFdbAdditionalDesc(String fdbAdditionalDesc) {
        this.fdbAdditionalDesc = fdbAdditionalDesc;
    }

    /**
     * 
     * @return
     *     The fdbColor
     */
    public String getFdbColor() {
        return fdbColor;
    }

    /**
     * 
     * @param fdbColor
     *     The fdbColor
     */
    public void setFdbColor(String fdbColor) {
        this.fdbColor = fdbColor;
    }

    /**
     * 
     * @return
     *     The fdbFlavorDescription
     */
    public String getFdbFlavorDescription() {
        return fdbFlavorDescription;
    }

    /**
     * 
     * @param fdbFlavorDescription
     *     The fdbFlavorDescription
     */
    public void setFdbFlavorDescription(String fdbFlavorDescription) {
        this.fdbFlavorDescription = fdbFlavorDescription;
    }

    /**
     * 
     * @return
     *     The fdbLabelName
     */
    public String getFdbLabelName() {
        return fdbLabelName;
    }

    /**
     * 
     * @param fdbLabelName
     *     The fdbLabelName
     */
    public void setFdbLabelName(String fdbLabelName) {
        this.fdbLabelName = fdbLabelName;
    }

    /**
     * 
     * @return
     *     The fdbManufacturer
     */
    public String getFdbManufacturer() {
        return fdbManufacturer;
    }

    /**
     * 
     * @param fdbManufacturer
     *     The fdbManufacturer
     */
    public void setFdbManufacturer(String fdbManufacturer) {
        this.fdbManufacturer = fdbManufacturer;
    }

    /**
     * 
     * @return
     *     The fdbShape
     */
    public String getFdbShape() {
        return fdbShape;
    }

    /**
     * 
     * @param fdbShape
     *     The fdbShape
     */
    public void setFdbShape(String fdbShape) {
        this.fdbShape = fdbShape;
    }

    /**
     * 
     * @return
     *     The finelineDescription
     */
    public String getFinelineDescription() {
        return finelineDescription;
    }

    /**
     * 
     * @param finelineDescription
     *     The finelineDescription
     */
    public void setFinelineDescription(String finelineDescription) {
        this.finelineDescription = finelineDescription;
    }

    /**
     * 
     * @return
     *     The form
     */
    public String getForm() {
        return form;
    }

    /**
     * 
     * @param form
     *     The form
     */
    public void setForm(String form) {
        this.form = form;
    }

    /**
     * 
     * @return
     *     The formDescription
     */
    public String getFormDescription() {
        return formDescription;
    }

    /**
     * 
     * @param formDescription
     *     The formDescription
     */
    public void setFormDescription(String formDescription) {
        this.formDescription = formDescription;
    }

    /**
     * 
     * @return
     *     The formId
     */
    public String getFormId() {
        return formId;
    }

    /**
     * 
     * @param formId
     *     The formId
     */
    public void setFormId(String formId) {
        this.formId = formId;
    }

    /**
     * 
     * @return
     *     The formUoif
     */
    public String getFormUoif() {
        return formUoif;
    }

    /**
     * 
     * @param formUoif
     *     The formUoif
     */
    public void setFormUoif(String formUoif) {
        this.formUoif = formUoif;
    }

    /**
     * 
     * @return
     *     The gcn
     */
    public String getGcn() {
        return gcn;
    }

    /**
     * 
     * @param gcn
     *     The gcn
     */
    public void setGcn(String gcn) {
        this.gcn = gcn;
    }

    /**
     * 
     * @return
     *     The gcnAmuThirtyDayQty
     */
    public String getGcnAmuThirtyDayQty() {
        return gcnAmuThirtyDayQty;
    }

    /**
     * 
     * @param gcnAmuThirtyDayQty
     *     The gcnAmuThirtyDayQty
     */
    public void setGcnAmuThirtyDayQty(String gcnAmuThirtyDayQty) {
        this.gcnAmuThirtyDayQty = gcnAmuThirtyDayQty;
    }

    /**
     * 
     * @return
     *     The gcnAmuWeightAvgQty
     */
    public String getGcnAmuWeightAvgQty() {
        return gcnAmuWeightAvgQty;
    }

    /**
     * 
     * @param gcnAmuWeightAvgQty
     *     The gcnAmuWeightAvgQty
     */
    public void setGcnAmuWeightAvgQty(String gcnAmuWeightAvgQty) {
        this.gcnAmuWeightAvgQty = gcnAmuWeightAvgQty;
    }

    /**
     * 
     * @return
     *     The gcnText
     */
    public String getGcnText() {
        return gcnText;
    }

    /**
     * 
     * @param gcnText
     *     The gcnText
     */
    public void setGcnText(String gcnText) {
        this.gcnText = gcnText;
    }

    /**
     * 
     * @return
     *     The generic
     */
    public String getGeneric() {
        return generic;
    }

    /**
     * 
     * @param generic
     *     The generic
     */
    public void setGeneric(String generic) {
        this.generic = generic;
    }

    /**
     * 
     * @return
     *     The genericName
     */
    public String getGenericName() {
        return genericName;
    }

    /**
     * 
     * @param genericName
     *     The genericName
     */
    public void setGenericName(String genericName) {
        this.genericName = genericName;
    }

    /**
     * 
     * @return
     *     The hammacherZoneSettings
     */
    public String getHammacherZoneSettings() {
        return hammacherZoneSettings;
    }

    /**
     * 
     * @param hammacherZoneSettings
     *     The hammacherZoneSettings
     */
    public void setHammacherZoneSettings(String hammacherZoneSettings) {
        this.hammacherZoneSettings = hammacherZoneSettings;
    }

    /**
     * 
     * @return
     *     The individualContractExpiry
     */
    public String getIndividualContractExpiry() {
        return individualContractExpiry;
    }

    /**
     * 
     * @param individualContractExpiry
     *     The individualContractExpiry
     */
    public void setIndividualContractExpiry(String individualContractExpiry) {
        this.individualContractExpiry = individualContractExpiry;
    }

    /**
     * 
     * @return
     *     The invoiceCost
     */
    public String getInvoiceCost() {
        return invoiceCost;
    }

    /**
     * 
     * @param invoiceCost
     *     The invoiceCost
     */
    public void setInvoiceCost(String invoiceCost) {
        this.invoiceCost = invoiceCost;
    }

    /**
     * 
     * @return
     *     The isEligible
     */
    public String getIsEligible() {
        // This returns text, not a boolean. Boolean.parseBoolean of the result is false for null
        // and for anything other than "true" in some letter case.
        return isEligible;
    }

    /**
     * 
     * @param isEligible
     *     The isEligible
     */
    public void setIsEligible(String isEligible) {
        this.isEligible = isEligible;
    }

    /**
     * 
     * @return
     *     The isForcedSpsPassThroughFlag
     */
    public String getIsForcedSpsPassThroughFlag() {
        return isForcedSpsPassThroughFlag;
    }

    /**
     * 
     * @param isForcedSpsPassThroughFlag
     *     The isForcedSpsPassThroughFlag
     */
    public void setIsForcedSpsPassThroughFlag(String isForcedSpsPassThroughFlag) {
        this.isForcedSpsPassThroughFlag = isForcedSpsPassThroughFlag;
    }

    /**
     * 
     * @return
     *     The isPurchasable
     */
    public String getIsPurchasable() {
        // This returns the flag's raw text. Interpreting it is left to the caller.
        return isPurchasable;
    }

    /**
     * 
     * @param isPurchasable
     *     The isPurchasable
     */
    public void setIsPurchasable(String isPurchasable) {
        this.isPurchasable = isPurchasable;
    }

    /**
     * 
     * @return
     *     The isSpd
     */
    public String getIsSpd() {
        return isSpd;
    }

    /**
     * 
     * @param isSpd
     *     The isSpd
     */
    public void setIsSpd(String isSpd) {
        this.isSpd = isSpd;
    }

    /**
     * 
     * @return
     *     The itemDescription
     */
    public String getItemDescription() {
        return itemDescription;
    }

    /**
     * 
     * @param itemDescription
     *     The itemDescription
     */
    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    /**
     * 
     * @return
     *     The itemTypeCode
     */
    public String getItemTypeCode() {
        return itemTypeCode;
    }

    /**
     * 
     * @param itemTypeCode
     *     The itemTypeCode
     */
    public void setItemTypeCode(String itemTypeCode) {
        this.itemTypeCode = itemTypeCode;
    }

    /**
     * 
     * @return
     *     The labelSize
     */
    public String getLabelSize() {
        return labelSize;
    }

    /**
     * 
     * @param labelSize
     *     The labelSize
     */
    public void setLabelSize(String labelSize) {
        this.labelSize = labelSize;
    }

    /**
     * 
     * @return
     *     The lastOrderedCost
     */
    public String getLastOrderedCost() {
        return lastOrderedCost;
    }

    /**
     * 
     * @param lastOrderedCost
     *     The lastOrderedCost
     */
    public void setLastOrderedCost(String lastOrderedCost) {
        this.lastOrderedCost = lastOrderedCost;
    }

    /**
     * 
     * @return
     *     The lastOrderedDate
     */
    public String getLastOrderedDate() {
        return lastOrderedDate;
    }

    /**
     * 
     * @param lastOrderedDate
     *     The lastOrderedDate
     */
    public void setLastOrderedDate(String lastOrderedDate) {
        this.lastOrderedDate = lastOrderedDate;
    }

    /**
     * 
     * @return
     *     The lastOrderedQty
     */
    public String getLastOrderedQty() {
        return lastOrderedQty;
    }

    /**
     * 
     * @param lastOrderedQty
     *     The lastOrderedQty
     */
    public void setLastOrderedQty(String lastOrderedQty) {
        this.lastOrderedQty = lastOrderedQty;
    }

    /**
     * 
     * @return
     *     The listPrice
     */
    public String getListPrice() {
        return listPrice;
    }

    /**
     * 
     * @param listPrice
     *     The listPrice
     */
    public void setListPrice(String listPrice) {
        this.listPrice = listPrice;
    }

    /**
     * 
     * @return
     *     The longDescription
     */
    public String getLongDescription() {
        return longDescription;
    }

    /**
     * 
     * @param longDescription
     *     The longDescription
     */
    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    /**
     * 
     * @return
     *     The longForm
     */
    public String getLongForm() {
        return longForm;
    }

    /**
     * 
     * @param longForm
     *     The longForm
     */
    public void setLongForm(String longForm) {
        this.longForm = longForm;
    }

    /**
     * 
     * @return
     *     The majorUnitDescription
     */
    public String getMajorUnitDescription() {
        return majorUnitDescription;
    }

    /**
     * 
     * @param majorUnitDescription
     *     The majorUnitDescription
     */
    public void setMajorUnitDescription(String majorUnitDescription) {
        this.majorUnitDescription = majorUnitDescription;
    }

    /**
     * 
     * @return
     *     The majotUnitID
     */
    public String getMajotUnitID() {
        // The getter name follows the field's spelling, and renaming it would not affect JSON
        // binding.
        return majotUnitID;
    }

    /**
     * 
     * @param majotUnitID
     *     The majotUnitID
     */
    public void setMajotUnitID(String majotUnitID) {
        this.majotUnitID = majotUnitID;
    }

    /**
     * 
     * @return
     *     The manufacturer
     */
    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * 
     * @param manufacturer
     *     The manufacturer
     */
    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * 
     * @return
     *     The manufacturerAbbreviation
     */
    public String getManufacturerAbbreviation() {
        return manufacturerAbbreviation;
    }

    /**
     * 
     * @param manufacturerAbbreviation
     *     The manufacturerAbbreviation
     */
    public void setManufacturerAbbreviation(String manufacturerAbbreviation) {
        this.manufacturerAbbreviation = manufacturerAbbreviation;
    }

    /**
     * 
     * @return
     *     The manufacturerPartNumber
     */
    public String getManufacturerPartNumber() {
        return manufacturerPartNumber;
    }

    /**
     * 
     * @param manufacturerPartNumber
     *     The manufacturerPartNumber
     */
    public void setManufacturerPartNumber(String manufacturerPartNumber) {
        this.manufacturerPartNumber = manufacturerPartNumber;
    }

    /**
     * 
     * @return
     *     The marketingDescription
     */
    public String getMarketingDescription() {
        return marketingDescription;
    }

    /**
     * 
     * @param marketingDescription
     *     The marketingDescription
     */
    public void setMarketingDescription(String marketingDescription) {
        this.marketingDescription = marketingDescription;
    }

    /**
     * 
     * @return
     *     The maxDaysOfSupply
     */
    public String getMaxDaysOfSupply() {
        return maxDaysOfSupply;
    }

    /**
     * 
     * @param maxDaysOfSupply
     *     The maxDaysOfSupply
     */
    public void setMaxDaysOfSupply(String maxDaysOfSupply) {
        this.maxDaysOfSupply = maxDaysOfSupply;
    }

    /**
     * 
     * @return
     *     The maximumQuantity
     */
    public String getMaximumQuantity() {
        // This returns the maximum quantity text whether or not maximumQuantityOverrideFlag is
        // set.
        return maximumQuantity;
    }

    /**
     * 
     * @param maximumQuantity
     *     The maximumQuantity
     */
    public void setMaximumQuantity(String maximumQuantity) {
        this.maximumQuantity = maximumQuantity;
    }

    /**
     * 
     * @return
     *     The maximumQuantityOverrideFlag
     */
    public String getMaximumQuantityOverrideFlag() {
        return maximumQuantityOverrideFlag;
    }

    /**
     * 
     * @param maximumQuantityOverrideFlag
     *     The maximumQuantityOverrideFlag
     */
    public void setMaximumQuantityOverrideFlag(String maximumQuantityOverrideFlag) {
        this.maximumQuantityOverrideFlag = maximumQuantityOverrideFlag;
    }

    /**
     * 
     * @return
     *     The medicaidJCode
     */
    public String getMedicaidJCode() {
        return medicaidJCode;
    }

    /**
     * 
     * @param medicaidJCode
     *     The medicaidJCode
     */
    public void setMedicaidJCode(String medicaidJCode) {
        this.medicaidJCode = medicaidJCode;
    }

    /**
     * 
     * @return
     *     The medispanAWP
     */
    public String getMedispanAWP() {
        return medispanAWP;
    }

    /**
     * 
     * @param medispanAWP
     *     The medispanAWP
     */
    public void setMedispanAWP(String medispanAWP) {
        this.medispanAWP = medispanAWP;
    }

    /**
     * 
     * @return
     *     The medispanGPICode
     */
    public String getMedispanGPICode() {
        return medispanGPICode;
    }

    /**
     * 
     * @param medispanGPICode
     *     The medispanGPICode
     */
    public void setMedispanGPICode(String medispanGPICode) {
        this.medispanGPICode = medispanGPICode;
    }

    /**
     * 
     * @return
     *     The messageText
     */
    public String getMessageText() {
        return messageText;
    }

    /**
     * 
     * @param messageText
     *     The messageText
     */
    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    /**
     * 
     * @return
     *     The minDaysOfSupply
     */
    public String getMinDaysOfSupply() {
        return minDaysOfSupply;
    }

    /**
     * 
     * @param minDaysOfSupply
     *     The minDaysOfSupply
     */
    public void setMinDaysOfSupply(String minDaysOfSupply) {
        this.minDaysOfSupply = minDaysOfSupply;
    }

    /**
     * 
     * @return
     *     The minimumQuantity
     */
    public String getMinimumQuantity() {
        // This returns the minimum quantity text. It is not adjusted by
        // minimumQuantityOverrideFlag.
        return minimumQuantity;
    }

    /**
     * 
     * @param minimumQuantity
     *     The minimumQuantity
     */
    public void setMinimumQuantity(String minimumQuantity) {
        this.minimumQuantity = minimumQuantity;
    }

    /**
     * 
     * @return
     *     The minimumQuantityOverrideFlag
     */
    public String getMinimumQuantityOverrideFlag() {
        return minimumQuantityOverrideFlag;
    }

    /**
     * 
     * @param minimumQuantityOverrideFlag
     *     The minimumQuantityOverrideFlag
     */
    public void setMinimumQuantityOverrideFlag(String minimumQuantityOverrideFlag) {
        this.minimumQuantityOverrideFlag = minimumQuantityOverrideFlag;
    }

    /**
     * 
     * @return
     *     The msdsQraReviewFlag
     */
    public String getMsdsQraReviewFlag() {
        return msdsQraReviewFlag;
    }

    /**
     * 
     * @param msdsQraReviewFlag
     *     The msdsQraReviewFlag
     */
    public void setMsdsQraReviewFlag(String msdsQraReviewFlag) {
        this.msdsQraReviewFlag = msdsQraReviewFlag;
    }

    /**
     * 
     * @return
     *     The naviationSource
     */
    public String getNaviationSource() {
        // This returns the value read from the key spelled naviationSource.
        return naviationSource;
    }

    /**
     * 
     * @param naviationSource
     *     The naviationSource
     */
    public void setNaviationSource(String naviationSource) {
        this.naviationSource = naviationSource;
    }

    /**
     * 
     * @return
     *     The ndc
     */
    public String getNdc() {
        // This returns the ndc text with its formatting as received.
        return ndc;
    }

    /**
     * 
     * @param ndc
     *     The ndc
     */
    public void setNdc(String ndc) {
        this.ndc = ndc;
    }

    /**
     * 
     * @return
     *     The netPrice
     */
    public String getNetPrice() {
        return netPrice;
    }

    /**
     * 
     * @param netPrice
     *     The netPrice
     */
    public void setNetPrice(String netPrice) {
        this.netPrice = netPrice;
    }

    /**
     * 
     * @return
     *     The neverSub
     */
    public String getNeverSub() {
        return neverSub;
    }

    /**
     * 
     * @param neverSub
     *     The neverSub
     */
    public void setNeverSub(String neverSub) {
        this.neverSub = neverSub;
    }

    /**
     * 
     * @return
     *     The newProductIndicator
     */
    public String getNewProductIndicator() {
        return newProductIndicator;
    }

    /**
     * 
     * @param newProductIndicator
     *     The newProductIndicator
     */
    public void setNewProductIndicator(String newProductIndicator) {
        this.newProductIndicator = newProductIndicator;
    }

    /**
     * 
     * @return
     *     The nonreturnableIndicator
     */
    public String getNonreturnableIndicator() {
        return nonreturnableIndicator;
    }

    /**
     * 
     * @param nonreturnableIndicator
     *     The nonreturnableIndicator
     */
    public void setNonreturnableIndicator(String nonreturnableIndicator) {
        this.nonreturnableIndicator = nonreturnableIndicator;
    }

    /**
     * 
     * @return
     *     The novrsc
     */
    public String getNovrsc() {
        return novrsc;
    }

    /**
     * 
     * @param novrsc
     *     The novrsc
     */
    public void setNovrsc(String novrsc) {
        this.novrsc = novrsc;
    }

    /**
     * 
     * @return
     *     The numberOfImages
     */
    public String getNumberOfImages() {
        // This returns a count as text. "0" and null are distinct, and null means the key was
        // absent.
        return numberOfImages;
    }

    /**
     * 
     * @param numberOfImages
     *     The numberOfImages
     */
    public void setNumberOfImages(String numberOfImages) {
        this.numberOfImages = numberOfImages;
    }

    /**
     * 
     * @return
     *     The onFormulary
     */
    public String getOnFormulary() {
        return onFormulary;
    }

    /**
     * 
     * @param onFormulary
     *     The onFormulary
     */
    public void setOnFormulary(String onFormulary) {
        this.onFormulary = onFormulary;
    }

    /**
     * 
     * @return
     *     The orangeBookCode
     */
    public String getOrangeBookCode() {
        return orangeBookCode;
    }

    /**
     * 
     * @param orangeBookCode
     *     The orangeBookCode
     */
    public void setOrangeBookCode(String orangeBookCode) {
        this.orangeBookCode = orangeBookCode;
    }

    /**
     * 
     * @return
     *     The orderSplitFlag
     */
    public String getOrderSplitFlag() {
        return orderSplitFlag;
    }

    /**
     * 
     * @param orderSplitFlag
     *     The orderSplitFlag
     */
    public void setOrderSplitFlag(String orderSplitFlag) {
        this.orderSplitFlag = orderSplitFlag;
    }

    /**
     * 
     * @return
     *     The originalDate
     */
    public String getOriginalDate() {
        return originalDate;
    }

    /**
     * 
     * @param originalDate
     *     The originalDate
     */
    public void setOriginalDate(String originalDate) {
        this.originalDate = originalDate;
    }

    /**
     * 
     * @return
     *     The packSizeQuantity
     */
    public String getPackSizeQuantity() {
        return packSizeQuantity;
    }

    /**
     * 
     * @param packSizeQuantity
     *     The packSizeQuantity
     */
    public void setPackSizeQuantity(String packSizeQuantity) {
        this.packSizeQuantity = packSizeQuantity;
    }

    /**
     * 
     * @return
     *     The packageQuantity
     */
    public String getPackageQuantity() {
        return packageQuantity;
    }

    /**
     * 
     * @param packageQuantity
     *     The packageQuantity
     */
    public void setPackageQuantity(String packageQuantity) {
        this.packageQuantity = packageQuantity;
    }

    /**
     * 
     * @return
     *     The packageSize
     */
    public String getPackageSize() {
        return packageSize;
    }

    /**
     * 
     * @param packageSize
     *     The packageSize
     */
    public void setPackageSize(String packageSize) {
        this.packageSize = packageSize;
    }

    /**
     * 
     * @return
     *     The previouslyPurchase
     */
    public String getPreviouslyPurchase() {
        return previouslyPurchase;
    }

    /**
     * 
     * @param previouslyPurchase
     *     The previouslyPurchase
     */
    public void setPreviouslyPurchase(String previouslyPurchase) {
        this.previouslyPurchase = previouslyPurchase;
    }

    /**
     * 
     * @return
     *     The primaryImageNumber
     */
    public String getPrimaryImageNumber() {
        return primaryImageNumber;
    }

    /**
     * 
     * @param primaryImageNumber
     *     The primaryImageNumber
     */
    public void setPrimaryImageNumber(String primaryImageNumber) {
        this.primaryImageNumber = primaryImageNumber;
    }

    /**
     * 
     * @return
     *     The privateLabelCode
     */
    public String getPrivateLabelCode() {
        return privateLabelCode;
    }

    /**
     * 
     * @param privateLabelCode
     *     The privateLabelCode
     */
    public void setPrivateLabelCode(String privateLabelCode) {
        this.privateLabelCode = privateLabelCode;
    }

    /**
     * 
     * @return
     *     The privateLabelDescription
     */
    public String getPrivateLabelDescription() {
        return privateLabelDescription;
    }

    /**
     * 
     * @param privateLabelDescription
     *     The privateLabelDescription
     */
    public void setPrivateLabelDescription(String privateLabelDescription) {
        this.privateLabelDescription = privateLabelDescription;
    }

    /**
     * 
     * @return
     *     The productImageIndicator
     */
    public String getProductImageIndicator() {
        return productImageIndicator;
    }

    /**
     * 
     * @param productImageIndicator
     *     The productImageIndicator
     */
    public void setProductImageIndicator(String productImageIndicator) {
        this.productImageIndicator = productImageIndicator;
    }

    /**
     * 
     * @return
     *     The productNumber
     */
    public String getProductNumber() {
        return productNumber;
    }

    /**
     * 
     * @param productNumber
     *     The productNumber
     */
    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    /**
     * 
     * @return
     *     The productType
     */
    public String getProductType() {
        return productType;
    }

    /**
     * 
     * @param productType
     *     The productType
     */
    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * 
     * @return
     *     The programCode
     */
    public String getProgramCode() {
        return programCode;
    }

    /**
     * 
     * @param programCode
     *     The programCode
     */
    public void setProgramCode(String programCode) {
        this.programCode = programCode;
    }

    /**
     * 
     * @return
     *     The projectedUsage
     */
    public String getProjectedUsage() {
        return projectedUsage;
    }

    /**
     * 
     * @param projectedUsage
     *     The projectedUsage
     */
    public void setProjectedUsage(String projectedUsage) {
        this.projectedUsage = projectedUsage;
    }

    /**
     * 
     * @return
     *     The projectedUsageExpirationDate
     */
    public String getProjectedUsageExpirationDate() {
        return projectedUsageExpirationDate;
    }

    /**
     * 
     * @param projectedUsageExpirationDate
     *     The projectedUsageExpirationDate
     */
    public void setProjectedUsageExpirationDate(String projectedUsageExpirationDate) {
        this.projectedUsageExpirationDate = projectedUsageExpirationDate;
    }

    /**
     * 
     * @return
     *     The quantityAvailable
     */
    public String getQuantityAvailable() {
        // This returns text. A caller comparing it with an order quantity has to parse it, and
        // Integer.parseInt throws NumberFormatException on null or on "".
        return quantityAvailable;
    }

    /**
     * 
     * @param quantityAvailable
     *     The quantityAvailable
     */
    public void setQuantityAvailable(String quantityAvailable) {
        this.quantityAvailable = quantityAvailable;
    }

    /**
     * 
     * @return
     *     The quantityLastPurchased
     */
    public String getQuantityLastPurchased() {
        return quantityLastPurchased;
    }

    /**
     * 
     * @param quantityLastPurchased
     *     The quantityLastPurchased
     */
    public void setQuantityLastPurchased(String quantityLastPurchased) {
        this.quantityLastPurchased = quantityLastPurchased;
    }

    /**
     * 
     * @return
     *     The reabteTierName
     */
    public String getReabteTierName() {
        // This returns the value of the key spelled reabteTierName.
        return reabteTierName;
    }

    /**
     * 
     * @param reabteTierName
     *     The reabteTierName
     */
    public void setReabteTierName(String reabteTierName) {
        this.reabteTierName = reabteTierName;
    }

    /**
     * 
     * @return
     *     The rebateIconHideFlag
     */
    public String getRebateIconHideFlag() {
        return rebateIconHideFlag;
    }

    /**
     * 
     * @param rebateIconHideFlag
     *     The rebateIconHideFlag
     */
    public void setRebateIconHideFlag(String rebateIconHideFlag) {
        this.rebateIconHideFlag = rebateIconHideFlag;
    }

    /**
     * 
     * @return
     *     The rebateIndicator
     */
    public String getRebateIndicator() {
        return rebateIndicator;
    }

    /**
     * 
     * @param rebateIndicator
     *     The rebateIndicator
     */
    public void setRebateIndicator(String rebateIndicator) {
        this.rebateIndicator = rebateIndicator;
    }

    /**
     * 
     * @return
     *     The reorderPoint
     */
    public String getReorderPoint() {
        return reorderPoint;
    }

    /**
     * 
     * @param reorderPoint
     *     The reorderPoint
     */
    public void setReorderPoint(String reorderPoint) {
        this.reorderPoint = reorderPoint;
    }

    /**
     * 
     * @return
     *     The reorderQuantity
     */
    public String getReorderQuantity() {
        return reorderQuantity;
    }

    /**
     * 
     * @param reorderQuantity
     *     The reorderQuantity
     */
    public void setReorderQuantity(String reorderQuantity) {
        this.reorderQuantity = reorderQuantity;
    }

    /**
     * 
     * @return
     *     The retailPrice
     */
    public String getRetailPrice() {
        return retailPrice;
    }

    /**
     * 
     * @param retailPrice
     *     The retailPrice
     */
    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    /**
     * 
     * @return
     *     The retailPriceOverride
     */
    public String getRetailPriceOverride() {
        // This returns the override as stored. getRetailPrice keeps returning the original price
        // regardless of it.
        return retailPriceOverride;
    }

    /**
     * 
     * @param retailPriceOverride
     *     The retailPriceOverride
     */
    public void setRetailPriceOverride(String retailPriceOverride) {
        this.retailPriceOverride = retailPriceOverride;
    }

    /**
     * 
     * @return
     *     The returnPackaging
     */
    public String getReturnPackaging() {
        return returnPackaging;
    }

    /**
     * 
     * @param returnPackaging
     *     The returnPackaging
     */
    public void setReturnPackaging(String returnPackaging) {
        this.returnPackaging = returnPackaging;
    }

    /**
     * 
     * @return
     *     The returnable
     */
    public String getReturnable() {
        return returnable;
    }

    /**
     * 
     * @param returnable
     *     The returnable
     */
    public void setReturnable(String returnable) {
        this.returnable = returnable;
    }

    /**
     * 
     * @return
     *     The salesRank
     */
    public String getSalesRank() {
        return salesRank;
    }

    /**
     * 
     * @param salesRank
     *     The salesRank
     */
    public void setSalesRank(String salesRank) {
        this.salesRank = salesRank;
    }

    /**
     * 
     * @return
     *     The sameDayRetailFlag
     */
    public String getSameDayRetailFlag() {
        return sameDayRetailFlag;
    }

    /**
     * 
     * @param sameDayRetailFlag
     *     The sameDayRetailFlag
     */
    public void setSameDayRetailFlag(String sameDayRetailFlag) {
        this.sameDayRetailFlag = sameDayRetailFlag;
    }

    /**
     * 
     * @return
     *     The sellPrice
     */
    public String getSellPrice() {
        return sellPrice;
    }

    /**
     * 
     * @param sellPrice
     *     The sellPrice
     */
    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    /**
     * 
     * @return
     *     The shipPackaging
     */
    public String getShipPackaging() {
        return shipPackaging;
    }

    /**
     * 
     * @param shipPackaging
     *     The shipPackaging
     */
    public void setShipPackaging(String shipPackaging) {
        this.shipPackaging = shipPackaging;
    }

    /**
     * 
     * @return
     *     The shortDesc
     */
    public String getShortDesc() {
        return shortDesc;
    }

    /**
     * 
     * @param shortDesc
     *     The shortDesc
     */
    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    /**
     * 
     * @return
     *     The shortDescription
     */
    public String getShortDescription() {
        return shortDescription;
    }

    /**
     * 
     * @param shortDescription
     *     The shortDescription
     */
    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    /**
     * 
     * @return
     *     The size
     */
    public String getSize() {
        return size;
    }

    /**
     * 
     * @param size
     *     The size
     */
    public void setSize(String size) {
        this.size = size;
    }

    /**
     * 
     * @return
     *     The sourceItemId
     */
    public String getSourceItemId() {
        return sourceItemId;
    }

    /**
     * 
     * @param sourceItemId
     *     The sourceItemId
     */
    public void setSourceItemId(String sourceItemId) {
        this.sourceItemId = sourceItemId;
    }

    /**
     * 
     * @return
     *     The stockStatus
     */
    public String getStockStatus() {
        // This returns only stockStatus. The abbreviation and definition are read through their
        // own getters.
        return stockStatus;
    }

    /**
     * 
     * @param stockStatus
     *     The stockStatus
     */
    public void setStockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
    }

    /**
     * 
     * @return
     *     The stockStatusAbbreviation
     */
    public String getStockStatusAbbreviation() {
        return stockStatusAbbreviation;
    }

    /**
     * 
     * @param stockStatusAbbreviation
     *     The stockStatusAbbreviation
     */
    public void setStockStatusAbbreviation(String stockStatusAbbreviation) {
        this.stockStatusAbbreviation = stockStatusAbbreviation;
    }

    /**
     * 
     * @return
     *     The stockstatusDefinition
     */
    public String getStockstatusDefinition() {
        // The lower-case "s" in the method name mirrors the field and its key.
        return stockstatusDefinition;
    }

    /**
     * 
     * @param stockstatusDefinition
     *     The stockstatusDefinition
     */
    public void setStockstatusDefinition(String stockstatusDefinition) {
        this.stockstatusDefinition = stockstatusDefinition;
    }

    /**
     * 
     * @return
     *     The strength
     */
    public String getStrength() {
        return strength;
    }

    /**
     * 
     * @param strength
     *     The strength
     */
    public void setStrength(String strength) {
        this.strength = strength;
    }

    /**
     * 
     * @return
     *     The strengthDescription
     */
    public String getStrengthDescription() {
        return strengthDescription;
    }

    /**
     * 
     * @param strengthDescription
     *     The strengthDescription
     */
    public void setStrengthDescription(String strengthDescription) {
        this.strengthDescription = strengthDescription;
    }

    /**
     * 
     * @return
     *     The suggestedOrderQty
     */
    public String getSuggestedOrderQty() {
        return suggestedOrderQty;
    }

    /**
     * 
     * @param suggestedOrderQty
     *     The suggestedOrderQty
     */
    public void setSuggestedOrderQty(String suggestedOrderQty) {
        this.suggestedOrderQty = suggestedOrderQty;
    }

    /**
     * 
     * @return
     *     The tierRebatePct
     */
    public String getTierRebatePct() {
        // This returns the percentage text as sent, with no scaling applied.
        return tierRebatePct;
    }

    /**
     * 
     * @param tierRebatePct
     *     The tierRebatePct
     */
    public void setTierRebatePct(String tierRebatePct) {
        this.tierRebatePct = tierRebatePct;
    }

    /**
     * 
     * @return
     *     The tieredNetCost
     */
    public String getTieredNetCost() {
        return tieredNetCost;
    }

    /**
     * 
     * @param tieredNetCost
     *     The tieredNetCost
     */
    public void setTieredNetCost(String tieredNetCost) {
        this.tieredNetCost = tieredNetCost;
    }

    /**
     * 
     * @return
     *     The totalItemSize
     */
    public String getTotalItemSize() {
        return totalItemSize;
    }

    /**
     * 
     * @param totalItemSize
     *     The totalItemSize
     */
    public void setTotalItemSize(String totalItemSize) {
        this.totalItemSize = totalItemSize;
    }

    /**
     * 
     * @return
     *     The totalSize
     */
    public String getTotalSize() {
        return totalSize;
    }

    /**
     * 
     * @param totalSize
     *     The totalSize
     */
    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * 
     * @return
     *     The tradeName
     */
    public String getTradeName() {
        return tradeName;
    }

    /**
     * 
     * @param tradeName
     *     The tradeName
     */
    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    /**
     * 
     * @return
     *     The udf1
     */
    public String getUdf1() {
        // This returns the raw text stored for udf1.
        return udf1;
    }

    /**
     * 
     * @param udf1
     *     The udf1
     */
    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }

    /**
     * 
     * @return
     *     The udf2
     */
    public String getUdf2() {
        // This returns the raw text stored for udf2.
        return udf2;
    }

    /**
     * 
     * @param udf2
     *     The udf2
     */
    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    /**
     * 
     * @return
     *     The unitDose
     */
    public String getUnitDose() {
        return unitDose;
    }

    /**
     * 
     * @param unitDose
     *     The unitDose
     */
    public void setUnitDose(String unitDose) {
        this.unitDose = unitDose;
    }

    /**
     * 
     * @return
     *     The unitDoseDescription
     */
    public String getUnitDoseDescription() {
        return unitDoseDescription;
    }

    /**
     * 
     * @param unitDoseDescription
     *     The unitDoseDescription
     */
    public void setUnitDoseDescription(String unitDoseDescription) {
        this.unitDoseDescription = unitDoseDescription;
    }

    /**
     * 
     * @return
     *     The unitDoseId
     */
    public String getUnitDoseId() {
        return unitDoseId;
    }

    /**
     * 
     * @param unitDoseId
     *     The unitDoseId
     */
    public void setUnitDoseId(String unitDoseId) {
        this.unitDoseId = unitDoseId;
    }

    /**
     * 
     * @return
     *     The unitHId
     */
    public String getUnitHId() {
        return unitHId;
    }

    /**
     * 
     * @param unitHId
     *     The unitHId
     */
    public void setUnitHId(String unitHId) {
        this.unitHId = unitHId;
    }

    /**
     * 
     * @return
     *     The unitId
     */
    public String getUnitId() {
        return unitId;
    }

    /**
     * 
     * @param unitId
     *     The unitId
     */
    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * 
     * @return
     *     The unitOfMeasureAbbreviation
     */
    public String getUnitOfMeasureAbbreviation() {
        return unitOfMeasureAbbreviation;
    }

    /**
     * 
     * @param unitOfMeasureAbbreviation
     *     The unitOfMeasureAbbreviation
     */
    public void setUnitOfMeasureAbbreviation(String unitOfMeasureAbbreviation) {
        this.unitOfMeasureAbbreviation = unitOfMeasureAbbreviation;
    }

    /**
     * 
     * @return
     *     The unitofMeasure
     */
    public String getUnitofMeasure() {
        // This returns the value of the lower-case "unitofMeasure" key, which a payload key with a
        // different case would not fill.
        return unitofMeasure;
    }

    /**
     * 
     * @param unitofMeasure
     *     The unitofMeasure
     */
    public void setUnitofMeasure(String unitofMeasure) {
        this.unitofMeasure = unitofMeasure;
    }

    /**
     * 
     * @return
     *     The unitofMeasureDescription
     */
    public String getUnitofMeasureDescription() {
        return unitofMeasureDescription;
    }

    /**
     * 
     * @param unitofMeasureDescription
     *     The unitofMeasureDescription
     */
    public void setUnitofMeasureDescription(String unitofMeasureDescription) {
        this.unitofMeasureDescription = unitofMeasureDescription;
    }

    /**
     * 
     * @return
     *     The unitofSale
     */
    public String getUnitofSale() {
        return unitofSale;
    }

    /**
     * 
     * @param unitofSale
     *     The unitofSale
     */
    public void setUnitofSale(String unitofSale) {
        this.unitofSale = unitofSale;
    }

    /**
     * 
     * @return
     *     The unprocessedProductList
     */
    public String getUnprocessedProductList() {
        // This returns the stored text. The field never holds a parsed list.
        return unprocessedProductList;
    }

    /**
     * 
     * @param unprocessedProductList
     *     The unprocessedProductList
     */
    public void setUnprocessedProductList(String unprocessedProductList) {
        this.unprocessedProductList = unprocessedProductList;
    }

    /**
     * 
     * @return
     *     The uoiCost
     */
    public String getUoiCost() {
        return uoiCost;
    }

    /**
     * 
     * @param uoiCost
     *     The uoiCost
     */
    public void setUoiCost(String uoiCost) {
        this.uoiCost = uoiCost;
    }

    /**
     * 
     * @return
     *     The uoiFactor
     */
    public String getUoiFactor() {
        // This returns the factor as text, so applying it to a cost needs both values parsed.
        return uoiFactor;
    }

    /**
     * 
     * @param uoiFactor
     *     The uoiFactor
     */
    public void setUoiFactor(String uoiFactor) {
        this.uoiFactor = uoiFactor;
    }

    /**
     * 
     * @return
     *     The uoif
     */
    public String getUoif() {
        return uoif;
    }

    /**
     * 
     * @param uoif
     *     The uoif
     */
    public void setUoif(String uoif) {
        this.uoif = uoif;
    }

    /**
     * 
     * @return
     *     The upc
     */
    public String getUpc() {
        // This returns the upc as text with any leading zeros intact.
        return upc;
    }

    /**
     * 
     * @param upc
     *     The upc
     */
    public void setUpc(String upc) {
        this.upc = upc;
    }

    /**
     * 
     * @return
     *     The vendorItemNumber
     */
    public String getVendorItemNumber() {
        return vendorItemNumber;
    }

    /**
     * 
     * @param vendorItemNumber
     *     The vendorItemNumber
     */
    public void setVendorItemNumber(String vendorItemNumber) {
        this.vendorItemNumber = vendorItemNumber;
    }

    /**
     * 
     * @return
     *     The vendorNumberId
     */
    public String getVendorNumberId() {
        return vendorNumberId;
    }

    /**
     * 
     * @param vendorNumberId
     *     The vendorNumberId
     */
    public void setVendorNumberId(String vendorNumberId) {
        // Like every setter here, this only assigns the field and returns nothing.
        this.vendorNumberId = vendorNumberId;
    }

}
