/*
 * Maps the Iteration element to and from XML for the Castor binding. It has a single field: the
 * nested Iteration_hits element, bound to an Iteration_hits object that is read and written
 * through the Iteration getter and setter. When reading, the handler's newInstance creates an
 * empty Iteration_hits for the nested element, and setValue stores it on the Iteration. The other
 * methods return settings fixed in the constructor.
 */
package edu.priridor.crover.tools.blast.parsers.xml.v3.descriptors;

/**
 * Describes the Iteration element: its Iteration_hits.
 */
@SuppressWarnings("unused")

public class IterationDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private boolean _elementDefinition;

    /**
     * Namespace
     */
    private String _nsPrefix;
    /**
     * Never assigned, so together with _nsPrefix it stays null and Iteration has no namespace.
     */
    private String _nsURI;
    private String _xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public IterationDescriptor() {
        super();
        // Unlike HitTypeDescriptor and HspTypeDescriptor, _elementDefinition is true here. The
        // descriptor describes the Iteration element itself, under that XML name.
        _xmlName = "Iteration";
        _elementDefinition = true;
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize element descriptors

        //-- _iteration_hits
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(edu.priridor.crover.tools.blast.parsers.xml.v3.Iteration_hits.class, "_iteration_hits", "Iteration_hits", org.exolab.castor.xml.NodeType.Element);
        // The handler casts to Iteration, so it only works on Iteration objects. Anything else
        // fails with ClassCastException, or with IllegalStateException in setValue.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue(java.lang.Object object)
                throws IllegalStateException
            {
                edu.priridor.crover.tools.blast.parsers.xml.v3.Iteration target = (edu.priridor.crover.tools.blast.parsers.xml.v3.Iteration) object;
                return target.getIteration_hits();
            }
            @Override
            public void setValue(java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    edu.priridor.crover.tools.blast.parsers.xml.v3.Iteration target = (edu.priridor.crover.tools.blast.parsers.xml.v3.Iteration) object;
                    // Single-valued, so each Iteration_hits that is read is stored through
                    // setIteration_hits rather than added to a list.
                    target.setIteration_hits( (edu.priridor.crover.tools.blast.parsers.xml.v3.Iteration_hits) value);
                } catch (java.lang.Exception ex) {
                    // Only the text of the original exception is kept, not the exception itself as
                    // a cause.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns a fresh, empty Iteration_hits for each element. Its Hit children are
                // added later through the handler in Iteration_hitsDescriptor, which calls addHit.
                return new edu.priridor.crover.tools.blast.parsers.xml.v3.Iteration_hits();
            }
        } );
        // The class name as the schema type ties the field to Iteration_hits rather than to a
        // built-in XML type.
        desc.setSchemaType("edu.priridor.crover.tools.blast.parsers.xml.v3.Iteration_hits");
        desc.setHandler(handler);
        // Single-valued, unlike the Hit field inside Iteration_hits, which is multivalued.
        desc.setMultivalued(false);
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
        // Returns null: no access mode is declared for Iteration.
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
        // Every handler above casts to Iteration, the class named here.
        return edu.priridor.crover.tools.blast.parsers.xml.v3.Iteration.class;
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
        // true, as set in the constructor: Iteration is described as an element.
        return _elementDefinition;
    }

}
