// Stands in for the VK push SDK's TimeProvider (not served): the current date.
package com.vk.push.core.remote.config.omicron.timetable;

import java.util.Date;

public interface TimeProvider {
    Date getCurrentDate();
}
