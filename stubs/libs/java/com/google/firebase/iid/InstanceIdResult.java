// Stand-in for Firebase's InstanceIdResult (a sign-in/push service, not rebuilt here). It is not
// the real library: it holds the token FirebaseInstanceId made on the device.
package com.google.firebase.iid;

public class InstanceIdResult {

    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
