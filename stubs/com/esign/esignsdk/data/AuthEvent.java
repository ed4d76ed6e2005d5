// Stand-in for the e-sign SDK's AuthEvent (not served on Maven Central): the result the SDK's page posts on EventBus.
package com.esign.esignsdk.data;

public class AuthEvent {
    private final String result;

    public AuthEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
