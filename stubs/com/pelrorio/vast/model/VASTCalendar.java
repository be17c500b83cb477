// Stand-in for the audio ad SDK's calendar event offered by an ad (com.pelrorio.vast.model, not served).
package com.pelrorio.vast.model;

import java.io.Serializable;

public class VASTCalendar implements Serializable {
    public final String name;
    public final String description;
    public final String start;
    public final String end;
    public final String timezone;

    public VASTCalendar(String name, String description, String start, String end, String timezone) {
        this.name = name;
        this.description = description;
        this.start = start;
        this.end = end;
        this.timezone = timezone;
    }
}
