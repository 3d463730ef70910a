package edu.nornedor.med.icb.allen.xml.types;

import java.util.Hashtable;

/**
 * Class PlaneType: the plane of an image series.
 *
 */
public class PlaneType implements java.io.Serializable {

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
     * The CORONAL type
     */
    public static final int CORONAL_TYPE = 0;

    /**
     * The instance of the CORONAL type
     */
    public static final edu.nornedor.med.icb.allen.xml.types.PlaneType CORONAL = new edu.nornedor.med.icb.allen.xml.types.PlaneType(CORONAL_TYPE, "coronal");

    /**
     * The SAGITTAL type
     */
    public static final int SAGITTAL_TYPE = 1;

    /**
     * The instance of the SAGITTAL type
     */
    public static final edu.nornedor.med.icb.allen.xml.types.PlaneType SAGITTAL = new edu.nornedor.med.icb.allen.xml.types.PlaneType(SAGITTAL_TYPE, "sagittal");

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
     * Returns an enumeration of all possible instances of PlaneType
     *
     * @return an Enumeration over all possible instances of
     * PlaneType
     */
    public static java.util.Enumeration<Object> enumerate()
    {
        // The elements come back in the Hashtable's hash order, not declaration order.
        return _memberTable.elements();
    } //-- java.util.Enumeration enumerate()

    /**
     * Method getType
     *
     * Returns the type of this PlaneType
     *
     * @return the type of this PlaneType
     */
    public int getType()
    {
        // The codes are 0 for CORONAL and 1 for SAGITTAL. They are independent of the strings, so
        // switch on this rather than on toString().
        return this.type;
    } //-- int getType()

    /**
     * Method init
     */
    private static java.util.Hashtable<Object, Object> init()
    {
        // This runs during class initialization, after both constants are assigned, because
        // _memberTable is declared below them. A table declared earlier would pass null values to
        // Hashtable.put, which throws NullPointerException. Every constant needs a put here, or
        // valueOf and readResolve reject it.
        java.util.Hashtable<Object, Object> members = new Hashtable<Object, Object>();
        members.put("coronal", CORONAL);
        members.put("sagittal", SAGITTAL);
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
        // Swaps the deserialized copy for the shared constant so == keeps working. An unknown
        // string fails with IllegalArgumentException.
        return valueOf(this.stringValue);
    } //-- java.lang.Object readResolve()

    /**
     * Sets the value of this PlaneType
     *
     * @param string
     */
    private PlaneType(final int type, final String string)
    {
        this.type = type;
        this.stringValue = string;
    }

    /**
     * Method toString
     *
     * Returns the String representation of this PlaneType
     *
     * @return the String representation of this PlaneType
     */
    public String toString()
    {
        return this.stringValue;
    } //-- java.lang.String toString()

    /**
     * Method valueOf
     *
     * Returns the PlaneType matching the given String
     * value.
     *
     * @param string
     * @return the PlaneType value of parameter 'string'
     */
    public static edu.nornedor.med.icb.allen.xml.types.PlaneType valueOf(final String string)
    {
        Object obj = null;
        // The match is exact and case-sensitive, so "Coronal" is rejected. Null becomes "null is
        // not a valid PlaneType".
        if (string != null) obj = _memberTable.get(string);
        if (obj == null) {
            String err = "" + string + " is not a valid PlaneType";
            throw new IllegalArgumentException(err);
        }
        return (PlaneType) obj;
    } //-- edu.nornedor.med.icb.allen.xml.types.PlaneType valueOf(java.lang.String)

}
