/*
 * Castor class descriptor for the Hit_hsps element. It builds on the Hsp list field that
 * Hit_hspsTypeDescriptor registers and overrides the element name, the element flag and the Java
 * class. These getters are what Castor consults when mapping Hit_hsps objects.
 */
package edu.priridor.crover.tools.blast.parsers.xml.v3.descriptors;

@SuppressWarnings("unused")

public class Hit_hspsDescriptor extends edu.priridor.crover.tools.blast.parsers.xml.v3.descriptors.Hit_hspsTypeDescriptor {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private boolean _elementDefinition;

    /**
     * Namespace
     */
    private String _nsPrefix;
    /**
     * With _nsPrefix, this field is never assigned, so Hit_hsps has no namespace prefix or URI.
     */
    private String _nsURI;
    private String _xmlName;
    /**
     * Unassigned here, so getIdentity always delegates to the superclass.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public Hit_hspsDescriptor() {
        super();
        // Links the type descriptor as parent without copying its fields; super() already added
        // the Hsp list field to this object.
        setExtendsWithoutFlatten(new edu.priridor.crover.tools.blast.parsers.xml.v3.descriptors.Hit_hspsTypeDescriptor());
        // These private fields shadow the same-named superclass fields, so the getters here report
        // Hit_hsps and true.
        _xmlName = "Hit_hsps";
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
        // Maps the element to the Hit_hsps class rather than the type class.
        return edu.priridor.crover.tools.blast.parsers.xml.v3.Hit_hsps.class;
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
