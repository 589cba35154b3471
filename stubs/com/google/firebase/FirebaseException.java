// Stand-in for Firebase's FirebaseException (com.google.firebase:firebase-common), which no served
// registry has: the base exception of Firebase errors.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String detailMessage) {
        super(detailMessage);
    }
}
