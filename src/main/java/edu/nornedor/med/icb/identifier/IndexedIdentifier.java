package edu.nornedor.med.icb.identifier;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;
import it.unimi.dsi.lang.MutableString;

/**
 * Maps identifiers to indices 0, 1, 2, ... in the order they are first registered.
 */
public class IndexedIdentifier extends Object2IntOpenHashMap<MutableString> {

    private static final long serialVersionUID = 1L;

    public IndexedIdentifier() {
        super();
        // -1 means absent, and registerIdentifier relies on it. Real indices start at 0, so they
        // never equal it.
        defaultReturnValue(-1);
    }

    /**
     * @return the index of the identifier, given the next free index when it is new.
     */
    public int registerIdentifier(final MutableString id) {
        final int index = getInt(id);
        if (index != -1) {
            return index;
        }
        final int next = size();
        // Stores a compacted copy, so later edits to the caller's MutableString cannot change the
        // stored key.
        put(id.copy().compact(), next);
        return next;
    }
}
