package com.belnevio.whatsgroupunlimited.grouplinkforwhats;

public class ValidationUtils {
    /**
     * A value is usable when it is neither null nor empty.
     */
    public static boolean isValid(String value) {
        return value != null && !value.isEmpty();
    }
}
