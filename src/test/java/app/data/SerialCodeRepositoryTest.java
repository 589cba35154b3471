package app.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.aldano.model.SerialCode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SerialCodeRepositoryTest {
    private final List<String> calls = new ArrayList<>();

    @Before
    public void seed() throws Exception {
        File file = File.createTempFile("firestore", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), "{\"codes\": {\"GOOD\": {\"usages\": 2}}}".getBytes("UTF-8"));
        System.setProperty("aldano.firestore", file.getPath());
    }

    @After
    public void unset() {
        System.clearProperty("aldano.firestore");
    }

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
        ShadowLooper.idleMainLooper();
        fetch("GOOD");
        assertEquals(List.of("updated", "received GOOD 1"), calls);
    }

    @Test
    public void anUnreadableSeedFileIsAnError() {
        System.setProperty("aldano.firestore", "/nonexistent/firestore.json");
        fetch("GOOD");
        assertEquals(List.of("error"), calls);
    }
}
