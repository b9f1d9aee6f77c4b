/* Stand-in (stubs/): the obfuscated lifecycle type that the ad classes hand to showAd. */
package androidx.lifecycle;

import androidx.annotation.NonNull;

public abstract class i_2 {
    /** The states that b() reports. */
    public enum b_2 {
        DESTROYED,
        CREATED,
        STARTED,
        RESUMED
    }

    public abstract void a(@NonNull o_2 observer);

    public abstract void d(@NonNull o_2 observer);

    @NonNull
    public abstract b_2 b();
}
