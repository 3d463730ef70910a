package edu.nornedor.med.icb.allen.xml.types;

import java.util.Hashtable;

/**
 * Class OrganismType: the organism of a gene.
 *
 */
public class OrganismType implements java.io.Serializable {

    /**
     * The type of the field
     */
    private final int type;

    /**
     * The value of the field
     */
    private String stringValue = null;

      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * The MOUSE type
     */
    public static final int MOUSE_TYPE = 0;

    /**
     * The instance of the MOUSE type
     */
    public static final edu.nornedor.med.icb.allen.xml.types.OrganismType MOUSE = new edu.nornedor.med.icb.allen.xml.types.OrganismType(MOUSE_TYPE, "mouse");

    /**
     * The HUMAN type
     */
    public static final int HUMAN_TYPE = 1;

    /**
     * The instance of the HUMAN type
     */
    public static final edu.nornedor.med.icb.allen.xml.types.OrganismType HUMAN = new edu.nornedor.med.icb.allen.xml.types.OrganismType(HUMAN_TYPE, "human");

    /**
     * Field _memberTable
     */
    private static java.util.Hashtable<Object, Object> _memberTable = init();

      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method enumerate
     *
     * Returns an enumeration of all possible instances of OrganismType
     *
     * @return an Enumeration over all possible instances of
     * OrganismType
     */
    public static java.util.Enumeration<Object> enumerate()
    {
        // The elements come back in the Hashtable's hash order, so HUMAN may come before MOUSE.
        return _memberTable.elements();
    } //-- java.util.Enumeration enumerate()

    /**
     * Method getType
     *
     * Returns the type of this OrganismType
     *
     * @return the type of this OrganismType
     */
    public int getType()
    {
        // The codes are 0 for MOUSE and 1 for HUMAN. They are independent of the strings, so
        // switch on this rather than on toString().
        return this.type;
    } //-- int getType()

    /**
     * Method init
     */
    private static java.util.Hashtable<Object, Object> init()
    {
        // This runs during class initialization, after MOUSE and HUMAN are assigned, because
        // _memberTable is declared below them. Declaring the table earlier would pass a null value
        // to Hashtable.put, which throws NullPointerException. A new constant needs a put here, or
        // valueOf and readResolve will reject it.
        java.util.Hashtable<Object, Object> members = new Hashtable<Object, Object>();
        members.put("mouse", MOUSE);
        members.put("human", HUMAN);
        return members;
    } //-- java.util.Hashtable

    /**
     * Method readResolve
     *
     * will be called during deserialization to replace the deserialized object
     * with the correct constant instance.
     *
     * @return the constant instance matching this deserialized object
     */
    private Object readResolve() {
        // Swaps the deserialized copy for MOUSE or HUMAN so == keeps working. An unknown string in
        // the stream fails with IllegalArgumentException.
        return valueOf(this.stringValue);
    } //-- java.lang.Object readResolve()

    /**
     * Sets the value of this OrganismType
     *
     * @param string
     */
    private OrganismType(final int type, final String string)
    {
        this.type = type;
        this.stringValue = string;
    }

    /**
     * Method toString
     *
     * Returns the String representation of this OrganismType
     *
     * @return the String representation of this OrganismType
     */
    public String toString()
    {
        return this.stringValue;
    } //-- java.lang.String toString()

    /**
     * Method valueOf
     *
     * Returns the OrganismType matching the given String
     * value.
     *
     * @param string
     * @return the OrganismType value of parameter 'string'
     */
    public static edu.nornedor.med.icb.allen.xml.types.OrganismType valueOf(final String string)
    {
        Object obj = null;
        // Keys are lower case and matched exactly, so "Mouse" is rejected. Null is reported as
        // "null is not a valid OrganismType".
        if (string != null) obj = _memberTable.get(string);
        if (obj == null) {
            String err = "" + string + " is not a valid OrganismType";
            throw new IllegalArgumentException(err);
        }
        return (OrganismType) obj;
    } //-- edu.nornedor.med.icb.allen.xml.types.OrganismType valueOf(java.lang.String)

}
