/*
 * Builds an evenly stepped list of floats from min to max inclusive, plus a label for each value
 * that shows it in hundredths. The index of a value is the same in both arrays, so a picker
 * position maps to a label and to a value.
 */
package com.welrabex.orderexpress.common;

import java.util.Arrays;
import java.util.Locale;

public class DecimalDisplayValueConverter
{
    public static final String TWO_DIGIT_STRING_WITH_LEADING_ZEROS = "%02d";
    private float    minValue;
    private float    maxValue;
    private float    stepValue;
    final  String[]  displayValues;
    final  Float[]   valuesArray;

    public DecimalDisplayValueConverter( float stepValue, float minValue, float maxValue )
    {
        this.stepValue = stepValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        // The values must exist before the labels, because the labels are computed from them.
        valuesArray = buildValuesArray();
        displayValues = buildDisplayValuesArray();
    }

    private String[] buildDisplayValuesArray()
    {
        String[] displayValues = new String[valuesArray.length];
        for( int i = 0; i < valuesArray.length; i++ )
        {
            // The cast truncates, and %02d only pads, so 0.05 gives "05" while 1.0 gives "100".
            displayValues[i] = String.format( Locale.US, TWO_DIGIT_STRING_WITH_LEADING_ZEROS, ((int) ( valuesArray[i] * 100 ) ) );
        }
        return displayValues;
    }

    private Float[] buildValuesArray()
    {
        Float[] valuesArray;
        // Example: step 0.25, min 0, max 0.75 gives floor(3)+1 = 4 values (0, 0.25, 0.5, 0.75),
        // labelled "00", "25", "50", "75".
        int numOfValues = (int) Math.floor( ( maxValue - minValue ) / stepValue ) + 1;
        valuesArray = new Float[numOfValues];
        for( int i = 0; i < numOfValues; i++ )
        {
            valuesArray[i] = ( minValue + ( i * stepValue ) );
        }
        return valuesArray;
    }

    public float getSelectionFloatValue( int valueIndex )
    {
        return valuesArray[valueIndex];
    }

    public String[] getDisplayValues()
    {
        return displayValues;
    }

    public int getDisplayIndex( float value )
    {
        // Float.equals needs an exact match, so a value not produced by the stepping returns -1.
        return Arrays.asList( valuesArray ).indexOf( value );
    }
}
