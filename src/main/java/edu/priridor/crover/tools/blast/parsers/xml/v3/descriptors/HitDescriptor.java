/*
 * Castor class descriptor for the Hit element. It takes its field descriptors from the
 * HitTypeDescriptor constructor and overrides only the element name, the element flag and the Java
 * class. Castor calls these getters when mapping Hit objects to and from XML.
 */
package edu.priridor.crover.tools.blast.parsers.xml.v3.descriptors;

@SuppressWarnings("unused")

public class HitDescriptor extends edu.priridor.crover.tools.blast.parsers.xml.v3.descriptors.HitTypeDescriptor {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private boolean _elementDefinition;

    /**
     * Namespace
     */
    private String _nsPrefix;
    /**
     * Like _nsPrefix, this field is never set, so both namespace getters return null and Hit
     * carries no namespace.
     */
    private String _nsURI;
    private String _xmlName;
    /**
     * Never set in this class, so getIdentity always returns the superclass's identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public HitDescriptor() {
        super();
        // Makes HitTypeDescriptor the parent without flattening, keeping the fields that super()
        // registered.
        setExtendsWithoutFlatten(new edu.priridor.crover.tools.blast.parsers.xml.v3.descriptors.HitTypeDescriptor());
        // These private fields shadow the superclass's fields of the same names; the getters here
        // return Hit and true.
        _xmlName = "Hit";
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
        // Maps the element to the Hit class instead of the type class.
        return edu.priridor.crover.tools.blast.parsers.xml.v3.Hit.class;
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
