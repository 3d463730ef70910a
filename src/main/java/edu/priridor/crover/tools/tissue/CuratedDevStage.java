package edu.priridor.crover.tools.tissue;

import java.util.ArrayList;
import java.util.List;

/**
 * A curated development stage in the curated tissue syntax: comma-separated "+" entries such as
 * "+embryo", and the flag "!unknown".
 */
public class CuratedDevStage {

    /** the development stages named by "+" entries, without their prefix */
    private final List<String> elements = new ArrayList<String>();

    private final boolean unknown;

    public CuratedDevStage(final String curatedText) {
        // Of the entries that are not "+", only "!unknown" counts here; any other flag is dropped.
        // For example, "+embryo, !unknown" gives elements [embryo] and unknown true.
        unknown = CuratedTissue.parse(curatedText, elements).contains("!unknown");
    }

    public final int getElementNumber() {
        return elements.size();
    }

    public final String getElement(final int index) {
        return elements.get(index);
    }

    public final boolean contains(final String devStage) {
        // The stage name must match exactly, with case significant.
        return elements.contains(devStage);
    }

    public final boolean isUnknown() {
        return unknown;
    }
}
