package edu.nornedor.med.icb.allen.xml.types;

import java.util.Hashtable;

/**
 * Class TranscriptidTypeType.
 *
 */
public class TranscriptidTypeType implements java.io.Serializable {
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
     *             This is an NCBI MGC cDNA Project
     * IMAGE Consortium ID
     *             
     */
    public static final edu.nornedor.med.icb.allen.xml.types.TranscriptidTypeType INTEGER = new edu.nornedor.med.icb.allen.xml.types.TranscriptidTypeType(INTEGER_TYPE, "integer");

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
     * TranscriptidTypeType
     *
     * @return an Enumeration over all possible instances of
     * TranscriptidTypeType
     */
    public static java.util.Enumeration<Object> enumerate()
    {
        // Returns an enumeration over the single constant INTEGER.
        return _memberTable.elements();
    } //-- java.util.Enumeration enumerate()

    /**
     * Method getType
     *
     * Returns the type of this TranscriptidTypeType
     *
     * @return the type of this TranscriptidTypeType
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
        // This key must stay identical to the constructor string "integer", since valueOf and
        // readResolve look up no other entry.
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
        // Hands back the shared INTEGER instance in place of the deserialized copy, keeping ==
        // comparisons valid; an unmatched string makes valueOf throw IllegalArgumentException.
        return valueOf(this.stringValue);
    } //-- java.lang.Object readResolve() 

    /**
     * Sets the value of this TranscriptidTypeType
     *
     * @param string 
     */
    private TranscriptidTypeType(final int type, final String string)
    {
        this.type = type;
        this.stringValue = string;
    }


    /**
     * Method toString
     *
     * Returns the String representation of this TranscriptidTypeType
     *
     * @return the String representation of this
     * TranscriptidTypeType
     */
    public String toString()
    {
        return this.stringValue;
    } //-- java.lang.String toString()

    /**
     * Method valueOf
     *
     * Returns the TranscriptidTypeType matching the given
     * String value.
     *
     * @param string 
     * @return the TranscriptidTypeType value of parameter 'string'
     */
    public static edu.nornedor.med.icb.allen.xml.types.TranscriptidTypeType valueOf(final String string)
    {
        Object obj = null;
        // Null skips the table lookup and is rejected like any unknown value. The lookup is
        // case-sensitive, so only exactly "integer" matches.
        if (string != null) obj = _memberTable.get(string);
        if (obj == null) {
            // The empty-string prefix keeps the message well formed for a null argument, which
            // prints as "null".
            String err = "" + string + " is not a valid TranscriptidTypeType";
            throw new IllegalArgumentException(err);
        }
        return (TranscriptidTypeType) obj;
    } //-- edu.nornedor.med.icb.allen.xml.types.TranscriptidTypeType valueOf(java.lang.String) 

}
