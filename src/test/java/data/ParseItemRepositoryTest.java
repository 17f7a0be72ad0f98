/*
 * Saves an item with an owner directly through the Parse SDK, then reads it back by id through
 * ParseItemRepository's callback and checks its title and its owner's id.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import application.JalroliaCustomApplication;

import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.concurrent.atomic.AtomicReference;

import model.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Await;
import testsupport.Backend;

/** The app boots against the local server and an item saved there is read back through the repository. */
@RunWith(RobolectricTestRunner.class)
public class ParseItemRepositoryTest {

    @Test
    public void savedItemIsReadBackWithItsOwner() throws ParseException {
        // Fails early if Robolectric did not create the manifest's application class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof JalroliaCustomApplication);
        ParseUser owner = Backend.signUpNewUser("owner");
        Item item = new Item();
        item.setTitle("Red bicycle");
        item.setUser(owner);
        item.put("status", "active");
        item.save();
        // Emptied between the save and the read, so the repository does not start from anything
        // the save left in it.
        CacheParseObjectProvider.getInstance().clear();

        // Either callback may fire, so each outcome has its own reference; the wait below ends as
        // soon as one of the two is set.
        final AtomicReference<Item> found = new AtomicReference<>();
        final AtomicReference<Integer> error = new AtomicReference<>();
        new ParseItemRepository().getItemWithId(item.getObjectId(), new CustomCallback<Item>() {
            @Override
            public void onSuccess(Item result) {
                found.set(result);
            }

            @Override
            public void onError(int errorCode) {
                error.set(errorCode);
            }
        });
        Await.until("the item", () -> found.get() != null || error.get() != null);

        // The message carries the error code, so a failed read says which error came back.
        assertNotNull("error " + error.get(), found.get());
        assertEquals("Red bicycle", found.get().getTitle());
        assertEquals(owner.getObjectId(), found.get().getUser().getObjectId());
    }
}
