/*
 * Maps one product detail record between three forms: JSON read by Gson through the SerializedName
 * keys, a Realm row reached through the realmGet$/realmSet$ accessors, and an Android Parcel built
 * by writeToParcel and read back by the protected Parcel constructor through CREATOR. The public
 * getters and setters, equals, hashCode, toString and the Parcel code all reach the data through
 * those accessors, and only the accessors themselves touch the fields. The Parcel writer and
 * reader must visit the values in the same order, because the stream carries no field names.
 * equals and hashCode compare the stored values but leave out the image list, which toString and
 * the Parcel code do include.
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
import io.realm.com_welrabex_orderexpress_realm_model_InventoryProductDetailModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Inventory product detail model. Its getter and setter pairs delegate to the Realm
 * field accessors for contract, cost, description, and related product attributes.
 *
 * Every accessor goes through the realmGet$/realmSet$ methods, so a managed instance reads and
 * writes the database. Under Realm's rules, calling a setter on a managed instance needs an open
 * write transaction.
 *
 * Realm model class that is also a Parcelable, so the same object can be stored by Realm and
 * passed between Android components. Its equals compares against ProductDetailModel field by
 * field.
 *
 * Realm model that can also be passed through a Parcel. The proxy interface is the accessor
 * contract Realm generates for this class. On a managed instance, the generated proxy serves each
 * getter from the database instead of from this object's own fields.
 *
 * Realm entity for one product's inventory detail that can also travel as a Parcel. Every property
 * is reached through the realmGet$/realmSet$ accessors of the generated proxy interface. For a
 * managed object those accessors read and write the stored row rather than a plain Java field.
 *
 * Realm persists this class through the RealmModel interface rather than by subclassing
 * RealmObject. Its annotation processor generates a proxy subclass that overrides the
 * realmGet$/realmSet$ accessors for managed instances. On a plain, unmanaged instance those
 * accessors only read and write the fields declared here. Gson fills the same fields from JSON by
 * their SerializedName keys. Keys absent from the payload leave the field null.
 */
@SuppressWarnings({"all"})
@RealmClass
public class InventoryProductDetailModel implements Parcelable, RealmModel,
        com_welrabex_orderexpress_realm_model_InventoryProductDetailModelRealmProxyInterface {

    // Android finds the creator through a public static field that must be named exactly CREATOR.
    // Renaming or removing it makes unparcelling of this class fail at run time, even though the
    // code still compiles.
    public static final Parcelable.Creator<InventoryProductDetailModel> CREATOR = new Parcelable.Creator<InventoryProductDetailModel>() {
        // Rebuilds a new, unmanaged instance through the protected Parcel constructor, which reads
        // the values in the order writeToParcel wrote them. The parcel must be positioned at the
        // start of this object's data when this is called.
        @Override
        public InventoryProductDetailModel createFromParcel(Parcel parcel) {
            return new InventoryProductDetailModel(parcel);
        }

        // Returns an array of the requested length with every slot null. Parcel's typed-array
        // readers call this first and fill the slots afterwards.
        @Override
        public InventoryProductDetailModel[] newArray(int size) {
            return new InventoryProductDetailModel[size];
        }
    };

    // Carries a Realm search index like account, but it is not a primary key. Nothing here stops
    // two stored rows from holding the same product number, so a query on it can return several
    // objects. Although it is declared first, writeToParcel writes it between
    // productImageIndicator and productType, and the reader takes it from that same position.
    @Expose
    @SerializedName("productNumber")
    @Index
    private String productNumber;


    /**
     * A boxed Long, so a missing or null JSON value stays null instead of becoming 0. Callers that
     * unbox it to long throw a NullPointerException on such rows.
     *
     * Boxed Long, not long, so a missing or JSON-null aapCost stays null instead of becoming 0.
     * Callers that unbox it must check for null first or they get a NullPointerException.
     */
    @Expose
    @SerializedName("aapCost")
    private Long aapCost;

    // Kept as the exact JSON text. abRating and abcRanking come from two keys and land in two
    // columns, so a payload can fill one and leave the other null.
    @Expose
    @SerializedName("abRating")
    private String abRating;

    // equals compares this column with String.equals, so the test is case-sensitive: "a" and "A"
    // make two records unequal even when every other column matches.
    @Expose
    @SerializedName("abcRanking")
    private String abcRanking;

    /**
     * The index speeds up equality queries on account, at some cost in write time and file size.
     * Adding or dropping it is a schema change and needs a migration. The JSON key and the field
     * name match here. Renaming the field alone renames the Realm column, while the JSON key stays
     * the same.
     *
     * Realm keeps a search index on account, so equality queries on it avoid a full table scan.
     * The cost is extra work on every insert and every change to this field.
     */
    @Expose
    @SerializedName("account")
    @Index
    private String account;

    // The only Date column, and the third one with a search index. Gson has to turn the JSON value
    // into a Date through its date adapter, so the text must be in a format the Gson instance is
    // set up to read, or parsing throws. The two-argument constructor and both setLastDownloadDate
    // overloads write this column too.
    @Expose
    @SerializedName("lastDownloadDate")
    @Index
    private Date lastDownloadDate;

    /**
     * The maximum and minimum day settings are separate String fields. Nothing in this class
     * enforces that minimum ≤ maximum, or that either value is present.
     *
     * The day counts are kept as the raw strings from the payload. Any comparison or arithmetic
     * must parse them and must handle null or non-numeric text.
     */
    @Expose
    @SerializedName("accountDefaultMaximumDays")
    private String accountDefaultMaximumDays;

    // Sits right after the maximum in equals, hashCode and the Parcel stream. If the two were
    // swapped on only one side of the Parcel code, each value would land in the other's column
    // with no error raised.
    @Expose
    @SerializedName("accountDefaultMinimumDays")
    private String accountDefaultMinimumDays;

    // accountUoif, formUoif and uoif are three separate columns fed by three separate keys.
    // Nothing in this class copies one into another or checks that they agree.
    @Expose
    @SerializedName("accountUoif")
    private String accountUoif;

    // Free text kept as sent. toString wraps it in single quotes without escaping, so a comment
    // that itself contains a quote makes the printed form hard to read back.
    @Expose
    @SerializedName("additionalComment")
    private String additionalComment;

    // Separate from description, longDescription, itemDescription, marketingDescription and the
    // two short forms. Each has its own key and column, and equals compares each one on its own.
    @Expose
    @SerializedName("additionalDescription")
    private String additionalDescription;

    // A cost held as text. Because equals uses String.equals, "5.0" and "5.00" count as different
    // values even though they parse to the same amount.
    @Expose
    @SerializedName("afterRebateCost")
    private String afterRebateCost;

    // The code and its description arrive under separate keys. Changing ahfsCode through its
    // setter leaves ahfsDescription as it was.
    @Expose
    @SerializedName("ahfsCode")
    private String ahfsCode;

    @Expose
    @SerializedName("ahfsDescription")
    private String ahfsDescription;

    // Flags in this model are Strings, not booleans. Reading one as true or false depends on the
    // exact text the payload sends, no conversion happens here, and a null means nothing was
    // stored rather than false.
    @Expose
    @SerializedName("altProductContractFlag")
    private String altProductContractFlag;

    // Independent of altProductContractFlag: each has its own key and setter, and setting one does
    // not touch the other.
    @Expose
    @SerializedName("altProductFlag")
    private String altProductFlag;

    // Stored verbatim. No trimming, parsing or case change happens between the JSON value and the
    // column, so surrounding spaces, if sent, stay part of the value and count in equals.
    @Expose
    @SerializedName("amp")
    private String amp;

    @Expose
    @SerializedName("amu")
    private String amu;

    // A separate column from fdbColor. Each comes from its own key, and nothing here falls back
    // from one to the other when one is null.
    @Expose
    @SerializedName("asscColor")
    private String asscColor;

    // The alert text and its abbreviation in the next field come from separate keys. A payload may
    // fill one and leave the other null, so readers should not assume both are present.
    @Expose
    @SerializedName("availabilityAlert")
    private String availabilityAlert;

    @Expose
    @SerializedName("availabilityAlertAbbreviation")
    private String availabilityAlertAbbreviation;

    // Display text held as sent. Nothing here limits its length, and toString prints it in full
    // between single quotes.
    @Expose
    @SerializedName("availableMessage")
    private String availableMessage;

    @Expose
    @SerializedName("awu")
    private String awu;

    // Another text flag. Code that branches on it has to compare against the exact text, because
    // nothing here turns it into a boolean.
    @Expose
    @SerializedName("callToOrder")
    private String callToOrder;

    @Expose
    @SerializedName("cardFlag")
    private String cardFlag;

    @Expose
    @SerializedName("cardinalKey")
    private String cardinalKey;

    // Gson reads a JSON number into a String field as its text, so a value sent as 12.5 is stored
    // as "12.5". A JSON object or array under this key makes parsing fail instead.
    @Expose
    @SerializedName("cardinalRefPrice")
    private String cardinalRefPrice;

    /**
     * Quantities and sizes are also String. Parse them before doing maths with them, and handle
     * null and empty input.
     *
     * Quantities and sizes are strings, not numbers, so "12" and "012" are stored and compared as
     * different values. Sorting or summing them needs an explicit parse.
     */
    @Expose
    @SerializedName("caseQty")
    private String caseQty;

    // Related to caseQty only by name. Nothing checks that both are present or that they agree.
    @Expose
    @SerializedName("caseSize")
    private String caseSize;

    // The One/Two code fields and the One/Two description fields that follow are four independent
    // columns. Changing a code through its setter leaves the matching description unchanged.
    @Expose
    @SerializedName("categoryCodeOne")
    private String categoryCodeOne;

    @Expose
    @SerializedName("categoryCodeTwo")
    private String categoryCodeTwo;

    @Expose
    @SerializedName("categoryDescOne")
    private String categoryDescOne;

    @Expose
    @SerializedName("categoryDescTwo")
    private String categoryDescTwo;

    // The JSON key ends in an upper-case ID, and the getter and setter keep that spelling. A
    // payload key spelled with a lower-case d would leave this field null.
    @Expose
    @SerializedName("catentryID")
    private String catentryID;

    /**
     * Dates arrive and are stored as text. Parse them before comparing or doing date arithmetic,
     * because string order only matches time order if the format is fixed-width and
     * largest-unit-first.
     *
     * Dates in this model are kept as text in whatever format the payload used. Realm sorts them
     * lexically, so an order such as "10/02" before "9/30" follows string order, not calendar
     * order.
     */
    @Expose
    @SerializedName("changeDate")
    private String changeDate;

    // contract, displayContract, contractAlias and contractName are separate columns. Nothing here
    // derives one from another, so any of them can be null while the others hold text.
    @Expose
    @SerializedName("contract")
    private String contract;

    @Expose
    @SerializedName("contractAlias")
    private String contractAlias;

    // An expiry held as text and stored apart from individualContractExpiry further down. The two
    // can disagree, because nothing here compares them.
    @Expose
    @SerializedName("contractExpires")
    private String contractExpires;

    @Expose
    @SerializedName("contractGroup")
    private String contractGroup;

    // Identifiers held as text keep their leading zeros: "00123" is stored and compared unchanged,
    // whereas parsing it to a number would give 123 and lose the zeros.
    @Expose
    @SerializedName("contractGroupAffiliationNumber")
    private String contractGroupAffiliationNumber;

    @Expose
    @SerializedName("contractGroupNumber")
    private String contractGroupNumber;

    @Expose
    @SerializedName("contractName")
    private String contractName;

    // Kept apart from customerContractRank. Each has its own key, so a payload can fill either one
    // without the other.
    @Expose
    @SerializedName("contractRank")
    private String contractRank;

    /**
     * Prices and costs are kept as String, not numbers. Any arithmetic needs parsing first, and
     * callers must cope with null, empty or non-numeric text. Comparing them as strings gives text
     * order, not numeric order: "10.00" sorts before "9.00".
     *
     * Monetary values other than aapCost and costMargin are strings. Parsing them with double
     * loses exact cents, while BigDecimal keeps the text's precision, so "19.99" stays 19.99
     * instead of becoming a binary approximation.
     */
    @Expose
    @SerializedName("cost")
    private String cost;

    // Whatever text the payload uses for this value is kept as is. Nothing checks its format when
    // it is stored, so a malformed value only surfaces when some caller parses it.
    @Expose
    @SerializedName("costLastChanged")
    private String costLastChanged;

    // Independent of lastOrderedCost further down. The two come from different keys, and nothing
    // here reconciles them.
    @Expose
    @SerializedName("costLastPurchased")
    private String costLastPurchased;

    /**
     * Like aapCost, this is a nullable Long. Most other cost and quantity fields are Strings that
     * keep the server's text unchanged and must be parsed before any arithmetic.
     *
     * One of only two numeric fields in this model. It is a boxed Long, so a missing or null JSON
     * value stays null rather than 0. Unboxing it into a long throws NullPointerException in that
     * case, so null must be checked first.
     *
     * Boxed Long like aapCost, so null means "not supplied" and is distinct from a margin of 0.
     */
    @Expose
    @SerializedName("costMargin")
    private Long costMargin;

    // Not derived from cost or from any quantity here. If a per-unit figure is needed from other
    // columns, the caller has to parse and divide them itself.
    @Expose
    @SerializedName("costPerBu")
    private String costPerBu;

    @Expose
    @SerializedName("csn")
    private String csn;

    // Held as text, unlike aapCost and costMargin. A Realm query cannot sum or average this column
    // as a number, because Realm's numeric aggregates work only on numeric columns.
    @Expose
    @SerializedName("currentCorpNifoDollar")
    private String currentCorpNifoDollar;

    /**
     * customFields is a single String column, so any structure inside it has to be parsed by the
     * caller.
     *
     * Held as one opaque string. Any structure inside it is decoded elsewhere, and an empty or
     * null value must be tolerated there.
     */
    @Expose
    @SerializedName("customFields")
    private String customFields;

    // Stored separately from contractRank. Both are compared in equals, so two records with the
    // same contractRank but different customer ranks are unequal.
    @Expose
    @SerializedName("customerContractRank")
    private String customerContractRank;

    @Expose
    @SerializedName("dapa")
    private String dapa;

    // dateLastPurchased, costLastPurchased and quantityLastPurchased are written by separate
    // setters. Nothing here requires them to change together, so one can be updated while the
    // others keep older values.
    @Expose
    @SerializedName("dateLastPurchased")
    private String dateLastPurchased;

    /**
     * Day counts are held as text too, so a value such as "7" must be parsed before any range
     * check.
     *
     * Stored as text even though it holds a day count. A value such as "-3" or "" must be handled
     * by whoever parses it.
     */
    @Expose
    @SerializedName("daysLeftForExpiry")
    private String daysLeftForExpiry;

    @Expose
    @SerializedName("deaSchedule")
    private String deaSchedule;

    @Expose
    @SerializedName("department")
    private String department;

    // A nullable String column. setDescription(null) is accepted and reads back as null, and
    // equals treats two nulls as equal but a null and any text as different.
    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("desiIndicator")
    private String desiIndicator;

    // disclaimer and disclaimerAdditional are stored separately. A caller that needs both has to
    // read and join them itself.
    @Expose
    @SerializedName("disclaimer")
    private String disclaimer;

    @Expose
    @SerializedName("disclaimerAdditional")
    private String disclaimerAdditional;

    // One of several size strings, along with displaySize, labelSize, packageSize, size, totalSize
    // and totalItemSize. None of them is computed from another.
    @Expose
    @SerializedName("dispensingSize")
    private String dispensingSize;

    // Fed by its own key and never computed from contract, contractAlias or contractName. Nothing
    // in this class chooses which of them to show.
    @Expose
    @SerializedName("displayContract")
    private String displayContract;

    // Fed by the displayNDC key and stored apart from ndc. Its setter's parameter is named ndc,
    // but that setter writes only this field.
    @Expose
    @SerializedName("displayNDC")
    private String displayNDC;

    @Expose
    @SerializedName("displayNifoCostFlag")
    private String displayNifoCostFlag;

    @Expose
    @SerializedName("displaySize")
    private String displaySize;

    @Expose
    @SerializedName("dtkCode")
    private String dtkCode;

    // An estimate stored as text. The model does not derive it from cost and estimatedRebate, so
    // any relation between the three holds only if the payload keeps it.
    @Expose
    @SerializedName("estimatedNetCost")
    private String estimatedNetCost;

    @Expose
    @SerializedName("estimatedRebate")
    private String estimatedRebate;

    // Held as text rather than as a Date. Unlike lastDownloadDate, it needs no date adapter in
    // Gson, and Realm cannot range-query it as a date.
    @Expose
    @SerializedName("expectedDeliveryDateText")
    private String expectedDeliveryDateText;

    // Also text, not a Date. Comparing it with lastDownloadDate needs a parse with the format the
    // payload uses.
    @Expose
    @SerializedName("expireDeliveryDate")
    private String expireDeliveryDate;

    // fdbAWP and medispanAWP are distinct columns from distinct keys. Nothing here picks one over
    // the other or fills one from the other.
    @Expose
    @SerializedName("fdbAWP")
    private String fdbAWP;

    @Expose
    @SerializedName("fdbAdditionalDesc")
    private String fdbAdditionalDesc;

    @Expose
    @SerializedName("fdbColor")
    private String fdbColor;

    @Expose
    @SerializedName("fdbFlavorDescription")
    private String fdbFlavorDescription;

    @Expose
    @SerializedName("fdbLabelName")
    private String fdbLabelName;

    // Stored apart from manufacturer, just as fdbAdditionalDesc is apart from
    // additionalDescription. Nothing here falls back from one to the other when one is null.
    @Expose
    @SerializedName("fdbManufacturer")
    private String fdbManufacturer;

    @Expose
    @SerializedName("fdbShape")
    private String fdbShape;

    @Expose
    @SerializedName("finelineDescription")
    private String finelineDescription;

    // form, formDescription, formId and formUoif are four separate columns fed by four keys. None
    // of them is looked up from another.
    @Expose
    @SerializedName("form")
    private String form;

    @Expose
    @SerializedName("formDescription")
    private String formDescription;

    @Expose
    @SerializedName("formId")
    private String formId;

    @Expose
    @SerializedName("formUoif")
    private String formUoif;

    @Expose
    @SerializedName("gcn")
    private String gcn;

    // A quantity held as text. Adding it to gcnAmuWeightAvgQty or comparing the two needs both
    // parsed first, and either may be null.
    @Expose
    @SerializedName("gcnAmuThirtyDayQty")
    private String gcnAmuThirtyDayQty;

    @Expose
    @SerializedName("gcnAmuWeightAvgQty")
    private String gcnAmuWeightAvgQty;

    @Expose
    @SerializedName("gcnText")
    private String gcnText;

    // generic and genericName are independent, so a row may carry one without the other.
    @Expose
    @SerializedName("generic")
    private String generic;

    @Expose
    @SerializedName("genericName")
    private String genericName;

    // A single text column. Any settings encoded inside it are not split out here, and equals
    // compares the whole string at once.
    @Expose
    @SerializedName("hammacherZoneSettings")
    private String hammacherZoneSettings;

    // Carries neither @Expose nor @SerializedName, so a Gson built to honour only exposed fields
    // skips it. It gets its value from setImageModels, from the Parcel constructor, or from the
    // Realm row on a managed instance. It takes no part in equals or hashCode, yet toString prints
    // it and writeToParcel writes it.
    private RealmList<ImageModel> imageModels;

    // Stored apart from contractExpires. Both are text, and nothing here checks which one is
    // earlier or whether they agree.
    @Expose
    @SerializedName("individualContractExpiry")
    private String individualContractExpiry;

    // One of many cost columns held as text. No cost column here is derived from another, so
    // invoiceCost, cost and uoiCost can all disagree.
    @Expose
    @SerializedName("invoiceCost")
    private String invoiceCost;

    // A String despite the is- prefix. Its accessors are getIsEligible and setIsEligible, which
    // return and take String, not boolean.
    @Expose
    @SerializedName("isEligible")
    private String isEligible;

    @Expose
    @SerializedName("isForcedSpsPassThroughFlag")
    private String isForcedSpsPassThroughFlag;

    // Text, so a test of whether an item is purchasable must compare the string itself. A null
    // here means nothing was stored, which is not the same as any particular text value.
    @Expose
    @SerializedName("isPurchasable")
    private String isPurchasable;

    @Expose
    @SerializedName("isSpd")
    private String isSpd;

    @Expose
    @SerializedName("itemDescription")
    private String itemDescription;

    @Expose
    @SerializedName("itemTypeCode")
    private String itemTypeCode;

    @Expose
    @SerializedName("labelSize")
    private String labelSize;

    // lastOrderedCost, lastOrderedDate and lastOrderedQty are three independent columns, parcelled
    // back to back. Nothing requires all three to be present together.
    @Expose
    @SerializedName("lastOrderedCost")
    private String lastOrderedCost;

    @Expose
    @SerializedName("lastOrderedDate")
    private String lastOrderedDate;

    @Expose
    @SerializedName("lastOrderedQty")
    private String lastOrderedQty;

    // List, net, retail and sell prices are separate text columns. No price here is computed from
    // another, so any difference between them must be worked out by the caller after parsing.
    @Expose
    @SerializedName("listPrice")
    private String listPrice;

    @Expose
    @SerializedName("longDescription")
    private String longDescription;

    @Expose
    @SerializedName("longForm")
    private String longForm;

    @Expose
    @SerializedName("majorUnitDescription")
    private String majorUnitDescription;

    // Spelled the same way in the key, the field, the getter and setter, and the Realm accessors.
    // Changing any one of them alone breaks the link between the others.
    @Expose
    @SerializedName("majotUnitID")
    private String majotUnitID;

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
    @SerializedName("marketingDescription")
    private String marketingDescription;

    // A day count as text, stored apart from minDaysOfSupply further down. Code that compares the
    // two needs both parsed, and either may be null.
    @Expose
    @SerializedName("maxDaysOfSupply")
    private String maxDaysOfSupply;

    // Has a companion override flag in the next field. The model stores both as sent and applies
    // neither, so enforcing a maximum quantity is left to callers.
    @Expose
    @SerializedName("maximumQuantity")
    private String maximumQuantity;

    @Expose
    @SerializedName("maximumQuantityOverrideFlag")
    private String maximumQuantityOverrideFlag;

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
    @SerializedName("messageText")
    private String messageText;

    @Expose
    @SerializedName("minDaysOfSupply")
    private String minDaysOfSupply;

    // Stored apart from maximumQuantity and its own override flag. Nothing here checks that the
    // two quantities parse as numbers or that the minimum lies below the maximum.
    @Expose
    @SerializedName("minimumQuantity")
    private String minimumQuantity;

    @Expose
    @SerializedName("minimumQuantityOverrideFlag")
    private String minimumQuantityOverrideFlag;

    @Expose
    @SerializedName("msdsQraReviewFlag")
    private String msdsQraReviewFlag;

    // The key and the field share this exact spelling. A payload key spelled any other way would
    // not reach this field.
    @Expose
    @SerializedName("naviationSource")
    private String naviationSource;

    // Separate from displayNDC. setNdc writes only this column, so the two can hold different
    // text.
    @Expose
    @SerializedName("ndc")
    private String ndc;

    @Expose
    @SerializedName("netPrice")
    private String netPrice;

    @Expose
    @SerializedName("neverSub")
    private String neverSub;

    @Expose
    @SerializedName("newProductIndicator")
    private String newProductIndicator;

    // Stored independently of returnable further down, so the two can hold values that contradict
    // each other. Nothing here reconciles them.
    @Expose
    @SerializedName("nonreturnableIndicator")
    private String nonreturnableIndicator;

    @Expose
    @SerializedName("novrsc")
    private String novrsc;

    // Text, and not tied to imageModels. Its value is whatever the payload sent rather than the
    // size of the list, and the two can differ.
    @Expose
    @SerializedName("numberOfImages")
    private String numberOfImages;

    @Expose
    @SerializedName("onFormulary")
    private String onFormulary;

    @Expose
    @SerializedName("orangeBookCode")
    private String orangeBookCode;

    @Expose
    @SerializedName("orderSplitFlag")
    private String orderSplitFlag;

    @Expose
    @SerializedName("originalDate")
    private String originalDate;

    // packSizeQuantity, packageQuantity and packageSize are three columns with three keys. Nothing
    // here multiplies or cross-checks them.
    @Expose
    @SerializedName("packSizeQuantity")
    private String packSizeQuantity;

    @Expose
    @SerializedName("packageQuantity")
    private String packageQuantity;

    @Expose
    @SerializedName("packageSize")
    private String packageSize;

    // The key is previouslyPurchase, without a final d, and Gson matches it exactly as written.
    @Expose
    @SerializedName("previouslyPurchase")
    private String previouslyPurchase;

    // Text, and not checked against imageModels. A caller that uses it as a position in that list
    // must parse it and check the bounds itself.
    @Expose
    @SerializedName("primaryImageNumber")
    private String primaryImageNumber;

    @Expose
    @SerializedName("privateLabelCode")
    private String privateLabelCode;

    @Expose
    @SerializedName("privateLabelDescription")
    private String privateLabelDescription;

    @Expose
    @SerializedName("productImageIndicator")
    private String productImageIndicator;

    @Expose
    @SerializedName("productType")
    private String productType;

    @Expose
    @SerializedName("programCode")
    private String programCode;

    @Expose
    @SerializedName("projectedUsage")
    private String projectedUsage;

    @Expose
    @SerializedName("projectedUsageExpirationDate")
    private String projectedUsageExpirationDate;

    // Text, so a value such as "0" is non-null and non-empty. A stock check must parse the value
    // rather than just test it for null.
    @Expose
    @SerializedName("quantityAvailable")
    private String quantityAvailable;

    @Expose
    @SerializedName("quantityLastPurchased")
    private String quantityLastPurchased;

    /**
     * The key is matched exactly as written; editing its spelling here would leave the field null
     * after parsing.
     *
     * The key and the field are spelled exactly as here. A spelling change would stop Gson from
     * matching the incoming key, and it would also rename the stored Realm column.
     */
    @Expose
    @SerializedName("reabteTierName")
    private String reabteTierName;

    @Expose
    @SerializedName("rebateIconHideFlag")
    private String rebateIconHideFlag;

    @Expose
    @SerializedName("rebateIndicator")
    private String rebateIndicator;

    // reorderPoint and reorderQuantity are separate text columns. The model does no reorder
    // calculation with them.
    @Expose
    @SerializedName("reorderPoint")
    private String reorderPoint;

    @Expose
    @SerializedName("reorderQuantity")
    private String reorderQuantity;

    // The base price and its override in the next field are both kept. Choosing between them is
    // not done here, so a caller must decide which one applies.
    @Expose
    @SerializedName("retailPrice")
    private String retailPrice;

    @Expose
    @SerializedName("retailPriceOverride")
    private String retailPriceOverride;

    @Expose
    @SerializedName("returnPackaging")
    private String returnPackaging;

    @Expose
    @SerializedName("returnable")
    private String returnable;

    @Expose
    @SerializedName("salesRank")
    private String salesRank;

    @Expose
    @SerializedName("sameDayRetailFlag")
    private String sameDayRetailFlag;

    @Expose
    @SerializedName("sellPrice")
    private String sellPrice;

    @Expose
    @SerializedName("shipPackaging")
    private String shipPackaging;

    // shortDesc and shortDescription are fed by two different keys into two columns. A payload
    // that sends only one leaves the other null.
    @Expose
    @SerializedName("shortDesc")
    private String shortDesc;

    @Expose
    @SerializedName("shortDescription")
    private String shortDescription;

    @Expose
    @SerializedName("size")
    private String size;

    @Expose
    @SerializedName("sourceItemId")
    private String sourceItemId;

    // stockStatus, stockStatusAbbreviation and stockstatusDefinition are three columns filled
    // independently. Setting one leaves the other two unchanged.
    @Expose
    @SerializedName("stockStatus")
    private String stockStatus;

    @Expose
    @SerializedName("stockStatusAbbreviation")
    private String stockStatusAbbreviation;

    /**
     * Gson compares names case-sensitively, so the lower-case "status" in this key has to match
     * the payload as it is.
     *
     * Gson matches keys case-sensitively, so the lowercase "stockstatus" here and the mixed
     * "unitof"/"unitOf" spellings below must stay exactly as the payload sends them.
     */
    @Expose
    @SerializedName("stockstatusDefinition")
    private String stockstatusDefinition;

    @Expose
    @SerializedName("strength")
    private String strength;

    @Expose
    @SerializedName("strengthDescription")
    private String strengthDescription;

    @Expose
    @SerializedName("suggestedOrderQty")
    private String suggestedOrderQty;

    // A percentage held as text. Any arithmetic with tieredNetCost or other costs needs both
    // values parsed first.
    @Expose
    @SerializedName("tierRebatePct")
    private String tierRebatePct;

    @Expose
    @SerializedName("tieredNetCost")
    private String tieredNetCost;

    @Expose
    @SerializedName("totalItemSize")
    private String totalItemSize;

    // totalSize and totalItemSize are two columns, and neither is computed from size or from the
    // package fields.
    @Expose
    @SerializedName("totalSize")
    private String totalSize;

    @Expose
    @SerializedName("tradeName")
    private String tradeName;

    // udf1 and udf2 are two free-text columns taken from keys of the same names, compared and
    // parcelled like every other String here.
    @Expose
    @SerializedName("udf1")
    private String udf1;

    @Expose
    @SerializedName("udf2")
    private String udf2;

    @Expose
    @SerializedName("unitDose")
    private String unitDose;

    @Expose
    @SerializedName("unitDoseDescription")
    private String unitDoseDescription;

    @Expose
    @SerializedName("unitDoseId")
    private String unitDoseId;

    @Expose
    @SerializedName("unitHId")
    private String unitHId;

    @Expose
    @SerializedName("unitId")
    private String unitId;

    @Expose
    @SerializedName("unitOfMeasureAbbreviation")
    private String unitOfMeasureAbbreviation;

    @Expose
    @SerializedName("unitofMeasure")
    private String unitofMeasure;

    @Expose
    @SerializedName("unitofMeasureDescription")
    private String unitofMeasureDescription;

    @Expose
    @SerializedName("unitofSale")
    private String unitofSale;

    // A single String, not a collection. Any list it encodes has to be decoded by the caller,
    // which must cope with null.
    @Expose
    @SerializedName("unprocessedProductList")
    private String unprocessedProductList;

    @Expose
    @SerializedName("uoiCost")
    private String uoiCost;

    // The factor and the costs are kept as text. Nothing here multiplies or divides them.
    @Expose
    @SerializedName("uoiFactor")
    private String uoiFactor;

    @Expose
    @SerializedName("uoif")
    private String uoif;

    // Not indexed, unlike productNumber and account, so finding a row by upc in a Realm query
    // scans the table.
    @Expose
    @SerializedName("upc")
    private String upc;

    @Expose
    @SerializedName("vendorItemNumber")
    private String vendorItemNumber;

    // The last field in equals and hashCode, and the last value written to and read from the
    // Parcel. A field added after it has to be appended in all four places, in the same position.
    @Expose
    @SerializedName("vendorNumberId")
    private String vendorNumberId;

    // Realm needs a public no-argument constructor to create its objects, and Gson uses one when
    // it exists. Every field therefore starts at null here.
    public InventoryProductDetailModel() {
        // Realm-generated proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Fills only account and lastDownloadDate. Every other column starts as null, including
    // imageModels and both Long columns.
    public InventoryProductDetailModel(String account, Date lastDownloadDate) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Goes through realmSet$ rather than assigning the fields, so a generated subclass that
        // overrides the accessors receives the values.
        realmSet$account(account);
        // On a plain instance the Date passed in is kept as the same object rather than copied, so
        // a caller that later calls setTime on it changes this instance's value.
        realmSet$lastDownloadDate(lastDownloadDate);
    }

    // Every public getter reaches its value only through the matching realmGet$ method, so the
    // getter and toString always report the same value for a column.
    public Long getAapCost() {
        return realmGet$aapCost();
    }

    // Accepts null, which clears the column. writeToParcel then writes only a 0 presence byte for
    // it, with no long after it.
    public void setAapCost(Long aapCost) {
        realmSet$aapCost(aapCost);
    }

    public String getAbRating() {
        return realmGet$abRating();
    }

    public void setAbRating(String abRating) {
        realmSet$abRating(abRating);
    }

    public String getAbcRanking() {
        return realmGet$abcRanking();
    }

    public void setAbcRanking(String abcRanking) {
        realmSet$abcRanking(abcRanking);
    }

    public String getAccountDefaultMaximumDays() {
        return realmGet$accountDefaultMaximumDays();
    }

    public void setAccountDefaultMaximumDays(String accountDefaultMaximumDays) {
        realmSet$accountDefaultMaximumDays(accountDefaultMaximumDays);
    }

    public String getAccountDefaultMinimumDays() {
        return realmGet$accountDefaultMinimumDays();
    }

    public void setAccountDefaultMinimumDays(String accountDefaultMinimumDays) {
        realmSet$accountDefaultMinimumDays(accountDefaultMinimumDays);
    }

    public String getAccountUoif() {
        return realmGet$accountUoif();
    }

    public void setAccountUoif(String accountUoif) {
        realmSet$accountUoif(accountUoif);
    }

    public String getAdditionalComment() {
        return realmGet$additionalComment();
    }

    public void setAdditionalComment(String additionalComment) {
        realmSet$additionalComment(additionalComment);
    }

    public String getAdditionalDescription() {
        return realmGet$additionalDescription();
    }

    public void setAdditionalDescription(String additionalDescription) {
        realmSet$additionalDescription(additionalDescription);
    }

    public String getAfterRebateCost() {
        return realmGet$afterRebateCost();
    }

    public void setAfterRebateCost(String afterRebateCost) {
        realmSet$afterRebateCost(afterRebateCost);
    }

    public String getAhfsCode() {
        return realmGet$ahfsCode();
    }

    public void setAhfsCode(String ahfsCode) {
        realmSet$ahfsCode(ahfsCode);
    }

    public String getAhfsDescription() {
        return realmGet$ahfsDescription();
    }

    public void setAhfsDescription(String ahfsDescription) {
        realmSet$ahfsDescription(ahfsDescription);
    }

    public String getAltProductContractFlag() {
        return realmGet$altProductContractFlag();
    }

    public void setAltProductContractFlag(String altProductContractFlag) {
        realmSet$altProductContractFlag(altProductContractFlag);
    }

    public String getAltProductFlag() {
        return realmGet$altProductFlag();
    }

    public void setAltProductFlag(String altProductFlag) {
        realmSet$altProductFlag(altProductFlag);
    }

    public String getAmp() {
        return realmGet$amp();
    }

    public void setAmp(String amp) {
        realmSet$amp(amp);
    }

    public String getAmu() {
        return realmGet$amu();
    }

    public void setAmu(String amu) {
        realmSet$amu(amu);
    }

    public String getAsscColor() {
        return realmGet$asscColor();
    }

    public void setAsscColor(String asscColor) {
        realmSet$asscColor(asscColor);
    }

    public String getAvailabilityAlert() {
        return realmGet$availabilityAlert();
    }

    public void setAvailabilityAlert(String availabilityAlert) {
        realmSet$availabilityAlert(availabilityAlert);
    }

    public String getAvailabilityAlertAbbreviation() {
        return realmGet$availabilityAlertAbbreviation();
    }

    public void setAvailabilityAlertAbbreviation(String availabilityAlertAbbreviation) {
        realmSet$availabilityAlertAbbreviation(availabilityAlertAbbreviation);
    }

    public String getAvailableMessage() {
        return realmGet$availableMessage();
    }

    public void setAvailableMessage(String availableMessage) {
        realmSet$availableMessage(availableMessage);
    }

    public String getAwu() {
        return realmGet$awu();
    }

    public void setAwu(String awu) {
        realmSet$awu(awu);
    }

    public String getCallToOrder() {
        return realmGet$callToOrder();
    }

    public void setCallToOrder(String callToOrder) {
        realmSet$callToOrder(callToOrder);
    }

    public String getCardFlag() {
        return realmGet$cardFlag();
    }

    public void setCardFlag(String cardFlag) {
        realmSet$cardFlag(cardFlag);
    }

    public String getCardinalKey() {
        return realmGet$cardinalKey();
    }

    public void setCardinalKey(String cardinalKey) {
        realmSet$cardinalKey(cardinalKey);
    }

    public String getCardinalRefPrice() {
        return realmGet$cardinalRefPrice();
    }

    public void setCardinalRefPrice(String cardinalRefPrice) {
        realmSet$cardinalRefPrice(cardinalRefPrice);
    }

    public String getCaseQty() {
        return realmGet$caseQty();
    }

    public void setCaseQty(String caseQty) {
        realmSet$caseQty(caseQty);
    }

    public String getCaseSize() {
        return realmGet$caseSize();
    }

    public void setCaseSize(String caseSize) {
        realmSet$caseSize(caseSize);
    }

    public String getCategoryCodeOne() {
        return realmGet$categoryCodeOne();
    }

    public void setCategoryCodeOne(String categoryCodeOne) {
        realmSet$categoryCodeOne(categoryCodeOne);
    }

    public String getCategoryCodeTwo() {
        return realmGet$categoryCodeTwo();
    }

    public void setCategoryCodeTwo(String categoryCodeTwo) {
        realmSet$categoryCodeTwo(categoryCodeTwo);
    }


    public String getCategoryDescOne() {
        return realmGet$categoryDescOne();
    }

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

    public Long getCostMargin() {
        return realmGet$costMargin();
    }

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

    // The parameter is named ndc, but the value goes to displayNDC. setNdc is the method that
    // writes the ndc column.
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

    // Returns the raw text. A caller that wants a boolean must compare it with the exact text the
    // payload uses, and must decide what null means.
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

    // Returns the limit as text. The model does not combine it with
    // getMaximumQuantityOverrideFlag, so a caller enforcing the limit has to read both.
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

    // Reads the ndc column only. getDisplayNDC reads a different column, and the two can differ.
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

    // Does not count imageModels. For the number of images actually held, take getImageModels,
    // check it for null, and use its size.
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

	public void setSellPrice(String sellPrice) {
		realmSet$sellPrice(sellPrice);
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

	public void setUnitOfMeasureAbbreviation(String unitOfMeasureAbbreviation) {
		realmSet$unitOfMeasureAbbreviation(unitOfMeasureAbbreviation);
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

	// Reads the same indexed account column that the two-argument constructor sets. equals and
	// hashCode both start from this value.
	public String getAccount() {
		return realmGet$account();
	}

	public void setAccount(String account) {
		realmSet$account(account);
	}

	// Builds a UTC, US-locale Calendar and sets it to the stored instant, so its fields read in
	// UTC whatever the device's time zone. A stored time of 86,400,000 ms gives 2 January 1970,
	// 00:00. getTime is called on the stored Date, so a null lastDownloadDate throws
	// NullPointerException and callers must check getLastDownloadDate first.
	public Calendar getLastDownloadDateAsCalendar() {
		// A fresh Calendar is built on every call, so changing the returned object does not alter
		// the stored Date.
		Calendar lastDownloadDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US);
		lastDownloadDate.setTimeInMillis(realmGet$lastDownloadDate().getTime());
		return lastDownloadDate;
	}

	// On a plain instance this returns the stored Date object itself, so calling setTime on the
	// result changes this model's value.
	public Date getLastDownloadDate() {
		return realmGet$lastDownloadDate();
	}

	// Keeps only the instant and drops the Calendar's time zone. For example, 2 January 1970 00:00
	// in a UTC+2 Calendar is stored as 79,200,000 ms, which getLastDownloadDateAsCalendar then
	// shows as 1 January 22:00 UTC. A null Calendar clears the column.
	public void setLastDownloadDate(Calendar lastDownloadDate) {
		realmSet$lastDownloadDate(lastDownloadDate == null ? null : lastDownloadDate.getTime());
	}

	// Passing a bare null literal to setLastDownloadDate does not compile, because both overloads
	// accept it and neither is more specific. The caller has to cast it to Date or to Calendar.
	public void setLastDownloadDate(Date lastDownloadDate) {
		realmSet$lastDownloadDate(lastDownloadDate);
	}

	// On a plain instance this is the stored list object itself, so adding to the returned list
	// changes this model's images. A null return means no list has been set.
	public RealmList<ImageModel> getImageModels() {
		return realmGet$imageModels();
	}

	// Stores the given list reference on a plain instance without copying it. null is accepted,
	// and then toString prints null and writeToParcel writes a null value for the list.
	public void setImageModels(RealmList<ImageModel> imageModels) {
		realmSet$imageModels(imageModels);
	}

    // Compares field by field against an InventoryProductDetailModel.
    @Override
    public boolean equals(Object o) {
        // Identity shortcut: comparing an object with itself returns true at once, without reading
        // any column.
        if (this == o) return true;
        // A null argument returns false here, because instanceof is false for null. Only an object
        // that is an InventoryProductDetailModel can get past this point. Any other type is unequal
        // even if every field holds the same value.
        if (!(o instanceof InventoryProductDetailModel)) return false;

        // Using instanceof rather than getClass lets a generated subclass instance and a plain
        // instance that hold the same values compare equal.
        InventoryProductDetailModel that = (InventoryProductDetailModel) o;

        // Every check has the same shape: when this side is non-null, its equals decides, and when
        // it is null the other side must be null as well. So null matches null, null and "x" do
        // not match, and the first mismatch returns false without reading the remaining columns.
        if (getAccount() != null ? !getAccount().equals(that.getAccount()) : that.getAccount() != null)
            return false;
        // Date.equals compares millisecond instants, so two Date objects built separately for the
        // same moment are equal.
        if (getLastDownloadDate() != null ? !getLastDownloadDate().equals(that.getLastDownloadDate()) : that.getLastDownloadDate() != null)
            return false;
        // Long.equals compares values, so two separate Long objects holding 250 match, while 0 and
        // null do not.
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
        // String.equals makes this comparison exact: "1.50" and "1.5" are different costs here
        // even though they parse to the same number.
        if (getCost() != null ? !getCost().equals(that.getCost()) : that.getCost() != null)
            return false;
        if (getCostLastChanged() != null ? !getCostLastChanged().equals(that.getCostLastChanged()) : that.getCostLastChanged() != null)
            return false;
        if (getCostLastPurchased() != null ? !getCostLastPurchased().equals(that.getCostLastPurchased()) : that.getCostLastPurchased() != null)
            return false;
        // Compared as a Long by value. A stored 0 and a null margin make two records unequal.
        if (getCostMargin() != null ? !getCostMargin().equals(that.getCostMargin()) : that.getCostMargin() != null)
            return false;
        if (getCostPerBu() != null ? !getCostPerBu().equals(that.getCostPerBu()) : that.getCostPerBu() != null)
            return false;
        if (getCsn() != null ? !getCsn().equals(that.getCsn()) : that.getCsn() != null)
            return false;
        if (getCurrentCorpNifoDollar() != null ? !getCurrentCorpNifoDollar().equals(that.getCurrentCorpNifoDollar()) : that.getCurrentCorpNifoDollar() != null)
            return false;
        // Compared as one whole string, so any difference inside it, even a single extra space,
        // makes the records unequal.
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
        // displayNDC and ndc are checked separately, so two records with the same ndc but
        // different displayNDC are unequal.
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
        // numberOfImages is compared as text, while the image list itself is not compared at all.
        // Two records whose lists differ are still equal when this text and every other column
        // match.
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
        // productNumber is checked late in the sequence, so records that differ only here are told
        // apart only after all the earlier columns have been read.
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
        // The last column returns its comparison directly instead of using an if. The test is the
        // reverse of the lines above, so it yields true when the values match.
        return getVendorNumberId() != null ? getVendorNumberId().equals(that.getVendorNumberId()) : that.getVendorNumberId() == null;
    }

    // Combines the same columns as equals, in the same order, so equal objects get equal hashes.
    // Adding a column to one of the two methods without the other would let equal objects hash
    // differently in a HashSet or HashMap.
    @Override
    public int hashCode() {
        // Starts from account's hash, or 0 when account is null.
        int result = getAccount() != null ? getAccount().hashCode() : 0;
        // Each step multiplies the running total by 31 and then adds the next hash. With account
        // "A" (hash 65) and a null lastDownloadDate, this line gives 31 * 65 + 0 = 2015. int
        // overflow wraps around, which is expected for a hash. A Date at 0 ms hashes to 0, the
        // same as null.
        result = 31 * result + (getLastDownloadDate() != null ? getLastDownloadDate().hashCode() : 0);
        // A Long of 0 hashes to 0, the same contribution as null, so 0 and null are told apart
        // only by equals.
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
        // Long.hashCode folds the high and low 32 bits together, so 4,294,967,297, whose two
        // halves are both 1, hashes to 0, just like 0 and null.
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
        result = 31 * result + (getGcnAmuWeightAvgQty() != null ? getGcnAmuWeightAvgQty() .hashCode(): 0);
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
        // The last column folded in, matching the last check in equals.
        result = 31 * result + (getVendorNumberId() != null ? getVendorNumberId().hashCode() : 0);
        // When every column is null, each step adds 0 to 31 * 0, so the result is 0.
        return result;
    }

    // Reads through the realmGet$ accessors rather than the getters. Because each getter only
    // delegates, the values are the same. Unlike equals, this output includes imageModels.
    @Override
    public String toString() {

        // String values are wrapped in single quotes, so a null column prints as 'null', which
        // looks the same as the text "null". The Long columns, the Date and imageModels print
        // without quotes, and the Date uses Date.toString in the device's default time zone.
        return "ProductDetailModel{"
                + "account='" + realmGet$account() + '\''
                + ", lastDownloadDate=" + realmGet$lastDownloadDate()
                + ", imageModels=" + realmGet$imageModels()
                + ", aapCost=" + realmGet$aapCost()
                + ", abRating='" + realmGet$abRating() + '\''
                + ", abcRanking='" + realmGet$abcRanking() + '\''
                + ", accountDefaultMaximumDays='" + realmGet$accountDefaultMaximumDays() + '\''
                + ", accountDefaultMinimumDays='" + realmGet$accountDefaultMinimumDays() + '\''
                + ", accountUoif='" + realmGet$accountUoif() + '\''
                + ", additionalComment='" + realmGet$additionalComment() + '\''
                + ", additionalDescription='" + realmGet$additionalDescription() + '\''
                + ", afterRebateCost='" + realmGet$afterRebateCost() + '\''
                + ", ahfsCode='" + realmGet$ahfsCode() + '\''
                + ", ahfsDescription='" + realmGet$ahfsDescription() + '\''
                + ", altProductContractFlag='" + realmGet$altProductContractFlag() + '\''
                + ", altProductFlag='" + realmGet$altProductFlag() + '\''
                + ", amp='" + realmGet$amp() + '\''
                + ", amu='" + realmGet$amu() + '\''
                + ", asscColor='" + realmGet$asscColor() + '\''
                + ", availabilityAlert='" + realmGet$availabilityAlert() + '\''
                + ", availabilityAlertAbbreviation='" + realmGet$availabilityAlertAbbreviation() + '\''
                + ", availableMessage='" + realmGet$availableMessage() + '\''
                + ", awu='" + realmGet$awu() + '\''
                + ", callToOrder='" + realmGet$callToOrder() + '\''
                + ", cardFlag='" + realmGet$cardFlag() + '\''
                + ", cardinalKey='" + realmGet$cardinalKey() + '\''
                + ", cardinalRefPrice='" + realmGet$cardinalRefPrice() + '\''
                + ", caseQty='" + realmGet$caseQty() + '\''
                + ", caseSize='" + realmGet$caseSize() + '\''
                + ", categoryCodeOne='" + realmGet$categoryCodeOne() + '\''
                + ", categoryCodeTwo='" + realmGet$categoryCodeTwo() + '\''
                + ", categoryDescOne='" + realmGet$categoryDescOne() + '\''
                + ", categoryDescTwo='" + realmGet$categoryDescTwo() + '\''
                + ", catentryID='" + realmGet$catentryID() + '\''
                + ", changeDate='" + realmGet$changeDate() + '\''
                + ", contract='" + realmGet$contract() + '\''
                + ", contractAlias='" + realmGet$contractAlias() + '\''
                + ", contractExpires='" + realmGet$contractExpires() + '\''
                + ", contractGroup='" + realmGet$contractGroup() + '\''
                + ", contractGroupAffiliationNumber='" + realmGet$contractGroupAffiliationNumber() + '\''
                + ", contractGroupNumber='" + realmGet$contractGroupNumber() + '\''
                + ", contractName='" + realmGet$contractName() + '\''
                + ", contractRank='" + realmGet$contractRank() + '\''
                + ", cost='" + realmGet$cost() + '\''
                + ", costLastChanged='" + realmGet$costLastChanged() + '\''
                + ", costLastPurchased='" + realmGet$costLastPurchased() + '\''
                + ", costMargin=" + realmGet$costMargin()
                + ", costPerBu='" + realmGet$costPerBu() + '\''
                + ", csn='" + realmGet$csn() + '\''
                + ", currentCorpNifoDollar='" + realmGet$currentCorpNifoDollar() + '\''
                + ", customFields='" + realmGet$customFields() + '\''
                + ", customerContractRank='" + realmGet$customerContractRank() + '\''
                + ", dapa='" + realmGet$dapa() + '\''
                + ", dateLastPurchased='" + realmGet$dateLastPurchased() + '\''
                + ", daysLeftForExpiry='" + realmGet$daysLeftForExpiry() + '\''
                + ", deaSchedule='" + realmGet$deaSchedule() + '\''
                + ", department='" + realmGet$department() + '\''
                + ", description='" + realmGet$description() + '\''
                + ", desiIndicator='" + realmGet$desiIndicator() + '\''
                + ", disclaimer='" + realmGet$disclaimer() + '\''
                + ", disclaimerAdditional='" + realmGet$disclaimerAdditional() + '\''
                + ", dispensingSize='" + realmGet$dispensingSize() + '\''
                + ", displayContract='" + realmGet$displayContract() + '\''
                + ", displayNDC='" + realmGet$displayNDC() + '\''
                + ", displayNifoCostFlag='" + realmGet$displayNifoCostFlag() + '\''
                + ", displaySize='" + realmGet$displaySize() + '\''
                + ", dtkCode='" + realmGet$dtkCode() + '\''
                + ", estimatedNetCost='" + realmGet$estimatedNetCost() + '\''
                + ", estimatedRebate='" + realmGet$estimatedRebate() + '\''
                + ", expectedDeliveryDateText='" + realmGet$expectedDeliveryDateText() + '\''
                + ", expireDeliveryDate='" + realmGet$expireDeliveryDate() + '\''
                + ", fdbAWP='" + realmGet$fdbAWP() + '\''
                + ", fdbAdditionalDesc='" + realmGet$fdbAdditionalDesc() + '\''
                + ", fdbColor='" + realmGet$fdbColor() + '\''
                + ", fdbFlavorDescription='" + realmGet$fdbFlavorDescription() + '\''
                + ", fdbLabelName='" + realmGet$fdbLabelName() + '\''
                + ", fdbManufacturer='" + realmGet$fdbManufacturer() + '\''
                + ", fdbShape='" + realmGet$fdbShape() + '\''
                + ", finelineDescription='" + realmGet$finelineDescription() + '\''
                + ", form='" + realmGet$form() + '\''
                + ", formDescription='" + realmGet$formDescription() + '\''
                + ", formId='" + realmGet$formId() + '\''
                + ", formUoif='" + realmGet$formUoif() + '\''
                + ", gcn='" + realmGet$gcn() + '\''
                + ", gcnAmuThirtyDayQty='" + realmGet$gcnAmuThirtyDayQty() + '\''
                + ", gcnAmuWeightAvgQty='" + realmGet$gcnAmuWeightAvgQty() + '\''
                + ", gcnText='" + realmGet$gcnText() + '\''
                + ", generic='" + realmGet$generic() + '\''
                + ", genericName='" + realmGet$genericName() + '\''
                + ", hammacherZoneSettings='" + realmGet$hammacherZoneSettings() + '\''
                + ", individualContractExpiry='" + realmGet$individualContractExpiry() + '\''
                + ", invoiceCost='" + realmGet$invoiceCost() + '\''
                + ", isEligible='" + realmGet$isEligible() + '\''
                + ", isForcedSpsPassThroughFlag='" + realmGet$isForcedSpsPassThroughFlag() + '\''
                + ", isPurchasable='" + realmGet$isPurchasable() + '\''
                + ", isSpd='" + realmGet$isSpd() + '\''
                + ", itemDescription='" + realmGet$itemDescription() + '\''
                + ", itemTypeCode='" + realmGet$itemTypeCode() + '\''
                + ", labelSize='" + realmGet$labelSize() + '\''
                + ", lastOrderedCost='" + realmGet$lastOrderedCost() + '\''
                + ", lastOrderedDate='" + realmGet$lastOrderedDate() + '\''
                + ", lastOrderedQty='" + realmGet$lastOrderedQty() + '\''
                + ", listPrice='" + realmGet$listPrice() + '\''
                + ", longDescription='" + realmGet$longDescription() + '\''
                + ", longForm='" + realmGet$longForm() + '\''
                + ", majorUnitDescription='" + realmGet$majorUnitDescription() + '\''
                + ", majotUnitID='" + realmGet$majotUnitID() + '\''
                + ", manufacturer='" + realmGet$manufacturer() + '\''
                + ", manufacturerAbbreviation='" + realmGet$manufacturerAbbreviation() + '\''
                + ", manufacturerPartNumber='" + realmGet$manufacturerPartNumber() + '\''
                + ", marketingDescription='" + realmGet$marketingDescription() + '\''
                + ", maxDaysOfSupply='" + realmGet$maxDaysOfSupply() + '\''
                + ", maximumQuantity='" + realmGet$maximumQuantity() + '\''
                + ", maximumQuantityOverrideFlag='" + realmGet$maximumQuantityOverrideFlag() + '\''
                + ", medicaidJCode='" + realmGet$medicaidJCode() + '\''
                + ", medispanAWP='" + realmGet$medispanAWP() + '\''
                + ", medispanGPICode='" + realmGet$medispanGPICode() + '\''
                + ", messageText='" + realmGet$messageText() + '\''
                + ", minDaysOfSupply='" + realmGet$minDaysOfSupply() + '\''
                + ", minimumQuantity='" + realmGet$minimumQuantity() + '\''
                + ", minimumQuantityOverrideFlag='" + realmGet$minimumQuantityOverrideFlag() + '\''
                + ", msdsQraReviewFlag='" + realmGet$msdsQraReviewFlag() + '\''
                + ", naviationSource='" + realmGet$naviationSource() + '\''
                + ", ndc='" + realmGet$ndc() + '\''
                + ", netPrice='" + realmGet$netPrice() + '\''
                + ", neverSub='" + realmGet$neverSub() + '\''
                + ", newProductIndicator='" + realmGet$newProductIndicator() + '\''
                + ", nonreturnableIndicator='" + realmGet$nonreturnableIndicator() + '\''
                + ", novrsc='" + realmGet$novrsc() + '\''
                + ", numberOfImages='" + realmGet$numberOfImages() + '\''
                + ", onFormulary='" + realmGet$onFormulary() + '\''
                + ", orangeBookCode='" + realmGet$orangeBookCode() + '\''
                + ", orderSplitFlag='" + realmGet$orderSplitFlag() + '\''
                + ", originalDate='" + realmGet$originalDate() + '\''
                + ", packSizeQuantity='" + realmGet$packSizeQuantity() + '\''
                + ", packageQuantity='" + realmGet$packageQuantity() + '\''
                + ", packageSize='" + realmGet$packageSize() + '\''
                + ", previouslyPurchase='" + realmGet$previouslyPurchase() + '\''
                + ", primaryImageNumber='" + realmGet$primaryImageNumber() + '\''
                + ", privateLabelCode='" + realmGet$privateLabelCode() + '\''
                + ", privateLabelDescription='" + realmGet$privateLabelDescription() + '\''
                + ", productImageIndicator='" + realmGet$productImageIndicator() + '\''
                + ", productNumber='" + realmGet$productNumber() + '\''
                + ", productType='" + realmGet$productType() + '\''
                + ", programCode='" + realmGet$programCode() + '\''
                + ", projectedUsage='" + realmGet$projectedUsage() + '\''
                + ", projectedUsageExpirationDate='" + realmGet$projectedUsageExpirationDate() + '\''
                + ", quantityAvailable='" + realmGet$quantityAvailable() + '\''
                + ", quantityLastPurchased='" + realmGet$quantityLastPurchased() + '\''
                + ", reabteTierName='" + realmGet$reabteTierName() + '\''
                + ", rebateIconHideFlag='" + realmGet$rebateIconHideFlag() + '\''
                + ", rebateIndicator='" + realmGet$rebateIndicator() + '\''
                + ", reorderPoint='" + realmGet$reorderPoint() + '\''
                + ", reorderQuantity='" + realmGet$reorderQuantity() + '\''
                + ", retailPrice='" + realmGet$retailPrice() + '\''
                + ", retailPriceOverride='" + realmGet$retailPriceOverride() + '\''
                + ", returnPackaging='" + realmGet$returnPackaging() + '\''
                + ", returnable='" + realmGet$returnable() + '\''
                + ", salesRank='" + realmGet$salesRank() + '\''
                + ", sameDayRetailFlag='" + realmGet$sameDayRetailFlag() + '\''
                + ", sellPrice='" + realmGet$sellPrice() + '\''
                + ", shipPackaging='" + realmGet$shipPackaging() + '\''
                + ", shortDesc='" + realmGet$shortDesc() + '\''
                + ", shortDescription='" + realmGet$shortDescription() + '\''
                + ", size='" + realmGet$size() + '\''
                + ", sourceItemId='" + realmGet$sourceItemId() + '\''
                + ", stockStatus='" + realmGet$stockStatus() + '\''
                + ", stockStatusAbbreviation='" + realmGet$stockStatusAbbreviation() + '\''
								+ ", stockstatusDefinition='" + realmGet$stockstatusDefinition() + '\''
								+ ", strength='" + realmGet$strength() + '\''
                + ", strengthDescription='" + realmGet$strengthDescription() + '\''
                + ", suggestedOrderQty='" + realmGet$suggestedOrderQty() + '\''
                + ", tierRebatePct='" + realmGet$tierRebatePct() + '\''
                + ", tieredNetCost='" + realmGet$tieredNetCost() + '\''
                + ", totalItemSize='" + realmGet$totalItemSize() + '\''
                + ", totalSize='" + realmGet$totalSize() + '\''
                + ", tradeName='" + realmGet$tradeName() + '\''
                + ", udf1='" + realmGet$udf1() + '\''
                + ", udf2='" + realmGet$udf2() + '\''
                + ", unitDose='" + realmGet$unitDose() + '\''
								+ ", unitDoseDescription='" + realmGet$unitDoseDescription() + '\''
                + ", unitDoseId='" + realmGet$unitDoseId() + '\''
                + ", unitHId='" + realmGet$unitHId() + '\''
                + ", unitId='" + realmGet$unitId() + '\''
                + ", unitOfMeasureAbbreviation='" + realmGet$unitOfMeasureAbbreviation() + '\''
                + ", unitofMeasure='" + realmGet$unitofMeasure() + '\''
                + ", unitofMeasureDescription='" + realmGet$unitofMeasureDescription() + '\''
                + ", unitofSale='" + realmGet$unitofSale() + '\''
                + ", unprocessedProductList='" + realmGet$unprocessedProductList() + '\''
                + ", uoiCost='" + realmGet$uoiCost() + '\''
                + ", uoiFactor='" + realmGet$uoiFactor() + '\''
                + ", uoif='" + realmGet$uoif() + '\''
                + ", upc='" + realmGet$upc() + '\''
                + ", vendorItemNumber='" + realmGet$vendorItemNumber() + '\''
                + ", vendorNumberId='" + realmGet$vendorNumberId() + '\''
                + '}';
    }

    // Reads the values in exactly the order writeToParcel writes them. The Parcel stores no field
    // names, so a missing or reordered read shifts every later value into the wrong column or
    // misreads a Long presence byte.
    protected InventoryProductDetailModel(Parcel in) {
        // account is the first String in the stream. readString returns null where writeString was
        // given null, so null Strings survive the round trip.
        realmSet$account(in.readString());
        // -1 marks a null date, because writeToParcel writes -1L when the Date is null. Any other
        // value is the instant in milliseconds, such as 1000 for one second after the epoch.
        long tmpLastDownloadDate = in.readLong();
        // A new Date is created from the long, so the rebuilt object does not share a Date with
        // the sender.
        realmSet$lastDownloadDate(tmpLastDownloadDate != -1 ? new Date(tmpLastDownloadDate) : null);
        // The image list is written with writeValue, which stores a type tag ahead of the data, so
        // it has to be read back with readValue rather than a typed reader. The class loader
        // passed here is the one readValue uses to resolve classes named in the parcel.
        // The list comes back as a plain List, so its elements are copied into a new RealmList.
        List<ImageModel> tmpImageModels = (List<ImageModel>) in.readValue(RealmList.class.getClassLoader());
        // Stays null when the sender's list was null, so a null list comes back as null.
        RealmList<ImageModel> imageModelList = null;
        // A non-null list, even an empty one, becomes a new RealmList. An empty list therefore
        // arrives as an empty RealmList, not as null.
        if (tmpImageModels != null) {
            imageModelList = new RealmList<>();
            imageModelList.addAll(tmpImageModels);
        }
        // Stores the rebuilt list, or null, through the accessor.
        realmSet$imageModels(imageModelList);
        // Each Long column uses a presence byte: 0 means null and no long follows, and any other
        // byte means the long comes next. For an aapCost of 250 the stream holds 1 then 250, and
        // for null it holds only 0.
        realmSet$aapCost(in.readByte() == 0 ? null : in.readLong());
        // From here each String column is one readString, matching one writeString at the same
        // position in writeToParcel.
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
        // costMargin uses the same presence byte and sits right after costLastPurchased, matching
        // the write order.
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
        // productNumber is read at the position where writeToParcel writes it, between
        // productImageIndicator and productType, not first as its declaration order might suggest.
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
        // The final read. A field added to the model must be read here at the same position where
        // writeToParcel writes it.
        realmSet$vendorNumberId(in.readString());
    }

    // Writes the values in a fixed order that the Parcel constructor mirrors. Strings go through
    // writeString, which carries null, the Date becomes a long, the image list goes through
    // writeValue, and each Long gets a presence byte first. flags is not consulted.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // account goes first and the reader takes it first. Everything below must match the
        // constructor line by line.
        dest.writeString(realmGet$account());
        // -1L stands for a null date, and the reader turns -1 back into null.
        dest.writeLong(realmGet$lastDownloadDate() != null ? realmGet$lastDownloadDate().getTime() : -1L);
        // writeValue records a type tag before the list and writes each element through writeValue
        // as well, so ImageModel has to be a type Parcel can write, or this call throws a
        // RuntimeException.
        dest.writeValue(realmGet$imageModels());
        // When aapCost is null, only the 0 byte is written and the reader skips its readLong.
        // Writing a long in that case as well would shift every later value.
        if (realmGet$aapCost() == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            // Unboxes aapCost. The null check above ensures it is non-null at this point.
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
        // Same presence-byte scheme as aapCost, placed after costLastPurchased where the reader
        // expects it.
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
        // Written between productImageIndicator and productType, where the constructor reads it
        // back.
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
        // The last value written, taken by the constructor's final readString.
        dest.writeString(realmGet$vendorNumberId());
    }

    // 0 declares that the parcelled data holds no file descriptors, and none of the values written
    // above is one.
    @Override
    public int describeContents() {
        return 0;
    }

    // aapCost is reached only through this method, whether by getAapCost, equals, hashCode,
    // toString or writeToParcel, so it is the single read path for the column on a plain instance.
    @Override
    public Long realmGet$aapCost() {
        return aapCost;
    }

    @Override
    public String realmGet$abRating() {
        return abRating;
    }

    @Override
    public String realmGet$abcRanking() {
        return abcRanking;
    }

    // Read first by equals, hashCode and toString, and written first in the Parcel stream.
    @Override
    public String realmGet$account() {
        return account;
    }

    @Override
    public String realmGet$accountDefaultMaximumDays() {
        return accountDefaultMaximumDays;
    }

    @Override
    public String realmGet$accountDefaultMinimumDays() {
        return accountDefaultMinimumDays;
    }

    @Override
    public String realmGet$accountUoif() {
        return accountUoif;
    }

    @Override
    public String realmGet$additionalComment() {
        return additionalComment;
    }

    @Override
    public String realmGet$additionalDescription() {
        return additionalDescription;
    }

    @Override
    public String realmGet$afterRebateCost() {
        return afterRebateCost;
    }

    @Override
    public String realmGet$ahfsCode() {
        return ahfsCode;
    }

    @Override
    public String realmGet$ahfsDescription() {
        return ahfsDescription;
    }

    @Override
    public String realmGet$altProductContractFlag() {
        return altProductContractFlag;
    }

    @Override
    public String realmGet$altProductFlag() {
        return altProductFlag;
    }

    @Override
    public String realmGet$amp() {
        return amp;
    }

    @Override
    public String realmGet$amu() {
        return amu;
    }

    @Override
    public String realmGet$asscColor() {
        return asscColor;
    }

    @Override
    public String realmGet$availabilityAlert() {
        return availabilityAlert;
    }

    @Override
    public String realmGet$availabilityAlertAbbreviation() {
        return availabilityAlertAbbreviation;
    }

    @Override
    public String realmGet$availableMessage() {
        return availableMessage;
    }

    @Override
    public String realmGet$awu() {
        return awu;
    }

    @Override
    public String realmGet$callToOrder() {
        return callToOrder;
    }

    @Override
    public String realmGet$cardFlag() {
        return cardFlag;
    }

    @Override
    public String realmGet$cardinalKey() {
        return cardinalKey;
    }

    @Override
    public String realmGet$cardinalRefPrice() {
        return cardinalRefPrice;
    }

    @Override
    public String realmGet$caseQty() {
        return caseQty;
    }

    @Override
    public String realmGet$caseSize() {
        return caseSize;
    }

    @Override
    public String realmGet$categoryCodeOne() {
        return categoryCodeOne;
    }

    @Override
    public String realmGet$categoryCodeTwo() {
        return categoryCodeTwo;
    }

    @Override
    public String realmGet$categoryDescOne() {
        return categoryDescOne;
    }

    @Override
    public String realmGet$categoryDescTwo() {
        return categoryDescTwo;
    }

    @Override
    public String realmGet$catentryID() {
        return catentryID;
    }

    @Override
    public String realmGet$changeDate() {
        return changeDate;
    }

    @Override
    public String realmGet$contract() {
        return contract;
    }

    @Override
    public String realmGet$contractAlias() {
        return contractAlias;
    }

    @Override
    public String realmGet$contractExpires() {
        return contractExpires;
    }

    @Override
    public String realmGet$contractGroup() {
        return contractGroup;
    }

    @Override
    public String realmGet$contractGroupAffiliationNumber() {
        return contractGroupAffiliationNumber;
    }

    @Override
    public String realmGet$contractGroupNumber() {
        return contractGroupNumber;
    }

    @Override
    public String realmGet$contractName() {
        return contractName;
    }

    @Override
    public String realmGet$contractRank() {
        return contractRank;
    }

    @Override
    public String realmGet$cost() {
        return cost;
    }

    @Override
    public String realmGet$costLastChanged() {
        return costLastChanged;
    }

    @Override
    public String realmGet$costLastPurchased() {
        return costLastPurchased;
    }

    // Returns the boxed value unchanged, so a null margin reaches callers as null rather than as
    // 0.
    @Override
    public Long realmGet$costMargin() {
        return costMargin;
    }

    @Override
    public String realmGet$costPerBu() {
        return costPerBu;
    }

    @Override
    public String realmGet$csn() {
        return csn;
    }

    @Override
    public String realmGet$currentCorpNifoDollar() {
        return currentCorpNifoDollar;
    }

    @Override
    public String realmGet$customFields() {
        return customFields;
    }

    @Override
    public String realmGet$customerContractRank() {
        return customerContractRank;
    }

    @Override
    public String realmGet$dapa() {
        return dapa;
    }

    @Override
    public String realmGet$dateLastPurchased() {
        return dateLastPurchased;
    }

    @Override
    public String realmGet$daysLeftForExpiry() {
        return daysLeftForExpiry;
    }

    @Override
    public String realmGet$deaSchedule() {
        return deaSchedule;
    }

    @Override
    public String realmGet$department() {
        return department;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$desiIndicator() {
        return desiIndicator;
    }

    @Override
    public String realmGet$disclaimer() {
        return disclaimer;
    }

    @Override
    public String realmGet$disclaimerAdditional() {
        return disclaimerAdditional;
    }

    @Override
    public String realmGet$dispensingSize() {
        return dispensingSize;
    }

    @Override
    public String realmGet$displayContract() {
        return displayContract;
    }

    @Override
    public String realmGet$displayNDC() {
        return displayNDC;
    }

    @Override
    public String realmGet$displayNifoCostFlag() {
        return displayNifoCostFlag;
    }

    @Override
    public String realmGet$displaySize() {
        return displaySize;
    }

    @Override
    public String realmGet$dtkCode() {
        return dtkCode;
    }

    @Override
    public String realmGet$estimatedNetCost() {
        return estimatedNetCost;
    }

    @Override
    public String realmGet$estimatedRebate() {
        return estimatedRebate;
    }

    @Override
    public String realmGet$expectedDeliveryDateText() {
        return expectedDeliveryDateText;
    }

    @Override
    public String realmGet$expireDeliveryDate() {
        return expireDeliveryDate;
    }

    @Override
    public String realmGet$fdbAWP() {
        return fdbAWP;
    }

    @Override
    public String realmGet$fdbAdditionalDesc() {
        return fdbAdditionalDesc;
    }

    @Override
    public String realmGet$fdbColor() {
        return fdbColor;
    }

    @Override
    public String realmGet$fdbFlavorDescription() {
        return fdbFlavorDescription;
    }

    @Override
    public String realmGet$fdbLabelName() {
        return fdbLabelName;
    }

    @Override
    public String realmGet$fdbManufacturer() {
        return fdbManufacturer;
    }

    @Override
    public String realmGet$fdbShape() {
        return fdbShape;
    }

    @Override
    public String realmGet$finelineDescription() {
        return finelineDescription;
    }

    @Override
    public String realmGet$form() {
        return form;
    }

    @Override
    public String realmGet$formDescription() {
        return formDescription;
    }

    @Override
    public String realmGet$formId() {
        return formId;
    }

    @Override
    public String realmGet$formUoif() {
        return formUoif;
    }

    @Override
    public String realmGet$gcn() {
        return gcn;
    }

    @Override
    public String realmGet$gcnAmuThirtyDayQty() {
        return gcnAmuThirtyDayQty;
    }

    @Override
    public String realmGet$gcnAmuWeightAvgQty() {
        return gcnAmuWeightAvgQty;
    }

    @Override
    public String realmGet$gcnText() {
        return gcnText;
    }

    @Override
    public String realmGet$generic() {
        return generic;
    }

    @Override
    public String realmGet$genericName() {
        return genericName;
    }

    @Override
    public String realmGet$hammacherZoneSettings() {
        return hammacherZoneSettings;
    }

    // Declared with the raw RealmList type, so the RealmList<ImageModel> returned by
    // getImageModels is an unchecked conversion. The element type is not verified when the list is
    // stored or read.
    @Override
    public RealmList realmGet$imageModels() {
        return imageModels;
    }

    @Override
    public String realmGet$individualContractExpiry() {
        return individualContractExpiry;
    }

    @Override
    public String realmGet$invoiceCost() {
        return invoiceCost;
    }

    @Override
    public String realmGet$isEligible() {
        return isEligible;
    }

    @Override
    public String realmGet$isForcedSpsPassThroughFlag() {
        return isForcedSpsPassThroughFlag;
    }

    @Override
    public String realmGet$isPurchasable() {
        return isPurchasable;
    }

    @Override
    public String realmGet$isSpd() {
        return isSpd;
    }

    @Override
    public String realmGet$itemDescription() {
        return itemDescription;
    }

    @Override
    public String realmGet$itemTypeCode() {
        return itemTypeCode;
    }

    @Override
    public String realmGet$labelSize() {
        return labelSize;
    }

    // Returns the stored Date object, not a copy. writeToParcel checks it for null before calling
    // getTime.
    @Override
    public Date realmGet$lastDownloadDate() {
        return lastDownloadDate;
    }

    @Override
    public String realmGet$lastOrderedCost() {
        return lastOrderedCost;
    }

    @Override
    public String realmGet$lastOrderedDate() {
        return lastOrderedDate;
    }

    @Override
    public String realmGet$lastOrderedQty() {
        return lastOrderedQty;
    }

    @Override
    public String realmGet$listPrice() {
        return listPrice;
    }

    @Override
    public String realmGet$longDescription() {
        return longDescription;
    }

    @Override
    public String realmGet$longForm() {
        return longForm;
    }

    @Override
    public String realmGet$majorUnitDescription() {
        return majorUnitDescription;
    }

    @Override
    public String realmGet$majotUnitID() {
        return majotUnitID;
    }

    @Override
    public String realmGet$manufacturer() {
        return manufacturer;
    }

    @Override
    public String realmGet$manufacturerAbbreviation() {
        return manufacturerAbbreviation;
    }

    @Override
    public String realmGet$manufacturerPartNumber() {
        return manufacturerPartNumber;
    }

    @Override
    public String realmGet$marketingDescription() {
        return marketingDescription;
    }

    @Override
    public String realmGet$maxDaysOfSupply() {
        return maxDaysOfSupply;
    }

    @Override
    public String realmGet$maximumQuantity() {
        return maximumQuantity;
    }

    @Override
    public String realmGet$maximumQuantityOverrideFlag() {
        return maximumQuantityOverrideFlag;
    }

    @Override
    public String realmGet$medicaidJCode() {
        return medicaidJCode;
    }

    @Override
    public String realmGet$medispanAWP() {
        return medispanAWP;
    }

    @Override
    public String realmGet$medispanGPICode() {
        return medispanGPICode;
    }

    @Override
    public String realmGet$messageText() {
        return messageText;
    }

    @Override
    public String realmGet$minDaysOfSupply() {
        return minDaysOfSupply;
    }

    @Override
    public String realmGet$minimumQuantity() {
        return minimumQuantity;
    }

    @Override
    public String realmGet$minimumQuantityOverrideFlag() {
        return minimumQuantityOverrideFlag;
    }

    @Override
    public String realmGet$msdsQraReviewFlag() {
        return msdsQraReviewFlag;
    }

    @Override
    public String realmGet$naviationSource() {
        return naviationSource;
    }

    @Override
    public String realmGet$ndc() {
        return ndc;
    }

    @Override
    public String realmGet$netPrice() {
        return netPrice;
    }

    @Override
    public String realmGet$neverSub() {
        return neverSub;
    }

    @Override
    public String realmGet$newProductIndicator() {
        return newProductIndicator;
    }

    @Override
    public String realmGet$nonreturnableIndicator() {
        return nonreturnableIndicator;
    }

    @Override
    public String realmGet$novrsc() {
        return novrsc;
    }

    @Override
    public String realmGet$numberOfImages() {
        return numberOfImages;
    }

    @Override
    public String realmGet$onFormulary() {
        return onFormulary;
    }

    @Override
    public String realmGet$orangeBookCode() {
        return orangeBookCode;
    }

    @Override
    public String realmGet$orderSplitFlag() {
        return orderSplitFlag;
    }

    @Override
    public String realmGet$originalDate() {
        return originalDate;
    }

    @Override
    public String realmGet$packSizeQuantity() {
        return packSizeQuantity;
    }

    @Override
    public String realmGet$packageQuantity() {
        return packageQuantity;
    }

    @Override
    public String realmGet$packageSize() {
        return packageSize;
    }

    @Override
    public String realmGet$previouslyPurchase() {
        return previouslyPurchase;
    }

    @Override
    public String realmGet$primaryImageNumber() {
        return primaryImageNumber;
    }

    @Override
    public String realmGet$privateLabelCode() {
        return privateLabelCode;
    }

    @Override
    public String realmGet$privateLabelDescription() {
        return privateLabelDescription;
    }

    @Override
    public String realmGet$productImageIndicator() {
        return productImageIndicator;
    }

    // Read by getProductNumber, equals, hashCode, toString and writeToParcel. The column behind it
    // is indexed.
    @Override
    public String realmGet$productNumber() {
        return productNumber;
    }

    @Override
    public String realmGet$productType() {
        return productType;
    }

    @Override
    public String realmGet$programCode() {
        return programCode;
    }

    @Override
    public String realmGet$projectedUsage() {
        return projectedUsage;
    }

    @Override
    public String realmGet$projectedUsageExpirationDate() {
        return projectedUsageExpirationDate;
    }

    @Override
    public String realmGet$quantityAvailable() {
        return quantityAvailable;
    }

    @Override
    public String realmGet$quantityLastPurchased() {
        return quantityLastPurchased;
    }

    @Override
    public String realmGet$reabteTierName() {
        return reabteTierName;
    }

    @Override
    public String realmGet$rebateIconHideFlag() {
        return rebateIconHideFlag;
    }

    @Override
    public String realmGet$rebateIndicator() {
        return rebateIndicator;
    }

    @Override
    public String realmGet$reorderPoint() {
        return reorderPoint;
    }

    @Override
    public String realmGet$reorderQuantity() {
        return reorderQuantity;
    }

    @Override
    public String realmGet$retailPrice() {
        return retailPrice;
    }

    @Override
    public String realmGet$retailPriceOverride() {
        return retailPriceOverride;
    }

    @Override
    public String realmGet$returnPackaging() {
        return returnPackaging;
    }

    @Override
    public String realmGet$returnable() {
        return returnable;
    }

    @Override
    public String realmGet$salesRank() {
        return salesRank;
    }

    @Override
    public String realmGet$sameDayRetailFlag() {
        return sameDayRetailFlag;
    }

    @Override
    public String realmGet$sellPrice() {
        return sellPrice;
    }

    @Override
    public String realmGet$shipPackaging() {
        return shipPackaging;
    }

    @Override
    public String realmGet$shortDesc() {
        return shortDesc;
    }

    @Override
    public String realmGet$shortDescription() {
        return shortDescription;
    }

    @Override
    public String realmGet$size() {
        return size;
    }

    @Override
    public String realmGet$sourceItemId() {
        return sourceItemId;
    }

    @Override
    public String realmGet$stockStatus() {
        return stockStatus;
    }

    @Override
    public String realmGet$stockStatusAbbreviation() {
        return stockStatusAbbreviation;
    }

    @Override
    public String realmGet$stockstatusDefinition() {
        return stockstatusDefinition;
    }

    @Override
    public String realmGet$strength() {
        return strength;
    }

    @Override
    public String realmGet$strengthDescription() {
        return strengthDescription;
    }

    @Override
    public String realmGet$suggestedOrderQty() {
        return suggestedOrderQty;
    }

    @Override
    public String realmGet$tierRebatePct() {
        return tierRebatePct;
    }

    @Override
    public String realmGet$tieredNetCost() {
        return tieredNetCost;
    }

    @Override
    public String realmGet$totalItemSize() {
        return totalItemSize;
    }

    @Override
    public String realmGet$totalSize() {
        return totalSize;
    }

    @Override
    public String realmGet$tradeName() {
        return tradeName;
    }

    @Override
    public String realmGet$udf1() {
        return udf1;
    }

    @Override
    public String realmGet$udf2() {
        return udf2;
    }

    @Override
    public String realmGet$unitDose() {
        return unitDose;
    }

    @Override
    public String realmGet$unitDoseDescription() {
        return unitDoseDescription;
    }

    @Override
    public String realmGet$unitDoseId() {
        return unitDoseId;
    }

    @Override
    public String realmGet$unitHId() {
        return unitHId;
    }

    @Override
    public String realmGet$unitId() {
        return unitId;
    }

    @Override
    public String realmGet$unitOfMeasureAbbreviation() {
        return unitOfMeasureAbbreviation;
    }

    @Override
    public String realmGet$unitofMeasure() {
        return unitofMeasure;
    }

    @Override
    public String realmGet$unitofMeasureDescription() {
        return unitofMeasureDescription;
    }

    @Override
    public String realmGet$unitofSale() {
        return unitofSale;
    }

    @Override
    public String realmGet$unprocessedProductList() {
        return unprocessedProductList;
    }

    @Override
    public String realmGet$uoiCost() {
        return uoiCost;
    }

    @Override
    public String realmGet$uoiFactor() {
        return uoiFactor;
    }

    @Override
    public String realmGet$uoif() {
        return uoif;
    }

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

    // Accepts null. The field is a boxed Long, so null is stored as null rather than becoming 0.
    @Override
    public void realmSet$aapCost(Long value) {
        this.aapCost = value;
    }

    @Override
    public void realmSet$abRating(String value) {
        this.abRating = value;
    }

    @Override
    public void realmSet$abcRanking(String value) {
        this.abcRanking = value;
    }

    // The two-argument constructor, setAccount and the Parcel constructor all write account
    // through this method.
    @Override
    public void realmSet$account(String value) {
        this.account = value;
    }

    @Override
    public void realmSet$accountDefaultMaximumDays(String value) {
        this.accountDefaultMaximumDays = value;
    }

    @Override
    public void realmSet$accountDefaultMinimumDays(String value) {
        this.accountDefaultMinimumDays = value;
    }

    @Override
    public void realmSet$accountUoif(String value) {
        this.accountUoif = value;
    }

    @Override
    public void realmSet$additionalComment(String value) {
        this.additionalComment = value;
    }

    @Override
    public void realmSet$additionalDescription(String value) {
        this.additionalDescription = value;
    }

    @Override
    public void realmSet$afterRebateCost(String value) {
        this.afterRebateCost = value;
    }

    @Override
    public void realmSet$ahfsCode(String value) {
        this.ahfsCode = value;
    }

    @Override
    public void realmSet$ahfsDescription(String value) {
        this.ahfsDescription = value;
    }

    @Override
    public void realmSet$altProductContractFlag(String value) {
        this.altProductContractFlag = value;
    }

    @Override
    public void realmSet$altProductFlag(String value) {
        this.altProductFlag = value;
    }

    @Override
    public void realmSet$amp(String value) {
        this.amp = value;
    }

    @Override
    public void realmSet$amu(String value) {
        this.amu = value;
    }

    @Override
    public void realmSet$asscColor(String value) {
        this.asscColor = value;
    }

    @Override
    public void realmSet$availabilityAlert(String value) {
        this.availabilityAlert = value;
    }

    @Override
    public void realmSet$availabilityAlertAbbreviation(String value) {
        this.availabilityAlertAbbreviation = value;
    }

    @Override
    public void realmSet$availableMessage(String value) {
        this.availableMessage = value;
    }

    @Override
    public void realmSet$awu(String value) {
        this.awu = value;
    }

    @Override
    public void realmSet$callToOrder(String value) {
        this.callToOrder = value;
    }

    @Override
    public void realmSet$cardFlag(String value) {
        this.cardFlag = value;
    }

    @Override
    public void realmSet$cardinalKey(String value) {
        this.cardinalKey = value;
    }

    @Override
    public void realmSet$cardinalRefPrice(String value) {
        this.cardinalRefPrice = value;
    }

    @Override
    public void realmSet$caseQty(String value) {
        this.caseQty = value;
    }

    @Override
    public void realmSet$caseSize(String value) {
        this.caseSize = value;
    }

    @Override
    public void realmSet$categoryCodeOne(String value) {
        this.categoryCodeOne = value;
    }

    @Override
    public void realmSet$categoryCodeTwo(String value) {
        this.categoryCodeTwo = value;
    }

    @Override
    public void realmSet$categoryDescOne(String value) {
        this.categoryDescOne = value;
    }

    @Override
    public void realmSet$categoryDescTwo(String value) {
        this.categoryDescTwo = value;
    }

    @Override
    public void realmSet$catentryID(String value) {
        this.catentryID = value;
    }

    @Override
    public void realmSet$changeDate(String value) {
        this.changeDate = value;
    }

    @Override
    public void realmSet$contract(String value) {
        this.contract = value;
    }

    @Override
    public void realmSet$contractAlias(String value) {
        this.contractAlias = value;
    }

    @Override
    public void realmSet$contractExpires(String value) {
        this.contractExpires = value;
    }

    @Override
    public void realmSet$contractGroup(String value) {
        this.contractGroup = value;
    }

    @Override
    public void realmSet$contractGroupAffiliationNumber(String value) {
        this.contractGroupAffiliationNumber = value;
    }

    @Override
    public void realmSet$contractGroupNumber(String value) {
        this.contractGroupNumber = value;
    }

    @Override
    public void realmSet$contractName(String value) {
        this.contractName = value;
    }

    @Override
    public void realmSet$contractRank(String value) {
        this.contractRank = value;
    }

    @Override
    public void realmSet$cost(String value) {
        this.cost = value;
    }

    @Override
    public void realmSet$costLastChanged(String value) {
        this.costLastChanged = value;
    }

    @Override
    public void realmSet$costLastPurchased(String value) {
        this.costLastPurchased = value;
    }

    // Like realmSet$aapCost, this stores null as given. The Parcel writer then emits only its 0
    // presence byte.
    @Override
    public void realmSet$costMargin(Long value) {
        this.costMargin = value;
    }

    @Override
    public void realmSet$costPerBu(String value) {
        this.costPerBu = value;
    }

    @Override
    public void realmSet$csn(String value) {
        this.csn = value;
    }

    @Override
    public void realmSet$currentCorpNifoDollar(String value) {
        this.currentCorpNifoDollar = value;
    }

    @Override
    public void realmSet$customFields(String value) {
        this.customFields = value;
    }

    @Override
    public void realmSet$customerContractRank(String value) {
        this.customerContractRank = value;
    }

    @Override
    public void realmSet$dapa(String value) {
        this.dapa = value;
    }

    @Override
    public void realmSet$dateLastPurchased(String value) {
        this.dateLastPurchased = value;
    }

    @Override
    public void realmSet$daysLeftForExpiry(String value) {
        this.daysLeftForExpiry = value;
    }

    @Override
    public void realmSet$deaSchedule(String value) {
        this.deaSchedule = value;
    }

    @Override
    public void realmSet$department(String value) {
        this.department = value;
    }

    @Override
    public void realmSet$description(String value) {
        this.description = value;
    }

    @Override
    public void realmSet$desiIndicator(String value) {
        this.desiIndicator = value;
    }

    @Override
    public void realmSet$disclaimer(String value) {
        this.disclaimer = value;
    }

    @Override
    public void realmSet$disclaimerAdditional(String value) {
        this.disclaimerAdditional = value;
    }

    @Override
    public void realmSet$dispensingSize(String value) {
        this.dispensingSize = value;
    }

    @Override
    public void realmSet$displayContract(String value) {
        this.displayContract = value;
    }

    @Override
    public void realmSet$displayNDC(String value) {
        this.displayNDC = value;
    }

    @Override
    public void realmSet$displayNifoCostFlag(String value) {
        this.displayNifoCostFlag = value;
    }

    @Override
    public void realmSet$displaySize(String value) {
        this.displaySize = value;
    }

    @Override
    public void realmSet$dtkCode(String value) {
        this.dtkCode = value;
    }

    @Override
    public void realmSet$estimatedNetCost(String value) {
        this.estimatedNetCost = value;
    }

    @Override
    public void realmSet$estimatedRebate(String value) {
        this.estimatedRebate = value;
    }

    @Override
    public void realmSet$expectedDeliveryDateText(String value) {
        this.expectedDeliveryDateText = value;
    }

    @Override
    public void realmSet$expireDeliveryDate(String value) {
        this.expireDeliveryDate = value;
    }

    @Override
    public void realmSet$fdbAWP(String value) {
        this.fdbAWP = value;
    }

    @Override
    public void realmSet$fdbAdditionalDesc(String value) {
        this.fdbAdditionalDesc = value;
    }

    @Override
    public void realmSet$fdbColor(String value) {
        this.fdbColor = value;
    }

    @Override
    public void realmSet$fdbFlavorDescription(String value) {
        this.fdbFlavorDescription = value;
    }

    @Override
    public void realmSet$fdbLabelName(String value) {
        this.fdbLabelName = value;
    }

    @Override
    public void realmSet$fdbManufacturer(String value) {
        this.fdbManufacturer = value;
    }

    @Override
    public void realmSet$fdbShape(String value) {
        this.fdbShape = value;
    }

    @Override
    public void realmSet$finelineDescription(String value) {
        this.finelineDescription = value;
    }

    @Override
    public void realmSet$form(String value) {
        this.form = value;
    }

    @Override
    public void realmSet$formDescription(String value) {
        this.formDescription = value;
    }

    @Override
    public void realmSet$formId(String value) {
        this.formId = value;
    }

    @Override
    public void realmSet$formUoif(String value) {
        this.formUoif = value;
    }

    @Override
    public void realmSet$gcn(String value) {
        this.gcn = value;
    }

    @Override
    public void realmSet$gcnAmuThirtyDayQty(String value) {
        this.gcnAmuThirtyDayQty = value;
    }

    @Override
    public void realmSet$gcnAmuWeightAvgQty(String value) {
        this.gcnAmuWeightAvgQty = value;
    }

    @Override
    public void realmSet$gcnText(String value) {
        this.gcnText = value;
    }

    @Override
    public void realmSet$generic(String value) {
        this.generic = value;
    }

    @Override
    public void realmSet$genericName(String value) {
        this.genericName = value;
    }

    @Override
    public void realmSet$hammacherZoneSettings(String value) {
        this.hammacherZoneSettings = value;
    }

    // Takes a raw RealmList, so any element type compiles here. setImageModels and the Parcel
    // constructor both pass lists typed as RealmList<ImageModel>.
    @Override
    public void realmSet$imageModels(RealmList value) {
        this.imageModels = value;
    }

    @Override
    public void realmSet$individualContractExpiry(String value) {
        this.individualContractExpiry = value;
    }

    @Override
    public void realmSet$invoiceCost(String value) {
        this.invoiceCost = value;
    }

    @Override
    public void realmSet$isEligible(String value) {
        this.isEligible = value;
    }

    @Override
    public void realmSet$isForcedSpsPassThroughFlag(String value) {
        this.isForcedSpsPassThroughFlag = value;
    }

    @Override
    public void realmSet$isPurchasable(String value) {
        this.isPurchasable = value;
    }

    @Override
    public void realmSet$isSpd(String value) {
        this.isSpd = value;
    }

    @Override
    public void realmSet$itemDescription(String value) {
        this.itemDescription = value;
    }

    @Override
    public void realmSet$itemTypeCode(String value) {
        this.itemTypeCode = value;
    }

    @Override
    public void realmSet$labelSize(String value) {
        this.labelSize = value;
    }

    // Keeps the caller's Date object. A later setTime on that object changes this model's stored
    // value on a plain instance.
    @Override
    public void realmSet$lastDownloadDate(Date value) {
        this.lastDownloadDate = value;
    }

    @Override
    public void realmSet$lastOrderedCost(String value) {
        this.lastOrderedCost = value;
    }

    @Override
    public void realmSet$lastOrderedDate(String value) {
        this.lastOrderedDate = value;
    }

    @Override
    public void realmSet$lastOrderedQty(String value) {
        this.lastOrderedQty = value;
    }

    @Override
    public void realmSet$listPrice(String value) {
        this.listPrice = value;
    }

    @Override
    public void realmSet$longDescription(String value) {
        this.longDescription = value;
    }

    @Override
    public void realmSet$longForm(String value) {
        this.longForm = value;
    }

    @Override
    public void realmSet$majorUnitDescription(String value) {
        this.majorUnitDescription = value;
    }

    @Override
    public void realmSet$majotUnitID(String value) {
        this.majotUnitID = value;
    }

    @Override
    public void realmSet$manufacturer(String value) {
        this.manufacturer = value;
    }

    @Override
    public void realmSet$manufacturerAbbreviation(String value) {
        this.manufacturerAbbreviation = value;
    }

    @Override
    public void realmSet$manufacturerPartNumber(String value) {
        this.manufacturerPartNumber = value;
    }

    @Override
    public void realmSet$marketingDescription(String value) {
        this.marketingDescription = value;
    }

    @Override
    public void realmSet$maxDaysOfSupply(String value) {
        this.maxDaysOfSupply = value;
    }

    @Override
    public void realmSet$maximumQuantity(String value) {
        this.maximumQuantity = value;
    }

    @Override
    public void realmSet$maximumQuantityOverrideFlag(String value) {
        this.maximumQuantityOverrideFlag = value;
    }

    @Override
    public void realmSet$medicaidJCode(String value) {
        this.medicaidJCode = value;
    }

    @Override
    public void realmSet$medispanAWP(String value) {
        this.medispanAWP = value;
    }

    @Override
    public void realmSet$medispanGPICode(String value) {
        this.medispanGPICode = value;
    }

    @Override
    public void realmSet$messageText(String value) {
        this.messageText = value;
    }

    @Override
    public void realmSet$minDaysOfSupply(String value) {
        this.minDaysOfSupply = value;
    }

    @Override
    public void realmSet$minimumQuantity(String value) {
        this.minimumQuantity = value;
    }

    @Override
    public void realmSet$minimumQuantityOverrideFlag(String value) {
        this.minimumQuantityOverrideFlag = value;
    }

    @Override
    public void realmSet$msdsQraReviewFlag(String value) {
        this.msdsQraReviewFlag = value;
    }

    @Override
    public void realmSet$naviationSource(String value) {
        this.naviationSource = value;
    }

    @Override
    public void realmSet$ndc(String value) {
        this.ndc = value;
    }

    @Override
    public void realmSet$netPrice(String value) {
        this.netPrice = value;
    }

    @Override
    public void realmSet$neverSub(String value) {
        this.neverSub = value;
    }

    @Override
    public void realmSet$newProductIndicator(String value) {
        this.newProductIndicator = value;
    }

    @Override
    public void realmSet$nonreturnableIndicator(String value) {
        this.nonreturnableIndicator = value;
    }

    @Override
    public void realmSet$novrsc(String value) {
        this.novrsc = value;
    }

    // From here on the parameters share the fields' names, so this. is what makes each assignment
    // reach the field. Without it, the parameter would be assigned to itself and the field would
    // keep its old value.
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

    // Writes the indexed productNumber column. The Parcel constructor calls it between
    // productImageIndicator and productType.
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

    @Override
    public void realmSet$vendorNumberId(String vendorNumberId) {
        // The final accessor. vendorNumberId is also the last column in equals, in hashCode and in
        // the Parcel stream.
        this.vendorNumberId = vendorNumberId;
    }
}
