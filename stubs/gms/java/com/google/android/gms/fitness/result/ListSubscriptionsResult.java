// Stand-in for Google Play services (not the real library): see the README.
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.Subscription;

import java.util.List;

/** The subscriptions of the Recording API. */
public final class ListSubscriptionsResult {
    private final List<Subscription> subscriptions;

    public ListSubscriptionsResult(List<Subscription> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public List<Subscription> getSubscriptions() {
        return subscriptions;
    }
}
