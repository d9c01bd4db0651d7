/*
 * Contract for a logging sink taking a tag and a message; Logger routes each priority to one of
 * its five methods.
 */
package cn.com.ixrarex.bailianmobile.libs.util.log;

public interface ILogger {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg);
}
