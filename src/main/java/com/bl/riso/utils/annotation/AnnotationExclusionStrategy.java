/*
 * A Gson exclusion strategy that drops any field carrying the runtime-retained Exclude annotation
 * and never skips a whole class.
 */
package com.bl.riso.utils.annotation;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Skips the fields marked with {@link Exclude}.
 */
public class AnnotationExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return f.getAnnotation(Exclude.class) != null;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
