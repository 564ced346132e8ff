/*
 * On each page selection, ends the previous page's Flurry event and logs the new page's event,
 * each named by the given prefix plus a status title.
 */
package com.welrabex.orderexpress.adapter;

import android.support.v4.view.ViewPager;

import com.welrabex.orderexpress.common.FlurryWrapper;
import com.welrabex.orderexpress.entity.ItemStatus;

public class LoggingReceivingOnPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    /**
     * Indexed by page position, so the pager must have at most three pages in this order; spaces
     * are stripped from the status names.
     */
    private final String[] RECEIVING_FLURRY_TITLES = {ItemStatus.NOT_RECEIVED.getStatusName().replace(" ",""), ItemStatus.PARTIAL.getStatusName().replace
            (" ",""), ItemStatus.RECEIVED.getStatusName().replace(" ","")};
    int lastPosition = 0;
    String flurryEvent;

    public LoggingReceivingOnPageChangeListener(String event) {
        this.flurryEvent = event;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        //If it is different position, end timed event prior to start.
        if (lastPosition != position) {
            // Example: moving from page 0 to 1 ends prefix plus title 0 and logs prefix plus title
            // 1, while selecting the same page again logs without ending.
            FlurryWrapper.endTimedEvent(flurryEvent + RECEIVING_FLURRY_TITLES[lastPosition]);
        }
        lastPosition = position;
        FlurryWrapper.logEvent(flurryEvent + RECEIVING_FLURRY_TITLES[position]);
    }
}
