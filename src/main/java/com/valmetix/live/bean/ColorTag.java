package com.valmetix.live.bean;

/**
 * An impression label: its name and colours (a gradient from color to color2), how many times a
 * user was given it (nums), and whether the viewer gave it (check 1).
 */
public class ColorTag {

    private int id;
    private String name;
    private String color;
    private String color2;
    private String nums;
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

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public boolean isChecked() {
        return check == 1;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
