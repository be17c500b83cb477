// Stand-in for the Moloco SDK's mediation info: the name of the mediator that starts the SDK.
package com.moloco.sdk.publisher;

public final class MediationInfo {
    public final String name;

    public MediationInfo(String name) {
        this.name = name;
    }
}
