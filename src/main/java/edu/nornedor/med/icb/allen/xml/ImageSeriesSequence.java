/*
 * A flat mutable bean of seventeen fields that Castor maps to and from XML: seven strings, seven
 * typed values from this package and three from its types subpackage. ImageSeries holds one of
 * these through its sequence setter. Each field is independent. Every setter stores its argument
 * as given, with no defaults, presence flags or derived values. Rules are checked by Castor's
 * Validator through validate or isValid, and marshal and unmarshal also declare
 * ValidationException.
 */
package edu.nornedor.med.icb.allen.xml;

public class ImageSeriesSequence implements java.io.Serializable {
    /**
     * All fields start null. The wrapper-typed ones hold instances of classes kept elsewhere in
     * the package; the plain ones are strings.
     */
    private edu.nornedor.med.icb.allen.xml.Age _age;
    /**
     * Geneid is the same type that Gene and GeneExpression hold, but nothing here links this value
     * to theirs; each object keeps its own reference.
     */
    private edu.nornedor.med.icb.allen.xml.Geneid _geneid;
    private java.lang.String _imageseriesdisplayname;
    private edu.nornedor.med.icb.allen.xml.Imageseriesid _imageseriesid;
    private java.lang.String _ncbiaccessionnumber;
    /**
     * _plane, _sex and _treatmenttype take values from the types subpackage. Null means no value
     * was set, since no default is assigned.
     */
    private edu.nornedor.med.icb.allen.xml.types.PlaneType _plane;
    private java.lang.String _probeorientation;
    private java.lang.String _projectname;
    private java.lang.String _riboprobename;
    private edu.nornedor.med.icb.allen.xml.types.SexType _sex;
    private java.lang.String _specimenid;
    private java.lang.String _strain;
    private edu.nornedor.med.icb.allen.xml.Templateid _templateid;
    private edu.nornedor.med.icb.allen.xml.Transcriptgi _transcriptgi;
    private edu.nornedor.med.icb.allen.xml.Transcriptid _transcriptid;
    private edu.nornedor.med.icb.allen.xml.Transcriptname _transcriptname;
    private edu.nornedor.med.icb.allen.xml.types.TreatmenttypeType _treatmenttype;
    /**
     * No field is initialised, unlike the list-holding classes, so every getter returns null until
     * its setter runs.
     */
    public ImageSeriesSequence() {
        super();
    }

    /**
     * Getters return the stored reference directly, null included; none of them computes or
     * substitutes a value.
     */
    public edu.nornedor.med.icb.allen.xml.Age getAge(
    ) {
        return this._age;
    }

    public edu.nornedor.med.icb.allen.xml.Geneid getGeneid(
    ) {
        return this._geneid;
    }

    public java.lang.String getImageseriesdisplayname(
    ) {
        return this._imageseriesdisplayname;
    }

    public edu.nornedor.med.icb.allen.xml.Imageseriesid getImageseriesid(
    ) {
        return this._imageseriesid;
    }

    public java.lang.String getNcbiaccessionnumber(
    ) {
        return this._ncbiaccessionnumber;
    }

    public edu.nornedor.med.icb.allen.xml.types.PlaneType getPlane(
    ) {
        return this._plane;
    }

    public java.lang.String getProbeorientation(
    ) {
        return this._probeorientation;
    }

    public java.lang.String getProjectname(
    ) {
        return this._projectname;
    }

    public java.lang.String getRiboprobename(
    ) {
        return this._riboprobename;
    }

    public edu.nornedor.med.icb.allen.xml.types.SexType getSex(
    ) {
        return this._sex;
    }

    public java.lang.String getSpecimenid(
    ) {
        return this._specimenid;
    }

    public java.lang.String getStrain(
    ) {
        return this._strain;
    }

    public edu.nornedor.med.icb.allen.xml.Templateid getTemplateid(
    ) {
        return this._templateid;
    }

    public edu.nornedor.med.icb.allen.xml.Transcriptgi getTranscriptgi(
    ) {
        return this._transcriptgi;
    }

    public edu.nornedor.med.icb.allen.xml.Transcriptid getTranscriptid(
    ) {
        return this._transcriptid;
    }

    public edu.nornedor.med.icb.allen.xml.Transcriptname getTranscriptname(
    ) {
        return this._transcriptname;
    }

    public edu.nornedor.med.icb.allen.xml.types.TreatmenttypeType getTreatmenttype(
    ) {
        return this._treatmenttype;
    }

    /**
     * Only ValidationException is turned into false; any other exception thrown during validation
     * propagates to the caller.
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
     * Castor's Marshaller writes this bean to the writer. Both MarshalException and
     * ValidationException are declared, so a caller must handle an invalid bean here as well as a
     * marshalling failure.
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * SAX variant: events go to the handler, which adds IOException to the declared failures.
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Setters keep the caller's instance, not a copy, so a shared wrapper object changed later
     * shows up here too. Null is accepted and simply clears the field.
     */
    public void setAge(
            final edu.nornedor.med.icb.allen.xml.Age age) {
        this._age = age;
    }

    public void setGeneid(
            final edu.nornedor.med.icb.allen.xml.Geneid geneid) {
        this._geneid = geneid;
    }

    public void setImageseriesdisplayname(
            final java.lang.String imageseriesdisplayname) {
        this._imageseriesdisplayname = imageseriesdisplayname;
    }

    public void setImageseriesid(
            final edu.nornedor.med.icb.allen.xml.Imageseriesid imageseriesid) {
        this._imageseriesid = imageseriesid;
    }

    public void setNcbiaccessionnumber(
            final java.lang.String ncbiaccessionnumber) {
        this._ncbiaccessionnumber = ncbiaccessionnumber;
    }

    public void setPlane(
            final edu.nornedor.med.icb.allen.xml.types.PlaneType plane) {
        this._plane = plane;
    }

    public void setProbeorientation(
            final java.lang.String probeorientation) {
        this._probeorientation = probeorientation;
    }

    public void setProjectname(
            final java.lang.String projectname) {
        this._projectname = projectname;
    }

    public void setRiboprobename(
            final java.lang.String riboprobename) {
        this._riboprobename = riboprobename;
    }

    public void setSex(
            final edu.nornedor.med.icb.allen.xml.types.SexType sex) {
        this._sex = sex;
    }

    public void setSpecimenid(
            final java.lang.String specimenid) {
        this._specimenid = specimenid;
    }

    public void setStrain(
            final java.lang.String strain) {
        this._strain = strain;
    }

    public void setTemplateid(
            final edu.nornedor.med.icb.allen.xml.Templateid templateid) {
        this._templateid = templateid;
    }

    public void setTranscriptgi(
            final edu.nornedor.med.icb.allen.xml.Transcriptgi transcriptgi) {
        this._transcriptgi = transcriptgi;
    }

    public void setTranscriptid(
            final edu.nornedor.med.icb.allen.xml.Transcriptid transcriptid) {
        this._transcriptid = transcriptid;
    }

    public void setTranscriptname(
            final edu.nornedor.med.icb.allen.xml.Transcriptname transcriptname) {
        this._transcriptname = transcriptname;
    }

    public void setTreatmenttype(
            final edu.nornedor.med.icb.allen.xml.types.TreatmenttypeType treatmenttype) {
        this._treatmenttype = treatmenttype;
    }

    /**
     * Static: returns a new instance that Castor fills from the reader's XML; it never reuses an
     * existing bean.
     */
    public static edu.nornedor.med.icb.allen.xml.ImageSeriesSequence unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (edu.nornedor.med.icb.allen.xml.ImageSeriesSequence) org.exolab.castor.xml.Unmarshaller.unmarshal(edu.nornedor.med.icb.allen.xml.ImageSeriesSequence.class, reader);
    }

    /**
     * Creates a new Validator each time, so repeated calls share no state; a failure is reported
     * only as ValidationException.
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
