/*
 * Adds nothing to BlastOutput_iterationsType; BlastOutputDescriptor creates this class for the
 * BlastOutput_iterations element.
 */
package edu.priridor.crover.tools.blast.parsers.xml.v3;

/**
 * Element-level class for BlastOutput_iterations.
 */
@SuppressWarnings("unused")
public class BlastOutput_iterations extends BlastOutput_iterationsType
    implements java.io.Serializable
{

    public BlastOutput_iterations()
    {
        super();
    }
}
