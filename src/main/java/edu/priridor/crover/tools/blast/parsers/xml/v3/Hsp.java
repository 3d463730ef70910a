/*
 * Adds nothing to HspType; Hit_hspsType stores its entries as this class.
 */
package edu.priridor.crover.tools.blast.parsers.xml.v3;

/**
 * Element-level class for Hsp.
 */
@SuppressWarnings("unused")
public class Hsp extends HspType
    implements java.io.Serializable
{

    public Hsp()
    {
        super();
    }
}
