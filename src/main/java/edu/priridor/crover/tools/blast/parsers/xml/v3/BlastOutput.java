/*
 * Holds the mapped parts of a BLAST XML report: the database name, query definition line and query
 * length as plain values, and the param and iterations elements as child objects.
 * BlastOutputDescriptor reads and writes each field through the getters and setters here, so a
 * renamed accessor must also be changed in its handler there. The hits are reached by the chain
 * getBlastOutput_iterations, getIteration, getIteration_hits, then each Hit's getHit_hsps.
 */
package edu.priridor.crover.tools.blast.parsers.xml.v3;

/**
 * The BlastOutput root element of a BLAST XML report.
 */
@SuppressWarnings("unused")
public class BlastOutput
    implements java.io.Serializable
{

    private java.lang.String _blastOutput_db;

    private java.lang.String _blastOutput_queryDef;

    /**
     * Stays 0 when no query length is set, because the descriptor's setter returns early on a null
     * value.
     */
    private int _blastOutput_queryLen;

    private BlastOutput_param _blastOutput_param;

    /**
     * Leads to at most one Iteration, through BlastOutput_iterationsType.
     */
    private BlastOutput_iterations _blastOutput_iterations;

    public BlastOutput()
    {
        super();
    }

    public java.lang.String getBlastOutput_db()
    {
        return this._blastOutput_db;
    }

    public void setBlastOutput_db(java.lang.String blastOutput_db)
    {
        this._blastOutput_db = blastOutput_db;
    }

    public java.lang.String getBlastOutput_queryDef()
    {
        return this._blastOutput_queryDef;
    }

    public void setBlastOutput_queryDef(java.lang.String blastOutput_queryDef)
    {
        this._blastOutput_queryDef = blastOutput_queryDef;
    }

    public int getBlastOutput_queryLen()
    {
        return this._blastOutput_queryLen;
    }

    public void setBlastOutput_queryLen(int blastOutput_queryLen)
    {
        this._blastOutput_queryLen = blastOutput_queryLen;
    }

    public BlastOutput_param getBlastOutput_param()
    {
        return this._blastOutput_param;
    }

    public void setBlastOutput_param(BlastOutput_param blastOutput_param)
    {
        this._blastOutput_param = blastOutput_param;
    }

    public BlastOutput_iterations getBlastOutput_iterations()
    {
        return this._blastOutput_iterations;
    }

    public void setBlastOutput_iterations(BlastOutput_iterations blastOutput_iterations)
    {
        this._blastOutput_iterations = blastOutput_iterations;
    }
}
