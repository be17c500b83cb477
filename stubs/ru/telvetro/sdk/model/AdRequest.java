// Stand-in for the audio ad SDK's ad request (ru.telvetro.sdk.model, not served).
package ru.telvetro.sdk.model;

import java.io.Serializable;

public class AdRequest implements Serializable {
}
