// Stands in for the app's API server's refusal of a request: thrown by a handler, answered as it says (part of stubs/server).
package server;

final class Failure extends RuntimeException {
    final transient Answer answer;

    Failure(Answer answer) {
        super(null, null, false, false);
        this.answer = answer;
    }

    /** Error codes as the app reads them: 1 no data / bad input, 3 forbidden, 4 token expired. */
    static Failure of(int status, int code, String text) {
        return new Failure(Answer.error(status, code, text));
    }

    static Failure badRequest(String text) {
        return of(400, 1, text);
    }

    static Failure notFound(String text) {
        return of(404, 1, text);
    }
}
