/*
 * Castor class descriptor for the BlastOutput_iterations element. It inherits the child-field
 * layout that BlastOutput_iterationsTypeDescriptor registers and overrides only what differs for
 * an element, chiefly the XML name, the element flag and the Java class. Castor consults these
 * getters while marshalling and unmarshalling BlastOutput_iterations objects.
 */
package edu.priridor.crover.tools.blast.parsers.xml.v3.descriptors;

@SuppressWarnings("unused")

public class BlastOutput_iterationsDescriptor extends edu.priridor.crover.tools.blast.parsers.xml.v3.descriptors.BlastOutput_iterationsTypeDescriptor {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private boolean _elementDefinition;

    /**
     * Namespace
     */
    private String _nsPrefix;
    /**
     * The namespace fields are never assigned in this class, so both namespace getters return null
     * and the element carries no prefix or URI.
     */
    private String _nsURI;
    private String _xmlName;
    /**
     * Never assigned in this class, so getIdentity always falls through to the superclass.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public BlastOutput_iterationsDescriptor() {
        super();
        // Records a type descriptor as the parent without flattening its fields into this one. The
        // super() call has already registered the Iteration field on this object.
        setExtendsWithoutFlatten(new edu.priridor.crover.tools.blast.parsers.xml.v3.descriptors.BlastOutput_iterationsTypeDescriptor());
        // These private fields shadow same-named fields in the superclass. The superclass still
        // holds BlastOutput_iterationsType and false, while the overridden getters here report
        // BlastOutput_iterations and true.
        _xmlName = "BlastOutput_iterations";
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
        // Maps the element to the BlastOutput_iterations class, where the parent names the type
        // class.
        return edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput_iterations.class;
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
        // The descriptor serves as its own TypeValidator.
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
