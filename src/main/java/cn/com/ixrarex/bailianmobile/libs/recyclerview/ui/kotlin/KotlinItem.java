package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin;

/** A list item holding data of type T. */
public interface KotlinItem<T> extends KItem {
}
