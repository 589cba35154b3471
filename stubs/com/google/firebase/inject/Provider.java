// Stand-in for Firebase's com.google.firebase.inject.Provider (firebase-components): supplies an
// instance on get().
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
