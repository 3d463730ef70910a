/*
 * Maps the Iteration_hits element to and from XML for the Castor binding, with one multivalued
 * field: the repeated Hit child elements. When reading, each Hit element gets a fresh Hit from
 * newInstance, and setValue appends it through addHit. resetValue clears every hit with
 * removeAllHit. When writing, getValue hands over all hits at once from getHit.
 * IterationDescriptor creates the Iteration_hits object that this descriptor fills.
 */
package edu.priridor.crover.tools.blast.parsers.xml.v3.descriptors;

/**
 * Describes the Iteration_hits element: any number of Hit children.
 */
@SuppressWarnings("unused")

public class Iteration_hitsDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private boolean _elementDefinition;

    /**
     * Namespace
     */
    private String _nsPrefix;
    /**
     * Never assigned, so together with _nsPrefix it stays null and Iteration_hits has no
     * namespace.
     */
    private String _nsURI;
    private String _xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public Iteration_hitsDescriptor() {
        super();
        // _elementDefinition is true: this describes the Iteration_hits element itself.
        _xmlName = "Iteration_hits";
        _elementDefinition = true;
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize element descriptors

        //-- _hitList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(edu.priridor.crover.tools.blast.parsers.xml.v3.Hit.class, "_hitList", "Hit", org.exolab.castor.xml.NodeType.Element);
        // The Java field name _hitList differs from the XML name Hit. The handler reaches the hits
        // only through getHit, addHit and removeAllHit.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue(java.lang.Object object)
                throws IllegalStateException
            {
                edu.priridor.crover.tools.blast.parsers.xml.v3.Iteration_hits target = (edu.priridor.crover.tools.blast.parsers.xml.v3.Iteration_hits) object;
                // Returns all hits at once, not a single Hit.
                return target.getHit();
            }
            @Override
            public void setValue(java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    edu.priridor.crover.tools.blast.parsers.xml.v3.Iteration_hits target = (edu.priridor.crover.tools.blast.parsers.xml.v3.Iteration_hits) object;
                    // Appends rather than replaces. For example, three Hit elements give three
                    // setValue calls and three entries, in the order they are read.
                    target.addHit( (edu.priridor.crover.tools.blast.parsers.xml.v3.Hit) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    edu.priridor.crover.tools.blast.parsers.xml.v3.Iteration_hits target = (edu.priridor.crover.tools.blast.parsers.xml.v3.Iteration_hits) object;
                    target.removeAllHit();
                } catch (java.lang.Exception ex) {
                    // Only the text of the original exception is kept, not the exception itself as
                    // a cause.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns a fresh Hit for each Hit element, so no two entries share one object.
                return new edu.priridor.crover.tools.blast.parsers.xml.v3.Hit();
            }
        } );
        // The class name as the schema type ties each entry to the Hit class.
        desc.setSchemaType("edu.priridor.crover.tools.blast.parsers.xml.v3.Hit");
        desc.setHandler(handler);
        // Multivalued is true, unlike the other fields described here, so the field is a
        // collection of Hit entries filled through addHit.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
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
        // Returns null: no access mode is declared for Iteration_hits.
        return null;
    }

    /**
     * Method getIdentity
     */
    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // Always null, since _identity is never assigned.
        return _identity;
    }

    /**
     * Method getJavaClass
     */
    @Override
    public java.lang.Class getJavaClass(
    ) {
        // Every handler above casts to Iteration_hits, the class named here.
        return edu.priridor.crover.tools.blast.parsers.xml.v3.Iteration_hits.class;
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
        // The descriptor serves as its own type validator.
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
        // true, as set in the constructor: Iteration_hits is described as an element.
        return _elementDefinition;
    }

}
