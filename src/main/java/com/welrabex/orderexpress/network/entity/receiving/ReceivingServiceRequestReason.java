/*
 * Fixed set of service request reasons, each with a numeric code, display text and two flags
 * saying whether an invoice or container, and whether a product, must be supplied. A static map
 * built once when the class loads finds a reason by its code. The static helpers answer the flag
 * questions for a raw code and return false for a code with no entry.
 */
package com.welrabex.orderexpress.network.entity.receiving;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ReceivingServiceRequestReason {
    WRONG_CONTAINER                     (0, "Wrong Container",          false, false),
    MISSING_CONTAINER                   (1, "Missing Container",        true, false),
    MIS_PICK                            (2, "Mis-Pick",                 true, true),
    DAMAGED_PRODUCT                     (3, "Damaged Product",          true, true),
    OVERAGE                             (4, "Overage",                  true, true),
    SHORT                               (5, "Short",                    true, true),
    OUTDATED_PRODUCT                    (6, "Outdated Product",         true, true),
    OTHER                               (7, "Other",                    false, false);

    /**
     * Filled by the static block below with codes 0 through 7, one constant each; a repeated code
     * would keep only the later constant.
     */
    private static final Map<Integer, ReceivingServiceRequestReason> lookup = new HashMap<>();
    private int value;
    private String displayValue;
    private boolean invoiceOrContainerRequired;
    private boolean productRequired;

    static {
        // Runs after every constant has been created, because enum constants are initialized
        // before the later static initializers.
        for (ReceivingServiceRequestReason w : EnumSet.allOf(ReceivingServiceRequestReason.class)) {
            lookup.put(w.getValue(), w);
        }
    }

    ReceivingServiceRequestReason(int value, String displayValue, boolean invoiceOrContainerRequired, boolean productRequired) {
        this.value = value;
        this.displayValue = displayValue;
        this.invoiceOrContainerRequired = invoiceOrContainerRequired;
        this.productRequired = productRequired;
    }

    public int getValue(){
        return this.value;
    }

    public String getDisplayValue() {
        return this.displayValue;
    }

    public boolean isInvoiceOrContainerRequired() {
        return invoiceOrContainerRequired;
    }

    public boolean isProductRequired() {
        return productRequired;
    }

    /**
     * Returns null for a code with no entry, such as 8 or -1.
     */
    public static ReceivingServiceRequestReason getReason(int value) {
        return lookup.get(value);
    }

    public static boolean isInvoiceOrContainerRequiredForReason(int reason) {
        // Example: 1 (Missing Container) gives true, 0 (Wrong Container) gives false, and 9 has no
        // entry, so it gives false.
        return lookup.get(reason) != null && lookup.get(reason).isInvoiceOrContainerRequired();
    }

    public static boolean isProductRequiredForReason(int reason) {
        // Example: 2 (Mis-Pick) gives true, while 1 (Missing Container) and 7 (Other) give false.
        return lookup.get(reason) != null && lookup.get(reason).isProductRequired();
    }

    public static boolean valueIsAValidRequestReasonValue(int value) {
        return lookup.containsKey(value);
    }
}
