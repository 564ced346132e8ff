package com.welrabex.orderexpress.common;

import android.text.TextUtils;

import com.welrabex.orderexpress.network.entity.inventory.KeyValueClient;

/**
 * This represents a definition of including partial count inventory items 
 * when creating a sheet list.<br>
 * Each count type will map with the pos value defined in the sheet list.
 * Although each value has a specific meaning given to it, assume any other
 * value not defined, to map towards UNASSIGNED.
 */
public enum CountType
{

	/**
	 * Values match the sheet list's pos value; any other stored value should be handled as
	 * UNASSIGNED.
	 */
	FULL(0, "Full"),
	
	PARTIAL(1, "Partial"),
	
	MIXED(2, "Mixed"),
	
	/**
	 * UNASSIGNED uses -1, so findMatchingValue("-1") returns it the same way an unknown value
	 * does.
	 */
	UNASSIGNED(-1, "No Default");

	/**
	 * Constructor.
	 * @param value
	 * @param displayValue
	 */
	private CountType(int value, String displayValue)
	{
		this.value = value;
		this.displayValue = displayValue;
	}
	
	/** The value (server value) to display and save to database. */
	private final int value;
	
	/** Format to display count type. */
	private final String displayValue;
	
	
	//========================================================================================
	// ENUM GETTERS
	//========================================================================================
	
	/**
	 * Return the value as an int.
	 * @return value
	 */
	public int getValue()
	{
		return this.value;
	}
	
	/**
	 * Return database value as a string.
	 * @return String value
	 */
	public String getValueAsString()
	{
		return Integer.toString(this.value);
	}

	/** Return the display value. 
	 * @return String display value
	 */
	public String getDisplayValue()
	{
		return this.displayValue;
	}

	
	//========================================================================================
	// VALUE SEARCH
	//========================================================================================
	
	/**
	 * Given any string type, hopefully the display value associated with the type, 
	 * return a matching type representing the string.
	 * @param value non-case sensitive value to search for a matching count type
	 * @return CountType matching value, or UNASSIGNED
	 */
	public static CountType findMatchingDisplayValue(final String value)
	{
		if(TextUtils.isEmpty(value))
		{
			return UNASSIGNED;
		}
		
		for(CountType type : CountType.values())
		{
			// Unlike CostType, display matching here is an exact case-insensitive match, so "part"
			// gives UNASSIGNED.
			if(type.displayValue.equalsIgnoreCase(value))
			{
				return type;
			}
		}
		return UNASSIGNED;
	}
	
	/**
	 * Given any text string, hopefully the value associated with the type,
	 * return a matching type representing the string.
	 * Most likely the returned String value retrieved from the CountType enum.
	 *
	 * @param value String representing the enum value
	 * @return CountType matching value, or UNASSIGNED if no match
	 */
	public static CountType findMatchingValue(final String value)
	{
		if (TextUtils.isEmpty(value))
		{
			return UNASSIGNED;
		}
		
		for (CountType type : CountType.values())
		{
			// Exact match on the number as text: "1" gives PARTIAL, and "01" gives UNASSIGNED.
			if (type.getValueAsString().equalsIgnoreCase(value))
			{
				return type;
			}
		}
		return UNASSIGNED;
	}

	//========================================================================================
	// OTHER LOGIC
	//========================================================================================
	
	
	/**
	 * Create a key value client that represents the server object 
	 * for the associated count type.
	 * @return key value client, not null.
	 */
	public KeyValueClient createCountTypeKeyValueClient()
	{
		// Only the numeric code goes to the server object.
		KeyValueClient keyValueClient = new KeyValueClient();
		keyValueClient.setCode(this.getValue());
		return keyValueClient;
	}


	/**
	 * Convert the count type to one that can be displayed.
	 *
	 * @return a count type that can be displayed to the user
	 */
	public CountType convertToDisplayInApp()
	{
		CountType countType = CountType.UNASSIGNED;

		switch(this)
		{
			case FULL:
			case PARTIAL:
				countType = this;
				break;
			case MIXED:
			case UNASSIGNED:
			default:
				break;
		}

		return countType;
	}

}
