package kd.sdk.annotation;

/**
 * Stands in for the platform's SDK annotation: marks a method as deprecated for scripts.
 */
public @interface ScriptDeprecated {
}
