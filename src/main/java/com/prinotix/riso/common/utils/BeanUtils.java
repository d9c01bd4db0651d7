package com.prinotix.riso.common.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BeanUtils {

	/**
	 * 
	 * Copies the values of the source's getters to the matching setters of the target bean;
	 * properties that cannot be copied are skipped.
	 *
	 */
	public static Object copyProperties(Object source, Object target) {
        Class sourceCls = source.getClass();
        Class targetCls = target.getClass();
        // Only fields declared on the target class itself are visited; inherited fields are not
        // copied.
        Field[] fields = targetCls.getDeclaredFields();
        try {
            for (Field field : fields) {
                String name = field.getName();
                String Name = name.substring(0, 1).toUpperCase() + name.substring(1);
                try {
                    Method getMethod = sourceCls.getMethod("get" + Name);
                    Object value = getMethod.invoke(source);
                    // The setter must take exactly the getter's return type; a property that fails
                    // at any step is skipped silently.
                    Method setMethod = targetCls.getMethod("set" + Name, getMethod.getReturnType());
                    setMethod.invoke(target, value);
                } catch (Exception ex) {
                    continue;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return target;
    }
}
