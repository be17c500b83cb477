package functions;

    /**
     * Single-argument consumer whose accept may throw checked exceptions.
     */
    public interface ActionConsumer<T> {
        void accept(T t) throws Exception;
    }
