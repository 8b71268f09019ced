/*
 * Reads a named setting from the JVM system properties, returning the given default when that
 * property is unset.
 */
package kd.bos.util;

/**
 * Stands in for the platform's settings helper. The platform's settings are JVM system
 * properties, so a setting is given with -Dkey=value.
 */
public class ConfigurationUtil {

    /**
     * Returns the setting named key, or defaultValue when it is unset.
     */
    public static String getString(String key, String defaultValue) {
        return System.getProperty(key, defaultValue);
    }

}
