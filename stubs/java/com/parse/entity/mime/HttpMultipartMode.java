/*
 * Stand-in for com.parse.entity.mime.HttpMultipartMode, the copy of Apache httpmime that older
 * Parse SDKs carried and the served one does not: the mode names of
 * org.apache.http.entity.mime.HttpMultipartMode, which does the work.
 */
package com.parse.entity.mime;

public enum HttpMultipartMode {
    /**
     * Only this mode here; STRICT is absent.
     */
    BROWSER_COMPATIBLE
}
