package com.welrabex.orderexpress.common;

import android.text.TextUtils;

import com.welrabex.orderexpress.network.entity.inventory.KeyValueClient;

/**
 * This represents a type of cost to be associated with a product.<br>
 */
public enum CostType
{

    /**
     * The int value is stored in the database and sent to the server; display and server strings
     * are matched by substring.
     */
    ORIGINAL(1, "Original Price", "Original Price"),
    LAST(2, "Last Cost", "Last Cost Paid"),
    CURRENT(3, "Current Price", "Current Cost"),
	/**
	 * UNASSIGNED uses 0 and an empty server value, which no non-empty search text ever matches.
	 */
	UNASSIGNED(0, "No Default", "");

	/**
	 * Constructor.
	 * @param value
	 * @param displayValue
	 * @param serverValue
	 */
	private CostType(int value, String displayValue, String serverValue)
	{
		this.value = value;
		this.displayValue = displayValue;
		this.serverValue = serverValue;
	}
	
	/** The value (server value) to display and save to database. */
	private final int value;
	
	/** Format to display cost type. */
	private final String displayValue;
	
	/** Value that comes down from the server. */
	private final String serverValue;
	
	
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

	/**
	 * Return the display value.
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
	 * Given any text string, hopefully the display value associated with the type,
	 * return a matching type representing the string.
	 *
	 * @param value non-case sensitive value to search for a matching cost type
	 * @return CostType matching value, or UNASSIGNED if no match
	 */
	public static CostType findMatchingDisplayValue(final String value)
	{
		// Null or empty input returns UNASSIGNED without searching.
		if(TextUtils.isEmpty(value))
		{
			return UNASSIGNED;
		}

		for(CostType type : CostType.values())
		{
			// Matching is a case-insensitive substring test in declaration order, so "price"
			// returns ORIGINAL before CURRENT and "cost" returns LAST.
			if(type.displayValue.toLowerCase().contains(value.toLowerCase()))
			{
				return type;
			}
		}
		return UNASSIGNED;
	}

	/**
	 * Given any text string, hopefully the server value associated with the type,
	 * return a matching type representing the string.
	 *
	 * @param value non-case sensitive server value to search for a matching cost type
	 * @return CostType matching value, or UNASSIGNED if no match
	 */
	public static CostType findMatchingServerValue(final String value)
	{
		if(TextUtils.isEmpty(value))
		{
			return UNASSIGNED;
		}

		for(CostType type : CostType.values())
		{
			// Substring match in declaration order: "cost" matches LAST ("Last Cost Paid") before
			// CURRENT ("Current Cost").
			if(type.serverValue.toLowerCase().contains(value.toLowerCase()))
			{
				return type;
			}
		}
		return UNASSIGNED;
	}

	/**
	 * Given any text string, hopefully the value associated with the type,
	 * return a matching type representing the string.
	 * Most likely the returned String value retrieved from the CostType enum.
	 * 
	 * @param value String representing the enum value
	 * @return CostType matching value, or UNASSIGNED if no match
	 */
	public static CostType findMatchingValue(final String value)
	{
		if (TextUtils.isEmpty(value))
		{
			return UNASSIGNED;
		}

		for (CostType type : CostType.values())
		{
			// Exact match on the number as text, for example "3" gives CURRENT; "03" or " 3" gives
			// UNASSIGNED.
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
	 * for the associated cost type.
	 * @return key value client, not null.
	 */
	public KeyValueClient createCostTypeKeyValueClient()
	{
		// Only the numeric code is set on the client; the display and server strings are not sent.
		KeyValueClient keyValueClient = new KeyValueClient();
		keyValueClient.setCode(this.getValue());
		return keyValueClient;
	}

	/**
	 * Convert the cost type to one that can be displayed.
	 *
	 * @return a cost type that can be displayed to the user
	 */
	public CostType convertToDisplayInApp()
	{
		CostType costType = CostType.UNASSIGNED;

		switch(this)
		{
			case CURRENT:
			case LAST:
				costType = this;
				break;
			case UNASSIGNED:
			case ORIGINAL:
			default:
				break;
		}

		return costType;
	}

}
