/*
 * Stand-in for com.parse.entity.mime.MultipartEntity, the copy of Apache httpmime that older Parse
 * SDKs carried and the served one does not: a name over
 * org.apache.http.entity.mime.MultipartEntity, which does the work.
 */
package com.parse.entity.mime;

public class MultipartEntity extends org.apache.http.entity.mime.MultipartEntity {

    /**
     * Only this constructor here; there is no no-argument one.
     */
    public MultipartEntity(HttpMultipartMode mode) {
        super(org.apache.http.entity.mime.HttpMultipartMode.valueOf(mode.name()));
    }
}
