/*
 * Adds nothing to HitType; Iteration_hits keeps each hit as this class.
 */
package edu.priridor.crover.tools.blast.parsers.xml.v3;

/**
 * Element-level class for Hit.
 */
@SuppressWarnings("unused")
public class Hit extends HitType
    implements java.io.Serializable
{

    public Hit()
    {
        super();
    }
}
