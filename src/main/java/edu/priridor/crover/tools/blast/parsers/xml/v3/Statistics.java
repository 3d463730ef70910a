/*
 * Subclass of StatisticsType whose static unmarshal asks Castor for Statistics instances. Its
 * validation and marshalling helpers hand this object to Castor's Validator and Marshaller, so
 * they cover the inherited fields.
 */
package edu.priridor.crover.tools.blast.parsers.xml.v3;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

@SuppressWarnings("unused")
public class Statistics
    extends StatisticsType
    implements java.io.Serializable
{

    public Statistics()
    {
        super();
    }

    /**
     * Runs validate and maps a ValidationException to false, so callers get a flag instead of an
     * exception.
     */
    public boolean isValid()
    {
        try {
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    }

    /**
     * Hides the parent's static unmarshal rather than overriding it. Passing Statistics.class
     * means the returned object is a Statistics, even though the declared return type is
     * StatisticsType.
     */
    public static edu.priridor.crover.tools.blast.parsers.xml.v3.StatisticsType unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (edu.priridor.crover.tools.blast.parsers.xml.v3.StatisticsType) Unmarshaller.unmarshal(edu.priridor.crover.tools.blast.parsers.xml.v3.Statistics.class, reader);
    }

    /**
     * A fresh Validator is made on each call. It reports failure by throwing ValidationException,
     * not by returning a value.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
