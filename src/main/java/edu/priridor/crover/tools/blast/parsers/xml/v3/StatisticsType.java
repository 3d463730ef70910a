/*
 * Holds one set of statistics values that Castor reads from or writes to XML. Each of the three
 * int values is paired with a has flag, because a primitive cannot be null: setters raise the flag
 * and delete methods lower it. The String and BigDecimal values have no flag and use null for
 * absent. validate, isValid, marshal and unmarshal pass this object or class to Castor's
 * Validator, Marshaller and Unmarshaller.
 */
package edu.priridor.crover.tools.blast.parsers.xml.v3;

import java.math.BigDecimal;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

@SuppressWarnings("unused")
public class StatisticsType
    implements java.io.Serializable
{

    /**
     * Defaults to 0, so only _has_statistics_dbNum tells a real 0 from a value that was never set.
     */
    private int _statistics_dbNum;

    private boolean _has_statistics_dbNum;

    private int _statistics_dbLen;

    private boolean _has_statistics_dbLen;

    private int _statistics_hspLen;

    private boolean _has_statistics_hspLen;

    private String _statistics_effSpace;

    private BigDecimal _statistics_kappa;

    private BigDecimal _statistics_lambda;

    private BigDecimal _statistics_entropy;

    public StatisticsType()
    {
        super();
    }

    /**
     * Clears only the flag; the stored number stays. getStatistics_dbLen still returns the old
     * value after this call, so callers must check hasStatistics_dbLen first.
     */
    public void deleteStatistics_dbLen()
    {
        this._has_statistics_dbLen= false;
    }

    public void deleteStatistics_dbNum()
    {
        this._has_statistics_dbNum= false;
    }

    public void deleteStatistics_hspLen()
    {
        this._has_statistics_hspLen= false;
    }

    /**
     * Returns the field whatever the has flag says, giving 0 when it was never set.
     */
    public int getStatistics_dbLen()
    {
        return this._statistics_dbLen;
    }

    public int getStatistics_dbNum()
    {
        return this._statistics_dbNum;
    }

    public String getStatistics_effSpace()
    {
        return this._statistics_effSpace;
    }

    public BigDecimal getStatistics_entropy()
    {
        return this._statistics_entropy;
    }

    public int getStatistics_hspLen()
    {
        return this._statistics_hspLen;
    }

    public BigDecimal getStatistics_kappa()
    {
        return this._statistics_kappa;
    }

    public BigDecimal getStatistics_lambda()
    {
        return this._statistics_lambda;
    }

    /**
     * True only after a setter call that no later delete call has undone.
     */
    public boolean hasStatistics_dbLen()
    {
        return this._has_statistics_dbLen;
    }

    public boolean hasStatistics_dbNum()
    {
        return this._has_statistics_dbNum;
    }

    public boolean hasStatistics_hspLen()
    {
        return this._has_statistics_hspLen;
    }

    /**
     * Turns validate's ValidationException into false.
     */
    public boolean isValid()
    {
        try {
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * The signature lets Castor's ValidationException escape as well as MarshalException.
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    }

    /**
     * Stores the value and marks it present. A value of 0 still counts as present:
     * setStatistics_dbLen(0) makes hasStatistics_dbLen return true.
     */
    public void setStatistics_dbLen( int statistics_dbLen)
    {
        this._statistics_dbLen = statistics_dbLen;
        this._has_statistics_dbLen = true;
    }

    public void setStatistics_dbNum( int statistics_dbNum)
    {
        this._statistics_dbNum = statistics_dbNum;
        this._has_statistics_dbNum = true;
    }

    /**
     * There is no presence flag for this value; passing null is how it is cleared.
     */
    public void setStatistics_effSpace( String statistics_effSpace)
    {
        this._statistics_effSpace = statistics_effSpace;
    }

    public void setStatistics_entropy( BigDecimal statistics_entropy)
    {
        this._statistics_entropy = statistics_entropy;
    }

    public void setStatistics_hspLen( int statistics_hspLen)
    {
        this._statistics_hspLen = statistics_hspLen;
        this._has_statistics_hspLen = true;
    }

    public void setStatistics_kappa( BigDecimal statistics_kappa)
    {
        this._statistics_kappa = statistics_kappa;
    }

    public void setStatistics_lambda( BigDecimal statistics_lambda)
    {
        this._statistics_lambda = statistics_lambda;
    }

    /**
     * Static, so Statistics declares its own version instead of overriding this one. This version
     * asks Castor for plain StatisticsType instances.
     */
    public static edu.priridor.crover.tools.blast.parsers.xml.v3.StatisticsType unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (edu.priridor.crover.tools.blast.parsers.xml.v3.StatisticsType) Unmarshaller.unmarshal(edu.priridor.crover.tools.blast.parsers.xml.v3.StatisticsType.class, reader);
    }

    /**
     * Castor's Validator checks this object and throws on failure instead of returning a flag.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
