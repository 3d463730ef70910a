/*
 * Wraps an ordered, growable list of GeneExpression entries so Castor can map a repeated XML
 * element to and from it. The list is created in the constructor and never replaced, so every
 * accessor works on that one ArrayList. Callers change it through the add, set and remove methods.
 * They read it by index, as an array copy, or through a live iterator or enumeration, and marshal
 * or unmarshal the whole container. Indexed get and set check bounds themselves, with a message
 * showing the valid range; indexed add and remove leave that check to ArrayList.
 */
package edu.nornedor.med.icb.allen.xml;

public class GeneExpressions implements java.io.Serializable {
    /**
     * Never null: built once in the constructor, then only edited or cleared, never reassigned.
     */
    private java.util.List<edu.nornedor.med.icb.allen.xml.GeneExpression> _geneExpressionList;
    public GeneExpressions() {
        super();
        this._geneExpressionList = new java.util.ArrayList<edu.nornedor.med.icb.allen.xml.GeneExpression>();
    }

    /**
     * Appends at the end; null and repeated entries are stored as given.
     */
    public void addGeneExpression(
            final edu.nornedor.med.icb.allen.xml.GeneExpression vGeneExpression)
    throws java.lang.IndexOutOfBoundsException{
        this._geneExpressionList.add(vGeneExpression);
    }

    /**
     * Inserts and shifts later entries right. The index may equal the count, which appends;
     * anything outside 0 through count makes ArrayList throw IndexOutOfBoundsException.
     */
    public void addGeneExpression(
            final int index,
            final edu.nornedor.med.icb.allen.xml.GeneExpression vGeneExpression)
    throws java.lang.IndexOutOfBoundsException{
        this._geneExpressionList.add(index, vGeneExpression);
    }

    /**
     * Built over the list's iterator, so editing the list while enumerating makes the next step
     * fail with ConcurrentModificationException.
     */
    public java.util.Enumeration<edu.nornedor.med.icb.allen.xml.GeneExpression> enumerateGeneExpression(
    ) {
        return java.util.Collections.enumeration(this._geneExpressionList);
    }

    public edu.nornedor.med.icb.allen.xml.GeneExpression getGeneExpression(
            final int index)
    throws java.lang.IndexOutOfBoundsException{
        // The upper bound shown is count minus one, so with an empty list the message reads "not
        // in range [0..-1]".
        if ((index < 0) || (index >= this._geneExpressionList.size())) {
            throw new IndexOutOfBoundsException("getGeneExpression: Index value '" + index + "' not in range [0.." + (this._geneExpressionList.size() - 1) + "]");
        }

        return (edu.nornedor.med.icb.allen.xml.GeneExpression) _geneExpressionList.get(index);
    }

    /**
     * toArray is given a zero-length array, so ArrayList allocates a new array of the exact size.
     * Changing the returned array does not touch the list, though its entries are the same
     * objects.
     */
    public edu.nornedor.med.icb.allen.xml.GeneExpression[] getGeneExpression(
    ) {
        edu.nornedor.med.icb.allen.xml.GeneExpression[] array = new edu.nornedor.med.icb.allen.xml.GeneExpression[0];
        return (edu.nornedor.med.icb.allen.xml.GeneExpression[]) this._geneExpressionList.toArray(array);
    }

    public int getGeneExpressionCount(
    ) {
        return this._geneExpressionList.size();
    }

    public boolean isValid(
    ) {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Live iterator: calling its remove deletes from the backing list.
     */
    public java.util.Iterator<edu.nornedor.med.icb.allen.xml.GeneExpression> iterateGeneExpression(
    ) {
        return this._geneExpressionList.iterator();
    }

    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public void removeAllGeneExpression(
    ) {
        this._geneExpressionList.clear();
    }

    /**
     * Removes the first entry equal to the argument. GeneExpression has no equals of its own, so
     * this matches by identity and returns false for an equal-looking but different object.
     */
    public boolean removeGeneExpression(
            final edu.nornedor.med.icb.allen.xml.GeneExpression vGeneExpression) {
        boolean removed = _geneExpressionList.remove(vGeneExpression);
        return removed;
    }

    /**
     * No range check here; a bad index gets ArrayList's own IndexOutOfBoundsException.
     */
    public edu.nornedor.med.icb.allen.xml.GeneExpression removeGeneExpressionAt(
            final int index) {
        java.lang.Object obj = this._geneExpressionList.remove(index);
        return (edu.nornedor.med.icb.allen.xml.GeneExpression) obj;
    }

    public void setGeneExpression(
            final int index,
            final edu.nornedor.med.icb.allen.xml.GeneExpression vGeneExpression)
    throws java.lang.IndexOutOfBoundsException{
        // Only replaces existing slots, so an index equal to the count is rejected rather than
        // appended.
        if ((index < 0) || (index >= this._geneExpressionList.size())) {
            throw new IndexOutOfBoundsException("setGeneExpression: Index value '" + index + "' not in range [0.." + (this._geneExpressionList.size() - 1) + "]");
        }

        this._geneExpressionList.set(index, vGeneExpression);
    }

    /**
     * Clears the list before copying, so a null array leaves the list empty and then throws
     * NullPointerException at length. The array itself is not kept.
     */
    public void setGeneExpression(
            final edu.nornedor.med.icb.allen.xml.GeneExpression[] vGeneExpressionArray) {
        //-- copy array
        _geneExpressionList.clear();

        for (int i = 0; i < vGeneExpressionArray.length; i++) {
                this._geneExpressionList.add(vGeneExpressionArray[i]);
        }
    }

    public static edu.nornedor.med.icb.allen.xml.GeneExpressions unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (edu.nornedor.med.icb.allen.xml.GeneExpressions) org.exolab.castor.xml.Unmarshaller.unmarshal(edu.nornedor.med.icb.allen.xml.GeneExpressions.class, reader);
    }

    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
