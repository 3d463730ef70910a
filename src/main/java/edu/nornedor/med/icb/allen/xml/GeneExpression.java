/*
 * Holds one expression entry as a mutable bean that Castor reads from and writes to XML;
 * GeneExpressions keeps a list of these. Most fields are object references, where null means
 * absent. The project code is a primitive long, so it carries a separate flag recording whether it
 * was set. Setters assign without checks, and validate, isValid, marshal and unmarshal hand the
 * object to Castor.
 */
package edu.nornedor.med.icb.allen.xml;

public class GeneExpression implements java.io.Serializable {
    private edu.nornedor.med.icb.allen.xml.Avgdensity _avgdensity;
    private edu.nornedor.med.icb.allen.xml.Avglevel _avglevel;
    private edu.nornedor.med.icb.allen.xml.Geneid _geneid;
    /**
     * _projectcode cannot be null, so it defaults to 0, and _has_projectcode tells a real 0 apart
     * from no value. Read the pair together.
     */
    private long _projectcode;
    private boolean _has_projectcode;
    private java.lang.String _rgb;
    private edu.nornedor.med.icb.allen.xml.Structureid _structureid;
    private java.lang.String _structurelabel;
    private java.lang.String _structurename;
    public GeneExpression() {
        super();
    }

    /**
     * Clears only the flag; the old number stays in _projectcode. Example: setProjectcode(7) then
     * deleteProjectcode() leaves hasProjectcode() false while getProjectcode() still returns 7.
     */
    public void deleteProjectcode(
    ) {
        this._has_projectcode= false;
    }

    public edu.nornedor.med.icb.allen.xml.Avgdensity getAvgdensity(
    ) {
        return this._avgdensity;
    }

    public edu.nornedor.med.icb.allen.xml.Avglevel getAvglevel(
    ) {
        return this._avglevel;
    }

    public edu.nornedor.med.icb.allen.xml.Geneid getGeneid(
    ) {
        return this._geneid;
    }

    /**
     * Returns the stored number whether or not the flag is set, so before any setProjectcode it
     * returns 0. Check hasProjectcode first.
     */
    public long getProjectcode(
    ) {
        return this._projectcode;
    }

    public java.lang.String getRgb(
    ) {
        return this._rgb;
    }

    public edu.nornedor.med.icb.allen.xml.Structureid getStructureid(
    ) {
        return this._structureid;
    }

    public java.lang.String getStructurelabel(
    ) {
        return this._structurelabel;
    }

    public java.lang.String getStructurename(
    ) {
        return this._structurename;
    }

    public boolean hasProjectcode(
    ) {
        return this._has_projectcode;
    }

    /**
     * Only ValidationException becomes false; other exceptions raised during validation propagate.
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

    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public void setAvgdensity(
            final edu.nornedor.med.icb.allen.xml.Avgdensity avgdensity) {
        this._avgdensity = avgdensity;
    }

    public void setAvglevel(
            final edu.nornedor.med.icb.allen.xml.Avglevel avglevel) {
        this._avglevel = avglevel;
    }

    public void setGeneid(
            final edu.nornedor.med.icb.allen.xml.Geneid geneid) {
        this._geneid = geneid;
    }

    /**
     * Sets value and flag together, so setProjectcode(0) marks the field present even though the
     * number equals the default.
     */
    public void setProjectcode(
            final long projectcode) {
        this._projectcode = projectcode;
        this._has_projectcode = true;
    }

    public void setRgb(
            final java.lang.String rgb) {
        this._rgb = rgb;
    }

    public void setStructureid(
            final edu.nornedor.med.icb.allen.xml.Structureid structureid) {
        this._structureid = structureid;
    }

    public void setStructurelabel(
            final java.lang.String structurelabel) {
        this._structurelabel = structurelabel;
    }

    public void setStructurename(
            final java.lang.String structurename) {
        this._structurename = structurename;
    }

    /**
     * Returns a new instance that Castor fills from the reader; the cast matches the class passed
     * in.
     */
    public static edu.nornedor.med.icb.allen.xml.GeneExpression unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (edu.nornedor.med.icb.allen.xml.GeneExpression) org.exolab.castor.xml.Unmarshaller.unmarshal(edu.nornedor.med.icb.allen.xml.GeneExpression.class, reader);
    }

    /**
     * A fresh Validator per call, so repeated checks share no state.
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
