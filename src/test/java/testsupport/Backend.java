package testsupport;

import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.UUID;

import model.User;

/** Data made on the local Parse server (stubs/parse-server) for a test. */
public final class Backend {

    public static final String PASSWORD = "secret123";

    private Backend() {
    }

    /** Signs up a new user with a unique name and leaves it logged in. */
    public static User signUpNewUser(String firstName) throws ParseException {
        // The random suffix keeps names unique across runs against the same server; the mail
        // reuses it.
        String name = firstName + "-" + UUID.randomUUID().toString().substring(0, 8);
        User user = new User();
        user.setUsername(name);
        user.setPassword(PASSWORD);
        user.setEmail(name + "@example.org");
        user.put("firstname", firstName);
        user.put("lastname", "Tester");
        // signUp makes the user the current one.
        user.signUp();
        return user;
    }

    /**
     * Works only for users signed up with PASSWORD.
     */
    public static User logIn(ParseUser user) throws ParseException {
        return (User) ParseUser.logIn(user.getUsername(), PASSWORD);
    }
}
