/*
 * Holds a single Iteration, not a list, so a report's hits are reached through that one
 * Iteration's Iteration_hits; the field is null until setIteration runs.
 */
package edu.priridor.crover.tools.blast.parsers.xml.v3;

/**
 * The content of BlastOutput_iterations: one Iteration.
 */
@SuppressWarnings("unused")
public class BlastOutput_iterationsType
    implements java.io.Serializable
{

    private Iteration _iteration;

    public BlastOutput_iterationsType()
    {
        super();
    }

    public Iteration getIteration()
    {
        return this._iteration;
    }

    public void setIteration(Iteration iteration)
    {
        this._iteration = iteration;
    }
}
