package functions;

    /**
     * Like Runnable, but run may throw checked exceptions.
     */
    public interface Action {
        void run() throws Exception;
    }
