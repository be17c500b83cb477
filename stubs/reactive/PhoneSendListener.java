// Stands in for RxJava 2's MaybeOnSubscribe under the renamed name reactive.PhoneSendListener: the source
// handed to OptionalStream.create, run on each subscribe.
package reactive;

public interface PhoneSendListener<T> {
    void subscribe(PhoneVerifyListener<T> emitter) throws Exception;
}
