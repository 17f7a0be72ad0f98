/*
 * Posts an item to Twitter together with its image. It builds the share text from string
 * resources, the item title and the item's web address, and turns the drawable into bytes. It
 * sends both as one multipart request to the statuses/update_with_media endpoint, signed through
 * ParseTwitterUtils. The code runs on the thread that SocialUtils.publishTweet starts, because the
 * HTTP call blocks. Network errors are only logged, and the caller gets no result.
 */
package util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import application.Logger;

import com.jalrolia.jalrolia.R;
import com.parse.ParseTwitterUtils;
import com.parse.entity.mime.HttpMultipartMode;
import com.parse.entity.mime.MultipartEntity;
import com.parse.entity.mime.content.ByteArrayBody;
import com.parse.entity.mime.content.StringBody;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import model.Item;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

final class SocialUtils$6 implements Runnable {

    final Item item;
    final Context ctx;
    final Drawable drawable;

    SocialUtils$6(Item item, Context context, Drawable drawable) {
        this.item = item;
        this.ctx = context;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        String title = item.getTitle();
        // The address is the base URL resource, then the object id, then a slash; an object id of
        // abc123 gives <base>abc123/.
        String webURL = ctx.getString(R.string.baseItemURL) + item.getObjectId() + "/";

        String fbText = ctx.getString(R.string.shareItemPhrase, title) + " " + webURL;

        byte[] value = BitmapUtils.convertToByteArray(drawable);

        HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost("https://api.twitter.com/1.1/statuses/update_with_media.json");
        MultipartEntity entity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE);
        // The image goes in the media[] part and the share text in the status part of the same
        // multipart body.
        entity.addPart("media[]", new ByteArrayBody(value, "image.jpg"));
        StringBody status = null;
        try {
            status = new StringBody(fbText);
        } catch (UnsupportedEncodingException e) {
        }
        entity.addPart("status", status);
        post.setEntity(entity);

        // Signs the request with the linked Twitter account's credentials before it is sent.
        ParseTwitterUtils.getTwitter().signRequest(post);
        try {
            client.execute(post);
        } catch (IOException e) {
            Logger.e("twitter error", e.getMessage());
        }
    }
}
