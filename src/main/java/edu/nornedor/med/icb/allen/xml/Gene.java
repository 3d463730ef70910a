/*
 * Holds one gene record as a mutable bean that Castor maps to and from XML. Six plain string
 * fields sit beside five typed ones, and two of the typed ones are the child objects ImageSeries
 * and GeneExpressions. A Genes container holding Gene entries, with their children, therefore
 * forms one tree. Callers fill the fields through setters, which store the given reference without
 * checks. The tree is then marshalled to a Writer or SAX handler, or read back with the static
 * unmarshal. Rules are checked by Castor's Validator through validate or isValid, and marshal and
 * unmarshal also declare ValidationException.
 */
package edu.nornedor.med.icb.allen.xml;

public class Gene implements java.io.Serializable {
    /**
     * Every field starts null and stays null until its setter runs; no field is derived from
     * another.
     */
    private java.lang.String _chromosome;
    private edu.nornedor.med.icb.allen.xml.Entrezgeneid _entrezgeneid;
    private edu.nornedor.med.icb.allen.xml.Geneid _geneid;
    private java.lang.String _genename;
    private java.lang.String _genesymbol;
    private java.lang.String _gensatid;
    private java.lang.String _mgimarkeraccessionid;
    private edu.nornedor.med.icb.allen.xml.types.OrganismType _organism;
    private java.lang.String _projectname;
    /**
     * _imageSeries and _geneExpressions are child objects of this record. Their setters keep the
     * passed instance rather than a copy, so changes made through either reference are seen by
     * both.
     */
    private edu.nornedor.med.icb.allen.xml.ImageSeries _imageSeries;
    private edu.nornedor.med.icb.allen.xml.GeneExpressions _geneExpressions;
    public Gene() {
        super();
    }

    public java.lang.String getChromosome(
    ) {
        return this._chromosome;
    }

    public edu.nornedor.med.icb.allen.xml.Entrezgeneid getEntrezgeneid(
    ) {
        return this._entrezgeneid;
    }

    public edu.nornedor.med.icb.allen.xml.GeneExpressions getGeneExpressions(
    ) {
        return this._geneExpressions;
    }

    public edu.nornedor.med.icb.allen.xml.Geneid getGeneid(
    ) {
        return this._geneid;
    }

    public java.lang.String getGenename(
    ) {
        return this._genename;
    }

    public java.lang.String getGenesymbol(
    ) {
        return this._genesymbol;
    }

    public java.lang.String getGensatid(
    ) {
        return this._gensatid;
    }

    public edu.nornedor.med.icb.allen.xml.ImageSeries getImageSeries(
    ) {
        return this._imageSeries;
    }

    public java.lang.String getMgimarkeraccessionid(
    ) {
        return this._mgimarkeraccessionid;
    }

    public edu.nornedor.med.icb.allen.xml.types.OrganismType getOrganism(
    ) {
        return this._organism;
    }

    public java.lang.String getProjectname(
    ) {
        return this._projectname;
    }

    /**
     * Turns validate's exception into a boolean. Only ValidationException maps to false, so any
     * other runtime exception from the validator still reaches the caller.
     */
    public boolean isValid(
    ) {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Delegates to Castor's static Marshaller, which writes this object to the writer. Both
     * MarshalException and ValidationException are declared, so callers must handle an invalid
     * record here as well as a marshalling failure.
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Same as the Writer form, but emits SAX events to the handler, which adds IOException to the
     * declared failures.
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public void setChromosome(
            final java.lang.String chromosome) {
        this._chromosome = chromosome;
    }

    public void setEntrezgeneid(
            final edu.nornedor.med.icb.allen.xml.Entrezgeneid entrezgeneid) {
        this._entrezgeneid = entrezgeneid;
    }

    public void setGeneExpressions(
            final edu.nornedor.med.icb.allen.xml.GeneExpressions geneExpressions) {
        this._geneExpressions = geneExpressions;
    }

    public void setGeneid(
            final edu.nornedor.med.icb.allen.xml.Geneid geneid) {
        this._geneid = geneid;
    }

    public void setGenename(
            final java.lang.String genename) {
        this._genename = genename;
    }

    public void setGenesymbol(
            final java.lang.String genesymbol) {
        this._genesymbol = genesymbol;
    }

    public void setGensatid(
            final java.lang.String gensatid) {
        this._gensatid = gensatid;
    }

    public void setImageSeries(
            final edu.nornedor.med.icb.allen.xml.ImageSeries imageSeries) {
        this._imageSeries = imageSeries;
    }

    public void setMgimarkeraccessionid(
            final java.lang.String mgimarkeraccessionid) {
        this._mgimarkeraccessionid = mgimarkeraccessionid;
    }

    public void setOrganism(
            final edu.nornedor.med.icb.allen.xml.types.OrganismType organism) {
        this._organism = organism;
    }

    public void setProjectname(
            final java.lang.String projectname) {
        this._projectname = projectname;
    }

    /**
     * Static: Castor builds a new Gene from the reader's XML and the result is cast back, so the
     * caller gets a fresh tree rather than a filled-in existing instance.
     */
    public static edu.nornedor.med.icb.allen.xml.Gene unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (edu.nornedor.med.icb.allen.xml.Gene) org.exolab.castor.xml.Unmarshaller.unmarshal(edu.nornedor.med.icb.allen.xml.Gene.class, reader);
    }

    /**
     * A new Castor Validator is made on each call, so no validation state carries over between
     * calls; a failure arrives as ValidationException.
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
