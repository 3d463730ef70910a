/*
 * Tells Castor how an Avgdensity object maps to an XML element named avgdensity. The element text
 * is a decimal held in the content property, and a mandatory type attribute holds an
 * AvgdensityTypeType value. The constructor builds one field descriptor each for the text and the
 * attribute. Each descriptor gets an anonymous handler that reads or writes through the Avgdensity
 * accessors, and a FieldValidator, and is then registered. Castor calls those handlers while
 * reading and writing XML, and uses this descriptor, returned by getValidator, to run the field
 * validators.
 */
package edu.nornedor.med.icb.allen.xml.descriptors;

import edu.nornedor.med.icb.allen.xml.Avgdensity;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.handlers.EnumFieldHandler;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.exolab.castor.xml.validators.DecimalValidator;

@SuppressWarnings("all")
public class AvgdensityDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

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

    public AvgdensityDescriptor() {
        super();
        _xmlName = "avgdensity";
        _elementDefinition = true;

        // desc, handler and fieldValidator are reused for both fields, so all configuration of one
        // field has to finish before desc is replaced by the next.
        XMLFieldDescriptorImpl desc = null;
        FieldHandler handler = null;
        FieldValidator fieldValidator = null;

        // -- _content
        desc = new XMLFieldDescriptorImpl(
                                          java.math.BigDecimal.class,
                                          "_content",
                                          "PCDATA",
                                          org.exolab.castor.xml.NodeType.Text);
        // Reads and writes the text body: for example, avgdensity text 0.037 is handed to setValue
        // as a BigDecimal of 0.037 and stored with setContent.
        handler = new XMLFieldHandler() {

            public Object getValue(final Object object) throws IllegalStateException {
                final Avgdensity target = (Avgdensity)object;
                return target.getContent();
            }

            public void setValue(final Object object, final Object value)
                    throws IllegalStateException, IllegalArgumentException {
                try {
                    final Avgdensity target = (Avgdensity)object;
                    target.setContent((java.math.BigDecimal)value);
                }
                catch (final Exception e) {
                    // Casting failures, for instance a non-BigDecimal value, come out as
                    // IllegalStateException holding the caught exception's toString text.
                    throw new IllegalStateException(e.toString());
                }
            }

            // Supplies a BigDecimal of zero when Castor requests a new value for this field.
            public Object newInstance(final Object parent) {
                return new java.math.BigDecimal(0);
            }
        };
        // BigDecimal cannot be changed in place, so the field is flagged immutable and a new value
        // is assigned through setValue.
        desc.setImmutable(true);
        desc.setSchemaType("decimal");
        desc.setHandler(handler);
        addFieldDescriptor(desc);

        // -- validation code for: _content
        fieldValidator = new FieldValidator();
        { // -- local scope
            // This DecimalValidator has no limits set, so it checks only the decimal type of the
            // content.
            DecimalValidator typeValidator;
            typeValidator = new DecimalValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);
        // -- _type
        desc = new XMLFieldDescriptorImpl(
                                          edu.nornedor.med.icb.allen.xml.types.AvgdensityTypeType.class,
                                          "_type",
                                          "type",
                                          org.exolab.castor.xml.NodeType.Attribute);
        // Handler for the type attribute: the values it reads and writes are already
        // AvgdensityTypeType objects, because the EnumFieldHandler applied below converts the
        // attribute string.
        handler = new XMLFieldHandler() {

            public Object getValue(final Object object) throws IllegalStateException {
                final Avgdensity target = (Avgdensity)object;
                return target.getType();
            }

            public void setValue(final Object object, final Object value)
                    throws IllegalStateException, IllegalArgumentException {
                try {
                    final Avgdensity target = (Avgdensity)object;
                    target.setType((edu.nornedor.med.icb.allen.xml.types.AvgdensityTypeType)value);
                }
                catch (final Exception e) {
                    throw new IllegalStateException(e.toString());
                }
            }

            // No default is built for the enumerated attribute, so its value exists only if the
            // attribute is present.
            public Object newInstance(final Object parent) {
                return null;
            }
        };
        // Replaces handler with an EnumFieldHandler over the plain one, converting between the
        // attribute text and AvgdensityTypeType.
        handler = (new EnumFieldHandler(edu.nornedor.med.icb.allen.xml.types.AvgdensityTypeType.class, handler));
        desc.setImmutable(true);
        desc.setSchemaType("AvgdensityTypeType");
        desc.setHandler(handler);
        // Required, with minOccurs 1 set below, so validation rejects an avgdensity element that
        // lacks type.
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
        // Returns null, so no access mode is specified for Avgdensity.
        return null;
    }

    /**
     * @see org.exolab.castor.mapping.ClassDescriptor#getIdentity()
     */
    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // Nothing in the constructor assigns _identity, so this returns null.
        return _identity;
    }

    /**
     * @see org.exolab.castor.mapping.ClassDescriptor#getJavaClass()
     */
    @Override
    public java.lang.Class getJavaClass() {
        return edu.nornedor.med.icb.allen.xml.Avgdensity.class;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getNameSpacePrefix()
     */
    @Override
    public java.lang.String getNameSpacePrefix() {
        // The namespace prefix and URI fields are never assigned here, so both namespace getters
        // return null.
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
        // Returns this descriptor as the TypeValidator, so validating an Avgdensity checks the
        // decimal content and the required type attribute registered above.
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
        // True from the constructor, so avgdensity is treated as an element declaration.
        return _elementDefinition;
    }

}
