package edu.priridor.crover.tools.blast.parsers.xml.v3;

/**
 * The content of Hit_hsps: the Hsp entries of a hit.
 */
@SuppressWarnings("unused")
public class Hit_hspsType
    implements java.io.Serializable
{

    /**
     * Keeps insertion order; duplicates and null are kept as given.
     */
    private java.util.List<Hsp> _hspList = new java.util.ArrayList<Hsp>();

    public Hit_hspsType()
    {
        super();
    }

    public void addHsp(Hsp vHsp)
    {
        this._hspList.add(vHsp);
    }

    public Hsp getHsp(int index)
    {
        // Throws IndexOutOfBoundsException unless 0 <= index < getHspCount().
        return this._hspList.get(index);
    }

    /**
     * @return the Hsp entries in document order, in a new array.
     */
    public Hsp[] getHsp()
    {
        return this._hspList.toArray(new Hsp[0]);
    }

    public int getHspCount()
    {
        return this._hspList.size();
    }

    public void removeAllHsp()
    {
        this._hspList.clear();
    }
}
