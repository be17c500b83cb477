// Stand-in for the VK push SDK's crash reporting type com.vk.push.core.data.repository.CrashSenderRepositoryFactory
// (the SDK isn't served):
// only the members the tree calls; it does nothing.
package com.vk.push.core.data.repository;

public class CrashSenderRepositoryFactory {
    public static void a(com.vk.push.core.data.repository.CrashSenderRepositoryFactory p0, java.lang.reflect.Method p1, java.lang.Object p2, java.lang.Throwable p3, com.vk.push.core.data.repository.IssueKey p4) {
    }
    public static void b(java.lang.Throwable p0, com.vk.push.core.data.repository.IssueKey p1) {
    }
}
