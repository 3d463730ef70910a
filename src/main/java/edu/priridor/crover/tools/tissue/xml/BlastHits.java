package edu.priridor.crover.tools.tissue.xml;

import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Castor-bound holder for a set of query sequences and search parameters. Primitive fields pair
 * with a _has_ flag because a primitive cannot be null, and the flag tells an unset value apart
 * from a real zero.
 */
public class BlastHits implements java.io.Serializable {
	/**
	 * Stays 0.0 until set; read hasExpectationValue to tell unset from zero.
	 */
	private double _expectationValue;
	/**
	 * keeps track of state for field: _expectationValue
	 */
	private boolean _has_expectationValue;
	private double _maxErrorRate;
	/**
	 * keeps track of state for field: _maxErrorRate
	 */
	private boolean _has_maxErrorRate;
	/**
	 * Object fields have no _has_ flag; null means unset.
	 */
	private String _database;
	private String _searchDate;
	private long _minimumLength;
	/**
	 * keeps track of state for field: _minimumLength
	 */
	private boolean _has_minimumLength;
	private int _bValue;
	/**
	 * keeps track of state for field: _bValue
	 */
	private boolean _has_bValue;
	private int _vValue;
	/**
	 * keeps track of state for field: _vValue
	 */
	private boolean _has_vValue;
	/**
	 * Never null; starts empty and is only cleared, never replaced.
	 */
	private List<QuerySequence> _querySequenceList = new ArrayList<QuerySequence>();
	public BlastHits() {
		super();
	}


	/**
	 * Appends to the end and accepts a null entry.
	 */
	public void addQuerySequence(QuerySequence vQuerySequence)
			throws IndexOutOfBoundsException {
		_querySequenceList.add(vQuerySequence);
	}

	/**
	 * Valid index range is 0 to size inclusive, so passing size appends.
	 */
	public void addQuerySequence(int index, QuerySequence vQuerySequence)
			throws IndexOutOfBoundsException {
		_querySequenceList.add(index, vQuerySequence);
	}

	/**
	 * Clears only the flag. getBValue still returns the old number, and callers must check
	 * hasBValue.
	 */
	public void deleteBValue() {
		_has_bValue = false;
	}

	public void deleteExpectationValue() {
		_has_expectationValue = false;
	}

	public void deleteMaxErrorRate() {
		_has_maxErrorRate = false;
	}

	public void deleteMinimumLength() {
		_has_minimumLength = false;
	}

	public void deleteVValue() {
		_has_vValue = false;
	}

	/**
	 * @return Enumeration
	 */
	public java.util.Enumeration<QuerySequence> enumerateQuerySequence() {
		// Reflects the live list; changing the list while enumerating may fail.
		return Collections.enumeration(_querySequenceList);
	}

	/**
	 * Returns the value of field 'bValue'.
	 * 
	 * @return int
	 * @return the value of field 'bValue'.
	 */
	public int getBValue() {
		return _bValue;
	}

	/**
	 * Returns the value of field 'database'.
	 * 
	 * @return String
	 * @return the value of field 'database'.
	 */
	public String getDatabase() {
		return _database;
	}

	/**
	 * Returns the value of field 'expectationValue'.
	 * 
	 * @return double
	 * @return the value of field 'expectationValue'.
	 */
	public double getExpectationValue() {
		return _expectationValue;
	}

	/**
	 * Returns the value of field 'maxErrorRate'.
	 * 
	 * @return double
	 * @return the value of field 'maxErrorRate'.
	 */
	public double getMaxErrorRate() {
		return _maxErrorRate;
	}

	/**
	 * Returns the value of field 'minimumLength'.
	 * 
	 * @return long
	 * @return the value of field 'minimumLength'.
	 */
	public long getMinimumLength() {
		return _minimumLength;
	}

	/**
	 * @param index
	 * @return QuerySequence
	 */
	public QuerySequence getQuerySequence(int index)
			throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _querySequenceList.size()) {
			// On an empty list the message reads "[0..-1]".
			throw new IndexOutOfBoundsException("getQuerySequence: Index value '"
					+ index + "' not in range [0.."
					+ (_querySequenceList.size() - 1) + "]");
		}

		return (QuerySequence) _querySequenceList.get(index);
	}

	/**
	 * Method getQuerySequence.Returns the contents of the collection in an
	 * Array.
	 * 
	 * @return QuerySequence[]
	 */
	public QuerySequence[] getQuerySequence() {
				// A zero-length array makes toArray allocate a new array of the right type.
				// Changing that array does not change this object's list.
				QuerySequence[] array = new QuerySequence[0];
		return (QuerySequence[]) _querySequenceList.toArray(array);

	}

	/**
	 * Method getQuerySequenceCount.
	 * 
	 * @return int
	 */
	public int getQuerySequenceCount() {
		return _querySequenceList.size();
	}

	/**
	 * Returns the value of field 'searchDate'.
	 * 
	 * @return String
	 * @return the value of field 'searchDate'.
	 */
	public String getSearchDate() {
		return _searchDate;
	}

	/**
	 * Returns the value of field 'vValue'.
	 * 
	 * @return int
	 * @return the value of field 'vValue'.
	 */
	public int getVValue() {
		return _vValue;
	}

	/**
	 * Method hasBValue.
	 * 
	 * @return boolean
	 */
	public boolean hasBValue() {
		return _has_bValue;
	}

	/**
	 * Method hasExpectationValue.
	 * 
	 * @return boolean
	 */
	public boolean hasExpectationValue() {
		return _has_expectationValue;
	}

	/**
	 * Method hasMaxErrorRate.
	 * 
	 * @return boolean
	 */
	public boolean hasMaxErrorRate() {
		return _has_maxErrorRate;
	}

	/**
	 * Method hasMinimumLength.
	 * 
	 * @return boolean
	 */
	public boolean hasMinimumLength() {
		return _has_minimumLength;
	}

	/**
	 * Method hasVValue.
	 * 
	 * @return boolean
	 */
	public boolean hasVValue() {
		return _has_vValue;
	}

	/**
	 * Method isValid.
	 * 
	 * @return boolean
	 */
	public boolean isValid() {
		// Turns a validation exception into false; the exception's detail is not returned.
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Method iterateQuerySequence.
	 * 
	 * @return Iterator
	 */
	public Iterator<QuerySequence> iterateQuerySequence() {
		// Live iterator; its remove changes this object's list.
		return _querySequenceList.iterator();
	}

	/**
	 * Writes this object as XML through Castor's static marshaller.
	 */
	public void marshal(Writer out) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, out);
	}

	public void marshal(org.xml.sax.ContentHandler handler)
			throws java.io.IOException, org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, handler);
	}

	public void removeAllQuerySequence() {
		_querySequenceList.clear();
	}

	/**
	 * @param vQuerySequence
	 * @return boolean
	 */
	public boolean removeQuerySequence(QuerySequence vQuerySequence) {
		// Uses equals on QuerySequence, so only the first equal entry is removed.
		boolean removed = _querySequenceList.remove(vQuerySequence);
		return removed;
	}

	/**
	 * @param index
	 * @return QuerySequence
	 */
	public QuerySequence removeQuerySequenceAt(int index) {
		// No explicit bounds check here, so a bad index gets the list's own exception message.
		Object obj = _querySequenceList.remove(index);
		return (QuerySequence) obj;
	}

	/**
	 * Sets the value of field 'bValue'.
	 * 
	 * @param bValue the value of field 'bValue'.
	 */
	public void setBValue(int bValue) {
		// Sets the value and marks it as present; every primitive setter keeps the two fields in
		// step this way.
		this._bValue = bValue;
		this._has_bValue = true;
	}

	/**
	 * Sets the value of field 'database'.
	 * 
	 * @param database the value of field 'database'.
	 */
	public void setDatabase(String database) {
		this._database = database;
	}

	/**
	 * Sets the value of field 'expectationValue'.
	 * 
	 * @param expectationValue the value of field 'expectationValue'.
	 */
	public void setExpectationValue(double expectationValue) {
		this._expectationValue = expectationValue;
		this._has_expectationValue = true;
	}

	/**
	 * Sets the value of field 'maxErrorRate'.
	 * 
	 * @param maxErrorRate the value of field 'maxErrorRate'.
	 */
	public void setMaxErrorRate(double maxErrorRate) {
		this._maxErrorRate = maxErrorRate;
		this._has_maxErrorRate = true;
	}

	/**
	 * Sets the value of field 'minimumLength'.
	 * 
	 * @param minimumLength the value of field 'minimumLength'.
	 */
	public void setMinimumLength(long minimumLength) {
		this._minimumLength = minimumLength;
		this._has_minimumLength = true;
	}

	public void setQuerySequence(int index, QuerySequence vQuerySequence)
			throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _querySequenceList.size()) {
			throw new IndexOutOfBoundsException("setQuerySequence: Index value '"
					+ index + "' not in range [0.."
					+ (_querySequenceList.size() - 1) + "]");
		}

		// Replaces an existing entry only; it cannot grow the list.
		_querySequenceList.set(index, vQuerySequence);
	}

	/**
	 * Replaces the whole list. A null array throws only after the list is already cleared, leaving
	 * it empty. The list keeps the same element references, not copies.
	 */
	public void setQuerySequence(QuerySequence[] vQuerySequenceArray) {
		//-- copy array
		_querySequenceList.clear();

		for (int i = 0; i < vQuerySequenceArray.length; i++) {
			_querySequenceList.add(vQuerySequenceArray[i]);
		}
	}

	/**
	 * Sets the value of field 'searchDate'.
	 * 
	 * @param searchDate the value of field 'searchDate'.
	 */
	public void setSearchDate(String searchDate) {
		this._searchDate = searchDate;
	}

	/**
	 * Sets the value of field 'vValue'.
	 * 
	 * @param vValue the value of field 'vValue'.
	 */
	public void setVValue(int vValue) {
		this._vValue = vValue;
		this._has_vValue = true;
	}

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return BlastHits
	 */
	public static edu.priridor.crover.tools.tissue.xml.BlastHits unmarshal(
			java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Builds a new BlastHits from XML; the reader is not closed here.
		return (edu.priridor.crover.tools.tissue.xml.BlastHits)Unmarshaller.unmarshal(edu.priridor.crover.tools.tissue.xml.BlastHits.class,
 reader);
	}

	/**
	 * @throws org.exolab.castor.xml.ValidationException
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		// Validates against Castor's descriptors for this class, and throws on failure.
		Validator validator = new Validator();
		validator.validate(this);
	}

}
