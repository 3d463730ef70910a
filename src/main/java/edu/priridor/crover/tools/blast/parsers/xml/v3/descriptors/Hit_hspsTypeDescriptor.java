/*
 * Castor class descriptor for the Hit_hspsType content model: a sequence of one or more Hsp child
 * elements. Its handler adds each unmarshalled Hsp to the list, clears the list on reset, returns
 * the whole collection when read, and creates blank Hsp objects to fill. The getters expose the
 * type's XML name, Java class and flags. Hit_hspsDescriptor extends this class for the element
 * form.
 */
package edu.priridor.crover.tools.blast.parsers.xml.v3.descriptors;

@SuppressWarnings("unused")

	public class Hit_hspsTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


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

    public Hit_hspsTypeDescriptor() {
        super();
        _xmlName = "Hit_hspsType";
        // False because this is a named type; the element subclass reports true.
        _elementDefinition = false;
        // Hsp children are kept in sequence order, which, for a repeated element, is the order
        // they appear in.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize element descriptors

        //-- _hspList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(edu.priridor.crover.tools.blast.parsers.xml.v3.Hsp.class, "_hspList", "Hsp", org.exolab.castor.xml.NodeType.Element);
        // Binds the list field _hspList to the repeated element Hsp. getValue casts its argument
        // to Hit_hspsType, so any other object fails with ClassCastException.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue(java.lang.Object object)
                throws IllegalStateException
            {
                edu.priridor.crover.tools.blast.parsers.xml.v3.Hit_hspsType target = (edu.priridor.crover.tools.blast.parsers.xml.v3.Hit_hspsType) object;
                // Returns the whole getHsp result rather than a single Hsp, because the field is
                // multivalued.
                return target.getHsp();
            }
            // Called once per Hsp child, so addHsp appends instead of replacing. For example,
            // three Hsp elements lead to three addHsp calls and three entries. Any failure,
            // including a value that is not an Hsp, becomes an IllegalStateException with only the
            // original's toString text.
            @Override
			public void setValue(java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    edu.priridor.crover.tools.blast.parsers.xml.v3.Hit_hspsType target = (edu.priridor.crover.tools.blast.parsers.xml.v3.Hit_hspsType) object;
                    target.addHsp( (edu.priridor.crover.tools.blast.parsers.xml.v3.Hsp) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Empties the list through removeAllHsp, so refilling after a reset does not leave old
            // Hsp entries mixed in. Failures are rewrapped the same way as in setValue.
            @Override
			public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    edu.priridor.crover.tools.blast.parsers.xml.v3.Hit_hspsType target = (edu.priridor.crover.tools.blast.parsers.xml.v3.Hit_hspsType) object;
                    target.removeAllHsp();
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Supplies a blank Hsp for Castor to fill for each child element; the parent argument
            // is not used.
            @Override
			public java.lang.Object newInstance(java.lang.Object parent) {
                return new edu.priridor.crover.tools.blast.parsers.xml.v3.Hsp();
            }
        } );
        desc.setSchemaType("edu.priridor.crover.tools.blast.parsers.xml.v3.Hsp");
        desc.setHandler(handler);
        desc.setRequired(true);
        // Multivalued is why setValue adds to the list rather than storing a single object.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        addSequenceElement(desc);
        //-- validation code for: _hspList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // At least one Hsp is needed to pass validation; no maximum is set here.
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
        return edu.priridor.crover.tools.blast.parsers.xml.v3.Hit_hspsType.class;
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
