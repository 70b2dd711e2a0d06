/*
 * Immutable pair of strings; receivers switch on type to decide how to read data.
 */
package io.aida.plato.activities.posts;

/**
 * Posted on the event bus: type says what data holds, such as "JOB" for a job in string form.
 */
public class PostEvent {
    public final String type;
    public final String data;

    public PostEvent(String type, String data) {
        this.type = type;
        this.data = data;
    }
}
