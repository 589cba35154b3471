/*
 * Robolectric tests for Glide resource transcoders: Bitmap to compressed bytes, Bitmap to
 * BitmapDrawable, Drawable to bytes through a delegate picked by drawable type, GifDrawable to its
 * bytes, and the identity UnitTranscoder. Shared fixtures are the application context, a
 * BitmapPoolAdapter and empty Options; a 3x2 bitmap and a GifDrawable built from a one-frame GIF
 * serve as inputs.
 */
package k0;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;

import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.ByteBuffer;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TranscoderTest {
    /** A 1x1 GIF. */
    private static final byte[] GIF = Base64.getDecoder().decode(
            "R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==");

    private final Context context = RuntimeEnvironment.getApplication();
    private final BitmapPool pool = new BitmapPoolAdapter();
    private final Options options = new Options();

    /**
     * Width 3 and height 2 differ, so output with swapped dimensions would fail the size checks.
     */
    private static Bitmap bitmap() {
        return Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
    }

    private GifDrawable gif() {
        // The header and the decoder both come from the GIF bytes, so the drawable is backed by
        // exactly those bytes.
        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(pool),
                new GifHeaderParser().setData(GIF).parseHeader(), ByteBuffer.wrap(GIF));
        return new GifDrawable(context, decoder, UnitTransformation.<Bitmap>get(), 1, 1, bitmap());
    }

    @Test
    public void bitmapToBytesCompressesAndRecyclesTheBitmapResource() {
        boolean[] recycled = {false};
        // The override records the recycle call so the test can see that the transcoder releases
        // its input resource.
        Resource bitmapResource = new BitmapResource(bitmap(), pool) {
            @Override public void recycle() { recycled[0] = true; }
        };

        // Android's PNG compression ignores the quality value, so 100 has no effect on the output.
        byte[] png = (byte[]) new BitmapBytesTranscoder(Bitmap.CompressFormat.PNG, 100).transcode(bitmapResource, options).get();

        assertTrue(recycled[0]);
        // Decoding the bytes back shows they form a valid image of the original 3x2 size.
        Bitmap decoded = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(3, decoded.getWidth());
        assertEquals(2, decoded.getHeight());
    }

    @Test
    public void bitmapToDrawableWrapsTheBitmap() {
        Bitmap bitmap = bitmap();
        Resource drawable = new BitmapDrawableTranscoder(context.getResources()).transcode(BitmapResource.obtain(bitmap, pool), options);
        // assertSame shows the drawable wraps the given bitmap itself, not a copy.
        assertSame(bitmap, ((BitmapDrawable) drawable.get()).getBitmap());
    }

    @Test
    public void drawableToBytesPicksTheTranscoderByDrawableKind() {
        // Arguments are the pool, the transcoder used for bitmap drawables and the one used for
        // GIF drawables.
        DrawableBytesTranscoder transcoder = new DrawableBytesTranscoder(pool, new BitmapBytesTranscoder(Bitmap.CompressFormat.PNG, 100), new GifDrawableBytesTranscoder());

        byte[] png = (byte[]) transcoder.transcode(
                new SimpleResource<>(new BitmapDrawable(context.getResources(), bitmap())), options).get();
        assertEquals(3, BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());
        // A GifDrawable comes back as the original GIF bytes, not re-encoded.
        assertArrayEquals(GIF, (byte[]) transcoder.transcode(new SimpleResource<>(gif()), options).get());
        // A drawable of neither kind yields null rather than a resource.
        assertNull(transcoder.transcode(new SimpleResource<>(new ColorDrawable()), options));
    }

    @Test
    public void gifToBytesAndUnitTranscoders() {
        assertArrayEquals(GIF, (byte[]) new GifDrawableBytesTranscoder().transcode(new SimpleResource<>(gif()), options).get());

        Resource resource = new SimpleResource<>("same");
        // UnitTranscoder returns the very resource it was given.
        assertSame(resource, UnitTranscoder.get().transcode(resource, options));
    }
}
