package net.dalnera.url;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlSaverTest {
    private final List<String> saved = new ArrayList<>();

    private void save(String url) {
        UrlSaver.COMPANION.saveUrl(url, saved::add);
    }

    @Test
    public void aPublicationUrlIsSavedWithoutItsLastEmptySegment() {
        save("https://www.instagram.com/some.one/p/Cx1_-z/");
        assertEquals(List.of("https://www.instagram.com/some.one/p/Cx1_-z"), saved);
    }

    @Test
    public void otherUrlsAreNotSaved() {
        save("https://www.instagram.com/");
        save("https://www.instagram.com/someone/");
        save("https://www.instagram.com/someone/p/Cx1");
        save("https://www.instagram.com/someone/p/Cx1/?img_index=1");
        save("https://www.instagram.com/someone/reel/Cx1/");
        save("https://www.instagram.com/someone/p/Cx1/liked_by/");
        save("http://www.instagram.com/someone/p/Cx1/");
        save("https://wwwxinstagram.com/someone/p/Cx1/");
        assertEquals(List.of(), saved);
    }
}
