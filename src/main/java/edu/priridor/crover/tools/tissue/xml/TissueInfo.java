/*
 * Holds an ordered, mutable list of Tokey entries and binds it to XML through Castor. The static
 * unmarshal builds an instance from a Reader, marshal writes it to a Writer or SAX ContentHandler,
 * and validate or isValid check it with Castor's Validator. The list accessors wrap java.util.List
 * operations, adding explicit bounds checks to indexed get and set.
 */
package edu.priridor.crover.tools.tissue.xml;

import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

public class TissueInfo implements java.io.Serializable {
	/**
	 * The list is the only state; it starts empty and is never reassigned, so counts and arrays
	 * work before any add.
	 */
	private List<Tokey> _tokeyList = new ArrayList<Tokey>();
	public TissueInfo() {
		super();
	}


	public void addTokey(Tokey vTokey) throws IndexOutOfBoundsException {
		_tokeyList.add(vTokey);
	}

	/**
	 * ArrayList accepts index from 0 to size inclusive, so index equal to size appends; anything
	 * else throws IndexOutOfBoundsException.
	 */
	public void addTokey(int index, Tokey vTokey) throws IndexOutOfBoundsException {
		_tokeyList.add(index, vTokey);
	}

	/**
	 * @return Enumeration
	 */
	public java.util.Enumeration<Tokey> enumerateTokey() {
		// Backed by the live list, so structural changes during enumeration make it fail.
		return Collections.enumeration(_tokeyList);
	}

	/**
	 * @param index
	 * @return Tokey
	 */
	public Tokey getTokey(int index) throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _tokeyList.size()) {
			// On an empty list the message reads [0..-1], since any index is out of range.
			throw new IndexOutOfBoundsException("getTokey: Index value '" + index
					+ "' not in range [0.." + (_tokeyList.size() - 1) + "]");
		}

		return (Tokey) _tokeyList.get(index);
	}

	/**
	 * Method getTokey.Returns the contents of the collection in an Array.
	 * 
	 * @return Tokey[]
	 */
	public Tokey[] getTokey() {
				// A zero-length array lets toArray allocate one of the exact size; an empty list
				// gives an empty array, not null.
				Tokey[] array = new Tokey[0];
		return (Tokey[]) _tokeyList.toArray(array);

	}

	/**
	 * Method getTokeyCount.
	 * 
	 * @return int
	 */
	public int getTokeyCount() {
		return _tokeyList.size();
	}

	/**
	 * Method isValid.
	 * 
	 * @return boolean
	 */
	public boolean isValid() {
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			// Any validation failure is reported as false rather than rethrown.
			return false;
		}
		return true;
	}

	/**
	 * Method iterateTokey.
	 * 
	 * @return Iterator
	 */
	public Iterator<Tokey> iterateTokey() {
		return _tokeyList.iterator();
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

	public void removeAllTokey() {
		_tokeyList.clear();
	}

	/**
	 * @param vTokey
	 * @return boolean
	 */
	public boolean removeTokey(Tokey vTokey) {
		// Removes only the first entry equal to vTokey and tells whether one was found.
		boolean removed = _tokeyList.remove(vTokey);
		return removed;
	}

	/**
	 * @param index
	 * @return Tokey
	 */
	public Tokey removeTokeyAt(int index) {
		// Calls the remove(int) overload, so the entry at that position goes; ArrayList's own
		// exception covers a bad index.
		Object obj = _tokeyList.remove(index);
		return (Tokey) obj;
	}

	public void setTokey(int index, Tokey vTokey) throws IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _tokeyList.size()) {
			// Only existing positions can be replaced, so unlike addTokey(index), index equal to
			// size is rejected.
			throw new IndexOutOfBoundsException("setTokey: Index value '" + index
					+ "' not in range [0.." + (_tokeyList.size() - 1) + "]");
		}

		_tokeyList.set(index, vTokey);
	}

	public void setTokey(Tokey[] vTokeyArray) {
		//-- copy array
		_tokeyList.clear();

		// Copies references one by one, so later changes to the array leave the list unchanged.
		for (int i = 0; i < vTokeyArray.length; i++) {
			_tokeyList.add(vTokeyArray[i]);
		}
	}

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return TissueInfo
	 */
	public static edu.priridor.crover.tools.tissue.xml.TissueInfo unmarshal(
			java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// The cast is needed because Unmarshaller.unmarshal returns Object.
		return (edu.priridor.crover.tools.tissue.xml.TissueInfo)Unmarshaller.unmarshal(edu.priridor.crover.tools.tissue.xml.TissueInfo.class,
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
