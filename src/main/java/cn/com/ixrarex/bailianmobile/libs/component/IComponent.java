package cn.com.ixrarex.bailianmobile.libs.component;

/**
 * A component: answers calls made to its name. {@link #onCall} returns true when the result is
 * sent later through {@link CC#sendCCResult}; false when it was sent before returning.
 * Components are listed in {@link Components}; {@link IDynamicComponent}s register at run time.
 * The calls {@code a} and {@code execute} are other names of {@code onCall}: a component
 * overrides one of the three.
 */
public interface IComponent {
    String getName();

    default boolean onCall(CC cc) {
        return a(cc);
    }

    default boolean a(CC cc) {
        return execute(cc);
    }

    default boolean execute(CC cc) {
        CC.sendCCResult(cc.getCallId(), CCResult.errorUnsupportedActionName());
        return false;
    }
}
