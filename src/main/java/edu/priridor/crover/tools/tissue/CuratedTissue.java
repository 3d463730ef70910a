package edu.priridor.crover.tools.tissue;

import java.util.ArrayList;
import java.util.List;

/**
 * A curated tissue as the curated tissue file writes it: comma-separated entries such as
 * "+brain, +head". An entry starting with "+" names a tissue of the hierarchy; the flags are
 * "!all" (non-specific tissue), "!plant" and "/cancer". Any other entry, such as a raw tissue
 * marked "@", names no tissue.
 */
public class CuratedTissue {

    /** the text this curated tissue was built from */
    private final String rawTissueText;

    /** the tissues named by "+" entries, without their prefix */
    private final List<String> elements;

    private final boolean all;

    private final boolean plant;

    private final boolean cancer;

    public CuratedTissue(final String curatedText) {
        // The text is kept exactly as given, untrimmed, and toString returns it unchanged.
        rawTissueText = curatedText;
        elements = new ArrayList<String>();
        final List<String> flags = parse(curatedText, elements);
        // Flags match only as exact, trimmed entries, so "!ALL" sets nothing. A repeated flag has
        // the same effect as one.
        all = flags.contains("!all");
        plant = flags.contains("!plant");
        cancer = flags.contains("/cancer");
    }

    /**
     * Splits curated text at its commas: the "+" entries go, without their prefix, to elements;
     * the other entries are returned.
     */
    static List<String> parse(final String curatedText, final List<String> elements) {
        final List<String> others = new ArrayList<String>();
        // A null curatedText throws NullPointerException here. An empty text yields one empty
        // entry, which is then skipped.
        for (final String entry : curatedText.split(",")) {
            final String e = entry.trim();
            // A lone "+" has length 1 and goes to the others. "+ brain" adds "brain" once the
            // inner space is trimmed.
            if (e.startsWith("+") && e.length() > 1) {
                elements.add(e.substring(1).trim());
            } else if (e.length() > 0) {
                others.add(e);
            }
        }
        return others;
    }

    public final String getRawTissueText() {
        return rawTissueText;
    }

    public final int getElementNumber() {
        return elements.size();
    }

    public final String getElement(final int index) {
        return elements.get(index);
    }

    /**
     * @return true when one of the tissues is named tissue.
     */
    public final boolean contains(final String tissue) {
        // Only exact, trimmed names match, so a tissue does not contain its parents in the
        // hierarchy.
        return elements.contains(tissue);
    }

    public final boolean isCancer() {
        return cancer;
    }

    public final boolean isAll() {
        return all;
    }

    public final boolean isPlant() {
        return plant;
    }

    @Override
    public String toString() {
        return rawTissueText;
    }
}
