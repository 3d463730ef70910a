/*
 * Castor class descriptor for the BlastOutput_iterationsType content model: a sequence holding
 * exactly one required Iteration child element. The constructor builds a field descriptor whose
 * handler reads and writes a BlastOutput_iterationsType's Iteration through its getter and setter.
 * The handler also creates empty Iteration objects for the unmarshaller to fill.
 * BlastOutput_iterationsDescriptor extends this class to describe the element itself.
 */
package edu.priridor.crover.tools.blast.parsers.xml.v3.descriptors;

@SuppressWarnings("unused")

	public class BlastOutput_iterationsTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private boolean _elementDefinition;

    /**
     * Namespace
     */
    private String _nsPrefix;
    private String _nsURI;
    private String _xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public BlastOutput_iterationsTypeDescriptor() {
        super();
        _xmlName = "BlastOutput_iterationsType";
        // False because this describes a named type, not an element; the element subclass sets its
        // own flag to true.
        _elementDefinition = false;
        // Sequence compositor: child elements follow the declared order. With a single child this
        // mainly fixes the kind of content model.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize element descriptors

        //-- _iteration
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(edu.priridor.crover.tools.blast.parsers.xml.v3.Iteration.class, "_iteration", "Iteration", org.exolab.castor.xml.NodeType.Element);
        // Binds the Java field _iteration to the child element Iteration. getValue casts its
        // argument to BlastOutput_iterationsType, so any other object fails there with
        // ClassCastException.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue(java.lang.Object object)
                throws IllegalStateException
            {
                edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput_iterationsType target = (edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput_iterationsType) object;
                return target.getIteration();
            }
            // Any failure in the casts or the setter, including a value that is not an Iteration,
            // is rethrown as IllegalStateException. The new exception carries only the original's
            // toString text.
            @Override
			public void setValue(java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput_iterationsType target = (edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput_iterationsType) object;
                    target.setIteration( (edu.priridor.crover.tools.blast.parsers.xml.v3.Iteration) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Gives Castor an empty Iteration to populate when it meets the child element; the
            // parent argument is not used.
            @Override
			public java.lang.Object newInstance(java.lang.Object parent) {
                return new edu.priridor.crover.tools.blast.parsers.xml.v3.Iteration();
            }
        } );
        desc.setSchemaType("edu.priridor.crover.tools.blast.parsers.xml.v3.Iteration");
        desc.setHandler(handler);
        // Required and single-valued: there is one Iteration, held by a plain setter rather than
        // an add method.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Registers the descriptor both as a field and as the next element in the sequence order.
        addSequenceElement(desc);
        //-- validation code for: _iteration
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // A minimum of 1 matches setRequired(true): validation fails when the Iteration is
            // absent.
            fieldValidator.setMinOccurs(1);
        }
        desc.setValidator(fieldValidator);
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
        // _identity is never assigned, so this returns null and the type has no identity field.
        return _identity;
    }

    /**
     * Method getJavaClass
     */
    @Override
    public java.lang.Class getJavaClass(
    ) {
        return edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput_iterationsType.class;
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
        // The descriptor acts as its own TypeValidator, which compiles because
        // XMLClassDescriptorImpl is one.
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
