/*
 * Builds export file names for inventory locations from a prefix, a zero-padded ID and a cleaned
 * location name.
 */
package com.welrabex.orderexpress.common;

/**
 * The InventoryLocationFileNameDelegate class is a utility class.
 * It encapsulate the standard "format" that export inventory file names should follow.
 *
 */
public class InventoryLocationFileNameDelegate {

    public static final String EXPORT_LOCATION_DIRECTORY = "Export_Inventory";

    public static final String EXPORT_FILE_NAME_PREFIX = "INV";
    public static final String EXPORT_FILE_NAME_EXTENSION = ".dat";

    /**
     * "Main Store #2" with ID 7 gives "INV0007_MainStore2.dat". IDs longer than four digits are
     * not cut, so 12345 gives "INV12345_...".
     */
    public static String getStandardizedLocationFileName(String currentLocationName, long currentLocationID) {
        String allAlphaNumericLocationName = getFilteredFileName(currentLocationName);
        String shortenedLocationName;
        // Names of up to 35 characters are kept whole; longer ones are cut to their first 34.
        if (allAlphaNumericLocationName.length() > 35) {
            shortenedLocationName = getShortenedFileName(allAlphaNumericLocationName);
        } else {
            shortenedLocationName = allAlphaNumericLocationName;
        }

        return EXPORT_FILE_NAME_PREFIX + String.format("%04d", currentLocationID) + "_" +
                shortenedLocationName + EXPORT_FILE_NAME_EXTENSION;
    }

    private static String getFilteredFileName(String unfilteredFileName) {
        // Removes everything except ASCII letters and digits, including spaces.
        return unfilteredFileName.replaceAll("[^a-zA-Z0-9]","");
    }

    private static String getShortenedFileName(String fileName) {
        return fileName.substring(0,34);
    }

}
