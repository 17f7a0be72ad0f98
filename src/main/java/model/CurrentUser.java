/*
 * A static facade over the logged-in Parse user. It reads and writes profile fields such as names,
 * mail, location, picture and notification channels on ParseUser.getCurrentUser(). Follow, like
 * and location changes go through cloud functions. Most setters change only the local object, and
 * one of the save methods must run afterwards to persist them. Most accessors use the current user
 * without a null check, so isLoggedUser() must be true before calling them. saveInstallationData
 * links the device installation to the user and pushes the channel lists.
 */
package model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import application.Logger;

import com.jalrolia.jalrolia.R;
import com.parse.CountCallback;
import com.parse.FindCallback;
import com.parse.FunctionCallback;
import com.parse.LogInCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseInstallation;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.RequestPasswordResetCallback;
import com.parse.SaveCallback;
import com.parse.SignUpCallback;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import util.BitmapUtils;

public class CurrentUser 
{
	public static final String FIELD_LOCATION = "location";
	public static final String FIELD_LOCATION_COUNTRY = "locationCountry";
	public static final String FIELD_LOCATION_COUNTRY_CODE = "locationCountryCode";
	public static final String FIELD_LOCATION_TOWN = "locationTown";
	public static final String FIELD_LOCATION_ZIP_CODE = "locationZipCode";

	/**
	 * Builds a query over the current user's "follows" relation, cached for 30 days.
	 * invalidateFollowsCache clears the cache through a freshly built query with these same
	 * settings.
	 */
	private static ParseQuery getFollowsQuery()
	{
		ParseQuery query = getCurrentParseUser().getRelation("follows").getQuery();
		query.setCachePolicy(ParseQuery.CachePolicy.CACHE_ELSE_NETWORK);
		query.setMaxCacheAge(TimeUnit.DAYS.toMillis(30));
		return query;
	}
	
	/**
	 * Converts the drawable and uploads it on a new thread. The upload callback sets "picture" on
	 * the local user object only, so a save call is still needed to persist it. The callback runs
	 * even when the upload reports an error, and it never runs when conversion returns null.
	 */
	public static void changeProfilePicture(final Drawable drawable, final Handler.Callback callback)
	{
		new Thread(new Runnable() 
		{
			
			@Override
			public void run() 
			{
				final byte[] byteArray = BitmapUtils.convertToByteArray(drawable);
				Logger.e("Profile user image", "Image converted");
				if (byteArray != null)
				{
					final ParseFile file = new ParseFile("image_1.jpg",byteArray);
					file.saveInBackground(new SaveCallback() 
					{
						
						@Override
						public void done(ParseException e) 
						{
							Logger.e("Profile user image", "Image uploaded");
							getCurrentParseUser().put("picture", file);
							callback.handleMessage(null);
						}
					});
				}
			}
		}).start();
	}

	/**
	 * Counts the current user's followed users that have this object id, so a count above zero
	 * means the current user already follows user.
	 */
	public static void checkIfFollowing(User user, CountCallback callback)
	{
		ParseQuery followedQuery = User.getUserFollowedQuery(getCurrentUser(), 0);
		followedQuery.whereEqualTo("objectId", user.getObjectId());
		followedQuery.countInBackground(callback);
	}
	
	/**
	 * The username is also written as the email, so sign-up stores the same value in both fields.
	 * setMail keeps them matched in the same way later.
	 */
	public static void createNewUser(String firstname, String lastname, String username, String password, String language,SignUpCallback callback)
	{
		// Set up a new Parse user
		User user = new User();
		user.setUsername(username);
		user.setPassword(password);
		user.setEmail(username);
		user.setLanguage(language);
		user.setUsername(username);
		user.put("firstname",firstname);
		user.put("lastname",lastname);
		user.signUpInBackground(callback);
	}

	/**
	 * Compares object ids rather than objects. Returns false for a null user, and needs someone to
	 * be logged in.
	 */
	public static boolean equals(User user)
	{
		if (user == null)
			return false;
		else
			return getCurrentParseUser().getObjectId().equals(user.getObjectId());
	}

	/**
	 * The cloud call has no callback, so its result is ignored, and the notification is sent
	 * without waiting for it. userToFollow must actually be a User, or the cast throws.
	 */
	public static void followUser(final ParseUser userToFollow)
	{
		HashMap<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("idUserToFollow", userToFollow.getObjectId());
		ParseCloud.callFunctionInBackground("followUser", parameters,null);
		UserNotification.sendFollowNotification((User)userToFollow);
	}

	public static ParseUser getCurrentParseUser()
	{
		return  ParseUser.getCurrentUser();
	}
	public static User getCurrentUser()
	{
		return (User) ParseUser.getCurrentUser();
	}

	/**
	 * A missing first name becomes "". With both names missing, getFullName gives " ", never "null
	 * null".
	 */
	public static String getFirstName()
	{
		String firstName = (String) getCurrentParseUser().get("firstname");
		return (firstName == null) ? "" : firstName;
	}

	public static void getFollows(FindCallback callback)
	{
		getFollowsQuery().findInBackground(callback);
	}

	/**
	 * Get name and surname of the current user
	 */
	public static String getFullName()
	{
		return getFirstName() + " " + getLastName();
	}

	public static String getLastName()
	{
		String lastName = (String) getCurrentParseUser().get("lastname");
		return (lastName == null) ? "" : lastName;
	}
	
	public static ParseGeoPoint getLocation()
	{
		return (ParseGeoPoint) getCurrentUser().get(FIELD_LOCATION);
	}
	
	public static String getLocationCountry()
	{
		return  getCurrentUser().getString(FIELD_LOCATION_COUNTRY);
	}

	public static String getLocationCountryCode()
	{
		return getCurrentParseUser().getString(FIELD_LOCATION_COUNTRY_CODE);
	}

	/**
	 * Both fields only need to be non-null. Empty strings, which saveUserLocationInBackground
	 * stores when the geocoder lacks a value, pass this check. For example, town "" and country ""
	 * give " ()".
	 */
	public static String getLocationInfo(Context context)
	{
		if (getLocationTown() != null && getLocationCountry() != null)
			return getLocationTown() + " (" + getLocationCountry() + ")";
		else 
			return context.getResources().getString(R.string.locationNotDefined);
	}

	public static String getLocationTown()
	{
		return  getCurrentUser().getString(FIELD_LOCATION_TOWN);
	}

	public static String getLocationZipCode()
	{
		return getCurrentParseUser().getString(FIELD_LOCATION_ZIP_CODE);
	}

	public static String getMail()
	{
		return getCurrentParseUser().getEmail();
	}
	
	public static String getObjectId()
	{
		return getCurrentParseUser().getObjectId();
	}

	public static ParseFile getPicture()
	{
		return getCurrentParseUser().getParseFile("picture");
	}

	public static int getRating()
	{
		return getCurrentParseUser().getInt("rating");
	}

	/**
	 * When the field is missing, a new empty list is returned. That list is not attached to the
	 * user, so adding to it changes nothing until setSubscribedMailChannels is called.
	 */
	public static List<String> getSubscribedMailChannels()
	{
		List<String> subscribedChannels = getCurrentParseUser().getList("mailNotifications");
		return subscribedChannels == null ? new ArrayList<String>() : subscribedChannels;
	}

	public static List<String> getSubscribedPushChannels()
	{
		List<String> subscribedChannels = getCurrentParseUser().getList("notifications");
		return (subscribedChannels == null) ? new ArrayList<String>() : subscribedChannels;
	}

	public static void invalidateFollowsCache()
	{
		getFollowsQuery().clearCachedResult();
	}

	/**
	 * All three must be present. The zip code and country code are not checked.
	 */
	public static boolean isLocationReady()
	{
		return getLocation() != null && getLocationCountry() != null && getLocationTown() != null;
	}

	public static boolean isLoggedUser()
	{
		return ParseUser.getCurrentUser()  != null ;
	}

	/**
	 * The like goes through the "likeItem" cloud function without a callback, and the notification
	 * is sent straight away.
	 */
	public static void like(final Item item)
	{
		HashMap<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("idItemToLike", item.getObjectId());
		ParseCloud.callFunctionInBackground("likeItem", parameters,null);
		UserNotification.sendLikeNotification(item);
	}

	public static void logInInBackground(String userName,String passwd,LogInCallback logCallback )
	{
		ParseUser.logInInBackground(userName, passwd, logCallback);
	}

	public static void logOut()
	{
		ParseUser.logOut();
	}
	
	public static void requestPasswordResetInBackground(String email,RequestPasswordResetCallback callback)
	{
		ParseUser.requestPasswordResetInBackground(email,callback);
	}
	
	/**
	 * Saves changes to user
	 */
	public static void save(SaveCallback callback)
	{
		getCurrentParseUser().saveInBackground(callback);
	}
	public static void saveEventually() 
	{
		getCurrentParseUser().saveEventually();
	}
	
	/**
	 * Save changes to user in background
	 */
	public static void saveInBackground()
	{
		getCurrentParseUser().saveInBackground();
	}
	
	/**
	 * The installation's "owner" follows the login state, and push channels are copied only when
	 * logged in. getSubscribedPushChannels never returns null, so the inner check always passes
	 * when it is reached. Saving the installation and sending the channel lists to the server both
	 * happen in the background.
	 */
	public static void saveInstallationData()
	{
			if (isLoggedUser())
				ParseInstallation.getCurrentInstallation().put("owner", getCurrentParseUser());
			else
				ParseInstallation.getCurrentInstallation().remove("owner");

			if (isLoggedUser())
				if (getSubscribedPushChannels() != null)
					ParseInstallation.getCurrentInstallation().put("channels",getSubscribedPushChannels());

			ParseInstallation.getCurrentInstallation().saveInBackground();
			saveNotificationChannelsInBackground();
	}
	
	/**
	 * This call blocks until the cloud function returns and throws ParseException on failure. It
	 * sends only the geo point, not the town, country or zip code.
	 */
	public static void saveNewLocation(ParseGeoPoint newLocation) throws ParseException
	{
    	HashMap<String, Object> parameters = new HashMap<String, Object>();
   	 	parameters.put("newLocation", newLocation);
		ParseCloud.callFunction("changeCurrentUserLocation", parameters);
	}
			
	/**
	 * Passes all five location parts to the same cloud function without blocking. The callback may
	 * be null.
	 */
	public static void saveNewLocationInBackground(ParseGeoPoint newLocation,String newTown,String newCountry,String newCountryCode,String newZipCode,FunctionCallback<? extends Object> callback)
	{
    	HashMap<String, Object> parameters = new HashMap<String, Object>();
   	 	parameters.put("newLocation", newLocation);
   	 	parameters.put("newLocationTown", newTown);
   	 	parameters.put("newLocationCountry", newCountry);
   	 	parameters.put("newLocationCountryCode", newCountryCode);
   	 	parameters.put("newLocationZipCode", newZipCode);
		
		ParseCloud.callFunctionInBackground("changeCurrentUserLocation", parameters,callback);
	}
	
	/**
	 * Sends both channel lists to "setUserNotifications". Missing lists go as empty lists, because
	 * the getters replace null.
	 */
	public static void saveNotificationChannelsInBackground()
	{
		Logger.e("CurrentUSer", "saving channels");
		Map<String, List<String>> parameters = new HashMap<String, List<String>>();
   	 	parameters.put("mailNotifications", getSubscribedMailChannels());
   	 	parameters.put("pushNotifications", getSubscribedPushChannels());

		ParseCloud.callFunctionInBackground("setUserNotifications", parameters, null);		
	}
	
	/**
	 * A null address does nothing. The town comes from the locality, then the feature name, then
	 * the sub-admin area, and otherwise is "". For example, a null locality with feature name
	 * "Plaza Mayor" stores "Plaza Mayor". A missing country, code or zip becomes "". The values
	 * are set locally first and then read back for the cloud call.
	 */
	public static void saveUserLocationInBackground(final android.location.Address address)
	{
		if (address != null)
		{
    		ParseGeoPoint point = new ParseGeoPoint();
    		point.setLatitude(address.getLatitude());
    		point.setLongitude(address.getLongitude());
    		
    		if (address.getLocality() != null)
    			CurrentUser.setLocationTown(address.getLocality());
    		else if (address.getFeatureName() != null)
    			CurrentUser.setLocationTown(address.getFeatureName());
    		else if (address.getSubAdminArea() != null)
    			CurrentUser.setLocationTown(address.getSubAdminArea());
    		else
    			CurrentUser.setLocationTown("");
    		
    		CurrentUser.setLocationCountryCode((address.getCountryCode() != null) ? address.getCountryCode() : "");
    		CurrentUser.setLocationCountry((address.getCountryName() != null) ? address.getCountryName() : "");
    		CurrentUser.setLocationZipCode((address.getPostalCode() != null) ? address.getPostalCode() : "");
    		CurrentUser.setLocation(point);
    		
    		CurrentUser.saveNewLocationInBackground(point,getLocationTown(),getLocationCountry(),getLocationCountryCode(),getLocationZipCode(),null);
		}
	}
	/**
	 * Compresses the bitmap to JPEG at quality 60. file.save() blocks the calling thread until the
	 * upload finishes. Returns true only after the file is saved and the user save is queued with
	 * saveEventually. A null bitmap or any exception returns false.
	 */
	public static boolean setAndSavePicture(Bitmap bitmap)
	{
		boolean success = false;
		if (bitmap != null)
		{
			try {
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
				if (bitmap != null)
				{
					byte[] image = stream.toByteArray();
					if (image != null)
					{
						ParseFile file;
						file = new ParseFile("image_profile.png",image );
						file.save();
						getCurrentParseUser().put("picture", file);
						getCurrentParseUser().saveEventually();
						success = true;
					}    	
				}
			} catch (ParseException e) {

			}
			catch (Exception e) {

			}
		}
		return success;
	}

	public static void setFirstName(String firstName)
	{
		getCurrentParseUser().put("firstname",firstName);
	}

	public static void setLanguage(String language)
	{
		getCurrentUser().setLanguage(language);
	}

	public static void setLastName(String lastName)
	{
		getCurrentParseUser().put("lastname",lastName);
	}

	public static void setLocation(ParseGeoPoint point)
	{
		getCurrentParseUser().put(FIELD_LOCATION, point);
	}

	public static void setLocationCountry(String countryName)
	{
		getCurrentParseUser().put(FIELD_LOCATION_COUNTRY, countryName);
	}

	public static void setLocationCountryCode(String countryCode)
	{
		getCurrentParseUser().put(FIELD_LOCATION_COUNTRY_CODE, countryCode);
	}

	public static void setLocationTown(String locationTown)
	{
		getCurrentParseUser().put(FIELD_LOCATION_TOWN, locationTown);
	}

	public static void setLocationZipCode(String locationZipCode)
	{
		getCurrentParseUser().put(FIELD_LOCATION_ZIP_CODE, locationZipCode);
	}

	/**
	 * The email and username are set together so they stay equal, matching how createNewUser
	 * stores them.
	 */
	public static void setMail(String mail)
	{
		getCurrentParseUser().setEmail(mail);
		getCurrentUser().setUsername(mail);
	}

	public static void setNewPassword(String newPassword)
	{
		getCurrentParseUser().setPassword(newPassword);
	}

	/**
	 * Copies the list into a JSONArray before putting it. A null list throws; an empty list stores
	 * an empty array.
	 */
	public static void setSubscribedMailChannels(List<String> channels)
	{
		JSONArray array = new JSONArray();
		for (int i = 0; i< channels.size();i++)
			array.put(channels.get(i));

		getCurrentParseUser().put("mailNotifications", array);
	}

	public static void setSubscribedPushChannels(List<String> channels)
	{
		JSONArray array = new JSONArray();
		for (int i = 0; i< channels.size();i++)
			array.put(channels.get(i));
				
		getCurrentParseUser().put("notifications", array);
	}

	public static void setUsername(String userName)
	{
		getCurrentParseUser().setUsername(userName);
	}

	/**
	 * Unlike followUser, no notification is sent, and the cloud result is ignored.
	 */
	public static void unfollowUser(final ParseUser user)
	{
		HashMap<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("idUserToUnfollow", user.getObjectId());
		ParseCloud.callFunctionInBackground("unfollowUser", parameters,null);
	}
	
	/**
	 * No notification is sent, and the "unlikeItem" result is ignored.
	 */
	public static void unlike(final Item item)
	{
		HashMap<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("idItemToUnlike", item.getObjectId());
		ParseCloud.callFunctionInBackground("unlikeItem", parameters,null);
	}
}
