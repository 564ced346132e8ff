/*
 * Enumerates received states with fixed integer identifiers and maps an identifier back to its
 * constant.
 */
package com.welrabex.orderexpress.entity;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ReceivedType {
    DEFAULT((0)),
    SHORT((1)),
    FULL((2));

    ReceivedType(int typeIdentifier){
        this.typeIdentifier = typeIdentifier;
    }

    private final int typeIdentifier;

    public int getTypeIdentifier(){
        return this.typeIdentifier;
    }

    private static final Map<Integer, ReceivedType> lookup = new HashMap<>();
    static {
        for(ReceivedType s : EnumSet.allOf(ReceivedType.class))
            lookup.put(s.getTypeIdentifier(), s);
    }

    public static ReceivedType getType(int typeIdentifier) {
        // Returns null for an identifier with no constant, such as 3.
        return lookup.get(typeIdentifier);
    }


}
