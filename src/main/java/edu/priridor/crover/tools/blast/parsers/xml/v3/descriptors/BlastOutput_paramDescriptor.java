/*
 * Castor class descriptor for the BlastOutput_param element. It reuses the Parameters field layout
 * that BlastOutput_paramTypeDescriptor registers and overrides the element name, element flag and
 * Java class. Castor reads these getters when mapping BlastOutput_param objects to and from XML.
 */
package edu.priridor.crover.tools.blast.parsers.xml.v3.descriptors;

@SuppressWarnings("unused")

public class BlastOutput_paramDescriptor extends edu.priridor.crover.tools.blast.parsers.xml.v3.descriptors.BlastOutput_paramTypeDescriptor {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private boolean _elementDefinition;

    /**
     * Namespace
     */
    private String _nsPrefix;
    /**
     * Together with _nsPrefix, this field is never assigned here, so the element has no namespace
     * prefix or URI and both getters return null.
     */
    private String _nsURI;
    private String _xmlName;
    /**
     * Never assigned here, so getIdentity always defers to the superclass.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public BlastOutput_paramDescriptor() {
        super();
        // Links the type descriptor as parent without copying its fields. The super() call already
        // added the Parameters field to this object.
        setExtendsWithoutFlatten(new edu.priridor.crover.tools.blast.parsers.xml.v3.descriptors.BlastOutput_paramTypeDescriptor());
        // These fields shadow the superclass's private ones of the same names, so the overridden
        // getters here return BlastOutput_param and true.
        _xmlName = "BlastOutput_param";
        _elementDefinition = true;
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode
     */
    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        return null;
    }

    /**
     * Method getIdentity
     */
    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        return _identity == null ? super.getIdentity() : _identity;
    }

    /**
     * Method getJavaClass
     */
    @Override
    public java.lang.Class getJavaClass(
    ) {
        // Maps the element to BlastOutput_param rather than to the type class.
        return edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput_param.class;
    }

    /**
     * Method getNameSpacePrefix
     */
    @Override
    public java.lang.String getNameSpacePrefix(
    ) {
        return _nsPrefix;
    }

    /**
     * Method getNameSpaceURI
     */
    @Override
    public java.lang.String getNameSpaceURI(
    ) {
        return _nsURI;
    }

    /**
     * Method getValidator
     */
    @Override
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // The descriptor is its own TypeValidator.
        return this;
    }

    /**
     * Method getXMLName
     */
    @Override
    public java.lang.String getXMLName(
    ) {
        return _xmlName;
    }

    /**
     * Method isElementDefinition
     */
    @Override
    public boolean isElementDefinition(
    ) {
        return _elementDefinition;
    }

}
