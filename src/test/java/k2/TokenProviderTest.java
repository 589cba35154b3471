/*
 * Checks that AppCheckTokenProvider, given a Deferred whose handler receives a provider of null,
 * reports App Check as unavailable: getToken fails with a FirebaseException carrying that message.
 */
package k2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.inject.Deferred;

import org.junit.Test;

public class TokenProviderTest {

    @Test
    public void answersThatAppCheckIsNotAvailable() {
        boolean[] asked = {false};
        // The Deferred calls the handler at once, and the provider it passes records being asked
        // and returns null.
        Deferred<Object> deferred = handler -> handler.handle(() -> {
            asked[0] = true;
            return null;
        });
        CredentialsProvider provider = new AppCheckTokenProvider(deferred);
        // Invalidating the token and setting a null change listener come first and must not throw
        // before getToken is called.
        provider.invalidateToken();
        provider.setChangeListener(null);

        Task token = provider.getToken();

        assertTrue(asked[0]);
        assertFalse(token.isSuccessful());
        assertTrue(token.getException() instanceof FirebaseException);
        assertEquals("AppCheck is not available", token.getException().getMessage());
    }
}
