package edu.priridor.crover.tools.blast.parsers.xml.v3;

/**
 * The hits of an iteration, in report order.
 */
@SuppressWarnings("unused")
public class Iteration_hits
    implements java.io.Serializable
{

    /**
     * Keeps report order; duplicates and null are kept as given.
     */
    private java.util.List<Hit> _hitList = new java.util.ArrayList<Hit>();

    public Iteration_hits()
    {
        super();
    }

    public void addHit(Hit vHit)
    {
        this._hitList.add(vHit);
    }

    public Hit getHit(int index)
    {
        // Throws IndexOutOfBoundsException unless 0 <= index < getHitCount().
        return this._hitList.get(index);
    }

    /**
     * @return the Hit entries in document order, in a new array.
     */
    public Hit[] getHit()
    {
        return this._hitList.toArray(new Hit[0]);
    }

    public int getHitCount()
    {
        return this._hitList.size();
    }

    public void removeAllHit()
    {
        this._hitList.clear();
    }
}
