package edu.nornedor.med.icb.allen.xml;

/**
 * Class Avgdensity: the average density of an expression, with its type.
 *
 */
public class Avgdensity implements java.io.Serializable {

    /**
     * internal content storage
     */
    private java.math.BigDecimal _content;

    /**
     * Field _type.
     */
    private edu.nornedor.med.icb.allen.xml.types.AvgdensityTypeType _type;

    /**
     * Both fields start null, so the getters return null until the matching setter runs. Nothing
     * requires content and type to be set together.
     */
    public Avgdensity() {
        super();
    }

    /**
     * Returns the value of field 'content'. The field 'content' has the following description:
     * internal content storage
     *
     * @return the value of field 'Content'.
     */
    public java.math.BigDecimal getContent() {
        return this._content;
    }

    /**
     * Sets the value of field 'content'. The field 'content' has the following description:
     * internal content storage
     *
     * @param content the value of field 'content'.
     */
    public void setContent(final java.math.BigDecimal content) {
        // Stores the reference as given, and null clears the value. BigDecimal is immutable, so
        // the stored value cannot change behind this object.
        this._content = content;
    }

    /**
     * Returns the value of field 'type'.
     *
     * @return the value of field 'Type'.
     */
    public edu.nornedor.med.icb.allen.xml.types.AvgdensityTypeType getType() {
        return this._type;
    }

    /**
     * Sets the value of field 'type'.
     *
     * @param type the value of field 'type'.
     */
    public void setType(final edu.nornedor.med.icb.allen.xml.types.AvgdensityTypeType type) {
        // Any AvgdensityTypeType or null is accepted, with no check against the content.
        this._type = type;
    }
}
