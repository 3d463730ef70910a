/*
 * Castor class descriptor for the BlastOutput_paramType content model: a sequence with one
 * required Parameters child element. The constructor wires a handler that moves a Parameters
 * object in and out of BlastOutput_paramType through its getter and setter, and creates a blank
 * Parameters for the unmarshaller to fill. The getters give Castor the type's XML name, Java class
 * and flags. BlastOutput_paramDescriptor extends this class for the element form.
 */
package edu.priridor.crover.tools.blast.parsers.xml.v3.descriptors;

@SuppressWarnings("unused")

	public class BlastOutput_paramTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public BlastOutput_paramTypeDescriptor() {
        super();
        _xmlName = "BlastOutput_paramType";
        // False because this is a named type, not an element; the element subclass reports true
        // through its own field.
        _elementDefinition = false;
        // Children are read and written in declared order; here that order has a single entry.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize element descriptors

        //-- _parameters
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(edu.priridor.crover.tools.blast.parsers.xml.v3.Parameters.class, "_parameters", "Parameters", org.exolab.castor.xml.NodeType.Element);
        // Binds the Java field _parameters to the child element Parameters. getValue casts its
        // argument to BlastOutput_paramType, so any other object fails with ClassCastException.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue(java.lang.Object object)
                throws IllegalStateException
            {
                edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput_paramType target = (edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput_paramType) object;
                return target.getParameters();
            }
            // Any exception from the casts or setParameters, such as a value of the wrong class,
            // becomes an IllegalStateException that keeps only the original's toString text.
            @Override
			public void setValue(java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput_paramType target = (edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput_paramType) object;
                    target.setParameters( (edu.priridor.crover.tools.blast.parsers.xml.v3.Parameters) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Supplies a blank Parameters for Castor to fill from the child element; the parent
            // argument is not used.
            @Override
			public java.lang.Object newInstance(java.lang.Object parent) {
                return new edu.priridor.crover.tools.blast.parsers.xml.v3.Parameters();
            }
        } );
        desc.setSchemaType("edu.priridor.crover.tools.blast.parsers.xml.v3.Parameters");
        desc.setHandler(handler);
        // One Parameters is required and it is not a list, so the plain setter replaces any
        // earlier value.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // The field descriptor is added both to the field set and to the sequence order.
        addSequenceElement(desc);
        //-- validation code for: _parameters
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // A minimum of 1 makes validation fail when Parameters is null.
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
        // Returns null, because _identity is never assigned.
        return _identity;
    }

    /**
     * Method getJavaClass
     */
    @Override
    public java.lang.Class getJavaClass(
    ) {
        return edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput_paramType.class;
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
        // Returning this is allowed because XMLClassDescriptorImpl is a TypeValidator.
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
