/*
 * Implements the crash-reporter interface by holding a factory, a reflective Method and a target
 * object, and forwarding each non-fatal report, together with those three values, to a static
 * method on CrashSenderRepositoryFactory.
 */
package app.crash.reporting;

import com.vk.push.core.data.repository.CrashReporterRepository;
import com.vk.push.core.data.repository.CrashSenderRepositoryFactory;
import com.vk.push.core.data.repository.IssueKey;

import java.lang.reflect.Method;

public final class MethodCrashReporter implements CrashReporterRepository {
      public final CrashSenderRepositoryFactory senderFactory;
      public final Method method;
      public final Object target;

      public MethodCrashReporter(CrashSenderRepositoryFactory senderFactory, Method method, Object target) {
            this.senderFactory = senderFactory;
            this.method = method;
            this.target = target;
      }

      @Override
      public void nonFatalReport(Throwable throwable, IssueKey issueKey) {
            // The fields are passed along with the throwable and issue key exactly as stored, with
            // no checks in this class.
            CrashSenderRepositoryFactory.a(senderFactory, method, target, throwable, issueKey);
      }
}
