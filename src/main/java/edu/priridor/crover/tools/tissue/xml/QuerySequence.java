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
 * Castor-bound query with its list of Hit entries; all String fields use null for unset.
 */
public class QuerySequence implements java.io.Serializable {
	private String _residueCodes;
	private String _type;
	private String _ac;
	/**
	 * Never null; starts empty and is only cleared.
	 */
	private List<Hit> _hitList = new ArrayList<Hit>();
	public QuerySequence() {
		super();
	}


	public void addHit(Hit vHit) throws IndexOutOfBoundsException {
		_hitList.add(vHit);
	}

	/**
	 * Valid index range is 0 to size inclusive.
	 */
	public void addHit(int index, Hit vHit) throws IndexOutOfBoundsException {
		_hitList.add(index, vHit);
	}

	/**
	 * @return Enumeration
	 */
	public java.util.Enumeration<Hit> enumerateHit() {
		return Collections.enumeration(_hitList);
	}

	/**
	 * Returns the value of field 'ac'.
	 * 
	 * @return String
	 * @return the value of field 'ac'.
	 */
	public String getAc() {
		return _ac;
	}

	/**
	 * @param index
	 * @return Hit
	 */
	public Hit getHit(int index) throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _hitList.size()) {
			// On an empty list the message reads "[0..-1]".
			throw new IndexOutOfBoundsException("getHit: Index value '" + index
					+ "' not in range [0.." + (_hitList.size() - 1) + "]");
		}

		return (Hit) _hitList.get(index);
	}

	/**
	 * Method getHit.Returns the contents of the collection in an Array.
	 * 
	 * @return Hit[]
	 */
	public Hit[] getHit() {
				// Returns a new array each call; changing it does not change the hit list.
				Hit[] array = new Hit[0];
		return (Hit[]) _hitList.toArray(array);

	}

	/**
	 * Method getHitCount.
	 * 
	 * @return int
	 */
	public int getHitCount() {
		return _hitList.size();
	}

	/**
	 * Returns the value of field 'residueCodes'.
	 * 
	 * @return String
	 * @return the value of field 'residueCodes'.
	 */
	public String getResidueCodes() {
		return _residueCodes;
	}

	/**
	 * Returns the value of field 'type'.
	 * 
	 * @return String
	 * @return the value of field 'type'.
	 */
	public String getType() {
		return _type;
	}

	/**
	 * Method isValid.
	 * 
	 * @return boolean
	 */
	public boolean isValid() {
		// Turns a validation failure into false and discards the reason.
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Method iterateHit.
	 * 
	 * @return Iterator
	 */
	public Iterator<Hit> iterateHit() {
		// Live iterator over the internal list.
		return _hitList.iterator();
	}

	public void marshal(Writer out) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, out);
	}

	public void marshal(org.xml.sax.ContentHandler handler)
			throws java.io.IOException, org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, handler);
	}

	public void removeAllHit() {
		_hitList.clear();
	}

	/**
	 * @param vHit
	 * @return boolean
	 */
	public boolean removeHit(Hit vHit) {
		// Removes the first Hit equal to the argument by equals.
		boolean removed = _hitList.remove(vHit);
		return removed;
	}

	/**
	 * @param index
	 * @return Hit
	 */
	public Hit removeHitAt(int index) {
		// No explicit bounds check; the list throws its own exception.
		Object obj = _hitList.remove(index);
		return (Hit) obj;
	}

	/**
	 * Sets the value of field 'ac'.
	 * 
	 * @param ac the value of field 'ac'.
	 */
	public void setAc(String ac) {
		this._ac = ac;
	}

	public void setHit(int index, Hit vHit) throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _hitList.size()) {
			throw new IndexOutOfBoundsException("setHit: Index value '" + index
					+ "' not in range [0.." + (_hitList.size() - 1) + "]");
		}

		// Replaces an existing entry only; it cannot grow the list.
		_hitList.set(index, vHit);
	}

	/**
	 * Clears before copying, so a null array leaves the list empty and then throws.
	 */
	public void setHit(Hit[] vHitArray) {
		//-- copy array
		_hitList.clear();

		for (int i = 0; i < vHitArray.length; i++) {
			_hitList.add(vHitArray[i]);
		}
	}

	/**
	 * Sets the value of field 'residueCodes'.
	 * 
	 * @param residueCodes the value of field 'residueCodes'.
	 */
	public void setResidueCodes(String residueCodes) {
		this._residueCodes = residueCodes;
	}

	/**
	 * Sets the value of field 'type'.
	 * 
	 * @param type the value of field 'type'.
	 */
	public void setType(String type) {
		this._type = type;
	}

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return QuerySequence
	 */
	public static edu.priridor.crover.tools.tissue.xml.QuerySequence unmarshal(
			java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Builds a new QuerySequence from XML; the reader is not closed here.
		return (edu.priridor.crover.tools.tissue.xml.QuerySequence)Unmarshaller.unmarshal(edu.priridor.crover.tools.tissue.xml.QuerySequence.class,
 reader);
	}

	/**
	 * @throws org.exolab.castor.xml.ValidationException
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}

}
