package edu.nornedor.med.icb.allen.xml.types;

import java.util.Hashtable;

/**
 * Class AvglevelTypeType: the type of an average level.
 *
 */
public class AvglevelTypeType implements java.io.Serializable {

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
     * The FLOAT type
     */
    public static final int FLOAT_TYPE = 0;

    /**
     * The instance of the FLOAT type
     */
    public static final edu.nornedor.med.icb.allen.xml.types.AvglevelTypeType FLOAT = new edu.nornedor.med.icb.allen.xml.types.AvglevelTypeType(FLOAT_TYPE, "float");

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
     * Returns an enumeration of all possible instances of AvglevelTypeType
     *
     * @return an Enumeration over all possible instances of
     * AvglevelTypeType
     */
    public static java.util.Enumeration<Object> enumerate()
    {
        // Only one member is registered, so this yields just FLOAT.
        return _memberTable.elements();
    } //-- java.util.Enumeration enumerate()

    /**
     * Method getType
     *
     * Returns the type of this AvglevelTypeType
     *
     * @return the type of this AvglevelTypeType
     */
    public int getType()
    {
        return this.type;
    } //-- int getType()

    /**
     * Method init
     */
    private static java.util.Hashtable<Object, Object> init()
    {
        java.util.Hashtable<Object, Object> members = new Hashtable<Object, Object>();
        // FLOAT must stay declared above _memberTable. Static fields initialise in order and
        // Hashtable rejects a null value, so swapping them would make class loading fail here.
        members.put("float", FLOAT);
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
        // This maps a deserialized copy back to the shared constant, so identity comparison keeps
        // working. An unknown stored string throws IllegalArgumentException.
        return valueOf(this.stringValue);
    } //-- java.lang.Object readResolve()

    /**
     * Sets the value of this AvglevelTypeType
     *
     * @param string
     */
    private AvglevelTypeType(final int type, final String string)
    {
        // The constructor is private, so the static constants are the only instances.
        this.type = type;
        this.stringValue = string;
    }

    /**
     * Method toString
     *
     * Returns the String representation of this AvglevelTypeType
     *
     * @return the String representation of this AvglevelTypeType
     */
    public String toString()
    {
        // This string is the key valueOf looks up, so valueOf(x.toString()) returns x.
        return this.stringValue;
    } //-- java.lang.String toString()

    /**
     * Method valueOf
     *
     * Returns the AvglevelTypeType matching the given String
     * value.
     *
     * @param string
     * @return the AvglevelTypeType value of parameter 'string'
     */
    public static edu.nornedor.med.icb.allen.xml.types.AvglevelTypeType valueOf(final String string)
    {
        Object obj = null;
        // Hashtable.get throws on a null key, so null skips the lookup and reaches the exception
        // below.
        if (string != null) obj = _memberTable.get(string);
        if (obj == null) {
            // Matching is exact and case-sensitive, so "Float" is rejected. For null the message
            // reads "null is not a valid AvglevelTypeType".
            String err = "" + string + " is not a valid AvglevelTypeType";
            throw new IllegalArgumentException(err);
        }
        return (AvglevelTypeType) obj;
    } //-- edu.nornedor.med.icb.allen.xml.types.AvglevelTypeType valueOf(java.lang.String)

}
