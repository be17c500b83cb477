// Stands in for the VK push SDK's DataStorage (not served): the stored configs.
package com.vk.push.core.remote.config.omicron.storage;

import com.vk.push.core.remote.config.omicron.Data;
import com.vk.push.core.remote.config.omicron.DataId;

public interface DataStorage {
    Data getData(DataId dataId);

    void putData(DataId dataId, Data data);

    void clearData();
}
