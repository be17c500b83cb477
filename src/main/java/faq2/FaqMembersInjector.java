package faq2;

/**
 * Sets the injected members of ContentFragment.
 */
public final class FaqMembersInjector {

    private FaqMembersInjector() {
    }

    public static void injectFaqUseCase(ContentFragment instance, FaqUseCase faqUseCase) {
        instance.faqUseCase = faqUseCase;
    }
}
