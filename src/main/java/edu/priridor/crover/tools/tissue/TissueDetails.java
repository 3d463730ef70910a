/*
 * Plain mutable holder for one accession's tissue data: the raw tissue and developmental stage as
 * found in the source, their curated forms, and the organism. TissueInfoCacheImpl caches these per
 * accession and reads the raw values and organism from them.
 */
package edu.priridor.crover.tools.tissue;

public class TissueDetails {

    private String ac;
    /**
     * Stays null until set; TissueInfoCacheImpl.getTissue returns it as is.
     */
    private String rawTissue;
    private CuratedTissue curatedTissue;
    private String organism;
    private String rawDevStage;
    private CuratedDevStage curatedDevStage;


    public final String getAc() {
        return ac;
    }

    public final void setAc(final String newAc) {
        this.ac = newAc;
    }

    public final String getRawTissue() {
        return rawTissue;
    }

    public final void setRawTissue(final String t) {
        this.rawTissue = t;
    }

    public final CuratedTissue getCuratedTissue() {
        return curatedTissue;
    }

    public final void setCuratedTissue(final CuratedTissue t) {
        this.curatedTissue = t;
    }

    public final String getOrganism() {
        return organism;
    }

    public final void setOrganism(final String org) {
        this.organism = org;
    }

    public final String getRawDevStage() {
        return rawDevStage;
    }

    public final void setRawDevStage(final String rawDS) {
        this.rawDevStage = rawDS;
    }

    public final CuratedDevStage getCuratedDevStage() {
        return curatedDevStage;
    }

    public final void setCuratedDevStage(final CuratedDevStage ds) {
        this.curatedDevStage = ds;
    }

}
