package cn.com.ixrarex.bailianmobile.libs.network.interceptor;

import java.lang.reflect.Type;

/**
 * <p>
 * TypeToken captures the generic type argument of its (usually anonymous) subclass
 * and fetches it at runtime.
 */
public class TypeToken {

    /**
     * Resolves the {@linkplain Type} of the first generic type argument.
     *
     * @return the type of the first generic type argument
     * @throws RuntimeException if the generic parameter type was missing
     */
    Type getTypeArgument() {
        // getClass() is the runtime subclass, so a direct new TypeToken() has no type argument and
        // throws.
        return TypeUtil.resolveTypeArgument(getClass(), 0);
    }
}
