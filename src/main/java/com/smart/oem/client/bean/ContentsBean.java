/*
 * Holds a single piece of text, exposed read-only through getText.
 */
package com.smart.oem.client.bean;

public class ContentsBean {
    private String text;

    public String getText() { return text; }
}
