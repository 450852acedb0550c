package util;

/**
 * Builds a text from pieces, as a StringBuilder does; start and create begin it with the given
 * text.
 */
public final class LogMessageBuilder {
    private final StringBuilder builder;

    private LogMessageBuilder(String text) {
        builder = new StringBuilder(text == null ? "" : text);
    }

    public static LogMessageBuilder start(String text) {
        return new LogMessageBuilder(text);
    }

    public static LogMessageBuilder create(String text) {
        return new LogMessageBuilder(text);
    }

    public LogMessageBuilder append(Object value) {
        builder.append(value);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
