/*
 * Tells Castor how to map the BlastOutput element onto the BlastOutput class. The constructor
 * registers one field descriptor for each mapped child element, in the order db, query-def,
 * query-len, param, iterations. Each descriptor pairs the Java field name with the XML element
 * name and carries a handler that reads or writes that field through BlastOutput's getter and
 * setter. The getters below report the Java class, the element name and the namespace that Castor
 * looks up when it reads or writes the element.
 */
package edu.priridor.crover.tools.blast.parsers.xml.v3.descriptors;

/**
 * Describes the BlastOutput element: the elements of the report that are read.
 */
@SuppressWarnings("unused")

public class BlastOutputDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private boolean _elementDefinition;

    /**
     * Namespace
     */
    private String _nsPrefix;
    /**
     * Never assigned in this class, so getNameSpaceURI returns null; the same holds for _nsPrefix.
     */
    private String _nsURI;
    /**
     * Set in the constructor to the root element's name and returned by getXMLName.
     */
    private String _xmlName;
    /**
     * Never assigned here, so getIdentity returns null and BlastOutput has no identity field.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public BlastOutputDescriptor() {
        super();
        _xmlName = "BlastOutput";
        _elementDefinition = true;
        // desc and handler are reassigned for each field in turn; each descriptor is passed to
        // addFieldDescriptor before the next one is built, so reusing the variables loses nothing.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize element descriptors

        //-- _blastOutput_db
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_blastOutput_db", "BlastOutput_db", org.exolab.castor.xml.NodeType.Element);
        // Castor passes the BlastOutput being read or written as object; the handler casts it and
        // forwards to the matching getter or setter.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue(java.lang.Object object)
                throws IllegalStateException
            {
                edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput target = (edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput) object;
                return target.getBlastOutput_db();
            }
            @Override
            public void setValue(java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                // Any failure, such as a ClassCastException when value is not a String, is
                // rethrown as IllegalStateException carrying only the exception's text.
                try {
                    edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput target = (edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput) object;
                    target.setBlastOutput_db( (java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // No object is made for a plain string field; the value arrives ready in setValue.
                return null;
            }
        } );
        desc.setSchemaType("string");
        desc.setHandler(handler);
        // Not multivalued, so the field holds one value and no collection is built for it.
        desc.setMultivalued(false);
        // Registers the descriptor with this class descriptor; Castor matches child elements
        // against the XML names registered here.
        addFieldDescriptor(desc);

        //-- _blastOutput_queryDef
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_blastOutput_queryDef", "BlastOutput_query-def", org.exolab.castor.xml.NodeType.Element);
        // Same pattern as BlastOutput_db, but the XML name BlastOutput_query-def has a hyphen
        // while the Java field is camel case; the descriptor constructor above is what ties the
        // two.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue(java.lang.Object object)
                throws IllegalStateException
            {
                edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput target = (edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput) object;
                return target.getBlastOutput_queryDef();
            }
            @Override
            public void setValue(java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput target = (edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput) object;
                    target.setBlastOutput_queryDef( (java.lang.String) value);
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

        //-- _blastOutput_queryLen
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.Integer.TYPE, "_blastOutput_queryLen", "BlastOutput_query-len", org.exolab.castor.xml.NodeType.Element);
        // The Java type is Integer.TYPE, the primitive int, so values pass through this handler
        // boxed as Integer.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue(java.lang.Object object)
                throws IllegalStateException
            {
                edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput target = (edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput) object;
                // Boxes the primitive length so it can be returned as an Object; a length never
                // set comes back as 0.
                return new java.lang.Integer(target.getBlastOutput_queryLen());
            }
            @Override
            public void setValue(java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput target = (edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput) object;
                    // a missing value leaves the primitive field as it is
                    if (value == null) {
                        return;
                    }
                    // Unboxes the Integer that Castor parsed from the element text; a value of
                    // another type throws ClassCastException, turned into IllegalStateException
                    // below.
                    target.setBlastOutput_queryLen( ((java.lang.Integer) value).intValue());
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        } );
        // The int schema type makes Castor parse the element text as an integer before setValue,
        // so element text 350 arrives as the Integer 350.
        desc.setSchemaType("int");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _blastOutput_param
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput_param.class, "_blastOutput_param", "BlastOutput_param", org.exolab.castor.xml.NodeType.Element);
        // Handler for an object-valued child element: unlike the string and int fields,
        // newInstance here returns a fresh object.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue(java.lang.Object object)
                throws IllegalStateException
            {
                edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput target = (edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput) object;
                return target.getBlastOutput_param();
            }
            @Override
            public void setValue(java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput target = (edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput) object;
                    target.setBlastOutput_param( (edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput_param) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Gives Castor an empty BlastOutput_param to fill from the child element's
                // content; setValue then attaches it to the parent BlastOutput.
                return new edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput_param();
            }
        } );
        // For object-valued fields the schema type is the full class name of the child class.
        desc.setSchemaType("edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput_param");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- _blastOutput_iterations
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput_iterations.class, "_blastOutput_iterations", "BlastOutput_iterations", org.exolab.castor.xml.NodeType.Element);
        // Same pattern for BlastOutput_iterations, whose content leads to the single Iteration and
        // its hits.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue(java.lang.Object object)
                throws IllegalStateException
            {
                edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput target = (edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput) object;
                return target.getBlastOutput_iterations();
            }
            @Override
            public void setValue(java.lang.Object object, java.lang.Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput target = (edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput) object;
                    target.setBlastOutput_iterations( (edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput_iterations) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(java.lang.Object parent) {
                // A fresh BlastOutput_iterations for Castor to fill before setValue attaches it to
                // the BlastOutput.
                return new edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput_iterations();
            }
        } );
        desc.setSchemaType("edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput_iterations");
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
        // Returns null: this descriptor declares no access mode of its own.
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
        // The class Castor creates and fills for a BlastOutput element; it has to match the casts
        // in the handlers above.
        return edu.priridor.crover.tools.blast.parsers.xml.v3.BlastOutput.class;
    }

    /**
     * Method getNameSpacePrefix
     */
    @Override
    public java.lang.String getNameSpacePrefix(
    ) {
        // Null, since _nsPrefix is never assigned.
        return _nsPrefix;
    }

    /**
     * Method getNameSpaceURI
     */
    @Override
    public java.lang.String getNameSpaceURI(
    ) {
        // Null, since _nsURI is never assigned.
        return _nsURI;
    }

    /**
     * Method getValidator
     */
    @Override
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // Returns the descriptor itself, which as an XMLClassDescriptorImpl also serves as the
        // TypeValidator.
        return this;
    }

    /**
     * Method getXMLName
     */
    @Override
    public java.lang.String getXMLName(
    ) {
        // BlastOutput, as set in the constructor.
        return _xmlName;
    }

    /**
     * Method isElementDefinition
     */
    @Override
    public boolean isElementDefinition(
    ) {
        // True, as set in the constructor: this descriptor describes an element of its own.
        return _elementDefinition;
    }

}
