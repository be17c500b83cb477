// Stands in for the VK push SDK's CrashReporterRepository (not served): where non-fatal errors
// are reported (nothing is sent here).
package com.vk.push.core.data.repository

interface CrashReporterRepository {
    fun nonFatalReport(throwable: Throwable, issueKey: IssueKey)
}
