package edu.priridor.crover.tools.blast.parsers.xml.v3;

/**
 * The search parameters of a report; none of its elements is read.
 */
@SuppressWarnings("unused")
public class Parameters
    implements java.io.Serializable
{

    /**
     * Has no fields, so any parameter values in the report are not kept.
     */
    public Parameters()
    {
        super();
    }
}
