package com.smart.oem.client.bean;

/** An EventBus message: its type and what it carries. */
public class EventMessage<T> {
    private final int type;
    private final T t;

    public EventMessage(int type, T t) {
        this.type = type;
        this.t = t;
    }

    public int getType() { return type; }
    public T getT() { return t; }

    /** What it carries, as text. */
    public String getMessage() {
        return t == null ? "" : String.valueOf(t);
    }
}
