// Stand-in for Firebase's FirebaseInstanceId (no registry here serves Firebase). There is no messaging server
// here to register the device with, so there is never a token.
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return null;
    }
}
