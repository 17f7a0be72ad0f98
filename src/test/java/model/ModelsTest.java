/*
 * Checks model behaviour that sets and forms depend on. It covers Address equality and hashing by
 * field values, putting an unsaved User into a set, and Item.savePictures finishing when there is
 * nothing to save.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The models' rules that lists, sets and the publish and profile forms rest on. */
@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    /** An address in Spain; a null zip code is left unset. */
    private static Address address(String street, String zip) {
        Address address = new Address();
        address.setFullAddress(street);
        if (zip != null) {
            address.setPostalCode(zip);
        }
        address.setCountryCode("ES");
        return address;
    }

    @Test
    public void addressesAreEqualAndHashAlikeByTheirFields() {
        Address noZip = address("Gran Via 1", null);
        assertEquals(noZip, noZip);
        assertEquals(noZip, address("Gran Via 1", null));
        // The only difference is a zip code set versus left unset, and that must make the two
        // unequal.
        assertNotEquals(noZip, address("Gran Via 1", "28013"));
        // A lookup with a separately built equal address only succeeds if the hash codes agree as
        // well.
        assertTrue(new HashSet<>(Collections.singleton(address("Gran Via 1", "28013"))).contains(address("Gran Via 1", "28013")));
    }

    @Test
    public void anUnsavedUserGoesIntoASet() {
        // The user has no object id yet, and putting it in a set must still work.
        assertEquals(1, new HashSet<>(Collections.singleton(new User())).size());
    }

    @Test
    public void savingNoPicturesStillReportsCompletion() {
        boolean[] done = {false};
        // With every argument null, the completion callback must already have run when
        // savePictures returns, since the check follows at once with no wait.
        new Item().savePictures(null, null, null, null, message -> done[0] = true);
        assertTrue(done[0]);
    }
}
