// Stand-in for the Moloco SDK's ErrorReporterImpl (not served; its core isn't in the tree): only what
// com.moloco.sdk.service_locator.ServiceLocator calls.
package com.moloco.sdk.internal.error

import com.moloco.sdk.internal.error.api.ApiErrorReporter
import com.moloco.sdk.internal.services.config.ConfigService

class ErrorReporterImpl(configService: ConfigService, apiErrorReporter: ApiErrorReporter) : ErrorReporter
