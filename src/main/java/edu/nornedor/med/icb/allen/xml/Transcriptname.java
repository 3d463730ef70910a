package edu.nornedor.med.icb.allen.xml;

/**
 * Class Transcriptname: the name of a transcript.
 *
 */
public class Transcriptname implements java.io.Serializable {

    /**
     * internal content storage
     */
    private java.lang.String _content;

    /**
     * The content starts null, and getContent returns null until setContent is called.
     */
    public Transcriptname() {
        super();
    }

    /**
     * Returns the value of field 'content'. The field 'content' has the following description:
     * internal content storage
     *
     * @return the value of field 'Content'.
     */
    public java.lang.String getContent() {
        return this._content;
    }

    /**
     * Sets the value of field 'content'. The field 'content' has the following description:
     * internal content storage
     *
     * @param content the value of field 'content'.
     */
    public void setContent(final java.lang.String content) {
        // Stores the string as given. Null and empty strings are accepted unchanged.
        this._content = content;
    }
}
