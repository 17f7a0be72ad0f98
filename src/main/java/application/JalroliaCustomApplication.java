/*
 * Sets up the process-wide services once, when the app starts. It registers the model classes as
 * Parse subclasses, initializes Parse with keys from string resources, sets up the Twitter and
 * Facebook login helpers, and starts the shared location manager.
 */
package application;

import android.app.Application;

import com.jalrolia.jalrolia.R;
import com.parse.Parse;
import com.parse.ParseFacebookUtils;
import com.parse.ParseObject;
import com.parse.ParseTwitterUtils;

import model.Address;
import model.Category;
import model.Chat;
import model.Collection;
import model.Item;
import model.Message;
import model.Payment;
import model.Rate;
import model.Report;
import model.Shipment;
import model.User;
import model.UserNotification;

import util.CustomLocationManager;

/**
 * inAConversationWith holds the user ID of the open chat, or null. JalroliaCustomReceiver reads it to
 * decide whether to broadcast or post a notification.
 */
public class JalroliaCustomApplication extends Application {


    public String inAConversationWith;

    private void initLocationManager() {
        CustomLocationManager.getInstance().init(this);
    }

    @Override
    public void onCreate() {

        Logger.e("Vendora", "IS_PRODUCTION");
        super.onCreate();

        // Subclasses are registered before Parse.initialize so that queries return these model
        // types instead of plain ParseObjects.
        ParseObject.registerSubclass(Item.class);
        ParseObject.registerSubclass(Category.class);
        ParseObject.registerSubclass(User.class);
        ParseObject.registerSubclass(Rate.class);
        ParseObject.registerSubclass(UserNotification.class);
        ParseObject.registerSubclass(Report.class);
        ParseObject.registerSubclass(Chat.class);
        ParseObject.registerSubclass(Message.class);
        ParseObject.registerSubclass(Shipment.class);
        ParseObject.registerSubclass(Address.class);
        ParseObject.registerSubclass(Payment.class);
        ParseObject.registerSubclass(Collection.class);

        Parse.initialize(this, getString(R.string.parseClientKey1), getString(R.string.parseClientKey2));

        // The social login helpers are initialized after Parse.initialize, because they build on
        // the initialized client.
        ParseTwitterUtils.initialize(getString(R.string.twitterClientKey1), getString(R.string.twitterClientKey2));

        ParseFacebookUtils.initialize(getString(R.string.facebookClientKey));

        // Runs last, once Parse is ready, and passes this application context to the location
        // manager singleton.
        initLocationManager();

    }


}
