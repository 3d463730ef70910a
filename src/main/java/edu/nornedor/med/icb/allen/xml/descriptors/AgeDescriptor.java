/*
 * Maps an Age object to an XML element named age for Castor. The element's decimal text body goes
 * to the content property, and its required type attribute goes to the type property as an
 * enumerated value. The constructor builds one field descriptor per property, gives each a handler
 * that reads or writes the Age through its accessors plus a validator, and registers it with the
 * inherited descriptor list. When marshalling or unmarshalling, Castor looks this descriptor up,
 * calls the handlers, and validates through getValidator, which returns the descriptor itself.
 */
package edu.nornedor.med.icb.allen.xml.descriptors;

import edu.nornedor.med.icb.allen.xml.Age;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.handlers.EnumFieldHandler;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.exolab.castor.xml.validators.DecimalValidator;

/**
 * Class AgeDescriptor.
 */
@SuppressWarnings("all")
public class AgeDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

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

    public AgeDescriptor() {
        super();
        _xmlName = "age";
        _elementDefinition = true;

        // These three locals are reused for each field in turn, so each descriptor must get its
        // handler and validator before desc is reassigned to the next field.
        XMLFieldDescriptorImpl desc = null;
        FieldHandler handler = null;
        FieldValidator fieldValidator = null;

        // -- _content
        desc = new XMLFieldDescriptorImpl(
                                          java.math.BigDecimal.class,
                                          "_content",
                                          "PCDATA",
                                          org.exolab.castor.xml.NodeType.Text);
        // Text-node handler: when unmarshalling, the element's character data, for example 12.5,
        // arrives here as a BigDecimal and is stored with setContent; when marshalling, getContent
        // supplies the text.
        handler = new XMLFieldHandler() {

            public Object getValue(final Object object) throws IllegalStateException {
                final Age target = (Age)object;
                return target.getContent();
            }

            public void setValue(final Object object, final Object value)
                    throws IllegalStateException, IllegalArgumentException {
                try {
                    final Age target = (Age)object;
                    target.setContent((java.math.BigDecimal)value);
                }
                catch (final Exception e) {
                    // Any failure, such as a ClassCastException when the object is not an Age or
                    // the value is not a BigDecimal, is rethrown as IllegalStateException carrying
                    // only the caught exception's text.
                    throw new IllegalStateException(e.toString());
                }
            }

            // Gives Castor a zero BigDecimal whenever it asks this handler for a fresh field
            // value.
            public Object newInstance(final Object parent) {
                return new java.math.BigDecimal(0);
            }
        };
        // Marks the value type as immutable, so a changed value has to be set as a new object
        // rather than modified in place.
        desc.setImmutable(true);
        desc.setSchemaType("decimal");
        desc.setHandler(handler);
        addFieldDescriptor(desc);

        // -- validation code for: _content
        fieldValidator = new FieldValidator();
        { // -- local scope
            // No bounds are configured on this DecimalValidator, so it checks only that the
            // content is a decimal; there are no min, max or digit limits.
            DecimalValidator typeValidator;
            typeValidator = new DecimalValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);
        // -- _type
        desc = new XMLFieldDescriptorImpl(
                                          edu.nornedor.med.icb.allen.xml.types.AgeTypeType.class,
                                          "_type",
                                          "type",
                                          org.exolab.castor.xml.NodeType.Attribute);
        // Attribute handler for type: getValue and setValue pass the enumerated object straight
        // through, and the string conversion happens in the wrapper below.
        handler = new XMLFieldHandler() {

            public Object getValue(final Object object) throws IllegalStateException {
                final Age target = (Age)object;
                return target.getType();
            }

            public void setValue(final Object object, final Object value)
                    throws IllegalStateException, IllegalArgumentException {
                try {
                    final Age target = (Age)object;
                    target.setType((edu.nornedor.med.icb.allen.xml.types.AgeTypeType)value);
                }
                catch (final Exception e) {
                    throw new IllegalStateException(e.toString());
                }
            }

            // Returns null, so no default enumerated value is created; the value comes only from
            // the attribute text.
            public Object newInstance(final Object parent) {
                return null;
            }
        };
        // Wraps the plain handler so the attribute text is converted to and from an AgeTypeType
        // value around the setValue and getValue calls.
        handler = (new EnumFieldHandler(edu.nornedor.med.icb.allen.xml.types.AgeTypeType.class, handler));
        desc.setImmutable(true);
        desc.setSchemaType("AgeTypeType");
        desc.setHandler(handler);
        // Together with minOccurs 1 below, this makes an age element without a type attribute fail
        // validation.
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
        // Returns null, so this descriptor specifies no access mode for Age.
        return null;
    }

    /**
     * @see org.exolab.castor.mapping.ClassDescriptor#getIdentity()
     */
    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // No constructor step sets an identity, so this returns null.
        return _identity;
    }

    /**
     * @see org.exolab.castor.mapping.ClassDescriptor#getJavaClass()
     */
    @Override
    public java.lang.Class getJavaClass() {
        return edu.nornedor.med.icb.allen.xml.Age.class;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getNameSpacePrefix()
     */
    @Override
    public java.lang.String getNameSpacePrefix() {
        // Neither namespace field is assigned in the constructor, so this getter and
        // getNameSpaceURI both return null.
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
        // The descriptor acts as its own TypeValidator, so validating an Age runs the field
        // validators registered in the constructor: the decimal check on content and the presence
        // check on type.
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
        // True, as set in the constructor, marking age as a declared element.
        return _elementDefinition;
    }

}
