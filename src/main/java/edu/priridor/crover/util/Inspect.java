package edu.priridor.crover.util;

/**
 * Reflection helpers over the marker interfaces of the tissue hierarchy.
 */
public final class Inspect {

    private Inspect() {
    }

    /**
     * @return true when part is whole or extends it through any chain of interfaces.
     */
    public static boolean hasInterface(final Class part, final Class whole) {
        if (part.equals(whole)) {
            return true;
        }
        // Only getInterfaces is followed, never superclasses. An ancestor reached by two paths,
        // such as head from brain, is checked twice.
        for (final Class parent : part.getInterfaces()) {
            if (hasInterface(parent, whole)) {
                return true;
            }
        }
        return false;
    }
}
