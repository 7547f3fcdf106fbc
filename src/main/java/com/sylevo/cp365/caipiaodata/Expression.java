/*
 * A mutable bean for one expression entry, holding an int type, the pic_m and pic_b strings, a
 * name, a number and a realName.
 */
package com.sylevo.cp365.caipiaodata;

public class Expression {
    private int type;
    private String pic_m;
    private String pic_b;
    private String name;
    private String number;
    private String realName;

    /**
     * Each setter stores its value as given, with no checks or defaults.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getPic_m() {
        return pic_m;
    }

    public void setPic_m(String pic_m) {
        this.pic_m = pic_m;
    }

    public void setPic_b(String pic_b) {
        this.pic_b = pic_b;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
