/*
 * Pairs a title with content; the single constructor sets both, so there is no no-argument
 * constructor.
 */
package com.example.xlw.bean;

public class PermisionBean {
    public String title;
    public String content;

    public PermisionBean(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
