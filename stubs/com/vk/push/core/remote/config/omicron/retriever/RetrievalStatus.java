// Stands in for the VK push SDK's RetrievalStatus (not served): how a config fetch ended.
package com.vk.push.core.remote.config.omicron.retriever;

public enum RetrievalStatus {
    SUCCESS,
    NOT_MODIFIED,
    FAIL
}
