package app.adapters;

/**
 * This compiles only while u2.b_2 declares no abstract methods.
 */
public final class NoOpMarker implements u2.b_2 {

}
