/*
 * Builds tooltip callbacks that expand a floating action button menu before a tooltip is
 * displayed, collapse it once the tooltip is consumed, or do both. The three public factories
 * differ only in the two flags they pass to one private builder. Each callback captures the fab
 * and its flags when it is built, and checks the fab for null only when the tooltip library calls
 * it.
 */
package com.welrabex.orderexpress.view;

import com.welrabex.orderexpress.fragment.floatingactionbutton.BaseFloatingActionButtonFragment;

import it.sephiroth.android.library.tooltip.Tooltip;

/**
 * Tooltip callbacks that open a floating action button menu before its tooltip shows and/or close
 * it once the tooltip is consumed. A null fab makes them do nothing.
 */
public class TooltipHelper {

    /**
     * No instances: the class only offers static factories.
     */
    private TooltipHelper() {
    }

    public static TooltipWrapper.WrappedTooltipCallback openFABBeforeCallback(BaseFloatingActionButtonFragment fab) {
        return createCallback(fab, true, false);
    }

    public static TooltipWrapper.WrappedTooltipCallback closeFABAfterCallback(BaseFloatingActionButtonFragment fab) {
        return createCallback(fab, false, true);
    }

    public static TooltipWrapper.WrappedTooltipCallback openFABBeforeAndCloseFABAfterCallback(BaseFloatingActionButtonFragment fab) {
        return createCallback(fab, true, true);
    }

    /**
     * The flags are fixed per callback, so deBeforeTooltipIsDisplayed acts only when openBefore is
     * true and tooltipConsumed only when closeAfter is true.
     */
    private static TooltipWrapper.WrappedTooltipCallback createCallback(final BaseFloatingActionButtonFragment fab,
                                                                       final boolean openBefore, final boolean closeAfter) {
        return new TooltipWrapper.WrappedTooltipCallback() {
            @Override
            public void tooltipConsumed(Tooltip.TooltipView tooltipView) {
                if (closeAfter && fab != null) {
                    fab.collapseMenu();
                }
            }

            @Override
            public void deBeforeTooltipIsDisplayed() {
                if (openBefore && fab != null) {
                    fab.expandMenu();
                }
            }
        };
    }
}
