/*
 * Result event holding a title string and a content string, both plain fields set and returned
 * unchanged; each reads null until its setter runs.
 */
package com.ixrarex.riso.selfserviceorderfood.event;

import com.prinotix.riso.common.event.RisoResultEvent;

public class SsofNoticeEvent extends RisoResultEvent {

    private String title;

    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
