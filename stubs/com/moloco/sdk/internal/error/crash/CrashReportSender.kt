// Stand-in for the Moloco SDK's CrashReportSender (not served; its core isn't in the tree): only what
// com.moloco.sdk.service_locator.ServiceLocator calls.
package com.moloco.sdk.internal.error.crash

import com.moloco.sdk.internal.error.api.ApiErrorReporter
import com.moloco.sdk.internal.error.crash.filters.CrashFilter

class CrashReportSender(crashFilters: List<CrashFilter>, errorReporter: ApiErrorReporter)
