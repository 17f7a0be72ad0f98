/*
 * Tag object for rows of unknown message kind; it holds no views.
 */
package ui.adapter;

import android.view.View;

class MessageAdapter$UnknownHolder {
    public MessageAdapter$UnknownHolder(View view) {
    }
}
