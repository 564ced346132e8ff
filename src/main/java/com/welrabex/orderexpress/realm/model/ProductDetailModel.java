/*
 * Holds one product record that arrives in one of three ways: as JSON through Gson's reflective
 * field writes, from a Parcel through the protected constructor, or through the setters. It leaves
 * through the getters, writeToParcel and toString. Every public accessor delegates to a
 * realmGet$/realmSet$ pair that here touches a plain field, and a Realm proxy subclass overrides
 * those pairs so the same getters reach a stored row. equals and hashCode walk one fixed property
 * order through the getters and skip the image list. The Parcel stream carries no field names, so
 * writeToParcel and the Parcel constructor must keep identical sequences.
 */
package com.welrabex.orderexpress.realm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.Index;
import io.realm.annotations.RealmClass;
import io.realm.com_welrabex_orderexpress_realm_model_ProductDetailModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Realm model whose stored columns are these fields. Code outside the class must read and write
 * through the getters and setters. On a managed proxy the plain fields stay empty, and only the
 * realmGet$/realmSet$ overrides reach the stored row. Gson fills the same fields from JSON, and
 * the Parcelable contract lets an instance travel between Android components.
 *
 * Every accessor goes through the realmGet$/realmSet$ proxy methods instead of fields. On a
 * managed instance, Realm's generated proxy overrides these to read and write the database.
 * Setters on a managed instance therefore need an open write transaction.
 *
 * Realm model for one product's detail record. It is also Parcelable, so it can be put in an
 * Intent or Bundle. Equality is by value over every property, not by identity. A copy that was
 * parceled and unparceled therefore equals its source as long as no property changed.
 *
 * Realm model holding one product's detail row. It also implements Parcelable so it can be passed
 * between Android components. Because it is a RealmModel with the generated proxy interface, an
 * instance may be unmanaged (a plain Java object) or managed by a Realm. The code below reads
 * every value through accessors rather than fields so that both kinds behave the same.
 *
 * Realm model that contains Users product detail data.
 *
 * Product record that Gson fills straight from JSON and Realm persists as a row, so one class
 * serves as both the wire format and the stored schema. Through the proxy interface, Realm
 * overrides the realmGet$ accessors. On a managed instance they read from the database. On an
 * unmanaged instance, such as one freshly parsed and not yet copied into Realm, the plain field
 * values come back. Renaming, adding, removing or retyping a persisted field changes the Realm
 * schema, so it needs a schema version bump with a migration, or a configuration that tolerates
 * the mismatch.
 *
 * Realm-persisted product detail, filled from JSON through Gson.
 */
@RealmClass
public class ProductDetailModel implements Parcelable, RealmModel,
        com_welrabex_orderexpress_realm_model_ProductDetailModelRealmProxyInterface {
    /**
     * Android rebuilds parcelled instances through this field. The framework requires a public
     * static field named CREATOR on every Parcelable, so it cannot be renamed or made non-static
     * without breaking unparcelling.
     */
    public static final Parcelable.Creator<ProductDetailModel> CREATOR = new Parcelable.Creator<ProductDetailModel>() {
        // Hands the whole Parcel to the protected constructor, which must consume values in
        // exactly the order writeToParcel produced them. Afterwards the Parcel's read position
        // sits just past vendorNumberId, ready for whatever the caller wrote next.
        @Override
        public ProductDetailModel createFromParcel(Parcel parcel) {
            return new ProductDetailModel(parcel);
        }

        // Allocates an array of the requested length whose slots are all null. Parcel's
        // typed-array readers call this and then fill each slot themselves, so a size of zero
        // yields an empty array rather than null.
        @Override
        public ProductDetailModel[] newArray(int size) {
            return new ProductDetailModel[size];
        }
    };
	/**
	 * Indexed, so equality queries on productNumber can use the index. The index does not make
	 * values unique, and nothing else in this class does either, so several rows may carry the
	 * same productNumber. equals treats it as one more compared property, not as an identity key.
	 */
	@Index
	@Expose
	@SerializedName("productNumber")
	private String productNumber;
	/**
	 * Read and written only as whole text. availabilityAlertAbbreviation is a separate column
	 * filled from its own key, and nothing in this class derives one from the other or keeps the
	 * two consistent.
	 */
	@Expose
	@SerializedName("availabilityAlert")
    private String availabilityAlert;
	/**
	 * Identifier-like values such as this stay Strings. Digits sent as a JSON string keep any
	 * leading zeros, and equality is by exact characters rather than numeric value.
	 */
	@Expose
	@SerializedName("csn")
    private String csn;
	/**
	 * Size-like values come from several keys: totalSize, totalItemSize, size, displaySize,
	 * packageSize, labelSize and caseSize. Each is its own nullable column, with no fallback from
	 * one to another in this class.
	 */
	@Expose
	@SerializedName("totalSize")
    private String totalSize;
	/**
	 * The key is spelled unitofSale with a lower-case o. Gson matches names case-sensitively, so a
	 * payload sending unitOfSale would leave this field null with no error.
	 */
	@Expose
	@SerializedName("unitofSale")
    private String unitofSale;
	/**
	 * Type code kept as opaque text. This class never branches on it, so any meaning is applied by
	 * callers, and an absent key leaves null rather than a default type.
	 */
	@Expose
	@SerializedName("productType")
    private String productType;
	@Expose
	@SerializedName("numberOfImages")
    private String numberOfImages;
	/**
	 * retailPrice and retailPriceOverride are independent columns. Nothing here picks the override
	 * when it is present, so a caller that wants the effective price must choose between the two
	 * itself.
	 */
	@Expose
	@SerializedName("retailPrice")
    private String retailPrice;
	/**
	 * Message text is stored verbatim, including any whitespace or markup the server sends. equals
	 * compares it character for character, so a change in wording alone makes two otherwise
	 * identical records unequal.
	 */
	@Expose
	@SerializedName("availableMessage")
    private String availableMessage;
	/**
	 * Despite the name, this is a String column, not a Date. It is compared, hashed and parcelled
	 * as text exactly like the descriptive fields.
	 */
	@Expose
	@SerializedName("costLastChanged")
    private String costLastChanged;
	/**
	 * Several contract-related keys, such as contract, contractName, contractAlias, contractGroup
	 * and displayContract, map to separate columns. The class stores each verbatim and applies no
	 * precedence among them.
	 */
	@Expose
	@SerializedName("contract")
    private String contract;
	/**
	 * contractGroupNumber, contractGroup and contractGroupAffiliationNumber are three separate
	 * keys. A payload may fill any subset of them, and the others stay null.
	 */
	@Expose
	@SerializedName("contractGroupNumber")
	private String contractGroupNumber;
	/**
	 * Kept as String so long barcode digits are never narrowed into a numeric type. equals
	 * compares exact text, so "012345" and "12345" are different values here.
	 */
	@Expose
	@SerializedName("upc")
	private String upc;
	/**
	 * Group name text, independent of contractGroupNumber. Filling one does not fill the other.
	 */
	@Expose
	@SerializedName("contractGroup")
	private String contractGroup;
	/**
	 * Like the other money values, it keeps the payload's exact text. "10" and "10.00" are
	 * different Strings, so equals returns false for them even though they parse to equal amounts.
	 */
	@Expose
	@SerializedName("netPrice")
	private String netPrice;
	/**
	 * categoryCodeTwo is declared before categoryCodeOne, but declaration order affects nothing.
	 * The Parcel stream, equals and hashCode each follow their own fixed sequence, in which
	 * categoryCodeOne comes first.
	 */
	@Expose
	@SerializedName("categoryCodeTwo")
	private String categoryCodeTwo;
	/**
	 * Stored as sent. It takes part in equals and hashCode like every other String column.
	 */
	@Expose
	@SerializedName("contractGroupAffiliationNumber")
	private String contractGroupAffiliationNumber;
	/**
	 * Indicator carried as text rather than boolean. Its relation to numberOfImages and
	 * primaryImageNumber is not enforced here.
	 */
	@Expose
	@SerializedName("productImageIndicator")
	private String productImageIndicator;
    /**
     * Prices, costs and quantities such as cost, costPerBu and caseQty are kept as text. Gson
     * accepts either a JSON string or a JSON number into a String field, storing the number's
     * literal digits, so 12.50 arrives as "12.50" with no rounding. Callers must parse before
     * doing arithmetic and must handle null, which is what an absent key leaves.
     *
     * cost and the other price fields are text, while aapCost and costMargin are Longs. Parse
     * these strings explicitly before comparing or adding them to the Long fields, and allow for
     * null and non-numeric text.
     */
	@Expose
	@SerializedName("cost")
	private String cost;
	/**
	 * Flag carried as text. Gson's String handling also accepts a JSON boolean and stores it as
	 * "true" or "false", so this column can hold either whatever text the server sent or those
	 * words, and tests must compare text.
	 */
	@Expose
	@SerializedName("altProductFlag")
	private String altProductFlag;
	/**
	 * Three-letter key kept as opaque text. The class assigns no meaning to it and stores whatever
	 * the payload supplies.
	 */
	@Expose
	@SerializedName("amp")
	private String amp;
	/**
	 * Stored as text like its neighbours. Any numeric reading of it is left to the caller.
	 */
	@Expose
	@SerializedName("amu")
	private String amu;
	/**
	 * Date-like text with no parsing. Two records whose only difference is this text are unequal.
	 */
	@Expose
	@SerializedName("originalDate")
	private String originalDate;
	/**
	 * sellPrice is written by setSellPrice, whose parameter is named price. retailPrice, netPrice
	 * and listPrice are separate columns that this setter never touches.
	 */
	@Expose
	@SerializedName("sellPrice")
	private String sellPrice;
	/**
	 * Lower-case o in unitofMeasure, unlike unitOfMeasureAbbreviation further down. Each key must
	 * match the payload exactly, case included, or Gson leaves the field null.
	 */
	@Expose
	@SerializedName("unitofMeasure")
	private String unitofMeasure;
	/**
	 * One of the size-like text columns. It is stored as sent and has no unit conversion applied.
	 */
	@Expose
	@SerializedName("dispensingSize")
	private String dispensingSize;
	/**
	 * strengthDescription and strength are separate keys. A record may carry one, both or neither.
	 */
	@Expose
	@SerializedName("strengthDescription")
	private String strengthDescription;
	/**
	 * stockStatus, stockStatusAbbreviation and stockstatusDefinition are three independent
	 * columns, and nothing here derives one from another. Note the different capitalisation of the
	 * s in stockstatusDefinition.
	 */
	@Expose
	@SerializedName("stockStatus")
	private String stockStatus;
	/**
	 * Flag text compared exactly by equals, so "Y" and "y" make two records unequal. No case
	 * folding happens anywhere in this class.
	 */
	@Expose
	@SerializedName("neverSub")
	private String neverSub;
	/**
	 * shortDesc and shortDescription are distinct keys and columns. Each is filled only from its
	 * own key, and nothing copies one into the other.
	 */
	@Expose
	@SerializedName("shortDesc")
	private String shortDesc;
	/**
	 * Despite the is prefix, this is a String, and its accessor is getIsPurchasable rather than a
	 * boolean isPurchasable(). A null here means the key was absent, which is not the same as a
	 * false value.
	 */
	@Expose
	@SerializedName("isPurchasable")
	private String isPurchasable;
	/**
	 * Label size text, separate from the other size columns. It is stored and compared verbatim.
	 */
	@Expose
	@SerializedName("labelSize")
	private String labelSize;
	/**
	 * Paired with categoryCodeTwo by name only. The class does not check that a description has a
	 * matching code.
	 */
	@Expose
	@SerializedName("categoryDescTwo")
	private String categoryDescTwo;
	/**
	 * Quantity as text. Comparing two of these as Strings orders by characters, so "9" sorts after
	 * "10". Parse to a number before any comparison, sort or threshold check.
	 */
	@Expose
	@SerializedName("quantityAvailable")
	private String quantityAvailable;
	/**
	 * Date-like text. It is kept apart from lastDownloadDate, which is the only field in this
	 * class typed as java.util.Date.
	 */
	@Expose
	@SerializedName("dateLastPurchased")
	private String dateLastPurchased;
	/**
	 * disclaimerAdditional and disclaimer are separate keys. Callers that show both must read both
	 * getters.
	 */
	@Expose
	@SerializedName("disclaimerAdditional")
	private String disclaimerAdditional;
	/**
	 * Field named size, with getSize/setSize accessors. It is a text column unrelated to any
	 * collection size.
	 */
	@Expose
	@SerializedName("size")
	private String size;
	/**
	 * Separate from shortDesc. Both are independent nullable columns.
	 */
	@Expose
	@SerializedName("shortDescription")
	private String shortDescription;
	/**
	 * Quantity kept as text. Averages or sums over it need an explicit parse, with null handled
	 * for an absent key.
	 */
	@Expose
	@SerializedName("gcnAmuThirtyDayQty")
	private String gcnAmuThirtyDayQty;
	/**
	 * vendorNumberId is the last property in equals, hashCode, toString and both Parcel methods.
	 * That position does not change how it is stored.
	 */
	@Expose
	@SerializedName("vendorNumberId")
	private String vendorNumberId;
	/**
	 * Flag text, separate from altProductFlag. The two are filled and compared independently.
	 */
	@Expose
	@SerializedName("altProductContractFlag")
	private String altProductContractFlag;
	/**
	 * Comment text stored verbatim, including empty strings. Only an absent or null key gives
	 * null.
	 */
	@Expose
	@SerializedName("additionalComment")
	private String additionalComment;
	/**
	 * generic and genericName are separate keys and columns. A payload may fill one and leave the
	 * other null, and this class never copies between them.
	 */
	@Expose
	@SerializedName("genericName")
	private String genericName;
	/**
	 * Another is-prefixed String, read through getIsEligible. Callers decide which texts count as
	 * true.
	 */
	@Expose
	@SerializedName("isEligible")
	private String isEligible;
	/**
	 * Three-letter key kept as text. No meaning is applied to it in this class.
	 */
	@Expose
	@SerializedName("awu")
	private String awu;
	/**
	 * Size text independent of totalSize.
	 */
	@Expose
	@SerializedName("totalItemSize")
	private String totalItemSize;
	/**
	 * Code text. Its pairing with categoryDescOne is by name only.
	 */
	@Expose
	@SerializedName("categoryCodeOne")
	private String categoryCodeOne;
	/**
	 * Rank kept as text, so ordering by it as a String puts "10" before "2". Parse before ranking.
	 * customerContractRank is a separate column.
	 */
	@Expose
	@SerializedName("contractRank")
	private String contractRank;
	/**
	 * Text value stored verbatim. It is unrelated to the fdbColor column, which has its own key.
	 */
	@Expose
	@SerializedName("asscColor")
	private String asscColor;
	/**
	 * formDescription, form, formId and formUoif are four separate columns. None is derived from
	 * another here.
	 */
	@Expose
	@SerializedName("formDescription")
	private String formDescription;
	/**
	 * Stored as the server's text. The class neither validates nor normalises it.
	 */
	@Expose
	@SerializedName("deaSchedule")
	private String deaSchedule;
	/**
	 * Description text for categoryCodeOne by name only.
	 */
	@Expose
	@SerializedName("categoryDescOne")
	private String categoryDescOne;
	/**
	 * Separate from genericName. See the note there.
	 */
	@Expose
	@SerializedName("generic")
	private String generic;
	/**
	 * Text field stored verbatim, compared exactly by equals.
	 */
	@Expose
	@SerializedName("longForm")
	private String longForm;
	/**
	 * Quantity as text, distinct from lastOrderedQty. Both are kept and compared separately.
	 */
	@Expose
	@SerializedName("quantityLastPurchased")
	private String quantityLastPurchased;
	/**
	 * Long text kept as one String column. Realm stores it in full, and toString prints it whole,
	 * which can make the dump very long.
	 */
	@Expose
	@SerializedName("longDescription")
	private String longDescription;
	/**
	 * udf2 is declared before udf1, but the Parcel stream, equals and hashCode all handle udf1
	 * first. Declaration order has no effect on any of them.
	 */
	@Expose
	@SerializedName("udf2")
	private String udf2;
	/**
	 * Lower-case second s, so the accessor is getStockstatusDefinition, next to getStockStatus.
	 * The key must keep this spelling to match the payload.
	 */
	@Expose
	@SerializedName("stockstatusDefinition")
	private String stockstatusDefinition;
	/**
	 * Name text, separate from contract and contractAlias.
	 */
	@Expose
	@SerializedName("contractName")
	private String contractName;
	/**
	 * Flag-like text. Any boolean reading of it is up to the caller.
	 */
	@Expose
	@SerializedName("callToOrder")
	private String callToOrder;
	/**
	 * accountUoif, uoif, formUoif and uoiFactor are separate text columns. None is computed from
	 * another here.
	 */
	@Expose
	@SerializedName("accountUoif")
	private String accountUoif;
	/**
	 * Key and field end in upper-case ID. Gson's match is exact, so a payload key catentryId would
	 * leave this field null.
	 */
	@Expose
	@SerializedName("catentryID")
	private String catentryID;
	/**
	 * Date-like text, separate from dateLastPurchased.
	 */
	@Expose
	@SerializedName("lastOrderedDate")
	private String lastOrderedDate;
	/**
	 * Flag text, compared exactly.
	 */
	@Expose
	@SerializedName("sameDayRetailFlag")
	private String sameDayRetailFlag;
	/**
	 * unitId and unitHId are separate keys and columns.
	 */
	@Expose
	@SerializedName("unitId")
	private String unitId;
	@Expose
	@SerializedName("cardinalKey")
	private String cardinalKey;
	/**
	 * returnable and nonreturnableIndicator are independent columns, and nothing here checks that
	 * they agree, so a record can carry values in both.
	 */
	@Expose
	@SerializedName("returnable")
	private String returnable;
	/**
	 * Cost text, stored as sent. It is separate from lastOrderedCost.
	 */
	@Expose
	@SerializedName("costLastPurchased")
	private String costLastPurchased;
	/**
	 * Flag text, compared exactly by equals.
	 */
	@Expose
	@SerializedName("orderSplitFlag")
	private String orderSplitFlag;
	/**
	 * Rank as text, with the same character-ordering caveat as contractRank.
	 */
	@Expose
	@SerializedName("customerContractRank")
	private String customerContractRank;
	/**
	 * Text, separate from unitDose and unitDoseId.
	 */
	@Expose
	@SerializedName("unitDoseDescription")
	private String unitDoseDescription;
	/**
	 * Cost text, parcelled right after the costMargin presence-byte block.
	 */
	@Expose
	@SerializedName("costPerBu")
	private String costPerBu;
	/**
	 * Day count as text. It is independent of the product-level minDaysOfSupply, and no fallback
	 * between them exists here.
	 */
	@Expose
	@SerializedName("accountDefaultMinimumDays")
	private String accountDefaultMinimumDays;
	/**
	 * packSizeQuantity, packageQuantity and packageSize are three different keys.
	 */
	@Expose
	@SerializedName("packSizeQuantity")
	private String packSizeQuantity;
	/**
	 * Flag text, stored verbatim.
	 */
	@Expose
	@SerializedName("isForcedSpsPassThroughFlag")
	private String isForcedSpsPassThroughFlag;
	/**
	 * Text, paired only by name with majotUnitID, whose key has its own spelling.
	 */
	@Expose
	@SerializedName("majorUnitDescription")
	private String majorUnitDescription;
	/**
	 * Number as text. No link to imageModels is kept here.
	 */
	@Expose
	@SerializedName("primaryImageNumber")
	private String primaryImageNumber;
	/**
	 * Expiry text. It is not parsed or compared as a date.
	 */
	@Expose
	@SerializedName("individualContractExpiry")
	private String individualContractExpiry;
	/**
	 * Ranking text, stored as sent.
	 */
	@Expose
	@SerializedName("abcRanking")
	private String abcRanking;
	/**
	 * Indicator text, stored verbatim.
	 */
	@Expose
	@SerializedName("desiIndicator")
	private String desiIndicator;
	/**
	 * A day count kept as text. Checking for zero or negative days needs an explicit parse, and a
	 * null from an absent key must be handled before parsing.
	 */
	@Expose
	@SerializedName("daysLeftForExpiry")
	private String daysLeftForExpiry;
	/**
	 * Flag text, separate from rebateIndicator.
	 */
	@Expose
	@SerializedName("rebateIconHideFlag")
	private String rebateIconHideFlag;
	/**
	 * Boxed Long, so the value stays null when the key is missing instead of becoming 0. Unlike
	 * the String fields, Gson rejects a fractional or non-numeric value here and fails the whole
	 * parse.
	 *
     * Boxed Long, so Realm keeps a nullable integer column and a missing or null JSON value stays
     * null instead of becoming 0. Switching to primitive long would make the column required and
     * is a schema change. Gson reads it with its long adapter: an integral number such as 12, 12.0
     * or "12" parses, but a fractional value such as 12.5 makes the whole deserialization fail
     * with a JsonSyntaxException.
	 *
     * Nullable for the same reason as aapCost: an absent key stays null rather than zero.
	 */
	@Expose
	@SerializedName("costMargin")
	private Long costMargin;
	/**
	 * Upper bound kept as text, paired with minimumQuantity and the two override-flag columns.
	 * This class never checks that the minimum is at most the maximum, so a payload with them
	 * reversed is stored as is.
	 */
	@Expose
	@SerializedName("maximumQuantity")
	private String maximumQuantity;
	/**
	 * Maximum day count as text, mirroring accountDefaultMinimumDays.
	 */
	@Expose
	@SerializedName("accountDefaultMaximumDays")
	private String accountDefaultMaximumDays;
	/**
	 * Independent of returnable. See the note there.
	 */
	@Expose
	@SerializedName("nonreturnableIndicator")
	private String nonreturnableIndicator;
	/**
	 * Lower bound as text. Compare it numerically, not as a String, since "5" > "10" in character
	 * order.
	 */
	@Expose
	@SerializedName("minimumQuantity")
	private String minimumQuantity;
	/**
	 * Code text, stored verbatim.
	 */
	@Expose
	@SerializedName("orangeBookCode")
	private String orangeBookCode;
	/**
	 * Code text with a capital J in the key, which must match the payload exactly.
	 */
	@Expose
	@SerializedName("medicaidJCode")
	private String medicaidJCode;
	/**
	 * The key ends in upper-case GPICode, and Gson's match is case-sensitive.
	 */
	@Expose
	@SerializedName("medispanGPICode")
	private String medispanGPICode;
	/**
	 * Description text, stored as sent.
	 */
	@Expose
	@SerializedName("finelineDescription")
	private String finelineDescription;
	/**
	 * Key spelled previouslyPurchase. The field, getter and key share that spelling, and the key
	 * must match what the payload sends.
	 */
	@Expose
	@SerializedName("previouslyPurchase")
	private String previouslyPurchase;
	/**
	 * Text value, stored verbatim. The class applies no meaning to it.
	 */
	@Expose
	@SerializedName("novrsc")
	private String novrsc;
	/**
	 * Usage text. projectedUsageExpirationDate is a separate date-like text column.
	 */
	@Expose
	@SerializedName("projectedUsage")
	private String projectedUsage;
	private RealmList<ImageModel> imageModels;
	/**
	 * Rating text, stored as sent.
	 */
	@Expose
	@SerializedName("abRating")
	private String abRating;
	/**
	 * Handled before udf2 in every sequence, despite being declared after it.
	 */
	@Expose
	@SerializedName("udf1")
	private String udf1;
	/**
	 * Expiry text, not a Date.
	 */
	@Expose
	@SerializedName("contractExpires")
	private String contractExpires;
	/**
	 * Flag text, paired by name with maximumQuantity only.
	 */
	@Expose
	@SerializedName("maximumQuantityOverrideFlag")
	private String maximumQuantityOverrideFlag;
	/**
	 * Flag text, compared exactly.
	 */
	@Expose
	@SerializedName("onFormulary")
	private String onFormulary;
	/**
	 * Item number as text, so leading zeros sent as a JSON string are kept.
	 */
	@Expose
	@SerializedName("vendorItemNumber")
	private String vendorItemNumber;
	/**
	 * Flag text, paired by name with minimumQuantity only.
	 */
	@Expose
	@SerializedName("minimumQuantityOverrideFlag")
	private String minimumQuantityOverrideFlag;
	/**
	 * Flag text, stored verbatim.
	 */
	@Expose
	@SerializedName("msdsQraReviewFlag")
	private String msdsQraReviewFlag;
	/**
	 * Quantity as text. Parse before using it as an order amount, and handle null.
	 */
	@Expose
	@SerializedName("suggestedOrderQty")
	private String suggestedOrderQty;
	/**
	 * formId, form and formDescription are separate columns.
	 */
	@Expose
	@SerializedName("formId")
	private String formId;
	/**
	 * Short key form. It is stored as text and unrelated to formUoif.
	 */
	@Expose
	@SerializedName("form")
	private String form;
	/**
	 * Separate from strengthDescription.
	 */
	@Expose
	@SerializedName("strength")
	private String strength;
	/**
	 * Description text, separate from fdbAdditionalDesc and additionalComment.
	 */
	@Expose
	@SerializedName("additionalDescription")
	private String additionalDescription;
    /**
     * changeDate and the other date-like values in this class are stored as raw text. A Realm sort
     * or comparison on them is by string order, which matches chronological order only if the
     * server's format does. Any date parsing happens at the caller.
     *
     * changeDate, like the other date-like fields here, is stored as the text the server sent,
     * with no parsing. Sorting or range queries on it follow character order, which matches date
     * order only if the text format does.
     */
	@Expose
	@SerializedName("changeDate")
	private String changeDate;
	/**
	 * Name text, stored verbatim.
	 */
	@Expose
	@SerializedName("tradeName")
	private String tradeName;
	/**
	 * Paired with maxDaysOfSupply and the accountDefaultMinimumDays/accountDefaultMaximumDays
	 * columns. All four are text, with no fallback between the product and account values here.
	 */
	@Expose
	@SerializedName("minDaysOfSupply")
	private String minDaysOfSupply;
	/**
	 * unitDose, unitDoseId and unitDoseDescription are separate columns.
	 */
	@Expose
	@SerializedName("unitDose")
	private String unitDose;
	/**
	 * Maximum day count as text. No ordering against minDaysOfSupply is checked.
	 */
	@Expose
	@SerializedName("maxDaysOfSupply")
	private String maxDaysOfSupply;
	/**
	 * reorderPoint and reorderQuantity are independent text columns, and no threshold logic lives
	 * in this class.
	 */
	@Expose
	@SerializedName("reorderPoint")
	private String reorderPoint;
	/**
	 * Paired by name with privateLabelCode. Neither is derived from the other.
	 */
	@Expose
	@SerializedName("privateLabelDescription")
	private String privateLabelDescription;
	/**
	 * Packaging text, separate from shipPackaging.
	 */
	@Expose
	@SerializedName("returnPackaging")
	private String returnPackaging;
	/**
	 * Indicator text, separate from rebateIconHideFlag and tierRebatePct.
	 */
	@Expose
	@SerializedName("rebateIndicator")
	private String rebateIndicator;
	/**
	 * Quantity as text. Parse before arithmetic.
	 */
	@Expose
	@SerializedName("reorderQuantity")
	private String reorderQuantity;
	/**
	 * Flag text, compared exactly.
	 */
	@Expose
	@SerializedName("cardFlag")
	private String cardFlag;
	/**
	 * Upper-case AWP in the key must match the payload exactly, as must medispanAWP.
	 */
	@Expose
	@SerializedName("fdbAWP")
	private String fdbAWP;
	/**
	 * Code text. See privateLabelDescription.
	 */
	@Expose
	@SerializedName("privateLabelCode")
	private String privateLabelCode;
	/**
	 * gcn, gcnText, gcnAmuThirtyDayQty and gcnAmuWeightAvgQty are filled independently, and none
	 * is derived from another.
	 */
	@Expose
	@SerializedName("gcn")
	private String gcn;
	/**
	 * ndc and displayNDC are distinct keys. Note the lower-case ndc here versus upper-case NDC in
	 * displayNDC; each must match the payload's exact spelling.
	 */
	@Expose
	@SerializedName("ndc")
	private String ndc;
	/**
	 * Date-like text, separate from expectedDeliveryDateText.
	 */
	@Expose
	@SerializedName("expireDeliveryDate")
	private String expireDeliveryDate;
	/**
	 * Description text for the lower-case-o unitofMeasure column.
	 */
	@Expose
	@SerializedName("unitofMeasureDescription")
	private String unitofMeasureDescription;
	/**
	 * Price-like text kept exactly as sent, independent of fdbAWP.
	 */
	@Expose
	@SerializedName("medispanAWP")
	private String medispanAWP;
	/**
	 * Text companion of gcn by name only.
	 */
	@Expose
	@SerializedName("gcnText")
	private String gcnText;
	/**
	 * Stored as text with no scale applied. Any conversion for display or arithmetic is left to
	 * the caller.
	 */
	@Expose
	@SerializedName("tierRebatePct")
	private String tierRebatePct;
	/**
	 * Rank as text, with character ordering unless parsed.
	 */
	@Expose
	@SerializedName("salesRank")
	private String salesRank;
	/**
	 * estimatedNetCost, estimatedRebate and afterRebateCost are all stored as sent. This class
	 * does not compute afterRebateCost from the other two, so the three can disagree.
	 */
	@Expose
	@SerializedName("estimatedNetCost")
	private String estimatedNetCost;
	/**
	 * Gson matches this key string exactly, so it must stay spelled as the payload sends it.
	 * Changing it would leave the field null on every parse without any error.
	 *
     * The annotation value must match the payload key character for character. The Java field may
     * be renamed, but changing this string breaks the mapping unless the server sends the new key.
	 */
	@Expose
	@SerializedName("reabteTierName")
	private String reabteTierName;
	/**
	 * Rebate text, stored verbatim. See estimatedNetCost.
	 */
	@Expose
	@SerializedName("estimatedRebate")
	private String estimatedRebate;
	/**
	 * Not derived here from cost or rebate values.
	 */
	@Expose
	@SerializedName("afterRebateCost")
	private String afterRebateCost;
	/**
	 * Text intended for display as sent. No date parsing takes place.
	 */
	@Expose
	@SerializedName("expectedDeliveryDateText")
	private String expectedDeliveryDateText;
	/**
	 * Separate from unitId.
	 */
	@Expose
	@SerializedName("unitHId")
	private String unitHId;
	/**
	 * Expiry text paired with projectedUsage.
	 */
	@Expose
	@SerializedName("projectedUsageExpirationDate")
	private String projectedUsageExpirationDate;
	/**
	 * Same Long handling as costMargin: null when absent, and a fractional or non-numeric value
	 * fails the parse.
	 *
     * Like costMargin, this is a nullable Long. A missing value stays null, and a fractional JSON
     * number fails Gson deserialization.
	 *
     * Long rather than long, so a missing or null "aapCost" key leaves null instead of zero, and
     * Realm stores it as a nullable integer column. Check for null before unboxing, or arithmetic
     * on it throws NullPointerException.
	 */
	@Expose
	@SerializedName("aapCost")
	private Long aapCost;
	/**
	 * The only Date-typed field, and indexed, so range and sort queries on it compare real
	 * instants rather than text. Gson turns a JSON string into a Date using its configured date
	 * format, and a string it cannot parse fails the whole deserialization. In a Parcel it travels
	 * as milliseconds.
	 */
	@Expose
	@SerializedName("lastDownloadDate")
	@Index
	private Date lastDownloadDate;
	/**
	 * Cost text, separate from estimatedNetCost.
	 */
	@Expose
	@SerializedName("tieredNetCost")
	private String tieredNetCost;
	/**
	 * Quantity text, filled independently of gcnAmuThirtyDayQty.
	 */
	@Expose
	@SerializedName("gcnAmuWeightAvgQty")
	private String gcnAmuWeightAvgQty;
	/**
	 * See stockStatus for the three status columns.
	 */
	@Expose
	@SerializedName("stockStatusAbbreviation")
	private String stockStatusAbbreviation;
	/**
	 * Price-like text, stored verbatim.
	 */
	@Expose
	@SerializedName("cardinalRefPrice")
	private String cardinalRefPrice;
	/**
	 * Cost text, separate from costLastPurchased.
	 */
	@Expose
	@SerializedName("lastOrderedCost")
	private String lastOrderedCost;
	/**
	 * A single String column. A JSON string, number or boolean fills it, but a JSON object or
	 * array under this key makes Gson throw and the whole parse fails. Any structure inside the
	 * text is opaque to this class.
	 */
	@Expose
	@SerializedName("customFields")
	private String customFields;
	/**
	 * Display text, independent of contract and contractName.
	 */
	@Expose
	@SerializedName("displayContract")
	private String displayContract;
	/**
	 * Description text, paired by name with ahfsCode.
	 */
	@Expose
	@SerializedName("ahfsDescription")
	private String ahfsDescription;
	/**
	 * See disclaimerAdditional.
	 */
	@Expose
	@SerializedName("disclaimer")
	private String disclaimer;
	/**
	 * Quantity as text, separate from caseSize.
	 */
	@Expose
	@SerializedName("caseQty")
	private String caseQty;
	/**
	 * Key spelled naviationSource, matching the field and getter. The key must stay exactly as the
	 * payload sends it.
	 */
	@Expose
	@SerializedName("naviationSource")
	private String naviationSource;
	/**
	 * Despite the name, this holds a single String. A JSON array here, not a string, would make
	 * Gson fail the parse.
	 */
	@Expose
	@SerializedName("unprocessedProductList")
	private String unprocessedProductList;
	/**
	 * See packSizeQuantity for the related keys.
	 */
	@Expose
	@SerializedName("packageQuantity")
	private String packageQuantity;
	/**
	 * Separate from returnPackaging.
	 */
	@Expose
	@SerializedName("shipPackaging")
	private String shipPackaging;
	/**
	 * Four-letter key kept as text. No meaning is applied here.
	 */
	@Expose
	@SerializedName("dapa")
	private String dapa;
	/**
	 * Is-prefixed but a String, read with getIsSpd.
	 */
	@Expose
	@SerializedName("isSpd")
	private String isSpd;
	/**
	 * See retailPrice. Nothing here applies the override.
	 */
	@Expose
	@SerializedName("retailPriceOverride")
	private String retailPriceOverride;
	/**
	 * Cost text, not derived from uoiFactor or cost.
	 */
	@Expose
	@SerializedName("uoiCost")
	private String uoiCost;
	/**
	 * Dollar value as text, parsed by callers if needed.
	 */
	@Expose
	@SerializedName("currentCorpNifoDollar")
	private String currentCorpNifoDollar;
	/**
	 * Identifier text with exact-match equality.
	 */
	@Expose
	@SerializedName("sourceItemId")
	private String sourceItemId;
	/**
	 * Separate from description, shortDescription and longDescription.
	 */
	@Expose
	@SerializedName("itemDescription")
	private String itemDescription;
	/**
	 * See unitDose.
	 */
	@Expose
	@SerializedName("unitDoseId")
	private String unitDoseId;
	/**
	 * Abbreviation text, independent of availabilityAlert.
	 */
	@Expose
	@SerializedName("availabilityAlertAbbreviation")
	private String availabilityAlertAbbreviation;
	/**
	 * Flag text, stored verbatim.
	 */
	@Expose
	@SerializedName("displayNifoCostFlag")
	private String displayNifoCostFlag;
	/**
	 * Code text, stored verbatim.
	 */
	@Expose
	@SerializedName("programCode")
	private String programCode;
	/**
	 * manufacturer, manufacturerAbbreviation and fdbManufacturer are three separate keys.
	 */
	@Expose
	@SerializedName("manufacturer")
	private String manufacturer;
	/**
	 * Indexed like productNumber, so the rows for one account can be selected quickly. The
	 * two-argument constructor sets it together with lastDownloadDate.
	 *
     * The index speeds up equality and IN queries on account, at the cost of extra storage and
     * slower inserts; adding or removing it is also a schema change. It does not enforce
     * uniqueness, so many rows may share the same account value, and lookups by account can return
     * several products.
	 */
	@Expose
	@SerializedName("account")
	@Index
    private String account;
	/**
	 * Upper-case NDC in the key, unlike ndc.
	 */
	@Expose
	@SerializedName("displayNDC")
	private String displayNDC;
	/**
	 * Upper-case O in unitOfMeasureAbbreviation, unlike unitofMeasure. Each key keeps its own
	 * casing.
	 */
	@Expose
	@SerializedName("unitOfMeasureAbbreviation")
	private String unitOfMeasureAbbreviation;
	/**
	 * Description text, stored as sent.
	 */
	@Expose
	@SerializedName("marketingDescription")
	private String marketingDescription;
	/**
	 * Separate from manufacturer.
	 */
	@Expose
	@SerializedName("fdbManufacturer")
	private String fdbManufacturer;
	/**
	 * Code text, stored verbatim.
	 */
	@Expose
	@SerializedName("dtkCode")
	private String dtkCode;
	/**
	 * Message text, separate from availableMessage.
	 */
	@Expose
	@SerializedName("messageText")
	private String messageText;
	/**
	 * Code text paired with ahfsDescription by name only.
	 */
	@Expose
	@SerializedName("ahfsCode")
	private String ahfsCode;
	/**
	 * Key spelled majotUnitID, with an upper-case ID ending. Field, getter and key share this
	 * spelling, and the key must keep matching the payload.
	 */
	@Expose
	@SerializedName("majotUnitID")
	private String majotUnitID;
	/**
	 * Alias text, separate from contractName.
	 */
	@Expose
	@SerializedName("contractAlias")
	private  String contractAlias;
	/**
	 * Label name text, stored verbatim.
	 */
	@Expose
	@SerializedName("fdbLabelName")
	private String fdbLabelName;
	/**
	 * Separate from additionalDescription.
	 */
	@Expose
	@SerializedName("fdbAdditionalDesc")
	private String fdbAdditionalDesc;
	/**
	 * See manufacturer.
	 */
	@Expose
	@SerializedName("manufacturerAbbreviation")
	private String manufacturerAbbreviation;
	/**
	 * Display text for size, separate from size.
	 */
	@Expose
	@SerializedName("displaySize")
	private String displaySize;
	/**
	 * Part number as text, compared exactly.
	 */
	@Expose
	@SerializedName("manufacturerPartNumber")
	private String manufacturerPartNumber;
	/**
	 * Code text, stored verbatim.
	 */
	@Expose
	@SerializedName("itemTypeCode")
	private String itemTypeCode;
	/**
	 * See accountUoif for the related columns.
	 */
	@Expose
	@SerializedName("uoif")
	private String uoif;
	/**
	 * Separate from asscColor.
	 */
	@Expose
	@SerializedName("fdbColor")
	private String fdbColor;
	/**
	 * Text, stored verbatim.
	 */
	@Expose
	@SerializedName("fdbFlavorDescription")
	private String fdbFlavorDescription;
	/**
	 * Text, stored verbatim.
	 */
	@Expose
	@SerializedName("fdbShape")
    private String fdbShape;
	/**
	 * Settings text held as one String column. Any structure in it is opaque here.
	 */
	@Expose
	@SerializedName("hammacherZoneSettings")
	private String hammacherZoneSettings;
	/**
	 * Separate from caseQty.
	 */
	@Expose
	@SerializedName("caseSize")
	private String caseSize;
	/**
	 * Text, stored verbatim.
	 */
	@Expose
	@SerializedName("department")
	private String department;
	/**
	 * General description, separate from itemDescription and the short and long forms.
	 */
	@Expose
	@SerializedName("description")
	private String description;
	/**
	 * See formId.
	 */
	@Expose
	@SerializedName("formUoif")
	private String formUoif;
	/**
	 * Cost text, stored as sent.
	 */
	@Expose
	@SerializedName("invoiceCost")
	private String invoiceCost;
	/**
	 * See quantityLastPurchased.
	 */
	@Expose
	@SerializedName("lastOrderedQty")
	private String lastOrderedQty;
	/**
	 * Price text, with no relation enforced to netPrice or sellPrice.
	 */
	@Expose
	@SerializedName("listPrice")
	private String listPrice;
	/**
	 * Indicator text, stored verbatim.
	 */
	@Expose
	@SerializedName("newProductIndicator")
	private String newProductIndicator;
	/**
	 * See packSizeQuantity.
	 */
	@Expose
	@SerializedName("packageSize")
	private String packageSize;
	/**
	 * uoiFactor, uoif, accountUoif and formUoif are separate text columns. uoiCost is likewise
	 * stored as sent rather than computed from a factor.
	 */
	@Expose
	@SerializedName("uoiFactor")
	private String uoiFactor;

    /**
     * No-argument constructor, used by Realm when it builds proxy instances and by Gson, which
     * calls it and then writes fields reflectively. Every property starts null, including
     * imageModels and lastDownloadDate.
     */
    public ProductDetailModel() {
        // True only when the runtime class is a generated proxy subclass. The injected context is
        // what lets that proxy's accessors find their row, and for a plain instance nothing runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets only account and lastDownloadDate, the pair used together for per-account lookups.
     * Every other property stays null. The writes go through realmSet$ rather than the fields, so
     * a proxy subclass would route them to its row.
     */
    public ProductDetailModel(String account, Date lastDownloadDate) {
        // The context must be injected before the realmSet$ calls below, because on a proxy those
        // writes need it to reach storage.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // A null account is accepted and stored as null. The column is indexed but not required.
        this.realmSet$account(account);
        // A null date is accepted too, but getLastDownloadDateAsCalendar will then throw until a
        // date is set.
        this.realmSet$lastDownloadDate(lastDownloadDate);
    }


    /**
     * Calls realmGet$aapCost rather than reading the field, so on a proxy the value comes from the
     * row. The boxed result is null when no cost was sent.
     */
    public Long getAapCost() {
        return realmGet$aapCost();
    }

    /**
     * Passing null clears the value. On a Parcel round trip that null survives through the
     * presence byte that writeToParcel writes before the number.
     */
    public void setAapCost(Long aapCost) {
        this.realmSet$aapCost(aapCost);
    }

    public String getAbRating() {
        return realmGet$abRating();
    }

    /**
     * Setters here do no trimming or validation. Empty text, whitespace or null is stored exactly
     * as given, and on an unmanaged instance the change is only a field write.
     */
    public void setAbRating(String abRating) {
        this.realmSet$abRating(abRating);
    }

    public String getAbcRanking() {
        return realmGet$abcRanking();
    }

    public void setAbcRanking(String abcRanking) {
        this.realmSet$abcRanking(abcRanking);
    }

    public String getAccountDefaultMaximumDays() {
        return realmGet$accountDefaultMaximumDays();
    }

    public void setAccountDefaultMaximumDays(String accountDefaultMaximumDays) {
        this.realmSet$accountDefaultMaximumDays(accountDefaultMaximumDays);
    }

    public String getAccountDefaultMinimumDays() {
        return realmGet$accountDefaultMinimumDays();
    }

    public void setAccountDefaultMinimumDays(String accountDefaultMinimumDays) {
        this.realmSet$accountDefaultMinimumDays(accountDefaultMinimumDays);
    }

    public String getAccountUoif() {
        return realmGet$accountUoif();
    }

    public void setAccountUoif(String accountUoif) {
        this.realmSet$accountUoif(accountUoif);
    }

    public String getAdditionalComment() {
        return realmGet$additionalComment();
    }

    public void setAdditionalComment(String additionalComment) {
        this.realmSet$additionalComment(additionalComment);
    }

    public String getAdditionalDescription() {
        return realmGet$additionalDescription();
    }

    public void setAdditionalDescription(String additionalDescription) {
        this.realmSet$additionalDescription(additionalDescription);
    }

    public String getAfterRebateCost() {
        return realmGet$afterRebateCost();
    }

    public void setAfterRebateCost(String afterRebateCost) {
        this.realmSet$afterRebateCost(afterRebateCost);
    }

    public String getAhfsCode() {
        return realmGet$ahfsCode();
    }

    public void setAhfsCode(String ahfsCode) {
        this.realmSet$ahfsCode(ahfsCode);
    }

    public String getAhfsDescription() {
        return realmGet$ahfsDescription();
    }

    public void setAhfsDescription(String ahfsDescription) {
        this.realmSet$ahfsDescription(ahfsDescription);
    }

    public String getAltProductContractFlag() {
        return realmGet$altProductContractFlag();
    }

    public void setAltProductContractFlag(String altProductContractFlag) {
        this.realmSet$altProductContractFlag(altProductContractFlag);
    }

    public String getAltProductFlag() {
        return realmGet$altProductFlag();
    }

    public void setAltProductFlag(String altProductFlag) {
        this.realmSet$altProductFlag(altProductFlag);
    }

    public String getAmp() {
        return realmGet$amp();
    }

    public void setAmp(String amp) {
        this.realmSet$amp(amp);
    }

    public String getAmu() {
        return realmGet$amu();
    }

    public void setAmu(String amu) {
        this.realmSet$amu(amu);
    }

    public String getAsscColor() {
        return realmGet$asscColor();
    }

    public void setAsscColor(String asscColor) {
        this.realmSet$asscColor(asscColor);
    }

    /**
     * Returns the alert text as sent. The abbreviated form comes from
     * getAvailabilityAlertAbbreviation and is not derived from this.
     */
    public String getAvailabilityAlert() {
        return realmGet$availabilityAlert();
    }

    public void setAvailabilityAlert(String availabilityAlert) {
        this.realmSet$availabilityAlert(availabilityAlert);
    }

    public String getAvailabilityAlertAbbreviation() {
        return realmGet$availabilityAlertAbbreviation();
    }

    public void setAvailabilityAlertAbbreviation(String availabilityAlertAbbreviation) {
        this.realmSet$availabilityAlertAbbreviation(availabilityAlertAbbreviation);
    }

    public String getAvailableMessage() {
        return realmGet$availableMessage();
    }

    public void setAvailableMessage(String availableMessage) {
        this.realmSet$availableMessage(availableMessage);
    }

    public String getAwu() {
        return realmGet$awu();
    }

    public void setAwu(String awu) {
        this.realmSet$awu(awu);
    }

    public String getCallToOrder() {
        return realmGet$callToOrder();
    }

    public void setCallToOrder(String callToOrder) {
        this.realmSet$callToOrder(callToOrder);
    }

    public String getCardFlag() {
        return realmGet$cardFlag();
    }

    public void setCardFlag(String cardFlag) {
        this.realmSet$cardFlag(cardFlag);
    }

    public String getCardinalKey() {
        return realmGet$cardinalKey();
    }

    public void setCardinalKey(String cardinalKey) {
        this.realmSet$cardinalKey(cardinalKey);
    }

    public String getCardinalRefPrice() {
        return realmGet$cardinalRefPrice();
    }

    public void setCardinalRefPrice(String cardinalRefPrice) {
        this.realmSet$cardinalRefPrice(cardinalRefPrice);
    }

    public String getCaseQty() {
        return realmGet$caseQty();
    }

    public void setCaseQty(String caseQty) {
        this.realmSet$caseQty(caseQty);
    }

    public String getCaseSize() {
        return realmGet$caseSize();
    }

    public void setCaseSize(String caseSize) {
        this.realmSet$caseSize(caseSize);
    }

    public String getCategoryCodeOne() {
        return realmGet$categoryCodeOne();
    }

    public void setCategoryCodeOne(String categoryCodeOne) {
        this.realmSet$categoryCodeOne(categoryCodeOne);
    }

    public String getCategoryCodeTwo() {
        return realmGet$categoryCodeTwo();
    }

    public void setCategoryCodeTwo(String categoryCodeTwo) {
        this.realmSet$categoryCodeTwo(categoryCodeTwo);
    }

    public String getCategoryDescOne() {
        return realmGet$categoryDescOne();
    }

    /**
     * Calls realmSet$ without a this. prefix, which resolves to the same overridable method as the
     * setters above, so proxy routing is unchanged.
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

    public String getCatentryID() {
        return realmGet$catentryID();
    }

    public void setCatentryID(String catentryID) {
        realmSet$catentryID(catentryID);
    }

    /**
     * Returns raw text. Callers that need a date must parse it themselves and handle null.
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
     * Returns the text exactly as received or set. See the cost field for parsing rules.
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
     * Returns the boxed Long untouched. equals compares it with Long.equals, so two equal values
     * match even when they are separate Long objects.
     */
    public Long getCostMargin() {
        return realmGet$costMargin();
    }

    /**
     * Any Long, including null, is stored. Unlike the JSON path, this setter has no fractional
     * input to reject.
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

    /**
     * Returns the raw text. A caller wanting a boolean must decide which strings count as true and
     * must handle null, which an absent key leaves, explicitly.
     */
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
     * Returns text. For example, comparing "12" with "9" as Strings says "12" is smaller, so parse
     * both before checking limits.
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
     * Returns the count as text. It is independent of getImageModels().size(), and a parse is
     * needed before comparing the two.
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

    /**
     * Reads the indexed productNumber column. On a proxy this hits the row, and on a plain object
     * it returns the field.
     */
    public String getProductNumber() {
        return realmGet$productNumber();
    }

    /**
     * On a managed row the write also updates the productNumber index. On a plain instance only
     * the field changes.
     */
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

    public void setSameDayRetailFlag(String sameDayRetailFlag) {
        realmSet$sameDayRetailFlag(sameDayRetailFlag);
    }

    public String getSellPrice() {
        return realmGet$sellPrice();
    }

    /**
     * The parameter is named price but only sellPrice is written. retailPrice, netPrice and
     * listPrice stay as they were.
     */
    public void setSellPrice(String price) {
        realmSet$sellPrice(price);
    }

    public String getShipPackaging() {
        return realmGet$shipPackaging();
    }

    public void setShipPackaging(String shipPackaging) {
        realmSet$shipPackaging(shipPackaging);
    }

    public String getShortDesc() {
        return realmGet$shortDesc();
    }

    public void setShortDesc(String shortDesc) {
        realmSet$shortDesc(shortDesc);
    }

    public String getShortDescription() {
        return realmGet$shortDescription();
    }

    public void setShortDescription(String shortDescription) {
        realmSet$shortDescription(shortDescription);
    }

    public String getSize() {
        return realmGet$size();
    }

    public void setSize(String size) {
        realmSet$size(size);
    }

    public String getSourceItemId() {
        return realmGet$sourceItemId();
    }

    public void setSourceItemId(String sourceItemId) {
        realmSet$sourceItemId(sourceItemId);
    }

    public String getStockStatus() {
        return realmGet$stockStatus();
    }

    public void setStockStatus(String stockStatus) {
        realmSet$stockStatus(stockStatus);
    }

    public String getStockStatusAbbreviation() {
        return realmGet$stockStatusAbbreviation();
    }

    public void setStockStatusAbbreviation(String stockStatusAbbreviation) {
        realmSet$stockStatusAbbreviation(stockStatusAbbreviation);
    }

    /**
     * Note the lower-case s in Stockstatus, which keeps the accessor name aligned with the field.
     */
    public String getStockstatusDefinition() {
        return realmGet$stockstatusDefinition();
    }

    public void setStockstatusDefinition(String stockstatusDefinition) {
        realmSet$stockstatusDefinition(stockstatusDefinition);
    }

    public String getStrength() {
        return realmGet$strength();
    }

    public void setStrength(String strength) {
        realmSet$strength(strength);
    }

    public String getStrengthDescription() {
        return realmGet$strengthDescription();
    }

    public void setStrengthDescription(String strengthDescription) {
        realmSet$strengthDescription(strengthDescription);
    }

    public String getSuggestedOrderQty() {
        return realmGet$suggestedOrderQty();
    }

    public void setSuggestedOrderQty(String suggestedOrderQty) {
        realmSet$suggestedOrderQty(suggestedOrderQty);
    }

    public String getTierRebatePct() {
        return realmGet$tierRebatePct();
    }

    public void setTierRebatePct(String tierRebatePct) {
        realmSet$tierRebatePct(tierRebatePct);
    }

    public String getTieredNetCost() {
        return realmGet$tieredNetCost();
    }

    public void setTieredNetCost(String tieredNetCost) {
        realmSet$tieredNetCost(tieredNetCost);
    }

    public String getTotalItemSize() {
        return realmGet$totalItemSize();
    }

    public void setTotalItemSize(String totalItemSize) {
        realmSet$totalItemSize(totalItemSize);
    }

    public String getTotalSize() {
        return realmGet$totalSize();
    }

    public void setTotalSize(String totalSize) {
        realmSet$totalSize(totalSize);
    }

    public String getTradeName() {
        return realmGet$tradeName();
    }

    public void setTradeName(String tradeName) {
        realmSet$tradeName(tradeName);
    }

    public String getUdf1() {
        return realmGet$udf1();
    }

    public void setUdf1(String udf1) {
        realmSet$udf1(udf1);
    }

    public String getUdf2() {
        return realmGet$udf2();
    }

    public void setUdf2(String udf2) {
        realmSet$udf2(udf2);
    }

    public String getUnitDose() {
        return realmGet$unitDose();
    }

    public void setUnitDose(String unitDose) {
        realmSet$unitDose(unitDose);
    }

    public String getUnitDoseDescription() {
        return realmGet$unitDoseDescription();
    }

    public void setUnitDoseDescription(String unitDoseDescription) {
        realmSet$unitDoseDescription(unitDoseDescription);
    }

    public String getUnitDoseId() {
        return realmGet$unitDoseId();
    }

    public void setUnitDoseId(String unitDoseId) {
        realmSet$unitDoseId(unitDoseId);
    }

    public String getUnitHId() {
        return realmGet$unitHId();
    }

    public void setUnitHId(String unitHId) {
        realmSet$unitHId(unitHId);
    }

    public String getUnitId() {
        return realmGet$unitId();
    }

    public void setUnitId(String unitId) {
        realmSet$unitId(unitId);
    }

    public String getUnitOfMeasureAbbreviation() {
        return realmGet$unitOfMeasureAbbreviation();
    }

    /**
     * The parameter uom is written to unitOfMeasureAbbreviation, not to unitofMeasure or
     * unitofMeasureDescription.
     */
    public void setUnitOfMeasureAbbreviation(String uom) {
        realmSet$unitOfMeasureAbbreviation(uom);
    }

    public String getUnitofMeasure() {
        return realmGet$unitofMeasure();
    }

    public void setUnitofMeasure(String unitofMeasure) {
        realmSet$unitofMeasure(unitofMeasure);
    }

    public String getUnitofMeasureDescription() {
        return realmGet$unitofMeasureDescription();
    }

    public void setUnitofMeasureDescription(String unitofMeasureDescription) {
        realmSet$unitofMeasureDescription(unitofMeasureDescription);
    }

    public String getUnitofSale() {
        return realmGet$unitofSale();
    }

    public void setUnitofSale(String unitofSale) {
        realmSet$unitofSale(unitofSale);
    }

    public String getUnprocessedProductList() {
        return realmGet$unprocessedProductList();
    }

    public void setUnprocessedProductList(String unprocessedProductList) {
        realmSet$unprocessedProductList(unprocessedProductList);
    }

    public String getUoiCost() {
        return realmGet$uoiCost();
    }

    public void setUoiCost(String uoiCost) {
        realmSet$uoiCost(uoiCost);
    }

    public String getUoiFactor() {
        return realmGet$uoiFactor();
    }

    public void setUoiFactor(String uoiFactor) {
        realmSet$uoiFactor(uoiFactor);
    }

    public String getUoif() {
        return realmGet$uoif();
    }

    public void setUoif(String uoif) {
        realmSet$uoif(uoif);
    }

    public String getUpc() {
        return realmGet$upc();
    }

    public void setUpc(String upc) {
        realmSet$upc(upc);
    }

    public String getVendorItemNumber() {
        return realmGet$vendorItemNumber();
    }

    public void setVendorItemNumber(String vendorItemNumber) {
        realmSet$vendorItemNumber(vendorItemNumber);
    }

    public String getVendorNumberId() {
        return realmGet$vendorNumberId();
    }

    public void setVendorNumberId(String vendorNumberId) {
        realmSet$vendorNumberId(vendorNumberId);
    }

    /**
     * Reads the indexed account column. Besides Gson, the only writers in this class are the
     * two-argument constructor, setAccount and the Parcel constructor.
     */
    public String getAccount() {
        return realmGet$account();
    }

    /**
     * The account column is indexed and not unique. Changing it on a managed row changes which
     * account's queries find the row, without touching any other column.
     */
    public void setAccount(String account) {
        realmSet$account(account);
    }
    /**
     * Wraps lastDownloadDate in a Calendar fixed to UTC. The date must be set first, or this
     * method throws.
     */
    public Calendar getLastDownloadDateAsCalendar() {
        // UTC with Locale.US pins the calendar's field values, so HOUR_OF_DAY reads the same on
        // every device. With a default zone, 3,600,000 ms would read hour 1 in UTC but hour 3 on a
        // device set two hours ahead.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US);
        // realmGet$lastDownloadDate() must be non-null. A model built by the no-argument
        // constructor, or by Gson without that key, throws NullPointerException here, so check
        // getLastDownloadDate() first.
        calendar.setTimeInMillis(realmGet$lastDownloadDate().getTime());
        // A new Calendar is made on every call, so changing it never writes back to the model. Use
        // setLastDownloadDate(Calendar) for that.
        return calendar;
    }

    /**
     * On a plain instance this returns the stored Date object itself. Mutating it with setTime
     * changes the model and, if the model sits in a HashSet, its hash.
     */
    public Date getLastDownloadDate() {
        return realmGet$lastDownloadDate();
    }

    /**
     * Only the Calendar's instant is kept, and its time zone and locale are dropped. Passing a
     * Calendar-typed null clears the date. A bare null literal does not compile, because both
     * overloads accept null and neither is more specific, so cast it to Calendar or Date.
     */
    public void setLastDownloadDate(Calendar lastDownloadDate) {
        realmSet$lastDownloadDate(lastDownloadDate == null ? null : lastDownloadDate.getTime());
    }

    /**
     * On a plain instance the given Date reference is stored without copying, so later changes to
     * the caller's Date show through.
     */
    public void setLastDownloadDate(Date lastDownloadDate) {
        realmSet$lastDownloadDate(lastDownloadDate);
    }

    /**
     * Returns the list the model holds, or null when nothing set it. On a plain instance this is
     * the same RealmList reference, so adding to it changes the model directly.
     */
    public RealmList<ImageModel> getImageModels() {
        return realmGet$imageModels();
    }

    /**
     * Replaces the whole list reference. imageModels takes no part in equals or hashCode, so
     * replacing it never changes either result.
     */
    public void setImageModels(RealmList<ImageModel> imageModels) {
        realmSet$imageModels(imageModels);
    }

    /**
     * Value equality over the scalar properties, read through the getters so that a proxy compares
     * stored values. Checks run in a fixed order and return false at the first mismatch. The image
     * list is never consulted.
     */
    @Override
    public boolean equals(Object in) {
        // Same reference, so the walk over all properties is skipped.
        if (this == in) return true;
        // Uses instanceof rather than getClass, so a Realm proxy subclass and a plain instance
        // with the same values can be equal. A null argument also fails this test and returns
        // false.
        if (!(in instanceof ProductDetailModel)) return false;

        // The cast is always valid after the instanceof check.
        ProductDetailModel model = (ProductDetailModel) in;

        // Each check treats two nulls as equal and null versus text as unequal. Otherwise
        // String.equals compares exact characters, so "12.50" and "12.5" differ even though they
        // parse to the same number.
        if (getAccount() != null ? !getAccount().equals(model.getAccount()) : model.getAccount() != null)
            return false;
        // Date.equals compares millisecond instants. Two Dates for the same moment are equal
        // regardless of any time zone used to create them.
        if (getLastDownloadDate() != null ? !getLastDownloadDate().equals(model.getLastDownloadDate()) : model.getLastDownloadDate() != null)
            return false;
        // Long.equals compares values, so two separate Long objects holding 5 match, where ==
        // would compare references.
        if (getAapCost() != null ? !getAapCost().equals(model.getAapCost()) : model.getAapCost() != null)
            return false;
        // The early return on the first mismatch means that equal objects cost the most, since
        // every check runs.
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
        // changeDate is compared as text, so two strings naming the same moment in different
        // formats count as different.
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
        // Same boxed-value comparison as aapCost, with null on both sides counting as equal.
        if (getCostMargin() != null ? !getCostMargin().equals(model.getCostMargin()) : model.getCostMargin() != null)
            return false;
        if (getCostPerBu() != null ? !getCostPerBu().equals(model.getCostPerBu()) : model.getCostPerBu() != null)
            return false;
        if (getCsn() != null ? !getCsn().equals(model.getCsn()) : model.getCsn() != null)
            return false;
        if (getCurrentCorpNifoDollar() != null ? !getCurrentCorpNifoDollar().equals(model.getCurrentCorpNifoDollar()) : model.getCurrentCorpNifoDollar() != null)
            return false;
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
        // productNumber gets no priority here. A mismatch on it is found only after every earlier
        // property has matched.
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
        // Compared as text like the other prices.
        if (getSellPrice() != null ? !getSellPrice().equals(model.getSellPrice()) : model.getSellPrice() != null)
            return false;
        if (getShipPackaging() != null ? !getShipPackaging().equals(model.getShipPackaging()) : model.getShipPackaging() != null)
            return false;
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
        if (getUnitHId() != null ? !getUnitHId().equals(model.getUnitHId()) : model.getUnitHId() != null)
            return false;
        if (getUnitId() != null ? !getUnitId().equals(model.getUnitId()) : model.getUnitId() != null)
            return false;
        if (getUnitOfMeasureAbbreviation() != null ? !getUnitOfMeasureAbbreviation().equals(model.getUnitOfMeasureAbbreviation()) : model.getUnitOfMeasureAbbreviation() != null)
            return false;
        if (getUnitofMeasure() != null ? !getUnitofMeasure().equals(model.getUnitofMeasure()) : model.getUnitofMeasure() != null)
            return false;
        if (getUnitofMeasureDescription() != null ? !getUnitofMeasureDescription().equals(model.getUnitofMeasureDescription()) : model.getUnitofMeasureDescription() != null)
            return false;
        if (getUnitofSale() != null ? !getUnitofSale().equals(model.getUnitofSale()) : model.getUnitofSale() != null)
            return false;
        if (getUnprocessedProductList() != null ? !getUnprocessedProductList().equals(model.getUnprocessedProductList()) : model.getUnprocessedProductList() != null)
            return false;
        if (getUoiCost() != null ? !getUoiCost().equals(model.getUoiCost()) : model.getUoiCost() != null)
            return false;
        if (getUoiFactor() != null ? !getUoiFactor().equals(model.getUoiFactor()) : model.getUoiFactor() != null)
            return false;
        if (getUoif() != null ? !getUoif().equals(model.getUoif()) : model.getUoif() != null)
            return false;
        if (getUpc() != null ? !getUpc().equals(model.getUpc()) : model.getUpc() != null)
            return false;
        if (getVendorItemNumber() != null ? !getVendorItemNumber().equals(model.getVendorItemNumber()) : model.getVendorItemNumber() != null)
            return false;
        // The final property returns its comparison directly instead of through another if. Two
        // objects that differ only in imageModels compare equal.
        return getVendorNumberId() != null ? getVendorNumberId().equals(model.getVendorNumberId()) : model.getVendorNumberId() == null;

    }

    /**
     * Folds the same properties, in the same order as equals, into an int with the usual
     * multiply-by-31 step. Objects that equals accepts therefore always hash alike. A null
     * property contributes 0, and changing any compared property changes the hash, so a model must
     * not be mutated while it sits in a hash-based collection.
     */
    @Override
    public int hashCode() {
        // The seed is account's String hash, or 0 when account is null. For example, account "A"
        // gives 65.
        int result = getAccount() != null ? getAccount().hashCode() : 0;
        // Continuing the example with a null date: 31 * 65 + 0 = 2015.
        result = 31 * result + (getLastDownloadDate() != null ? getLastDownloadDate().hashCode() : 0);
        // Long.hashCode folds the high 32 bits into the low ones. For a small value such as 5, the
        // contribution is just 5.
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
        // Same Long folding as aapCost. A null costMargin adds 0.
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
        // productNumber adds its String hash like any other column, with no extra weight.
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
        // Overflow wraps silently in int arithmetic after a few dozen steps, so the final value
        // can be negative.
        result = 31 * result + (getVendorNumberId() != null ? getVendorNumberId().hashCode() : 0);
        // imageModels never enters the hash, keeping it aligned with equals.
        return result;
    }

    /**
     * Builds a one-line dump of the properties through realmGet$, so on a managed object each
     * access reads the row. String values are wrapped in single quotes, while Longs, the Date and
     * the image list are not.
     */
    @Override
    public String toString() {
        // A null String prints as 'null' inside quotes, the same as the four-letter text null, so
        // this output cannot tell the two apart. imageModels appears here through the list's own
        // toString, even though equals ignores it.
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

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. Reads are positional: account,
     * the date as a long, the image list, then the remaining properties in the same sequence
     * writeToParcel used. Adding, removing or reordering a property on only one side shifts every
     * later value, so Strings land in the wrong columns or a readLong consumes string bytes.
     */
    protected ProductDetailModel(Parcel in) {
        // Injection comes before any realmSet$ call, matching the other constructors, so a proxy
        // subclass would have its context when the writes arrive.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // account comes first both here and in writeToParcel. readString returns null when a null
        // was written.
        realmSet$account(in.readString());
        // The date always takes eight bytes as a long, with -1 standing for a missing date.
        long tmpLastDownloadDate = in.readLong();
        // A written 1,000 becomes new Date(1000), -1 becomes null, and 0 becomes a Date at the
        // epoch rather than null.
        realmSet$lastDownloadDate(tmpLastDownloadDate != -1 ? new Date(tmpLastDownloadDate) : null);
        // Read with readValue because the list was written with writeValue, which prefixes a type
        // tag. The RealmList class loader is passed so that any classes named in the stored value
        // can be resolved.
        // The list comes back as a plain List, so its elements are copied into a new RealmList.
        List<ImageModel> tmpImageModels = (List<ImageModel>) in.readValue(RealmList.class.getClassLoader());
        // Stays null when the written list was null, so a round trip keeps the difference between
        // no list and an empty list.
        RealmList<ImageModel> imageModelList = null;
        // readValue returns null only when a null tag was written. An empty list comes back as an
        // empty List.
        if (tmpImageModels != null) {
            // A RealmList created with new is unmanaged and holds its elements as plain objects.
            imageModelList = new RealmList<>();
            // addAll keeps the elements in the order they were read from the Parcel.
            imageModelList.addAll(tmpImageModels);
        }
        // The list is set even when null, so the field always reflects what was parcelled.
        realmSet$imageModels(imageModelList);
        // One presence byte comes before the number: 0 means null and no long follows, and any
        // other value means a long follows. For example, bytes 1 then 42 give 42L, and a single 0
        // gives null.
        realmSet$aapCost(in.readByte() == 0 ? null : in.readLong());
        // From here on, most properties are a single readString, taken in the order writeToParcel
        // wrote them.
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
        // costMargin repeats the aapCost scheme: a presence byte, then a long only when the byte
        // is nonzero.
        realmSet$costMargin(in.readByte() == 0 ? null : in.readLong());
        // costPerBu follows costMargin directly, so the presence-byte handling must match
        // writeToParcel exactly or this String is read from the wrong offset.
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
        // productNumber sits in the middle of the sequence. Its position is set only by the order
        // of calls, not by any key.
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
        // vendorNumberId is the last value read, matching the last write. Anything after it in the
        // Parcel belongs to the caller.
        realmSet$vendorNumberId(in.readString());
    }

    /**
     * Flattens the instance in a fixed order that the Parcel constructor reads back, with account,
     * lastDownloadDate and imageModels first and the remaining columns after. Values come through
     * realmGet$, so a managed object is copied out of its row. The flags argument is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and marks it, so readString can return null.
        dest.writeString(realmGet$account());
        // -1l, a long literal, marks a missing date. Otherwise the Date's milliseconds are
        // written, for example 1,000 for new Date(1000).
        dest.writeLong(realmGet$lastDownloadDate() != null ? realmGet$lastDownloadDate().getTime() : -1l);
        // writeValue writes a type tag before the data, which is why the reader uses readValue. A
        // null list writes only the null tag.
        dest.writeValue(realmGet$imageModels());
        // A Long cannot go through writeLong when null, so a presence byte comes first.
        if (realmGet$aapCost() == null) {
            // Byte 0 alone stands for null, and no long follows.
            dest.writeByte((byte) (0));
        } else {
            // Byte 1 says a long follows.
            dest.writeByte((byte) (1));
            // Unboxing cannot throw here because the null case was handled above.
            dest.writeLong(realmGet$aapCost());
        }
        // The remaining properties are written one writeString each, in the order the constructor
        // reads them.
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
        // Same presence-byte scheme as aapCost. The reader checks for 0 exactly.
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
        // productNumber is written at the same position the constructor reads it.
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
        // The last value written. Any property added later must be appended, or inserted at the
        // same spot in both methods.
        dest.writeString(realmGet$vendorNumberId());
    }

    /**
     * 0 declares that the flattened form carries no file descriptors, and none of the values
     * written above is one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The realmGet$ methods are the plain-object side of Realm's generated proxy interface, and
     * each returns its field directly. A managed proxy overrides them to read the row instead,
     * which is why every getter in the class calls these rather than the fields.
     */
    @Override
    public Long realmGet$aapCost() {
        return this.aapCost;
    }

    @Override
    public String realmGet$abRating() {
        return this.abRating;
    }

    @Override
    public String realmGet$abcRanking() {
        return this.abcRanking;
    }

    /**
     * Read by getAccount, writeToParcel and toString. It has no side effects, so repeated reads
     * during equals are harmless.
     */
    @Override
    public String realmGet$account() {
        return this.account;
    }

    @Override
    public String realmGet$accountDefaultMaximumDays() {
        return this.accountDefaultMaximumDays;
    }

    @Override
    public String realmGet$accountDefaultMinimumDays() {
        return this.accountDefaultMinimumDays;
    }

    @Override
    public String realmGet$accountUoif() {
        return this.accountUoif;
    }

    @Override
    public String realmGet$additionalComment() {
        return this.additionalComment;
    }

    @Override
    public String realmGet$additionalDescription() {
        return this.additionalDescription;
    }

    @Override
    public String realmGet$afterRebateCost() {
        return this.afterRebateCost;
    }

    @Override
    public String realmGet$ahfsCode() {
        return this.ahfsCode;
    }

    @Override
    public String realmGet$ahfsDescription() {
        return this.ahfsDescription;
    }

    @Override
    public String realmGet$altProductContractFlag() {
        return this.altProductContractFlag;
    }

    @Override
    public String realmGet$altProductFlag() {
        return this.altProductFlag;
    }

    @Override
    public String realmGet$amp() {
        return this.amp;
    }

    @Override
    public String realmGet$amu() {
        return this.amu;
    }

    @Override
    public String realmGet$asscColor() {
        return this.asscColor;
    }

    @Override
    public String realmGet$availabilityAlert() {
        return this.availabilityAlert;
    }

    @Override
    public String realmGet$availabilityAlertAbbreviation() {
        return this.availabilityAlertAbbreviation;
    }

    @Override
    public String realmGet$availableMessage() {
        return this.availableMessage;
    }

    @Override
    public String realmGet$awu() {
        return this.awu;
    }

    @Override
    public String realmGet$callToOrder() {
        return this.callToOrder;
    }

    @Override
    public String realmGet$cardFlag() {
        return this.cardFlag;
    }

    @Override
    public String realmGet$cardinalKey() {
        return this.cardinalKey;
    }

    @Override
    public String realmGet$cardinalRefPrice() {
        return this.cardinalRefPrice;
    }

    @Override
    public String realmGet$caseQty() {
        return this.caseQty;
    }

    @Override
    public String realmGet$caseSize() {
        return this.caseSize;
    }

    @Override
    public String realmGet$categoryCodeOne() {
        return this.categoryCodeOne;
    }

    @Override
    public String realmGet$categoryCodeTwo() {
        return this.categoryCodeTwo;
    }

    @Override
    public String realmGet$categoryDescOne() {
        return this.categoryDescOne;
    }

    @Override
    public String realmGet$categoryDescTwo() {
        return this.categoryDescTwo;
    }

    @Override
    public String realmGet$catentryID() {
        return this.catentryID;
    }

    @Override
    public String realmGet$changeDate() {
        return this.changeDate;
    }

    @Override
    public String realmGet$contract() {
        return this.contract;
    }

    @Override
    public String realmGet$contractAlias() {
        return this.contractAlias;
    }

    @Override
    public String realmGet$contractExpires() {
        return this.contractExpires;
    }

    @Override
    public String realmGet$contractGroup() {
        return this.contractGroup;
    }

    @Override
    public String realmGet$contractGroupAffiliationNumber() {
        return this.contractGroupAffiliationNumber;
    }

    @Override
    public String realmGet$contractGroupNumber() {
        return this.contractGroupNumber;
    }

    @Override
    public String realmGet$contractName() {
        return this.contractName;
    }

    @Override
    public String realmGet$contractRank() {
        return this.contractRank;
    }

    @Override
    public String realmGet$cost() {
        return this.cost;
    }

    @Override
    public String realmGet$costLastChanged() {
        return this.costLastChanged;
    }

    @Override
    public String realmGet$costLastPurchased() {
        return this.costLastPurchased;
    }

    /**
     * Returns the boxed field, or null when unset.
     */
    @Override
    public Long realmGet$costMargin() {
        return this.costMargin;
    }

    @Override
    public String realmGet$costPerBu() {
        return this.costPerBu;
    }

    @Override
    public String realmGet$csn() {
        return this.csn;
    }

    @Override
    public String realmGet$currentCorpNifoDollar() {
        return this.currentCorpNifoDollar;
    }

    @Override
    public String realmGet$customFields() {
        return this.customFields;
    }

    @Override
    public String realmGet$customerContractRank() {
        return this.customerContractRank;
    }

    @Override
    public String realmGet$dapa() {
        return this.dapa;
    }

    @Override
    public String realmGet$dateLastPurchased() {
        return this.dateLastPurchased;
    }

    @Override
    public String realmGet$daysLeftForExpiry() {
        return this.daysLeftForExpiry;
    }

    @Override
    public String realmGet$deaSchedule() {
        return this.deaSchedule;
    }

    @Override
    public String realmGet$department() {
        return this.department;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public String realmGet$desiIndicator() {
        return this.desiIndicator;
    }

    @Override
    public String realmGet$disclaimer() {
        return this.disclaimer;
    }

    @Override
    public String realmGet$disclaimerAdditional() {
        return this.disclaimerAdditional;
    }

    @Override
    public String realmGet$dispensingSize() {
        return this.dispensingSize;
    }

    @Override
    public String realmGet$displayContract() {
        return this.displayContract;
    }

    @Override
    public String realmGet$displayNDC() {
        return this.displayNDC;
    }

    @Override
    public String realmGet$displayNifoCostFlag() {
        return this.displayNifoCostFlag;
    }

    @Override
    public String realmGet$displaySize() {
        return this.displaySize;
    }

    @Override
    public String realmGet$dtkCode() {
        return this.dtkCode;
    }

    @Override
    public String realmGet$estimatedNetCost() {
        return this.estimatedNetCost;
    }

    @Override
    public String realmGet$estimatedRebate() {
        return this.estimatedRebate;
    }

    @Override
    public String realmGet$expectedDeliveryDateText() {
        return this.expectedDeliveryDateText;
    }

    @Override
    public String realmGet$expireDeliveryDate() {
        return this.expireDeliveryDate;
    }

    @Override
    public String realmGet$fdbAWP() {
        return this.fdbAWP;
    }

    @Override
    public String realmGet$fdbAdditionalDesc() {
        return this.fdbAdditionalDesc;
    }

    @Override
    public String realmGet$fdbColor() {
        return this.fdbColor;
    }

    @Override
    public String realmGet$fdbFlavorDescription() {
        return this.fdbFlavorDescription;
    }

    @Override
    public String realmGet$fdbLabelName() {
        return this.fdbLabelName;
    }

    @Override
    public String realmGet$fdbManufacturer() {
        return this.fdbManufacturer;
    }

    @Override
    public String realmGet$fdbShape() {
        return this.fdbShape;
    }

    @Override
    public String realmGet$finelineDescription() {
        return this.finelineDescription;
    }

    @Override
    public String realmGet$form() {
        return this.form;
    }

    @Override
    public String realmGet$formDescription() {
        return this.formDescription;
    }

    @Override
    public String realmGet$formId() {
        return this.formId;
    }

    @Override
    public String realmGet$formUoif() {
        return this.formUoif;
    }

    @Override
    public String realmGet$gcn() {
        return this.gcn;
    }

    @Override
    public String realmGet$gcnAmuThirtyDayQty() {
        return this.gcnAmuThirtyDayQty;
    }

    @Override
    public String realmGet$gcnAmuWeightAvgQty() {
        return this.gcnAmuWeightAvgQty;
    }

    @Override
    public String realmGet$gcnText() {
        return this.gcnText;
    }

    @Override
    public String realmGet$generic() {
        return this.generic;
    }

    @Override
    public String realmGet$genericName() {
        return this.genericName;
    }

    @Override
    public String realmGet$hammacherZoneSettings() {
        return this.hammacherZoneSettings;
    }

    /**
     * Declared with the raw RealmList type to match the proxy interface. getImageModels hands it
     * out as RealmList<ImageModel>, an unchecked conversion Java permits with a warning.
     */
    @Override
    public RealmList realmGet$imageModels() {
        return this.imageModels;
    }

    @Override
    public String realmGet$individualContractExpiry() {
        return this.individualContractExpiry;
    }

    @Override
    public String realmGet$invoiceCost() {
        return this.invoiceCost;
    }

    @Override
    public String realmGet$isEligible() {
        return this.isEligible;
    }

    @Override
    public String realmGet$isForcedSpsPassThroughFlag() {
        return this.isForcedSpsPassThroughFlag;
    }

    @Override
    public String realmGet$isPurchasable() {
        return this.isPurchasable;
    }

    @Override
    public String realmGet$isSpd() {
        return this.isSpd;
    }

    @Override
    public String realmGet$itemDescription() {
        return this.itemDescription;
    }

    @Override
    public String realmGet$itemTypeCode() {
        return this.itemTypeCode;
    }

    @Override
    public String realmGet$labelSize() {
        return this.labelSize;
    }

    /**
     * Returns the same Date object the field holds. getLastDownloadDateAsCalendar dereferences it
     * without a null check.
     */
    @Override
    public Date realmGet$lastDownloadDate() {
        return this.lastDownloadDate;
    }

    @Override
    public String realmGet$lastOrderedCost() {
        return this.lastOrderedCost;
    }

    @Override
    public String realmGet$lastOrderedDate() {
        return this.lastOrderedDate;
    }

    @Override
    public String realmGet$lastOrderedQty() {
        return this.lastOrderedQty;
    }

    @Override
    public String realmGet$listPrice() {
        return this.listPrice;
    }

    @Override
    public String realmGet$longDescription() {
        return this.longDescription;
    }

    @Override
    public String realmGet$longForm() {
        return this.longForm;
    }

    @Override
    public String realmGet$majorUnitDescription() {
        return this.majorUnitDescription;
    }

    @Override
    public String realmGet$majotUnitID() {
        return this.majotUnitID;
    }

    @Override
    public String realmGet$manufacturer() {
        return this.manufacturer;
    }

    @Override
    public String realmGet$manufacturerAbbreviation() {
        return this.manufacturerAbbreviation;
    }

    @Override
    public String realmGet$manufacturerPartNumber() {
        return this.manufacturerPartNumber;
    }

    @Override
    public String realmGet$marketingDescription() {
        return this.marketingDescription;
    }

    @Override
    public String realmGet$maxDaysOfSupply() {
        return this.maxDaysOfSupply;
    }

    @Override
    public String realmGet$maximumQuantity() {
        return this.maximumQuantity;
    }

    @Override
    public String realmGet$maximumQuantityOverrideFlag() {
        return this.maximumQuantityOverrideFlag;
    }

    @Override
    public String realmGet$medicaidJCode() {
        return this.medicaidJCode;
    }

    @Override
    public String realmGet$medispanAWP() {
        return this.medispanAWP;
    }

    @Override
    public String realmGet$medispanGPICode() {
        return this.medispanGPICode;
    }

    @Override
    public String realmGet$messageText() {
        return this.messageText;
    }

    @Override
    public String realmGet$minDaysOfSupply() {
        return this.minDaysOfSupply;
    }

    @Override
    public String realmGet$minimumQuantity() {
        return this.minimumQuantity;
    }

    @Override
    public String realmGet$minimumQuantityOverrideFlag() {
        return this.minimumQuantityOverrideFlag;
    }

    @Override
    public String realmGet$msdsQraReviewFlag() {
        return this.msdsQraReviewFlag;
    }

    @Override
    public String realmGet$naviationSource() {
        return this.naviationSource;
    }

    @Override
    public String realmGet$ndc() {
        return this.ndc;
    }

    @Override
    public String realmGet$netPrice() {
        return this.netPrice;
    }

    @Override
    public String realmGet$neverSub() {
        return this.neverSub;
    }

    @Override
    public String realmGet$newProductIndicator() {
        return this.newProductIndicator;
    }

    @Override
    public String realmGet$nonreturnableIndicator() {
        return this.nonreturnableIndicator;
    }

    @Override
    public String realmGet$novrsc() {
        return this.novrsc;
    }

    @Override
    public String realmGet$numberOfImages() {
        return this.numberOfImages;
    }

    @Override
    public String realmGet$onFormulary() {
        return this.onFormulary;
    }

    @Override
    public String realmGet$orangeBookCode() {
        return this.orangeBookCode;
    }

    @Override
    public String realmGet$orderSplitFlag() {
        return this.orderSplitFlag;
    }

    @Override
    public String realmGet$originalDate() {
        return this.originalDate;
    }

    @Override
    public String realmGet$packSizeQuantity() {
        return this.packSizeQuantity;
    }

    @Override
    public String realmGet$packageQuantity() {
        return this.packageQuantity;
    }

    @Override
    public String realmGet$packageSize() {
        return this.packageSize;
    }

    @Override
    public String realmGet$previouslyPurchase() {
        return this.previouslyPurchase;
    }

    @Override
    public String realmGet$primaryImageNumber() {
        return this.primaryImageNumber;
    }

    @Override
    public String realmGet$privateLabelCode() {
        return this.privateLabelCode;
    }

    @Override
    public String realmGet$privateLabelDescription() {
        return this.privateLabelDescription;
    }

    @Override
    public String realmGet$productImageIndicator() {
        return this.productImageIndicator;
    }

    @Override
    public String realmGet$productNumber() {
        return this.productNumber;
    }

    @Override
    public String realmGet$productType() {
        return this.productType;
    }

    @Override
    public String realmGet$programCode() {
        return this.programCode;
    }

    @Override
    public String realmGet$projectedUsage() {
        return this.projectedUsage;
    }

    @Override
    public String realmGet$projectedUsageExpirationDate() {
        return this.projectedUsageExpirationDate;
    }

    @Override
    public String realmGet$quantityAvailable() {
        return this.quantityAvailable;
    }

    @Override
    public String realmGet$quantityLastPurchased() {
        return this.quantityLastPurchased;
    }

    @Override
    public String realmGet$reabteTierName() {
        return this.reabteTierName;
    }

    @Override
    public String realmGet$rebateIconHideFlag() {
        return this.rebateIconHideFlag;
    }

    @Override
    public String realmGet$rebateIndicator() {
        return this.rebateIndicator;
    }

    @Override
    public String realmGet$reorderPoint() {
        return this.reorderPoint;
    }

    @Override
    public String realmGet$reorderQuantity() {
        return this.reorderQuantity;
    }

    @Override
    public String realmGet$retailPrice() {
        return this.retailPrice;
    }

    @Override
    public String realmGet$retailPriceOverride() {
        return this.retailPriceOverride;
    }

    @Override
    public String realmGet$returnPackaging() {
        return this.returnPackaging;
    }

    @Override
    public String realmGet$returnable() {
        return this.returnable;
    }

    @Override
    public String realmGet$salesRank() {
        return this.salesRank;
    }

    @Override
    public String realmGet$sameDayRetailFlag() {
        return this.sameDayRetailFlag;
    }

    @Override
    public String realmGet$sellPrice() {
        return this.sellPrice;
    }

    @Override
    public String realmGet$shipPackaging() {
        return this.shipPackaging;
    }

    @Override
    public String realmGet$shortDesc() {
        return this.shortDesc;
    }

    @Override
    public String realmGet$shortDescription() {
        return this.shortDescription;
    }

    @Override
    public String realmGet$size() {
        return this.size;
    }

    @Override
    public String realmGet$sourceItemId() {
        return this.sourceItemId;
    }

    @Override
    public String realmGet$stockStatus() {
        return this.stockStatus;
    }

    @Override
    public String realmGet$stockStatusAbbreviation() {
        return this.stockStatusAbbreviation;
    }

    @Override
    public String realmGet$stockstatusDefinition() {
        return this.stockstatusDefinition;
    }

    @Override
    public String realmGet$strength() {
        return this.strength;
    }

    @Override
    public String realmGet$strengthDescription() {
        return this.strengthDescription;
    }

    @Override
    public String realmGet$suggestedOrderQty() {
        return this.suggestedOrderQty;
    }

    @Override
    public String realmGet$tierRebatePct() {
        return this.tierRebatePct;
    }

    @Override
    public String realmGet$tieredNetCost() {
        return this.tieredNetCost;
    }

    @Override
    public String realmGet$totalItemSize() {
        return this.totalItemSize;
    }

    @Override
    public String realmGet$totalSize() {
        return this.totalSize;
    }

    @Override
    public String realmGet$tradeName() {
        return this.tradeName;
    }

    @Override
    public String realmGet$udf1() {
        return this.udf1;
    }

    @Override
    public String realmGet$udf2() {
        return this.udf2;
    }

    @Override
    public String realmGet$unitDose() {
        return this.unitDose;
    }

    @Override
    public String realmGet$unitDoseDescription() {
        return this.unitDoseDescription;
    }

    @Override
    public String realmGet$unitDoseId() {
        return this.unitDoseId;
    }

    @Override
    public String realmGet$unitHId() {
        return this.unitHId;
    }

    @Override
    public String realmGet$unitId() {
        return this.unitId;
    }

    @Override
    public String realmGet$unitOfMeasureAbbreviation() {
        return this.unitOfMeasureAbbreviation;
    }

    @Override
    public String realmGet$unitofMeasure() {
        return this.unitofMeasure;
    }

    @Override
    public String realmGet$unitofMeasureDescription() {
        return this.unitofMeasureDescription;
    }

    @Override
    public String realmGet$unitofSale() {
        return this.unitofSale;
    }

    @Override
    public String realmGet$unprocessedProductList() {
        return this.unprocessedProductList;
    }

    @Override
    public String realmGet$uoiCost() {
        return this.uoiCost;
    }

    @Override
    public String realmGet$uoiFactor() {
        return this.uoiFactor;
    }

    @Override
    public String realmGet$uoif() {
        return this.uoif;
    }

    /**
     * Reads the field without a this. prefix, which resolves to the same field.
     */
    @Override
    public String realmGet$upc() {
        return upc;
    }

    @Override
    public String realmGet$vendorItemNumber() {
        return vendorItemNumber;
    }

    @Override
    public String realmGet$vendorNumberId() {
        return vendorNumberId;
    }

    /**
     * The realmSet$ methods assign the field and nothing else, with no notification, validation or
     * copying. A proxy override replaces this with a row write.
     */
    @Override
    public void realmSet$aapCost(Long aapCost) {
        this.aapCost = aapCost;
    }

    @Override
    public void realmSet$abRating(String abRating) {
        this.abRating = abRating;
    }

    @Override
    public void realmSet$abcRanking(String abcRanking) {
        this.abcRanking = abcRanking;
    }

    /**
     * Called by the two-argument constructor, setAccount and the Parcel constructor.
     */
    @Override
    public void realmSet$account(String account) {
        this.account = account;
    }

    @Override
    public void realmSet$accountDefaultMaximumDays(String accountDefaultMaximumDays) {
        this.accountDefaultMaximumDays = accountDefaultMaximumDays;
    }

    @Override
    public void realmSet$accountDefaultMinimumDays(String accountDefaultMinimumDays) {
        this.accountDefaultMinimumDays = accountDefaultMinimumDays;
    }

    @Override
    public void realmSet$accountUoif(String accountUoif) {
        this.accountUoif = accountUoif;
    }

    @Override
    public void realmSet$additionalComment(String additionalComment) {
        this.additionalComment = additionalComment;
    }

    @Override
    public void realmSet$additionalDescription(String additionalDescription) {
        this.additionalDescription = additionalDescription;
    }

    @Override
    public void realmSet$afterRebateCost(String afterRebateCost) {
        this.afterRebateCost = afterRebateCost;
    }

    @Override
    public void realmSet$ahfsCode(String ahfsCode) {
        this.ahfsCode = ahfsCode;
    }

    @Override
    public void realmSet$ahfsDescription(String ahfsDescription) {
        this.ahfsDescription = ahfsDescription;
    }

    @Override
    public void realmSet$altProductContractFlag(String altProductContractFlag) {
        this.altProductContractFlag = altProductContractFlag;
    }

    @Override
    public void realmSet$altProductFlag(String altProductFlag) {
        this.altProductFlag = altProductFlag;
    }

    @Override
    public void realmSet$amp(String amp) {
        this.amp = amp;
    }

    @Override
    public void realmSet$amu(String amu) {
        this.amu = amu;
    }

    @Override
    public void realmSet$asscColor(String asscColor) {
        this.asscColor = asscColor;
    }

    @Override
    public void realmSet$availabilityAlert(String availabilityAlert) {
        this.availabilityAlert = availabilityAlert;
    }

    @Override
    public void realmSet$availabilityAlertAbbreviation(String availabilityAlertAbbreviation) {
        this.availabilityAlertAbbreviation = availabilityAlertAbbreviation;
    }

    @Override
    public void realmSet$availableMessage(String availableMessage) {
        this.availableMessage = availableMessage;
    }

    @Override
    public void realmSet$awu(String awu) {
        this.awu = awu;
    }

    @Override
    public void realmSet$callToOrder(String callToOrder) {
        this.callToOrder = callToOrder;
    }

    @Override
    public void realmSet$cardFlag(String cardFlag) {
        this.cardFlag = cardFlag;
    }

    @Override
    public void realmSet$cardinalKey(String cardinalKey) {
        this.cardinalKey = cardinalKey;
    }

    @Override
    public void realmSet$cardinalRefPrice(String cardinalRefPrice) {
        this.cardinalRefPrice = cardinalRefPrice;
    }

    @Override
    public void realmSet$caseQty(String caseQty) {
        this.caseQty = caseQty;
    }

    @Override
    public void realmSet$caseSize(String caseSize) {
        this.caseSize = caseSize;
    }

    @Override
    public void realmSet$categoryCodeOne(String categoryCodeOne) {
        this.categoryCodeOne = categoryCodeOne;
    }

    @Override
    public void realmSet$categoryCodeTwo(String categoryCodeTwo) {
        this.categoryCodeTwo = categoryCodeTwo;
    }

    @Override
    public void realmSet$categoryDescOne(String categoryDescOne) {
        this.categoryDescOne = categoryDescOne;
    }

    @Override
    public void realmSet$categoryDescTwo(String categoryDescTwo) {
        this.categoryDescTwo = categoryDescTwo;
    }

    @Override
    public void realmSet$catentryID(String catentryID) {
        this.catentryID = catentryID;
    }

    @Override
    public void realmSet$changeDate(String changeDate) {
        this.changeDate = changeDate;
    }

    @Override
    public void realmSet$contract(String contract) {
        this.contract = contract;
    }

    @Override
    public void realmSet$contractAlias(String contractAlias) {
        this.contractAlias = contractAlias;
    }

    @Override
    public void realmSet$contractExpires(String contractExpires) {
        this.contractExpires = contractExpires;
    }

    @Override
    public void realmSet$contractGroup(String contractGroup) {
        this.contractGroup = contractGroup;
    }

    @Override
    public void realmSet$contractGroupAffiliationNumber(String contractGroupAffiliationNumber) {
        this.contractGroupAffiliationNumber = contractGroupAffiliationNumber;
    }

    @Override
    public void realmSet$contractGroupNumber(String contractGroupNumber) {
        this.contractGroupNumber = contractGroupNumber;
    }

    @Override
    public void realmSet$contractName(String contractName) {
        this.contractName = contractName;
    }

    @Override
    public void realmSet$contractRank(String contractRank) {
        this.contractRank = contractRank;
    }

    @Override
    public void realmSet$cost(String cost) {
        this.cost = cost;
    }

    @Override
    public void realmSet$costLastChanged(String costLastChanged) {
        this.costLastChanged = costLastChanged;
    }

    @Override
    public void realmSet$costLastPurchased(String costLastPurchased) {
        this.costLastPurchased = costLastPurchased;
    }

    @Override
    public void realmSet$costMargin(Long costMargin) {
        this.costMargin = costMargin;
    }

    @Override
    public void realmSet$costPerBu(String costPerBu) {
        this.costPerBu = costPerBu;
    }

    @Override
    public void realmSet$csn(String csn) {
        this.csn = csn;
    }

    @Override
    public void realmSet$currentCorpNifoDollar(String currentCorpNifoDollar) {
        this.currentCorpNifoDollar = currentCorpNifoDollar;
    }

    @Override
    public void realmSet$customFields(String customFields) {
        this.customFields = customFields;
    }

    @Override
    public void realmSet$customerContractRank(String customerContractRank) {
        this.customerContractRank = customerContractRank;
    }

    @Override
    public void realmSet$dapa(String dapa) {
        this.dapa = dapa;
    }

    @Override
    public void realmSet$dateLastPurchased(String dateLastPurchased) {
        this.dateLastPurchased = dateLastPurchased;
    }

    @Override
    public void realmSet$daysLeftForExpiry(String daysLeftForExpiry) {
        this.daysLeftForExpiry = daysLeftForExpiry;
    }

    @Override
    public void realmSet$deaSchedule(String deaSchedule) {
        this.deaSchedule = deaSchedule;
    }

    @Override
    public void realmSet$department(String department) {
        this.department = department;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$desiIndicator(String desiIndicator) {
        this.desiIndicator = desiIndicator;
    }

    @Override
    public void realmSet$disclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    @Override
    public void realmSet$disclaimerAdditional(String disclaimerAdditional) {
        this.disclaimerAdditional = disclaimerAdditional;
    }

    @Override
    public void realmSet$dispensingSize(String dispensingSize) {
        this.dispensingSize = dispensingSize;
    }

    @Override
    public void realmSet$displayContract(String displayContract) {
        this.displayContract = displayContract;
    }

    @Override
    public void realmSet$displayNDC(String displayNDC) {
        this.displayNDC = displayNDC;
    }

    @Override
    public void realmSet$displayNifoCostFlag(String displayNifoCostFlag) {
        this.displayNifoCostFlag = displayNifoCostFlag;
    }

    @Override
    public void realmSet$displaySize(String displaySize) {
        this.displaySize = displaySize;
    }

    @Override
    public void realmSet$dtkCode(String dtkCode) {
        this.dtkCode = dtkCode;
    }

    @Override
    public void realmSet$estimatedNetCost(String estimatedNetCost) {
        this.estimatedNetCost = estimatedNetCost;
    }

    @Override
    public void realmSet$estimatedRebate(String estimatedRebate) {
        this.estimatedRebate = estimatedRebate;
    }

    @Override
    public void realmSet$expectedDeliveryDateText(String expectedDeliveryDateText) {
        this.expectedDeliveryDateText = expectedDeliveryDateText;
    }

    @Override
    public void realmSet$expireDeliveryDate(String expireDeliveryDate) {
        this.expireDeliveryDate = expireDeliveryDate;
    }

    @Override
    public void realmSet$fdbAWP(String fdbAWP) {
        this.fdbAWP = fdbAWP;
    }

    @Override
    public void realmSet$fdbAdditionalDesc(String fdbAdditionalDesc) {
        this.fdbAdditionalDesc = fdbAdditionalDesc;
    }

    @Override
    public void realmSet$fdbColor(String fdbColor) {
        this.fdbColor = fdbColor;
    }

    @Override
    public void realmSet$fdbFlavorDescription(String fdbFlavorDescription) {
        this.fdbFlavorDescription = fdbFlavorDescription;
    }

    @Override
    public void realmSet$fdbLabelName(String fdbLabelName) {
        this.fdbLabelName = fdbLabelName;
    }

    @Override
    public void realmSet$fdbManufacturer(String fdbManufacturer) {
        this.fdbManufacturer = fdbManufacturer;
    }

    @Override
    public void realmSet$fdbShape(String fdbShape) {
        this.fdbShape = fdbShape;
    }

    @Override
    public void realmSet$finelineDescription(String finelineDescription) {
        this.finelineDescription = finelineDescription;
    }

    @Override
    public void realmSet$form(String form) {
        this.form = form;
    }

    @Override
    public void realmSet$formDescription(String formDescription) {
        this.formDescription = formDescription;
    }

    @Override
    public void realmSet$formId(String formId) {
        this.formId = formId;
    }

    @Override
    public void realmSet$formUoif(String formUoif) {
        this.formUoif = formUoif;
    }

    @Override
    public void realmSet$gcn(String gcn) {
        this.gcn = gcn;
    }

    @Override
    public void realmSet$gcnAmuThirtyDayQty(String gcnAmuThirtyDayQty) {
        this.gcnAmuThirtyDayQty = gcnAmuThirtyDayQty;
    }

    @Override
    public void realmSet$gcnAmuWeightAvgQty(String gcnAmuWeightAvgQty) {
        this.gcnAmuWeightAvgQty = gcnAmuWeightAvgQty;
    }

    @Override
    public void realmSet$gcnText(String gcnText) {
        this.gcnText = gcnText;
    }

    @Override
    public void realmSet$generic(String generic) {
        this.generic = generic;
    }

    @Override
    public void realmSet$genericName(String genericName) {
        this.genericName = genericName;
    }

    @Override
    public void realmSet$hammacherZoneSettings(String hammacherZoneSettings) {
        this.hammacherZoneSettings = hammacherZoneSettings;
    }

    /**
     * The raw RealmList parameter matches the interface, so any RealmList is accepted here. The
     * ImageModel element type is enforced only where setImageModels declares it.
     */
    @Override
    public void realmSet$imageModels(RealmList imageModels) {
        this.imageModels = imageModels;
    }

    @Override
    public void realmSet$individualContractExpiry(String individualContractExpiry) {
        this.individualContractExpiry = individualContractExpiry;
    }

    @Override
    public void realmSet$invoiceCost(String invoiceCost) {
        this.invoiceCost = invoiceCost;
    }

    @Override
    public void realmSet$isEligible(String isEligible) {
        this.isEligible = isEligible;
    }

    @Override
    public void realmSet$isForcedSpsPassThroughFlag(String isForcedSpsPassThroughFlag) {
        this.isForcedSpsPassThroughFlag = isForcedSpsPassThroughFlag;
    }

    @Override
    public void realmSet$isPurchasable(String isPurchasable) {
        this.isPurchasable = isPurchasable;
    }

    @Override
    public void realmSet$isSpd(String isSpd) {
        this.isSpd = isSpd;
    }

    @Override
    public void realmSet$itemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    @Override
    public void realmSet$itemTypeCode(String itemTypeCode) {
        this.itemTypeCode = itemTypeCode;
    }

    @Override
    public void realmSet$labelSize(String labelSize) {
        this.labelSize = labelSize;
    }

    /**
     * Stores the reference as given. Both setLastDownloadDate overloads and the Parcel constructor
     * end up here, the Calendar overload after converting with getTime.
     */
    @Override
    public void realmSet$lastDownloadDate(Date lastDownloadDate) {
        this.lastDownloadDate = lastDownloadDate;
    }

    @Override
    public void realmSet$lastOrderedCost(String lastOrderedCost) {
        this.lastOrderedCost = lastOrderedCost;
    }

    @Override
    public void realmSet$lastOrderedDate(String lastOrderedDate) {
        this.lastOrderedDate = lastOrderedDate;
    }

    @Override
    public void realmSet$lastOrderedQty(String lastOrderedQty) {
        this.lastOrderedQty = lastOrderedQty;
    }

    @Override
    public void realmSet$listPrice(String listPrice) {
        this.listPrice = listPrice;
    }

    @Override
    public void realmSet$longDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    @Override
    public void realmSet$longForm(String longForm) {
        this.longForm = longForm;
    }

    @Override
    public void realmSet$majorUnitDescription(String majorUnitDescription) {
        this.majorUnitDescription = majorUnitDescription;
    }

    @Override
    public void realmSet$majotUnitID(String majotUnitID) {
        this.majotUnitID = majotUnitID;
    }

    @Override
    public void realmSet$manufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    @Override
    public void realmSet$manufacturerAbbreviation(String manufacturerAbbreviation) {
        this.manufacturerAbbreviation = manufacturerAbbreviation;
    }

    @Override
    public void realmSet$manufacturerPartNumber(String manufacturerPartNumber) {
        this.manufacturerPartNumber = manufacturerPartNumber;
    }

    @Override
    public void realmSet$marketingDescription(String marketingDescription) {
        this.marketingDescription = marketingDescription;
    }

    @Override
    public void realmSet$maxDaysOfSupply(String maxDaysOfSupply) {
        this.maxDaysOfSupply = maxDaysOfSupply;
    }

    @Override
    public void realmSet$maximumQuantity(String maximumQuantity) {
        this.maximumQuantity = maximumQuantity;
    }

    @Override
    public void realmSet$maximumQuantityOverrideFlag(String maximumQuantityOverrideFlag) {
        this.maximumQuantityOverrideFlag = maximumQuantityOverrideFlag;
    }

    @Override
    public void realmSet$medicaidJCode(String medicaidJCode) {
        this.medicaidJCode = medicaidJCode;
    }

    @Override
    public void realmSet$medispanAWP(String medispanAWP) {
        this.medispanAWP = medispanAWP;
    }

    @Override
    public void realmSet$medispanGPICode(String medispanGPICode) {
        this.medispanGPICode = medispanGPICode;
    }

    @Override
    public void realmSet$messageText(String messageText) {
        this.messageText = messageText;
    }

    @Override
    public void realmSet$minDaysOfSupply(String minDaysOfSupply) {
        this.minDaysOfSupply = minDaysOfSupply;
    }

    @Override
    public void realmSet$minimumQuantity(String minimumQuantity) {
        this.minimumQuantity = minimumQuantity;
    }

    @Override
    public void realmSet$minimumQuantityOverrideFlag(String minimumQuantityOverrideFlag) {
        this.minimumQuantityOverrideFlag = minimumQuantityOverrideFlag;
    }

    @Override
    public void realmSet$msdsQraReviewFlag(String msdsQraReviewFlag) {
        this.msdsQraReviewFlag = msdsQraReviewFlag;
    }

    @Override
    public void realmSet$naviationSource(String naviationSource) {
        this.naviationSource = naviationSource;
    }

    @Override
    public void realmSet$ndc(String ndc) {
        this.ndc = ndc;
    }

    @Override
    public void realmSet$netPrice(String netPrice) {
        this.netPrice = netPrice;
    }

    @Override
    public void realmSet$neverSub(String neverSub) {
        this.neverSub = neverSub;
    }

    @Override
    public void realmSet$newProductIndicator(String newProductIndicator) {
        this.newProductIndicator = newProductIndicator;
    }

    @Override
    public void realmSet$nonreturnableIndicator(String nonreturnableIndicator) {
        this.nonreturnableIndicator = nonreturnableIndicator;
    }

    @Override
    public void realmSet$novrsc(String novrsc) {
        this.novrsc = novrsc;
    }

    @Override
    public void realmSet$numberOfImages(String numberOfImages) {
        this.numberOfImages = numberOfImages;
    }

    @Override
    public void realmSet$onFormulary(String onFormulary) {
        this.onFormulary = onFormulary;
    }

    @Override
    public void realmSet$orangeBookCode(String orangeBookCode) {
        this.orangeBookCode = orangeBookCode;
    }

    @Override
    public void realmSet$orderSplitFlag(String orderSplitFlag) {
        this.orderSplitFlag = orderSplitFlag;
    }

    @Override
    public void realmSet$originalDate(String originalDate) {
        this.originalDate = originalDate;
    }

    @Override
    public void realmSet$packSizeQuantity(String packSizeQuantity) {
        this.packSizeQuantity = packSizeQuantity;
    }

    @Override
    public void realmSet$packageQuantity(String packageQuantity) {
        this.packageQuantity = packageQuantity;
    }

    @Override
    public void realmSet$packageSize(String packageSize) {
        this.packageSize = packageSize;
    }

    @Override
    public void realmSet$previouslyPurchase(String previouslyPurchase) {
        this.previouslyPurchase = previouslyPurchase;
    }

    @Override
    public void realmSet$primaryImageNumber(String primaryImageNumber) {
        this.primaryImageNumber = primaryImageNumber;
    }

    @Override
    public void realmSet$privateLabelCode(String privateLabelCode) {
        this.privateLabelCode = privateLabelCode;
    }

    @Override
    public void realmSet$privateLabelDescription(String privateLabelDescription) {
        this.privateLabelDescription = privateLabelDescription;
    }

    @Override
    public void realmSet$productImageIndicator(String productImageIndicator) {
        this.productImageIndicator = productImageIndicator;
    }

    @Override
    public void realmSet$productNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    @Override
    public void realmSet$productType(String productType) {
        this.productType = productType;
    }

    @Override
    public void realmSet$programCode(String programCode) {
        this.programCode = programCode;
    }

    @Override
    public void realmSet$projectedUsage(String projectedUsage) {
        this.projectedUsage = projectedUsage;
    }

    @Override
    public void realmSet$projectedUsageExpirationDate(String projectedUsageExpirationDate) {
        this.projectedUsageExpirationDate = projectedUsageExpirationDate;
    }

    @Override
    public void realmSet$quantityAvailable(String quantityAvailable) {
        this.quantityAvailable = quantityAvailable;
    }

    @Override
    public void realmSet$quantityLastPurchased(String quantityLastPurchased) {
        this.quantityLastPurchased = quantityLastPurchased;
    }

    @Override
    public void realmSet$reabteTierName(String reabteTierName) {
        this.reabteTierName = reabteTierName;
    }

    @Override
    public void realmSet$rebateIconHideFlag(String rebateIconHideFlag) {
        this.rebateIconHideFlag = rebateIconHideFlag;
    }

    @Override
    public void realmSet$rebateIndicator(String rebateIndicator) {
        this.rebateIndicator = rebateIndicator;
    }

    @Override
    public void realmSet$reorderPoint(String reorderPoint) {
        this.reorderPoint = reorderPoint;
    }

    @Override
    public void realmSet$reorderQuantity(String reorderQuantity) {
        this.reorderQuantity = reorderQuantity;
    }

    @Override
    public void realmSet$retailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    @Override
    public void realmSet$retailPriceOverride(String retailPriceOverride) {
        this.retailPriceOverride = retailPriceOverride;
    }

    @Override
    public void realmSet$returnPackaging(String returnPackaging) {
        this.returnPackaging = returnPackaging;
    }

    @Override
    public void realmSet$returnable(String returnable) {
        this.returnable = returnable;
    }

    @Override
    public void realmSet$salesRank(String salesRank) {
        this.salesRank = salesRank;
    }

    @Override
    public void realmSet$sameDayRetailFlag(String sameDayRetailFlag) {
        this.sameDayRetailFlag = sameDayRetailFlag;
    }

    @Override
    public void realmSet$sellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    @Override
    public void realmSet$shipPackaging(String shipPackaging) {
        this.shipPackaging = shipPackaging;
    }

    @Override
    public void realmSet$shortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    @Override
    public void realmSet$shortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    @Override
    public void realmSet$size(String size) {
        this.size = size;
    }

    @Override
    public void realmSet$sourceItemId(String sourceItemId) {
        this.sourceItemId = sourceItemId;
    }

    @Override
    public void realmSet$stockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
    }

    @Override
    public void realmSet$stockStatusAbbreviation(String stockStatusAbbreviation) {
        this.stockStatusAbbreviation = stockStatusAbbreviation;
    }

    @Override
    public void realmSet$stockstatusDefinition(String stockstatusDefinition) {
        this.stockstatusDefinition = stockstatusDefinition;
    }

    @Override
    public void realmSet$strength(String strength) {
        this.strength = strength;
    }

    @Override
    public void realmSet$strengthDescription(String strengthDescription) {
        this.strengthDescription = strengthDescription;
    }

    @Override
    public void realmSet$suggestedOrderQty(String suggestedOrderQty) {
        this.suggestedOrderQty = suggestedOrderQty;
    }

    @Override
    public void realmSet$tierRebatePct(String tierRebatePct) {
        this.tierRebatePct = tierRebatePct;
    }

    @Override
    public void realmSet$tieredNetCost(String tieredNetCost) {
        this.tieredNetCost = tieredNetCost;
    }

    @Override
    public void realmSet$totalItemSize(String totalItemSize) {
        this.totalItemSize = totalItemSize;
    }

    @Override
    public void realmSet$totalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    public void realmSet$tradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    @Override
    public void realmSet$udf1(String udf1) {
        this.udf1 = udf1;
    }

    @Override
    public void realmSet$udf2(String udf2) {
        this.udf2 = udf2;
    }

    @Override
    public void realmSet$unitDose(String unitDose) {
        this.unitDose = unitDose;
    }

    @Override
    public void realmSet$unitDoseDescription(String unitDoseDescription) {
        this.unitDoseDescription = unitDoseDescription;
    }

    @Override
    public void realmSet$unitDoseId(String unitDoseId) {
        this.unitDoseId = unitDoseId;
    }

    @Override
    public void realmSet$unitHId(String unitHId) {
        this.unitHId = unitHId;
    }

    @Override
    public void realmSet$unitId(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public void realmSet$unitOfMeasureAbbreviation(String unitOfMeasureAbbreviation) {
        this.unitOfMeasureAbbreviation = unitOfMeasureAbbreviation;
    }

    @Override
    public void realmSet$unitofMeasure(String unitofMeasure) {
        this.unitofMeasure = unitofMeasure;
    }

    @Override
    public void realmSet$unitofMeasureDescription(String unitofMeasureDescription) {
        this.unitofMeasureDescription = unitofMeasureDescription;
    }

    @Override
    public void realmSet$unitofSale(String unitofSale) {
        this.unitofSale = unitofSale;
    }

    @Override
    public void realmSet$unprocessedProductList(String unprocessedProductList) {
        this.unprocessedProductList = unprocessedProductList;
    }

    @Override
    public void realmSet$uoiCost(String uoiCost) {
        this.uoiCost = uoiCost;
    }

    @Override
    public void realmSet$uoiFactor(String uoiFactor) {
        this.uoiFactor = uoiFactor;
    }

    @Override
    public void realmSet$uoif(String uoif) {
        this.uoif = uoif;
    }

    @Override
    public void realmSet$upc(String upc) {
        this.upc = upc;
    }

    @Override
    public void realmSet$vendorItemNumber(String vendorItemNumber) {
        this.vendorItemNumber = vendorItemNumber;
    }

    /**
     * The last realmSet$ pair. Adding a persisted field needs a new field, a realmGet$/realmSet$
     * pair, accessors, and matching entries in equals, hashCode, toString and both Parcel methods.
     */
    @Override
    public void realmSet$vendorNumberId(String vendorNumberId) {
        this.vendorNumberId = vendorNumberId;
    }
}
