/*
 * Contract for owners that supply default creation extras and a default view-model factory.
 */
package androidx.lifecycle;

import g3.CreationExtras;

public interface HasDefaultViewModelProviderFactory {
    CreationExtras getDefaultViewModelCreationExtras();

    t0_2 getDefaultViewModelProviderFactory();
}
