/*
 * Declares one two-argument function, b, that returns an Object.
 */
package j4;

public interface p_2
{
    public Object b( Object first, Object second );

}
