package edu.priridor.crover.tools.tissue.xml;

/**
 * Castor-bound entry of a TissueInfo document.
 */
public class Tokey implements java.io.Serializable {

	/**
	 * Castor needs this public no-argument constructor to create each entry.
	 */
	public Tokey() {
		super();
	}
}
