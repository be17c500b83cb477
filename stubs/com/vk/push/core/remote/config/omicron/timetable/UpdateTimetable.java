// Stands in for the VK push SDK's UpdateTimetable (not served): when each config was last updated and
// whether it is due again.
package com.vk.push.core.remote.config.omicron.timetable;

import com.vk.push.core.remote.config.omicron.DataId;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public interface UpdateTimetable {
    void setNeedUpdate(DataId dataId);

    boolean shouldUpdate(DataId dataId, long interval, TimeUnit unit);

    void setUpdateDate(DataId dataId, Date date);
}
