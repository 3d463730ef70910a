package edu.nornedor.med.icb.allen.xml.types;

import java.util.Hashtable;

/**
 * Class TranscriptgiTypeType.
 *
 */
public class TranscriptgiTypeType implements java.io.Serializable {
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
     *             An NM_ number given by RefSeq.
     *             
     */
    public static final edu.nornedor.med.icb.allen.xml.types.TranscriptgiTypeType INTEGER = new edu.nornedor.med.icb.allen.xml.types.TranscriptgiTypeType(INTEGER_TYPE, "integer");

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
     * TranscriptgiTypeType
     *
     * @return an Enumeration over all possible instances of
     * TranscriptgiTypeType
     */
    public static java.util.Enumeration<Object> enumerate()
    {
        // The enumeration yields just the one constant INTEGER.
        return _memberTable.elements();
    } //-- java.util.Enumeration enumerate()

    /**
     * Method getType
     *
     * Returns the type of this TranscriptgiTypeType
     *
     * @return the type of this TranscriptgiTypeType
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
        // The key has to match the constructor string "integer" exactly; valueOf and readResolve
        // depend on this single entry.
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
        // Replaces the deserialized object with the shared INTEGER instance so identity checks
        // keep holding; any other stored string makes valueOf throw IllegalArgumentException.
        return valueOf(this.stringValue);
    } //-- java.lang.Object readResolve() 

    /**
     * Sets the value of this TranscriptgiTypeType
     *
     * @param string 
     */
    private TranscriptgiTypeType(final int type, final String string)
    {
        this.type = type;
        this.stringValue = string;
    }


    /**
     * Method toString
     *
     * Returns the String representation of this TranscriptgiTypeType
     *
     * @return the String representation of this
     * TranscriptgiTypeType
     */
    public String toString()
    {
        return this.stringValue;
    } //-- java.lang.String toString()

    /**
     * Method valueOf
     *
     * Returns the TranscriptgiTypeType matching the given
     * String value.
     *
     * @param string 
     * @return the TranscriptgiTypeType value of parameter 'string'
     */
    public static edu.nornedor.med.icb.allen.xml.types.TranscriptgiTypeType valueOf(final String string)
    {
        Object obj = null;
        // A null argument bypasses the lookup and fails the same way as an unmatched string. The
        // comparison is case-sensitive, so only "integer" succeeds.
        if (string != null) obj = _memberTable.get(string);
        if (obj == null) {
            // Concatenating onto the empty string lets a null argument appear as "null" in the
            // message.
            String err = "" + string + " is not a valid TranscriptgiTypeType";
            throw new IllegalArgumentException(err);
        }
        return (TranscriptgiTypeType) obj;
    } //-- edu.nornedor.med.icb.allen.xml.types.TranscriptgiTypeType valueOf(java.lang.String) 

}
