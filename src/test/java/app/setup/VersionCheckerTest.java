/*
 * Checks VersionChecker with 1.3.5 as the current version: matches accepts only the identical
 * string, and isOutdated is true only when the other dotted version compares higher part by part.
 */
package app.setup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionCheckerTest {
    private final VersionChecker checker = VersionChecker.INSTANCE;

    @Test
    public void onlyTheSameVersionMatches() {
        assertTrue(checker.matches("1.3.5", "1.3.5"));
        // A numeric neighbour, a longer last part, a shorter version, empty and null all fail to
        // match.
        for (String other : new String[] {"1.3.4", "1.3.50", "1.3", "", null}) {
            assertFalse(other, checker.matches("1.3.5", other));
        }
    }

    @Test
    public void higherDottedVersionsAreNewer() {
        for (String newer : new String[] {"1.3.6", "1.3.10", "1.4", "2", "1.3.5.1"}) {
            assertTrue(newer, checker.isOutdated("1.3.5", newer));
        }
    }

    @Test
    public void equalLowerEmptyAndUnreadableVersionsAreNotNewer() {
        // A trailing .0, lower versions, empty, null and strings with non-numeric parts such as
        // 1.4-beta all count as not newer.
        for (String last : new String[] {"1.3.5", "1.3.5.0", "1.3", "1.2.9", "0.9.99", "", null, "1.4-beta", "latest"}) {
            assertFalse(last, checker.isOutdated("1.3.5", last));
        }
    }
}
