/*
 * Adds nothing to Hit_hspsType; the list of Hsp entries lives there.
 */
package edu.priridor.crover.tools.blast.parsers.xml.v3;

/**
 * Element-level class for Hit_hsps.
 */
@SuppressWarnings("unused")
public class Hit_hsps extends Hit_hspsType
    implements java.io.Serializable
{

    public Hit_hsps()
    {
        super();
    }
}
