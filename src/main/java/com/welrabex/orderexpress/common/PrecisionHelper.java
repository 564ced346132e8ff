package com.welrabex.orderexpress.common;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PrecisionHelper {

    /**
     * Retrieve the decimal for the provided number
     *
     * @param originalNumber
     * @param floorNumber
     * @return
     */
    public static float getDecimalPortion(float originalNumber, int floorNumber) {
        float decimalPortion;

        // The float difference is passed straight to BigDecimal, so binary error can shift
        // HALF_UP: 2.675f - 2 rounds to 0.67, not 0.68.
        BigDecimal decimalPortionBigDecimal = new BigDecimal(originalNumber - floorNumber);
        // Two places, e.g. 3.456 with floor 3 gives 0.46.
        decimalPortionBigDecimal = decimalPortionBigDecimal.setScale(2, RoundingMode.HALF_UP);

        decimalPortion = decimalPortionBigDecimal.floatValue();

        return decimalPortion;
    }

    /**
     * Retrieve the decimal for the provided number
     *
     * @param originalNumber
     * @param floorNumber
     * @return
     */
    public static float getDecimalPortion(float originalNumber, float floorNumber) {
        float decimalPortion;

        BigDecimal decimalPortionBigDecimal = new BigDecimal(originalNumber - floorNumber);
        decimalPortionBigDecimal = decimalPortionBigDecimal.setScale(2, RoundingMode.HALF_UP);

        decimalPortion = decimalPortionBigDecimal.floatValue();

        return decimalPortion;
    }

    /**
     * Round up a float value to the provided decimal
     * positions.
     *
     * @param value
     * @param places
     * @return
     */
    public static float roundUp(float value, int places) {
        // Going through Float.toString uses the shortest decimal form, so 2.675f rounds to 2.68.
        // Despite the name this is HALF_UP, so 1.234 at 2 places gives 1.23.
        BigDecimal bd = new BigDecimal(Float.toString(value));
        bd = bd.setScale(places, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }
}
