/*
 * Implements the crash-reporter interface with no state, handing each non-fatal report's throwable
 * and issue key straight to a static method on CrashSenderRepositoryFactory.
 */
package app.crash.reporting;

import com.vk.push.core.data.repository.CrashReporterRepository;
import com.vk.push.core.data.repository.CrashSenderRepositoryFactory;
import com.vk.push.core.data.repository.IssueKey;

public final class NonFatalCrashReporter implements CrashReporterRepository {
      @Override
      public void nonFatalReport(Throwable throwable, IssueKey issueKey) {
            CrashSenderRepositoryFactory.b(throwable, issueKey);
      }
}
