package edu.nornedor.med.icb.allen.xml.types;

import java.util.Hashtable;

/**
 * Class T_age.
 *
 */
public class T_age implements java.io.Serializable {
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
     * The type
     */
    public static final int VALUE_56_TYPE = 0;

    /**
     * The 56
     */
    public static final edu.nornedor.med.icb.allen.xml.types.T_age VALUE_56 = new edu.nornedor.med.icb.allen.xml.types.T_age(VALUE_56_TYPE, "56");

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
     * Returns an enumeration of all possible instances of T_age
     *
     * @return an Enumeration over all possible instances of
     * T_age
     */
    public static java.util.Enumeration<Object> enumerate()
    {
        // The enumeration holds only the one constant VALUE_56.
        return _memberTable.elements();
    } //-- java.util.Enumeration enumerate()

    /**
     * Method getType
     *
     * Returns the type of this T_age
     *
     * @return the type of this T_age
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
        // Keyed by the exact XML text, so valueOf and readResolve both look up this one entry; its
        // key must match the string given to the constructor.
        members.put("56", VALUE_56);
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
        // Swaps the deserialized copy for the shared VALUE_56, so identity comparison with ==
        // keeps working after deserialization; an unknown string makes valueOf throw
        // IllegalArgumentException.
        return valueOf(this.stringValue);
    } //-- java.lang.Object readResolve() 

    /**
     * Sets the value of this T_age
     *
     * @param string 
     */
    private T_age(final int type, final String string)
    {
        this.type = type;
        this.stringValue = string;
    }


    /**
     * Method toString
     *
     * Returns the String representation of this T_age
     *
     * @return the String representation of this T_age
     */
    public String toString()
    {
        return this.stringValue;
    } //-- java.lang.String toString()

    /**
     * Method valueOf
     *
     * Returns the T_age matching the given String value.
     *
     * @param string 
     * @return the T_age value of parameter 'string'
     */
    public static edu.nornedor.med.icb.allen.xml.types.T_age valueOf(final String string)
    {
        Object obj = null;
        // A null argument skips the lookup and is treated like an unknown value. Matching is
        // case-sensitive, so "56 " or any other text fails.
        if (string != null) obj = _memberTable.get(string);
        if (obj == null) {
            // The leading empty string lets a null argument print as "null" in the message.
            String err = "" + string + " is not a valid T_age";
            throw new IllegalArgumentException(err);
        }
        return (T_age) obj;
    } //-- edu.nornedor.med.icb.allen.xml.types.T_age valueOf(java.lang.String) 

}
