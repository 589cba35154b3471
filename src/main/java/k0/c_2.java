package k0;

import V.h_2;

import Y.v_2;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class c_2 implements e_2
{
    private final Z.d_2 a;
    private final e_2 b;
    private final e_2 c;

    public c_2( final Z.d_2 bitmapPool, final e_2 bitmapTranscoder, final e_2 drawableTranscoder )
    {
        super();
        this.a = bitmapPool;
        this.b = bitmapTranscoder;
        this.c = drawableTranscoder;
    }

    @Override
    public v_2 a( final v_2 resource, final h_2 options )
    {
        final Drawable drawable = ( Drawable )resource.get();
        if( drawable instanceof BitmapDrawable )
        {
            return b.a( f0.f_2.f( ( ( BitmapDrawable )drawable ).getBitmap(), a ), options );
        }
        if( drawable instanceof j0.c_2 )
        {
            return c.a( b( resource ), options );
        }
        return null;
    }

    // Returns the resource unchanged under a narrower type.
    private static v_2 b( final v_2 value )
    {
        return value;
    }
}
