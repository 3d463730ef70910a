/*
 * Maps a GeneExpressions object to an XML element named gene-expressions that holds zero or more
 * gene-expression child elements, in sequence. A single multivalued field descriptor links those
 * children to the object's gene-expression collection. Its handler creates a new GeneExpression
 * per child, appends each one, and can clear the whole list. Validation runs through this
 * descriptor, which getValidator returns.
 */
package edu.nornedor.med.icb.allen.xml.descriptors;

import edu.nornedor.med.icb.allen.xml.GeneExpressions;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Class GeneExpressionsDescriptor.
 */
@SuppressWarnings("all")
public class GeneExpressionsDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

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

    public GeneExpressionsDescriptor() {
        super();
        _xmlName = "gene-expressions";
        _elementDefinition = true;
        // Sets the compositor to sequence, so the child elements added with addSequenceElement are
        // checked in declared order.
        setCompositorAsSequence();

        XMLFieldDescriptorImpl desc = null;
        FieldHandler handler = null;
        FieldValidator fieldValidator = null;

        // -- _geneExpressionList
        desc = new XMLFieldDescriptorImpl(
                                          edu.nornedor.med.icb.allen.xml.GeneExpression.class,
                                          "_geneExpressionList",
                                          "gene-expression",
                                          org.exolab.castor.xml.NodeType.Element);
        // Collection handler: unmarshalling calls newInstance and then setValue once per
        // gene-expression child, so three children mean three calls to addGeneExpression.
        handler = new XMLFieldHandler() {

            public Object getValue(final Object object) throws IllegalStateException {
                final GeneExpressions target = (GeneExpressions)object;
                return target.getGeneExpression();
            }

            public void setValue(final Object object, final Object value)
                    throws IllegalStateException, IllegalArgumentException {
                try {
                    final GeneExpressions target = (GeneExpressions)object;
                    // Appends rather than replaces, so repeated setValue calls build up the list
                    // in document order.
                    target.addGeneExpression((edu.nornedor.med.icb.allen.xml.GeneExpression)value);
                }
                catch (final Exception e) {
                    throw new IllegalStateException(e.toString());
                }
            }

            // Clears the collection through removeAllGeneExpression, for when Castor resets the
            // field; failures are rethrown as IllegalStateException.
            public void resetValue(final Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    final GeneExpressions target = (GeneExpressions)object;
                    target.removeAllGeneExpression();
                }
                catch (final Exception e) {
                    throw new IllegalStateException(e.toString());
                }
            }

            // Creates an empty GeneExpression for each gene-expression child, for Castor to fill
            // from that child's content.
            public Object newInstance(final Object parent) {
                return new edu.nornedor.med.icb.allen.xml.GeneExpression();
            }
        };
        desc.setSchemaType("edu.nornedor.med.icb.allen.xml.GeneExpression");
        desc.setHandler(handler);
        // Multivalued, so the handler's add semantics apply and more than one child element is
        // accepted.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        // Registers the field as an element of the sequence declared above.
        addSequenceElement(desc);

        // -- validation code for: _geneExpressionList
        fieldValidator = new FieldValidator();
        // minOccurs 0 with no maximum set, so an empty gene-expressions element is valid.
        fieldValidator.setMinOccurs(0);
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
        // Returns null, so no access mode is specified for GeneExpressions.
        return null;
    }

    /**
     * @see org.exolab.castor.mapping.ClassDescriptor#getIdentity()
     */
    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // No identity is assigned in the constructor, so this returns null.
        return _identity;
    }

    /**
     * @see org.exolab.castor.mapping.ClassDescriptor#getJavaClass()
     */
    @Override
    public java.lang.Class getJavaClass() {
        return edu.nornedor.med.icb.allen.xml.GeneExpressions.class;
    }

    /**
     * @see org.exolab.castor.xml.XMLClassDescriptor#getNameSpacePrefix()
     */
    @Override
    public java.lang.String getNameSpacePrefix() {
        // Neither namespace field is assigned, so the prefix and the URI are both null.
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
        // Returns itself as the TypeValidator, so validation applies the minOccurs rule and the
        // sequence order configured in the constructor.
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
        // True from the constructor, marking gene-expressions as an element declaration.
        return _elementDefinition;
    }

}
