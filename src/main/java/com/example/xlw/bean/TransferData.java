/*
 * Holds two int positions and a hint string behind private fields, each with a getter and a
 * setter; the ints default to 0 and the hint to null.
 */
package com.example.xlw.bean;

public class TransferData {

    private int blogPosition;
    private int commentPosition;
    private String hint;

    public int getBlogPosition() {
        return blogPosition;
    }

    public void setBlogPosition(int blogPosition) {
        this.blogPosition = blogPosition;
    }

    public int getCommentPosition() {
        return commentPosition;
    }

    public void setCommentPosition(int commentPosition) {
        this.commentPosition = commentPosition;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Builds a one-line dump. For blogPosition 2, commentPosition 0 and hint "reply" it yields
     * TransferData{blogPosition=2, commentPosition=0, hint='reply'}, and a null hint prints as
     * 'null'.
     */
    @Override
    public String toString() {
        return "TransferData{" +
                "blogPosition=" + blogPosition +
                ", commentPosition=" + commentPosition +
                ", hint='" + hint + '\'' +
                '}';
    }
}
