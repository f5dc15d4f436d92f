package com.bravotra.common.tools;

import java.util.Collection;

/**
 * Collection checks.
 */
public final class ArrayTool {
    private static final ArrayTool INSTANCE = new ArrayTool();

    private ArrayTool() {
    }

    public static ArrayTool instance() {
        return INSTANCE;
    }

    /** True for a collection that holds at least one element. */
    public boolean isValid(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
