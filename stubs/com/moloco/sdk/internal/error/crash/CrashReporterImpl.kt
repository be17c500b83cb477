// Stand-in for the Moloco SDK's CrashReporterImpl (not served; its core isn't in the tree): only what
// com.moloco.sdk.service_locator.ServiceLocator calls.
package com.moloco.sdk.internal.error.crash

class CrashReporterImpl(error_reporter: CrashReportSender) : CrashReporter
