/*
 * Holds one hit of a search: its identifier and definition line as strings and its Hit_hsps list
 * of Hsp entries. Each field is null until its setter runs, so a hit built without HSPs gives null
 * from getHit_hsps rather than an empty list.
 */
package edu.priridor.crover.tools.blast.parsers.xml.v3;

/**
 * The content of Hit: its id, definition line and HSPs.
 */
@SuppressWarnings("unused")
public class HitType
    implements java.io.Serializable
{

    private java.lang.String _hit_id;

    private java.lang.String _hit_def;

    private Hit_hsps _hit_hsps;

    public HitType()
    {
        super();
    }

    public java.lang.String getHit_id()
    {
        return this._hit_id;
    }

    public void setHit_id(java.lang.String hit_id)
    {
        this._hit_id = hit_id;
    }

    public java.lang.String getHit_def()
    {
        return this._hit_def;
    }

    public void setHit_def(java.lang.String hit_def)
    {
        this._hit_def = hit_def;
    }

    public Hit_hsps getHit_hsps()
    {
        return this._hit_hsps;
    }

    public void setHit_hsps(Hit_hsps hit_hsps)
    {
        this._hit_hsps = hit_hsps;
    }
}
