package edu.nornedor.med.icb.allen.xml.types;

import java.util.Hashtable;

/**
 * Class StructureidTypeType: the type of a structure id.
 *
 */
public class StructureidTypeType implements java.io.Serializable {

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
     * The INTEGER type
     */
    public static final int INTEGER_TYPE = 0;

    /**
     * The instance of the INTEGER type
     */
    public static final edu.nornedor.med.icb.allen.xml.types.StructureidTypeType INTEGER = new edu.nornedor.med.icb.allen.xml.types.StructureidTypeType(INTEGER_TYPE, "integer");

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
     * Returns an enumeration of all possible instances of StructureidTypeType
     *
     * @return an Enumeration over all possible instances of
     * StructureidTypeType
     */
    public static java.util.Enumeration<Object> enumerate()
    {
        // The elements come back in the Hashtable's hash order. With one member this is only
        // INTEGER.
        return _memberTable.elements();
    } //-- java.util.Enumeration enumerate()

    /**
     * Method getType
     *
     * Returns the type of this StructureidTypeType
     *
     * @return the type of this StructureidTypeType
     */
    public int getType()
    {
        // The only code is 0, for INTEGER.
        return this.type;
    } //-- int getType()

    /**
     * Method init
     */
    private static java.util.Hashtable<Object, Object> init()
    {
        // This runs during class initialization, after INTEGER is assigned, because _memberTable
        // is declared below it. Declaring the table first would pass a null value to
        // Hashtable.put, which throws NullPointerException and fails class loading.
        java.util.Hashtable<Object, Object> members = new Hashtable<Object, Object>();
        members.put("integer", INTEGER);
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
        // Swaps the deserialized copy for INTEGER so == comparisons keep working. An unknown
        // string in the stream fails with IllegalArgumentException.
        return valueOf(this.stringValue);
    } //-- java.lang.Object readResolve()

    /**
     * Sets the value of this StructureidTypeType
     *
     * @param string
     */
    private StructureidTypeType(final int type, final String string)
    {
        this.type = type;
        this.stringValue = string;
    }

    /**
     * Method toString
     *
     * Returns the String representation of this StructureidTypeType
     *
     * @return the String representation of this StructureidTypeType
     */
    public String toString()
    {
        return this.stringValue;
    } //-- java.lang.String toString()

    /**
     * Method valueOf
     *
     * Returns the StructureidTypeType matching the given String
     * value.
     *
     * @param string
     * @return the StructureidTypeType value of parameter 'string'
     */
    public static edu.nornedor.med.icb.allen.xml.types.StructureidTypeType valueOf(final String string)
    {
        Object obj = null;
        // The match is exact and case-sensitive, so "INTEGER" is rejected. Null becomes "null is
        // not a valid StructureidTypeType".
        if (string != null) obj = _memberTable.get(string);
        if (obj == null) {
            String err = "" + string + " is not a valid StructureidTypeType";
            throw new IllegalArgumentException(err);
        }
        return (StructureidTypeType) obj;
    } //-- edu.nornedor.med.icb.allen.xml.types.StructureidTypeType valueOf(java.lang.String)

}
