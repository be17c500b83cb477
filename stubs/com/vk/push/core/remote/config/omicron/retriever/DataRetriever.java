// Stands in for the VK push SDK's DataRetriever (not served): fetches a config; getData() gives what the
// last successful fetch brought.
package com.vk.push.core.remote.config.omicron.retriever;

import com.vk.push.core.remote.config.omicron.Data;
import com.vk.push.core.remote.config.omicron.DataId;

public interface DataRetriever {
    RetrievalStatus retrieve(DataId dataId, DataQuery query);

    Data getData();
}
