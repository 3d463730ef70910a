package edu.nornedor.med.icb.allen.xml;

/**
 * Class Structureid: the id of a structure, with its type.
 *
 */
public class Structureid implements java.io.Serializable {

    /**
     * internal content storage
     */
    private java.math.BigDecimal _content;

    /**
     * Field _type.
     */
    private edu.nornedor.med.icb.allen.xml.types.StructureidTypeType _type;

    /**
     * Both fields start null, so the getters return null until the matching setter runs. Nothing
     * requires content and type to be set together.
     */
    public Structureid() {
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
    public edu.nornedor.med.icb.allen.xml.types.StructureidTypeType getType() {
        return this._type;
    }

    /**
     * Sets the value of field 'type'.
     *
     * @param type the value of field 'type'.
     */
    public void setType(final edu.nornedor.med.icb.allen.xml.types.StructureidTypeType type) {
        // Any StructureidTypeType or null is accepted, with no check against the content.
        this._type = type;
    }
}
