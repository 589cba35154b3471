package k0;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public interface e_2
{
    public Resource a( final Resource resource, final Options options );
}
