/*
 * Log sink contract: one tag-and-message method per Android log level.
 */
package com.bl.riso.log;

public interface ILogger {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg);
}
