package com.valmetix.live.bean;

/**
 * An impression tag: its name, how many gave it, its two colours, and whether the viewer gave it (check 1).
 */
public class ColorTag {

    private int id;
    private String name;
    private int nums;
    private String color;
    private String color2;
    private int check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor2() {
        return color2;
    }

    public void setColor2(String color2) {
        this.color2 = color2;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public boolean isChecked() {
        return check == 1;
    }
}
