/*
 * Stand-in for com.parse.entity.mime.content.StringBody, the copy of Apache httpmime that older
 * Parse SDKs carried and the served one does not: a name over
 * org.apache.http.entity.mime.content.StringBody, which does the work.
 */
package com.parse.entity.mime.content;

import java.io.UnsupportedEncodingException;

public class StringBody extends org.apache.http.entity.mime.content.StringBody {

    /**
     * Only this constructor here; there is none with a charset.
     */
    public StringBody(String text) throws UnsupportedEncodingException {
        super(text);
    }
}
