// Stand-in for Google Play services (not the real library): see the README.
package com.google.android.gms.common.api;

/** An OAuth scope that a GoogleApiClient asks for. */
public final class Scope {
    private final String uri;

    public Scope(String uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        return uri;
    }
}
