/*
 * Holds the report's Parameters object, null until setParameters runs; Parameters has no fields,
 * so the search settings carry no values here.
 */
package edu.priridor.crover.tools.blast.parsers.xml.v3;

/**
 * The content of BlastOutput_param: the search Parameters.
 */
@SuppressWarnings("unused")
public class BlastOutput_paramType
    implements java.io.Serializable
{

    private Parameters _parameters;

    public BlastOutput_paramType()
    {
        super();
    }

    public Parameters getParameters()
    {
        return this._parameters;
    }

    public void setParameters(Parameters parameters)
    {
        this._parameters = parameters;
    }
}
