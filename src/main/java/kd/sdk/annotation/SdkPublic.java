package kd.sdk.annotation;

/**
 * Stands in for the platform's SDK annotation: marks a type as part of the public SDK.
 */
public @interface SdkPublic {
}
