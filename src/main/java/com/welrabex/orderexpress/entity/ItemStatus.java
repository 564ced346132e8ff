/*
 * Order item states, each with a display name and a numeric identifier, plus a separate index
 * mapping.
 */
package com.welrabex.orderexpress.entity;

public enum ItemStatus {

    PARTIAL("Partial", 1),
    NOT_RECEIVED("Not Received", 0),
    RECEIVED("Received", 2),
    ACKNOWLEDGED("Acknowledged", 3);

    // Instance fields
    private final String statusName;
    private final int statusIdentifier;

    ItemStatus(String statusName, int statusIdentifier) {
        this.statusName = statusName;
        this.statusIdentifier = statusIdentifier;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getStatusIdentifier() {
        return statusIdentifier;
    }

    /**
     * The index differs from statusIdentifier for two constants: PARTIAL gives 0 here but has
     * identifier 1, and NOT_RECEIVED gives 1 here but has identifier 0. A null status throws
     * NullPointerException at the switch.
     */
    public static int getIndexForItemStatus(ItemStatus status){

        int statusId;

        switch (status){
            case NOT_RECEIVED:
                statusId = 1;
                break;
            case RECEIVED:
                statusId = 2;
                break;
            case ACKNOWLEDGED:
                statusId = 3;
                break;
            case PARTIAL:
            // With these four constants, only PARTIAL reaches this branch.
            default:
                statusId = 0;
                break;
        }

        return statusId;
    }
}
