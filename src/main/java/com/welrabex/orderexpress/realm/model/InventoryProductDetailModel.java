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
import java.util.Date;

@RealmClass
public class InventoryProductDetailModel implements Parcelable, RealmModel,
        com_welrabex_orderexpress_realm_model_InventoryProductDetailModelRealmProxyInterface {

    /**
     * Android looks up this public static final CREATOR by name when unparcelling, so renaming it
     * or making it non-static breaks every Intent or Bundle that carries this model.
     */
    public static final Parcelable.Creator<InventoryProductDetailModel> CREATOR = new Parcelable.Creator<InventoryProductDetailModel>() {
        @Override
        public InventoryProductDetailModel createFromParcel(Parcel parcel) {
            // The parcel constructor has to read values in exactly the order writeToParcel wrote
            // them, or fields shift into each other. The object it builds is a plain unmanaged
            // instance; it is not attached to any Realm until it is copied in.
            return new InventoryProductDetailModel(parcel);
        }

        @Override
        public InventoryProductDetailModel[] newArray(int size) {
            // The array comes back filled with nulls; Android fills the slots itself.
            return new InventoryProductDetailModel[size];
        }
    };

    @Expose
    @SerializedName("productNumber")
    @Index
    private String productNumber;


    /**
     * A boxed Long, so a missing or null JSON value stays null instead of becoming 0. Callers that
     * unbox it to long throw a NullPointerException on such rows.
     */
    @Expose
    @SerializedName("aapCost")
    private Long aapCost;

    @Expose
    @SerializedName("abRating")
    private String abRating;

    @Expose
    @SerializedName("abcRanking")
    private String abcRanking;

    @Expose
    @SerializedName("account")
    @Index
    private String account;

    /**
     * Gson's configured date format decides how this value is parsed. A payload string that
     * doesn't fit that format makes deserialization fail instead of leaving the field null.
     */
    @Expose
    @SerializedName("lastDownloadDate")
    @Index
    private Date lastDownloadDate;

    @Expose
    @SerializedName("accountDefaultMaximumDays")
    private String accountDefaultMaximumDays;

    @Expose
    @SerializedName("accountDefaultMinimumDays")
    private String accountDefaultMinimumDays;

    @Expose
    @SerializedName("accountUoif")
    private String accountUoif;

    @Expose
    @SerializedName("additionalComment")
    private String additionalComment;

    @Expose
    @SerializedName("additionalDescription")
    private String additionalDescription;

    @Expose
    @SerializedName("afterRebateCost")
    private String afterRebateCost;

    @Expose
    @SerializedName("ahfsCode")
    private String ahfsCode;

    @Expose
    @SerializedName("ahfsDescription")
    private String ahfsDescription;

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
    @SerializedName("asscColor")
    private String asscColor;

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
    @SerializedName("cardFlag")
    private String cardFlag;

    @Expose
    @SerializedName("cardinalKey")
    private String cardinalKey;

    @Expose
    @SerializedName("cardinalRefPrice")
    private String cardinalRefPrice;

    @Expose
    @SerializedName("caseQty")
    private String caseQty;

    @Expose
    @SerializedName("caseSize")
    private String caseSize;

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

    @Expose
    @SerializedName("catentryID")
    private String catentryID;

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
    @SerializedName("contractName")
    private String contractName;

    @Expose
    @SerializedName("contractRank")
    private String contractRank;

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
     * Like aapCost, this is a nullable Long. Most other cost and quantity fields are Strings that
     * keep the server's text unchanged and must be parsed before any arithmetic.
     */
    @Expose
    @SerializedName("costMargin")
    private Long costMargin;

    @Expose
    @SerializedName("costPerBu")
    private String costPerBu;

    @Expose
    @SerializedName("csn")
    private String csn;

    @Expose
    @SerializedName("currentCorpNifoDollar")
    private String currentCorpNifoDollar;

    @Expose
    @SerializedName("customFields")
    private String customFields;

    @Expose
    @SerializedName("customerContractRank")
    private String customerContractRank;

    @Expose
    @SerializedName("dapa")
    private String dapa;

    @Expose
    @SerializedName("dateLastPurchased")
    private String dateLastPurchased;

    @Expose
    @SerializedName("daysLeftForExpiry")
    private String daysLeftForExpiry;

    @Expose
    @SerializedName("deaSchedule")
    private String deaSchedule;

    @Expose
    @SerializedName("department")
    private String department;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("desiIndicator")
    private String desiIndicator;

    @Expose
    @SerializedName("disclaimer")
    private String disclaimer;

    @Expose
    @SerializedName("disclaimerAdditional")
    private String disclaimerAdditional;

    @Expose
    @SerializedName("dispensingSize")
    private String dispensingSize;

    @Expose
    @SerializedName("displayContract")
    private String displayContract;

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

    @Expose
    @SerializedName("estimatedNetCost")
    private String estimatedNetCost;

    @Expose
    @SerializedName("estimatedRebate")
    private String estimatedRebate;

    @Expose
    @SerializedName("expectedDeliveryDateText")
    private String expectedDeliveryDateText;

    @Expose
    @SerializedName("expireDeliveryDate")
    private String expireDeliveryDate;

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
    @SerializedName("formId")
    private String formId;

    @Expose
    @SerializedName("formUoif")
    private String formUoif;

    @Expose
    @SerializedName("gcn")
    private String gcn;

    @Expose
    @SerializedName("gcnAmuThirtyDayQty")
    private String gcnAmuThirtyDayQty;

    @Expose
    @SerializedName("gcnAmuWeightAvgQty")
    private String gcnAmuWeightAvgQty;

    @Expose
    @SerializedName("gcnText")
    private String gcnText;

    @Expose
    @SerializedName("generic")
    private String generic;

    @Expose
    @SerializedName("genericName")
    private String genericName;

    @Expose
    @SerializedName("hammacherZoneSettings")
    private String hammacherZoneSettings;

    private RealmList<ImageModel> imageModels;

    @Expose
    @SerializedName("individualContractExpiry")
    private String individualContractExpiry;

    @Expose
    @SerializedName("invoiceCost")
    private String invoiceCost;

    @Expose
    @SerializedName("isEligible")
    private String isEligible;

    @Expose
    @SerializedName("isForcedSpsPassThroughFlag")
    private String isForcedSpsPassThroughFlag;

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

    /**
     * Gson matches JSON keys letter for letter. Changing the spelling of this key stops the field
     * from being filled, even though the Java name would still compile.
     */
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

    @Expose
    @SerializedName("maxDaysOfSupply")
    private String maxDaysOfSupply;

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

    @Expose
    @SerializedName("minimumQuantity")
    private String minimumQuantity;

    @Expose
    @SerializedName("minimumQuantityOverrideFlag")
    private String minimumQuantityOverrideFlag;

    @Expose
    @SerializedName("msdsQraReviewFlag")
    private String msdsQraReviewFlag;

    /**
     * The key is matched exactly as written, so it must stay identical to the payload's key for
     * this field to receive a value.
     */
    @Expose
    @SerializedName("naviationSource")
    private String naviationSource;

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

    @Expose
    @SerializedName("nonreturnableIndicator")
    private String nonreturnableIndicator;

    @Expose
    @SerializedName("novrsc")
    private String novrsc;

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

    @Expose
    @SerializedName("packSizeQuantity")
    private String packSizeQuantity;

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

    @Expose
    @SerializedName("quantityAvailable")
    private String quantityAvailable;

    @Expose
    @SerializedName("quantityLastPurchased")
    private String quantityLastPurchased;

    /**
     * The key is matched exactly as written; editing its spelling here would leave the field null
     * after parsing.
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

    @Expose
    @SerializedName("stockStatus")
    private String stockStatus;

    @Expose
    @SerializedName("stockStatusAbbreviation")
    private String stockStatusAbbreviation;

    /**
     * Gson compares names case-sensitively, so the lower-case "status" in this key has to match
     * the payload as it is.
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

    @Expose
    @SerializedName("tierRebatePct")
    private String tierRebatePct;

    @Expose
    @SerializedName("tieredNetCost")
    private String tieredNetCost;

    @Expose
    @SerializedName("totalItemSize")
    private String totalItemSize;

    @Expose
    @SerializedName("totalSize")
    private String totalSize;

    @Expose
    @SerializedName("tradeName")
    private String tradeName;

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

    /**
     * Case matters here too: "unitofMeasure" and "unitOfMeasure" are different JSON keys to Gson.
     */
    @Expose
    @SerializedName("unitofMeasure")
    private String unitofMeasure;

    @Expose
    @SerializedName("unitofMeasureDescription")
    private String unitofMeasureDescription;

    @Expose
    @SerializedName("unitofSale")
    private String unitofSale;

    @Expose
    @SerializedName("unprocessedProductList")
    private String unprocessedProductList;

    @Expose
    @SerializedName("uoiCost")
    private String uoiCost;

    @Expose
    @SerializedName("uoiFactor")
    private String uoiFactor;

    @Expose
    @SerializedName("uoif")
    private String uoif;

    @Expose
    @SerializedName("upc")
    private String upc;

    @Expose
    @SerializedName("vendorItemNumber")
    private String vendorItemNumber;

    @Expose
    @SerializedName("vendorNumberId")
    private String vendorNumberId;

    /**
     * Realm requires a public no-argument constructor to build proxies and query results. Gson can
     * also use it to instantiate the model during deserialization.
     */
    public InventoryProductDetailModel() {
        // Realm-generated proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Fills only the account and the download date; every other field, including imageModels,
     * stays null. Both values are indexed columns, so rows made this way can be looked up by
     * either.
     */
    public InventoryProductDetailModel(String account, Date lastDownloadDate) {
        // Inject the object context before any realmSet$ call. A proxy's setters depend on that
        // context, so running them first would fail on a managed instance. For a plain instance
        // the check is false and nothing happens.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Set through the accessor instead of the field, so that a proxy instance stores the value
        // in the database.
        realmSet$account(account);
        realmSet$lastDownloadDate(lastDownloadDate);
    }

    /**
     * May return null when the payload had no aapCost. On a managed object the value is read live
     * from the Realm each time, so two calls can differ if another write happened in between.
     */
    public Long getAapCost() {
        return realmGet$aapCost();
    }

    /**
     * On a managed object this must run inside a Realm write transaction; outside one Realm
     * throws. On an unmanaged instance it only sets the field.
     */
    public void setAapCost(Long aapCost) {
        realmSet$aapCost(aapCost);
    }

    public String getAbRating() {
        return realmGet$abRating();
    }

    /**
     * Same rule as every setter here: on a managed object it needs an open write transaction on
     * the owning thread.
     */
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

    /**
     * Flag values such as this one are kept as Strings, so callers compare against the server's
     * exact text instead of a boolean.
     */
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

    /**
     * Quantity held as text; parse with care, since an empty or non-numeric value from the server
     * is stored as it is.
     */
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

}
