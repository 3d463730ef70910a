package edu.nornedor.med.icb.allen.xml.types;

import java.util.Hashtable;

/**
 * Class TemplateidTypeType.
 *
 */
public class TemplateidTypeType implements java.io.Serializable {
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
    public static final int INTEGER_TYPE = 0;

    /**
     * The 
     *             Allen Tempate ID
     *             
     */
    public static final edu.nornedor.med.icb.allen.xml.types.TemplateidTypeType INTEGER = new edu.nornedor.med.icb.allen.xml.types.TemplateidTypeType(INTEGER_TYPE, "integer");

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
     * Returns an enumeration of all possible instances of TemplateidTypeType
     *
     * @return an Enumeration over all possible instances of
     * TemplateidTypeType
     */
    public static java.util.Enumeration<Object> enumerate()
    {
        // Enumerates the single registered constant INTEGER.
        return _memberTable.elements();
    } //-- java.util.Enumeration enumerate()

    /**
     * Method getType
     *
     * Returns the type of this TemplateidTypeType
     *
     * @return the type of this TemplateidTypeType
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
        // The key "integer" must equal the string passed to the INTEGER constructor, or valueOf
        // and readResolve stop finding the constant.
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
        // Returns the shared INTEGER instance instead of the freshly deserialized copy, so ==
        // comparisons still hold; a stored string that is not "integer" makes valueOf throw
        // IllegalArgumentException.
        return valueOf(this.stringValue);
    } //-- java.lang.Object readResolve() 

    /**
     * Sets the value of this TemplateidTypeType
     *
     * @param string 
     */
    private TemplateidTypeType(final int type, final String string)
    {
        this.type = type;
        this.stringValue = string;
    }


    /**
     * Method toString
     *
     * Returns the String representation of this TemplateidTypeType
     *
     * @return the String representation of this TemplateidTypeType
     */
    public String toString()
    {
        return this.stringValue;
    } //-- java.lang.String toString()

    /**
     * Method valueOf
     *
     * Returns the TemplateidTypeType matching the given String
     * value.
     *
     * @param string 
     * @return the TemplateidTypeType value of parameter 'string'
     */
    public static edu.nornedor.med.icb.allen.xml.types.TemplateidTypeType valueOf(final String string)
    {
        Object obj = null;
        // Null is never looked up; it falls through to the same exception as an unknown string.
        // The match is exact and case-sensitive, so "Integer" is rejected.
        if (string != null) obj = _memberTable.get(string);
        if (obj == null) {
            // The empty-string prefix keeps the concatenation valid when the argument is null,
            // which then prints as "null".
            String err = "" + string + " is not a valid TemplateidTypeType";
            throw new IllegalArgumentException(err);
        }
        return (TemplateidTypeType) obj;
    } //-- edu.nornedor.med.icb.allen.xml.types.TemplateidTypeType valueOf(java.lang.String) 

}
