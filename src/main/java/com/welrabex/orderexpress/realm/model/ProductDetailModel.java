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
import java.util.Date;

/**
 * Realm model whose stored columns are these fields. Code outside the class must read and write
 * through the getters and setters. On a managed proxy the plain fields stay empty, and only the
 * realmGet$/realmSet$ overrides reach the stored row. Gson fills the same fields from JSON, and
 * the Parcelable contract lets an instance travel between Android components.
 */
@RealmClass
public class ProductDetailModel implements Parcelable, RealmModel,
        com_welrabex_orderexpress_realm_model_ProductDetailModelRealmProxyInterface {
    /**
     * Android finds the creator by the field name CREATOR. It must keep that name and stay public,
     * static and final, or unparceling fails.
     */
    public static final Parcelable.Creator<ProductDetailModel> CREATOR = new Parcelable.Creator<ProductDetailModel>() {
        @Override
        public ProductDetailModel createFromParcel(Parcel parcel) {
            // Hands off to the Parcel constructor. That constructor must read values in exactly
            // the order writeToParcel writes them, or fields end up shifted.
            return new ProductDetailModel(parcel);
        }

        @Override
        public ProductDetailModel[] newArray(int size) {
            // Only allocates the array. Every slot starts null until the Parcel machinery fills
            // it.
            return new ProductDetailModel[size];
        }
    };
	/**
	 * Indexed so queries that filter on productNumber avoid scanning every row. Each index adds
	 * work to every insert and update of this column. It is not a primary key, so several rows may
	 * share the same product number.
	 */
	@Index
	@Expose
	@SerializedName("productNumber")
	private String productNumber;
	/**
	 * Nearly every field is a String, even when the value reads as a number, date or flag. Gson
	 * stores a JSON number here as its text and leaves the field null when the key is absent.
	 * Callers must parse and null-check the value themselves.
	 */
	@Expose
	@SerializedName("availabilityAlert")
    private String availabilityAlert;
	@Expose
	@SerializedName("csn")
    private String csn;
	@Expose
	@SerializedName("totalSize")
    private String totalSize;
	@Expose
	@SerializedName("unitofSale")
    private String unitofSale;
	@Expose
	@SerializedName("productType")
    private String productType;
	@Expose
	@SerializedName("numberOfImages")
    private String numberOfImages;
	@Expose
	@SerializedName("retailPrice")
    private String retailPrice;
	@Expose
	@SerializedName("availableMessage")
    private String availableMessage;
	@Expose
	@SerializedName("costLastChanged")
    private String costLastChanged;
	@Expose
	@SerializedName("contract")
    private String contract;
	@Expose
	@SerializedName("contractGroupNumber")
	private String contractGroupNumber;
	@Expose
	@SerializedName("upc")
	private String upc;
	@Expose
	@SerializedName("contractGroup")
	private String contractGroup;
	@Expose
	@SerializedName("netPrice")
	private String netPrice;
	@Expose
	@SerializedName("categoryCodeTwo")
	private String categoryCodeTwo;
	@Expose
	@SerializedName("contractGroupAffiliationNumber")
	private String contractGroupAffiliationNumber;
	@Expose
	@SerializedName("productImageIndicator")
	private String productImageIndicator;
	@Expose
	@SerializedName("cost")
	private String cost;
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
	@SerializedName("originalDate")
	private String originalDate;
	@Expose
	@SerializedName("sellPrice")
	private String sellPrice;
	@Expose
	@SerializedName("unitofMeasure")
	private String unitofMeasure;
	@Expose
	@SerializedName("dispensingSize")
	private String dispensingSize;
	@Expose
	@SerializedName("strengthDescription")
	private String strengthDescription;
	@Expose
	@SerializedName("stockStatus")
	private String stockStatus;
	@Expose
	@SerializedName("neverSub")
	private String neverSub;
	@Expose
	@SerializedName("shortDesc")
	private String shortDesc;
	@Expose
	@SerializedName("isPurchasable")
	private String isPurchasable;
	@Expose
	@SerializedName("labelSize")
	private String labelSize;
	@Expose
	@SerializedName("categoryDescTwo")
	private String categoryDescTwo;
	@Expose
	@SerializedName("quantityAvailable")
	private String quantityAvailable;
	@Expose
	@SerializedName("dateLastPurchased")
	private String dateLastPurchased;
	@Expose
	@SerializedName("disclaimerAdditional")
	private String disclaimerAdditional;
	@Expose
	@SerializedName("size")
	private String size;
	@Expose
	@SerializedName("shortDescription")
	private String shortDescription;
	@Expose
	@SerializedName("gcnAmuThirtyDayQty")
	private String gcnAmuThirtyDayQty;
	@Expose
	@SerializedName("vendorNumberId")
	private String vendorNumberId;
	@Expose
	@SerializedName("altProductContractFlag")
	private String altProductContractFlag;
	@Expose
	@SerializedName("additionalComment")
	private String additionalComment;
	@Expose
	@SerializedName("genericName")
	private String genericName;
	@Expose
	@SerializedName("isEligible")
	private String isEligible;
	@Expose
	@SerializedName("awu")
	private String awu;
	@Expose
	@SerializedName("totalItemSize")
	private String totalItemSize;
	@Expose
	@SerializedName("categoryCodeOne")
	private String categoryCodeOne;
	@Expose
	@SerializedName("contractRank")
	private String contractRank;
	@Expose
	@SerializedName("asscColor")
	private String asscColor;
	@Expose
	@SerializedName("formDescription")
	private String formDescription;
	@Expose
	@SerializedName("deaSchedule")
	private String deaSchedule;
	@Expose
	@SerializedName("categoryDescOne")
	private String categoryDescOne;
	@Expose
	@SerializedName("generic")
	private String generic;
	@Expose
	@SerializedName("longForm")
	private String longForm;
	@Expose
	@SerializedName("quantityLastPurchased")
	private String quantityLastPurchased;
	@Expose
	@SerializedName("longDescription")
	private String longDescription;
	@Expose
	@SerializedName("udf2")
	private String udf2;
	@Expose
	@SerializedName("stockstatusDefinition")
	private String stockstatusDefinition;
	@Expose
	@SerializedName("contractName")
	private String contractName;
	@Expose
	@SerializedName("callToOrder")
	private String callToOrder;
	@Expose
	@SerializedName("accountUoif")
	private String accountUoif;
	@Expose
	@SerializedName("catentryID")
	private String catentryID;
	@Expose
	@SerializedName("lastOrderedDate")
	private String lastOrderedDate;
	@Expose
	@SerializedName("sameDayRetailFlag")
	private String sameDayRetailFlag;
	@Expose
	@SerializedName("unitId")
	private String unitId;
	@Expose
	@SerializedName("cardinalKey")
	private String cardinalKey;
	@Expose
	@SerializedName("returnable")
	private String returnable;
	@Expose
	@SerializedName("costLastPurchased")
	private String costLastPurchased;
	@Expose
	@SerializedName("orderSplitFlag")
	private String orderSplitFlag;
	@Expose
	@SerializedName("customerContractRank")
	private String customerContractRank;
	@Expose
	@SerializedName("unitDoseDescription")
	private String unitDoseDescription;
	@Expose
	@SerializedName("costPerBu")
	private String costPerBu;
	@Expose
	@SerializedName("accountDefaultMinimumDays")
	private String accountDefaultMinimumDays;
	@Expose
	@SerializedName("packSizeQuantity")
	private String packSizeQuantity;
	@Expose
	@SerializedName("isForcedSpsPassThroughFlag")
	private String isForcedSpsPassThroughFlag;
	@Expose
	@SerializedName("majorUnitDescription")
	private String majorUnitDescription;
	@Expose
	@SerializedName("primaryImageNumber")
	private String primaryImageNumber;
	@Expose
	@SerializedName("individualContractExpiry")
	private String individualContractExpiry;
	@Expose
	@SerializedName("abcRanking")
	private String abcRanking;
	@Expose
	@SerializedName("desiIndicator")
	private String desiIndicator;
	@Expose
	@SerializedName("daysLeftForExpiry")
	private String daysLeftForExpiry;
	@Expose
	@SerializedName("rebateIconHideFlag")
	private String rebateIconHideFlag;
	/**
	 * Boxed Long, so the value stays null when the key is missing instead of becoming 0. Unlike
	 * the String fields, Gson rejects a fractional or non-numeric value here and fails the whole
	 * parse.
	 */
	@Expose
	@SerializedName("costMargin")
	private Long costMargin;
	@Expose
	@SerializedName("maximumQuantity")
	private String maximumQuantity;
	@Expose
	@SerializedName("accountDefaultMaximumDays")
	private String accountDefaultMaximumDays;
	@Expose
	@SerializedName("nonreturnableIndicator")
	private String nonreturnableIndicator;
	@Expose
	@SerializedName("minimumQuantity")
	private String minimumQuantity;
	@Expose
	@SerializedName("orangeBookCode")
	private String orangeBookCode;
	@Expose
	@SerializedName("medicaidJCode")
	private String medicaidJCode;
	@Expose
	@SerializedName("medispanGPICode")
	private String medispanGPICode;
	@Expose
	@SerializedName("finelineDescription")
	private String finelineDescription;
	@Expose
	@SerializedName("previouslyPurchase")
	private String previouslyPurchase;
	@Expose
	@SerializedName("novrsc")
	private String novrsc;
	@Expose
	@SerializedName("projectedUsage")
	private String projectedUsage;
	private RealmList<ImageModel> imageModels;
	@Expose
	@SerializedName("abRating")
	private String abRating;
	@Expose
	@SerializedName("udf1")
	private String udf1;
	@Expose
	@SerializedName("contractExpires")
	private String contractExpires;
	@Expose
	@SerializedName("maximumQuantityOverrideFlag")
	private String maximumQuantityOverrideFlag;
	@Expose
	@SerializedName("onFormulary")
	private String onFormulary;
	@Expose
	@SerializedName("vendorItemNumber")
	private String vendorItemNumber;
	@Expose
	@SerializedName("minimumQuantityOverrideFlag")
	private String minimumQuantityOverrideFlag;
	@Expose
	@SerializedName("msdsQraReviewFlag")
	private String msdsQraReviewFlag;
	@Expose
	@SerializedName("suggestedOrderQty")
	private String suggestedOrderQty;
	@Expose
	@SerializedName("formId")
	private String formId;
	@Expose
	@SerializedName("form")
	private String form;
	@Expose
	@SerializedName("strength")
	private String strength;
	@Expose
	@SerializedName("additionalDescription")
	private String additionalDescription;
	@Expose
	@SerializedName("changeDate")
	private String changeDate;
	@Expose
	@SerializedName("tradeName")
	private String tradeName;
	@Expose
	@SerializedName("minDaysOfSupply")
	private String minDaysOfSupply;
	@Expose
	@SerializedName("unitDose")
	private String unitDose;
	@Expose
	@SerializedName("maxDaysOfSupply")
	private String maxDaysOfSupply;
	@Expose
	@SerializedName("reorderPoint")
	private String reorderPoint;
	@Expose
	@SerializedName("privateLabelDescription")
	private String privateLabelDescription;
	@Expose
	@SerializedName("returnPackaging")
	private String returnPackaging;
	@Expose
	@SerializedName("rebateIndicator")
	private String rebateIndicator;
	@Expose
	@SerializedName("reorderQuantity")
	private String reorderQuantity;
	@Expose
	@SerializedName("cardFlag")
	private String cardFlag;
	@Expose
	@SerializedName("fdbAWP")
	private String fdbAWP;
	@Expose
	@SerializedName("privateLabelCode")
	private String privateLabelCode;
	@Expose
	@SerializedName("gcn")
	private String gcn;
	@Expose
	@SerializedName("ndc")
	private String ndc;
	@Expose
	@SerializedName("expireDeliveryDate")
	private String expireDeliveryDate;
	@Expose
	@SerializedName("unitofMeasureDescription")
	private String unitofMeasureDescription;
	@Expose
	@SerializedName("medispanAWP")
	private String medispanAWP;
	@Expose
	@SerializedName("gcnText")
	private String gcnText;
	@Expose
	@SerializedName("tierRebatePct")
	private String tierRebatePct;
	@Expose
	@SerializedName("salesRank")
	private String salesRank;
	@Expose
	@SerializedName("estimatedNetCost")
	private String estimatedNetCost;
	/**
	 * Gson matches this key string exactly, so it must stay spelled as the payload sends it.
	 * Changing it would leave the field null on every parse without any error.
	 */
	@Expose
	@SerializedName("reabteTierName")
	private String reabteTierName;
	@Expose
	@SerializedName("estimatedRebate")
	private String estimatedRebate;
	@Expose
	@SerializedName("afterRebateCost")
	private String afterRebateCost;
	@Expose
	@SerializedName("expectedDeliveryDateText")
	private String expectedDeliveryDateText;
	@Expose
	@SerializedName("unitHId")
	private String unitHId;
	@Expose
	@SerializedName("projectedUsageExpirationDate")
	private String projectedUsageExpirationDate;
	/**
	 * Same Long handling as costMargin: null when absent, and a fractional or non-numeric value
	 * fails the parse.
	 */
	@Expose
	@SerializedName("aapCost")
	private Long aapCost;
	/**
	 * Indexed for queries that filter by download time. Gson turns the JSON text into a Date using
	 * the Gson instance's date handling, so a value in another format fails the parse instead of
	 * being kept as text.
	 */
	@Expose
	@SerializedName("lastDownloadDate")
	@Index
	private Date lastDownloadDate;
	@Expose
	@SerializedName("tieredNetCost")
	private String tieredNetCost;
	@Expose
	@SerializedName("gcnAmuWeightAvgQty")
	private String gcnAmuWeightAvgQty;
	@Expose
	@SerializedName("stockStatusAbbreviation")
	private String stockStatusAbbreviation;
	@Expose
	@SerializedName("cardinalRefPrice")
	private String cardinalRefPrice;
	@Expose
	@SerializedName("lastOrderedCost")
	private String lastOrderedCost;
	@Expose
	@SerializedName("customFields")
	private String customFields;
	@Expose
	@SerializedName("displayContract")
	private String displayContract;
	@Expose
	@SerializedName("ahfsDescription")
	private String ahfsDescription;
	@Expose
	@SerializedName("disclaimer")
	private String disclaimer;
	@Expose
	@SerializedName("caseQty")
	private String caseQty;
	/**
	 * Exact-match key, like reabteTierName. Its spelling has to follow the payload, not the
	 * surrounding names.
	 */
	@Expose
	@SerializedName("naviationSource")
	private String naviationSource;
	@Expose
	@SerializedName("unprocessedProductList")
	private String unprocessedProductList;
	@Expose
	@SerializedName("packageQuantity")
	private String packageQuantity;
	@Expose
	@SerializedName("shipPackaging")
	private String shipPackaging;
	@Expose
	@SerializedName("dapa")
	private String dapa;
	@Expose
	@SerializedName("isSpd")
	private String isSpd;
	@Expose
	@SerializedName("retailPriceOverride")
	private String retailPriceOverride;
	@Expose
	@SerializedName("uoiCost")
	private String uoiCost;
	@Expose
	@SerializedName("currentCorpNifoDollar")
	private String currentCorpNifoDollar;
	@Expose
	@SerializedName("sourceItemId")
	private String sourceItemId;
	@Expose
	@SerializedName("itemDescription")
	private String itemDescription;
	@Expose
	@SerializedName("unitDoseId")
	private String unitDoseId;
	@Expose
	@SerializedName("availabilityAlertAbbreviation")
	private String availabilityAlertAbbreviation;
	@Expose
	@SerializedName("displayNifoCostFlag")
	private String displayNifoCostFlag;
	@Expose
	@SerializedName("programCode")
	private String programCode;
	@Expose
	@SerializedName("manufacturer")
	private String manufacturer;
	/**
	 * Indexed like productNumber, so the rows for one account can be selected quickly. The
	 * two-argument constructor sets it together with lastDownloadDate.
	 */
	@Expose
	@SerializedName("account")
	@Index
    private String account;
	@Expose
	@SerializedName("displayNDC")
	private String displayNDC;
	@Expose
	@SerializedName("unitOfMeasureAbbreviation")
	private String unitOfMeasureAbbreviation;
	@Expose
	@SerializedName("marketingDescription")
	private String marketingDescription;
	@Expose
	@SerializedName("fdbManufacturer")
	private String fdbManufacturer;
	@Expose
	@SerializedName("dtkCode")
	private String dtkCode;
	@Expose
	@SerializedName("messageText")
	private String messageText;
	@Expose
	@SerializedName("ahfsCode")
	private String ahfsCode;
	/**
	 * Exact-match key as well. Changing its spelling silently drops the value.
	 */
	@Expose
	@SerializedName("majotUnitID")
	private String majotUnitID;
	@Expose
	@SerializedName("contractAlias")
	private  String contractAlias;
	@Expose
	@SerializedName("fdbLabelName")
	private String fdbLabelName;
	@Expose
	@SerializedName("fdbAdditionalDesc")
	private String fdbAdditionalDesc;
	@Expose
	@SerializedName("manufacturerAbbreviation")
	private String manufacturerAbbreviation;
	@Expose
	@SerializedName("displaySize")
	private String displaySize;
	@Expose
	@SerializedName("manufacturerPartNumber")
	private String manufacturerPartNumber;
	@Expose
	@SerializedName("itemTypeCode")
	private String itemTypeCode;
	@Expose
	@SerializedName("uoif")
	private String uoif;
	@Expose
	@SerializedName("fdbColor")
	private String fdbColor;
	@Expose
	@SerializedName("fdbFlavorDescription")
	private String fdbFlavorDescription;
	@Expose
	@SerializedName("fdbShape")
    private String fdbShape;
	@Expose
	@SerializedName("hammacherZoneSettings")
	private String hammacherZoneSettings;
	@Expose
	@SerializedName("caseSize")
	private String caseSize;
	@Expose
	@SerializedName("department")
	private String department;
	@Expose
	@SerializedName("description")
	private String description;
	@Expose
	@SerializedName("formUoif")
	private String formUoif;
	@Expose
	@SerializedName("invoiceCost")
	private String invoiceCost;
	@Expose
	@SerializedName("lastOrderedQty")
	private String lastOrderedQty;
	@Expose
	@SerializedName("listPrice")
	private String listPrice;
	@Expose
	@SerializedName("newProductIndicator")
	private String newProductIndicator;
	@Expose
	@SerializedName("packageSize")
	private String packageSize;
	@Expose
	@SerializedName("uoiFactor")
	private String uoiFactor;

    /**
     * Realm needs a public no-argument constructor to build proxies. Gson also uses it to create
     * the instance before filling fields, so every field starts null.
     */
    public ProductDetailModel() {
        // Only a proxy subclass created by Realm passes this check. A plain new instance skips it
        // and stays unmanaged, holding values in its own fields until it is copied into a Realm.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public ProductDetailModel(String account, Date lastDownloadDate) {
        // The object context has to be injected before the realmSet$ calls below, because on a
        // proxy those setters write through that context.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Calling realmSet$ instead of assigning the fields keeps this constructor correct for
        // both plain instances and proxies. Account and lastDownloadDate are both indexed, so a
        // row built here can be looked up by either once it is stored.
        this.realmSet$account(account);
        this.realmSet$lastDownloadDate(lastDownloadDate);
    }


    /**
     * Each accessor below delegates to the matching realmGet$/realmSet$ method, so a managed
     * object reads the live row. On a managed instance the accessors must run on the thread that
     * owns its Realm, and setters only inside a write transaction. An unmanaged instance has
     * neither limit.
     */
    public Long getAapCost() {
        return realmGet$aapCost();
    }

    /**
     * A null argument is stored as null. The column holds a boxed Long, so nothing here turns null
     * into 0.
     */
    public void setAapCost(Long aapCost) {
        this.realmSet$aapCost(aapCost);
    }

    public String getAbRating() {
        return realmGet$abRating();
    }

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
}
