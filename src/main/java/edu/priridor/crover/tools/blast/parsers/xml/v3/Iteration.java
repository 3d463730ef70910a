/*
 * Holds one search's hits through Iteration_hits, which keeps them in the order addHit received
 * them; the field is null until setIteration_hits runs, so getIteration_hits can return null.
 */
package edu.priridor.crover.tools.blast.parsers.xml.v3;

/**
 * One query's search: its Iteration_hits.
 */
@SuppressWarnings("unused")
public class Iteration
    implements java.io.Serializable
{

    private Iteration_hits _iteration_hits;

    public Iteration()
    {
        super();
    }

    public Iteration_hits getIteration_hits()
    {
        return this._iteration_hits;
    }

    public void setIteration_hits(Iteration_hits iteration_hits)
    {
        this._iteration_hits = iteration_hits;
    }
}
