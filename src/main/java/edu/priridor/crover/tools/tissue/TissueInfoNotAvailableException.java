/*
 * Signals tissue lookup failures as a DatabaseErrorException; the Exception constructor keeps only
 * the wrapped exception's message.
 */
package edu.priridor.crover.tools.tissue;

import edu.priridor.crover.db.DatabaseErrorException;

public class TissueInfoNotAvailableException extends DatabaseErrorException {
	
    static final long serialVersionUID = 588720548116173948L; 
    public TissueInfoNotAvailableException(Exception e){ super(e.getMessage()) ;}
    public TissueInfoNotAvailableException(String msg){ super(msg) ; }

}
