// Stand-in for Firebase's AppCheckTokenListener (firebase-appcheck-interop): the listener that an
// App Check token provider notifies. The project calls none of its members.
package com.google.firebase.appcheck.interop;

public interface AppCheckTokenListener {
}
