/*
 * Wraps a nested DataBean whose only value is a name, read through its getter.
 */
package com.jason.mxclub.model;

/** A question entry as QuestionAdapter shows it. */
public class QuestionBean {
    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
