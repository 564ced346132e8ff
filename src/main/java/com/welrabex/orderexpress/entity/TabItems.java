/*
 * Tracks one item count per receipt status and picks which status tab to open first. Every count
 * starts at -1, meaning not yet known. Callers set each count with setTabItemCount, and
 * getStartingTabIndex returns -1 until all three counts are known.
 */
package com.welrabex.orderexpress.entity;

public class TabItems {

    private static final int NOT_RECEIVED = ItemStatus.NOT_RECEIVED.getStatusIdentifier();

    private static final int PARTIALLY_RECEIVED = ItemStatus.PARTIAL.getStatusIdentifier();

    private static final int RECEIVED = ItemStatus.RECEIVED.getStatusIdentifier();

    private int[] tabItems;

    public TabItems() {

        tabItems = new int[3];
        resetTabItems();
    }

    public void resetTabItems() {

        tabItems[NOT_RECEIVED] = -1;
        tabItems[PARTIALLY_RECEIVED] = -1;
        tabItems[RECEIVED] = -1;
    }

    public void setTabItemCount(int statusType, int count) {
        tabItems[statusType] = count;
    }

    public int getStartingTabIndex() {

        int notReceivedCount = tabItems[NOT_RECEIVED];
        int partiallyReceivedCount = tabItems[PARTIALLY_RECEIVED];
        int receivedCount = tabItems[RECEIVED];

        int navIndex = -1;

        // Example: counts 0, 2, 5 give the partially received tab; counts 0, 0, 5 give received;
        // counts 0, 0, 0, or any nonzero not-received count, give not received.
        if (notReceivedCount > -1 && partiallyReceivedCount > -1 && receivedCount > -1) {

            navIndex = NOT_RECEIVED;

            if (notReceivedCount == 0 && partiallyReceivedCount > 0) {
                navIndex = PARTIALLY_RECEIVED;
            } else if (notReceivedCount == 0 && receivedCount > 0) {
                navIndex = RECEIVED;
            }
        }
        return navIndex;
    }
}
