package app.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.aldano.model.SerialCode;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the serial code repository against Firestore under Robolectric. Before each test, code GOOD
 * is seeded with usages 2; fetchCode and updateCode then get callbacks that append a label to
 * calls, so each assertion checks which callbacks ran and in what order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SerialCodeRepositoryTest {
    private final List<String> calls = new ArrayList<>();

    @Before
    public void seed() {
        FirebaseFirestore.getInstance().collection("codes").document("GOOD").set(Map.of("usages", 2));
    }

    /**
     * Builds a no-argument callback that only records its label; a Kotlin function type returning
     * Unit must return Unit.INSTANCE.
     */
    private Function0<Unit> record(String call) {
        return () -> {
            calls.add(call);
            return Unit.INSTANCE;
        };
    }

    private void fetch(String code) {
        SerialCodeRepository.COMPANION.fetchCode(code,
                serialCode -> {
                    calls.add("received " + ((SerialCode) serialCode).getId() + " " + ((SerialCode) serialCode).getUsages());
                    return Unit.INSTANCE;
                },
                record("not found"), record("error"));
        // Idling the main looper delivers the repository's callbacks before fetch returns, so
        // calls stays ordered by request.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void findsACodeByItsId() {
        fetch("GOOD");
        fetch("UNKNOWN");
        assertEquals(List.of("received GOOD 2", "not found"), calls);
    }

    @Test
    public void updateIsReadBack() {
        SerialCodeRepository.COMPANION.updateCode(new SerialCode("GOOD", 1),
                record("updated"), record("failed"));
        // The update's callback must run before the fetch starts, so that the read sees usages 1.
        ShadowLooper.idleMainLooper();
        fetch("GOOD");
        assertEquals(List.of("updated", "received GOOD 1"), calls);
    }

    @Test
    public void anOfflineDatabaseIsAnError() {
        // Offline, the fetch of an existing code reports only the error callback and never not
        // found.
        FirebaseFirestore.goOfflineForTest();
        fetch("GOOD");
        assertEquals(List.of("error"), calls);
    }
}
