// Stand-in for the Moloco SDK's init response message (named as the decompiled init interfaces name it).
package com.moloco.sdk;

public final class Init$SDKInitResponse {
}
