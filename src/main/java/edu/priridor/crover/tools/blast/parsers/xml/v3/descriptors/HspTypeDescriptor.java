/*
 * Maps HspType to and from XML for the Castor binding. The constructor registers Hsp_evalue as a
 * primitive double and Hsp_midline as a string. Each is read through the HspType getter and
 * written through its setter. Hsp_evalue crosses the handler boxed as a Double, so its setter
 * unboxes the value and ignores null. The other methods return settings fixed in the constructor:
 * the HspType name and class, no namespace and no identity.
 */
package edu.priridor.crover.tools.blast.parsers.xml.v3.descriptors;

/**
 * Describes the content of Hsp: Hsp_evalue and Hsp_midline.
 */
@SuppressWarnings("unused")

public class HspTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private boolean _elementDefinition;

    /**
     * Namespace
     */
    private String _nsPrefix;
    /**
     * Never assigned, so together with _nsPrefix it stays null and HspType has no namespace.
     */
    private String _nsURI;
    private String _xmlName;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public HspTypeDescriptor() {
        super();
        // This names the schema type. With _elementDefinition set to false, the descriptor
        // describes the HspType type rather than an element.
        _xmlName = "HspType";
        _elementDefinition = false;
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize element descriptors

        //-- _hsp_evalue
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Double.TYPE, "_hsp_evalue", "Hsp_evalue", org.exolab.castor.xml.NodeType.Element);
        // The field class above is Double.TYPE, the primitive double, so this handler boxes the
        // value on the way out and unboxes it on the way in.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue(java.lang.Object object)
                throws IllegalStateException
            {
                edu.priridor.crover.tools.blast.parsers.xml.v3.HspType target = (edu.priridor.crover.tools.blast.parsers.xml.v3.HspType) object;
                // getValue must return an Object, so the primitive evalue is boxed. For example, a
                // stored 1.0E-5 comes back as a Double holding 1.0E-5.
                return new java.lang.Double(target.getHsp_evalue());
            }
            @Override
            public void setValue(java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    edu.priridor.crover.tools.blast.parsers.xml.v3.HspType target = (edu.priridor.crover.tools.blast.parsers.xml.v3.HspType) object;
                    // a missing value leaves the primitive field as it is
                    if (value == null) {
                        return;
                    }
                    // A non-null value that is not a Double fails this cast and surfaces as an
                    // IllegalStateException from the catch below.
                    target.setHsp_evalue( ((java.lang.Double) value).doubleValue());
                } catch (java.lang.Exception ex) {
                    // Only the text of the original exception is kept, not the exception itself as
                    // a cause.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // No new object is created, because the evalue is a plain double.
                return null;
            }
        } );
        // Schema type double: the element text is read as an XML double, such as 1e-5.
        desc.setSchemaType("double");
        desc.setHandler(handler);
        // Single-valued, so each Hsp_evalue that is read replaces the stored value through
        // setHsp_evalue.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _hsp_midline
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_hsp_midline", "Hsp_midline", org.exolab.castor.xml.NodeType.Element);
        // Same pattern for the Hsp_midline string, but with no null check: a null value passes the
        // String cast and goes straight to setHsp_midline.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue(java.lang.Object object)
                throws IllegalStateException
            {
                edu.priridor.crover.tools.blast.parsers.xml.v3.HspType target = (edu.priridor.crover.tools.blast.parsers.xml.v3.HspType) object;
                return target.getHsp_midline();
            }
            @Override
            public void setValue(java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    edu.priridor.crover.tools.blast.parsers.xml.v3.HspType target = (edu.priridor.crover.tools.blast.parsers.xml.v3.HspType) object;
                    target.setHsp_midline( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        } );
        // The midline text is carried as a plain string with no conversion.
        desc.setSchemaType("string");
        desc.setHandler(handler);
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
        // Returns null: no access mode is declared for HspType.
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
        // Every handler above casts to HspType, the class named here.
        return edu.priridor.crover.tools.blast.parsers.xml.v3.HspType.class;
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
        // false, as set in the constructor: HspType is described as a type, not an element.
        return _elementDefinition;
    }

}
