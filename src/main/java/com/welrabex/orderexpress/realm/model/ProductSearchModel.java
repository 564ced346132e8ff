/*
 * Holds one product record from a product search: Gson fills its fields from the JSON keys given
 * by @SerializedName, Realm stores it as a table row keyed by _ID, and Android can pass it between
 * components as a Parcel. Each public getter and setter forwards to a matching realmGet$ or
 * realmSet$ method, which a generated Realm proxy can override so that a managed object reads and
 * writes the database instead of the plain fields. quantity also serves as a marker: both
 * constructors start it at SEARCH_ITEM_QUANTITY, and isSearchItem reports whether it still holds
 * that value. writeToParcel and the Parcel constructor must visit the fields in the same order,
 * because a Parcel is read back by position alone.
 */
package com.welrabex.orderexpress.realm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_welrabex_orderexpress_realm_model_ProductSearchModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@RealmClass
public class ProductSearchModel implements Parcelable, RealmModel,
        com_welrabex_orderexpress_realm_model_ProductSearchModelRealmProxyInterface {

    /**
     * Primary key of the Realm table. A plain insert of a second object with the same value fails
     * with a primary key constraint error, while copyToRealmOrUpdate replaces the stored row
     * instead. Because the type is a primitive long, a JSON object without an _ID key leaves it at
     * 0, so two such records would both carry the key 0 and collide once stored.
     */
    @Expose
    @SerializedName("_ID")
   @PrimaryKey
    private long _ID;
    @Expose
    @SerializedName("account")
    private String account;
    /**
     * Like every String field here it may be null, either because the JSON omitted the key or sent
     * null; writeString and readString carry null through a Parcel and hand it back as null.
     */
    @Expose
    @SerializedName("query")
    private String query;
    /**
     * The only int among the exposed fields. Gson builds objects through the public no-argument
     * constructor, which presets this to SEARCH_ITEM_QUANTITY, and then assigns only the keys
     * present in the JSON. Example: a record with no quantity key keeps -2 and isSearchItem
     * returns true; a record with "quantity": 3 ends with 3 and isSearchItem returns false.
     */
    @Expose
    @SerializedName("quantity")
    private int quantity;
    @Expose
    @SerializedName("abcRanking")
    private String abcRanking;
    @Expose
    @SerializedName("abRating")
    private String abRating;
    @Expose
    @SerializedName("additionalComment")
    private String additionalComment;
    @Expose
    @SerializedName("ahfsCode")
    private String ahfsCode;
    @Expose
    @SerializedName("ahfsDescription")
    private String ahfsDescription;
    /**
     * Flag values in this class are kept as the raw String from the JSON and never compared or
     * converted here, so whatever the server sends, including an empty string or null, is stored
     * and parceled unchanged.
     */
    @Expose
    @SerializedName("altProductContractFlag")
    private String altProductContractFlag;
    @Expose
    @SerializedName("altProductFlag")
    private String altProductFlag;
    @Expose
    @SerializedName("amp")
    private String amp;
    @Expose
    @SerializedName("amu")
    private String amu;
    @Expose
    @SerializedName("availabilityAlert")
    private String availabilityAlert;
    @Expose
    @SerializedName("availabilityAlertAbbreviation")
    private String availabilityAlertAbbreviation;
    @Expose
    @SerializedName("availableMessage")
    private String availableMessage;
    @Expose
    @SerializedName("awu")
    private String awu;
    @Expose
    @SerializedName("callToOrder")
    private String callToOrder;
    @Expose
    @SerializedName("cardinalKey")
    private String cardinalKey;
    @Expose
    @SerializedName("cardinalRefPrice")
    private String cardinalRefPrice;
    /**
     * Kept as text even though it is a count by name; nothing in this class parses or checks it,
     * so a caller that needs a number must convert it and handle null or non-numeric text itself.
     */
    @Expose
    @SerializedName("caseQty")
    private String caseQty;
    @Expose
    @SerializedName("catentryID")
    private String catentryID;
    /**
     * Dates are plain Strings in this class; no parsing, format check or time-zone handling
     * happens here, and the Parcel moves the text as it is.
     */
    @Expose
    @SerializedName("changeDate")
    private String changeDate;
    @Expose
    @SerializedName("contract")
    private String contract;
    @Expose
    @SerializedName("contractAlias")
    private String contractAlias;
    @Expose
    @SerializedName("contractExpires")
    private String contractExpires;
    @Expose
    @SerializedName("contractGroup")
    private String contractGroup;
    @Expose
    @SerializedName("contractGroupAffiliationNumber")
    private String contractGroupAffiliationNumber;
    @Expose
    @SerializedName("contractGroupNumber")
    private String contractGroupNumber;
    @Expose
    @SerializedName("contractRank")
    private String contractRank;
    /**
     * Stored as received from the cost key. Like the other price and cost fields except costMargin
     * and aapCost, it is a String, so any rounding or currency formatting is left to the code that
     * reads it.
     */
    @Expose
    @SerializedName("cost")
    private String cost;
    @Expose
    @SerializedName("costLastChanged")
    private String costLastChanged;
    @Expose
    @SerializedName("costLastPurchased")
    private String costLastPurchased;
    /**
     * Held as a single String; if the server sends structured content under this key as JSON text,
     * it stays unparsed here. A JSON object or array under this key would not fit a String field
     * and Gson would fail to parse the record.
     */
    @Expose
    @SerializedName("customFields")
    private String customFields;
    @Expose
    @SerializedName("dateLastPurchased")
    private String dateLastPurchased;
    @Expose
    @SerializedName("deaSchedule")
    private String deaSchedule;
    @Expose
    @SerializedName("department")
    private String department;
    /**
     * One of several independent description fields, alongside itemDescription, longDescription,
     * shortDesc, shortDescription and additionalDescription; each has its own key and column, and
     * setting one never changes another.
     */
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("desiIndicator")
    private String desiIndicator;
    @Expose
    @SerializedName("disclaimerAdditional")
    private String disclaimerAdditional;
    /**
     * displayNDC and ndc are separate keys and separate columns; the class does not derive one
     * from the other, so both must be supplied if both are needed.
     */
    @Expose
    @SerializedName("displayNDC")
    private String displayNDC;
    @Expose
    @SerializedName("estimatedNetCost")
    private String estimatedNetCost;
    @Expose
    @SerializedName("estimatedRebate")
    private String estimatedRebate;
    @Expose
    @SerializedName("expireDeliveryDate")
    private String expireDeliveryDate;
    @Expose
    @SerializedName("fdbAdditionalDesc")
    private String fdbAdditionalDesc;
    @Expose
    @SerializedName("fdbAWP")
    private String fdbAWP;
    @Expose
    @SerializedName("fdbColor")
    private String fdbColor;
    @Expose
    @SerializedName("fdbFlavorDescription")
    private String fdbFlavorDescription;
    @Expose
    @SerializedName("fdbLabelName")
    private String fdbLabelName;
    @Expose
    @SerializedName("fdbManufacturer")
    private String fdbManufacturer;
    @Expose
    @SerializedName("fdbShape")
    private String fdbShape;
    @Expose
    @SerializedName("finelineDescription")
    private String finelineDescription;
    @Expose
    @SerializedName("form")
    private String form;
    @Expose
    @SerializedName("formDescription")
    private String formDescription;
    @Expose
    @SerializedName("gcn")
    private String gcn;
    @Expose
    @SerializedName("generic")
    private String generic;
    @Expose
    @SerializedName("genericName")
    private String genericName;
    @Expose
    @SerializedName("hammacherZoneSettings")
    private String hammacherZoneSettings;
    @Expose
    @SerializedName("invoiceCost")
    private String invoiceCost;
    /**
     * A String despite the is prefix, so Gson accepts a quoted value here; the class assigns no
     * meaning to the text, leaving callers to decide which values count as true.
     */
    @Expose
    @SerializedName("isEligible")
    private String isEligible;
    @Expose
    @SerializedName("itemDescription")
    private String itemDescription;
    @Expose
    @SerializedName("labelSize")
    private String labelSize;
    @Expose
    @SerializedName("lastOrderedCost")
    private String lastOrderedCost;
    @Expose
    @SerializedName("lastOrderedDate")
    private String lastOrderedDate;
    @Expose
    @SerializedName("lastOrderedQty")
    private String lastOrderedQty;
    @Expose
    @SerializedName("longDescription")
    private String longDescription;
    @Expose
    @SerializedName("longForm")
    private String longForm;
    @Expose
    @SerializedName("marketingDescription")
    private String marketingDescription;
    @Expose
    @SerializedName("medicaidJCode")
    private String medicaidJCode;
    @Expose
    @SerializedName("medispanAWP")
    private String medispanAWP;
    @Expose
    @SerializedName("medispanGPICode")
    private String medispanGPICode;
    @Expose
    @SerializedName("manufacturer")
    private String manufacturer;
    @Expose
    @SerializedName("manufacturerAbbreviation")
    private String manufacturerAbbreviation;
    @Expose
    @SerializedName("manufacturerPartNumber")
    private String manufacturerPartNumber;
    @Expose
    @SerializedName("ndc")
    private String ndc;
    @Expose
    @SerializedName("netPrice")
    private String netPrice;
    @Expose
    @SerializedName("newProductIndicator")
    private String newProductIndicator;
    @Expose
    @SerializedName("nonreturnableIndicator")
    private String nonreturnableIndicator;
    @Expose
    @SerializedName("numberOfImages")
    private String numberOfImages;
    @Expose
    @SerializedName("orangeBookCode")
    private String orangeBookCode;
    @Expose
    @SerializedName("originalDate")
    private String originalDate;
    @Expose
    @SerializedName("packageQuantity")
    private String packageQuantity;
    @Expose
    @SerializedName("packageSize")
    private String packageSize;
    @Expose
    @SerializedName("previouslyPurchase")
    private String previouslyPurchase;
    @Expose
    @SerializedName("primaryImageNumber")
    private String primaryImageNumber;
    @Expose
    @SerializedName("productImageIndicator")
    private String productImageIndicator;
    @Expose
    @SerializedName("productType")
    private String productType;
    /**
     * Unrelated to quantity: this is the text from the quantityAvailable key and plays no part in
     * isSearchItem, which looks only at the int quantity field.
     */
    @Expose
    @SerializedName("quantityAvailable")
    private String quantityAvailable;
    @Expose
    @SerializedName("quantityLastPurchased")
    private String quantityLastPurchased;
    @Expose
    @SerializedName("rebateIndicator")
    private String rebateIndicator;
    @Expose
    @SerializedName("reorderPoint")
    private String reorderPoint;
    @Expose
    @SerializedName("reorderQuantity")
    private String reorderQuantity;
    @Expose
    @SerializedName("retailPrice")
    private String retailPrice;
    @Expose
    @SerializedName("retailPriceOverride")
    private String retailPriceOverride;
    @Expose
    @SerializedName("returnable")
    private String returnable;
    @Expose
    @SerializedName("salesRank")
    private String salesRank;
    @Expose
    @SerializedName("sellPrice")
    private String sellPrice;
    /**
     * shortDesc and shortDescription map to two different keys; a JSON record may fill either,
     * both or neither, and the class does not fall back from one to the other.
     */
    @Expose
    @SerializedName("shortDesc")
    private String shortDesc;
    @Expose
    @SerializedName("size")
    private String size;
    /**
     * stockStatus and stockStatusAbbreviation use a capital S in their keys, while
     * stockstatusDefinition below does not; Gson matches keys case-sensitively, so each JSON key
     * must be spelled exactly as written in its annotation.
     */
    @Expose
    @SerializedName("stockStatus")
    private String stockStatus;
    @Expose
    @SerializedName("stockStatusAbbreviation")
    private String stockStatusAbbreviation;
    /**
     * The lower-case s in both the field and the key must be kept; a JSON key spelled
     * stockStatusDefinition would simply be ignored and leave this field null.
     */
    @Expose
    @SerializedName("stockstatusDefinition")
    private String stockstatusDefinition;
    @Expose
    @SerializedName("strength")
    private String strength;
    @Expose
    @SerializedName("suggestedOrderQty")
    private String suggestedOrderQty;
    @Expose
    @SerializedName("totalSize")
    private String totalSize;
    @Expose
    @SerializedName("tradeName")
    private String tradeName;
    @Expose
    @SerializedName("unitDose")
    private String unitDose;
    /**
     * The key unitofMeasure has a lower-case o, unlike unitOfMeasureAbbreviation on the next
     * field; the mismatch is part of the mapping and must match the server's spelling exactly.
     */
    @Expose
    @SerializedName("unitofMeasure")
    private String unitofMeasure;
    /**
     * Capital O here, so this key and the one above differ in more than their suffix; renaming
     * either annotation to make them consistent would stop the matching JSON key from being read.
     */
    @Expose
    @SerializedName("unitOfMeasureAbbreviation")
    private String unitOfMeasureAbbreviation;
    /**
     * Same lower-case o spelling as unitofMeasure; the getter and setter names repeat that
     * spelling.
     */
    @Expose
    @SerializedName("unitofSale")
    private String unitofSale;
    @Expose
    @SerializedName("uoiCost")
    private String uoiCost;
    @Expose
    @SerializedName("upc")
    private String upc;
    @Expose
    @SerializedName("csn")
    private String csn;
    @Expose
    @SerializedName("messageText")
    private String messageText;
    /**
     * udf1 and udf2 are stored as opaque text under their own keys; nothing in this class reads or
     * combines them.
     */
    @Expose
    @SerializedName("udf1")
    private String udf1;
    @Expose
    @SerializedName("udf2")
    private String udf2;
    /**
     * No relation to minDaysOfSupply is kept or checked; each value is stored exactly as received,
     * so a caller comparing them must parse both and handle nulls.
     */
    @Expose
    @SerializedName("maxDaysOfSupply")
    private String maxDaysOfSupply;
    @Expose
    @SerializedName("minDaysOfSupply")
    private String minDaysOfSupply;
    @Expose
    @SerializedName("projectedUsage")
    private String projectedUsage;
    @Expose
    @SerializedName("projectedUsageExpirationDate")
    private String projectedUsageExpirationDate;
    @Expose
    @SerializedName("onFormulary")
    private String onFormulary;
    @Expose
    @SerializedName("uoiFactor")
    private String uoiFactor;

    /**
     * Codes and descriptions come in pairs, categoryCodeOne with categoryDescOne and
     * categoryCodeTwo with categoryDescTwo, but each is an independent field, and nothing keeps a
     * code and its description in step.
     */
    @Expose
    @SerializedName("categoryCodeOne")
    private String categoryCodeOne;
    @Expose
    @SerializedName("categoryDescOne")
    private String categoryDescOne;
    @Expose
    @SerializedName("categoryCodeTwo")
    private String categoryCodeTwo;
    @Expose
    @SerializedName("categoryDescTwo")
    private String categoryDescTwo;
    @Expose
    @SerializedName("gcnAmuWeightAvgQty")
    private String gcnAmuWeightAvgQty;
    @Expose
    @SerializedName("gcnAmuThirtyDayQty")
    private String gcnAmuThirtyDayQty;
    @Expose
    @SerializedName("programCode")
    private String programCode;
    @Expose
    @SerializedName("msdsQraReviewFlag")
    private String msdsQraReviewFlag;
    @Expose
    @SerializedName("gcnText")
    private String gcnText;
    @Expose
    @SerializedName("costPerBu")
    private String costPerBu;
    /**
     * Another String flag with an is prefix; its getter returns the text rather than a boolean.
     */
    @Expose
    @SerializedName("isPurchasable")
    private String isPurchasable;
    /**
     * minimumQuantity and maximumQuantity are Strings and independent of quantity; the class
     * enforces no bounds, so setQuantity accepts values outside them.
     */
    @Expose
    @SerializedName("minimumQuantity")
    private String minimumQuantity;
    @Expose
    @SerializedName("displayNifoCostFlag")
    private String displayNifoCostFlag;
    @Expose
    @SerializedName("displayContract")
    private String displayContract;
    /**
     * The field and its key share the spelling majotUnitID, and the getter and setter follow it;
     * all three must keep that exact spelling for Gson and the existing Realm column to keep
     * matching.
     */
    @Expose
    @SerializedName("majotUnitID")
    private String majotUnitID;
    @Expose
    @SerializedName("cardFlag")
    private String cardFlag;
    /**
     * Separate from shortDesc; see that field for how the two keys coexist.
     */
    @Expose
    @SerializedName("shortDescription")
    private String shortDescription;
    @Expose
    @SerializedName("novrsc")
    private String novrsc;

    @Expose
    @SerializedName("customerContractRank")
    private String customerContractRank;
    @Expose
    @SerializedName("daysLeftForExpiry")
    private String daysLeftForExpiry;
    @Expose
    @SerializedName("contractName")
    private String contractName;
    /**
     * The key spelling naviationSource is what the JSON must contain; correcting the spelling of
     * the annotation alone would stop this field from being filled.
     */
    @Expose
    @SerializedName("naviationSource")
    private String naviationSource;
    @Expose
    @SerializedName("maximumQuantity")
    private String maximumQuantity;
    @Expose
    @SerializedName("disclaimer")
    private String disclaimer;
    @Expose
    @SerializedName("unitofMeasureDescription")
    private String unitofMeasureDescription;
    @Expose
    @SerializedName("shipPackaging")
    private String shipPackaging;
    @Expose
    @SerializedName("sameDayRetailFlag")
    private String sameDayRetailFlag;
    @Expose
    @SerializedName("tierRebatePct")
    private String tierRebatePct;

    /**
     * Static, so neither Gson nor Realm treats it as data to store or parse. It is the value both
     * constructors place in quantity and the value isSearchItem compares against; any quantity set
     * to -2 later, from JSON or a setter, also reads as a search item.
     */
    public static final int SEARCH_ITEM_QUANTITY = -2;

    /**
     * Declared after the constant above, but in the Parcel it follows tierRebatePct directly,
     * since a static field has no slot there.
     */
    @Expose
    @SerializedName("dispensingSize")
    private String dispensingSize;
    @Expose
    @SerializedName("accountUoif")
    private String accountUoif;
    @Expose
    @SerializedName("additionalDescription")
    private String additionalDescription;
    @Expose
    @SerializedName("orderSplitFlag")
    private String orderSplitFlag;
    @Expose
    @SerializedName("itemTypeCode")
    private String itemTypeCode;
    @Expose
    @SerializedName("dapa")
    private String dapa;
    @Expose
    @SerializedName("caseSize")
    private String caseSize;
    /**
     * unitId, unitHId and majotUnitID are three separate keys and columns; the class does not
     * relate them.
     */
    @Expose
    @SerializedName("unitId")
    private String unitId;
    @Expose
    @SerializedName("uoif")
    private String uoif;
    /**
     * The key is spelled reabteTierName, and the field, getter and setter repeat that spelling;
     * the JSON has to use it exactly.
     */
    @Expose
    @SerializedName("reabteTierName")
    private String reabteTierName;
    @Expose
    @SerializedName("privateLabelCode")
    private String privateLabelCode;
    @Expose
    @SerializedName("packSizeQuantity")
    private String packSizeQuantity;
    @Expose
    @SerializedName("unitDoseId")
    private String unitDoseId;
    /**
     * minimumQuantityOverrideFlag and maximumQuantityOverrideFlag are plain text; nothing here
     * applies them to the quantity fields.
     */
    @Expose
    @SerializedName("minimumQuantityOverrideFlag")
    private String minimumQuantityOverrideFlag;
    @Expose
    @SerializedName("asscColor")
    private String asscColor;
    @Expose
    @SerializedName("majorUnitDescription")
    private String majorUnitDescription;
    @Expose
    @SerializedName("listPrice")
    private String listPrice;
    @Expose
    @SerializedName("sourceItemId")
    private String sourceItemId;
    @Expose
    @SerializedName("tieredNetCost")
    private String tieredNetCost;
    @Expose
    @SerializedName("neverSub")
    private String neverSub;
    @Expose
    @SerializedName("unitHId")
    private String unitHId;
    @Expose
    @SerializedName("accountDefaultMinimumDays")
    private String accountDefaultMinimumDays;
    @Expose
    @SerializedName("formUoif")
    private String formUoif;
    @Expose
    @SerializedName("totalItemSize")
    private String totalItemSize;
    @Expose
    @SerializedName("strengthDescription")
    private String strengthDescription;
    /**
     * Free text for display, not a date value; unlike originalDate and changeDate it is not even
     * date-shaped by name, and the class treats all of them the same way, as opaque strings.
     */
    @Expose
    @SerializedName("expectedDeliveryDateText")
    private String expectedDeliveryDateText;
    @Expose
    @SerializedName("afterRebateCost")
    private String afterRebateCost;
    @Expose
    @SerializedName("vendorNumberId")
    private String vendorNumberId;
    @Expose
    @SerializedName("currentCorpNifoDollar")
    private String currentCorpNifoDollar;
    @Expose
    @SerializedName("maximumQuantityOverrideFlag")
    private String maximumQuantityOverrideFlag;
    /**
     * Text flag again; getIsSpd returns whatever string was stored, not a boolean.
     */
    @Expose
    @SerializedName("isSpd")
    private String isSpd;
    @Expose
    @SerializedName("formId")
    private String formId;
    @Expose
    @SerializedName("returnPackaging")
    private String returnPackaging;
    @Expose
    @SerializedName("unitDoseDescription")
    private String unitDoseDescription;
    @Expose
    @SerializedName("privateLabelDescription")
    private String privateLabelDescription;
    @Expose
    @SerializedName("accountDefaultMaximumDays")
    private String accountDefaultMaximumDays;
    /**
     * String flag read from its own key; no default is applied when the key is missing, so the
     * getter returns null then.
     */
    @Expose
    @SerializedName("isForcedSpsPassThroughFlag")
    private String isForcedSpsPassThroughFlag;
    @Expose
    @SerializedName("individualContractExpiry")
    private String individualContractExpiry;
    @Expose
    @SerializedName("displaySize")
    private String displaySize;
    @Expose
    @SerializedName("dtkCode")
    private String dtkCode;
    @Expose
    @SerializedName("rebateIconHideFlag")
    private String rebateIconHideFlag;
    /**
     * First of three boxed Integer fields, so unlike quantity it can be null when the key is
     * missing or set to JSON null. That possible null is why the Parcel methods write and read a
     * presence byte before each of these three values. Gson cannot fit a fractional number such as
     * 12.5 into an Integer and fails to parse the record if one arrives here.
     */
    @Expose
    @SerializedName("costMargin")
    private Integer costMargin;
    /**
     * Nullable Integer like costMargin, with the same presence-byte handling in the Parcel and the
     * same need for callers to check for null before unboxing.
     */
    @Expose
    @SerializedName("aapCost")
    private Integer aapCost;
    /**
     * Third nullable Integer; its value follows aapCost in the Parcel, behind its own presence
     * byte.
     */
    @Expose
    @SerializedName("vendorItemNumber")
    private Integer vendorItemNumber;
    /**
     * A String even though its name speaks of a list; a JSON array under this key would not fit a
     * String field and would make Gson fail the parse, while a quoted string is stored as it is.
     */
    @Expose
    @SerializedName("unprocessedProductList")
    private String unprocessedProductList;
    /**
     * Last declared field and, apart from quantity, the last value in the Parcel.
     */
    @Expose
    @SerializedName("cin")
    private String cin;


    /**
     * Public no-argument constructor, which Realm needs in order to create proxy instances and
     * which Gson calls when it deserializes, so the quantity preset applies to objects parsed from
     * JSON as well as to ones built in code.
     */
    public ProductSearchModel() {
        // Managed Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Comes after the injection step, which must run first as the comment above says. It gives
        // quantity the marker value -2, so a freshly built object answers true from isSearchItem
        // until something assigns another quantity. Going through the setter rather than the field
        // keeps the write on the same path a proxy overrides.
        realmSet$quantity(SEARCH_ITEM_QUANTITY);
    }


    /**
     * Rebuilds an object from a Parcel written by writeToParcel and is reached through CREATOR.
     * Each read consumes the next value in the stream, so the order of reads here is the whole
     * contract: it must match the writes one for one in type and position, or every later field
     * receives a neighbour's value, or a read runs past the data.
     */
    protected ProductSearchModel(Parcel in) {
        // Same context injection as in the no-argument constructor, needed before any accessor is
        // called on a proxy instance.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Provisional only: quantity is the final value read from the Parcel, so this -2 is
        // replaced before the constructor returns. It keeps the field in a defined state while the
        // reads in between run.
        realmSet$quantity(SEARCH_ITEM_QUANTITY);
        // _ID is the first value in the stream and the only long; reading it with another type
        // would misalign every value after it.
        realmSet$_ID(in.readLong());
        // From here the Strings follow declaration order, with one exception: quantity, declared
        // right after query, is not read here but at the very end, matching where writeToParcel
        // puts it.
        realmSet$account(in.readString());
        realmSet$query(in.readString());
        // abcRanking follows query directly because the int quantity has been moved to the end of
        // the stream.
        realmSet$abcRanking(in.readString());
        realmSet$abRating(in.readString());
        realmSet$additionalComment(in.readString());
        realmSet$ahfsCode(in.readString());
        realmSet$ahfsDescription(in.readString());
        realmSet$altProductContractFlag(in.readString());
        realmSet$altProductFlag(in.readString());
        realmSet$amp(in.readString());
        realmSet$amu(in.readString());
        realmSet$availabilityAlert(in.readString());
        realmSet$availabilityAlertAbbreviation(in.readString());
        realmSet$availableMessage(in.readString());
        realmSet$awu(in.readString());
        realmSet$callToOrder(in.readString());
        realmSet$cardinalKey(in.readString());
        realmSet$cardinalRefPrice(in.readString());
        realmSet$caseQty(in.readString());
        realmSet$catentryID(in.readString());
        realmSet$changeDate(in.readString());
        realmSet$contract(in.readString());
        realmSet$contractAlias(in.readString());
        realmSet$contractExpires(in.readString());
        realmSet$contractGroup(in.readString());
        realmSet$contractGroupAffiliationNumber(in.readString());
        realmSet$contractGroupNumber(in.readString());
        realmSet$contractRank(in.readString());
        realmSet$cost(in.readString());
        realmSet$costLastChanged(in.readString());
        realmSet$costLastPurchased(in.readString());
        realmSet$customFields(in.readString());
        realmSet$dateLastPurchased(in.readString());
        realmSet$deaSchedule(in.readString());
        realmSet$department(in.readString());
        realmSet$description(in.readString());
        realmSet$desiIndicator(in.readString());
        realmSet$disclaimerAdditional(in.readString());
        realmSet$displayNDC(in.readString());
        realmSet$estimatedNetCost(in.readString());
        realmSet$estimatedRebate(in.readString());
        realmSet$expireDeliveryDate(in.readString());
        realmSet$fdbAdditionalDesc(in.readString());
        realmSet$fdbAWP(in.readString());
        realmSet$fdbColor(in.readString());
        realmSet$fdbFlavorDescription(in.readString());
        realmSet$fdbLabelName(in.readString());
        realmSet$fdbManufacturer(in.readString());
        realmSet$fdbShape(in.readString());
        realmSet$finelineDescription(in.readString());
        realmSet$form(in.readString());
        realmSet$formDescription(in.readString());
        realmSet$gcn(in.readString());
        realmSet$generic(in.readString());
        realmSet$genericName(in.readString());
        realmSet$hammacherZoneSettings(in.readString());
        realmSet$invoiceCost(in.readString());
        realmSet$isEligible(in.readString());
        realmSet$itemDescription(in.readString());
        realmSet$labelSize(in.readString());
        realmSet$lastOrderedCost(in.readString());
        realmSet$lastOrderedDate(in.readString());
        realmSet$lastOrderedQty(in.readString());
        realmSet$longDescription(in.readString());
        realmSet$longForm(in.readString());
        realmSet$marketingDescription(in.readString());
        realmSet$medicaidJCode(in.readString());
        realmSet$medispanAWP(in.readString());
        realmSet$medispanGPICode(in.readString());
        realmSet$manufacturer(in.readString());
        realmSet$manufacturerAbbreviation(in.readString());
        realmSet$manufacturerPartNumber(in.readString());
        realmSet$ndc(in.readString());
        realmSet$netPrice(in.readString());
        realmSet$newProductIndicator(in.readString());
        realmSet$nonreturnableIndicator(in.readString());
        realmSet$numberOfImages(in.readString());
        realmSet$orangeBookCode(in.readString());
        realmSet$originalDate(in.readString());
        realmSet$packageQuantity(in.readString());
        realmSet$packageSize(in.readString());
        realmSet$previouslyPurchase(in.readString());
        realmSet$primaryImageNumber(in.readString());
        realmSet$productImageIndicator(in.readString());
        realmSet$productType(in.readString());
        realmSet$quantityAvailable(in.readString());
        realmSet$quantityLastPurchased(in.readString());
        realmSet$rebateIndicator(in.readString());
        realmSet$reorderPoint(in.readString());
        realmSet$reorderQuantity(in.readString());
        realmSet$retailPrice(in.readString());
        realmSet$retailPriceOverride(in.readString());
        realmSet$returnable(in.readString());
        realmSet$salesRank(in.readString());
        realmSet$sellPrice(in.readString());
        realmSet$shortDesc(in.readString());
        realmSet$size(in.readString());
        realmSet$stockStatus(in.readString());
        realmSet$stockStatusAbbreviation(in.readString());
        realmSet$stockstatusDefinition(in.readString());
        realmSet$strength(in.readString());
        realmSet$suggestedOrderQty(in.readString());
        realmSet$totalSize(in.readString());
        realmSet$tradeName(in.readString());
        realmSet$unitDose(in.readString());
        realmSet$unitofMeasure(in.readString());
        realmSet$unitOfMeasureAbbreviation(in.readString());
        realmSet$unitofSale(in.readString());
        realmSet$uoiCost(in.readString());
        realmSet$upc(in.readString());
        realmSet$csn(in.readString());
        realmSet$messageText(in.readString());
        realmSet$udf1(in.readString());
        realmSet$udf2(in.readString());
        realmSet$maxDaysOfSupply(in.readString());
        realmSet$minDaysOfSupply(in.readString());
        realmSet$projectedUsage(in.readString());
        realmSet$projectedUsageExpirationDate(in.readString());
        realmSet$onFormulary(in.readString());
        realmSet$uoiFactor(in.readString());
        // categoryCodeOne through tierRebatePct are read in the same order as their declarations,
        // which is also the order writeToParcel writes them.
        realmSet$categoryCodeOne(in.readString());
        realmSet$categoryDescOne(in.readString());
        realmSet$categoryCodeTwo(in.readString());
        realmSet$categoryDescTwo(in.readString());
        realmSet$gcnAmuWeightAvgQty(in.readString());
        realmSet$gcnAmuThirtyDayQty(in.readString());
        realmSet$programCode(in.readString());
        realmSet$msdsQraReviewFlag(in.readString());
        realmSet$gcnText(in.readString());
        realmSet$costPerBu(in.readString());
        realmSet$isPurchasable(in.readString());
        realmSet$minimumQuantity(in.readString());
        realmSet$displayNifoCostFlag(in.readString());
        realmSet$displayContract(in.readString());
        realmSet$majotUnitID(in.readString());
        realmSet$cardFlag(in.readString());
        realmSet$shortDescription(in.readString());
        realmSet$novrsc(in.readString());
        realmSet$customerContractRank(in.readString());
        realmSet$daysLeftForExpiry(in.readString());
        realmSet$contractName(in.readString());
        realmSet$naviationSource(in.readString());
        realmSet$maximumQuantity(in.readString());
        realmSet$disclaimer(in.readString());
        realmSet$unitofMeasureDescription(in.readString());
        realmSet$shipPackaging(in.readString());
        realmSet$sameDayRetailFlag(in.readString());
        realmSet$tierRebatePct(in.readString());
        // tierRebatePct is followed directly by dispensingSize, because SEARCH_ITEM_QUANTITY,
        // declared between them, is static and has no Parcel slot.
        realmSet$dispensingSize(in.readString());
        realmSet$accountUoif(in.readString());
        realmSet$additionalDescription(in.readString());
        realmSet$orderSplitFlag(in.readString());
        realmSet$itemTypeCode(in.readString());
        realmSet$dapa(in.readString());
        realmSet$caseSize(in.readString());
        realmSet$unitId(in.readString());
        realmSet$uoif(in.readString());
        realmSet$reabteTierName(in.readString());
        realmSet$privateLabelCode(in.readString());
        realmSet$packSizeQuantity(in.readString());
        realmSet$unitDoseId(in.readString());
        realmSet$minimumQuantityOverrideFlag(in.readString());
        realmSet$asscColor(in.readString());
        realmSet$majorUnitDescription(in.readString());
        realmSet$listPrice(in.readString());
        realmSet$sourceItemId(in.readString());
        realmSet$tieredNetCost(in.readString());
        realmSet$neverSub(in.readString());
        realmSet$unitHId(in.readString());
        realmSet$accountDefaultMinimumDays(in.readString());
        realmSet$formUoif(in.readString());
        realmSet$totalItemSize(in.readString());
        realmSet$strengthDescription(in.readString());
        realmSet$expectedDeliveryDateText(in.readString());
        realmSet$afterRebateCost(in.readString());
        realmSet$vendorNumberId(in.readString());
        realmSet$currentCorpNifoDollar(in.readString());
        realmSet$maximumQuantityOverrideFlag(in.readString());
        realmSet$isSpd(in.readString());
        realmSet$formId(in.readString());
        realmSet$returnPackaging(in.readString());
        realmSet$unitDoseDescription(in.readString());
        realmSet$privateLabelDescription(in.readString());
        realmSet$accountDefaultMaximumDays(in.readString());
        realmSet$isForcedSpsPassThroughFlag(in.readString());
        realmSet$individualContractExpiry(in.readString());
        realmSet$displaySize(in.readString());
        realmSet$dtkCode(in.readString());
        // Last of the unconditional String reads before the three nullable Integers, each of which
        // starts with a presence byte rather than a value.
        realmSet$rebateIconHideFlag(in.readString());
        // Example: a costMargin of 15 was written as byte 1 followed by int 15, so the else branch
        // reads the int; a null costMargin was written as byte 0 alone, so no int is read here and
        // the next byte in the stream belongs to aapCost.
        if (in.readByte() == 0) {
            // Explicit null rather than leaving the field alone, so the result is defined the same
            // way whether this object was freshly constructed or not.
            realmSet$costMargin(null);
        } else {
            realmSet$costMargin(in.readInt());
        }
        // Same byte-then-optional-int layout for aapCost; reading an int without checking the byte
        // would treat the presence flag as part of the value and shift everything after it.
        if (in.readByte() == 0) {
            realmSet$aapCost(null);
        } else {
            realmSet$aapCost(in.readInt());
        }
        // vendorItemNumber uses the same layout; the three Integers must stay in this order,
        // costMargin, aapCost, vendorItemNumber, to match the writer.
        if (in.readByte() == 0) {
            realmSet$vendorItemNumber(null);
        } else {
            realmSet$vendorItemNumber(in.readInt());
        }
        // Back to plain Strings after the three Integers, in the same order writeToParcel writes
        // them.
        realmSet$unprocessedProductList(in.readString());
        realmSet$cin(in.readString());
        // Final value in the stream. It overwrites the -2 set at the top, so an unparceled object
        // is a search item only when its sender's quantity was -2.
        realmSet$quantity(in.readInt());

    }


    /**
     * Reads quantity through realmGet$quantity, so a managed proxy answers from the database.
     * Example: a new object holds -2 and returns true; after setQuantity(5) it returns false;
     * after setQuantity(-2) it returns true again.
     */
    public boolean isSearchItem() {

        return realmGet$quantity() == SEARCH_ITEM_QUANTITY;
    }

    /**
     * Like every public getter below, this only forwards to the realmGet$ accessor. Calling the
     * accessor instead of reading the field lets a managed proxy return the stored value, and on a
     * managed object Realm allows such calls only on the thread that owns its Realm instance.
     */
    public String getAccount() {

        return realmGet$account();

    }

    /**
     * Setters forward to realmSet$. On a managed object the proxy writes to the database, which
     * Realm permits only inside a write transaction; on an unmanaged object the value just goes
     * into the field and nothing is persisted until the object is copied into Realm.
     */
    public void setAccount(final String account) {

        realmSet$account(account);
    }

    /**
     * Returns -2 for an object that is still marked as a search item; any other value is whatever
     * JSON, a Parcel or setQuantity last stored.
     */
    public int getQuantity() {

        return realmGet$quantity();
    }

    /**
     * Any value other than SEARCH_ITEM_QUANTITY turns isSearchItem false; no range check is
     * applied, so zero or negative values are stored as given.
     */
    public void setQuantity(final int quantity) {

        realmSet$quantity(quantity);
    }

    /**
     * Returns 0 when no _ID was ever assigned, since the field is a primitive long.
     */
    public long get_ID() {
        return realmGet$_ID();
    }

    /**
     * Assign this before an object is copied into Realm; Realm does not allow the primary key of a
     * managed object to be changed, so calling this on a managed instance fails.
     */
    public void set_ID(final long _ID) {
        realmSet$_ID(_ID);
    }

    /**
     * Returns the stored text, possibly null; none of the String getters substitutes a default for
     * a missing value.
     */
    public String getAbcRanking() {

        return realmGet$abcRanking();
    }

    public void setAbcRanking(final String abcRanking) {

        realmSet$abcRanking(abcRanking);
    }

    public String getAbRating() {

        return realmGet$abRating();
    }

    public void setAbRating(final String abRating) {

        realmSet$abRating(abRating);
    }

    public String getAdditionalComment() {

        return realmGet$additionalComment();
    }

    public void setAdditionalComment(final String additionalComment) {

        realmSet$additionalComment(additionalComment);
    }

    public String getAhfsCode() {

        return realmGet$ahfsCode();
    }

    public void setAhfsCode(final String ahfsCode) {

        realmSet$ahfsCode(ahfsCode);
    }

    public String getAhfsDescription() {

        return realmGet$ahfsDescription();
    }

    public void setAhfsDescription(final String ahfsDescription) {

        realmSet$ahfsDescription(ahfsDescription);
    }

    public String getAltProductContractFlag() {

        return realmGet$altProductContractFlag();
    }

    public void setAltProductContractFlag(final String altProductContractFlag) {

        realmSet$altProductContractFlag(altProductContractFlag);
    }

    public String getAltProductFlag() {

        return realmGet$altProductFlag();
    }

    public void setAltProductFlag(final String altProductFlag) {

        realmSet$altProductFlag(altProductFlag);
    }

    public String getAmp() {

        return realmGet$amp();
    }

    public void setAmp(final String amp) {

        realmSet$amp(amp);
    }

    public String getAmu() {

        return realmGet$amu();
    }

    public void setAmu(final String amu) {

        realmSet$amu(amu);
    }

    public String getAvailabilityAlert() {

        return realmGet$availabilityAlert();
    }

    public void setAvailabilityAlert(final String availabilityAlert) {

        realmSet$availabilityAlert(availabilityAlert);
    }

    public String getAvailabilityAlertAbbreviation() {

        return realmGet$availabilityAlertAbbreviation();
    }

    public void setAvailabilityAlertAbbreviation(final String availabilityAlertAbbreviation) {

        realmSet$availabilityAlertAbbreviation(availabilityAlertAbbreviation);
    }

    public String getAvailableMessage() {

        return realmGet$availableMessage();
    }

    public void setAvailableMessage(final String availableMessage) {

        realmSet$availableMessage(availableMessage);
    }

    public String getAwu() {

        return realmGet$awu();
    }

    public void setAwu(final String awu) {

        realmSet$awu(awu);
    }

    public String getCallToOrder() {

        return realmGet$callToOrder();
    }

    public void setCallToOrder(final String callToOrder) {

        realmSet$callToOrder(callToOrder);
    }

    public String getCardinalKey() {

        return realmGet$cardinalKey();
    }

    public void setCardinalKey(final String cardinalKey) {

        realmSet$cardinalKey(cardinalKey);
    }

    public String getCardinalRefPrice() {

        return realmGet$cardinalRefPrice();
    }

    public void setCardinalRefPrice(final String cardinalRefPrice) {

        realmSet$cardinalRefPrice(cardinalRefPrice);
    }

    public String getCaseQty() {

        return realmGet$caseQty();
    }

    public void setCaseQty(final String caseQty) {

        realmSet$caseQty(caseQty);
    }

    public String getCatentryID() {

        return realmGet$catentryID();
    }

    public void setCatentryID(final String catentryID) {

        realmSet$catentryID(catentryID);
    }

    public String getChangeDate() {

        return realmGet$changeDate();
    }

    public void setChangeDate(final String changeDate) {

        realmSet$changeDate(changeDate);
    }

    /**
     * contract, contractAlias, contractExpires, contractGroup, contractGroupNumber, contractName
     * and the other contract-related getters each read only their own field; none of them derives
     * a value from another.
     */
    public String getContract() {

        return realmGet$contract();
    }

    public void setContract(final String contract) {

        realmSet$contract(contract);
    }

    public String getContractAlias() {

        return realmGet$contractAlias();
    }

    public void setContractAlias(final String contractAlias) {

        realmSet$contractAlias(contractAlias);
    }

    public String getContractExpires() {

        return realmGet$contractExpires();
    }

    public void setContractExpires(final String contractExpires) {

        realmSet$contractExpires(contractExpires);
    }

    public String getContractGroup() {

        return realmGet$contractGroup();
    }

    public void setContractGroup(final String contractGroup) {

        realmSet$contractGroup(contractGroup);
    }

    public String getContractGroupAffiliationNumber() {

        return realmGet$contractGroupAffiliationNumber();
    }

    public void setContractGroupAffiliationNumber(final String contractGroupAffiliationNumber) {

        realmSet$contractGroupAffiliationNumber(contractGroupAffiliationNumber);
    }

    public String getContractGroupNumber() {

        return realmGet$contractGroupNumber();
    }

    public void setContractGroupNumber(final String contractGroupNumber) {

        realmSet$contractGroupNumber(contractGroupNumber);
    }

    public String getContractRank() {

        return realmGet$contractRank();
    }

    public void setContractRank(final String contractRank) {

        realmSet$contractRank(contractRank);
    }

    /**
     * Returns the raw text from the cost key; see the field for why callers must convert it
     * themselves.
     */
    public String getCost() {

        return realmGet$cost();
    }

    public void setCost(final String cost) {

        realmSet$cost(cost);
    }

    public String getCostLastChanged() {

        return realmGet$costLastChanged();
    }

    public void setCostLastChanged(final String costLastChanged) {

        realmSet$costLastChanged(costLastChanged);
    }

    public String getCostLastPurchased() {

        return realmGet$costLastPurchased();
    }

    public void setCostLastPurchased(final String costLastPurchased) {

        realmSet$costLastPurchased(costLastPurchased);
    }

    public String getCustomFields() {

        return realmGet$customFields();
    }

    public void setCustomFields(final String customFields) {

        realmSet$customFields(customFields);
    }

    public String getDateLastPurchased() {

        return realmGet$dateLastPurchased();
    }

    public void setDateLastPurchased(final String dateLastPurchased) {

        realmSet$dateLastPurchased(dateLastPurchased);
    }

    public String getDeaSchedule() {

        return realmGet$deaSchedule();
    }

    public void setDeaSchedule(final String deaSchedule) {

        realmSet$deaSchedule(deaSchedule);
    }

    public String getDepartment() {

        return realmGet$department();
    }

    public void setDepartment(final String department) {

        realmSet$department(department);
    }

    /**
     * Returns only the description key's value; it does not fall back to itemDescription or
     * longDescription when this one is null.
     */
    public String getDescription() {

        return realmGet$description();
    }

    public void setDescription(final String description) {

        realmSet$description(description);
    }

    public String getDesiIndicator() {

        return realmGet$desiIndicator();
    }

    public void setDesiIndicator(final String desiIndicator) {

        realmSet$desiIndicator(desiIndicator);
    }

    public String getDisclaimerAdditional() {

        return realmGet$disclaimerAdditional();
    }

    public void setDisclaimerAdditional(final String disclaimerAdditional) {

        realmSet$disclaimerAdditional(disclaimerAdditional);
    }

    /**
     * Independent of getNdc; the two may hold different text or one may be null while the other is
     * set.
     */
    public String getDisplayNDC() {

        return realmGet$displayNDC();
    }

    public void setDisplayNDC(final String displayNDC) {

        realmSet$displayNDC(displayNDC);
    }

    public String getEstimatedNetCost() {

        return realmGet$estimatedNetCost();
    }

    public void setEstimatedNetCost(final String estimatedNetCost) {

        realmSet$estimatedNetCost(estimatedNetCost);
    }

    public String getEstimatedRebate() {

        return realmGet$estimatedRebate();
    }

    public void setEstimatedRebate(final String estimatedRebate) {

        realmSet$estimatedRebate(estimatedRebate);
    }

    public String getExpireDeliveryDate() {

        return realmGet$expireDeliveryDate();
    }

    public void setExpireDeliveryDate(final String expireDeliveryDate) {

        realmSet$expireDeliveryDate(expireDeliveryDate);
    }

    public String getFdbAdditionalDesc() {

        return realmGet$fdbAdditionalDesc();
    }

    public void setFdbAdditionalDesc(final String fdbAdditionalDesc) {

        realmSet$fdbAdditionalDesc(fdbAdditionalDesc);
    }

    public String getFdbAWP() {

        return realmGet$fdbAWP();
    }

    public void setFdbAWP(final String fdbAWP) {

        realmSet$fdbAWP(fdbAWP);
    }

    public String getFdbColor() {

        return realmGet$fdbColor();
    }

    public void setFdbColor(final String fdbColor) {

        realmSet$fdbColor(fdbColor);
    }

    public String getFdbFlavorDescription() {

        return realmGet$fdbFlavorDescription();
    }

    public void setFdbFlavorDescription(final String fdbFlavorDescription) {

        realmSet$fdbFlavorDescription(fdbFlavorDescription);
    }

    public String getFdbLabelName() {

        return realmGet$fdbLabelName();
    }

    public void setFdbLabelName(final String fdbLabelName) {

        realmSet$fdbLabelName(fdbLabelName);
    }

    public String getFdbManufacturer() {

        return realmGet$fdbManufacturer();
    }

    public void setFdbManufacturer(final String fdbManufacturer) {

        realmSet$fdbManufacturer(fdbManufacturer);
    }

    public String getFdbShape() {

        return realmGet$fdbShape();
    }

    public void setFdbShape(final String fdbShape) {

        realmSet$fdbShape(fdbShape);
    }

    public String getFinelineDescription() {

        return realmGet$finelineDescription();
    }

    public void setFinelineDescription(final String finelineDescription) {

        realmSet$finelineDescription(finelineDescription);
    }

    public String getForm() {

        return realmGet$form();
    }

    public void setForm(final String form) {

        realmSet$form(form);
    }

    public String getFormDescription() {

        return realmGet$formDescription();
    }

    public void setFormDescription(final String formDescription) {

        realmSet$formDescription(formDescription);
    }

    public String getGcn() {

        return realmGet$gcn();
    }

    public void setGcn(final String gcn) {

        realmSet$gcn(gcn);
    }

    public String getGeneric() {

        return realmGet$generic();
    }

    public void setGeneric(final String generic) {

        realmSet$generic(generic);
    }

    public String getGenericName() {

        return realmGet$genericName();
    }

    public void setGenericName(final String genericName) {

        realmSet$genericName(genericName);
    }

    public String getHammacherZoneSettings() {

        return realmGet$hammacherZoneSettings();
    }

    public void setHammacherZoneSettings(final String hammacherZoneSettings) {

        realmSet$hammacherZoneSettings(hammacherZoneSettings);
    }

    public String getInvoiceCost() {

        return realmGet$invoiceCost();
    }

    public void setInvoiceCost(final String invoiceCost) {

        realmSet$invoiceCost(invoiceCost);
    }

    /**
     * Returns text, not a boolean, so a caller has to compare the string itself and treat null as
     * its own case.
     */
    public String getIsEligible() {

        return realmGet$isEligible();
    }

    public void setIsEligible(final String isEligible) {

        realmSet$isEligible(isEligible);
    }

    public String getItemDescription() {

        return realmGet$itemDescription();
    }

    public void setItemDescription(final String itemDescription) {

        realmSet$itemDescription(itemDescription);
    }

    public String getLabelSize() {

        return realmGet$labelSize();
    }

    public void setLabelSize(final String labelSize) {

        realmSet$labelSize(labelSize);
    }

    public String getLastOrderedCost() {

        return realmGet$lastOrderedCost();
    }

    public void setLastOrderedCost(final String lastOrderedCost) {

        realmSet$lastOrderedCost(lastOrderedCost);
    }

    /**
     * A String, so comparing two of these values orders them as text rather than as dates unless
     * the caller parses them first.
     */
    public String getLastOrderedDate() {

        return realmGet$lastOrderedDate();
    }

    public void setLastOrderedDate(final String lastOrderedDate) {

        realmSet$lastOrderedDate(lastOrderedDate);
    }

    public String getLastOrderedQty() {

        return realmGet$lastOrderedQty();
    }

    public void setLastOrderedQty(final String lastOrderedQty) {

        realmSet$lastOrderedQty(lastOrderedQty);
    }

    public String getLongDescription() {

        return realmGet$longDescription();
    }

    public void setLongDescription(final String longDescription) {

        realmSet$longDescription(longDescription);
    }

    public String getLongForm() {

        return realmGet$longForm();
    }

    public void setLongForm(final String longForm) {

        realmSet$longForm(longForm);
    }

    public String getMarketingDescription() {

        return realmGet$marketingDescription();
    }

    public void setMarketingDescription(final String marketingDescription) {

        realmSet$marketingDescription(marketingDescription);
    }

    public String getMedicaidJCode() {

        return realmGet$medicaidJCode();
    }

    public void setMedicaidJCode(final String medicaidJCode) {

        realmSet$medicaidJCode(medicaidJCode);
    }

    public String getMedispanAWP() {

        return realmGet$medispanAWP();
    }

    public void setMedispanAWP(final String medispanAWP) {

        realmSet$medispanAWP(medispanAWP);
    }

    public String getMedispanGPICode() {

        return realmGet$medispanGPICode();
    }

    public void setMedispanGPICode(final String medispanGPICode) {

        realmSet$medispanGPICode(medispanGPICode);
    }

    public String getManufacturer() {

        return realmGet$manufacturer();
    }

    public void setManufacturer(final String manufacturer) {

        realmSet$manufacturer(manufacturer);
    }

    public String getManufacturerAbbreviation() {

        return realmGet$manufacturerAbbreviation();
    }

    public void setManufacturerAbbreviation(final String manufacturerAbbreviation) {

        realmSet$manufacturerAbbreviation(manufacturerAbbreviation);
    }

    public String getManufacturerPartNumber() {

        return realmGet$manufacturerPartNumber();
    }

    public void setManufacturerPartNumber(final String manufacturerPartNumber) {

        realmSet$manufacturerPartNumber(manufacturerPartNumber);
    }

    /**
     * Returns the ndc key's text only; displayNDC is kept separately.
     */
    public String getNdc() {

        return realmGet$ndc();
    }

    public void setNdc(final String ndc) {

        realmSet$ndc(ndc);
    }

    public String getNetPrice() {

        return realmGet$netPrice();
    }

    public void setNetPrice(final String netPrice) {

        realmSet$netPrice(netPrice);
    }

    public String getNewProductIndicator() {

        return realmGet$newProductIndicator();
    }

    public void setNewProductIndicator(final String newProductIndicator) {

        realmSet$newProductIndicator(newProductIndicator);
    }

    public String getNonreturnableIndicator() {

        return realmGet$nonreturnableIndicator();
    }

    public void setNonreturnableIndicator(final String nonreturnableIndicator) {

        realmSet$nonreturnableIndicator(nonreturnableIndicator);
    }

    public String getNumberOfImages() {

        return realmGet$numberOfImages();
    }

    public void setNumberOfImages(final String numberOfImages) {

        realmSet$numberOfImages(numberOfImages);
    }

    public String getOrangeBookCode() {

        return realmGet$orangeBookCode();
    }

    public void setOrangeBookCode(final String orangeBookCode) {

        realmSet$orangeBookCode(orangeBookCode);
    }

    public String getOriginalDate() {

        return realmGet$originalDate();
    }

    public void setOriginalDate(final String originalDate) {

        realmSet$originalDate(originalDate);
    }

    public String getPackageQuantity() {

        return realmGet$packageQuantity();
    }

    public void setPackageQuantity(final String packageQuantity) {

        realmSet$packageQuantity(packageQuantity);
    }

    public String getPackageSize() {

        return realmGet$packageSize();
    }

    public void setPackageSize(final String packageSize) {

        realmSet$packageSize(packageSize);
    }

    public String getPreviouslyPurchase() {

        return realmGet$previouslyPurchase();
    }

    public void setPreviouslyPurchase(final String previouslyPurchase) {

        realmSet$previouslyPurchase(previouslyPurchase);
    }

    public String getPrimaryImageNumber() {

        return realmGet$primaryImageNumber();
    }

    public void setPrimaryImageNumber(final String primaryImageNumber) {

        realmSet$primaryImageNumber(primaryImageNumber);
    }

    public String getProductImageIndicator() {

        return realmGet$productImageIndicator();
    }

    public void setProductImageIndicator(final String productImageIndicator) {

        realmSet$productImageIndicator(productImageIndicator);
    }

    public String getProductType() {

        return realmGet$productType();
    }

    public void setProductType(final String productType) {

        realmSet$productType(productType);
    }

    /**
     * Text from its own key; it has no bearing on getQuantity or isSearchItem.
     */
    public String getQuantityAvailable() {

        return realmGet$quantityAvailable();
    }

    public void setQuantityAvailable(final String quantityAvailable) {

        realmSet$quantityAvailable(quantityAvailable);
    }

    public String getQuantityLastPurchased() {

        return realmGet$quantityLastPurchased();
    }

    public void setQuantityLastPurchased(final String quantityLastPurchased) {

        realmSet$quantityLastPurchased(quantityLastPurchased);
    }

    public String getRebateIndicator() {

        return realmGet$rebateIndicator();
    }

    public void setRebateIndicator(final String rebateIndicator) {

        realmSet$rebateIndicator(rebateIndicator);
    }

    public String getReorderPoint() {

        return realmGet$reorderPoint();
    }

    public void setReorderPoint(final String reorderPoint) {

        realmSet$reorderPoint(reorderPoint);
    }

    public String getReorderQuantity() {

        return realmGet$reorderQuantity();
    }

    public void setReorderQuantity(final String reorderQuantity) {

        realmSet$reorderQuantity(reorderQuantity);
    }

    public String getRetailPrice() {

        return realmGet$retailPrice();
    }

    public void setRetailPrice(final String retailPrice) {

        realmSet$retailPrice(retailPrice);
    }

    public String getRetailPriceOverride() {

        return realmGet$retailPriceOverride();
    }

    public void setRetailPriceOverride(final String retailPriceOverride) {

        realmSet$retailPriceOverride(retailPriceOverride);
    }

    public String getReturnable() {

        return realmGet$returnable();
    }

    public void setReturnable(final String returnable) {

        realmSet$returnable(returnable);
    }

    public String getSalesRank() {

        return realmGet$salesRank();
    }

    public void setSalesRank(final String salesRank) {

        realmSet$salesRank(salesRank);
    }

    public String getSellPrice() {

        return realmGet$sellPrice();
    }

    public void setSellPrice(final String sellPrice) {

        realmSet$sellPrice(sellPrice);
    }

    /**
     * Reads the shortDesc key only; getShortDescription reads a different one.
     */
    public String getShortDesc() {

        return realmGet$shortDesc();
    }

    public void setShortDesc(final String shortDesc) {

        realmSet$shortDesc(shortDesc);
    }

    public String getSize() {

        return realmGet$size();
    }

    public void setSize(final String size) {

        realmSet$size(size);
    }

    public String getStockStatus() {

        return realmGet$stockStatus();
    }

    public void setStockStatus(final String stockStatus) {

        realmSet$stockStatus(stockStatus);
    }

    public String getStockStatusAbbreviation() {

        return realmGet$stockStatusAbbreviation();
    }

    public void setStockStatusAbbreviation(final String stockStatusAbbreviation) {

        realmSet$stockStatusAbbreviation(stockStatusAbbreviation);
    }

    /**
     * The method name keeps the field's lower-case s, so it does not match the camel-case pattern
     * of getStockStatus.
     */
    public String getStockstatusDefinition() {

        return realmGet$stockstatusDefinition();
    }

    public void setStockstatusDefinition(final String stockstatusDefinition) {

        realmSet$stockstatusDefinition(stockstatusDefinition);
    }

    public String getStrength() {

        return realmGet$strength();
    }

    public void setStrength(final String strength) {

        realmSet$strength(strength);
    }

    public String getSuggestedOrderQty() {

        return realmGet$suggestedOrderQty();
    }

    public void setSuggestedOrderQty(final String suggestedOrderQty) {

        realmSet$suggestedOrderQty(suggestedOrderQty);
    }

    public String getTotalSize() {

        return realmGet$totalSize();
    }

    public void setTotalSize(final String totalSize) {

        realmSet$totalSize(totalSize);
    }

    public String getTradeName() {

        return realmGet$tradeName();
    }

    public void setTradeName(final String tradeName) {

        realmSet$tradeName(tradeName);
    }

    public String getUnitDose() {

        return realmGet$unitDose();
    }

    public void setUnitDose(final String unitDose) {

        realmSet$unitDose(unitDose);
    }

    /**
     * Follows the field's lower-case o spelling; getUnitOfMeasureAbbreviation below uses a capital
     * O.
     */
    public String getUnitofMeasure() {

        return realmGet$unitofMeasure();
    }

    public void setUnitofMeasure(final String unitofMeasure) {

        realmSet$unitofMeasure(unitofMeasure);
    }

    public String getUnitOfMeasureAbbreviation() {

        return realmGet$unitOfMeasureAbbreviation();
    }

    public void setUnitOfMeasureAbbreviation(final String unitOfMeasureAbbreviation) {

        realmSet$unitOfMeasureAbbreviation(unitOfMeasureAbbreviation);
    }

    public String getUnitofSale() {

        return realmGet$unitofSale();
    }

    public void setUnitofSale(final String unitofSale) {

        realmSet$unitofSale(unitofSale);
    }

    public String getUoiCost() {

        return realmGet$uoiCost();
    }

    public void setUoiCost(final String uoiCost) {

        realmSet$uoiCost(uoiCost);
    }

    public String getUpc() {

        return realmGet$upc();
    }

    public void setUpc(final String upc) {

        realmSet$upc(upc);
    }

    public String getCsn() {

        return realmGet$csn();
    }

    public void setCsn(final String csn) {

        realmSet$csn(csn);
    }

    public String getMessageText() {

        return realmGet$messageText();
    }

    public void setMessageText(final String messageText) {

        realmSet$messageText(messageText);
    }


    /**
     * Returns the stored text without interpretation, as does getUdf2.
     */
    public String getUdf1() {

        return realmGet$udf1();
    }

    public void setUdf1(final String udf1) {

        realmSet$udf1(udf1);
    }

    public String getUdf2() {

        return realmGet$udf2();
    }

    public void setUdf2(final String udf2) {

        realmSet$udf2(udf2);
    }

    /**
     * Unrelated to getMinDaysOfSupply inside this class; neither getter checks the other.
     */
    public String getMaxDaysOfSupply() {

        return realmGet$maxDaysOfSupply();
    }

    public void setMaxDaysOfSupply(final String maxDaysOfSupply) {

        realmSet$maxDaysOfSupply(maxDaysOfSupply);
    }

    public String getMinDaysOfSupply() {

        return realmGet$minDaysOfSupply();
    }

    public void setMinDaysOfSupply(final String minDaysOfSupply) {

        realmSet$minDaysOfSupply(minDaysOfSupply);
    }

    public String getProjectedUsage() {

        return realmGet$projectedUsage();
    }

    public void setProjectedUsage(final String projectedUsage) {

        realmSet$projectedUsage(projectedUsage);
    }

    public String getProjectedUsageExpirationDate() {

        return realmGet$projectedUsageExpirationDate();
    }

    public void setProjectedUsageExpirationDate(final String projectedUsageExpirationDate) {

        realmSet$projectedUsageExpirationDate(projectedUsageExpirationDate);
    }

    public String getOnFormulary() {

        return realmGet$onFormulary();
    }

    public void setOnFormulary(final String onFormulary) {

        realmSet$onFormulary(onFormulary);
    }

    public String getUoiFactor() {

        return realmGet$uoiFactor();
    }

    public void setUoiFactor(final String uoiFactor) {

        realmSet$uoiFactor(uoiFactor);
    }

    public String getCategoryCodeOne() {

        return realmGet$categoryCodeOne();
    }

    public void setCategoryCodeOne(final String categoryCodeOne) {

        realmSet$categoryCodeOne(categoryCodeOne);
    }

    public String getCategoryDescOne() {

        return realmGet$categoryDescOne();
    }

    public void setCategoryDescOne(final String categoryDescOne) {

        realmSet$categoryDescOne(categoryDescOne);
    }

    public String getCategoryCodeTwo() {

        return realmGet$categoryCodeTwo();
    }

    public void setCategoryCodeTwo(final String categoryCodeTwo) {

        realmSet$categoryCodeTwo(categoryCodeTwo);
    }

    public String getCategoryDescTwo() {

        return realmGet$categoryDescTwo();
    }

    public void setCategoryDescTwo(final String categoryDescTwo) {

        realmSet$categoryDescTwo(categoryDescTwo);
    }

    public String getGcnAmuWeightAvgQty() {

        return realmGet$gcnAmuWeightAvgQty();
    }

    public void setGcnAmuWeightAvgQty(final String gcnAmuWeightAvgQty) {

        realmSet$gcnAmuWeightAvgQty(gcnAmuWeightAvgQty);
    }

    public String getGcnAmuThirtyDayQty() {

        return realmGet$gcnAmuThirtyDayQty();
    }

    public void setGcnAmuThirtyDayQty(final String gcnAmuThirtyDayQty) {

        realmSet$gcnAmuThirtyDayQty(gcnAmuThirtyDayQty);
    }

    public String getProgramCode() {

        return realmGet$programCode();
    }

    public void setProgramCode(final String programCode) {

        realmSet$programCode(programCode);
    }

    public String getMsdsQraReviewFlag() {

        return realmGet$msdsQraReviewFlag();
    }

    public void setMsdsQraReviewFlag(final String msdsQraReviewFlag) {

        realmSet$msdsQraReviewFlag(msdsQraReviewFlag);
    }

    public String getGcnText() {

        return realmGet$gcnText();
    }

    public void setGcnText(final String gcnText) {

        realmSet$gcnText(gcnText);
    }

    public String getCostPerBu() {

        return realmGet$costPerBu();
    }

    public void setCostPerBu(final String costPerBu) {

        realmSet$costPerBu(costPerBu);
    }

    /**
     * Text flag returned as stored; null when the JSON omitted the key.
     */
    public String getIsPurchasable() {

        return realmGet$isPurchasable();
    }

    /**
     * Accepts any String, including null; nothing converts it to a canonical form.
     */
    public void setIsPurchasable(final String isPurchasable) {

        realmSet$isPurchasable(isPurchasable);

    }


    public String getMinimumQuantity() {

        return realmGet$minimumQuantity();
    }

    public void setMinimumQuantity(final String minimumQuantity) {

        realmSet$minimumQuantity(minimumQuantity);
    }

    public String getDisplayNifoCostFlag() {

        return realmGet$displayNifoCostFlag();
    }

    public void setDisplayNifoCostFlag(final String displayNifoCostFlag) {

        realmSet$displayNifoCostFlag(displayNifoCostFlag);
    }

    public String getDisplayContract() {

        return realmGet$displayContract();
    }

    public void setDisplayContract(final String displayContract) {

        realmSet$displayContract(displayContract);
    }

    /**
     * Spelled like its field and JSON key; see the majotUnitID field.
     */
    public String getMajotUnitID() {

        return realmGet$majotUnitID();
    }

    public void setMajotUnitID(final String majotUnitID) {

        realmSet$majotUnitID(majotUnitID);
    }

    public String getCardFlag() {

        return realmGet$cardFlag();
    }

    public void setCardFlag(final String cardFlag) {

        realmSet$cardFlag(cardFlag);
    }

    /**
     * Reads the shortDescription key, which is separate from shortDesc.
     */
    public String getShortDescription() {

        return realmGet$shortDescription();
    }

    public void setShortDescription(final String shortDescription) {

        realmSet$shortDescription(shortDescription);
    }

    public String getNovrsc() {

        return realmGet$novrsc();
    }

    public void setNovrsc(final String novrsc) {

        realmSet$novrsc(novrsc);
    }

    /**
     * query's accessors sit here rather than beside account's, but query's place in the Parcel is
     * right after account.
     */
    public String getQuery() {

        return realmGet$query();
    }

    public void setQuery(final String query) {

        realmSet$query(query);
    }

    public String getCustomerContractRank() {

        return realmGet$customerContractRank();
    }

    public void setCustomerContractRank(final String customerContractRank) {

        realmSet$customerContractRank(customerContractRank);
    }

    public String getDaysLeftForExpiry() {

        return realmGet$daysLeftForExpiry();
    }

    public void setDaysLeftForExpiry(final String daysLeftForExpiry) {

        realmSet$daysLeftForExpiry(daysLeftForExpiry);
    }

    public String getContractName() {

        return realmGet$contractName();
    }

    public void setContractName(final String contractName) {

        realmSet$contractName(contractName);
    }

    /**
     * The misspelled name follows the field and key exactly; see the naviationSource field.
     */
    public String getNaviationSource() {

        return realmGet$naviationSource();
    }

    public void setNaviationSource(final String naviationSource) {

        realmSet$naviationSource(naviationSource);
    }

    /**
     * Text value; setQuantity does not consult it.
     */
    public String getMaximumQuantity() {

        return realmGet$maximumQuantity();
    }

    public void setMaximumQuantity(final String maximumQuantity) {

        realmSet$maximumQuantity(maximumQuantity);
    }

    public String getDisclaimer() {

        return realmGet$disclaimer();
    }

    public void setDisclaimer(final String disclaimer) {

        realmSet$disclaimer(disclaimer);
    }

    public String getUnitofMeasureDescription() {
        return realmGet$unitofMeasureDescription();
    }

    public void setUnitofMeasureDescription(final String unitofMeasureDescription) {
        realmSet$unitofMeasureDescription(unitofMeasureDescription);
    }

    public String getShipPackaging() {
        return realmGet$shipPackaging();
    }

    public void setShipPackaging(final String shipPackaging) {
        realmSet$shipPackaging(shipPackaging);
    }

    public String getSameDayRetailFlag() {
        return realmGet$sameDayRetailFlag();
    }

    public void setSameDayRetailFlag(final String sameDayRetailFlag) {
        realmSet$sameDayRetailFlag(sameDayRetailFlag);
    }

    public String getTierRebatePct() {
        return realmGet$tierRebatePct();
    }

    public void setTierRebatePct(final String tierRebatePct) {
        realmSet$tierRebatePct(tierRebatePct);
    }

    public String getDispensingSize() {
        return realmGet$dispensingSize();
    }

    public void setDispensingSize(final String dispensingSize) {
        realmSet$dispensingSize(dispensingSize);
    }

    public String getAccountUoif() {
        return realmGet$accountUoif();
    }

    public void setAccountUoif(final String accountUoif) {
        realmSet$accountUoif(accountUoif);
    }

    public String getAdditionalDescription() {
        return realmGet$additionalDescription();
    }

    public void setAdditionalDescription(final String additionalDescription) {
        realmSet$additionalDescription(additionalDescription);
    }

    public String getOrderSplitFlag() {
        return realmGet$orderSplitFlag();
    }

    public void setOrderSplitFlag(final String orderSplitFlag) {
        realmSet$orderSplitFlag(orderSplitFlag);
    }

    public String getItemTypeCode() {
        return realmGet$itemTypeCode();
    }

    public void setItemTypeCode(final String itemTypeCode) {
        realmSet$itemTypeCode(itemTypeCode);
    }

    public String getDapa() {
        return realmGet$dapa();
    }

    public void setDapa(final String dapa) {
        realmSet$dapa(dapa);
    }

    public String getCaseSize() {
        return realmGet$caseSize();
    }

    public void setCaseSize(final String caseSize) {
        realmSet$caseSize(caseSize);
    }

    public String getUnitId() {
        return realmGet$unitId();
    }

    public void setUnitId(final String unitId) {
        realmSet$unitId(unitId);
    }

    public String getUoif() {
        return realmGet$uoif();
    }

    public void setUoif(final String uoif) {
        realmSet$uoif(uoif);
    }

    /**
     * Spelled like its field and JSON key; see reabteTierName.
     */
    public String getReabteTierName() {
        return realmGet$reabteTierName();
    }

    public void setReabteTierName(final String reabteTierName) {
        realmSet$reabteTierName(reabteTierName);
    }

    public String getPrivateLabelCode() {
        return realmGet$privateLabelCode();
    }

    public void setPrivateLabelCode(final String privateLabelCode) {
        realmSet$privateLabelCode(privateLabelCode);
    }

    public String getPackSizeQuantity() {
        return realmGet$packSizeQuantity();
    }

    public void setPackSizeQuantity(final String packSizeQuantity) {
        realmSet$packSizeQuantity(packSizeQuantity);
    }

    public String getUnitDoseId() {
        return realmGet$unitDoseId();
    }

    public void setUnitDoseId(final String unitDoseId) {
        realmSet$unitDoseId(unitDoseId);
    }

    public String getMinimumQuantityOverrideFlag() {
        return realmGet$minimumQuantityOverrideFlag();
    }

    public void setMinimumQuantityOverrideFlag(final String minimumQuantityOverrideFlag) {
        realmSet$minimumQuantityOverrideFlag(minimumQuantityOverrideFlag);
    }

    public String getAsscColor() {
        return realmGet$asscColor();
    }

    public void setAsscColor(final String asscColor) {
        realmSet$asscColor(asscColor);
    }

    public String getMajorUnitDescription() {
        return realmGet$majorUnitDescription();
    }

    public void setMajorUnitDescription(final String majorUnitDescription) {
        realmSet$majorUnitDescription(majorUnitDescription);
    }

    public String getListPrice() {
        return realmGet$listPrice();
    }

    public void setListPrice(final String listPrice) {
        realmSet$listPrice(listPrice);
    }

    public String getSourceItemId() {
        return realmGet$sourceItemId();
    }

    public void setSourceItemId(final String sourceItemId) {
        realmSet$sourceItemId(sourceItemId);
    }

    public String getTieredNetCost() {
        return realmGet$tieredNetCost();
    }

    public void setTieredNetCost(final String tieredNetCost) {
        realmSet$tieredNetCost(tieredNetCost);
    }

    public String getNeverSub() {
        return realmGet$neverSub();
    }

    public void setNeverSub(final String neverSub) {
        realmSet$neverSub(neverSub);
    }

    public String getUnitHId() {
        return realmGet$unitHId();
    }

    public void setUnitHId(final String unitHId) {
        realmSet$unitHId(unitHId);
    }

    public String getAccountDefaultMinimumDays() {
        return realmGet$accountDefaultMinimumDays();
    }

    public void setAccountDefaultMinimumDays(final String accountDefaultMinimumDays) {
        realmSet$accountDefaultMinimumDays(accountDefaultMinimumDays);
    }

    public String getFormUoif() {
        return realmGet$formUoif();
    }

    public void setFormUoif(final String formUoif) {
        realmSet$formUoif(formUoif);
    }

    public String getTotalItemSize() {
        return realmGet$totalItemSize();
    }

    public void setTotalItemSize(final String totalItemSize) {
        realmSet$totalItemSize(totalItemSize);
    }

    public String getStrengthDescription() {
        return realmGet$strengthDescription();
    }

    public void setStrengthDescription(final String strengthDescription) {
        realmSet$strengthDescription(strengthDescription);
    }

    public String getExpectedDeliveryDateText() {
        return realmGet$expectedDeliveryDateText();
    }

    public void setExpectedDeliveryDateText(final String expectedDeliveryDateText) {
        realmSet$expectedDeliveryDateText(expectedDeliveryDateText);
    }

    public String getAfterRebateCost() {
        return realmGet$afterRebateCost();
    }

    public void setAfterRebateCost(final String afterRebateCost) {
        realmSet$afterRebateCost(afterRebateCost);
    }

    public String getVendorNumberId() {
        return realmGet$vendorNumberId();
    }

    public void setVendorNumberId(final String vendorNumberId) {
        realmSet$vendorNumberId(vendorNumberId);
    }

    public String getCurrentCorpNifoDollar() {
        return realmGet$currentCorpNifoDollar();
    }

    public void setCurrentCorpNifoDollar(final String currentCorpNifoDollar) {
        realmSet$currentCorpNifoDollar(currentCorpNifoDollar);
    }

    public String getMaximumQuantityOverrideFlag() {
        return realmGet$maximumQuantityOverrideFlag();
    }

    public void setMaximumQuantityOverrideFlag(final String maximumQuantityOverrideFlag) {
        realmSet$maximumQuantityOverrideFlag(maximumQuantityOverrideFlag);
    }

    /**
     * Returns the stored text rather than a boolean.
     */
    public String getIsSpd() {
        return realmGet$isSpd();
    }

    public void setIsSpd(final String isSpd) {
        realmSet$isSpd(isSpd);
    }

    public String getFormId() {
        return realmGet$formId();
    }

    public void setFormId(final String formId) {
        realmSet$formId(formId);
    }

    public String getReturnPackaging() {
        return realmGet$returnPackaging();
    }

    public void setReturnPackaging(final String returnPackaging) {
        realmSet$returnPackaging(returnPackaging);
    }

    public String getUnitDoseDescription() {
        return realmGet$unitDoseDescription();
    }

    public void setUnitDoseDescription(final String unitDoseDescription) {
        realmSet$unitDoseDescription(unitDoseDescription);
    }

    public String getPrivateLabelDescription() {
        return realmGet$privateLabelDescription();
    }

    public void setPrivateLabelDescription(final String privateLabelDescription) {
        realmSet$privateLabelDescription(privateLabelDescription);
    }

    public String getAccountDefaultMaximumDays() {
        return realmGet$accountDefaultMaximumDays();
    }

    public void setAccountDefaultMaximumDays(final String accountDefaultMaximumDays) {
        realmSet$accountDefaultMaximumDays(accountDefaultMaximumDays);
    }

    public String getIsForcedSpsPassThroughFlag() {
        return realmGet$isForcedSpsPassThroughFlag();
    }

    public void setIsForcedSpsPassThroughFlag(final String isForcedSpsPassThroughFlag) {
        realmSet$isForcedSpsPassThroughFlag(isForcedSpsPassThroughFlag);
    }

    public String getIndividualContractExpiry() {
        return realmGet$individualContractExpiry();
    }

    public void setIndividualContractExpiry(final String individualContractExpiry) {
        realmSet$individualContractExpiry(individualContractExpiry);
    }

    public String getDisplaySize() {
        return realmGet$displaySize();
    }

    public void setDisplaySize(final String displaySize) {
        realmSet$displaySize(displaySize);
    }

    public String getDtkCode() {
        return realmGet$dtkCode();
    }

    public void setDtkCode(final String dtkCode) {
        realmSet$dtkCode(dtkCode);
    }

    public String getRebateIconHideFlag() {
        return realmGet$rebateIconHideFlag();
    }

    public void setRebateIconHideFlag(final String rebateIconHideFlag) {
        realmSet$rebateIconHideFlag(rebateIconHideFlag);
    }

    /**
     * May return null, since the field is a boxed Integer; assigning the result straight to an int
     * unboxes it and throws NullPointerException when it is null.
     */
    public Integer getCostMargin() {
        return realmGet$costMargin();
    }

    /**
     * Accepts null, which writeToParcel then sends as a single 0 byte with no int after it.
     */
    public void setCostMargin(final Integer costMargin) {
        realmSet$costMargin(costMargin);
    }

    /**
     * Nullable like getCostMargin; check for null before arithmetic.
     */
    public Integer getAapCost() {
        return realmGet$aapCost();
    }

    public void setAapCost(final Integer aapCost) {
        realmSet$aapCost(aapCost);
    }

    /**
     * Nullable Integer; the same null check applies before unboxing.
     */
    public Integer getVendorItemNumber() {
        return realmGet$vendorItemNumber();
    }

    public void setVendorItemNumber(final Integer vendorItemNumber) {
        realmSet$vendorItemNumber(vendorItemNumber);
    }

    /**
     * Returns the text held under the unprocessedProductList key, unparsed.
     */
    public String getUnprocessedProductList() {
        return realmGet$unprocessedProductList();
    }

    public void setUnprocessedProductList(final String unprocessedProductList) {
        realmSet$unprocessedProductList(unprocessedProductList);
    }

    /**
     * Last public getter; like the others it forwards to its realmGet$ accessor.
     */
    public String getCin() {
        return realmGet$cin();
    }

    public void setCin(final String cin) {
        realmSet$cin(cin);
    }

    /**
     * Android finds this field by name when it unparcels, so it must stay public, static, final
     * and named CREATOR. Both of its methods are called by the framework, not by this class.
     */
    public static final Creator<ProductSearchModel> CREATOR = new Creator<ProductSearchModel>() {
        @Override
        public ProductSearchModel createFromParcel(final Parcel in) {

            // Delegates to the Parcel constructor, which consumes the values in exactly the order
            // writeToParcel produced them.
            return new ProductSearchModel(in);
        }

        @Override
        public ProductSearchModel[] newArray(final int size) {

            // Returns an array of null slots; the framework fills it by calling createFromParcel
            // for each element.
            return new ProductSearchModel[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor, so the Parcel holds no special objects.
     */
    @Override
    public int describeContents() {

        return 0;
    }

    /**
     * Writes every field in a fixed order that the Parcel constructor reads back the same way: _ID
     * as a long, then the Strings, then the three nullable Integers each behind a presence byte,
     * then unprocessedProductList and cin, and quantity last as an int. flags is not consulted.
     * The whole body sits inside a try block, so an exception thrown partway is caught and
     * printed, the method returns normally, and dest holds only the values written before the
     * exception.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {

        try {
            // Values are read through the realmGet$ accessors, so a managed proxy supplies its
            // stored values and the thread rules for managed objects apply here too.
            dest.writeLong(this.realmGet$_ID());
            dest.writeString(this.realmGet$account());
            // query comes right after account; quantity, declared between query and abcRanking, is
            // deferred to the end.
            dest.writeString(this.realmGet$query());
            dest.writeString(this.realmGet$abcRanking());
            dest.writeString(this.realmGet$abRating());
            dest.writeString(this.realmGet$additionalComment());
            dest.writeString(this.realmGet$ahfsCode());
            dest.writeString(this.realmGet$ahfsDescription());
            dest.writeString(this.realmGet$altProductContractFlag());
            dest.writeString(this.realmGet$altProductFlag());
            dest.writeString(this.realmGet$amp());
            dest.writeString(this.realmGet$amu());
            dest.writeString(this.realmGet$availabilityAlert());
            dest.writeString(this.realmGet$availabilityAlertAbbreviation());
            dest.writeString(this.realmGet$availableMessage());
            dest.writeString(this.realmGet$awu());
            dest.writeString(this.realmGet$callToOrder());
            dest.writeString(this.realmGet$cardinalKey());
            dest.writeString(this.realmGet$cardinalRefPrice());
            dest.writeString(this.realmGet$caseQty());
            dest.writeString(this.realmGet$catentryID());
            dest.writeString(this.realmGet$changeDate());
            dest.writeString(this.realmGet$contract());
            dest.writeString(this.realmGet$contractAlias());
            dest.writeString(this.realmGet$contractExpires());
            dest.writeString(this.realmGet$contractGroup());
            dest.writeString(this.realmGet$contractGroupAffiliationNumber());
            dest.writeString(this.realmGet$contractGroupNumber());
            dest.writeString(this.realmGet$contractRank());
            dest.writeString(this.realmGet$cost());
            dest.writeString(this.realmGet$costLastChanged());
            dest.writeString(this.realmGet$costLastPurchased());
            dest.writeString(this.realmGet$customFields());
            dest.writeString(this.realmGet$dateLastPurchased());
            dest.writeString(this.realmGet$deaSchedule());
            dest.writeString(this.realmGet$department());
            dest.writeString(this.realmGet$description());
            dest.writeString(this.realmGet$desiIndicator());
            dest.writeString(this.realmGet$disclaimerAdditional());
            dest.writeString(this.realmGet$displayNDC());
            dest.writeString(this.realmGet$estimatedNetCost());
            dest.writeString(this.realmGet$estimatedRebate());
            dest.writeString(this.realmGet$expireDeliveryDate());
            dest.writeString(this.realmGet$fdbAdditionalDesc());
            dest.writeString(this.realmGet$fdbAWP());
            dest.writeString(this.realmGet$fdbColor());
            dest.writeString(this.realmGet$fdbFlavorDescription());
            dest.writeString(this.realmGet$fdbLabelName());
            dest.writeString(this.realmGet$fdbManufacturer());
            dest.writeString(this.realmGet$fdbShape());
            dest.writeString(this.realmGet$finelineDescription());
            dest.writeString(this.realmGet$form());
            dest.writeString(this.realmGet$formDescription());
            dest.writeString(this.realmGet$gcn());
            dest.writeString(this.realmGet$generic());
            dest.writeString(this.realmGet$genericName());
            dest.writeString(this.realmGet$hammacherZoneSettings());
            dest.writeString(this.realmGet$invoiceCost());
            dest.writeString(this.realmGet$isEligible());
            dest.writeString(this.realmGet$itemDescription());
            dest.writeString(this.realmGet$labelSize());
            dest.writeString(this.realmGet$lastOrderedCost());
            dest.writeString(this.realmGet$lastOrderedDate());
            dest.writeString(this.realmGet$lastOrderedQty());
            dest.writeString(this.realmGet$longDescription());
            dest.writeString(this.realmGet$longForm());
            dest.writeString(this.realmGet$marketingDescription());
            dest.writeString(this.realmGet$medicaidJCode());
            dest.writeString(this.realmGet$medispanAWP());
            dest.writeString(this.realmGet$medispanGPICode());
            dest.writeString(this.realmGet$manufacturer());
            dest.writeString(this.realmGet$manufacturerAbbreviation());
            dest.writeString(this.realmGet$manufacturerPartNumber());
            dest.writeString(this.realmGet$ndc());
            dest.writeString(this.realmGet$netPrice());
            dest.writeString(this.realmGet$newProductIndicator());
            dest.writeString(this.realmGet$nonreturnableIndicator());
            dest.writeString(this.realmGet$numberOfImages());
            dest.writeString(this.realmGet$orangeBookCode());
            dest.writeString(this.realmGet$originalDate());
            dest.writeString(this.realmGet$packageQuantity());
            dest.writeString(this.realmGet$packageSize());
            dest.writeString(this.realmGet$previouslyPurchase());
            dest.writeString(this.realmGet$primaryImageNumber());
            dest.writeString(this.realmGet$productImageIndicator());
            dest.writeString(this.realmGet$productType());
            dest.writeString(this.realmGet$quantityAvailable());
            dest.writeString(this.realmGet$quantityLastPurchased());
            dest.writeString(this.realmGet$rebateIndicator());
            dest.writeString(this.realmGet$reorderPoint());
            dest.writeString(this.realmGet$reorderQuantity());
            dest.writeString(this.realmGet$retailPrice());
            dest.writeString(this.realmGet$retailPriceOverride());
            dest.writeString(this.realmGet$returnable());
            dest.writeString(this.realmGet$salesRank());
            dest.writeString(this.realmGet$sellPrice());
            dest.writeString(this.realmGet$shortDesc());
            dest.writeString(this.realmGet$size());
            dest.writeString(this.realmGet$stockStatus());
            dest.writeString(this.realmGet$stockStatusAbbreviation());
            dest.writeString(this.realmGet$stockstatusDefinition());
            dest.writeString(this.realmGet$strength());
            dest.writeString(this.realmGet$suggestedOrderQty());
            dest.writeString(this.realmGet$totalSize());
            dest.writeString(this.realmGet$tradeName());
            dest.writeString(this.realmGet$unitDose());
            dest.writeString(this.realmGet$unitofMeasure());
            dest.writeString(this.realmGet$unitOfMeasureAbbreviation());
            dest.writeString(this.realmGet$unitofSale());
            dest.writeString(this.realmGet$uoiCost());
            dest.writeString(this.realmGet$upc());
            dest.writeString(this.realmGet$csn());
            dest.writeString(this.realmGet$messageText());
            dest.writeString(this.realmGet$udf1());
            dest.writeString(this.realmGet$udf2());
            dest.writeString(this.realmGet$maxDaysOfSupply());
            dest.writeString(this.realmGet$minDaysOfSupply());
            dest.writeString(this.realmGet$projectedUsage());
            dest.writeString(this.realmGet$projectedUsageExpirationDate());
            dest.writeString(this.realmGet$onFormulary());
            dest.writeString(this.realmGet$uoiFactor());
            dest.writeString(this.realmGet$categoryCodeOne());
            dest.writeString(this.realmGet$categoryDescOne());
            dest.writeString(this.realmGet$categoryCodeTwo());
            dest.writeString(this.realmGet$categoryDescTwo());
            dest.writeString(this.realmGet$gcnAmuWeightAvgQty());
            dest.writeString(this.realmGet$gcnAmuThirtyDayQty());
            dest.writeString(this.realmGet$programCode());
            dest.writeString(this.realmGet$msdsQraReviewFlag());
            dest.writeString(this.realmGet$gcnText());
            dest.writeString(this.realmGet$costPerBu());
            dest.writeString(this.realmGet$isPurchasable());
            dest.writeString(this.realmGet$minimumQuantity());
            dest.writeString(this.realmGet$displayNifoCostFlag());
            dest.writeString(this.realmGet$displayContract());
            dest.writeString(this.realmGet$majotUnitID());
            dest.writeString(this.realmGet$cardFlag());
            dest.writeString(this.realmGet$shortDescription());
            dest.writeString(this.realmGet$novrsc());
            dest.writeString(this.realmGet$customerContractRank());
            dest.writeString(this.realmGet$daysLeftForExpiry());
            dest.writeString(this.realmGet$contractName());
            dest.writeString(this.realmGet$naviationSource());
            dest.writeString(this.realmGet$maximumQuantity());
            dest.writeString(this.realmGet$disclaimer());
            dest.writeString(this.realmGet$unitofMeasureDescription());
            dest.writeString(this.realmGet$shipPackaging());
            dest.writeString(this.realmGet$sameDayRetailFlag());
            dest.writeString(this.realmGet$tierRebatePct());
            dest.writeString(this.realmGet$dispensingSize());
            dest.writeString(this.realmGet$accountUoif());
            dest.writeString(this.realmGet$additionalDescription());
            dest.writeString(this.realmGet$orderSplitFlag());
            dest.writeString(this.realmGet$itemTypeCode());
            dest.writeString(this.realmGet$dapa());
            dest.writeString(this.realmGet$caseSize());
            dest.writeString(this.realmGet$unitId());
            dest.writeString(this.realmGet$uoif());
            dest.writeString(this.realmGet$reabteTierName());
            dest.writeString(this.realmGet$privateLabelCode());
            dest.writeString(this.realmGet$packSizeQuantity());
            dest.writeString(this.realmGet$unitDoseId());
            dest.writeString(this.realmGet$minimumQuantityOverrideFlag());
            dest.writeString(this.realmGet$asscColor());
            dest.writeString(this.realmGet$majorUnitDescription());
            dest.writeString(this.realmGet$listPrice());
            dest.writeString(this.realmGet$sourceItemId());
            dest.writeString(this.realmGet$tieredNetCost());
            dest.writeString(this.realmGet$neverSub());
            dest.writeString(this.realmGet$unitHId());
            dest.writeString(this.realmGet$accountDefaultMinimumDays());
            dest.writeString(this.realmGet$formUoif());
            dest.writeString(this.realmGet$totalItemSize());
            dest.writeString(this.realmGet$strengthDescription());
            dest.writeString(this.realmGet$expectedDeliveryDateText());
            dest.writeString(this.realmGet$afterRebateCost());
            dest.writeString(this.realmGet$vendorNumberId());
            dest.writeString(this.realmGet$currentCorpNifoDollar());
            dest.writeString(this.realmGet$maximumQuantityOverrideFlag());
            dest.writeString(this.realmGet$isSpd());
            dest.writeString(this.realmGet$formId());
            dest.writeString(this.realmGet$returnPackaging());
            dest.writeString(this.realmGet$unitDoseDescription());
            dest.writeString(this.realmGet$privateLabelDescription());
            dest.writeString(this.realmGet$accountDefaultMaximumDays());
            dest.writeString(this.realmGet$isForcedSpsPassThroughFlag());
            dest.writeString(this.realmGet$individualContractExpiry());
            dest.writeString(this.realmGet$displaySize());
            dest.writeString(this.realmGet$dtkCode());
            // Last unconditional String before the nullable Integers, matching the reader's
            // sequence.
            dest.writeString(this.realmGet$rebateIconHideFlag());
            // Presence byte first. Example: costMargin null gives a single 0 byte; costMargin 15
            // gives a 1 byte then the int 15. Unboxing a null Integer inside writeInt would throw
            // NullPointerException, which this check avoids.
            if (this.realmGet$costMargin() == null) {
                dest.writeByte((byte) (0));
            } else {
                dest.writeByte((byte) (1));
                // Reached only when the value is not null, so the unboxing here is defined.
                dest.writeInt(this.realmGet$costMargin());
            }

            // Same layout for aapCost, in the same position the reader expects.
            if (this.realmGet$aapCost() == null) {
                dest.writeByte((byte) (0));
            } else {
                dest.writeByte((byte) (1));
                dest.writeInt(this.realmGet$aapCost());
            }

            // Same layout for vendorItemNumber, the last of the three Integers.
            if (this.realmGet$vendorItemNumber() == null) {
                dest.writeByte((byte) (0));
            } else {
                dest.writeByte((byte) (1));
                dest.writeInt(this.realmGet$vendorItemNumber());
            }

            // Plain Strings resume here, in the same order the constructor reads them.
            dest.writeString(this.realmGet$unprocessedProductList());
            dest.writeString(this.realmGet$cin());
            // quantity is written last so that the reader's last read restores it after its
            // provisional -2.
            dest.writeInt(this.realmGet$quantity());
        } catch (Exception e) {
            // Prints the stack trace of the caught exception; nothing is rethrown, so the caller
            // sees a normal return.
            ThrowableExtension.printStackTrace(e);
        }


    }

    /**
     * The realmGet$ and realmSet$ pairs from here to the end implement the generated proxy
     * interface. On a plain object they just read or write the field; a Realm proxy subclass
     * overrides each one to go to the database, which is why the rest of the class reaches the
     * fields only through these methods.
     */
    @Override
    public long realmGet$_ID() {
        return _ID;
    }

    /**
     * A direct assignment on a plain object; on a managed proxy the override applies Realm's rule
     * that a primary key cannot change after the object is stored.
     */
    @Override
    public void realmSet$_ID(final long _ID) {
        this._ID = _ID;
    }

    /**
     * Each of these getters returns the field reference as is, with no null substitution.
     */
    @Override
    public String realmGet$account() {
        return account;
    }

    /**
     * Assignment only: no validation, trimming or null check, so null and empty strings are
     * accepted alike. The same holds for every realmSet$ below.
     */
    @Override
    public void realmSet$account(final String account) {
        this.account = account;
    }

    @Override
    public String realmGet$query() {
        return query;
    }

    @Override
    public void realmSet$query(final String query) {
        this.query = query;
    }

    /**
     * isSearchItem, getQuantity and writeToParcel all read quantity through this method.
     */
    @Override
    public int realmGet$quantity() {
        return quantity;
    }

    /**
     * The constructors call this to set the marker -2, and the Parcel constructor calls it a
     * second time with the parceled value.
     */
    @Override
    public void realmSet$quantity(final int quantity) {
        this.quantity = quantity;
    }

    @Override
    public String realmGet$abcRanking() {
        return abcRanking;
    }

    @Override
    public void realmSet$abcRanking(final String abcRanking) {
        this.abcRanking = abcRanking;
    }

    @Override
    public String realmGet$abRating() {
        return abRating;
    }

    @Override
    public void realmSet$abRating(final String abRating) {
        this.abRating = abRating;
    }

    @Override
    public String realmGet$additionalComment() {
        return additionalComment;
    }

    @Override
    public void realmSet$additionalComment(final String additionalComment) {
        this.additionalComment = additionalComment;
    }

    @Override
    public String realmGet$ahfsCode() {
        return ahfsCode;
    }

    @Override
    public void realmSet$ahfsCode(final String ahfsCode) {
        this.ahfsCode = ahfsCode;
    }

    @Override
    public String realmGet$ahfsDescription() {
        return ahfsDescription;
    }

    @Override
    public void realmSet$ahfsDescription(final String ahfsDescription) {
        this.ahfsDescription = ahfsDescription;
    }

    @Override
    public String realmGet$altProductContractFlag() {
        return altProductContractFlag;
    }

    @Override
    public void realmSet$altProductContractFlag(final String altProductContractFlag) {
        this.altProductContractFlag = altProductContractFlag;
    }

    @Override
    public String realmGet$altProductFlag() {
        return altProductFlag;
    }

    @Override
    public void realmSet$altProductFlag(final String altProductFlag) {
        this.altProductFlag = altProductFlag;
    }

    @Override
    public String realmGet$amp() {
        return amp;
    }

    @Override
    public void realmSet$amp(final String amp) {
        this.amp = amp;
    }

    @Override
    public String realmGet$amu() {
        return amu;
    }

    @Override
    public void realmSet$amu(final String amu) {
        this.amu = amu;
    }

    @Override
    public String realmGet$availabilityAlert() {
        return availabilityAlert;
    }

    @Override
    public void realmSet$availabilityAlert(final String availabilityAlert) {
        this.availabilityAlert = availabilityAlert;
    }

    @Override
    public String realmGet$availabilityAlertAbbreviation() {
        return availabilityAlertAbbreviation;
    }

    @Override
    public void realmSet$availabilityAlertAbbreviation(final String availabilityAlertAbbreviation) {
        this.availabilityAlertAbbreviation = availabilityAlertAbbreviation;
    }

    @Override
    public String realmGet$availableMessage() {
        return availableMessage;
    }

    @Override
    public void realmSet$availableMessage(final String availableMessage) {
        this.availableMessage = availableMessage;
    }

    @Override
    public String realmGet$awu() {
        return awu;
    }

    @Override
    public void realmSet$awu(final String awu) {
        this.awu = awu;
    }

    @Override
    public String realmGet$callToOrder() {
        return callToOrder;
    }

    @Override
    public void realmSet$callToOrder(final String callToOrder) {
        this.callToOrder = callToOrder;
    }

    @Override
    public String realmGet$cardinalKey() {
        return cardinalKey;
    }

    @Override
    public void realmSet$cardinalKey(final String cardinalKey) {
        this.cardinalKey = cardinalKey;
    }

    @Override
    public String realmGet$cardinalRefPrice() {
        return cardinalRefPrice;
    }

    @Override
    public void realmSet$cardinalRefPrice(final String cardinalRefPrice) {
        this.cardinalRefPrice = cardinalRefPrice;
    }

    @Override
    public String realmGet$caseQty() {
        return caseQty;
    }

    @Override
    public void realmSet$caseQty(final String caseQty) {
        this.caseQty = caseQty;
    }

    @Override
    public String realmGet$catentryID() {
        return catentryID;
    }

    @Override
    public void realmSet$catentryID(final String catentryID) {
        this.catentryID = catentryID;
    }

    @Override
    public String realmGet$changeDate() {
        return changeDate;
    }

    @Override
    public void realmSet$changeDate(final String changeDate) {
        this.changeDate = changeDate;
    }

    @Override
    public String realmGet$contract() {
        return contract;
    }

    @Override
    public void realmSet$contract(final String contract) {
        this.contract = contract;
    }

    @Override
    public String realmGet$contractAlias() {
        return contractAlias;
    }

    @Override
    public void realmSet$contractAlias(final String contractAlias) {
        this.contractAlias = contractAlias;
    }

    @Override
    public String realmGet$contractExpires() {
        return contractExpires;
    }

    @Override
    public void realmSet$contractExpires(final String contractExpires) {
        this.contractExpires = contractExpires;
    }

    @Override
    public String realmGet$contractGroup() {
        return contractGroup;
    }

    @Override
    public void realmSet$contractGroup(final String contractGroup) {
        this.contractGroup = contractGroup;
    }

    @Override
    public String realmGet$contractGroupAffiliationNumber() {
        return contractGroupAffiliationNumber;
    }

    @Override
    public void realmSet$contractGroupAffiliationNumber(final String contractGroupAffiliationNumber) {
        this.contractGroupAffiliationNumber = contractGroupAffiliationNumber;
    }

    @Override
    public String realmGet$contractGroupNumber() {
        return contractGroupNumber;
    }

    @Override
    public void realmSet$contractGroupNumber(final String contractGroupNumber) {
        this.contractGroupNumber = contractGroupNumber;
    }

    @Override
    public String realmGet$contractRank() {
        return contractRank;
    }

    @Override
    public void realmSet$contractRank(final String contractRank) {
        this.contractRank = contractRank;
    }

    @Override
    public String realmGet$cost() {
        return cost;
    }

    @Override
    public void realmSet$cost(final String cost) {
        this.cost = cost;
    }

    @Override
    public String realmGet$costLastChanged() {
        return costLastChanged;
    }

    @Override
    public void realmSet$costLastChanged(final String costLastChanged) {
        this.costLastChanged = costLastChanged;
    }

    @Override
    public String realmGet$costLastPurchased() {
        return costLastPurchased;
    }

    @Override
    public void realmSet$costLastPurchased(final String costLastPurchased) {
        this.costLastPurchased = costLastPurchased;
    }

    @Override
    public String realmGet$customFields() {
        return customFields;
    }

    @Override
    public void realmSet$customFields(final String customFields) {
        this.customFields = customFields;
    }

    @Override
    public String realmGet$dateLastPurchased() {
        return dateLastPurchased;
    }

    @Override
    public void realmSet$dateLastPurchased(final String dateLastPurchased) {
        this.dateLastPurchased = dateLastPurchased;
    }

    @Override
    public String realmGet$deaSchedule() {
        return deaSchedule;
    }

    @Override
    public void realmSet$deaSchedule(final String deaSchedule) {
        this.deaSchedule = deaSchedule;
    }

    @Override
    public String realmGet$department() {
        return department;
    }

    @Override
    public void realmSet$department(final String department) {
        this.department = department;
    }

    /**
     * On a plain object the value comes straight from the field that Gson filled or a setter
     * assigned.
     */
    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(final String description) {
        this.description = description;
    }

    @Override
    public String realmGet$desiIndicator() {
        return desiIndicator;
    }

    @Override
    public void realmSet$desiIndicator(final String desiIndicator) {
        this.desiIndicator = desiIndicator;
    }

    @Override
    public String realmGet$disclaimerAdditional() {
        return disclaimerAdditional;
    }

    @Override
    public void realmSet$disclaimerAdditional(final String disclaimerAdditional) {
        this.disclaimerAdditional = disclaimerAdditional;
    }

    @Override
    public String realmGet$displayNDC() {
        return displayNDC;
    }

    @Override
    public void realmSet$displayNDC(final String displayNDC) {
        this.displayNDC = displayNDC;
    }

    @Override
    public String realmGet$estimatedNetCost() {
        return estimatedNetCost;
    }

    @Override
    public void realmSet$estimatedNetCost(final String estimatedNetCost) {
        this.estimatedNetCost = estimatedNetCost;
    }

    @Override
    public String realmGet$estimatedRebate() {
        return estimatedRebate;
    }

    @Override
    public void realmSet$estimatedRebate(final String estimatedRebate) {
        this.estimatedRebate = estimatedRebate;
    }

    @Override
    public String realmGet$expireDeliveryDate() {
        return expireDeliveryDate;
    }

    @Override
    public void realmSet$expireDeliveryDate(final String expireDeliveryDate) {
        this.expireDeliveryDate = expireDeliveryDate;
    }

    @Override
    public String realmGet$fdbAdditionalDesc() {
        return fdbAdditionalDesc;
    }

    @Override
    public void realmSet$fdbAdditionalDesc(final String fdbAdditionalDesc) {
        this.fdbAdditionalDesc = fdbAdditionalDesc;
    }

    @Override
    public String realmGet$fdbAWP() {
        return fdbAWP;
    }

    @Override
    public void realmSet$fdbAWP(final String fdbAWP) {
        this.fdbAWP = fdbAWP;
    }

    @Override
    public String realmGet$fdbColor() {
        return fdbColor;
    }

    @Override
    public void realmSet$fdbColor(final String fdbColor) {
        this.fdbColor = fdbColor;
    }

    @Override
    public String realmGet$fdbFlavorDescription() {
        return fdbFlavorDescription;
    }

    @Override
    public void realmSet$fdbFlavorDescription(final String fdbFlavorDescription) {
        this.fdbFlavorDescription = fdbFlavorDescription;
    }

    @Override
    public String realmGet$fdbLabelName() {
        return fdbLabelName;
    }

    @Override
    public void realmSet$fdbLabelName(final String fdbLabelName) {
        this.fdbLabelName = fdbLabelName;
    }

    @Override
    public String realmGet$fdbManufacturer() {
        return fdbManufacturer;
    }

    @Override
    public void realmSet$fdbManufacturer(final String fdbManufacturer) {
        this.fdbManufacturer = fdbManufacturer;
    }

    @Override
    public String realmGet$fdbShape() {
        return fdbShape;
    }

    @Override
    public void realmSet$fdbShape(final String fdbShape) {
        this.fdbShape = fdbShape;
    }

    @Override
    public String realmGet$finelineDescription() {
        return finelineDescription;
    }

    @Override
    public void realmSet$finelineDescription(final String finelineDescription) {
        this.finelineDescription = finelineDescription;
    }

    @Override
    public String realmGet$form() {
        return form;
    }

    @Override
    public void realmSet$form(final String form) {
        this.form = form;
    }

    @Override
    public String realmGet$formDescription() {
        return formDescription;
    }

    @Override
    public void realmSet$formDescription(final String formDescription) {
        this.formDescription = formDescription;
    }

    @Override
    public String realmGet$gcn() {
        return gcn;
    }

    @Override
    public void realmSet$gcn(final String gcn) {
        this.gcn = gcn;
    }

    @Override
    public String realmGet$generic() {
        return generic;
    }

    @Override
    public void realmSet$generic(final String generic) {
        this.generic = generic;
    }

    @Override
    public String realmGet$genericName() {
        return genericName;
    }

    @Override
    public void realmSet$genericName(final String genericName) {
        this.genericName = genericName;
    }

    @Override
    public String realmGet$hammacherZoneSettings() {
        return hammacherZoneSettings;
    }

    @Override
    public void realmSet$hammacherZoneSettings(final String hammacherZoneSettings) {
        this.hammacherZoneSettings = hammacherZoneSettings;
    }

    @Override
    public String realmGet$invoiceCost() {
        return invoiceCost;
    }

    @Override
    public void realmSet$invoiceCost(final String invoiceCost) {
        this.invoiceCost = invoiceCost;
    }

    /**
     * Returns the text as stored; on a managed proxy the override reads the column of the same
     * name.
     */
    @Override
    public String realmGet$isEligible() {
        return isEligible;
    }

    @Override
    public void realmSet$isEligible(final String isEligible) {
        this.isEligible = isEligible;
    }

    @Override
    public String realmGet$itemDescription() {
        return itemDescription;
    }

    @Override
    public void realmSet$itemDescription(final String itemDescription) {
        this.itemDescription = itemDescription;
    }

    @Override
    public String realmGet$labelSize() {
        return labelSize;
    }

    @Override
    public void realmSet$labelSize(final String labelSize) {
        this.labelSize = labelSize;
    }

    @Override
    public String realmGet$lastOrderedCost() {
        return lastOrderedCost;
    }

    @Override
    public void realmSet$lastOrderedCost(final String lastOrderedCost) {
        this.lastOrderedCost = lastOrderedCost;
    }

    @Override
    public String realmGet$lastOrderedDate() {
        return lastOrderedDate;
    }

    @Override
    public void realmSet$lastOrderedDate(final String lastOrderedDate) {
        this.lastOrderedDate = lastOrderedDate;
    }

    @Override
    public String realmGet$lastOrderedQty() {
        return lastOrderedQty;
    }

    @Override
    public void realmSet$lastOrderedQty(final String lastOrderedQty) {
        this.lastOrderedQty = lastOrderedQty;
    }

    @Override
    public String realmGet$longDescription() {
        return longDescription;
    }

    @Override
    public void realmSet$longDescription(final String longDescription) {
        this.longDescription = longDescription;
    }

    @Override
    public String realmGet$longForm() {
        return longForm;
    }

    @Override
    public void realmSet$longForm(final String longForm) {
        this.longForm = longForm;
    }

    @Override
    public String realmGet$marketingDescription() {
        return marketingDescription;
    }

    @Override
    public void realmSet$marketingDescription(final String marketingDescription) {
        this.marketingDescription = marketingDescription;
    }

    @Override
    public String realmGet$medicaidJCode() {
        return medicaidJCode;
    }

    @Override
    public void realmSet$medicaidJCode(final String medicaidJCode) {
        this.medicaidJCode = medicaidJCode;
    }

    @Override
    public String realmGet$medispanAWP() {
        return medispanAWP;
    }

    @Override
    public void realmSet$medispanAWP(final String medispanAWP) {
        this.medispanAWP = medispanAWP;
    }

    @Override
    public String realmGet$medispanGPICode() {
        return medispanGPICode;
    }

    @Override
    public void realmSet$medispanGPICode(final String medispanGPICode) {
        this.medispanGPICode = medispanGPICode;
    }

    @Override
    public String realmGet$manufacturer() {
        return manufacturer;
    }

    @Override
    public void realmSet$manufacturer(final String manufacturer) {
        this.manufacturer = manufacturer;
    }

    @Override
    public String realmGet$manufacturerAbbreviation() {
        return manufacturerAbbreviation;
    }

    @Override
    public void realmSet$manufacturerAbbreviation(final String manufacturerAbbreviation) {
        this.manufacturerAbbreviation = manufacturerAbbreviation;
    }

    @Override
    public String realmGet$manufacturerPartNumber() {
        return manufacturerPartNumber;
    }

    @Override
    public void realmSet$manufacturerPartNumber(final String manufacturerPartNumber) {
        this.manufacturerPartNumber = manufacturerPartNumber;
    }

    @Override
    public String realmGet$ndc() {
        return ndc;
    }

    @Override
    public void realmSet$ndc(final String ndc) {
        this.ndc = ndc;
    }

    @Override
    public String realmGet$netPrice() {
        return netPrice;
    }

    @Override
    public void realmSet$netPrice(final String netPrice) {
        this.netPrice = netPrice;
    }

    @Override
    public String realmGet$newProductIndicator() {
        return newProductIndicator;
    }

    @Override
    public void realmSet$newProductIndicator(final String newProductIndicator) {
        this.newProductIndicator = newProductIndicator;
    }

    @Override
    public String realmGet$nonreturnableIndicator() {
        return nonreturnableIndicator;
    }

    @Override
    public void realmSet$nonreturnableIndicator(final String nonreturnableIndicator) {
        this.nonreturnableIndicator = nonreturnableIndicator;
    }

    @Override
    public String realmGet$numberOfImages() {
        return numberOfImages;
    }

    @Override
    public void realmSet$numberOfImages(final String numberOfImages) {
        this.numberOfImages = numberOfImages;
    }

    @Override
    public String realmGet$orangeBookCode() {
        return orangeBookCode;
    }

    @Override
    public void realmSet$orangeBookCode(final String orangeBookCode) {
        this.orangeBookCode = orangeBookCode;
    }

    @Override
    public String realmGet$originalDate() {
        return originalDate;
    }

    @Override
    public void realmSet$originalDate(final String originalDate) {
        this.originalDate = originalDate;
    }

    @Override
    public String realmGet$packageQuantity() {
        return packageQuantity;
    }

    @Override
    public void realmSet$packageQuantity(final String packageQuantity) {
        this.packageQuantity = packageQuantity;
    }

    @Override
    public String realmGet$packageSize() {
        return packageSize;
    }

    @Override
    public void realmSet$packageSize(final String packageSize) {
        this.packageSize = packageSize;
    }

    @Override
    public String realmGet$previouslyPurchase() {
        return previouslyPurchase;
    }

    @Override
    public void realmSet$previouslyPurchase(final String previouslyPurchase) {
        this.previouslyPurchase = previouslyPurchase;
    }

    @Override
    public String realmGet$primaryImageNumber() {
        return primaryImageNumber;
    }

    @Override
    public void realmSet$primaryImageNumber(final String primaryImageNumber) {
        this.primaryImageNumber = primaryImageNumber;
    }

    @Override
    public String realmGet$productImageIndicator() {
        return productImageIndicator;
    }

    @Override
    public void realmSet$productImageIndicator(final String productImageIndicator) {
        this.productImageIndicator = productImageIndicator;
    }

    @Override
    public String realmGet$productType() {
        return productType;
    }

    @Override
    public void realmSet$productType(final String productType) {
        this.productType = productType;
    }

    @Override
    public String realmGet$quantityAvailable() {
        return quantityAvailable;
    }

    @Override
    public void realmSet$quantityAvailable(final String quantityAvailable) {
        this.quantityAvailable = quantityAvailable;
    }

    @Override
    public String realmGet$quantityLastPurchased() {
        return quantityLastPurchased;
    }

    @Override
    public void realmSet$quantityLastPurchased(final String quantityLastPurchased) {
        this.quantityLastPurchased = quantityLastPurchased;
    }

    @Override
    public String realmGet$rebateIndicator() {
        return rebateIndicator;
    }

    @Override
    public void realmSet$rebateIndicator(final String rebateIndicator) {
        this.rebateIndicator = rebateIndicator;
    }

    @Override
    public String realmGet$reorderPoint() {
        return reorderPoint;
    }

    @Override
    public void realmSet$reorderPoint(final String reorderPoint) {
        this.reorderPoint = reorderPoint;
    }

    @Override
    public String realmGet$reorderQuantity() {
        return reorderQuantity;
    }

    @Override
    public void realmSet$reorderQuantity(final String reorderQuantity) {
        this.reorderQuantity = reorderQuantity;
    }

    @Override
    public String realmGet$retailPrice() {
        return retailPrice;
    }

    @Override
    public void realmSet$retailPrice(final String retailPrice) {
        this.retailPrice = retailPrice;
    }

    @Override
    public String realmGet$retailPriceOverride() {
        return retailPriceOverride;
    }

    @Override
    public void realmSet$retailPriceOverride(final String retailPriceOverride) {
        this.retailPriceOverride = retailPriceOverride;
    }

    @Override
    public String realmGet$returnable() {
        return returnable;
    }

    @Override
    public void realmSet$returnable(final String returnable) {
        this.returnable = returnable;
    }

    @Override
    public String realmGet$salesRank() {
        return salesRank;
    }

    @Override
    public void realmSet$salesRank(final String salesRank) {
        this.salesRank = salesRank;
    }

    @Override
    public String realmGet$sellPrice() {
        return sellPrice;
    }

    @Override
    public void realmSet$sellPrice(final String sellPrice) {
        this.sellPrice = sellPrice;
    }

    @Override
    public String realmGet$shortDesc() {
        return shortDesc;
    }

    @Override
    public void realmSet$shortDesc(final String shortDesc) {
        this.shortDesc = shortDesc;
    }

    @Override
    public String realmGet$size() {
        return size;
    }

    @Override
    public void realmSet$size(final String size) {
        this.size = size;
    }

    @Override
    public String realmGet$stockStatus() {
        return stockStatus;
    }

    @Override
    public void realmSet$stockStatus(final String stockStatus) {
        this.stockStatus = stockStatus;
    }

    @Override
    public String realmGet$stockStatusAbbreviation() {
        return stockStatusAbbreviation;
    }

    @Override
    public void realmSet$stockStatusAbbreviation(final String stockStatusAbbreviation) {
        this.stockStatusAbbreviation = stockStatusAbbreviation;
    }

    @Override
    public String realmGet$stockstatusDefinition() {
        return stockstatusDefinition;
    }

    @Override
    public void realmSet$stockstatusDefinition(final String stockstatusDefinition) {
        this.stockstatusDefinition = stockstatusDefinition;
    }

    @Override
    public String realmGet$strength() {
        return strength;
    }

    @Override
    public void realmSet$strength(final String strength) {
        this.strength = strength;
    }

    @Override
    public String realmGet$suggestedOrderQty() {
        return suggestedOrderQty;
    }

    @Override
    public void realmSet$suggestedOrderQty(final String suggestedOrderQty) {
        this.suggestedOrderQty = suggestedOrderQty;
    }

    @Override
    public String realmGet$totalSize() {
        return totalSize;
    }

    @Override
    public void realmSet$totalSize(final String totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    public String realmGet$tradeName() {
        return tradeName;
    }

    @Override
    public void realmSet$tradeName(final String tradeName) {
        this.tradeName = tradeName;
    }

    @Override
    public String realmGet$unitDose() {
        return unitDose;
    }

    @Override
    public void realmSet$unitDose(final String unitDose) {
        this.unitDose = unitDose;
    }

    @Override
    public String realmGet$unitofMeasure() {
        return unitofMeasure;
    }

    @Override
    public void realmSet$unitofMeasure(final String unitofMeasure) {
        this.unitofMeasure = unitofMeasure;
    }

    @Override
    public String realmGet$unitOfMeasureAbbreviation() {
        return unitOfMeasureAbbreviation;
    }

    @Override
    public void realmSet$unitOfMeasureAbbreviation(final String unitOfMeasureAbbreviation) {
        this.unitOfMeasureAbbreviation = unitOfMeasureAbbreviation;
    }

    @Override
    public String realmGet$unitofSale() {
        return unitofSale;
    }

    @Override
    public void realmSet$unitofSale(final String unitofSale) {
        this.unitofSale = unitofSale;
    }

    @Override
    public String realmGet$uoiCost() {
        return uoiCost;
    }

    @Override
    public void realmSet$uoiCost(final String uoiCost) {
        this.uoiCost = uoiCost;
    }

    @Override
    public String realmGet$upc() {
        return upc;
    }

    @Override
    public void realmSet$upc(final String upc) {
        this.upc = upc;
    }

    @Override
    public String realmGet$csn() {
        return csn;
    }

    @Override
    public void realmSet$csn(final String csn) {
        this.csn = csn;
    }

    @Override
    public String realmGet$messageText() {
        return messageText;
    }

    @Override
    public void realmSet$messageText(final String messageText) {
        this.messageText = messageText;
    }

    @Override
    public String realmGet$udf1() {
        return udf1;
    }

    @Override
    public void realmSet$udf1(final String udf1) {
        this.udf1 = udf1;
    }

    @Override
    public String realmGet$udf2() {
        return udf2;
    }

    @Override
    public void realmSet$udf2(final String udf2) {
        this.udf2 = udf2;
    }

    @Override
    public String realmGet$maxDaysOfSupply() {
        return maxDaysOfSupply;
    }

    @Override
    public void realmSet$maxDaysOfSupply(final String maxDaysOfSupply) {
        this.maxDaysOfSupply = maxDaysOfSupply;
    }

    @Override
    public String realmGet$minDaysOfSupply() {
        return minDaysOfSupply;
    }

    @Override
    public void realmSet$minDaysOfSupply(final String minDaysOfSupply) {
        this.minDaysOfSupply = minDaysOfSupply;
    }

    @Override
    public String realmGet$projectedUsage() {
        return projectedUsage;
    }

    @Override
    public void realmSet$projectedUsage(final String projectedUsage) {
        this.projectedUsage = projectedUsage;
    }

    @Override
    public String realmGet$projectedUsageExpirationDate() {
        return projectedUsageExpirationDate;
    }

    @Override
    public void realmSet$projectedUsageExpirationDate(final String projectedUsageExpirationDate) {
        this.projectedUsageExpirationDate = projectedUsageExpirationDate;
    }

    @Override
    public String realmGet$onFormulary() {
        return onFormulary;
    }

    @Override
    public void realmSet$onFormulary(final String onFormulary) {
        this.onFormulary = onFormulary;
    }

    @Override
    public String realmGet$uoiFactor() {
        return uoiFactor;
    }

    @Override
    public void realmSet$uoiFactor(final String uoiFactor) {
        this.uoiFactor = uoiFactor;
    }

    @Override
    public String realmGet$categoryCodeOne() {
        return categoryCodeOne;
    }

    @Override
    public void realmSet$categoryCodeOne(final String categoryCodeOne) {
        this.categoryCodeOne = categoryCodeOne;
    }

    @Override
    public String realmGet$categoryDescOne() {
        return categoryDescOne;
    }

    @Override
    public void realmSet$categoryDescOne(final String categoryDescOne) {
        this.categoryDescOne = categoryDescOne;
    }

    @Override
    public String realmGet$categoryCodeTwo() {
        return categoryCodeTwo;
    }

    @Override
    public void realmSet$categoryCodeTwo(final String categoryCodeTwo) {
        this.categoryCodeTwo = categoryCodeTwo;
    }

    @Override
    public String realmGet$categoryDescTwo() {
        return categoryDescTwo;
    }

    @Override
    public void realmSet$categoryDescTwo(final String categoryDescTwo) {
        this.categoryDescTwo = categoryDescTwo;
    }

    @Override
    public String realmGet$gcnAmuWeightAvgQty() {
        return gcnAmuWeightAvgQty;
    }

    @Override
    public void realmSet$gcnAmuWeightAvgQty(final String gcnAmuWeightAvgQty) {
        this.gcnAmuWeightAvgQty = gcnAmuWeightAvgQty;
    }

    @Override
    public String realmGet$gcnAmuThirtyDayQty() {
        return gcnAmuThirtyDayQty;
    }

    @Override
    public void realmSet$gcnAmuThirtyDayQty(final String gcnAmuThirtyDayQty) {
        this.gcnAmuThirtyDayQty = gcnAmuThirtyDayQty;
    }

    @Override
    public String realmGet$programCode() {
        return programCode;
    }

    @Override
    public void realmSet$programCode(final String programCode) {
        this.programCode = programCode;
    }

    @Override
    public String realmGet$msdsQraReviewFlag() {
        return msdsQraReviewFlag;
    }

    @Override
    public void realmSet$msdsQraReviewFlag(final String msdsQraReviewFlag) {
        this.msdsQraReviewFlag = msdsQraReviewFlag;
    }

    @Override
    public String realmGet$gcnText() {
        return gcnText;
    }

    @Override
    public void realmSet$gcnText(final String gcnText) {
        this.gcnText = gcnText;
    }

    @Override
    public String realmGet$costPerBu() {
        return costPerBu;
    }

    @Override
    public void realmSet$costPerBu(final String costPerBu) {
        this.costPerBu = costPerBu;
    }

    /**
     * Plain field read; the override on a proxy reads the stored column instead.
     */
    @Override
    public String realmGet$isPurchasable() {
        return isPurchasable;
    }

    @Override
    public void realmSet$isPurchasable(final String isPurchasable) {
        this.isPurchasable = isPurchasable;
    }

    @Override
    public String realmGet$minimumQuantity() {
        return minimumQuantity;
    }

    @Override
    public void realmSet$minimumQuantity(final String minimumQuantity) {
        this.minimumQuantity = minimumQuantity;
    }

    @Override
    public String realmGet$displayNifoCostFlag() {
        return displayNifoCostFlag;
    }

    @Override
    public void realmSet$displayNifoCostFlag(final String displayNifoCostFlag) {
        this.displayNifoCostFlag = displayNifoCostFlag;
    }

    @Override
    public String realmGet$displayContract() {
        return displayContract;
    }

    @Override
    public void realmSet$displayContract(final String displayContract) {
        this.displayContract = displayContract;
    }

    /**
     * The accessor names repeat the field spelling, which the generated proxy interface also uses,
     * so the spelling has to stay consistent across field, interface and accessor.
     */
    @Override
    public String realmGet$majotUnitID() {
        return majotUnitID;
    }

    @Override
    public void realmSet$majotUnitID(final String majotUnitID) {
        this.majotUnitID = majotUnitID;
    }

    @Override
    public String realmGet$cardFlag() {
        return cardFlag;
    }

    @Override
    public void realmSet$cardFlag(final String cardFlag) {
        this.cardFlag = cardFlag;
    }

    @Override
    public String realmGet$shortDescription() {
        return shortDescription;
    }

    @Override
    public void realmSet$shortDescription(final String shortDescription) {
        this.shortDescription = shortDescription;
    }

    @Override
    public String realmGet$novrsc() {
        return novrsc;
    }

    @Override
    public void realmSet$novrsc(final String novrsc) {
        this.novrsc = novrsc;
    }

    @Override
    public String realmGet$customerContractRank() {
        return customerContractRank;
    }

    @Override
    public void realmSet$customerContractRank(final String customerContractRank) {
        this.customerContractRank = customerContractRank;
    }

    @Override
    public String realmGet$daysLeftForExpiry() {
        return daysLeftForExpiry;
    }

    @Override
    public void realmSet$daysLeftForExpiry(final String daysLeftForExpiry) {
        this.daysLeftForExpiry = daysLeftForExpiry;
    }

    @Override
    public String realmGet$contractName() {
        return contractName;
    }

    @Override
    public void realmSet$contractName(final String contractName) {
        this.contractName = contractName;
    }

    /**
     * Spelling matches the field; the proxy interface declares the same name.
     */
    @Override
    public String realmGet$naviationSource() {
        return naviationSource;
    }

    @Override
    public void realmSet$naviationSource(final String naviationSource) {
        this.naviationSource = naviationSource;
    }

    @Override
    public String realmGet$maximumQuantity() {
        return maximumQuantity;
    }

    @Override
    public void realmSet$maximumQuantity(final String maximumQuantity) {
        this.maximumQuantity = maximumQuantity;
    }

    @Override
    public String realmGet$disclaimer() {
        return disclaimer;
    }

    @Override
    public void realmSet$disclaimer(final String disclaimer) {
        this.disclaimer = disclaimer;
    }

    @Override
    public String realmGet$unitofMeasureDescription() {
        return unitofMeasureDescription;
    }

    @Override
    public void realmSet$unitofMeasureDescription(final String unitofMeasureDescription) {
        this.unitofMeasureDescription = unitofMeasureDescription;
    }

    @Override
    public String realmGet$shipPackaging() {
        return shipPackaging;
    }

    @Override
    public void realmSet$shipPackaging(final String shipPackaging) {
        this.shipPackaging = shipPackaging;
    }

    @Override
    public String realmGet$sameDayRetailFlag() {
        return sameDayRetailFlag;
    }

    @Override
    public void realmSet$sameDayRetailFlag(final String sameDayRetailFlag) {
        this.sameDayRetailFlag = sameDayRetailFlag;
    }

    @Override
    public String realmGet$tierRebatePct() {
        return tierRebatePct;
    }

    @Override
    public void realmSet$tierRebatePct(final String tierRebatePct) {
        this.tierRebatePct = tierRebatePct;
    }

    @Override
    public String realmGet$dispensingSize() {
        return dispensingSize;
    }

    @Override
    public void realmSet$dispensingSize(final String dispensingSize) {
        this.dispensingSize = dispensingSize;
    }

    @Override
    public String realmGet$accountUoif() {
        return accountUoif;
    }

    @Override
    public void realmSet$accountUoif(final String accountUoif) {
        this.accountUoif = accountUoif;
    }

    @Override
    public String realmGet$additionalDescription() {
        return additionalDescription;
    }

    @Override
    public void realmSet$additionalDescription(final String additionalDescription) {
        this.additionalDescription = additionalDescription;
    }

    @Override
    public String realmGet$orderSplitFlag() {
        return orderSplitFlag;
    }

    @Override
    public void realmSet$orderSplitFlag(final String orderSplitFlag) {
        this.orderSplitFlag = orderSplitFlag;
    }

    @Override
    public String realmGet$itemTypeCode() {
        return itemTypeCode;
    }

    @Override
    public void realmSet$itemTypeCode(final String itemTypeCode) {
        this.itemTypeCode = itemTypeCode;
    }

    @Override
    public String realmGet$dapa() {
        return dapa;
    }

    @Override
    public void realmSet$dapa(final String dapa) {
        this.dapa = dapa;
    }

    @Override
    public String realmGet$caseSize() {
        return caseSize;
    }

    @Override
    public void realmSet$caseSize(final String caseSize) {
        this.caseSize = caseSize;
    }

    @Override
    public String realmGet$unitId() {
        return unitId;
    }

    @Override
    public void realmSet$unitId(final String unitId) {
        this.unitId = unitId;
    }

    @Override
    public String realmGet$uoif() {
        return uoif;
    }

    @Override
    public void realmSet$uoif(final String uoif) {
        this.uoif = uoif;
    }

    /**
     * Same spelling rule as the field; the proxy interface uses this exact name.
     */
    @Override
    public String realmGet$reabteTierName() {
        return reabteTierName;
    }

    @Override
    public void realmSet$reabteTierName(final String reabteTierName) {
        this.reabteTierName = reabteTierName;
    }

    @Override
    public String realmGet$privateLabelCode() {
        return privateLabelCode;
    }

    @Override
    public void realmSet$privateLabelCode(final String privateLabelCode) {
        this.privateLabelCode = privateLabelCode;
    }

    @Override
    public String realmGet$packSizeQuantity() {
        return packSizeQuantity;
    }

    @Override
    public void realmSet$packSizeQuantity(final String packSizeQuantity) {
        this.packSizeQuantity = packSizeQuantity;
    }

    @Override
    public String realmGet$unitDoseId() {
        return unitDoseId;
    }

    @Override
    public void realmSet$unitDoseId(final String unitDoseId) {
        this.unitDoseId = unitDoseId;
    }

    @Override
    public String realmGet$minimumQuantityOverrideFlag() {
        return minimumQuantityOverrideFlag;
    }

    @Override
    public void realmSet$minimumQuantityOverrideFlag(final String minimumQuantityOverrideFlag) {
        this.minimumQuantityOverrideFlag = minimumQuantityOverrideFlag;
    }

    @Override
    public String realmGet$asscColor() {
        return asscColor;
    }

    @Override
    public void realmSet$asscColor(final String asscColor) {
        this.asscColor = asscColor;
    }

    @Override
    public String realmGet$majorUnitDescription() {
        return majorUnitDescription;
    }

    @Override
    public void realmSet$majorUnitDescription(final String majorUnitDescription) {
        this.majorUnitDescription = majorUnitDescription;
    }

    @Override
    public String realmGet$listPrice() {
        return listPrice;
    }

    @Override
    public void realmSet$listPrice(final String listPrice) {
        this.listPrice = listPrice;
    }

    @Override
    public String realmGet$sourceItemId() {
        return sourceItemId;
    }

    @Override
    public void realmSet$sourceItemId(final String sourceItemId) {
        this.sourceItemId = sourceItemId;
    }

    @Override
    public String realmGet$tieredNetCost() {
        return tieredNetCost;
    }

    @Override
    public void realmSet$tieredNetCost(final String tieredNetCost) {
        this.tieredNetCost = tieredNetCost;
    }

    @Override
    public String realmGet$neverSub() {
        return neverSub;
    }

    @Override
    public void realmSet$neverSub(final String neverSub) {
        this.neverSub = neverSub;
    }

    @Override
    public String realmGet$unitHId() {
        return unitHId;
    }

    @Override
    public void realmSet$unitHId(final String unitHId) {
        this.unitHId = unitHId;
    }

    @Override
    public String realmGet$accountDefaultMinimumDays() {
        return accountDefaultMinimumDays;
    }

    @Override
    public void realmSet$accountDefaultMinimumDays(final String accountDefaultMinimumDays) {
        this.accountDefaultMinimumDays = accountDefaultMinimumDays;
    }

    @Override
    public String realmGet$formUoif() {
        return formUoif;
    }

    @Override
    public void realmSet$formUoif(final String formUoif) {
        this.formUoif = formUoif;
    }

    @Override
    public String realmGet$totalItemSize() {
        return totalItemSize;
    }

    @Override
    public void realmSet$totalItemSize(final String totalItemSize) {
        this.totalItemSize = totalItemSize;
    }

    @Override
    public String realmGet$strengthDescription() {
        return strengthDescription;
    }

    @Override
    public void realmSet$strengthDescription(final String strengthDescription) {
        this.strengthDescription = strengthDescription;
    }

    @Override
    public String realmGet$expectedDeliveryDateText() {
        return expectedDeliveryDateText;
    }

    @Override
    public void realmSet$expectedDeliveryDateText(final String expectedDeliveryDateText) {
        this.expectedDeliveryDateText = expectedDeliveryDateText;
    }

    @Override
    public String realmGet$afterRebateCost() {
        return afterRebateCost;
    }

    @Override
    public void realmSet$afterRebateCost(final String afterRebateCost) {
        this.afterRebateCost = afterRebateCost;
    }

    @Override
    public String realmGet$vendorNumberId() {
        return vendorNumberId;
    }

    @Override
    public void realmSet$vendorNumberId(final String vendorNumberId) {
        this.vendorNumberId = vendorNumberId;
    }

    @Override
    public String realmGet$currentCorpNifoDollar() {
        return currentCorpNifoDollar;
    }

    @Override
    public void realmSet$currentCorpNifoDollar(final String currentCorpNifoDollar) {
        this.currentCorpNifoDollar = currentCorpNifoDollar;
    }

    @Override
    public String realmGet$maximumQuantityOverrideFlag() {
        return maximumQuantityOverrideFlag;
    }

    @Override
    public void realmSet$maximumQuantityOverrideFlag(final String maximumQuantityOverrideFlag) {
        this.maximumQuantityOverrideFlag = maximumQuantityOverrideFlag;
    }

    @Override
    public String realmGet$isSpd() {
        return isSpd;
    }

    @Override
    public void realmSet$isSpd(final String isSpd) {
        this.isSpd = isSpd;
    }

    @Override
    public String realmGet$formId() {
        return formId;
    }

    @Override
    public void realmSet$formId(final String formId) {
        this.formId = formId;
    }

    @Override
    public String realmGet$returnPackaging() {
        return returnPackaging;
    }

    @Override
    public void realmSet$returnPackaging(final String returnPackaging) {
        this.returnPackaging = returnPackaging;
    }

    @Override
    public String realmGet$unitDoseDescription() {
        return unitDoseDescription;
    }

    @Override
    public void realmSet$unitDoseDescription(final String unitDoseDescription) {
        this.unitDoseDescription = unitDoseDescription;
    }

    @Override
    public String realmGet$privateLabelDescription() {
        return privateLabelDescription;
    }

    @Override
    public void realmSet$privateLabelDescription(final String privateLabelDescription) {
        this.privateLabelDescription = privateLabelDescription;
    }

    @Override
    public String realmGet$accountDefaultMaximumDays() {
        return accountDefaultMaximumDays;
    }

    @Override
    public void realmSet$accountDefaultMaximumDays(final String accountDefaultMaximumDays) {
        this.accountDefaultMaximumDays = accountDefaultMaximumDays;
    }

    @Override
    public String realmGet$isForcedSpsPassThroughFlag() {
        return isForcedSpsPassThroughFlag;
    }

    @Override
    public void realmSet$isForcedSpsPassThroughFlag(final String isForcedSpsPassThroughFlag) {
        this.isForcedSpsPassThroughFlag = isForcedSpsPassThroughFlag;
    }

    @Override
    public String realmGet$individualContractExpiry() {
        return individualContractExpiry;
    }

    @Override
    public void realmSet$individualContractExpiry(final String individualContractExpiry) {
        this.individualContractExpiry = individualContractExpiry;
    }

    @Override
    public String realmGet$displaySize() {
        return displaySize;
    }

    @Override
    public void realmSet$displaySize(final String displaySize) {
        this.displaySize = displaySize;
    }

    @Override
    public String realmGet$dtkCode() {
        return dtkCode;
    }

    @Override
    public void realmSet$dtkCode(final String dtkCode) {
        this.dtkCode = dtkCode;
    }

    @Override
    public String realmGet$rebateIconHideFlag() {
        return rebateIconHideFlag;
    }

    @Override
    public void realmSet$rebateIconHideFlag(final String rebateIconHideFlag) {
        this.rebateIconHideFlag = rebateIconHideFlag;
    }

    /**
     * Returns the boxed value, possibly null; writeToParcel checks it for null before unboxing.
     */
    @Override
    public Integer realmGet$costMargin() {
        return costMargin;
    }

    /**
     * Accepts null, which the Parcel layout represents with a 0 presence byte.
     */
    @Override
    public void realmSet$costMargin(final Integer costMargin) {
        this.costMargin = costMargin;
    }

    /**
     * Possibly null, checked by writeToParcel before it writes an int.
     */
    @Override
    public Integer realmGet$aapCost() {
        return aapCost;
    }

    @Override
    public void realmSet$aapCost(final Integer aapCost) {
        this.aapCost = aapCost;
    }

    /**
     * Possibly null, like the other two Integer accessors.
     */
    @Override
    public Integer realmGet$vendorItemNumber() {
        return vendorItemNumber;
    }

    /**
     * Accepts null as well; the Parcel constructor passes null here when the presence byte is 0.
     */
    @Override
    public void realmSet$vendorItemNumber(final Integer vendorItemNumber) {
        this.vendorItemNumber = vendorItemNumber;
    }

    @Override
    public String realmGet$unprocessedProductList() {
        return unprocessedProductList;
    }

    @Override
    public void realmSet$unprocessedProductList(final String unprocessedProductList) {
        this.unprocessedProductList = unprocessedProductList;
    }

    /**
     * Read by writeToParcel just before quantity, the final value in the stream.
     */
    @Override
    public String realmGet$cin() {
        return cin;
    }

    /**
     * Last accessor pair. A new field needs its own pair here, a public getter and setter above,
     * and entries at matching positions in both writeToParcel and the Parcel constructor.
     */
    @Override
    public void realmSet$cin(final String cin) {
        this.cin = cin;
    }

}
