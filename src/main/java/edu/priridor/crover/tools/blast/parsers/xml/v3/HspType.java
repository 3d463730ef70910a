/*
 * Holds one HSP's e-value as a double and its alignment midline as a string; both start at their
 * defaults, 0.0 and null.
 */
package edu.priridor.crover.tools.blast.parsers.xml.v3;

/**
 * The content of Hsp: its e-value and the midline of its alignment.
 */
@SuppressWarnings("unused")
public class HspType
    implements java.io.Serializable
{

    /**
     * Being primitive, a value of 0.0 cannot tell an unset e-value from a real one.
     */
    private double _hsp_evalue;

    private java.lang.String _hsp_midline;

    public HspType()
    {
        super();
    }

    public double getHsp_evalue()
    {
        return this._hsp_evalue;
    }

    public void setHsp_evalue(double hsp_evalue)
    {
        this._hsp_evalue = hsp_evalue;
    }

    public java.lang.String getHsp_midline()
    {
        return this._hsp_midline;
    }

    public void setHsp_midline(java.lang.String hsp_midline)
    {
        this._hsp_midline = hsp_midline;
    }
}
