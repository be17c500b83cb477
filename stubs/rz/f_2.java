// Stand-in for Retrofit's Converter and Converter.Factory under their renamed names rz.f_2 / rz.f_2.a_2:
// hands on to the served retrofit2.Converter.
package rz;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public interface f_2<F, T> extends Converter<F, T> {

    abstract class a_2 extends Converter.Factory {
        public f_2<?, RequestBody> c(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                              Retrofit retrofit) {
            return null;
        }

        public f_2<ResponseBody, ?> d(Type type, Annotation[] annotations, Retrofit retrofit) {
            return null;
        }

        @Override
        public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                Annotation[] methodAnnotations, Retrofit retrofit) {
            @SuppressWarnings("unchecked")
            Converter<?, RequestBody> converter =
                    (Converter<?, RequestBody>) (Converter<?, ?>) c(type, parameterAnnotations, methodAnnotations, retrofit);
            return converter;
        }

        @Override
        public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                                      Retrofit retrofit) {
            f_2<ResponseBody, ?> converter = d(type, annotations, retrofit);
            return converter;
        }
    }
}
