/*
 * Base for item records that carry identifying codes, a trade name, a pack multiple and the time
 * the item was added. Equality and hashing use all eight fields, and a null matches only a null.
 * Sorting uses only timeAdded, which must be a yyyy-mm-dd date.
 */
package com.welrabex.orderexpress.entity;

import java.sql.Date;
import java.util.Calendar;

public abstract class AbstractItemModel implements
		Comparable<AbstractItemModel> {

	public Long _ID;

	public String ndc;
	public String upc;
	public Long identifier;
	protected Long multiples;
	public String cin;
	public String timeAdded;
	public String tradeName;

	/**
	 * Compares all eight fields in turn and stops at the first mismatch. Most are read through
	 * getters, so a subclass that overrides one changes the comparison. The instanceof test lets
	 * instances of different subclasses be equal.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof AbstractItemModel)) {
			return false;
		}
		AbstractItemModel that = (AbstractItemModel) other;
		if (_ID != null ? !_ID.equals(that._ID) : that._ID != null)
			return false;
		if (getIdentifier() != null ? !getIdentifier().equals(that.getIdentifier()) : that.getIdentifier() != null)
			return false;
		if (getCin() != null ? !getCin().equals(that.getCin()) : that.getCin() != null)
			return false;
		if (getNdc() != null ? !getNdc().equals(that.getNdc()) : that.getNdc() != null)
			return false;
		if (getUpc() != null ? !getUpc().equals(that.getUpc()) : that.getUpc() != null)
			return false;
		if (getMultiples() != null ? !getMultiples().equals(that.getMultiples()) : that.getMultiples() != null)
			return false;
		if (getTimeAdded() != null ? !getTimeAdded().equals(that.getTimeAdded()) : that.getTimeAdded() != null)
			return false;
		return getTradeName() != null ? getTradeName().equals(that.getTradeName()) : that.getTradeName() == null;
	}

	/**
	 * Combines the same eight fields that equals compares, in the same order, with the usual
	 * multiply-by-31 step, and a null adds 0, so an item with every field null hashes to 0.
	 */
	@Override
	public int hashCode() {
		int result = _ID != null ? _ID.hashCode() : 0;
		result = 31 * result + (getIdentifier() != null ? getIdentifier().hashCode() : 0);
		result = 31 * result + (getCin() != null ? getCin().hashCode() : 0);
		result = 31 * result + (getNdc() != null ? getNdc().hashCode() : 0);
		result = 31 * result + (getUpc() != null ? getUpc().hashCode() : 0);
		result = 31 * result + (getMultiples() != null ? getMultiples().hashCode() : 0);
		result = 31 * result + (getTimeAdded() != null ? getTimeAdded().hashCode() : 0);
		result = 31 * result + (getTradeName() != null ? getTradeName().hashCode() : 0);
		return result;
	}

	/**
	 * Orders items by calendar day, oldest first, through java.sql.Date.valueOf. A null or non
	 * yyyy-mm-dd timeAdded on either side throws IllegalArgumentException, and two items added on
	 * the same day compare as 0.
	 */
	@Override
	public int compareTo(AbstractItemModel another) {
		Calendar date1 = Calendar.getInstance();
		date1.setTime(Date.valueOf(timeAdded));
		Calendar date2 = Calendar.getInstance();
		date2.setTime(Date.valueOf(another.timeAdded));
		return date1.compareTo(date2);
	}

	public Long getID() {
		return _ID;
	}

	public void setID(Long iD) {
		_ID = iD;
	}

	public Long getIdentifier() {
		return identifier;
	}

	public void setIdentifier(Long identifier) {
		this.identifier = identifier;
	}

	public String getCin() {
		return cin;
	}

	public void setCin(String cin) {
		this.cin = cin;
	}

	public String getTimeAdded() {
		return timeAdded;
	}

	public void setTimeAdded(String timeAdded) {
		this.timeAdded = timeAdded;
	}

	public String getTradeName() {
		return tradeName;
	}

	public void setTradeName(String tradeName) {
		this.tradeName = tradeName;
	}

	public Long getMultiples() {
		return multiples;
	}

	public void setMultiples(Long multiples) {
		this.multiples = multiples;
	}

	public String getNdc() {
		return ndc;
	}

	public void setNdc(String ndc) {
		this.ndc = ndc;
	}

	public String getUpc() {
		return upc;
	}

	public void setUpc(String upc) {
		this.upc = upc;
	}
}
