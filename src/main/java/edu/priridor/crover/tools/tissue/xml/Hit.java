package edu.priridor.crover.tools.tissue.xml;

/**
 * Castor-bound hit of a query sequence: the accession of the matching sequence.
 */
public class Hit implements java.io.Serializable {

	private String _ac;

	/**
	 * Castor creates a hit through this constructor, then fills it in through setAc.
	 */
	public Hit() {
		super();
	}

	public String getAc() {
		return _ac;
	}

	public void setAc(String ac) {
		this._ac = ac;
	}
}
