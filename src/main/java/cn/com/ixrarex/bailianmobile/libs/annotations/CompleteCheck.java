/*
 * Declares a field annotation, Necessary, kept at run time and nested in an otherwise empty
 * interface. Nothing here reads it.
 */
package cn.com.ixrarex.bailianmobile.libs.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface CompleteCheck {

    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.FIELD})
    @interface Necessary {
    }
}
