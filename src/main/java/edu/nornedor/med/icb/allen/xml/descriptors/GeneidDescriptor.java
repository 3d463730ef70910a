/*
 * Describes for Castor how a Geneid object corresponds to an XML element named geneid. Its text
 * content is a decimal, stored as BigDecimal content, and its required type attribute is a
 * GeneidTypeType enumeration. In the constructor, one field descriptor per property is created,
 * given a handler over Geneid's accessors and a validator, and added to the descriptor. Castor
 * drives those handlers while converting between XML and Geneid objects, and validation goes
 * through this descriptor, which getValidator returns.
 */
package edu.nornedor.med.icb.allen.xml.descriptors;

import edu.nornedor.med.icb.allen.xml.Geneid;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.handlers.EnumFieldHandler;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.exolab.castor.xml.validators.DecimalValidator;

@SuppressWarnings("all")
public class GeneidDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /** Field _elementDefinition. */
    private boolean _elementDefinition;

    /** Field _nsPrefix. */
    private java.lang.String _nsPrefix;

    /** Field _nsURI. */
    private java.lang.String _nsURI;

    /** Field _xmlName. */
    private java.lang.String _xmlName;

    /** Field _identity. */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


    // ----------------/
    // - Constructors -/
    // ----------------/

    public GeneidDescriptor() {
        super();
        _xmlName = "geneid";
        _elementDefinition = true;

        // Each local is reused across both fields, so the steps for one field must all run before
        // desc is reassigned to the next.
        XMLFieldDescriptorImpl desc = null;
        FieldHandler handler = null;
        FieldValidator fieldValidator = null;

        // -- _content
        desc = new XMLFieldDescriptorImpl(
                                          java.math.BigDecimal.class,
                                          "_content",
                                          "PCDATA",
                                          org.exolab.castor.xml.NodeType.Text);
        // Handler for the element's text: reading geneid text 5678 yields BigDecimal 5678 stored
        // by setContent, and writing emits getContent as text.
        handler = new XMLFieldHandler() {

            public Object getValue(final Object object) throws IllegalStateException {
                final Geneid target = (Geneid)object;
                return target.getContent();
            }

            public void setValue(final Object object, final Object value)
                    throws IllegalStateException, IllegalArgumentException {
                try {
                    final Geneid target = (Geneid)object;
                    target.setContent((java.math.BigDecimal)value);
                }
                catch (final Exception e) {
                    // Failures such as a ClassCastException from a wrong argument type are
                    // reported as IllegalStateException with the caught exception's text.
                    throw new IllegalStateException(e.toString());
                }
            }

            public Object newInstance(final Object parent) {
                // Gives back BigDecimal zero when Castor requests a new value for the content
                // field.
                return new java.math.BigDecimal(0);
            }
        };
        // Immutable content means a new value is installed through setValue rather than the
        // current BigDecimal being changed.
        desc.setImmutable(true);
        desc.setSchemaType("decimal");
        desc.setHandler(handler);
        addFieldDescriptor(desc);

        // -- validation code for: _content
        fieldValidator = new FieldValidator();
        { // -- local scope
            // This DecimalValidator has no limits configured, so any well-formed decimal passes.
            DecimalValidator typeValidator;
            typeValidator = new DecimalValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);
        // -- _type
        desc = new XMLFieldDescriptorImpl(
                                          edu.nornedor.med.icb.allen.xml.types.GeneidTypeType.class,
                                          "_type",
                                          "type",
                                          org.exolab.castor.xml.NodeType.Attribute);
        // Handler for the type attribute using GeneidTypeType values directly; text conversion is
        // done by the wrapping EnumFieldHandler below.
        handler = new XMLFieldHandler() {

            public Object getValue(final Object object) throws IllegalStateException {
                final Geneid target = (Geneid)object;
                return target.getType();
            }

            public void setValue(final Object object, final Object value)
                    throws IllegalStateException, IllegalArgumentException {
                try {
                    final Geneid target = (Geneid)object;
                    target.setType((edu.nornedor.med.icb.allen.xml.types.GeneidTypeType)value);
                }
                catch (final Exception e) {
                    throw new IllegalStateException(e.toString());
                }
            }

            public Object newInstance(final Object parent) {
                // No default is created for the enumeration, so type comes only from the attribute
                // text.
                return null;
            }
        };
        // The EnumFieldHandler converts the attribute string to GeneidTypeType when reading and
        // back to text when writing, delegating to the handler above.
        handler = (new EnumFieldHandler(edu.nornedor.med.icb.allen.xml.types.GeneidTypeType.class, handler));
        desc.setImmutable(true);
        desc.setSchemaType("GeneidTypeType");
        desc.setHandler(handler);
        // Required, together with minOccurs 1, so a geneid element with no type attribute is
        // rejected during validation.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _type
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
    }

    // -----------/
    // - Methods -/
    // -----------/

    /**
     * @see org.exolab.castor.mapping.ClassDescriptor#getAccessMode()
     */
    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        // Returns null, so Geneid has no access mode specified here.
        return null;
    }

    /**
     * @see org.exolab.castor.mapping.ClassDescriptor#getIdentity()
     */
    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // The constructor never sets _identity, so this returns null.
        return _identity;
    }

    /**
     * @see org.exolab.castor.mapping.ClassDescriptor#getJavaClass()
     */
    @Override
    public java.lang.Class getJavaClass() {
        return edu.nornedor.med.icb.allen.xml.Geneid.class;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getNameSpacePrefix()
     */
    @Override
    public java.lang.String getNameSpacePrefix() {
        // No namespace is set in the constructor, so the prefix here and the URI from
        // getNameSpaceURI are null.
        return _nsPrefix;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getNameSpaceURI()
     */
    @Override
    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getValidator()
     */
    @Override
    public org.exolab.castor.xml.TypeValidator getValidator() {
        // Serves as its own TypeValidator, so validating a Geneid runs the decimal content check
        // and the type presence check.
        return this;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getXMLName()
     */
    @Override
    public java.lang.String getXMLName() {
        return _xmlName;
    }

    @Override
    public boolean isElementDefinition() {
        // True from the constructor, so geneid counts as an element declaration.
        return _elementDefinition;
    }

}
