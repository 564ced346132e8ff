/*
 * Holds one inventory item from a product search as a single flat record that three mechanisms
 * share. Gson fills and writes it from JSON through the @SerializedName keys, Realm stores it as a
 * table keyed by _ID, and Android's Parcel machinery copies it between components through
 * writeToParcel and the Parcel constructor. Nearly every attribute is kept as raw text; only the
 * long key, the three nullable Integers and the int quantity are typed. Both constructors start
 * quantity at SEARCH_ITEM_QUANTITY, which isSearchItem tests. The Parcel constructor must read
 * values in exactly the order writeToParcel writes them.
 */
package com.welrabex.orderexpress.realm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class InventorySearchModel implements Parcelable, RealmModel {

    /**
     * Android finds the Parcelable factory through a public static field that must be named
     * CREATOR. Being static, it is neither a Realm column nor something Gson serializes by
     * default, and the same holds for SEARCH_ITEM_QUANTITY. Code that unmarshals a Parcel, such as
     * readParcelable or a Bundle lookup, calls it to rebuild instances written by writeToParcel.
     */
    public static final Creator<InventorySearchModel> CREATOR = new
            Creator<InventorySearchModel>() {
                @Override
                public InventorySearchModel createFromParcel(Parcel in) {
                    // Hands the whole read to the protected constructor. The parcel's read
                    // position must be at the first value writeToParcel wrote, the _ID long;
                    // starting anywhere else shifts every field.
                    return new InventorySearchModel(in);
                }

                @Override
                public InventorySearchModel[] newArray(int size) {
                    // Only allocates the array, and every slot is null until the caller fills it,
                    // for example while a typed array or list of these items is read back from a
                    // Parcel.
                    return new InventorySearchModel[size];
                }
            };

    // Quantity value that marks an item coming straight from a search result
    public static final int SEARCH_ITEM_QUANTITY = -2;
    /**
     * Primary key for Realm, so at most one stored row holds a given _ID, and an insert-or-update
     * with an equal _ID overwrites that row instead of adding one. As a primitive long it cannot
     * be null: when the JSON omits "_ID", Gson leaves the default 0, so all such items share key
     * 0. The JSON key keeps the leading underscore exactly as written.
     */
    @SerializedName("_ID")
    @Expose
    @PrimaryKey
    private long _ID;
    @SerializedName("account")
    @Expose
    private String account;
    /**
     * query is stored per item as a plain String. Nothing in this class derives it from other
     * fields, so it holds whatever the JSON or a caller set, and null when neither did.
     */
    @SerializedName("query")
    @Expose
    private String query;
    /**
     * Like most attributes here, this is raw text. Gson's String adapter accepts a JSON string,
     * number or boolean for a String field, so "abcRanking": 3 is stored as "3" and true as
     * "true". Any comparison or arithmetic on such values is left to callers.
     */
    @SerializedName("abcRanking")
    @Expose
    private String abcRanking;
    @SerializedName("abRating")
    @Expose
    private String abRating;
    @SerializedName("additionalComment")
    @Expose
    private String additionalComment;
    @SerializedName("ahfsCode")
    @Expose
    private String ahfsCode;
    @SerializedName("ahfsDescription")
    @Expose
    private String ahfsDescription;
    @SerializedName("altProductContractFlag")
    @Expose
    private String altProductContractFlag;
    @SerializedName("altProductFlag")
    @Expose
    private String altProductFlag;
    @SerializedName("amp")
    @Expose
    private String amp;
    @SerializedName("amu")
    @Expose
    private String amu;
    @SerializedName("availabilityAlert")
    @Expose
    private String availabilityAlert;
    /**
     * The alert text and its abbreviation are two independent columns. No setter keeps them in
     * step, so code that updates one must update the other itself.
     */
    @SerializedName("availabilityAlertAbbreviation")
    @Expose
    private String availabilityAlertAbbreviation;
    @SerializedName("availableMessage")
    @Expose
    private String availableMessage;
    @SerializedName("awu")
    @Expose
    private String awu;
    @SerializedName("callToOrder")
    @Expose
    private String callToOrder;
    @SerializedName("cardinalKey")
    @Expose
    private String cardinalKey;
    @SerializedName("cardinalRefPrice")
    @Expose
    private String cardinalRefPrice;
    @SerializedName("caseQty")
    @Expose
    private String caseQty;
    @SerializedName("catentryID")
    @Expose
    private String catentryID;
    /**
     * Dates such as changeDate, contractExpires and lastOrderedDate are Strings with no enforced
     * format. Comparing them as text orders them correctly only when every value uses the same
     * fixed-width, year-first layout.
     */
    @SerializedName("changeDate")
    @Expose
    private String changeDate;
    @SerializedName("contract")
    @Expose
    private String contract;
    @SerializedName("contractAlias")
    @Expose
    private String contractAlias;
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
    @SerializedName("contractRank")
    @Expose
    private String contractRank;
    /**
     * Prices and costs in this record, from cost through the rebate, net and list values further
     * down, are Strings rather than numbers. A caller that needs a number must parse the text and
     * handle null or non-numeric values, because nothing here checks them.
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
     * customFields is a single String. If it carries structured data, decoding that is up to the
     * caller, since this class stores and parcels the text unchanged.
     */
    @SerializedName("customFields")
    @Expose
    private String customFields;
    @SerializedName("dateLastPurchased")
    @Expose
    private String dateLastPurchased;
    @SerializedName("deaSchedule")
    @Expose
    private String deaSchedule;
    @SerializedName("department")
    @Expose
    private String department;
    /**
     * Several description columns appear in this record: description, itemDescription,
     * longDescription, shortDesc, shortDescription, additionalDescription and others. Each is set
     * on its own, and none falls back to another when null.
     */
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("desiIndicator")
    @Expose
    private String desiIndicator;
    @SerializedName("disclaimerAdditional")
    @Expose
    private String disclaimerAdditional;
    @SerializedName("displayNDC")
    @Expose
    private String displayNDC;
    @SerializedName("estimatedNetCost")
    @Expose
    private String estimatedNetCost;
    @SerializedName("estimatedRebate")
    @Expose
    private String estimatedRebate;
    @SerializedName("expireDeliveryDate")
    @Expose
    private String expireDeliveryDate;
    @SerializedName("fdbAdditionalDesc")
    @Expose
    private String fdbAdditionalDesc;
    @SerializedName("fdbAWP")
    @Expose
    private String fdbAWP;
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
    @SerializedName("form")
    @Expose
    private String form;
    @SerializedName("formDescription")
    @Expose
    private String formDescription;
    @SerializedName("gcn")
    @Expose
    private String gcn;
    @SerializedName("generic")
    @Expose
    private String generic;
    @SerializedName("genericName")
    @Expose
    private String genericName;
    @SerializedName("hammacherZoneSettings")
    @Expose
    private String hammacherZoneSettings;
    @SerializedName("invoiceCost")
    @Expose
    private String invoiceCost;
    /**
     * Although named like a boolean, isEligible is a String with the getter getIsEligible. A JSON
     * boolean arrives through Gson as the text "true" or "false", so callers must compare strings
     * rather than test a boolean. The same holds for isPurchasable, isSpd and the other flag
     * fields.
     */
    @SerializedName("isEligible")
    @Expose
    private String isEligible;
    @SerializedName("itemDescription")
    @Expose
    private String itemDescription;
    @SerializedName("labelSize")
    @Expose
    private String labelSize;
    @SerializedName("lastOrderedCost")
    @Expose
    private String lastOrderedCost;
    @SerializedName("lastOrderedDate")
    @Expose
    private String lastOrderedDate;
    @SerializedName("lastOrderedQty")
    @Expose
    private String lastOrderedQty;
    @SerializedName("longDescription")
    @Expose
    private String longDescription;
    @SerializedName("longForm")
    @Expose
    private String longForm;
    @SerializedName("marketingDescription")
    @Expose
    private String marketingDescription;
    @SerializedName("medicaidJCode")
    @Expose
    private String medicaidJCode;
    @SerializedName("medispanAWP")
    @Expose
    private String medispanAWP;
    @SerializedName("medispanGPICode")
    @Expose
    private String medispanGPICode;
    @SerializedName("manufacturer")
    @Expose
    private String manufacturer;
    @SerializedName("manufacturerAbbreviation")
    @Expose
    private String manufacturerAbbreviation;
    @SerializedName("manufacturerPartNumber")
    @Expose
    private String manufacturerPartNumber;
    @SerializedName("ndc")
    @Expose
    private String ndc;
    @SerializedName("netPrice")
    @Expose
    private String netPrice;
    @SerializedName("newProductIndicator")
    @Expose
    private String newProductIndicator;
    @SerializedName("nonreturnableIndicator")
    @Expose
    private String nonreturnableIndicator;
    /**
     * This count is kept as text. Parse it before using it as a number or loop bound, since null
     * or non-numeric values reach callers unchanged.
     */
    @SerializedName("numberOfImages")
    @Expose
    private String numberOfImages;
    @SerializedName("orangeBookCode")
    @Expose
    private String orangeBookCode;
    @SerializedName("originalDate")
    @Expose
    private String originalDate;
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
    @SerializedName("productImageIndicator")
    @Expose
    private String productImageIndicator;
    @SerializedName("productType")
    @Expose
    private String productType;
    /**
     * quantityAvailable, quantityLastPurchased and the other quantity-like Strings are unrelated
     * to the int quantity field at the end of the class. isSearchItem tests only that int.
     */
    @SerializedName("quantityAvailable")
    @Expose
    private String quantityAvailable;
    @SerializedName("quantityLastPurchased")
    @Expose
    private String quantityLastPurchased;
    @SerializedName("rebateIndicator")
    @Expose
    private String rebateIndicator;
    @SerializedName("reorderPoint")
    @Expose
    private String reorderPoint;
    @SerializedName("reorderQuantity")
    @Expose
    private String reorderQuantity;
    @SerializedName("retailPrice")
    @Expose
    private String retailPrice;
    @SerializedName("retailPriceOverride")
    @Expose
    private String retailPriceOverride;
    @SerializedName("returnable")
    @Expose
    private String returnable;
    @SerializedName("salesRank")
    @Expose
    private String salesRank;
    @SerializedName("sellPrice")
    @Expose
    private String sellPrice;
    @SerializedName("shortDesc")
    @Expose
    private String shortDesc;
    @SerializedName("size")
    @Expose
    private String size;
    /**
     * stockStatus, its abbreviation and its definition are three separate columns, and setting one
     * leaves the other two untouched.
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
    @SerializedName("strength")
    @Expose
    private String strength;
    @SerializedName("suggestedOrderQty")
    @Expose
    private String suggestedOrderQty;
    @SerializedName("totalSize")
    @Expose
    private String totalSize;
    @SerializedName("tradeName")
    @Expose
    private String tradeName;
    @SerializedName("unitDose")
    @Expose
    private String unitDose;
    @SerializedName("unitofMeasure")
    @Expose
    private String unitofMeasure;
    @SerializedName("unitOfMeasureAbbreviation")
    @Expose
    private String unitOfMeasureAbbreviation;
    @SerializedName("unitofSale")
    @Expose
    private String unitofSale;
    @SerializedName("uoiCost")
    @Expose
    private String uoiCost;
    @SerializedName("upc")
    @Expose
    private String upc;
    @SerializedName("csn")
    @Expose
    private String csn;
    @SerializedName("messageText")
    @Expose
    private String messageText;
    @SerializedName("udf1")
    @Expose
    private String udf1;
    @SerializedName("udf2")
    @Expose
    private String udf2;
    @SerializedName("maxDaysOfSupply")
    @Expose
    private String maxDaysOfSupply;
    @SerializedName("minDaysOfSupply")
    @Expose
    private String minDaysOfSupply;
    @SerializedName("projectedUsage")
    @Expose
    private String projectedUsage;
    @SerializedName("projectedUsageExpirationDate")
    @Expose
    private String projectedUsageExpirationDate;
    @SerializedName("onFormulary")
    @Expose
    private String onFormulary;
    @SerializedName("uoiFactor")
    @Expose
    private String uoiFactor;
    @SerializedName("categoryCodeOne")
    @Expose
    private String categoryCodeOne;
    @SerializedName("categoryDescOne")
    @Expose
    private String categoryDescOne;
    @SerializedName("categoryCodeTwo")
    @Expose
    private String categoryCodeTwo;
    @SerializedName("categoryDescTwo")
    @Expose
    private String categoryDescTwo;
    @SerializedName("gcnAmuWeightAvgQty")
    @Expose
    private String gcnAmuWeightAvgQty;
    @SerializedName("gcnAmuThirtyDayQty")
    @Expose
    private String gcnAmuThirtyDayQty;
    @SerializedName("programCode")
    @Expose
    private String programCode;
    @SerializedName("msdsQraReviewFlag")
    @Expose
    private String msdsQraReviewFlag;
    @SerializedName("gcnText")
    @Expose
    private String gcnText;
    @SerializedName("costPerBu")
    @Expose
    private String costPerBu;
    @SerializedName("isPurchasable")
    @Expose
    private String isPurchasable;
    /**
     * minimumQuantity and maximumQuantity, along with their override flags declared further down,
     * are stored as text and never compared here. Code that needs a numeric limit or min not above
     * max must parse and check the values itself.
     */
    @SerializedName("minimumQuantity")
    @Expose
    private String minimumQuantity;
    @SerializedName("displayNifoCostFlag")
    @Expose
    private String displayNifoCostFlag;
    @SerializedName("displayContract")
    @Expose
    private String displayContract;
    @SerializedName("majotUnitID")
    @Expose
    private String majotUnitID;
    @SerializedName("cardFlag")
    @Expose
    private String cardFlag;
    @SerializedName("shortDescription")
    @Expose
    private String shortDescription;
    @SerializedName("novrsc")
    @Expose
    private String novrsc;
    @SerializedName("customerContractRank")
    @Expose
    private String customerContractRank;
    /**
     * A day count kept as text. Nothing in this class recomputes it as time passes, so it stays at
     * whatever the JSON or a setter last supplied.
     */
    @SerializedName("daysLeftForExpiry")
    @Expose
    private String daysLeftForExpiry;
    @SerializedName("contractName")
    @Expose
    private String contractName;
    @SerializedName("naviationSource")
    @Expose
    private String naviationSource;
    @SerializedName("maximumQuantity")
    @Expose
    private String maximumQuantity;
    @SerializedName("disclaimer")
    @Expose
    private String disclaimer;
    @SerializedName("unitofMeasureDescription")
    @Expose
    private String unitofMeasureDescription;
    @SerializedName("shipPackaging")
    @Expose
    private String shipPackaging;
    @SerializedName("sameDayRetailFlag")
    @Expose
    private String sameDayRetailFlag;
    @SerializedName("tierRebatePct")
    @Expose
    private String tierRebatePct;
    @SerializedName("dispensingSize")
    @Expose
    private String dispensingSize;
    @SerializedName("accountUoif")
    @Expose
    private String accountUoif;
    @SerializedName("additionalDescription")
    @Expose
    private String additionalDescription;
    @SerializedName("orderSplitFlag")
    @Expose
    private String orderSplitFlag;
    @SerializedName("itemTypeCode")
    @Expose
    private String itemTypeCode;
    @SerializedName("dapa")
    @Expose
    private String dapa;
    @SerializedName("caseSize")
    @Expose
    private String caseSize;
    @SerializedName("unitId")
    @Expose
    private String unitId;
    @SerializedName("uoif")
    @Expose
    private String uoif;
    @SerializedName("reabteTierName")
    @Expose
    private String reabteTierName;
    @SerializedName("privateLabelCode")
    @Expose
    private String privateLabelCode;
    @SerializedName("packSizeQuantity")
    @Expose
    private String packSizeQuantity;
    @SerializedName("unitDoseId")
    @Expose
    private String unitDoseId;
    @SerializedName("minimumQuantityOverrideFlag")
    @Expose
    private String minimumQuantityOverrideFlag;
    @SerializedName("asscColor")
    @Expose
    private String asscColor;
    @SerializedName("majorUnitDescription")
    @Expose
    private String majorUnitDescription;
    @SerializedName("listPrice")
    @Expose
    private String listPrice;
    @SerializedName("sourceItemId")
    @Expose
    private String sourceItemId;
    @SerializedName("tieredNetCost")
    @Expose
    private String tieredNetCost;
    @SerializedName("neverSub")
    @Expose
    private String neverSub;
    @SerializedName("unitHId")
    @Expose
    private String unitHId;
    @SerializedName("accountDefaultMinimumDays")
    @Expose
    private String accountDefaultMinimumDays;
    @SerializedName("formUoif")
    @Expose
    private String formUoif;
    @SerializedName("totalItemSize")
    @Expose
    private String totalItemSize;
    @SerializedName("strengthDescription")
    @Expose
    private String strengthDescription;
    @SerializedName("expectedDeliveryDateText")
    @Expose
    private String expectedDeliveryDateText;
    @SerializedName("afterRebateCost")
    @Expose
    private String afterRebateCost;
    @SerializedName("vendorNumberId")
    @Expose
    private String vendorNumberId;
    @SerializedName("currentCorpNifoDollar")
    @Expose
    private String currentCorpNifoDollar;
    @SerializedName("maximumQuantityOverrideFlag")
    @Expose
    private String maximumQuantityOverrideFlag;
    @SerializedName("isSpd")
    @Expose
    private String isSpd;
    @SerializedName("formId")
    @Expose
    private String formId;
    @SerializedName("returnPackaging")
    @Expose
    private String returnPackaging;
    @SerializedName("unitDoseDescription")
    @Expose
    private String unitDoseDescription;
    @SerializedName("privateLabelDescription")
    @Expose
    private String privateLabelDescription;
    @SerializedName("accountDefaultMaximumDays")
    @Expose
    private String accountDefaultMaximumDays;
    @SerializedName("isForcedSpsPassThroughFlag")
    @Expose
    private String isForcedSpsPassThroughFlag;
    @SerializedName("individualContractExpiry")
    @Expose
    private String individualContractExpiry;
    @SerializedName("displaySize")
    @Expose
    private String displaySize;
    @SerializedName("dtkCode")
    @Expose
    private String dtkCode;
    @SerializedName("rebateIconHideFlag")
    @Expose
    private String rebateIconHideFlag;
    /**
     * costMargin, aapCost and vendorItemNumber are boxed Integers, so Realm stores them as
     * nullable columns and Gson leaves them null when the key is missing or JSON null. That
     * nullability is why the parcel code writes a marker byte before each of them. Unboxing a null
     * one into an int throws NullPointerException.
     */
    @SerializedName("costMargin")
    @Expose
    private Integer costMargin;
    @SerializedName("aapCost")
    @Expose
    private Integer aapCost;
    @SerializedName("vendorItemNumber")
    @Expose
    private Integer vendorItemNumber;
    /**
     * This is one String column. The class neither splits nor parses it, so any list structure is
     * up to whoever writes and reads the text.
     */
    @SerializedName("unprocessedProductList")
    @Expose
    private String unprocessedProductList;
    @SerializedName("cin")
    @Expose
    private String cin;

    /**
     * A primitive int, so Realm stores it as a required column and it is never null. It starts at
     * SEARCH_ITEM_QUANTITY in both constructors, and Gson, which uses the public no-argument
     * constructor when one exists, keeps that value unless the JSON has a "quantity" key. Example:
     * {"_ID":7} gives quantity -2 and isSearchItem() true, while {"_ID":7,"quantity":3} gives 3
     * and false.
     */
    @SerializedName("quantity")
    @Expose
    private int quantity;

    /**
     * Every instance created with new, or by Gson through this constructor, begins as a search
     * item. It stays one until something assigns a quantity other than SEARCH_ITEM_QUANTITY.
     */
    public InventorySearchModel() {
        setQuantity(SEARCH_ITEM_QUANTITY);
    }

    /**
     * Rebuilds an item from a Parcel by reading values strictly in the order writeToParcel wrote
     * them. A Parcel carries no field names, so the position of each read is the only link to its
     * field. Adding a field means adding one write and one read, of matching types, at the same
     * position in both methods. One extra, missing or swapped step shifts every later value.
     */
    protected InventorySearchModel(Parcel in) {
        // Same starting value as the public constructor. The read at the end of this constructor
        // then replaces it with the quantity that was written.
        setQuantity(SEARCH_ITEM_QUANTITY);
        // The long key comes first, matching writeLong at the top of writeToParcel. Reading it
        // with readInt or readString instead would misalign every value after it.
        set_ID(in.readLong());
        // From here on, each readString returns what the matching writeString stored, null
        // included, so a null field is still null after the round trip.
        setAccount(in.readString());
        setQuery(in.readString());
        setAbcRanking(in.readString());
        setAbRating(in.readString());
        setAdditionalComment(in.readString());
        setAhfsCode(in.readString());
        setAhfsDescription(in.readString());
        setAltProductContractFlag(in.readString());
        setAltProductFlag(in.readString());
        setAmp(in.readString());
        setAmu(in.readString());
        setAvailabilityAlert(in.readString());
        setAvailabilityAlertAbbreviation(in.readString());
        setAvailableMessage(in.readString());
        setAwu(in.readString());
        setCallToOrder(in.readString());
        setCardinalKey(in.readString());
        setCardinalRefPrice(in.readString());
        setCaseQty(in.readString());
        setCatentryID(in.readString());
        setChangeDate(in.readString());
        setContract(in.readString());
        setContractAlias(in.readString());
        setContractExpires(in.readString());
        setContractGroup(in.readString());
        setContractGroupAffiliationNumber(in.readString());
        setContractGroupNumber(in.readString());
        setContractRank(in.readString());
        // cost is read as a String like its neighbours, so a price never travels through the
        // parcel as a number.
        setCost(in.readString());
        setCostLastChanged(in.readString());
        setCostLastPurchased(in.readString());
        setCustomFields(in.readString());
        setDateLastPurchased(in.readString());
        setDeaSchedule(in.readString());
        setDepartment(in.readString());
        setDescription(in.readString());
        setDesiIndicator(in.readString());
        setDisclaimerAdditional(in.readString());
        setDisplayNDC(in.readString());
        setEstimatedNetCost(in.readString());
        setEstimatedRebate(in.readString());
        setExpireDeliveryDate(in.readString());
        setFdbAdditionalDesc(in.readString());
        setFdbAWP(in.readString());
        setFdbColor(in.readString());
        setFdbFlavorDescription(in.readString());
        setFdbLabelName(in.readString());
        setFdbManufacturer(in.readString());
        setFdbShape(in.readString());
        setFinelineDescription(in.readString());
        setForm(in.readString());
        setFormDescription(in.readString());
        setGcn(in.readString());
        setGeneric(in.readString());
        setGenericName(in.readString());
        setHammacherZoneSettings(in.readString());
        setInvoiceCost(in.readString());
        setIsEligible(in.readString());
        setItemDescription(in.readString());
        setLabelSize(in.readString());
        setLastOrderedCost(in.readString());
        setLastOrderedDate(in.readString());
        setLastOrderedQty(in.readString());
        setLongDescription(in.readString());
        setLongForm(in.readString());
        setMarketingDescription(in.readString());
        setMedicaidJCode(in.readString());
        setMedispanAWP(in.readString());
        setMedispanGPICode(in.readString());
        setManufacturer(in.readString());
        setManufacturerAbbreviation(in.readString());
        setManufacturerPartNumber(in.readString());
        // ndc sits between manufacturerPartNumber and netPrice in both methods. Swapping the reads
        // of two String fields would not fail at runtime; it would silently exchange their values.
        setNdc(in.readString());
        setNetPrice(in.readString());
        setNewProductIndicator(in.readString());
        setNonreturnableIndicator(in.readString());
        setNumberOfImages(in.readString());
        setOrangeBookCode(in.readString());
        setOriginalDate(in.readString());
        setPackageQuantity(in.readString());
        setPackageSize(in.readString());
        setPreviouslyPurchase(in.readString());
        setPrimaryImageNumber(in.readString());
        setProductImageIndicator(in.readString());
        setProductType(in.readString());
        // quantityAvailable is read here among the Strings. It is not the int quantity, which is
        // read only at the very end.
        setQuantityAvailable(in.readString());
        setQuantityLastPurchased(in.readString());
        setRebateIndicator(in.readString());
        setReorderPoint(in.readString());
        setReorderQuantity(in.readString());
        setRetailPrice(in.readString());
        setRetailPriceOverride(in.readString());
        setReturnable(in.readString());
        setSalesRank(in.readString());
        setSellPrice(in.readString());
        setShortDesc(in.readString());
        setSize(in.readString());
        setStockStatus(in.readString());
        setStockStatusAbbreviation(in.readString());
        setStockstatusDefinition(in.readString());
        setStrength(in.readString());
        setSuggestedOrderQty(in.readString());
        setTotalSize(in.readString());
        setTradeName(in.readString());
        setUnitDose(in.readString());
        setUnitofMeasure(in.readString());
        setUnitOfMeasureAbbreviation(in.readString());
        setUnitofSale(in.readString());
        setUoiCost(in.readString());
        setUpc(in.readString());
        setCsn(in.readString());
        setMessageText(in.readString());
        setUdf1(in.readString());
        setUdf2(in.readString());
        setMaxDaysOfSupply(in.readString());
        setMinDaysOfSupply(in.readString());
        setProjectedUsage(in.readString());
        setProjectedUsageExpirationDate(in.readString());
        setOnFormulary(in.readString());
        setUoiFactor(in.readString());
        setCategoryCodeOne(in.readString());
        setCategoryDescOne(in.readString());
        setCategoryCodeTwo(in.readString());
        setCategoryDescTwo(in.readString());
        setGcnAmuWeightAvgQty(in.readString());
        setGcnAmuThirtyDayQty(in.readString());
        setProgramCode(in.readString());
        setMsdsQraReviewFlag(in.readString());
        setGcnText(in.readString());
        setCostPerBu(in.readString());
        setIsPurchasable(in.readString());
        setMinimumQuantity(in.readString());
        setDisplayNifoCostFlag(in.readString());
        setDisplayContract(in.readString());
        setMajotUnitID(in.readString());
        setCardFlag(in.readString());
        setShortDescription(in.readString());
        setNovrsc(in.readString());
        setCustomerContractRank(in.readString());
        setDaysLeftForExpiry(in.readString());
        setContractName(in.readString());
        setNaviationSource(in.readString());
        setMaximumQuantity(in.readString());
        setDisclaimer(in.readString());
        setUnitofMeasureDescription(in.readString());
        setShipPackaging(in.readString());
        setSameDayRetailFlag(in.readString());
        setTierRebatePct(in.readString());
        setDispensingSize(in.readString());
        setAccountUoif(in.readString());
        setAdditionalDescription(in.readString());
        setOrderSplitFlag(in.readString());
        setItemTypeCode(in.readString());
        setDapa(in.readString());
        setCaseSize(in.readString());
        setUnitId(in.readString());
        setUoif(in.readString());
        setReabteTierName(in.readString());
        setPrivateLabelCode(in.readString());
        setPackSizeQuantity(in.readString());
        setUnitDoseId(in.readString());
        setMinimumQuantityOverrideFlag(in.readString());
        setAsscColor(in.readString());
        setMajorUnitDescription(in.readString());
        setListPrice(in.readString());
        setSourceItemId(in.readString());
        setTieredNetCost(in.readString());
        setNeverSub(in.readString());
        setUnitHId(in.readString());
        setAccountDefaultMinimumDays(in.readString());
        setFormUoif(in.readString());
        setTotalItemSize(in.readString());
        setStrengthDescription(in.readString());
        setExpectedDeliveryDateText(in.readString());
        setAfterRebateCost(in.readString());
        setVendorNumberId(in.readString());
        setCurrentCorpNifoDollar(in.readString());
        setMaximumQuantityOverrideFlag(in.readString());
        setIsSpd(in.readString());
        setFormId(in.readString());
        setReturnPackaging(in.readString());
        setUnitDoseDescription(in.readString());
        setPrivateLabelDescription(in.readString());
        setAccountDefaultMaximumDays(in.readString());
        setIsForcedSpsPassThroughFlag(in.readString());
        setIndividualContractExpiry(in.readString());
        setDisplaySize(in.readString());
        setDtkCode(in.readString());
        // This is the last plain String before the marker-prefixed Integers. A reader that drifted
        // by one String at any earlier point would now take text data as a marker byte.
        setRebateIconHideFlag(in.readString());
        // Each nullable Integer was written as a marker byte, followed by the int only when the
        // marker was 1. The byte is read first and decides whether an int follows: marker 0 yields
        // null with nothing more consumed, and any other marker reads the next int. Example: a
        // costMargin of 15 was written as 1 then 15 and reads back as 15, while a null one was
        // written as 0 alone.
        setCostMargin(in.readByte() == 0x00 ? null : in.readInt());
        // Uses the same marker scheme as costMargin. Java evaluates the condition before the
        // chosen branch, so the byte is always consumed before any int.
        setAapCost(in.readByte() == 0x00 ? null : in.readInt());
        // This is the last of the three marker-prefixed values. The two Strings after it begin
        // right after its int, or right after its marker when it was null.
        setVendorItemNumber(in.readByte() == 0x00 ? null : in.readInt());
        setUnprocessedProductList(in.readString());
        setCin(in.readString());

        // Read last because writeToParcel writes quantity last. It replaces the sentinel set at
        // the top, so a search item keeps -2 only because -2 was written. An item written with
        // quantity 4 arrives with 4 and isSearchItem() false.
        setQuantity(in.readInt());
    }

    /**
     * Compares only with SEARCH_ITEM_QUANTITY, so any other value, including 0 or another
     * negative, counts as not a search item. Example: quantity -2 gives true, and -1 gives false.
     */
    public boolean isSearchItem() {
        return getQuantity() == SEARCH_ITEM_QUANTITY;
    }

    /**
     * Returns the raw account text. It is null when the JSON lacked "account" and no setter or
     * parcel supplied a value.
     */
    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Returns the int last set, which is SEARCH_ITEM_QUANTITY until a caller, the JSON or a parcel
     * supplies another value.
     */
    public int getQuantity() {
        return quantity;
    }

    /**
     * There is no range check, so negative values are accepted. Setting SEARCH_ITEM_QUANTITY again
     * makes isSearchItem return true once more.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Returns 0, the primitive default, when no key was ever set, since neither constructor
     * assigns _ID except from a parcel.
     */
    public long get_ID() {
        return _ID;
    }

    /**
     * Realm rejects changing the primary key of an object it already manages. Call this only on
     * unmanaged instances, before they are stored.
     */
    public void set_ID(long ID) {
        this._ID = ID;
    }

    public String getAbcRanking() {
        return abcRanking;
    }

    public void setAbcRanking(String abcRanking) {
        this.abcRanking = abcRanking;
    }

    public String getAbRating() {
        return abRating;
    }

    public void setAbRating(String abRating) {
        this.abRating = abRating;
    }

    public String getAdditionalComment() {
        return additionalComment;
    }

    public void setAdditionalComment(String additionalComment) {
        this.additionalComment = additionalComment;
    }

    public String getAhfsCode() {
        return ahfsCode;
    }

    public void setAhfsCode(String ahfsCode) {
        this.ahfsCode = ahfsCode;
    }

    public String getAhfsDescription() {
        return ahfsDescription;
    }

    public void setAhfsDescription(String ahfsDescription) {
        this.ahfsDescription = ahfsDescription;
    }

    public String getAltProductContractFlag() {
        return altProductContractFlag;
    }

    public void setAltProductContractFlag(String altProductContractFlag) {
        this.altProductContractFlag = altProductContractFlag;
    }

    public String getAltProductFlag() {
        return altProductFlag;
    }

    public void setAltProductFlag(String altProductFlag) {
        this.altProductFlag = altProductFlag;
    }

    public String getAmp() {
        return amp;
    }

    public void setAmp(String amp) {
        this.amp = amp;
    }

    public String getAmu() {
        return amu;
    }

    public void setAmu(String amu) {
        this.amu = amu;
    }

    public String getAvailabilityAlert() {
        return availabilityAlert;
    }

    public void setAvailabilityAlert(String availabilityAlert) {
        this.availabilityAlert = availabilityAlert;
    }

    public String getAvailabilityAlertAbbreviation() {
        return availabilityAlertAbbreviation;
    }

    public void setAvailabilityAlertAbbreviation(String availabilityAlertAbbreviation) {
        this.availabilityAlertAbbreviation = availabilityAlertAbbreviation;
    }

    public String getAvailableMessage() {
        return availableMessage;
    }

    public void setAvailableMessage(String availableMessage) {
        this.availableMessage = availableMessage;
    }

    public String getAwu() {
        return awu;
    }

    public void setAwu(String awu) {
        this.awu = awu;
    }

    public String getCallToOrder() {
        return callToOrder;
    }

    public void setCallToOrder(String callToOrder) {
        this.callToOrder = callToOrder;
    }

    public String getCardinalKey() {
        return cardinalKey;
    }

    public void setCardinalKey(String cardinalKey) {
        this.cardinalKey = cardinalKey;
    }

    public String getCardinalRefPrice() {
        return cardinalRefPrice;
    }

    public void setCardinalRefPrice(String cardinalRefPrice) {
        this.cardinalRefPrice = cardinalRefPrice;
    }

    public String getCaseQty() {
        return caseQty;
    }

    public void setCaseQty(String caseQty) {
        this.caseQty = caseQty;
    }

    public String getCatentryID() {
        return catentryID;
    }

    public void setCatentryID(String catentryID) {
        this.catentryID = catentryID;
    }

    public String getChangeDate() {
        return changeDate;
    }

    public void setChangeDate(String changeDate) {
        this.changeDate = changeDate;
    }

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getContractAlias() {
        return contractAlias;
    }

    public void setContractAlias(String contractAlias) {
        this.contractAlias = contractAlias;
    }

    public String getContractExpires() {
        return contractExpires;
    }

    public void setContractExpires(String contractExpires) {
        this.contractExpires = contractExpires;
    }

    public String getContractGroup() {
        return contractGroup;
    }

    public void setContractGroup(String contractGroup) {
        this.contractGroup = contractGroup;
    }

    public String getContractGroupAffiliationNumber() {
        return contractGroupAffiliationNumber;
    }

    public void setContractGroupAffiliationNumber(String contractGroupAffiliationNumber) {
        this.contractGroupAffiliationNumber = contractGroupAffiliationNumber;
    }

    public String getContractGroupNumber() {
        return contractGroupNumber;
    }

    public void setContractGroupNumber(String contractGroupNumber) {
        this.contractGroupNumber = contractGroupNumber;
    }

    public String getContractRank() {
        return contractRank;
    }

    public void setContractRank(String contractRank) {
        this.contractRank = contractRank;
    }

    /**
     * Returns the cost as text exactly as received. Null and non-numeric values pass through, so
     * parsing must guard against both.
     */
    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getCostLastChanged() {
        return costLastChanged;
    }

    public void setCostLastChanged(String costLastChanged) {
        this.costLastChanged = costLastChanged;
    }

    public String getCostLastPurchased() {
        return costLastPurchased;
    }

    public void setCostLastPurchased(String costLastPurchased) {
        this.costLastPurchased = costLastPurchased;
    }

    public String getCustomFields() {
        return customFields;
    }

    public void setCustomFields(String customFields) {
        this.customFields = customFields;
    }

    public String getDateLastPurchased() {
        return dateLastPurchased;
    }

    public void setDateLastPurchased(String dateLastPurchased) {
        this.dateLastPurchased = dateLastPurchased;
    }

    public String getDeaSchedule() {
        return deaSchedule;
    }

    public void setDeaSchedule(String deaSchedule) {
        this.deaSchedule = deaSchedule;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDesiIndicator() {
        return desiIndicator;
    }

    public void setDesiIndicator(String desiIndicator) {
        this.desiIndicator = desiIndicator;
    }

    public String getDisclaimerAdditional() {
        return disclaimerAdditional;
    }

    public void setDisclaimerAdditional(String disclaimerAdditional) {
        this.disclaimerAdditional = disclaimerAdditional;
    }

    public String getDisplayNDC() {
        return displayNDC;
    }

    public void setDisplayNDC(String displayNDC) {
        this.displayNDC = displayNDC;
    }

    public String getEstimatedNetCost() {
        return estimatedNetCost;
    }

    public void setEstimatedNetCost(String estimatedNetCost) {
        this.estimatedNetCost = estimatedNetCost;
    }

    public String getEstimatedRebate() {
        return estimatedRebate;
    }

    public void setEstimatedRebate(String estimatedRebate) {
        this.estimatedRebate = estimatedRebate;
    }

    public String getExpireDeliveryDate() {
        return expireDeliveryDate;
    }

    public void setExpireDeliveryDate(String expireDeliveryDate) {
        this.expireDeliveryDate = expireDeliveryDate;
    }

    public String getFdbAdditionalDesc() {
        return fdbAdditionalDesc;
    }

    public void setFdbAdditionalDesc(String fdbAdditionalDesc) {
        this.fdbAdditionalDesc = fdbAdditionalDesc;
    }

    public String getFdbAWP() {
        return fdbAWP;
    }

    public void setFdbAWP(String fdbAWP) {
        this.fdbAWP = fdbAWP;
    }

    public String getFdbColor() {
        return fdbColor;
    }

    public void setFdbColor(String fdbColor) {
        this.fdbColor = fdbColor;
    }

    public String getFdbFlavorDescription() {
        return fdbFlavorDescription;
    }

    public void setFdbFlavorDescription(String fdbFlavorDescription) {
        this.fdbFlavorDescription = fdbFlavorDescription;
    }

    public String getFdbLabelName() {
        return fdbLabelName;
    }

    public void setFdbLabelName(String fdbLabelName) {
        this.fdbLabelName = fdbLabelName;
    }

    public String getFdbManufacturer() {
        return fdbManufacturer;
    }

    public void setFdbManufacturer(String fdbManufacturer) {
        this.fdbManufacturer = fdbManufacturer;
    }

    public String getFdbShape() {
        return fdbShape;
    }

    public void setFdbShape(String fdbShape) {
        this.fdbShape = fdbShape;
    }

    public String getFinelineDescription() {
        return finelineDescription;
    }

    public void setFinelineDescription(String finelineDescription) {
        this.finelineDescription = finelineDescription;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public String getFormDescription() {
        return formDescription;
    }

    public void setFormDescription(String formDescription) {
        this.formDescription = formDescription;
    }

    public String getGcn() {
        return gcn;
    }

    public void setGcn(String gcn) {
        this.gcn = gcn;
    }

    public String getGeneric() {
        return generic;
    }

    public void setGeneric(String generic) {
        this.generic = generic;
    }

    public String getGenericName() {
        return genericName;
    }

    public void setGenericName(String genericName) {
        this.genericName = genericName;
    }

    public String getHammacherZoneSettings() {
        return hammacherZoneSettings;
    }

    public void setHammacherZoneSettings(String hammacherZoneSettings) {
        this.hammacherZoneSettings = hammacherZoneSettings;
    }

    public String getInvoiceCost() {
        return invoiceCost;
    }

    public void setInvoiceCost(String invoiceCost) {
        this.invoiceCost = invoiceCost;
    }

    /**
     * Returns text, not a boolean. A check such as "true".equals(getIsEligible()) treats null as
     * false without throwing NullPointerException.
     */
    public String getIsEligible() {
        return isEligible;
    }

    public void setIsEligible(String isEligible) {
        this.isEligible = isEligible;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public String getLabelSize() {
        return labelSize;
    }

    public void setLabelSize(String labelSize) {
        this.labelSize = labelSize;
    }

    public String getLastOrderedCost() {
        return lastOrderedCost;
    }

    public void setLastOrderedCost(String lastOrderedCost) {
        this.lastOrderedCost = lastOrderedCost;
    }

    public String getLastOrderedDate() {
        return lastOrderedDate;
    }

    public void setLastOrderedDate(String lastOrderedDate) {
        this.lastOrderedDate = lastOrderedDate;
    }

    public String getLastOrderedQty() {
        return lastOrderedQty;
    }

    public void setLastOrderedQty(String lastOrderedQty) {
        this.lastOrderedQty = lastOrderedQty;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public String getLongForm() {
        return longForm;
    }

    public void setLongForm(String longForm) {
        this.longForm = longForm;
    }

    public String getMarketingDescription() {
        return marketingDescription;
    }

    public void setMarketingDescription(String marketingDescription) {
        this.marketingDescription = marketingDescription;
    }

    public String getMedicaidJCode() {
        return medicaidJCode;
    }

    public void setMedicaidJCode(String medicaidJCode) {
        this.medicaidJCode = medicaidJCode;
    }

    public String getMedispanAWP() {
        return medispanAWP;
    }

    public void setMedispanAWP(String medispanAWP) {
        this.medispanAWP = medispanAWP;
    }

    public String getMedispanGPICode() {
        return medispanGPICode;
    }

    public void setMedispanGPICode(String medispanGPICode) {
        this.medispanGPICode = medispanGPICode;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getManufacturerAbbreviation() {
        return manufacturerAbbreviation;
    }

    public void setManufacturerAbbreviation(String manufacturerAbbreviation) {
        this.manufacturerAbbreviation = manufacturerAbbreviation;
    }

    public String getManufacturerPartNumber() {
        return manufacturerPartNumber;
    }

    public void setManufacturerPartNumber(String manufacturerPartNumber) {
        this.manufacturerPartNumber = manufacturerPartNumber;
    }

    /**
     * ndc and displayNDC are separate columns, and neither getter derives its value from the
     * other.
     */
    public String getNdc() {
        return ndc;
    }

    public void setNdc(String ndc) {
        this.ndc = ndc;
    }

    public String getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(String netPrice) {
        this.netPrice = netPrice;
    }

    public String getNewProductIndicator() {
        return newProductIndicator;
    }

    public void setNewProductIndicator(String newProductIndicator) {
        this.newProductIndicator = newProductIndicator;
    }

    public String getNonreturnableIndicator() {
        return nonreturnableIndicator;
    }

    public void setNonreturnableIndicator(String nonreturnableIndicator) {
        this.nonreturnableIndicator = nonreturnableIndicator;
    }

    public String getNumberOfImages() {
        return numberOfImages;
    }

    public void setNumberOfImages(String numberOfImages) {
        this.numberOfImages = numberOfImages;
    }

    public String getOrangeBookCode() {
        return orangeBookCode;
    }

    public void setOrangeBookCode(String orangeBookCode) {
        this.orangeBookCode = orangeBookCode;
    }

    public String getOriginalDate() {
        return originalDate;
    }

    public void setOriginalDate(String originalDate) {
        this.originalDate = originalDate;
    }

    public String getPackageQuantity() {
        return packageQuantity;
    }

    public void setPackageQuantity(String packageQuantity) {
        this.packageQuantity = packageQuantity;
    }

    public String getPackageSize() {
        return packageSize;
    }

    public void setPackageSize(String packageSize) {
        this.packageSize = packageSize;
    }

    public String getPreviouslyPurchase() {
        return previouslyPurchase;
    }

    public void setPreviouslyPurchase(String previouslyPurchase) {
        this.previouslyPurchase = previouslyPurchase;
    }

    public String getPrimaryImageNumber() {
        return primaryImageNumber;
    }

    public void setPrimaryImageNumber(String primaryImageNumber) {
        this.primaryImageNumber = primaryImageNumber;
    }

    public String getProductImageIndicator() {
        return productImageIndicator;
    }

    public void setProductImageIndicator(String productImageIndicator) {
        this.productImageIndicator = productImageIndicator;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getQuantityAvailable() {
        return quantityAvailable;
    }

    public void setQuantityAvailable(String quantityAvailable) {
        this.quantityAvailable = quantityAvailable;
    }

    public String getQuantityLastPurchased() {
        return quantityLastPurchased;
    }

    public void setQuantityLastPurchased(String quantityLastPurchased) {
        this.quantityLastPurchased = quantityLastPurchased;
    }

    public String getRebateIndicator() {
        return rebateIndicator;
    }

    public void setRebateIndicator(String rebateIndicator) {
        this.rebateIndicator = rebateIndicator;
    }

    public String getReorderPoint() {
        return reorderPoint;
    }

    public void setReorderPoint(String reorderPoint) {
        this.reorderPoint = reorderPoint;
    }

    public String getReorderQuantity() {
        return reorderQuantity;
    }

    public void setReorderQuantity(String reorderQuantity) {
        this.reorderQuantity = reorderQuantity;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getRetailPriceOverride() {
        return retailPriceOverride;
    }

    public void setRetailPriceOverride(String retailPriceOverride) {
        this.retailPriceOverride = retailPriceOverride;
    }

    public String getReturnable() {
        return returnable;
    }

    public void setReturnable(String returnable) {
        this.returnable = returnable;
    }

    public String getSalesRank() {
        return salesRank;
    }

    public void setSalesRank(String salesRank) {
        this.salesRank = salesRank;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
    }

    public String getStockStatusAbbreviation() {
        return stockStatusAbbreviation;
    }

    public void setStockStatusAbbreviation(String stockStatusAbbreviation) {
        this.stockStatusAbbreviation = stockStatusAbbreviation;
    }

    public String getStockstatusDefinition() {
        return stockstatusDefinition;
    }

    public void setStockstatusDefinition(String stockstatusDefinition) {
        this.stockstatusDefinition = stockstatusDefinition;
    }

    public String getStrength() {
        return strength;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public String getSuggestedOrderQty() {
        return suggestedOrderQty;
    }

    public void setSuggestedOrderQty(String suggestedOrderQty) {
        this.suggestedOrderQty = suggestedOrderQty;
    }

    public String getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(String totalSize) {
        this.totalSize = totalSize;
    }

    public String getTradeName() {
        return tradeName;
    }

    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    public String getUnitDose() {
        return unitDose;
    }

    public void setUnitDose(String unitDose) {
        this.unitDose = unitDose;
    }

    public String getUnitofMeasure() {
        return unitofMeasure;
    }

    public void setUnitofMeasure(String unitofMeasure) {
        this.unitofMeasure = unitofMeasure;
    }

    public String getUnitOfMeasureAbbreviation() {
        return unitOfMeasureAbbreviation;
    }

    public void setUnitOfMeasureAbbreviation(String unitOfMeasureAbbreviation) {
        this.unitOfMeasureAbbreviation = unitOfMeasureAbbreviation;
    }

    public String getUnitofSale() {
        return unitofSale;
    }

    public void setUnitofSale(String unitofSale) {
        this.unitofSale = unitofSale;
    }

    public String getUoiCost() {
        return uoiCost;
    }

    public void setUoiCost(String uoiCost) {
        this.uoiCost = uoiCost;
    }

    public String getUpc() {
        return upc;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }

    public String getCsn() {
        return csn;
    }

    public void setCsn(String csn) {
        this.csn = csn;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public String getUdf1() {
        return udf1;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }

    public String getUdf2() {
        return udf2;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    /**
     * Returns the raw text of the maximum days of supply. minDaysOfSupply is a separate column and
     * is not compared with this one anywhere in the class.
     */
    public String getMaxDaysOfSupply() {
        return maxDaysOfSupply;
    }

    public void setMaxDaysOfSupply(String maxDaysOfSupply) {
        this.maxDaysOfSupply = maxDaysOfSupply;
    }

    public String getMinDaysOfSupply() {
        return minDaysOfSupply;
    }

    public void setMinDaysOfSupply(String minDaysOfSupply) {
        this.minDaysOfSupply = minDaysOfSupply;
    }

    public String getProjectedUsage() {
        return projectedUsage;
    }

    public void setProjectedUsage(String projectedUsage) {
        this.projectedUsage = projectedUsage;
    }

    public String getProjectedUsageExpirationDate() {
        return projectedUsageExpirationDate;
    }

    public void setProjectedUsageExpirationDate(String projectedUsageExpirationDate) {
        this.projectedUsageExpirationDate = projectedUsageExpirationDate;
    }

    public String getOnFormulary() {
        return onFormulary;
    }

    public void setOnFormulary(String onFormulary) {
        this.onFormulary = onFormulary;
    }

    public String getUoiFactor() {
        return uoiFactor;
    }

    public void setUoiFactor(String uoiFactor) {
        this.uoiFactor = uoiFactor;
    }

    public String getCategoryCodeOne() {
        return categoryCodeOne;
    }

    public void setCategoryCodeOne(String categoryCodeOne) {
        this.categoryCodeOne = categoryCodeOne;
    }

    public String getCategoryDescOne() {
        return categoryDescOne;
    }

    public void setCategoryDescOne(String categoryDescOne) {
        this.categoryDescOne = categoryDescOne;
    }

    public String getCategoryCodeTwo() {
        return categoryCodeTwo;
    }

    public void setCategoryCodeTwo(String categoryCodeTwo) {
        this.categoryCodeTwo = categoryCodeTwo;
    }

    public String getCategoryDescTwo() {
        return categoryDescTwo;
    }

    public void setCategoryDescTwo(String categoryDescTwo) {
        this.categoryDescTwo = categoryDescTwo;
    }

    public String getGcnAmuWeightAvgQty() {
        return gcnAmuWeightAvgQty;
    }

    public void setGcnAmuWeightAvgQty(String gcnAmuWeightAvgQty) {
        this.gcnAmuWeightAvgQty = gcnAmuWeightAvgQty;
    }

    public String getGcnAmuThirtyDayQty() {
        return gcnAmuThirtyDayQty;
    }

    public void setGcnAmuThirtyDayQty(String gcnAmuThirtyDayQty) {
        this.gcnAmuThirtyDayQty = gcnAmuThirtyDayQty;
    }

    public String getProgramCode() {
        return programCode;
    }

    public void setProgramCode(String programCode) {
        this.programCode = programCode;
    }

    public String getMsdsQraReviewFlag() {
        return msdsQraReviewFlag;
    }

    public void setMsdsQraReviewFlag(String msdsQraReviewFlag) {
        this.msdsQraReviewFlag = msdsQraReviewFlag;
    }

    public String getGcnText() {
        return gcnText;
    }

    public void setGcnText(String gcnText) {
        this.gcnText = gcnText;
    }

    public String getCostPerBu() {
        return costPerBu;
    }

    public void setCostPerBu(String costPerBu) {
        this.costPerBu = costPerBu;
    }

    /**
     * Same text-flag pattern as getIsEligible. Comparing with equals on a literal keeps a null
     * value from throwing.
     */
    public String getIsPurchasable() {
        return isPurchasable;
    }

    public void setIsPurchasable(String isPurchasable) {
        this.isPurchasable = isPurchasable;
    }

    public String getMinimumQuantity() {
        return minimumQuantity;
    }

    public void setMinimumQuantity(String minimumQuantity) {
        this.minimumQuantity = minimumQuantity;
    }

    public String getDisplayNifoCostFlag() {
        return displayNifoCostFlag;
    }

    public void setDisplayNifoCostFlag(String displayNifoCostFlag) {
        this.displayNifoCostFlag = displayNifoCostFlag;
    }

    public String getDisplayContract() {
        return displayContract;
    }

    public void setDisplayContract(String displayContract) {
        this.displayContract = displayContract;
    }

    public String getMajotUnitID() {
        return majotUnitID;
    }

    public void setMajotUnitID(String majotUnitID) {
        this.majotUnitID = majotUnitID;
    }

    public String getCardFlag() {
        return cardFlag;
    }

    public void setCardFlag(String cardFlag) {
        this.cardFlag = cardFlag;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getNovrsc() {
        return novrsc;
    }

    public void setNovrsc(String novrsc) {
        this.novrsc = novrsc;
    }

    public String getCustomerContractRank() {
        return customerContractRank;
    }

    public void setCustomerContractRank(String customerContractRank) {
        this.customerContractRank = customerContractRank;
    }

    public String getDaysLeftForExpiry() {
        return daysLeftForExpiry;
    }

    public void setDaysLeftForExpiry(String daysLeftForExpiry) {
        this.daysLeftForExpiry = daysLeftForExpiry;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getNaviationSource() {
        return naviationSource;
    }

    public void setNaviationSource(String naviationSource) {
        this.naviationSource = naviationSource;
    }

    public String getMaximumQuantity() {
        return maximumQuantity;
    }

    public void setMaximumQuantity(String maximumQuantity) {
        this.maximumQuantity = maximumQuantity;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public String getUnitofMeasureDescription() {
        return unitofMeasureDescription;
    }

    public void setUnitofMeasureDescription(String unitofMeasureDescription) {
        this.unitofMeasureDescription = unitofMeasureDescription;
    }

    public String getShipPackaging() {
        return shipPackaging;
    }

    public void setShipPackaging(String shipPackaging) {
        this.shipPackaging = shipPackaging;
    }

    public String getSameDayRetailFlag() {
        return sameDayRetailFlag;
    }

    public void setSameDayRetailFlag(String sameDayRetailFlag) {
        this.sameDayRetailFlag = sameDayRetailFlag;
    }

    public String getTierRebatePct() {
        return tierRebatePct;
    }

    public void setTierRebatePct(String tierRebatePct) {
        this.tierRebatePct = tierRebatePct;
    }

    public String getDispensingSize() {
        return dispensingSize;
    }

    public void setDispensingSize(String dispensingSize) {
        this.dispensingSize = dispensingSize;
    }

    public String getAccountUoif() {
        return accountUoif;
    }

    public void setAccountUoif(String accountUoif) {
        this.accountUoif = accountUoif;
    }

    public String getAdditionalDescription() {
        return additionalDescription;
    }

    public void setAdditionalDescription(String additionalDescription) {
        this.additionalDescription = additionalDescription;
    }

    public String getOrderSplitFlag() {
        return orderSplitFlag;
    }

    public void setOrderSplitFlag(String orderSplitFlag) {
        this.orderSplitFlag = orderSplitFlag;
    }

    public String getItemTypeCode() {
        return itemTypeCode;
    }

    public void setItemTypeCode(String itemTypeCode) {
        this.itemTypeCode = itemTypeCode;
    }

    public String getDapa() {
        return dapa;
    }

    public void setDapa(String dapa) {
        this.dapa = dapa;
    }

    public String getCaseSize() {
        return caseSize;
    }

    public void setCaseSize(String caseSize) {
        this.caseSize = caseSize;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getUoif() {
        return uoif;
    }

    public void setUoif(String uoif) {
        this.uoif = uoif;
    }

    public String getReabteTierName() {
        return reabteTierName;
    }

    public void setReabteTierName(String reabteTierName) {
        this.reabteTierName = reabteTierName;
    }

    public String getPrivateLabelCode() {
        return privateLabelCode;
    }

    public void setPrivateLabelCode(String privateLabelCode) {
        this.privateLabelCode = privateLabelCode;
    }

    public String getPackSizeQuantity() {
        return packSizeQuantity;
    }

    public void setPackSizeQuantity(String packSizeQuantity) {
        this.packSizeQuantity = packSizeQuantity;
    }

    public String getUnitDoseId() {
        return unitDoseId;
    }

    public void setUnitDoseId(String unitDoseId) {
        this.unitDoseId = unitDoseId;
    }

    public String getMinimumQuantityOverrideFlag() {
        return minimumQuantityOverrideFlag;
    }

    public void setMinimumQuantityOverrideFlag(String minimumQuantityOverrideFlag) {
        this.minimumQuantityOverrideFlag = minimumQuantityOverrideFlag;
    }

    public String getAsscColor() {
        return asscColor;
    }

    public void setAsscColor(String asscColor) {
        this.asscColor = asscColor;
    }

    public String getMajorUnitDescription() {
        return majorUnitDescription;
    }

    public void setMajorUnitDescription(String majorUnitDescription) {
        this.majorUnitDescription = majorUnitDescription;
    }

    public String getListPrice() {
        return listPrice;
    }

    public void setListPrice(String listPrice) {
        this.listPrice = listPrice;
    }

    public String getSourceItemId() {
        return sourceItemId;
    }

    public void setSourceItemId(String sourceItemId) {
        this.sourceItemId = sourceItemId;
    }

    public String getTieredNetCost() {
        return tieredNetCost;
    }

    public void setTieredNetCost(String tieredNetCost) {
        this.tieredNetCost = tieredNetCost;
    }

    public String getNeverSub() {
        return neverSub;
    }

    public void setNeverSub(String neverSub) {
        this.neverSub = neverSub;
    }

    public String getUnitHId() {
        return unitHId;
    }

    public void setUnitHId(String unitHId) {
        this.unitHId = unitHId;
    }

    public String getAccountDefaultMinimumDays() {
        return accountDefaultMinimumDays;
    }

    public void setAccountDefaultMinimumDays(String accountDefaultMinimumDays) {
        this.accountDefaultMinimumDays = accountDefaultMinimumDays;
    }

    public String getFormUoif() {
        return formUoif;
    }

    public void setFormUoif(String formUoif) {
        this.formUoif = formUoif;
    }

    public String getTotalItemSize() {
        return totalItemSize;
    }

    public void setTotalItemSize(String totalItemSize) {
        this.totalItemSize = totalItemSize;
    }

    public String getStrengthDescription() {
        return strengthDescription;
    }

    public void setStrengthDescription(String strengthDescription) {
        this.strengthDescription = strengthDescription;
    }

    public String getExpectedDeliveryDateText() {
        return expectedDeliveryDateText;
    }

    public void setExpectedDeliveryDateText(String expectedDeliveryDateText) {
        this.expectedDeliveryDateText = expectedDeliveryDateText;
    }

    public String getAfterRebateCost() {
        return afterRebateCost;
    }

    public void setAfterRebateCost(String afterRebateCost) {
        this.afterRebateCost = afterRebateCost;
    }

    public String getVendorNumberId() {
        return vendorNumberId;
    }

    public void setVendorNumberId(String vendorNumberId) {
        this.vendorNumberId = vendorNumberId;
    }

    public String getCurrentCorpNifoDollar() {
        return currentCorpNifoDollar;
    }

    public void setCurrentCorpNifoDollar(String currentCorpNifoDollar) {
        this.currentCorpNifoDollar = currentCorpNifoDollar;
    }

    public String getMaximumQuantityOverrideFlag() {
        return maximumQuantityOverrideFlag;
    }

    public void setMaximumQuantityOverrideFlag(String maximumQuantityOverrideFlag) {
        this.maximumQuantityOverrideFlag = maximumQuantityOverrideFlag;
    }

    public String getIsSpd() {
        return isSpd;
    }

    public void setIsSpd(String isSpd) {
        this.isSpd = isSpd;
    }

    public String getFormId() {
        return formId;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public String getReturnPackaging() {
        return returnPackaging;
    }

    public void setReturnPackaging(String returnPackaging) {
        this.returnPackaging = returnPackaging;
    }

    public String getUnitDoseDescription() {
        return unitDoseDescription;
    }

    public void setUnitDoseDescription(String unitDoseDescription) {
        this.unitDoseDescription = unitDoseDescription;
    }

    public String getPrivateLabelDescription() {
        return privateLabelDescription;
    }

    public void setPrivateLabelDescription(String privateLabelDescription) {
        this.privateLabelDescription = privateLabelDescription;
    }

    public String getAccountDefaultMaximumDays() {
        return accountDefaultMaximumDays;
    }

    public void setAccountDefaultMaximumDays(String accountDefaultMaximumDays) {
        this.accountDefaultMaximumDays = accountDefaultMaximumDays;
    }

    public String getIsForcedSpsPassThroughFlag() {
        return isForcedSpsPassThroughFlag;
    }

    public void setIsForcedSpsPassThroughFlag(String isForcedSpsPassThroughFlag) {
        this.isForcedSpsPassThroughFlag = isForcedSpsPassThroughFlag;
    }

    public String getIndividualContractExpiry() {
        return individualContractExpiry;
    }

    public void setIndividualContractExpiry(String individualContractExpiry) {
        this.individualContractExpiry = individualContractExpiry;
    }

    public String getDisplaySize() {
        return displaySize;
    }

    public void setDisplaySize(String displaySize) {
        this.displaySize = displaySize;
    }

    public String getDtkCode() {
        return dtkCode;
    }

    public void setDtkCode(String dtkCode) {
        this.dtkCode = dtkCode;
    }

    public String getRebateIconHideFlag() {
        return rebateIconHideFlag;
    }

    public void setRebateIconHideFlag(String rebateIconHideFlag) {
        this.rebateIconHideFlag = rebateIconHideFlag;
    }

    /**
     * May return null. Assigning the result to an int unboxes it and throws NullPointerException
     * when the value was absent.
     */
    public Integer getCostMargin() {
        return costMargin;
    }

    /**
     * Accepts null, which writeToParcel encodes as the single marker byte 0 with no int after it.
     */
    public void setCostMargin(Integer costMargin) {
        this.costMargin = costMargin;
    }

    /**
     * Nullable like getCostMargin. Check for null before arithmetic, because writeToParcel and
     * Realm keep null and 0 distinct.
     */
    public Integer getAapCost() {
        return aapCost;
    }

    public void setAapCost(Integer aapCost) {
        this.aapCost = aapCost;
    }

    /**
     * Although it holds a number, vendorItemNumber can be null, while vendorNumberId is a separate
     * String column that this getter does not consult.
     */
    public Integer getVendorItemNumber() {
        return vendorItemNumber;
    }

    public void setVendorItemNumber(Integer vendorItemNumber) {
        this.vendorItemNumber = vendorItemNumber;
    }

    /**
     * Returns the stored text unchanged. An empty list and a missing value are whatever the JSON
     * or a setter provided; nothing here tells them apart.
     */
    public String getUnprocessedProductList() {
        return unprocessedProductList;
    }

    public void setUnprocessedProductList(String unprocessedProductList) {
        this.unprocessedProductList = unprocessedProductList;
    }

    public String getCin() {
        return cin;
    }

    public void setCin(String cin) {
        this.cin=cin;
    }

    public String getQuery() {
        return query;
    }

    /**
     * Any String, including null, is accepted. writeToParcel sends it as the third value, right
     * after account.
     */
    public void setQuery(String query) {
        this.query=query;
    }

    /**
     * Returns 0 because no field holds a file descriptor. Only Strings, ints, bytes and a long are
     * written, so the CONTENTS_FILE_DESCRIPTOR bit is never needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every persisted field in declaration order: the long key, then the Strings, then the
     * three Integers each behind a marker byte, two more Strings and finally the int quantity. The
     * Parcel constructor reads in this same order, so the two methods have to be edited together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as a 64-bit long, so the reader must use readLong at this same position.
        dest.writeLong(get_ID());
        // writeString accepts null and records it so that readString returns null. That is why
        // these calls need no null checks, unlike the Integer fields below.
        dest.writeString(getAccount());
        dest.writeString(getQuery());
        dest.writeString(getAbcRanking());
        dest.writeString(getAbRating());
        dest.writeString(getAdditionalComment());
        dest.writeString(getAhfsCode());
        dest.writeString(getAhfsDescription());
        dest.writeString(getAltProductContractFlag());
        dest.writeString(getAltProductFlag());
        dest.writeString(getAmp());
        dest.writeString(getAmu());
        dest.writeString(getAvailabilityAlert());
        dest.writeString(getAvailabilityAlertAbbreviation());
        dest.writeString(getAvailableMessage());
        dest.writeString(getAwu());
        dest.writeString(getCallToOrder());
        dest.writeString(getCardinalKey());
        dest.writeString(getCardinalRefPrice());
        dest.writeString(getCaseQty());
        dest.writeString(getCatentryID());
        dest.writeString(getChangeDate());
        dest.writeString(getContract());
        dest.writeString(getContractAlias());
        dest.writeString(getContractExpires());
        dest.writeString(getContractGroup());
        dest.writeString(getContractGroupAffiliationNumber());
        dest.writeString(getContractGroupNumber());
        dest.writeString(getContractRank());
        dest.writeString(getCost());
        dest.writeString(getCostLastChanged());
        dest.writeString(getCostLastPurchased());
        dest.writeString(getCustomFields());
        dest.writeString(getDateLastPurchased());
        dest.writeString(getDeaSchedule());
        dest.writeString(getDepartment());
        dest.writeString(getDescription());
        dest.writeString(getDesiIndicator());
        dest.writeString(getDisclaimerAdditional());
        dest.writeString(getDisplayNDC());
        dest.writeString(getEstimatedNetCost());
        dest.writeString(getEstimatedRebate());
        dest.writeString(getExpireDeliveryDate());
        dest.writeString(getFdbAdditionalDesc());
        dest.writeString(getFdbAWP());
        dest.writeString(getFdbColor());
        dest.writeString(getFdbFlavorDescription());
        dest.writeString(getFdbLabelName());
        dest.writeString(getFdbManufacturer());
        dest.writeString(getFdbShape());
        dest.writeString(getFinelineDescription());
        dest.writeString(getForm());
        dest.writeString(getFormDescription());
        dest.writeString(getGcn());
        dest.writeString(getGeneric());
        dest.writeString(getGenericName());
        dest.writeString(getHammacherZoneSettings());
        dest.writeString(getInvoiceCost());
        dest.writeString(getIsEligible());
        dest.writeString(getItemDescription());
        dest.writeString(getLabelSize());
        dest.writeString(getLastOrderedCost());
        dest.writeString(getLastOrderedDate());
        dest.writeString(getLastOrderedQty());
        dest.writeString(getLongDescription());
        dest.writeString(getLongForm());
        dest.writeString(getMarketingDescription());
        dest.writeString(getMedicaidJCode());
        dest.writeString(getMedispanAWP());
        dest.writeString(getMedispanGPICode());
        dest.writeString(getManufacturer());
        dest.writeString(getManufacturerAbbreviation());
        dest.writeString(getManufacturerPartNumber());
        dest.writeString(getNdc());
        dest.writeString(getNetPrice());
        dest.writeString(getNewProductIndicator());
        dest.writeString(getNonreturnableIndicator());
        dest.writeString(getNumberOfImages());
        dest.writeString(getOrangeBookCode());
        dest.writeString(getOriginalDate());
        dest.writeString(getPackageQuantity());
        dest.writeString(getPackageSize());
        dest.writeString(getPreviouslyPurchase());
        dest.writeString(getPrimaryImageNumber());
        dest.writeString(getProductImageIndicator());
        dest.writeString(getProductType());
        dest.writeString(getQuantityAvailable());
        dest.writeString(getQuantityLastPurchased());
        dest.writeString(getRebateIndicator());
        dest.writeString(getReorderPoint());
        dest.writeString(getReorderQuantity());
        dest.writeString(getRetailPrice());
        dest.writeString(getRetailPriceOverride());
        dest.writeString(getReturnable());
        dest.writeString(getSalesRank());
        dest.writeString(getSellPrice());
        dest.writeString(getShortDesc());
        dest.writeString(getSize());
        dest.writeString(getStockStatus());
        dest.writeString(getStockStatusAbbreviation());
        dest.writeString(getStockstatusDefinition());
        dest.writeString(getStrength());
        dest.writeString(getSuggestedOrderQty());
        dest.writeString(getTotalSize());
        dest.writeString(getTradeName());
        dest.writeString(getUnitDose());
        dest.writeString(getUnitofMeasure());
        dest.writeString(getUnitOfMeasureAbbreviation());
        dest.writeString(getUnitofSale());
        dest.writeString(getUoiCost());
        dest.writeString(getUpc());
        dest.writeString(getCsn());
        dest.writeString(getMessageText());
        dest.writeString(getUdf1());
        dest.writeString(getUdf2());
        dest.writeString(getMaxDaysOfSupply());
        dest.writeString(getMinDaysOfSupply());
        dest.writeString(getProjectedUsage());
        dest.writeString(getProjectedUsageExpirationDate());
        dest.writeString(getOnFormulary());
        dest.writeString(getUoiFactor());
        dest.writeString(getCategoryCodeOne());
        dest.writeString(getCategoryDescOne());
        dest.writeString(getCategoryCodeTwo());
        dest.writeString(getCategoryDescTwo());
        dest.writeString(getGcnAmuWeightAvgQty());
        dest.writeString(getGcnAmuThirtyDayQty());
        dest.writeString(getProgramCode());
        dest.writeString(getMsdsQraReviewFlag());
        dest.writeString(getGcnText());
        dest.writeString(getCostPerBu());
        dest.writeString(getIsPurchasable());
        dest.writeString(getMinimumQuantity());
        dest.writeString(getDisplayNifoCostFlag());
        dest.writeString(getDisplayContract());
        dest.writeString(getMajotUnitID());
        dest.writeString(getCardFlag());
        dest.writeString(getShortDescription());
        dest.writeString(getNovrsc());
        dest.writeString(getCustomerContractRank());
        dest.writeString(getDaysLeftForExpiry());
        dest.writeString(getContractName());
        dest.writeString(getNaviationSource());
        dest.writeString(getMaximumQuantity());
        dest.writeString(getDisclaimer());
        dest.writeString(getUnitofMeasureDescription());
        dest.writeString(getShipPackaging());
        dest.writeString(getSameDayRetailFlag());
        dest.writeString(getTierRebatePct());
        dest.writeString(getDispensingSize());
        dest.writeString(getAccountUoif());
        dest.writeString(getAdditionalDescription());
        dest.writeString(getOrderSplitFlag());
        dest.writeString(getItemTypeCode());
        dest.writeString(getDapa());
        dest.writeString(getCaseSize());
        dest.writeString(getUnitId());
        dest.writeString(getUoif());
        dest.writeString(getReabteTierName());
        dest.writeString(getPrivateLabelCode());
        dest.writeString(getPackSizeQuantity());
        dest.writeString(getUnitDoseId());
        dest.writeString(getMinimumQuantityOverrideFlag());
        dest.writeString(getAsscColor());
        dest.writeString(getMajorUnitDescription());
        dest.writeString(getListPrice());
        dest.writeString(getSourceItemId());
        dest.writeString(getTieredNetCost());
        dest.writeString(getNeverSub());
        dest.writeString(getUnitHId());
        dest.writeString(getAccountDefaultMinimumDays());
        dest.writeString(getFormUoif());
        dest.writeString(getTotalItemSize());
        dest.writeString(getStrengthDescription());
        dest.writeString(getExpectedDeliveryDateText());
        dest.writeString(getAfterRebateCost());
        dest.writeString(getVendorNumberId());
        dest.writeString(getCurrentCorpNifoDollar());
        dest.writeString(getMaximumQuantityOverrideFlag());
        dest.writeString(getIsSpd());
        dest.writeString(getFormId());
        dest.writeString(getReturnPackaging());
        dest.writeString(getUnitDoseDescription());
        dest.writeString(getPrivateLabelDescription());
        dest.writeString(getAccountDefaultMaximumDays());
        dest.writeString(getIsForcedSpsPassThroughFlag());
        dest.writeString(getIndividualContractExpiry());
        dest.writeString(getDisplaySize());
        dest.writeString(getDtkCode());
        dest.writeString(getRebateIconHideFlag());
        // writeInt takes a primitive, so a null Integer cannot be passed to it directly. The
        // marker byte 0 records the null, and no int follows. Example: null writes one byte 0, and
        // 12 writes byte 1 followed by int 12.
        if (getCostMargin() == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // getCostMargin is called again here and unboxed. It cannot be null at this point
            // because the condition just checked it.
            dest.writeInt(getCostMargin());
        }
        // Same marker-then-value encoding as costMargin, read back by the matching ternary in the
        // Parcel constructor.
        if (getAapCost() == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(getAapCost());
        }
        // The third and last marker block. Its byte must come right after the aapCost block to
        // line up with the reader's third readByte.
        if (getVendorItemNumber() == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(getVendorItemNumber());
        }
        // These two Strings follow the Integer block on both sides. Moving them above it on only
        // one side would make the reader take marker bytes as string data.
        dest.writeString(getUnprocessedProductList());
        dest.writeString(getCin());
        // quantity is written last, and the Parcel constructor reads it last, overriding its
        // sentinel default. An item with quantity 6 therefore arrives with 6, not -2.
        dest.writeInt(getQuantity());
    }
}
