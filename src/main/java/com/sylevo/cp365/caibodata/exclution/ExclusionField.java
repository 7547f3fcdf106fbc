package com.sylevo.cp365.caibodata.exclution;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import java.lang.reflect.Modifier;

/**
 * Leaves final fields out of the JSON. In the beans these are the back references to the
 * enclosing object (see VisitDoorIndexData$ServiceItem), which would otherwise recurse.
 */
public class ExclusionField implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return f.hasModifier(Modifier.FINAL);
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
