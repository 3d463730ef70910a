/*
 * Represents an image series node for Castor XML mapping. It holds a list of child nodes of the
 * same class and one ImageSeriesSequence. The sequence setter also stores the same reference in
 * _choiceValue, which exposes it as a plain Object; the list methods never touch that field.
 * Because children share this class, trees of any depth can be built. The list accessors behave
 * like the other list holders: live iterator and enumeration, array copies, and explicit bounds
 * checks only in indexed get and set.
 */
package edu.nornedor.med.icb.allen.xml;

public class ImageSeries implements java.io.Serializable {
    /**
     * In this class only setImageSeriesSequence writes _choiceValue, so it holds the last sequence
     * set, or null if none was. Adding or removing children leaves it unchanged.
     */
    private java.lang.Object _choiceValue;
    /**
     * Created in the constructor and never reassigned, so it is not null.
     */
    private java.util.List<edu.nornedor.med.icb.allen.xml.ImageSeries> _imageSeriesList;
    private edu.nornedor.med.icb.allen.xml.ImageSeriesSequence _imageSeriesSequence;
    public ImageSeries() {
        super();
        this._imageSeriesList = new java.util.ArrayList<edu.nornedor.med.icb.allen.xml.ImageSeries>();
    }

    /**
     * Appends a child; null is stored as given.
     */
    public void addImageSeries(
            final edu.nornedor.med.icb.allen.xml.ImageSeries vImageSeries)
    throws java.lang.IndexOutOfBoundsException{
        this._imageSeriesList.add(vImageSeries);
    }

    /**
     * The index may be 0 through the current count; other values make ArrayList throw.
     */
    public void addImageSeries(
            final int index,
            final edu.nornedor.med.icb.allen.xml.ImageSeries vImageSeries)
    throws java.lang.IndexOutOfBoundsException{
        this._imageSeriesList.add(index, vImageSeries);
    }

    /**
     * Enumeration over a live iterator; edits to the list during the walk fail the next step with
     * ConcurrentModificationException.
     */
    public java.util.Enumeration<edu.nornedor.med.icb.allen.xml.ImageSeries> enumerateImageSeries(
    ) {
        return java.util.Collections.enumeration(this._imageSeriesList);
    }

    /**
     * Returns whatever setImageSeriesSequence last stored, typed as Object; callers must cast.
     */
    public java.lang.Object getChoiceValue(
    ) {
        return this._choiceValue;
    }

    public edu.nornedor.med.icb.allen.xml.ImageSeries getImageSeries(
            final int index)
    throws java.lang.IndexOutOfBoundsException{
        // Example: with two children only 0 and 1 pass; index 2 throws with range [0..1].
        if ((index < 0) || (index >= this._imageSeriesList.size())) {
            throw new IndexOutOfBoundsException("getImageSeries: Index value '" + index + "' not in range [0.." + (this._imageSeriesList.size() - 1) + "]");
        }

        return (edu.nornedor.med.icb.allen.xml.ImageSeries) _imageSeriesList.get(index);
    }

    /**
     * Returns a fresh array copy of the list, sharing the child objects.
     */
    public edu.nornedor.med.icb.allen.xml.ImageSeries[] getImageSeries(
    ) {
        edu.nornedor.med.icb.allen.xml.ImageSeries[] array = new edu.nornedor.med.icb.allen.xml.ImageSeries[0];
        return (edu.nornedor.med.icb.allen.xml.ImageSeries[]) this._imageSeriesList.toArray(array);
    }

    public int getImageSeriesCount(
    ) {
        return this._imageSeriesList.size();
    }

    public edu.nornedor.med.icb.allen.xml.ImageSeriesSequence getImageSeriesSequence(
    ) {
        return this._imageSeriesSequence;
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

    public java.util.Iterator<edu.nornedor.med.icb.allen.xml.ImageSeries> iterateImageSeries(
    ) {
        return this._imageSeriesList.iterator();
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

    public void removeAllImageSeries(
    ) {
        this._imageSeriesList.clear();
    }

    /**
     * Removes the first child for which equals holds. ImageSeries does not override equals, so
     * only the same instance matches.
     */
    public boolean removeImageSeries(
            final edu.nornedor.med.icb.allen.xml.ImageSeries vImageSeries) {
        boolean removed = _imageSeriesList.remove(vImageSeries);
        return removed;
    }

    /**
     * No range check of its own; ArrayList's exception covers a bad index.
     */
    public edu.nornedor.med.icb.allen.xml.ImageSeries removeImageSeriesAt(
            final int index) {
        java.lang.Object obj = this._imageSeriesList.remove(index);
        return (edu.nornedor.med.icb.allen.xml.ImageSeries) obj;
    }

    public void setImageSeries(
            final int index,
            final edu.nornedor.med.icb.allen.xml.ImageSeries vImageSeries)
    throws java.lang.IndexOutOfBoundsException{
        // Replaces an existing child only; it cannot append.
        if ((index < 0) || (index >= this._imageSeriesList.size())) {
            throw new IndexOutOfBoundsException("setImageSeries: Index value '" + index + "' not in range [0.." + (this._imageSeriesList.size() - 1) + "]");
        }

        this._imageSeriesList.set(index, vImageSeries);
    }

    /**
     * Clears first, then copies in array order; a null array leaves no children and then throws
     * NullPointerException.
     */
    public void setImageSeries(
            final edu.nornedor.med.icb.allen.xml.ImageSeries[] vImageSeriesArray) {
        //-- copy array
        _imageSeriesList.clear();

        for (int i = 0; i < vImageSeriesArray.length; i++) {
                this._imageSeriesList.add(vImageSeriesArray[i]);
        }
    }

    /**
     * Writes both fields with the same reference so _choiceValue and _imageSeriesSequence stay
     * equal; passing null clears both.
     */
    public void setImageSeriesSequence(
            final edu.nornedor.med.icb.allen.xml.ImageSeriesSequence imageSeriesSequence) {
        this._imageSeriesSequence = imageSeriesSequence;
        this._choiceValue = imageSeriesSequence;
    }

    /**
     * Static: returns a new node that Castor fills from the reader, cast to this class.
     */
    public static edu.nornedor.med.icb.allen.xml.ImageSeries unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (edu.nornedor.med.icb.allen.xml.ImageSeries) org.exolab.castor.xml.Unmarshaller.unmarshal(edu.nornedor.med.icb.allen.xml.ImageSeries.class, reader);
    }

    /**
     * A new Validator per call, so no state carries over.
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
