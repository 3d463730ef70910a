package edu.nornedor.med.icb.allen.xml.types;

import java.util.Hashtable;

/**
 * Class SexType: the sex of a specimen.
 *
 */
public class SexType implements java.io.Serializable {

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
     * The M type
     */
    public static final int M_TYPE = 0;

    /**
     * The instance of the M type
     */
    public static final edu.nornedor.med.icb.allen.xml.types.SexType M = new edu.nornedor.med.icb.allen.xml.types.SexType(M_TYPE, "M");

    /**
     * The F type
     */
    public static final int F_TYPE = 1;

    /**
     * The instance of the F type
     */
    public static final edu.nornedor.med.icb.allen.xml.types.SexType F = new edu.nornedor.med.icb.allen.xml.types.SexType(F_TYPE, "F");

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
     * Returns an enumeration of all possible instances of SexType
     *
     * @return an Enumeration over all possible instances of
     * SexType
     */
    public static java.util.Enumeration<Object> enumerate()
    {
        // The elements come back in the Hashtable's hash order, not declaration order.
        return _memberTable.elements();
    } //-- java.util.Enumeration enumerate()

    /**
     * Method getType
     *
     * Returns the type of this SexType
     *
     * @return the type of this SexType
     */
    public int getType()
    {
        // The codes are 0 for M and 1 for F. They are independent of the one-letter strings.
        return this.type;
    } //-- int getType()

    /**
     * Method init
     */
    private static java.util.Hashtable<Object, Object> init()
    {
        // This runs during class initialization, after M and F are assigned, because _memberTable
        // is declared below them. Declaring it first would pass null values to Hashtable.put,
        // which throws NullPointerException. A new constant needs its own put here.
        java.util.Hashtable<Object, Object> members = new Hashtable<Object, Object>();
        members.put("M", M);
        members.put("F", F);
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
        // Swaps the deserialized copy for M or F so == comparisons hold. An unknown string fails
        // with IllegalArgumentException.
        return valueOf(this.stringValue);
    } //-- java.lang.Object readResolve()

    /**
     * Sets the value of this SexType
     *
     * @param string
     */
    private SexType(final int type, final String string)
    {
        this.type = type;
        this.stringValue = string;
    }

    /**
     * Method toString
     *
     * Returns the String representation of this SexType
     *
     * @return the String representation of this SexType
     */
    public String toString()
    {
        return this.stringValue;
    } //-- java.lang.String toString()

    /**
     * Method valueOf
     *
     * Returns the SexType matching the given String
     * value.
     *
     * @param string
     * @return the SexType value of parameter 'string'
     */
    public static edu.nornedor.med.icb.allen.xml.types.SexType valueOf(final String string)
    {
        Object obj = null;
        // Only the upper-case letters "M" and "F" match, so "m" or "male" is rejected. Null
        // becomes "null is not a valid SexType".
        if (string != null) obj = _memberTable.get(string);
        if (obj == null) {
            String err = "" + string + " is not a valid SexType";
            throw new IllegalArgumentException(err);
        }
        return (SexType) obj;
    } //-- edu.nornedor.med.icb.allen.xml.types.SexType valueOf(java.lang.String)

}
