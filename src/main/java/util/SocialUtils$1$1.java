/*
 * Carries on the Facebook login once the profile has arrived. In the background it downloads the
 * user's 300x300 Graph profile picture and stores it through CurrentUser.setAndSavePicture. Back
 * on the main thread it copies the name, email and locale into CurrentUser and saves it. It then
 * counts User rows with the same email and passes that count to SocialUtils$1$1$1. An IOException
 * during the download sends null to the caller's callback.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import application.AppUtils;
import application.Logger;

import com.facebook.model.GraphUser;
import com.parse.ParseQuery;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import model.CurrentUser;
import model.User;

class SocialUtils$1$1 extends AsyncTask {
	
	final SocialUtils$1 outerListener;
	final GraphUser user;

	SocialUtils$1$1(SocialUtils$1 outerListener, GraphUser user) {
		this.outerListener = outerListener;
		this.user = user;
	}

	/**
	 * Returns false only when the connection is null or an IOException is thrown; every other path
	 * returns true.
	 */
	protected Boolean doInBackground(Void... params) {
		try {
			URL fbImageURL = new URL("https://graph.facebook.com/"
					+ user.getId() + "/picture?width=300&height=300");

			HttpURLConnection fbResponse = (HttpURLConnection) fbImageURL
					.openConnection();
			if (fbResponse == null)
				return false;
			fbResponse.setDoInput(true);
			fbResponse.connect();

			InputStream input = fbResponse.getInputStream();

			Bitmap myBitmap = null;
			if (input != null)
				myBitmap = BitmapFactory.decodeStream(input);

			if (CurrentUser.setAndSavePicture(myBitmap))
				return true;

		} catch (IOException e) {
			Logger.e("facebook image request", "failed: " + e.getMessage());
			return false;
		}
		return true;
	}

	protected void handleResult(Boolean success) {
		if (!success) {
			outerListener.callback.handleMessage(null);
		} else {
			CurrentUser.setFirstName(user.getFirstName());
			CurrentUser.setLastName(user.getLastName());

			String email = "";
			// The email key may be missing from the user map. An empty string is then saved and
			// used in the count query.
			if (user.asMap().get("email") != null)
				email = user.asMap().get("email").toString();

			CurrentUser.setMail(email);
			CurrentUser.setLanguage(AppUtils.getLocaleLanguageCountryIdentifier());
			CurrentUser.saveInBackground();

			ParseQuery userQuery = ParseQuery.getQuery(User.class);
			userQuery.whereEqualTo("email", email);
			userQuery.countInBackground(new SocialUtils$1$1$1(this));
		}
	}

	/**
	 * The raw AsyncTask signature forwards to the typed overload. The cast holds because
	 * SocialUtils$1 starts the task with a Void array.
	 */
	@Override
	protected Object doInBackground(Object[] params) {
		return doInBackground((Void[]) params);
	}

	/**
	 * Runs on the main thread once the download ends; the result is the Boolean that
	 * doInBackground returned.
	 */
	@Override
	protected void onPostExecute(Object result) {
		handleResult((Boolean) result);
	}
}
