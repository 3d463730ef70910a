package edu.nornedor.med.icb.allen.xml.types;

import java.util.Hashtable;

/**
 * Class TreatmenttypeType.
 *
 */
public class TreatmenttypeType implements java.io.Serializable {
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
    public static final int ISH_TYPE = 0;

    /**
     * The 
     *             In situ hybridization-based method (RNA stains)
     *             
     */
    public static final edu.nornedor.med.icb.allen.xml.types.TreatmenttypeType ISH = new edu.nornedor.med.icb.allen.xml.types.TreatmenttypeType(ISH_TYPE, "ISH");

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
     * Returns an enumeration of all possible instances of
     * TreatmenttypeType
     *
     * @return an Enumeration over all possible instances of
     * TreatmenttypeType
     */
    public static java.util.Enumeration<Object> enumerate()
    {
        // The enumeration holds only the constant ISH.
        return _memberTable.elements();
    } //-- java.util.Enumeration enumerate()

    /**
     * Method getType
     *
     * Returns the type of this TreatmenttypeType
     *
     * @return the type of this TreatmenttypeType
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
        // Keyed by the exact, case-sensitive text "ISH", which must match the constructor string
        // for valueOf and readResolve to find the constant.
        members.put("ISH", ISH);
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
        // Substitutes the shared ISH instance for the deserialized object so == comparisons keep
        // working; an unknown stored string makes valueOf throw IllegalArgumentException.
        return valueOf(this.stringValue);
    } //-- java.lang.Object readResolve() 

    /**
     * Sets the value of this TreatmenttypeType
     *
     * @param string 
     */
    private TreatmenttypeType(final int type, final String string)
    {
        this.type = type;
        this.stringValue = string;
    }


    /**
     * Method toString
     *
     * Returns the String representation of this TreatmenttypeType
     *
     * @return the String representation of this
     * TreatmenttypeType
     */
    public String toString()
    {
        return this.stringValue;
    } //-- java.lang.String toString()

    /**
     * Method valueOf
     *
     * Returns the TreatmenttypeType matching the given String
     * value.
     *
     * @param string 
     * @return the TreatmenttypeType value of parameter 'string'
     */
    public static edu.nornedor.med.icb.allen.xml.types.TreatmenttypeType valueOf(final String string)
    {
        Object obj = null;
        // Null is never looked up and is rejected like an unknown value. Because the match is
        // case-sensitive, "ish" is refused.
        if (string != null) obj = _memberTable.get(string);
        if (obj == null) {
            // The empty-string prefix lets a null argument print as "null" in the message.
            String err = "" + string + " is not a valid TreatmenttypeType";
            throw new IllegalArgumentException(err);
        }
        return (TreatmenttypeType) obj;
    } //-- edu.nornedor.med.icb.allen.xml.types.TreatmenttypeType valueOf(java.lang.String) 

}
