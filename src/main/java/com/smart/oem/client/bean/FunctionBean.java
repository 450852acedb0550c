package com.smart.oem.client.bean;

/** One entry of a device's function grid: its id, label, icon, text colour and action. */
public class FunctionBean {
    private final int id;
    private final String name;
    private final int icon;
    private final int color;
    private final Runnable action;

    public FunctionBean(int id, String name, int icon, int color, Runnable action) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.color = color;
        this.action = action;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public int getIcon() { return icon; }
    public int getColor() { return color; }
    public Runnable getAction() { return action; }
}
