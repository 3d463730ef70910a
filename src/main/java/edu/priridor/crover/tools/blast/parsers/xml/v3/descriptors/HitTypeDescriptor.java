/*
 * Tells the Castor XML binding how to map a HitType object to and from XML. The constructor
 * registers three element fields: Hit_id and Hit_def as strings, and Hit_hsps as a nested Hit_hsps
 * object. Each field has a handler that reads the value through the HitType getter and writes it
 * through the matching setter. When reading, the handler's newInstance creates the nested
 * Hit_hsps, and setValue stores each parsed value. The remaining methods only report settings
 * fixed by the constructor, such as the XML name and the bound Java class.
 */
package edu.priridor.crover.tools.blast.parsers.xml.v3.descriptors;

/**
 * Describes the content of Hit: Hit_id, Hit_def and Hit_hsps.
 */
@SuppressWarnings("unused")

public class HitTypeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private boolean _elementDefinition;

    /**
     * Namespace
     */
    private String _nsPrefix;
    /**
     * _nsURI, like _nsPrefix, is never assigned here, so both stay null and HitType is mapped with
     * no namespace.
     */
    private String _nsURI;
    private String _xmlName;
    /**
     * Never assigned, so getIdentity returns null and HitType declares no identity field.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public HitTypeDescriptor() {
        super();
        // This names the schema type. Setting _elementDefinition to false marks the descriptor as
        // describing a type rather than an element, unlike IterationDescriptor, which sets it to
        // true.
        _xmlName = "HitType";
        _elementDefinition = false;
        // desc and handler are reused for each field in turn. Each descriptor is fully configured
        // and added before the variables are reassigned for the next field.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize element descriptors

        //-- _hit_id
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_hit_id", "Hit_id", org.exolab.castor.xml.NodeType.Element);
        // The handler casts its object to HitType, so it only works with HitType instances. Any
        // other object fails with ClassCastException in getValue, and with IllegalStateException
        // in setValue.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue(java.lang.Object object)
                throws IllegalStateException
            {
                edu.priridor.crover.tools.blast.parsers.xml.v3.HitType target = (edu.priridor.crover.tools.blast.parsers.xml.v3.HitType) object;
                return target.getHit_id();
            }
            @Override
            public void setValue(java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    edu.priridor.crover.tools.blast.parsers.xml.v3.HitType target = (edu.priridor.crover.tools.blast.parsers.xml.v3.HitType) object;
                    // A value that is not a String fails this cast, and the catch below turns the
                    // failure into an IllegalStateException.
                    target.setHit_id( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    // Only the text of the original exception is kept, not the exception itself as
                    // a cause.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returning null means the handler supplies no new object for this plain string
                // field.
                return null;
            }
        } );
        // Schema type string: the Hit_id text is carried as a plain string with no conversion.
        desc.setSchemaType("string");
        desc.setHandler(handler);
        // Single-valued, so the field holds one Hit_id, stored through setHit_id rather than added
        // to a list.
        desc.setMultivalued(false);
        // Once registered, this descriptor is not changed again, so desc can be reassigned for
        // Hit_def.
        addFieldDescriptor(desc);

        //-- _hit_def
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_hit_def", "Hit_def", org.exolab.castor.xml.NodeType.Element);
        // Same pattern as Hit_id, for the Hit_def string: a cast to HitType, then getHit_def and
        // setHit_def.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue(java.lang.Object object)
                throws IllegalStateException
            {
                edu.priridor.crover.tools.blast.parsers.xml.v3.HitType target = (edu.priridor.crover.tools.blast.parsers.xml.v3.HitType) object;
                return target.getHit_def();
            }
            @Override
            public void setValue(java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    edu.priridor.crover.tools.blast.parsers.xml.v3.HitType target = (edu.priridor.crover.tools.blast.parsers.xml.v3.HitType) object;
                    target.setHit_def( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        } );
        desc.setSchemaType("string");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _hit_hsps
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(edu.priridor.crover.tools.blast.parsers.xml.v3.Hit_hsps.class, "_hit_hsps", "Hit_hsps", org.exolab.castor.xml.NodeType.Element);
        // Hit_hsps is an object-valued field. Unlike the two string handlers, this one creates the
        // child object in newInstance.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue(java.lang.Object object)
                throws IllegalStateException
            {
                edu.priridor.crover.tools.blast.parsers.xml.v3.HitType target = (edu.priridor.crover.tools.blast.parsers.xml.v3.HitType) object;
                return target.getHit_hsps();
            }
            @Override
            public void setValue(java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    edu.priridor.crover.tools.blast.parsers.xml.v3.HitType target = (edu.priridor.crover.tools.blast.parsers.xml.v3.HitType) object;
                    target.setHit_hsps( (edu.priridor.crover.tools.blast.parsers.xml.v3.Hit_hsps) value);
                } catch (java.lang.Exception ex) {
                    // As with the string fields, a value that is not a Hit_hsps ends up here as an
                    // IllegalStateException.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Returns a fresh, empty Hit_hsps for each Hit_hsps element. The object is filled
                // from the element's children, not here.
                return new edu.priridor.crover.tools.blast.parsers.xml.v3.Hit_hsps();
            }
        } );
        // The schema type is the fully qualified class name, which ties the field to the Hit_hsps
        // class rather than to a built-in XML type.
        desc.setSchemaType("edu.priridor.crover.tools.blast.parsers.xml.v3.Hit_hsps");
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
        // Returns null: no access mode is declared for HitType.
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
        // Binds this descriptor to HitType, the same class every handler above casts to.
        return edu.priridor.crover.tools.blast.parsers.xml.v3.HitType.class;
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
        // false, as set in the constructor: HitType is described as a type, not an element.
        return _elementDefinition;
    }

}
