package cn.com.ixrarex.bailianmobile.libs.component;

/** A component registered and unregistered at run time through {@link CC#registerDynamicComponent}. */
public interface IDynamicComponent extends IComponent {
}
