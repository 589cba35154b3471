// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException (see FirebaseRemoteConfig):
// a failed fetch's exception.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {
    public FirebaseRemoteConfigException(String detailMessage, Throwable cause) {
        super(detailMessage);
        initCause(cause);
    }
}
