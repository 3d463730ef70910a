/*
 * Holds one entry's organism, raw tissue and curated tissue as plain strings, with a getter and
 * setter for each; nothing is checked or derived, and each field stays null until its setter is
 * called.
 */
package edu.priridor.crover.tools.tissue;

public class NullTissueDetails
{
    private String organism;

    private String rawTissue;

    /**
     * The curated tissue is kept as a plain string, not as a CuratedTissue object.
     */
    private String curatedTissue;

    public final String getOrganism()
    {
        return organism;
    }

    public final void setOrganism(String org)
    {
        this.organism = org;
    }

    public final String getRawTissue()
    {
        return rawTissue;
    }

    public final void setRawTissue(String rTissue)
    {
        this.rawTissue = rTissue;
    }

    public final String getCuratedTissue()
    {
        return curatedTissue;
    }

    public final void setCuratedTissue(String cTissue)
    {
        this.curatedTissue = cTissue;
    }
}
