// Stand-in for the Moloco SDK's OpenRTB bid response.
package com.moloco.sdk.internal.ortb.model;

public final class BidResponse {
}
