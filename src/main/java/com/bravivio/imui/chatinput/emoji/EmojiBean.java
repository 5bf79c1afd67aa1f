package com.bravivio.imui.chatinput.emoji;

/**
 * One emoji: its text form (word, e.g. "[可爱]"), drawable name (img) and resolved drawable id.
 */
public class EmojiBean {
    private String img;
    private String word;
    private int id;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
