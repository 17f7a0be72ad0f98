/*
 * Gathers the app's social-network actions on the current Parse user. These cover linking,
 * unlinking and checking Facebook and Twitter accounts, and logging in with Twitter. They also
 * cover posting an item to a Facebook wall or as a tweet, asking for Facebook publish permission,
 * and loading profile data and pictures. Most work is asynchronous, so results reach the caller
 * through a Handler.Callback, toasts or logs. In the login and data flows, null means failure and
 * a Message means success. The classes SocialUtils$1 to $7 hold each callback or background job,
 * and the Facebook data flow runs SocialUtils$1, then SocialUtils$1$1, then SocialUtils$1$1$1.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;

import application.AppUtils;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Session;
import com.jalrolia.jalrolia.R;
import com.parse.ParseException;
import com.parse.ParseFacebookUtils;
import com.parse.ParseTwitterUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import model.CurrentUser;
import model.Item;

public class SocialUtils {

    /**
     * Package-visible so that SocialUtils$1 can use it as its log tag.
     */
    static final String className = SocialUtils.class.getName();

    /**
     * The Facebook link's activity result comes back under this request code, so any code that
     * routes onActivityResult must match this value.
     */
    public final static int FACEBOOK_LINK_REQ_CODE = 12345;
    
      /**
      * User can link his facebook account to his account
      */
     public static void linkCurrentUserWithFacebook(Activity activity,
             final Handler.Callback callback) {
         // SocialUtils$2 answers the callback with null whatever the outcome.
         ParseFacebookUtils.link(CurrentUser.getCurrentParseUser(), activity,
                 FACEBOOK_LINK_REQ_CODE,
                 new SocialUtils$2(callback));
     }
 
     /**
      * User can unlink his facebook account
      */
     public static void unLinkFacebookUser(Activity activity) {
 
         // unlink runs on the calling thread and throws on failure; the failure is shown as an
         // error toast instead of being passed on.
         try {
             ParseFacebookUtils.unlink(CurrentUser.getCurrentParseUser());
         } catch (ParseException e) {
             AppUtils.showErrorToast(e, activity);
         }
     }
 
     public static void publishToWall(final Context ctx, Item item,
             final Activity activity) {
         // Without a Facebook session nothing is posted and no toast appears.
         Session session = ParseFacebookUtils.getSession();
         if (session != null) {
 
             String title = item.getTitle();
             // Built the same way as in SocialUtils$6: the base URL resource, the object id, then
             // a slash.
             String webURL = ctx.getString(R.string.baseItemURL)
                     + item.getObjectId() + "/";
 
             String fbText = ctx.getString(R.string.shareItemPhrase, title)
                     + " " + webURL;
 
             Bundle params = new Bundle();
             params.putString("name", fbText);
             params.putString("caption", item.getTitle());
             params.putString("description", item.getDescription());
             params.putString("link", webURL);
             // The item must have a first picture, because its URL becomes the image of the post.
             params.putString("picture", item.getPicture1().getUrl());
 
             Request.Callback callback = new SocialUtils$3(activity);
 
             // Posts to the "me/feed" Graph path; SocialUtils$3 shows the result as a toast.
             Request request = new Request(session, "me/feed", params,
                     HttpMethod.POST, callback);
 
             RequestAsyncTask task = new RequestAsyncTask(request);
             // RequestAsyncTask sends the request in the background, so publishToWall returns
             // before the post completes.
             task.execute();
         }
     }
 
     public static void publishTweet(final Context ctx, final Item item,
             final Drawable drawable) {
         // Each call starts its own thread to send the tweet, and nothing is reported back to the
         // caller.
         Thread tThread = new Thread(new SocialUtils$6(item, ctx, drawable));
         tThread.start();
     }
 
     /**
      * Returns true when every element of c1 is in c2, and an empty c1 gives true. For example, c1
      * = [publish_actions] and c2 = [public_profile] gives false.
      */
     private static boolean containsAll(Collection<String> c1,
             Collection<String> c2) {
         for (String o : c1) {
             if (!c2.contains(o)) {
                 return false;
             }
         }
         return true;
     }
 
     /**
      * Expects an existing Facebook session. It asks for publish_actions only when the granted
      * permissions lack it, so calls made after the grant do nothing.
      */
     public static void requireFacebookPublishPermission(Activity activity) {
         Session session = ParseFacebookUtils.getSession();
 
         List<String> permissions = session.getPermissions();
         List<String> permissionsNecessaryForPublish = Arrays
                 .asList("publish_actions");
         if (!containsAll(permissionsNecessaryForPublish, permissions)) {
             Session.NewPermissionsRequest request = new Session.NewPermissionsRequest(
                     activity, Arrays.asList("publish_actions"));
 
             // Starts the permission request and returns; this method neither waits for the
             // outcome nor reports it.
             session.requestNewPublishPermissions(request);
         }
     }
 
     /**
      * A logged-out user counts as unlinked, and the Parse user is not checked.
      */
     public static boolean isUserFacebookLinked() {
 
         if (!CurrentUser.isLoggedUser())
             return false;
 
         return ParseFacebookUtils.isLinked(CurrentUser.getCurrentParseUser());
     }
 
     public static void logInWithTwitter(Activity activity,
             final Handler.Callback callback) {
         // SocialUtils$4 sends an empty Message for new and returning users alike, and null when
         // no user comes back.
         ParseTwitterUtils.logIn(activity, new SocialUtils$4(callback));
	}

	public static void linkCurrentUserWithTwitter(
             Context context, final Handler.Callback callback) {
         // SocialUtils$5 answers with null in every case, so check isUserTwitterLinked afterwards.
         ParseTwitterUtils.link(CurrentUser.getCurrentParseUser(), context,
                 new SocialUtils$5(callback));
     }
 
     public static boolean isUserTwitterLinked() {
         if (!CurrentUser.isLoggedUser())
             return false;
 
         return ParseTwitterUtils
                 .isLinked(CurrentUser.getCurrentParseUser());
     }
 
     /**
      * The callback is called on the new thread, so a handler that touches views must post its
      * work to the main thread.
      */
     public static void getTwitterPictureAndSave(final Handler.Callback callback) {
 
         Thread tThread = new Thread(new SocialUtils$7(callback));
         tThread.start();
 
     }
 
     /**
      * Returns an empty string when the account is not linked, which includes a logged-out user.
      */
     public static String getTwitterScreenName() {
         String s = "";
         if (!isUserTwitterLinked())
             return s;
         else
             s = ParseTwitterUtils.getTwitter().getScreenName();
         return s;
     }
 
     /**
      * For a linked user this returns the first name held by CurrentUser, which SocialUtils$1$1
      * sets from the Facebook profile. Otherwise it returns an empty string.
      */
     public static String getFacebookScreenName() {
         if (!isUserFacebookLinked())
             return "";
         else {
             if (CurrentUser.isLoggedUser()) {
                 return CurrentUser.getFirstName();
             } else {
                 return "";
             }
         }
     }
 
     /**
      * Like the Facebook unlink: it runs on the calling thread and shows any ParseException as a
      * toast.
      */
     public static void unLinkTwitterUser(Activity activity) {
         try {
             ParseTwitterUtils.unlink(CurrentUser.getCurrentParseUser());
         } catch (ParseException e) {
             AppUtils.showErrorToast(e, activity);
         }
 
     }
 
     /**
      * Makes calls to facebook and sets the logged user according to the
      * response. Moreover it fetches the profile picture and saves it on parse.
      * Lastly it checks if any User entity has the same email with the
      * facebook user. If there is, the Caller is informed.
      */
     public static void requestAndSaveFacebookUserDataToBackend(
             final Handler.Callback callback) {
         // A missing or closed session makes the callback receive null at once, and no request is
         // sent.
         Session session = ParseFacebookUtils.getSession();
         if (session != null && session.isOpened()) {
             // Make an API call to get user data.
             fetchFacebookUser(callback);
 
         } else {
             callback.handleMessage(null);
         }
 
     }
 
     /**
      * Method for fetching facebook user
      */
     private static void fetchFacebookUser(final Handler.Callback callback) {
         // executeAsync returns at once, and SocialUtils$1 handles the Graph reply for the current
         // user.
         Request request = Request.newMeRequest(
                 ParseFacebookUtils.getSession(),
                 new SocialUtils$1(callback));
         request.executeAsync();
     }
 
 }
