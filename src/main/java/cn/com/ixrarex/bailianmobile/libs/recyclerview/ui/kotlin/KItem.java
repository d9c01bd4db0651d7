package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin;

/** An item of a list whose layout id is its view type and which binds itself to its holder. */
public interface KItem {
    int getLayoutId();

    void bind(KotlinHolder holder);
}
