package com.quavoro.injuryplatform.entity;

/**
 * Holds the error object of a failed reply's body, of which only the message is read.
 */
public class ErrorInfo {

    private ErrorBean error;

    public ErrorBean getError() {
        return error;
    }

    public void setError(ErrorBean error) {
        this.error = error;
    }

    /**
     * The error details.
     */
    public static class ErrorBean {

        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
