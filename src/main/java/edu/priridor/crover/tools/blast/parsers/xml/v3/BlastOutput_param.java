/*
 * Adds nothing to BlastOutput_paramType; BlastOutputDescriptor creates this class for the
 * BlastOutput_param element.
 */
package edu.priridor.crover.tools.blast.parsers.xml.v3;

/**
 * Element-level class for BlastOutput_param.
 */
@SuppressWarnings("unused")
public class BlastOutput_param extends BlastOutput_paramType
    implements java.io.Serializable
{

    public BlastOutput_param()
    {
        super();
    }
}
