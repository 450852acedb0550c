/*
 * A category with a numeric id and a name, both read-only.
 */
package com.smart.oem.client.bean;

public class CategoryBean {
    private long id;
    private String name;

    public long getId() { return id; }
    public String getName() { return name; }
}
