/*
 * Answers stored-value lookups for expression evaluation by passing each key to the static
 * ExpressionsRuntimeProvider.a.
 */
package div.expression;

import com.yandex.div.core.expression.local.ExpressionsRuntimeProvider;
import com.yandex.div.core.view2.errors.ErrorCollector;
import com.yandex.div.evaluable.StoredValueProvider;

public final class ExpressionValueProvider implements StoredValueProvider {
    public final ExpressionsRuntimeProvider runtimeProvider;
    public final ErrorCollector errorCollector;

    public ExpressionValueProvider(ExpressionsRuntimeProvider runtimeProvider, ErrorCollector errorCollector) {
        this.runtimeProvider = runtimeProvider;
        this.errorCollector = errorCollector;
    }

    @Override
    public final Object get(String key) {
        // The runtime provider and error collector captured at construction go along with the key,
        // and whatever the helper returns is handed back unchanged.
        return ExpressionsRuntimeProvider.a(runtimeProvider, errorCollector, key);
    }

}
