/*
 * Converts survey question types to and from the short codes "rate", "comment", "multi" and
 * "single", and fromCode and toCode undo each other for the four coded constants; DEFAULT has no
 * code.
 */
package vigo.sdk;

import java.security.InvalidParameterException;

public enum QuestionType {
    DEFAULT, RATE, COMMENT, SELECT, SELECT_SINGLE;
    /**
     * An unknown code throws InvalidParameterException, and a null code throws
     * NullPointerException from the string switch.
     */
    static QuestionType fromCode(String type) {
        switch (type) {
            case "rate":
                return QuestionType.RATE;
            case "comment":
                return QuestionType.COMMENT;
            case "multi":
                return QuestionType.SELECT;
            case "single":
                return QuestionType.SELECT_SINGLE;
            default:
                throw new InvalidParameterException("Question type not allowed :" + type);
        }
    }

    String toCode() {
        switch (this) {
            case RATE:
                return "rate";
            case COMMENT:
                return "comment";
            case SELECT:
                return "multi";
            case SELECT_SINGLE:
                return "single";
        }
        // Reached only for DEFAULT, the one constant without a case above.
        throw new RuntimeException("Question Type doesnt work");
    }

}
