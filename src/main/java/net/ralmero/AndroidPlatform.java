/*
 * BasePlatform subclass that passes the given class straight to its superclass.
 */
package net.ralmero;

public final class AndroidPlatform extends BasePlatform {
    public static final int MIN_LEVEL = 0;

    public AndroidPlatform(Class cls) {
        super(cls);
    }
}
