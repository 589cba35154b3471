// Stand-in for Firestore's com.google.firebase.firestore.util.Listener (firebase-firestore): the
// change listener given to a credentials provider. The project calls none of its members.
package com.google.firebase.firestore.util;

public interface Listener<T> {
}
