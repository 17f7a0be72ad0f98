/*
 * Fetches the linked Twitter user's profile picture and saves it as the current user's picture. On
 * the thread started by SocialUtils.getTwitterPictureAndSave, it asks users/show about the screen
 * name and reads profile_image_url from the JSON reply. It then downloads and decodes that image
 * and stores it through CurrentUser.setAndSavePicture. The callback gets an empty Message when the
 * save reports success. It gets null on a failed save, a network error or unparseable JSON. The
 * callback runs on this worker thread, not on the main thread.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import application.Logger;

import com.parse.ParseTwitterUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import model.CurrentUser;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

final class SocialUtils$7 implements Runnable {

	final Handler.Callback callback;

	SocialUtils$7(Handler.Callback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		HttpClient client = new DefaultHttpClient();

		HttpGet highResProfile = new HttpGet(
				"https://api.twitter.com/1.1/users/show.json?screen_name="
						+ ParseTwitterUtils.getTwitter().getScreenName());
		// The lookup is signed with the linked account's credentials, so the user must be linked
		// to Twitter before this runs.
		ParseTwitterUtils.getTwitter().signRequest(highResProfile);

		try {
			HttpResponse resp = client.execute(highResProfile);

			String twitterUserInfo = EntityUtils.toString(resp.getEntity());

			Logger.e("twitter:", twitterUserInfo);
			JSONObject jUserInfo = new JSONObject(twitterUserInfo);
			// getString throws JSONException when the key is missing, which leads to the null
			// answer below.
			String url = jUserInfo.getString("profile_image_url");

			URL img = new URL(url);
			URLConnection ucon = img.openConnection();
			ucon.setUseCaches(true);

			ucon.connect();
			InputStream is = ucon.getInputStream();

			BufferedInputStream bis = new BufferedInputStream(is);

			// decodeStream can return null for data it cannot decode; that value is passed as it
			// is to setAndSavePicture.
			Bitmap bt = BitmapFactory.decodeStream(bis);

			bis.close();
			is.close();

			if (CurrentUser.setAndSavePicture(bt))
				callback.handleMessage(new Message());
			else
				callback.handleMessage(null);
		} catch (IOException e) {
			callback.handleMessage(null);
		} catch (JSONException e) {
			callback.handleMessage(null);
		}
	}
}
