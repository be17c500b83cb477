// Stand-in for the VK push SDK's crash reporting type com.vk.push.core.data.repository.IssueKey (the SDK isn't served):
// only the members the tree calls; it does nothing.
package com.vk.push.core.data.repository;

public class IssueKey {
}
