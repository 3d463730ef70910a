/*
 * Top of the gene tree: an ordered list of Gene records plus one untyped transformation value,
 * mapped to and from XML by Castor. Reading XML through the static unmarshal yields a new Genes
 * whose list holds each Gene. Each Gene in turn reaches its image series and expression data. The
 * list is created once in the constructor and edited in place by the add, set and remove methods.
 * Bounds are checked explicitly only in indexed get and set.
 */
package edu.nornedor.med.icb.allen.xml;

public class Genes implements java.io.Serializable {
    /**
     * _transformation is typed Object, so any value can be stored and callers of getTransformation
     * must cast; nothing here limits its type.
     */
    private java.lang.Object _transformation;
    private java.util.List<edu.nornedor.med.icb.allen.xml.Gene> _geneList;
    public Genes() {
        super();
        this._geneList = new java.util.ArrayList<edu.nornedor.med.icb.allen.xml.Gene>();
    }

    /**
     * Appends; null and duplicate Gene references are both accepted, so the same Gene may appear
     * twice.
     */
    public void addGene(
            final edu.nornedor.med.icb.allen.xml.Gene vGene)
    throws java.lang.IndexOutOfBoundsException{
        this._geneList.add(vGene);
    }

    /**
     * Valid positions run from 0 through the current count; outside that, ArrayList throws.
     */
    public void addGene(
            final int index,
            final edu.nornedor.med.icb.allen.xml.Gene vGene)
    throws java.lang.IndexOutOfBoundsException{
        this._geneList.add(index, vGene);
    }

    /**
     * Enumeration over a live iterator of the list: changing the list mid-walk throws
     * ConcurrentModificationException on the next element.
     */
    public java.util.Enumeration<edu.nornedor.med.icb.allen.xml.Gene> enumerateGene(
    ) {
        return java.util.Collections.enumeration(this._geneList);
    }

    public edu.nornedor.med.icb.allen.xml.Gene getGene(
            final int index)
    throws java.lang.IndexOutOfBoundsException{
        // Example: with 3 genes, index 3 throws with the range [0..2].
        if ((index < 0) || (index >= this._geneList.size())) {
            throw new IndexOutOfBoundsException("getGene: Index value '" + index + "' not in range [0.." + (this._geneList.size() - 1) + "]");
        }

        return (edu.nornedor.med.icb.allen.xml.Gene) _geneList.get(index);
    }

    /**
     * Returns a new array sized to the list, sharing the same Gene objects.
     */
    public edu.nornedor.med.icb.allen.xml.Gene[] getGene(
    ) {
        edu.nornedor.med.icb.allen.xml.Gene[] array = new edu.nornedor.med.icb.allen.xml.Gene[0];
        return (edu.nornedor.med.icb.allen.xml.Gene[]) this._geneList.toArray(array);
    }

    public int getGeneCount(
    ) {
        return this._geneList.size();
    }

    public java.lang.Object getTransformation(
    ) {
        return this._transformation;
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

    public java.util.Iterator<edu.nornedor.med.icb.allen.xml.Gene> iterateGene(
    ) {
        return this._geneList.iterator();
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

    public void removeAllGene(
    ) {
        this._geneList.clear();
    }

    /**
     * Matches via equals, which Gene does not override, so only the identical instance is removed.
     */
    public boolean removeGene(
            final edu.nornedor.med.icb.allen.xml.Gene vGene) {
        boolean removed = _geneList.remove(vGene);
        return removed;
    }

    /**
     * Relies on ArrayList's bounds check and returns the Gene that was removed.
     */
    public edu.nornedor.med.icb.allen.xml.Gene removeGeneAt(
            final int index) {
        java.lang.Object obj = this._geneList.remove(index);
        return (edu.nornedor.med.icb.allen.xml.Gene) obj;
    }

    /**
     * Replaces an existing entry only; it cannot grow the list.
     */
    public void setGene(
            final int index,
            final edu.nornedor.med.icb.allen.xml.Gene vGene)
    throws java.lang.IndexOutOfBoundsException{
        if ((index < 0) || (index >= this._geneList.size())) {
            throw new IndexOutOfBoundsException("setGene: Index value '" + index + "' not in range [0.." + (this._geneList.size() - 1) + "]");
        }

        this._geneList.set(index, vGene);
    }

    /**
     * Replaces the whole contents in array order. The clear happens first, so a null array leaves
     * the list empty before the NullPointerException.
     */
    public void setGene(
            final edu.nornedor.med.icb.allen.xml.Gene[] vGeneArray) {
        //-- copy array
        _geneList.clear();

        for (int i = 0; i < vGeneArray.length; i++) {
                this._geneList.add(vGeneArray[i]);
        }
    }

    public void setTransformation(
            final java.lang.Object transformation) {
        this._transformation = transformation;
    }

    public static edu.nornedor.med.icb.allen.xml.Genes unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (edu.nornedor.med.icb.allen.xml.Genes) org.exolab.castor.xml.Unmarshaller.unmarshal(edu.nornedor.med.icb.allen.xml.Genes.class, reader);
    }

    /**
     * A new Validator each call; failures come back only as ValidationException.
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
