// Stand-in for Firebase's com.google.firebase.inject.Deferred (firebase-components): a provider that
// may become available later; whenAvailable hands it to the handler once it is.
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }

    void whenAvailable(DeferredHandler<T> handler);
}
