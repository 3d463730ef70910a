package edu.nornedor.med.icb.allen.xml.types.descriptors;

/**
 * Class TemplateidTypeTypeDescriptor.
 *
 */
@SuppressWarnings("serial")
public class TemplateidTypeTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _xmlName
     */
    private String _xmlName;

    /**
     * Field _elementDefinition
     */
    private boolean _elementDefinition;

    /**
     * Field _nsPrefix
     */
    private String _nsPrefix;

    /**
     * Field _nsURI
     */
    private String _nsURI;

    /**
     * Field _identity
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public TemplateidTypeTypeDescriptor() {
        super();
        // The XML name must equal the schema type name exactly, case included.
        _xmlName = "TemplateidTypeType";
        _elementDefinition = false;

    } //-- edu.nornedor.med.icb.allen.xml.types.descriptors.TemplateidTypeTypeDescriptor()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode
     *
     * @return the access mode specified for this class.
     */
    @Override()
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        // Returns null, so no access mode is declared.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode()

    /**
     * Method getIdentity
     *
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // Because _identity is never assigned in this class, this always returns null: the type
        // has no identity field.
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity()

    /**
     * Method getJavaClass
     *
     * @return the Java class represented by this descriptor.
     */
    @Override()
    public java.lang.Class getJavaClass()
    {
        // Maps the descriptor onto TemplateidTypeType, whose only accepted value is "integer".
        return edu.nornedor.med.icb.allen.xml.types.TemplateidTypeType.class;
    } //-- java.lang.Class getJavaClass()

    /**
     * Method getNameSpacePrefix
     *
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix()
    {
        return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix()

    /**
     * Method getNameSpaceURI
     *
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI()
    {
        // Never assigned in this class, so no namespace URI is used and the prefix is null.
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI()

    /**
     * Method getValidator
     *
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // Acts as its own validator.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator()

    /**
     * Method getXMLName
     *
     * @return the XML Name for the Class being described.
     */
    @Override()
    public java.lang.String getXMLName()
    {
        return _xmlName;
    } //-- java.lang.String getXMLName()

    /**
     * Method isElementDefinition
     *
     * @return true if XML schema definition of this Class is that
     * of a global
     * element or element with anonymous type definition.
     */
    public boolean isElementDefinition()
    {
        return _elementDefinition;
    } //-- boolean isElementDefinition()

}
