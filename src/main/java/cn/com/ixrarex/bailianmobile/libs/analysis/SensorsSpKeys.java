package cn.com.ixrarex.bailianmobile.libs.analysis;

/**
 * An empty interface with no constants or methods.
 */
public interface SensorsSpKeys {
}
