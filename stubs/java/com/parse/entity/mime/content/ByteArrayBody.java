/*
 * Stand-in for com.parse.entity.mime.content.ByteArrayBody, the copy of Apache httpmime that older
 * Parse SDKs carried and the served one does not: a name over
 * org.apache.http.entity.mime.content.ByteArrayBody, which does the work.
 */
package com.parse.entity.mime.content;

public class ByteArrayBody extends org.apache.http.entity.mime.content.ByteArrayBody {

    /**
     * Only this constructor here; there is none with a MIME type.
     */
    public ByteArrayBody(byte[] data, String filename) {
        super(data, filename);
    }
}
