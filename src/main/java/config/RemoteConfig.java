package config;

import java.util.Arrays;

/**
 * Resolves the code's own string constants. Each constant holds its own name, which is also the
 * key in the game's config JSON, so a name resolves to itself.
 */
public final class RemoteConfig {

    public static String resolve(String name) {
        return name;
    }

    public static boolean contains(String[] values, String value) {
        return Arrays.asList(values).contains(value);
    }
}
