package ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import application.AppNavigationHelper;
import application.AppUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jalrolia.jalrolia.R;
import com.parse.FindCallback;
import com.parse.ParseException;

import data.CustomCallback;
import data.ParseUserRepository;
import data.UserRepository;

import java.util.ArrayList;
import java.util.List;

import model.CurrentUser;
import model.User;

import ui.base.BaseActionBarActivity;
import ui.view.ViewProfile;

/**
 * Profile of the user whose id comes as AppNavigationHelper.EXTRA_USER_ID, with a private chat
 * action for other users' profiles.
 */
public class ActivityProfile extends BaseActionBarActivity {

    @InjectView(R.id.profileView)
    ViewProfile mProfileView;

    private UserRepository userRepository = new ParseUserRepository();

    /**
     * Users the current user follows, shared by every list of this screen; filled once loaded.
     */
    private final List<User> currentUserFollows = new ArrayList<User>();

    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.inject(this);
        setStandardActionBarConfiguration();

        userId = getIntent().getStringExtra(AppNavigationHelper.EXTRA_USER_ID);

        if (CurrentUser.isLoggedUser()) {
            CurrentUser.getFollows(new FindCallback<User>() {
                @Override
                public void done(List<User> users, ParseException e) {
                    if (e == null && users != null) {
                        currentUserFollows.clear();
                        currentUserFollows.addAll(users);
                    }
                }
            });
        }

        userRepository.getUserById(userId, new CustomCallback<User>() {
            @Override
            public void onSuccess(User user) {
                mProfileView.init(getLayoutInflater(), user, getSupportFragmentManager());
            }

            @Override
            public void onError(int errorCode) {
                AppUtils.showErrorToast(errorCode, ActivityProfile.this);
            }
        });
    }

    public List<User> getCurrentUserFollows() {
        return currentUserFollows;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_profile, menu);
        // No chat with oneself.
        menu.findItem(R.id.action_private_chat).setVisible(!CurrentUser.isLoggedUser() || !CurrentUser.getObjectId().equals(userId));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_private_chat) {
            AppNavigationHelper.startActivityLoginNeeded(this, ActivityMessage.getCallingIntent(this, userId));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
