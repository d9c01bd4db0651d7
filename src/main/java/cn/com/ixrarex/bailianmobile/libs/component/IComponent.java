package cn.com.ixrarex.bailianmobile.libs.component;

/**
 * A component: answers calls made to its name. {@link #onCall} returns true when the result is
 * sent later through {@link CC#sendCCResult}; false when it was sent before returning.
 * Components are listed in {@link Components}; {@link IDynamicComponent}s register at run time.
 * {@code execute} is another name of {@code onCall}: a component overrides one of the two.
 */
public interface IComponent {
    String getName();

    default boolean onCall(CC cc) {
        return execute(cc);
    }

    default boolean execute(CC cc) {
        CC.sendCCResult(cc.getCallId(), CCResult.errorUnsupportedActionName());
        return false;
    }
}
