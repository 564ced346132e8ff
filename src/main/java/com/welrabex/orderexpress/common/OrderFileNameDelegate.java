/*
 * Builds the export file name for an order. The order name is stripped to ASCII letters and
 * digits, and cut to 19 characters when it is longer than 20. The result is joined as prefix,
 * underscore, name part, dash, today's local date as yyyyMMdd, then the extension: "Weekly Order
 * #12" becomes "Order_WeeklyOrder12-yyyyMMdd.dat".
 */
package com.welrabex.orderexpress.common;

import java.util.Calendar;

public class OrderFileNameDelegate {
    // Constants
    public static final String EXPORT_ORDER_DIRECTORY = "Export_Order";
    public static final String EXPORT_FILE_NAME_PREFIX = "Order";
    public static final String EXPORT_FILE_NAME_EXTENSION = ".dat";


    /**
     * Get the standardized order file name
     *
     * @param originalOrderName
     * @return
     */
    public static String getStandardizedOrderFileName(String originalOrderName) {
        String fileName;
        String fileNamePart = getFilteredFileName(originalOrderName);

        // A filtered part of exactly 20 characters is kept whole; one of 21 or more is cut to its
        // first 19.
        if (fileNamePart.length() > 20) {
            fileNamePart = getShortenedFileName(fileNamePart);
        }

        fileName = EXPORT_FILE_NAME_PREFIX + "_" + fileNamePart + "-" + getExportDate() + EXPORT_FILE_NAME_EXTENSION;

        return fileName;
    }

    /**
     * Get the filtered file name
     *
     * @param originalOrderName
     * @return
     */
    private static String getFilteredFileName(String originalOrderName) {
        String fileName;

        // Spaces and punctuation are dropped too, so a name made only of symbols leaves an empty
        // part between the underscore and the dash.
        fileName = originalOrderName.replaceAll("[^a-zA-Z0-9]", "");

        return fileName;
    }

    /**
     * Get the shortened file name
     *
     * @param originalOrderName
     * @return
     */
    private static String getShortenedFileName(String originalOrderName) {
        String fileName;

        // The caller only passes names longer than 20, so the fixed end index 19 stays in range.
        fileName = originalOrderName.substring(0, 19);

        return fileName;
    }

    /**
     * Get the date of the export
     *
     * @return
     */
    private static String getExportDate() {
        String exportDate;

        String yearPart;
        String monthPart;
        String dayPart;

        Calendar calendar = Calendar.getInstance();

        yearPart = Integer.toString(calendar.get(Calendar.YEAR));

        // Calendar.MONTH counts from zero, hence the +1. Month and day are zero-padded, so March 7
        // gives "0307".
        monthPart = Integer.toString(calendar.get(Calendar.MONTH) + 1);
        monthPart = monthPart.length() == 1 ? "0" + monthPart : monthPart;

        dayPart = Integer.toString(calendar.get(Calendar.DAY_OF_MONTH));
        dayPart = dayPart.length() == 1 ? "0" + dayPart : dayPart;

        exportDate = yearPart + monthPart + dayPart;

        return exportDate;
    }

}
