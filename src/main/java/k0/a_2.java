package k0;

import V.h_2;

import Y.v_2;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class a_2 implements e_2
{
    private final Bitmap.CompressFormat a;
    private final int b;

    public a_2()
    {
        this( Bitmap.CompressFormat.JPEG, 100 );
    }

    public a_2( final Bitmap.CompressFormat format, final int quality )
    {
        super();
        a = format;
        b = quality;
    }

    @Override
    public v_2 a( final v_2 resource, final h_2 options )
    {
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        final Bitmap bitmap = ( Bitmap )resource.get();
        bitmap.compress( a, b, baos );
        resource.d();
        return new g0.b_2( baos.toByteArray() );
    }

}
